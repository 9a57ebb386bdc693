/*
 * Holds Arbeitszeit entries in insertion order in ITEMS and also indexes them by AuftragNr in
 * ITEM_MAP. readItemsByAuftragNr opens an ArbeitszeitDS, lets it append each row through addItem,
 * then closes it.
 */
package de.bradadex.pn_mobil_gemas.Arbeitszeit;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArbeitszeitList {
    private Context mContext;

    public ArbeitszeitList(Context context) {
        mContext = context;
    }

    public List<Arbeitszeit> ITEMS = new ArrayList<Arbeitszeit>();
    public Map<String, Arbeitszeit> ITEM_MAP = new HashMap<String, Arbeitszeit>();

    public void addItem(Arbeitszeit item) {
        try {
            ITEMS.add(item);
            ITEM_MAP.put(item.getAuftragNr(), item);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void readItemsByAuftragNr(String pAuftragNr) {
        try {
            ArbeitszeitDS ds = new ArbeitszeitDS(mContext);
            // open must come before the read because ArbeitszeitDS.readItemsByAuftragNr queries
            // through its database handle; close releases that handle afterwards.
            ds.open();
            ds.readItemsByAuftragNr(this, pAuftragNr);
            ds.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }
}
