/*
 * Holds checklist items both in load order and keyed by GUID. readItemsByAuftragNr opens a
 * ChecklisteDS, lets it append the matching rows through addItem, and then closes it.
 */
package de.bradadex.pn_mobil_gemas.Checkliste;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChecklisteList {

    public List<Checkliste> ITEMS = new ArrayList<Checkliste>();
    /**
     * A later item with the same GUID replaces the earlier one here, while ITEMS keeps both.
     */
    public Map<String, Checkliste> ITEM_MAP = new HashMap<String, Checkliste>();
    private Context mContext;

    public ChecklisteList(Context context) {
        mContext = context;
    }

    public void addItem(Checkliste item) {
        try {

            ITEMS.add(item);
            ITEM_MAP.put(item.getChecklisteGUID(), item );

        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Existing items are not cleared first, so calling this twice lists each row twice in ITEMS.
     */
    public void readItemsByAuftragNr(String pAuftragNr){
        try{
            ChecklisteDS dsChecklisteDS = new ChecklisteDS(mContext);
            dsChecklisteDS.open();
            dsChecklisteDS.readItemsByAuftragNr(this, pAuftragNr);
            dsChecklisteDS.close();
        }catch(Exception ex){
            af.msgErr(mContext, ex);
        }

    }
}
