/*
 * Holds KdnObj items both as an ordered list and as a map keyed by af.c_str of Objekt. It fills
 * itself by opening a KdnObjDS, letting that object append rows through addItem, and then closing
 * it.
 */
package de.bradadex.pn_mobil_gemas.KdnObj;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KdnObjList {
    private Context mContext;

    public List<KdnObj> ITEMS = new ArrayList<>();

    /**
     * If two items share the same Objekt, the later one replaces the earlier one in the map, while
     * both stay in ITEMS.
     */
    public Map<String, KdnObj> ITEM_MAP = new HashMap<>();

    public KdnObjList(Context context) {
        mContext = context;
    }

    public void addItem(KdnObj item) {
        try {
            ITEMS.add(item);
            ITEM_MAP.put(af.c_str(item.getObjekt()), item);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Each read appends to the items already held. Nothing is cleared first.
     */
    public void readItemsByKdnNr(String ObjKdnNr) {
        try {
            KdnObjDS ds = new KdnObjDS(mContext);
            ds.open();
            ds.readItemsByKdnNr(this, ObjKdnNr);
            ds.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void readItems(String Where) {
        try {
            KdnObjDS ds = new KdnObjDS(mContext);
            ds.open();
            ds.readItems(this, Where);
            ds.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
}
