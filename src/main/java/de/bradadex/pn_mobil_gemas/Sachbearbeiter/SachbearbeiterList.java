/*
 * Holds Sachbearbeiter records filled by SachbearbeiterDS, both in load order in ITEMS and keyed
 * by toString() in ITEM_MAP. The static factories build an empty list and let a new data source
 * push rows back through addItem.
 */
package de.bradadex.pn_mobil_gemas.Sachbearbeiter;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SachbearbeiterList {

	public List<Sachbearbeiter> ITEMS = new ArrayList<Sachbearbeiter>();
	public Map<String, Sachbearbeiter> ITEM_MAP = new HashMap<String, Sachbearbeiter>();

	private Context mContext;

	public SachbearbeiterList(Context context){
		mContext = context;
	}
	
	/**
	 * Ließt die Liste anhand einer SQL Where Anweisung
	 */
	public static SachbearbeiterList newInstance(Context context, String where){
		SachbearbeiterList List = new SachbearbeiterList(context);		
		List.readItems(where);
		return List;
	}
	
	/**
	 * Ließt die Liste anhand isMarkiert = -1
	 */
	public static SachbearbeiterList newInstanceMarkiert(Context context){
		SachbearbeiterList List = new SachbearbeiterList(context);		
		List.readItemsMarkiert();
		return List;
	}
	
	public void addItem(Sachbearbeiter Item){
		try{
			ITEMS.add(Item);
			// If two items share a toString() value, ITEMS keeps both while ITEM_MAP keeps only
			// the last one.
			ITEM_MAP.put(Item.toString(), Item);			
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
	}
	
	public void readItems(String Where){
		try{
			// A fresh SachbearbeiterDS is created for each read; its reader opens and closes the
			// database itself.
			new SachbearbeiterDS(mContext).ReadItems(this, Where);
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
	}
	
	public void readItemsMarkiert(){
		try{
			new SachbearbeiterDS(mContext).ReadItemsMarkiert(this);
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
	}
	
}
