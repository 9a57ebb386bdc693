/*
 * Collects measurement records in an ordered list and in a map keyed by each record's date. Each
 * read method opens an AnlagenMesswerteDS, passes this object and one GUID to it so it can add
 * records, and then closes it. Exceptions are caught and passed to af.msgErr.
 */
package de.bradadex.pn_mobil_gemas.AnlagenMesswerte;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnlagenMesswerteList {
//Attribute
	public List<AnlagenMesswerte> ITEMS = new ArrayList<AnlagenMesswerte>();
	/**
	 * Keyed by af.c_str of the record's date, so a second record with the same key replaces the
	 * first here while both stay in ITEMS.
	 */
	public Map<String, AnlagenMesswerte> ITEM_MAP = new HashMap<String, AnlagenMesswerte>();
	private Context mContext;


//Konstruktor
	public AnlagenMesswerteList(Context lContext){
		mContext = lContext;
	}
	
//Methoden
	
	public void addItem(AnlagenMesswerte lItem){
		try{
			ITEMS.add(lItem);
			ITEM_MAP.put(af.c_str(lItem.getMesswDatum()), lItem);
		}
		catch(Exception e){
			af.msgErr(mContext, e);
		}
	}

	
	public void readItemsByAnlGUID(String lAnlGUID){
		try{
			AnlagenMesswerteDS ds = new AnlagenMesswerteDS(mContext);
			ds.open();
			try{
				ds.readItemsByAnlGUID(this, lAnlGUID);
			}
			finally{
				// Runs even when the read throws, so the data source is closed before the
				// exception reaches the outer catch.
				ds.close();
			}
		}
		catch(Exception e){
			af.msgErr(mContext, e);
		}
	}	
	
	public void readItemsByAnlGUIDNeu(String lAnlGUID){
		try{
			AnlagenMesswerteDS ds = new AnlagenMesswerteDS(mContext);
			ds.open();
			try{
				ds.readItemsByAnlGUIDNeu(this, lAnlGUID);
			}
			finally{
				ds.close();
			}
		}
		catch(Exception e){
			af.msgErr(mContext, e);
		}
	}
}
