/*
 * Holds offices read from the database both in order (ITEMS) and by name (ITEM_MAP). The static
 * factories create a list and fill it through one BueroDS read, which calls back into addItem for
 * each row. deleteMitarbNotMarkiert combines the read of unmarked offices with
 * Mitarbeiter.deleteByBuero for each office found.
 */
package de.bradadex.pn_mobil_gemas.Buero;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BueroList {
	public List<Buero> ITEMS = new ArrayList<Buero>();	
	public Map<String, Buero> ITEM_MAP = new HashMap<String, Buero>();
	private Context mContext ;

	public BueroList (Context context){
		mContext = context;
	}

	/**
	 * Returns the list even when the read fails, because readItems catches and reports its own
	 * errors. The result is null only if building the list itself throws.
	 */
	static public BueroList newInstance(Context context, String where) {
		BueroList returnList = null;
		try{
			returnList = new BueroList(context);
			returnList.readItems(where);
		}
		catch (Exception e){
			af.msgErr(context, e);
		}
		return returnList;
	 }
	
	static public BueroList newInstanceMarkiert(Context context) {
		BueroList returnList = null;
		try{
			returnList = new BueroList(context);
			returnList.readItemsMarkiert();
		}
		catch (Exception e){
			af.msgErr(context, e);
		}
		return returnList;
	 }

	static public BueroList newInstanceNotMarkiert(Context context) {
		BueroList returnList = null;
		try{
			returnList = new BueroList(context);
			returnList.readItemsNotMarkiert();
		}
		catch (Exception e){
			af.msgErr(context, e);
		}
		return returnList;
	}

	/**
	 * Calls Mitarbeiter.deleteByBuero with the name of each office whose isMarkiert is 0 and
	 * returns those offices. The office rows themselves stay in the table.
	 */
	static public BueroList deleteMitarbNotMarkiert(Context context) {
		BueroList ret = null;
		try{
			ret = BueroList.newInstanceNotMarkiert(context);
			for (Buero B: ret.ITEMS) {
					Mitarbeiter.deleteByBuero(context, B.getName());
            }
		}
		catch (Exception e){
			af.msgErr(context, e);
		}
		return ret;
	 }
	

	public void addItem(Buero item) {
		try{
			ITEMS.add(item);
            // The key is toString(), which is the office name. A table read gives one entry per
            // row, because Name is unique. Adding the same name twice keeps only the last item in
            // the map, while ITEMS holds both.
            ITEM_MAP.put(item.toString(), item);

		}
		catch (Exception e){
			af.msgErr(mContext, e);
		}
	}

	/**
	 * Each call appends, so calling it twice duplicates the entries in ITEMS.
	 */
	public void readItems(String where){
		try{
			BueroDS ds = new BueroDS(mContext);
			ds.ReadItems(this, where);
		}        			
		catch (Exception e){
			af.msgErr(mContext, e);				
		}           	               
	}

	public void readItemsMarkiert(){
		try{
			BueroDS ds = new BueroDS(mContext);
			ds.ReadItemsMarkiert(this);
		}
		catch (Exception e){
			af.msgErr(mContext, e);
		}
	}

	public void readItemsNotMarkiert(){
		try{
			BueroDS ds = new BueroDS(mContext);
			ds.ReadItemsNotMarkiert(this);
		}
		catch (Exception e){
			af.msgErr(mContext, e);
		}
	}
	
};
