/*
 * Maps the one-column ME table, whose text column is also its primary key, to AutoCode_ME objects
 * in SQLite. Instance methods share the db field: each calls open() for a writable database from
 * its own DBHelper, runs one statement, then close(), so db is usable only between those calls.
 * The static delete and isExist need no instance. Failures are reported via af.msgErr and come
 * back as 0 or false.
 */
package de.bradadex.pn_mobil_gemas.ME;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

@SuppressWarnings("DefaultFileTemplate")
public class AutoCode_MEDS {
	public static String Tbl = "ME";

	public static class Col{
		public static String ME="ME";
	}
	public static String Cols[] = {Col.ME };
	/**
	 * The primary key allows at most one row per value, so read takes only the first row.
	 */
	public static String TblCreate="CREATE TABLE "+Tbl+" ("+ Col.ME+" Text  PRIMARY KEY)";

	protected Context mContext;
	public AutoCode_MEDS(Context context){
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
	public boolean read(AutoCode_ME pObj,String strID) {
		boolean ret = false;
		try {
			open();
			// The key is bound as a parameter; String.valueOf turns a null id into the text
			// "null".
			Cursor cur = db.query(Tbl, Cols,  Col.ME+" = ?",  new String[]{String.valueOf(strID)}, null, null,  null);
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
			// sqlEscapeString quotes the key and doubles inner quotes, so O'Neil becomes
			// 'O''Neil'. The result is true whenever no exception occurs, even if no row matched.
			DBLib.execSQL(context, "Delete FROM "+Tbl+" Where "+Col.ME+" = "+DatabaseUtils.sqlEscapeString(String.valueOf(strID)));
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
			Cursor cur = db1.rawQuery("Select * FROM "+Tbl+" Where "+Col.ME+" = ?", new String[]{String.valueOf(strID)});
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
	public long save(AutoCode_ME pObj){
		long ret = 0;
		open();
		try{
			ContentValues cv = new ContentValues();
			cv.put(Col.ME, pObj.getME());

			// replace inserts the row or overwrites the one with the same key, returning its row
			// id or -1 on error.
			ret = db.replace(Tbl, null, cv);
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
		close(); //immer schliessen
		return ret;
	}
	public long update(AutoCode_ME pObj){
		long ret = 0;
		open();
		try{
			ContentValues cv = new ContentValues();
			cv.put(Col.ME, pObj.getME());

			// Sets the key to itself where it matches, so the row is unchanged; the count returned
			// is 1 if the key exists and 0 if not.
			ret = db.update(Tbl, cv, Col.ME+" = ?", new String[]{String.valueOf(pObj.getME())});
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
		close(); //immer schliessen
		return ret;
	}
	public long insert(AutoCode_ME pObj){
		long ret = 0;
		open();
		try{
			ContentValues cv = new ContentValues();
			cv.put(Col.ME, pObj.getME());

			// Returns -1 instead of throwing when the key already exists.
			ret = db.insert(Tbl, null, cv);
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
		close(); //immer schliessen
		return ret;
	}
	 protected boolean cur2Item(AutoCode_ME pObj,Cursor cur){
    	boolean ret=false;
    	try{
			pObj.setME(DBLib.curGetString(cur,Col.ME));

		 ret=true;
		}catch(Exception e){
			af.msgErr(mContext,e);
		}
		return ret;
	}
}
