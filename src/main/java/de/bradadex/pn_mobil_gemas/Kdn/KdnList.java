/*
 * Collects Kdn objects both in load order and by KdnSuchbegriff. readItems opens a KdnDS, lets it
 * add each matching row, and closes it.
 */
package de.bradadex.pn_mobil_gemas.Kdn;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KdnList {

    private Context mContext;

    public List<Kdn> ITEMS = new ArrayList<>();
    public Map<String, Kdn> ITEM_MAP = new HashMap<>();

    public KdnList(Context context) {
        mContext = context;
    }

    public void addItem(Kdn item) {
        try {
            ITEMS.add(item);
            // The map key is af.c_str of the search term. A duplicate replaces the earlier map
            // entry, while ITEMS keeps both.
            ITEM_MAP.put(af.c_str(item.getKdnSuchbegriff()), item);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void readItems(String where) {
        try {
            KdnDS ds = new KdnDS(mContext);
            ds.open();
            ds.readItems(this, where);
            ds.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

}
