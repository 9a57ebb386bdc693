/*
 * Loads, counts and bulk-changes rows of the Sachbearbeiter table, using either the inherited db
 * handle (open, query, close) or static DBLib calls that take a Context. The instance readers turn
 * each cursor row into a Sachbearbeiter sorted by the name column and hand it to a
 * SachbearbeiterList through addItem. Calling SetOld_all and then DelOld_all with no write in
 * between empties the table; only rows whose isNew becomes nonzero between the two calls survive.
 * Errors go to af.msgErr and are not rethrown.
 */
package de.bradadex.pn_mobil_gemas.Sachbearbeiter;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

public class SachbearbeiterDS extends AutoCode_SachbearbeiterDS {

	public SachbearbeiterDS(Context context) {
		super(context);
	}

	protected static void SetOld_all(Context context){
		try{
			DBLib.execSQL(context, "UPDATE " + Tbl + " SET " + Col.isNew + " = 0");
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
	}
	
	protected static void DelOld_all(Context context){
		try{
			DBLib.execSQL(context, "DELETE FROM " + Tbl + " WHERE " + Col.isNew + " = 0");
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
	}
	
	public void ReadItems(SachbearbeiterList List, String Where){			
		try{
			this.open();
			// Where is passed as the raw selection with no bound arguments, so a null Where
			// returns every row.
			Cursor cur = db.query(Tbl, Cols, Where, null, null, null, Col.Name);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				Sachbearbeiter tmp = new Sachbearbeiter(mContext);
				cur2Item(tmp, cur);
				List.addItem(tmp);
				cur.moveToNext();
			}			
			cur.close();
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
		// Runs outside the try, so the helper is closed even after a query error.
		this.close();
	}

	public void ReadItemsMarkiert(SachbearbeiterList List){
		Sachbearbeiter tmp;
		try{
			this.open();
			// A row counts as marked only when isMarkiert is exactly -1.
			String Where = Col.isMarkiert + " = -1";
			Cursor cur = db.query(Tbl, Cols, Where, null, null, null, Col.Name);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				tmp = new Sachbearbeiter(mContext);
				cur2Item(tmp, cur);
				List.addItem(tmp);
				cur.moveToNext();
			}			
			cur.close();
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
		this.close();
	}
	
	public static int getCount_isMarkiert(Context context){
		int rc = 0;
		try{
			rc = DBLib.GetTbl_Count(context, Tbl, Col.isMarkiert + " = -1");
		}catch(Exception e){
			af.msgErr(context, e);
		}
		return rc;
	}

	public ArrayList<String> Read_ArrListBuO(){
		// Uses "<> 0", so any nonzero isMarkiert qualifies, which is wider than the -1 test in
		// ReadItemsMarkiert.
		return Read_ArrList(Col.isMarkiert + " <> 0","");
	}
	
	public ArrayList<String> Read_ArrList(String Where, String ZuErstErgebnis){
		String tmpVal;
		DBLib.GetTbl_Count(mContext, Tbl, Where);
		if (af.c_len(ZuErstErgebnis)>0){
			DBLib.GetTbl_Count(mContext, Tbl, Col.Name + " = '" + ZuErstErgebnis.replace("'", "''") + "'");
		}
		ArrayList<String> ergListe = new ArrayList<String>();
		String sql;
		Cursor cur;
		try{
			sql = "Select " + Col.Name + " From " + Tbl ;
			if (af.c_len(Where)>0){
				sql += " WHERE " + Where;
			}
			sql += " Order By " + Col.Name;
			this.open();
			cur = db.rawQuery(sql, null);
			cur.moveToFirst();
			// ZuErstErgebnis is always the first entry, even when empty, and matching names are
			// skipped case-insensitively; for example "Meier" with rows "Adam" and "meier" gives
			// ["Meier", "Adam"].
			ergListe.add(ZuErstErgebnis);
			while (!cur.isAfterLast()){
				tmpVal = DBLib.curGetString(cur, Col.Name);
				if (!tmpVal.equalsIgnoreCase(ZuErstErgebnis)){
					ergListe.add(tmpVal);
				}
				cur.moveToNext();
			}
			cur.close();
			this.close();
		}catch(Exception e){
			af.msgErr(mContext, e);
		}
		return ergListe;
	}
	
	public static boolean deleteAll(Context context){
		boolean rc = false;
		try{
			DBLib.execSQL(context, "Delete FROM " + Tbl);				    
			// True means only that execSQL did not throw.
			rc = true;
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}
}
