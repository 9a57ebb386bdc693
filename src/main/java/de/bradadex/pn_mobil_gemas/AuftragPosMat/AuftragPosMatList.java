package de.bradadex.pn_mobil_gemas.AuftragPosMat;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the positions of one order: readItemsByAuftragNr has AuftragPosMatDS query the rows
 * ordered by PosNrInt and call addItem for each row.
 */
public class AuftragPosMatList
{
    private Context mContext;

    /**
     * An array of items.
     */
    public List<AuftragPosMat> ITEMS = new ArrayList<AuftragPosMat>();

    /**
     * A map of items, by AuftragNr.
     */
    public Map<String, AuftragPosMat> ITEM_MAP = new HashMap<String, AuftragPosMat>();
    
    public AuftragPosMatList(Context context) {
    	mContext = context;
    }
    
    public void addItem(AuftragPosMat item) {
        try {
            ITEMS.add(item);
            // Items with the same AuftragNr share one key, so the map keeps only the last of them
            // added, while ITEMS keeps every item.
            ITEM_MAP.put(item.getAuftragNr(), item);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void readItemsByAuftragNr(String pAuftragNr){
        try {
        	AuftragPosMatDS ds = new AuftragPosMatDS(mContext);
        	ds.ReadItemsByAuftragNr(this, pAuftragNr);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }    	
    }    
}
