/*
 * Holds Spool entries loaded by SpoolDS, in query order in ITEMS and keyed by ID text in ITEM_MAP.
 * The factory builds an empty list and has the data source fill it through addItem.
 */
package de.bradadex.pn_mobil_gemas.Spool;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpoolList {

	public List<Spool> ITEMS = new ArrayList<Spool>();
	public Map<String, Spool> ITEM_MAP = new HashMap<String, Spool>();

	private Context mContext;
	
	/**
	 * Reverse is not passed on; readItems uses onlyGesendet for both arguments.
	 */
	public static SpoolList newInstance(Context context, boolean onlyGesendet, boolean Reverse){
		SpoolList List = new SpoolList(context);		
		List.readItems(onlyGesendet);
		return List;
	}

	public SpoolList(Context context){
		mContext = context;
	}
	
	public void addItem(Spool Item){
		try{
			ITEMS.add(Item);
			ITEM_MAP.put(Item.toString(), Item);			
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
	}
	
	public void readItems(boolean onlyGesendet){
		try{
			// onlyGesendet is passed as both the filter and the sort flag, so sent entries come
			// newest first and unsent entries oldest first.
			new SpoolDS(mContext).ReadItems(this, onlyGesendet, onlyGesendet);
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
	}
	
}
