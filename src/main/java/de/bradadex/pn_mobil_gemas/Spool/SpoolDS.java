/*
 * Adds the Spool queries that depend on the Gesendet state: the unsent lookup, the filtered list
 * read and the filtered deletes. A row counts as unsent when Gesendet is NULL or an empty string,
 * and as sent when its text sorts after '2000'. The list reader fills a SpoolList through addItem,
 * sorted by the Erstellt column.
 */
package de.bradadex.pn_mobil_gemas.Spool;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class SpoolDS extends AutoCode_SpoolDS {

	public SpoolDS(Context context) {
		super(context);
	}

	public static int isExistAndNotGesendet(Context context, String Tbl, String Key){
		int rc = 0;
		try{
			// Single quotes are doubled to escape them inside the SQL literals, and String.valueOf
			// turns a null table or key into the text "null".
			String Where = Col.Tabelle + " = '" + String.valueOf(Tbl).replace("'", "''") + "' AND " 
					+ Col.Key + " = '" + String.valueOf(Key).replace("'", "''") + "' AND (" 
					+ Col.Gesendet + " IS NUll OR " 
					+ Col.Gesendet + " = '')"; 
			// Returns the ID column of a matching row; Spool.Add treats any value above 0 as an
			// existing unsent entry.
			rc = DBLib.GetTbl_Value_Int(context, AutoCode_SpoolDS.Tbl, Where, Col.ID);
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}
	
	public boolean ReadItems(SpoolList List, boolean onlyGesendet, boolean Reverse){
			
		boolean rc = false;
		
		try{
			this.open();
			String Where="";
			String OrderBy = "";
			if (onlyGesendet){
				// A text comparison, so a Gesendet value starting with "2023" counts as sent,
				// while NULL or an empty string does not.
				Where = Col.Gesendet + " > '2000'";
			 }else{
				Where = Col.Gesendet + " IS NULL OR " 
					  + Col.Gesendet + " = ''";
			 }
			OrderBy =Col.Erstellt ;
			// Reverse puts the newest Erstellt first.
			if (Reverse) OrderBy += " DESC";
			Cursor cur = db.query(Tbl, Cols, Where, null, null, null, OrderBy);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				Spool tmp = new Spool(mContext);
				cur2Item(tmp, cur);
				List.addItem(tmp);
				cur.moveToNext();
				// rc becomes true only once at least one row has been added.
				rc = true;
			}			
			cur.close();
		}catch(Exception e){
			af.msgErr(mContext, e);
			return false;
		}
		this.close();
		return rc;
	}

	public static boolean deleteAll(Context context){
		boolean rc = false;
		try{
			DBLib.execSQL(context, "Delete FROM " + Tbl);				    
			rc = true;
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		
		return rc;
	}

	public static boolean deleteGesendet(Context context){
		boolean rc = false;
		try{
			DBLib.execSQL(context, "Delete FROM " + Tbl	+ " WHERE " 
							+ Col.Gesendet + " > '2000'");				    
			rc = true;
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		
		return rc;
	}

	public static boolean deleteZuSenden(Context context){
		boolean rc = false;
		try{
			DBLib.execSQL(context, "Delete FROM " + Tbl	+ " WHERE " 
								+ Col.Gesendet + " IS NULL OR " 
								+ Col.Gesendet + " = ''");				    
			rc = true;
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		
		return rc;
	}
	

}
