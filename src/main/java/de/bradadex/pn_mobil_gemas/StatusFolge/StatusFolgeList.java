/*
 * Holds Status items twice: in ITEMS in the order they were added, and in ITEM_MAP keyed by their
 * status value. readItemsByStatus fills both lists through StatusFolgeDS.
 */
package de.bradadex.pn_mobil_gemas.StatusFolge;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusFolgeList {
    private Context mContext;

    public List<Status> ITEMS = new ArrayList<>();
    public Map<String, Status> ITEM_MAP = new HashMap<>();

    public StatusFolgeList(Context context) {
        mContext = context;
    }

    public void addItem(Status pStatus) {
        try {
            ITEMS.add(pStatus);
            // If two items share a status value, ITEMS keeps both and ITEM_MAP keeps only the
            // last. Nothing clears either list, so reading twice adds the rows again.
            ITEM_MAP.put(pStatus.getStatus(), pStatus);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void readItemsByStatus(String pStatus) {
        try {
            StatusFolgeDS ds = new StatusFolgeDS(mContext);
            ds.readItemsByStatus(this, pStatus);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }
}
