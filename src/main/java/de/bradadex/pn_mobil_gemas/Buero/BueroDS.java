/*
 * Adds table-wide statements and list reads to the generated office data access. The static
 * methods run raw SQL through DBLib.execSQL from a Context. The Read methods open the database,
 * create one Buero per cursor row, add it to the given BueroList, close the database, and sort the
 * results by Name.
 */
package de.bradadex.pn_mobil_gemas.Buero;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class BueroDS extends AutoCode_BueroDS {



	public BueroDS(Context c) {
		super(c);
	}

	protected static void SetOld_all(Context context){
		try{
			DBLib.execSQL(context, "UPDATE " + Tbl + " SET " + Col.isNew + " = 0");
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
	}

	protected static void DelOld_all(Context context){
		try{
			DBLib.execSQL(context, "DELETE FROM " + Tbl + " WHERE " + Col.isNew + " = 0");
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
	}

	/**
	 * where goes to SQLite unchanged as the selection, with no arguments, so it must be a complete
	 * SQL condition; null selects every row. Items are appended to L, which is not cleared first.
	 */
	public void ReadItems(BueroList L, String where){
		try{	
			this.open();
		 	Cursor c = db.query(Tbl, Cols, where, null, null, null, Col.Name);
		 	c.moveToFirst();			
			while (!c.isAfterLast()) {			
				Buero B = new Buero(mContext);
				cur2Item(B , c);				
				L.addItem(B);
				c.moveToNext();
			}
			c.close();
		}			
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          
		this.close();
	}
	
	public void ReadItemsMarkiert(BueroList L) {
		try{
			this.open();
			// Matches only isMarkiert exactly -1. A row holding any other value besides -1 and 0
			// appears in neither this read nor ReadItemsNotMarkiert.
			Cursor c = db.query(Tbl, Cols, Col.isMarkiert + " = -1", null, null, null, Col.Name);
			c.moveToFirst();			
			while (!c.isAfterLast()) {			
				Buero B = new Buero(mContext);
				cur2Item(B , c);				
				L.addItem(B);
				c.moveToNext();
			}
			c.close();
		}			
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          
		this.close();
	 }

	public void ReadItemsNotMarkiert(BueroList L) {
		try{
			open();
			Cursor c = db.query(Tbl, Cols, Col.isMarkiert + " = 0", null, null, null, Col.Name);
			c.moveToFirst();
			while (!c.isAfterLast()) {
				Buero B = new Buero(mContext);
				cur2Item(B, c);
				L.addItem(B);
				c.moveToNext();
			}
			c.close();
		}
		catch (Exception e){
			af.msgErr(mContext, e);
		}
		close();
	}

	/**
	 * Removes every office row and returns true whenever execSQL throws nothing.
	 */
	static public boolean deleteAll(Context context) {
		try{
			String sql;
			sql = "Delete FROM " + Tbl;
			DBLib.execSQL(context, sql);
			return true;
		}
		catch (Exception e){
			af.msgErr(context, e);
		}
		return false;
	}

}
