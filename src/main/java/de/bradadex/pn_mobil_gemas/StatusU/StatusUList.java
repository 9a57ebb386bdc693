/*
 * Holds StatusU items in ITEMS in the order they were added and in ITEM_MAP keyed by their StatusU
 * value. readItemsByStatus fills both lists through StatusUDS within one open/close pair.
 */
package de.bradadex.pn_mobil_gemas.StatusU;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusUList {
    private Context mContext;

    public List<StatusU> ITEMS = new ArrayList<>();
    public Map<String, StatusU> ITEM_MAP = new HashMap<>();

    public StatusUList(Context context) {
        mContext = context;
    }

    public void addItem(StatusU pStatusU) {
        try {
            ITEMS.add(pStatusU);
            // Items with the same StatusU value all stay in ITEMS, but ITEM_MAP keeps only the
            // last one.
            ITEM_MAP.put(pStatusU.getStatusU(), pStatusU);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void readItemsByStatus(String pStatus) {
        try {
            StatusUDS ds = new StatusUDS(mContext);
            // Needed because ReadItemsByStatus queries db without opening it. If that call throws,
            // its own catch handles it, so close() is still reached.
            ds.open();
            ds.ReadItemsByStatus(this, pStatus);
            ds.close();
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }
}
