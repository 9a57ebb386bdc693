/*
 * Collects the BelegHis records of one order number in a list and in a map keyed by HisID. It
 * opens a BelegHisDS, lets it fill this object through addItem, and then closes it.
 */
package de.bradadex.pn_mobil_gemas.BelegHis;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BelegHisList {
	public List<BelegHis> ITEMS = new ArrayList<BelegHis>();	
	public Map<String, BelegHis> ITEM_MAP = new HashMap<String, BelegHis>();
	private Context mContext ;

	public BelegHisList (Context context){
		mContext = context;
	}

	public void addItem(BelegHis item) {
		try{
			ITEMS.add(item);
            // With a repeated HisID, both records stay in ITEMS, but ITEM_MAP keeps only the one
            // added last.
            ITEM_MAP.put(af.c_str(item.getHisID()), item);
	
		}
		catch (Exception e){
			af.msgErr(mContext, e);
		}
	}

    /**
     * Items are appended, so a second call adds the same records again.
     */
    public void readItemsByAuftragNr(String c_AuftragNr){
		try{
			BelegHisDS ds = new BelegHisDS(mContext);
			ds.open();
			ds.readItemsByAuftragNr(this, c_AuftragNr);
			ds.close();
		}			
		catch (Exception e){
			af.msgErr(mContext, e);
		}
	}
	
};
