/*
 * Collects Status objects in a list that keeps read order and in a map keyed by status code;
 * StatusDS fills both through addItem. readItems loads every row, while readItemsForAuftragList
 * loads only the rows in the three master stages.
 */
package de.bradadex.pn_mobil_gemas.Status;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusList {
    private Context mContext;
    public List<Status> ITEMS = new ArrayList<Status>();
    public Map<String, Status> ITEM_MAP = new HashMap<String, Status>();

    public StatusList(Context aContext){
        super();
        mContext = aContext;
    }

    /**
     * Returns the list even when loading fails, in which case it may be empty.
     */
    public static StatusList readItemsForAuftragList(Context aContext){
        StatusList mRet = new StatusList(aContext);
        try {
            mRet.readItemsForAuftragList();
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    /**
     * A second item with the same code replaces the map entry but stays in ITEMS, so the two
     * collections can differ in size.
     */
    public void addItem(Status item) {
        try {
            ITEMS.add(item);
            ITEM_MAP.put(item.getStatus(), item);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public void readItems(){
        try {
            new StatusDS(mContext).ReadItems(this);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public void readItemsForAuftragList(){
        try {
            new StatusDS(mContext).ReadItemsForAuftragList(this);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }
}
