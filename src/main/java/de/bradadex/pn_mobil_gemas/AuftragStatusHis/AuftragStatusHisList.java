/*
 * Collects status-history entries in insertion order in a list and by order number in a map.
 * readItemsByAuftragNr fills both through AuftragStatusHisDS.
 */
package de.bradadex.pn_mobil_gemas.AuftragStatusHis;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuftragStatusHisList {

    public List<AuftragStatusHis> ITEMS = new ArrayList<AuftragStatusHis>();

    public Map<String, AuftragStatusHis> ITEM_MAP = new HashMap<String, AuftragStatusHis>();
    private Context mContext;


    public AuftragStatusHisList(Context context) {
        mContext = context;
    }

    public void addItem(AuftragStatusHis item) {
        try{
            ITEMS.add(item);
            // The map key is AuftragNr, so a later item with the same number replaces the earlier
            // one in ITEM_MAP while ITEMS keeps both. After readItemsByAuftragNr the map holds at
            // most one entry, the last row read.
            ITEM_MAP.put(item.getAuftragNr(), item);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
    }

    public void readItemsByAuftragNr (String AuftragNr){
        try{
            AuftragStatusHisDS ds = new AuftragStatusHisDS(mContext);
            ds.ReadItemsByAuftragNr(this, AuftragNr);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
    }

}
