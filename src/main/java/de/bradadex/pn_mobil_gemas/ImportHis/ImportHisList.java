/*
 * Collects ImportHis entries in two forms: a list in read order and a map keyed by each entry's
 * toString(), which is its ID. newInstance creates the list and fills it at once; readItems passes
 * this list to ImportHisDS.ReadItems, which calls addItem once for each row.
 */
package de.bradadex.pn_mobil_gemas.ImportHis;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportHisList {

	private Context mContext;

	/**
	 * Keeps every added item in insertion order; for ReadItems that order is newest Datum first.
	 */
	public List<ImportHis> ITEMS = new ArrayList<ImportHis>();
	/**
	 * If two items have the same ID, the later one replaces the earlier here, while ITEMS keeps
	 * both.
	 */
	public Map<String, ImportHis> ITEM_MAP = new HashMap<String, ImportHis>();

	/**
	 * Erzeugt ein Neuen Listen Item und führt gleich das einlesen durch
	 * */
	public static ImportHisList newInstance (Context context) {
		ImportHisList dr = new ImportHisList(context) ;
		dr.readItems();
		return dr;
	}
	
	public ImportHisList(Context context){
		mContext = context;
	}
	
	
	public void addItem(ImportHis item) {
		try {
			
			ITEMS.add(item);
			 ITEM_MAP.put(item.toString(), item);
			
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}

	}
	

	/**
	 * Adds rows to what is already held, so calling this twice puts every row into ITEMS twice.
	 */
	public void readItems(){
		try {
			ImportHisDS ds = new ImportHisDS(mContext);
			ds.ReadItems(this);
			 
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}

			

		
	}


}
