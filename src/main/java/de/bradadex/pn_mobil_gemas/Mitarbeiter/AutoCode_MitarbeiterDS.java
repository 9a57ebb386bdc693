/*
 * Maps the Mitarbeiter table, three text columns keyed by MitarbNr, to AutoCode_Mitarbeiter
 * objects in SQLite. Instance methods share the db field: each calls open() for a writable
 * database from the helper made in the constructor, runs one statement and then close(), so db is
 * usable only between the two. The static delete and isExist need no instance, delete going
 * through DBLib.execSQL and isExist through its own DBHelper. Failures are reported via af.msgErr
 * and come back as 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Mitarbeiter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

@SuppressWarnings("DefaultFileTemplate")
public class AutoCode_MitarbeiterDS {
	public static String Tbl = "Mitarbeiter";

	public static class Col{
		public static String MitarbNr="MitarbNr";
		public static String MitarbText="MitarbText";
		public static String Buero="Buero";
	}
	public static String Cols[] = {Col.MitarbNr,Col.MitarbText,Col.Buero };
	/**
	 * The primary key keeps one row per number, so read takes the first row and insert returns -1
	 * on a duplicate.
	 */
	public static String TblCreate="CREATE TABLE "+Tbl+" ("+ Col.MitarbNr+" Text  PRIMARY KEY, "+ Col.MitarbText+" Text , "+ Col.Buero+" Text )";

	protected Context mContext;
	public AutoCode_MitarbeiterDS(Context context){
		try {
			mContext=context;
			dh=new de.bradadex.pn_mobil_gemas.DB.DBHelper(mContext);
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
	}

	protected de.bradadex.pn_mobil_gemas.DB.DBHelper dh;
	protected SQLiteDatabase db;
	public void open() {
		try {
			db = dh.getWritableDatabase();
		} catch (Exception e) {
			af.msgErr(mContext,e);
		}
	}
	public void close() {
		try {
			dh.close();
		} catch (Exception e) {
			af.msgErr(mContext,e);
		}
	}
	public boolean read(AutoCode_Mitarbeiter pObj,String strID) {
		boolean ret = false;
		try {
			open();
			// The number is bound as a parameter; a null id becomes the text "null" through
			// String.valueOf.
			Cursor cur = db.query(Tbl, Cols,  Col.MitarbNr+" = ?",  new String[]{String.valueOf(strID)}, null, null,  null);
			if (cur.getCount() > 0) {
				cur.moveToFirst();
				ret = cur2Item(pObj,cur);
			}
			cur.close();
		} catch (Exception e) {
			af.msgErr(mContext,e);
		}
		close();
		return ret;
	}
	public static boolean delete(Context context,String strID) {
		boolean ret = false;
		try {
			// sqlEscapeString wraps the key in quotes and doubles inner quotes; true means only
			// that no exception occurred, not that a row was removed.
			DBLib.execSQL(context, "Delete FROM "+Tbl+" Where "+Col.MitarbNr+" = "+DatabaseUtils.sqlEscapeString(String.valueOf(strID)));
			ret=true;
		} catch (Exception e) {
			af.msgErr(context,e);
		}
		return ret;
	}
	public static boolean isExist(Context context, String strID){
		DBHelper dh1=new DBHelper(context);
		boolean ret = false;
		SQLiteDatabase db1;
		try {
			db1 =dh1.getReadableDatabase();
			Cursor cur = db1.rawQuery("Select * FROM "+Tbl+" Where "+Col.MitarbNr+" = ?", new String[]{String.valueOf(strID)});
			if (cur.getCount() > 0) {
				ret=true;
			}
			cur.close();
		} catch (Exception e) {
			af.msgErr(context,e);
		}
		dh1.close();
		return ret;
	}
	public long save(AutoCode_Mitarbeiter pObj){
		long ret = 0;
		open();
		try{
			ContentValues cv = new ContentValues();
			cv.put(Col.MitarbNr, pObj.getMitarbNr());
			cv.put(Col.MitarbText, pObj.getMitarbText());
			cv.put(Col.Buero, pObj.getBuero());

			// All three columns are written, so a stored office is overwritten with whatever
			// getBuero returns; the result is the row id or -1.
			ret = db.replace(Tbl, null, cv);
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
		close(); //immer schliessen
		return ret;
	}
	public long update(AutoCode_Mitarbeiter pObj){
		long ret = 0;
		open();
		try{
			ContentValues cv = new ContentValues();
			cv.put(Col.MitarbText, pObj.getMitarbText());
			cv.put(Col.Buero, pObj.getBuero());

			// The key appears only in the WHERE clause; the number of changed rows is returned, 0
			// for an unknown number.
			ret = db.update(Tbl, cv, Col.MitarbNr+" = ?", new String[]{String.valueOf(pObj.getMitarbNr())});
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
		close(); //immer schliessen
		return ret;
	}
	public long insert(AutoCode_Mitarbeiter pObj){
		long ret = 0;
		open();
		try{
			ContentValues cv = new ContentValues();
			cv.put(Col.MitarbNr, pObj.getMitarbNr());
			cv.put(Col.MitarbText, pObj.getMitarbText());
			cv.put(Col.Buero, pObj.getBuero());

			ret = db.insert(Tbl, null, cv);
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
		close(); //immer schliessen
		return ret;
	}
	 /**
	  * Columns are read by name through DBLib.curGetString; if a later one throws, earlier setters
	  * have already changed pObj and false is returned.
	  */
	 protected boolean cur2Item(AutoCode_Mitarbeiter pObj,Cursor cur){
    	boolean ret=false;
    	try{
			pObj.setMitarbNr(DBLib.curGetString(cur,Col.MitarbNr));
			pObj.setMitarbText(DBLib.curGetString(cur,Col.MitarbText));
			pObj.setBuero(DBLib.curGetString(cur,Col.Buero));

		 ret=true;
		}catch(Exception e){
			af.msgErr(mContext,e);
		}
		return ret;
	}
}
