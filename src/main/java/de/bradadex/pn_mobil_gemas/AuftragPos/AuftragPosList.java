/*
 * Collects the positions of one lookup both as an ordered list and as a map keyed by AuftragNr,
 * filling itself through AuftragPosDS; failures are reported with af.msgErr instead of being
 * thrown.
 */
package de.bradadex.pn_mobil_gemas.AuftragPos;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuftragPosList {

    public List<AuftragPos> ITEMS = new ArrayList<AuftragPos>();

    /**
     * Keyed by AuftragNr, so when several positions share one order number the map keeps only the
     * last one added, while ITEMS keeps them all.
     */
    public Map<String, AuftragPos> ITEM_MAP = new HashMap<String, AuftragPos>();

    private Context mContext;

    public AuftragPosList(Context context){
        mContext=context;
    }

    public void addItem(AuftragPos item) {
        try {
            ITEMS.add(item);
            ITEM_MAP.put(item.getAuftragNr(), item);
        }catch (Exception e){
            af.msgErr(mContext, e);
        }
    }

    public void readItemsByAuftragNr(String auftragNr){
        try {
           AuftragPosDS s= new AuftragPosDS(mContext);
            s.ReadItemsByAuftragNr(this, auftragNr);
        }catch (Exception e){
            af.msgErr(mContext, e);
        }
    }
}
