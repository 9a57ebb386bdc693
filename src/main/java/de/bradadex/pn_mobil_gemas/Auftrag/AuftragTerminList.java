/*
 * Collects AuftragTermin entries both as an ordered list and as a map by order number, and fills
 * itself through AuftragTerminDS. Each readItems variant opens a new data source, runs the query
 * with this list as the target and closes the source in a finally block, so the database is
 * released even when the read fails. Reads append to the existing entries rather than replacing
 * them.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuftragTerminList {

    /**
     * Keeps every added entry in query order, including several entries of the same order.
     */
    public List<AuftragTermin> ITEMS = new ArrayList<AuftragTermin>();
    /**
     * Keyed by order number, so when an order has several appointments only the last added entry
     * remains here.
     */
    public Map<String, AuftragTermin> ITEM_MAP = new HashMap<String, AuftragTermin>();
    private Context mContext;

    public AuftragTerminList (Context c) {
        mContext = c;
    }

    public void addItem(AuftragTermin item) {
        try {
            ITEMS.add(item);
            ITEM_MAP.put(item.getAuftragNr(), item);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);}
    }

    public void SetOrderBy(String stOrderCl) {
    }

    public void readItems(String stGesperrtErledigt, String cVonDatum, String cBisDatum) {
        try {
            AuftragTerminDS ds = new AuftragTerminDS(mContext);
            ds.open();
            try {
                ds.readItems(this, stGesperrtErledigt, cVonDatum, cBisDatum);
            } finally {
                ds.close();
            }
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);}
    }

    public void readItems(String cSucheFeldname, String cSucheText) {
        try {
            AuftragTerminDS ds = new AuftragTerminDS(mContext);
            ds.open();
            try {
                ds.readItems(this, cSucheFeldname, cSucheText);
            } finally {
                ds.close();
            }
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);}
    }

    public void readItems(String stSql) {
        try {
            AuftragTerminDS ds = new AuftragTerminDS(mContext);
            ds.open();
            try {
                ds.readItems(this, stSql);
            } finally {
                ds.close();
            }
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);}
    }

}
