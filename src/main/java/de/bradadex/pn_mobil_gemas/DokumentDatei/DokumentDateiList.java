/*
 * Collects the DokumentDatei objects of one order, which DokumentDateiDS fills through
 * readItemsByAuftragNr.
 */
package de.bradadex.pn_mobil_gemas.DokumentDatei;

import android.content.Context;

import static de.bradadex.pn_mobil_gemas.afLibs.af.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DokumentDateiList {
    public List<DokumentDatei> ITEMS = new ArrayList<DokumentDatei>();
    /**
     * Keyed by AuftragNr, so when an order has several files the map holds only the last one
     * added, while ITEMS keeps all of them.
     */
    public Map<String, DokumentDatei> ITEM_MAP = new HashMap<String, DokumentDatei>();

    private Context mContext;

    public DokumentDateiList(Context context) {
        mContext = context;
    }

    public void addItem(DokumentDatei item) {
        try {
            ITEMS.add(item);
            ITEM_MAP.put(item.getAuftragNr(), item);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
    }

    /**
     * Appends to the existing contents, so calling it twice for the same order adds each file
     * twice.
     */
    public void readItemsByAuftragNr(String mAuftragNr) {
        try {
            DokumentDateiDS dS = new DokumentDateiDS(mContext);
            dS.ReadItemsByAuftragNr(this, mAuftragNr);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
    }
}
