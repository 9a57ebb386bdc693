/*
 * Defines the SQLite table AuftragAddData and reads and writes its rows. Each instance method
 * opens a writable database through DBHelper, runs one statement and closes the helper again, so
 * one instance can serve several calls. The static helpers create their own DBHelper or go through
 * DBLib.execSQL. cur2Item is the one mapping from a cursor row into an AutoCode_AuftragAddData,
 * and read uses it.
 */
package de.bradadex.pn_mobil_gemas.AuftragAddData;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_AuftragAddDataDS {
	// Objekte	
	protected DBHelper dh;
	/**
	 * Only valid between open() and close(); read, save, update and insert call both themselves.
	 */
	protected SQLiteDatabase db;
	protected Context mContext;

	// Table Details
	public static String Tbl = "AuftragAddData";
	
	public static class Col{
		public static String ID = "ID";
		public static String AuftragNr = "AuftragNr";
		public static String FeldName = "FeldName";
		public static String FeldWert = "FeldWert";
	}
	
	/**
	 * Column projection for queries; cur2Item looks columns up by name, so this order does not
	 * affect reading.
	 */
	public static String[] Cols = { Col.ID, Col.AuftragNr, Col.FeldName, Col.FeldWert };
	
	//Create Table Statement erstellen
	public static String TblCreate = "CREATE TABLE " + Tbl + " (" + 
		    Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " +
			Col.AuftragNr + " Text , " +
			Col.FeldName + " Text , " +
			Col.FeldWert + " Text " +
			")";
	
	// Datenbank Methoden
	public AutoCode_AuftragAddDataDS(Context context){
		try{
			mContext = context;
			dh = new DBHelper(mContext);
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	public void open() {
		try{
			db = dh.getWritableDatabase();
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	public void close() {
		try{
			dh.close();
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	public boolean read(AutoCode_AuftragAddData item, int id){
		boolean result = false;
		Cursor cursor = null;
		try {
			open();
			// The int id is concatenated into the WHERE clause; when no row matches, the item is
			// left as it was and false is returned.
			cursor = db.query(Tbl, Cols, Col.ID + " = " + id, null, null, null, null);
			if(cursor.getCount()>0){
				cursor.moveToFirst();
				result = cur2Item(item, cursor);
			}
			cursor.close();
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		
		return result;
	}
	
	public static boolean delete(Context context, int id){
		boolean result = false;
		try {
			// result becomes true whenever execSQL returns without throwing, also when no row had
			// this ID.
			DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.ID + " = " + id);
			result = true;
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return result;
	}
	
	public static boolean deleteByAuftragNr(Context context, String identNr){
		boolean result = false;
		try {
			DBHelper dh = new DBHelper(context);
			try {
				SQLiteDatabase db = dh.getWritableDatabase();
				db.delete(Tbl, Col.AuftragNr + " = ?", new String[]{ String.valueOf(identNr) });
			} finally {
				// The finally closes the helper even when delete throws; that exception then
				// reaches the outer catch, and result stays false.
				dh.close();
			}
			result = true;
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return result;
	}
	
	public static boolean isExist(Context context, String identNr){
		boolean result = false;
		DBHelper dh = new DBHelper(context);
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dh.getReadableDatabase();
			// result is true as soon as the query yields at least one row; the helper is closed
			// after the catch, so also after a caught failure.
			cursor = db.rawQuery("Select * FROM " + Tbl + " Where " + Col.ID + " = ?", new String[]{ String.valueOf(identNr) });
			if(cursor.getCount()>0){
				result = true;
			}
			cursor.close();
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		dh.close();	
		
		return result;
	}
	
	public long save(AutoCode_AuftragAddData item){
		long result = 0;
		// open() sits outside the try, so the catch covers only building and running the replace;
		// close() follows in both cases.
		open();
		try {
			ContentValues mNeuerWert = new ContentValues();
			mNeuerWert.put(Col.ID, item.getID());
			mNeuerWert.put(Col.AuftragNr, item.getAuftragNr());
			mNeuerWert.put(Col.FeldName, item.getFeldName());
			mNeuerWert.put(Col.FeldWert, item.getFeldWert());			
			// SQLiteDatabase.replace removes a conflicting row with the same ID before inserting,
			// and returns the new row id, or -1 on error.
			result = db.replace(Tbl, null, mNeuerWert);
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return result;
	}
	
	public long update(AutoCode_AuftragAddData item){
		long result = 0;
		open();
		try {
			ContentValues mNeuerWert = new ContentValues();
			mNeuerWert.put(Col.AuftragNr, item.getAuftragNr());
			mNeuerWert.put(Col.FeldName, item.getFeldName());
			mNeuerWert.put(Col.FeldWert, item.getFeldWert());			
			// ID appears only in the WHERE clause and never in the values, so an update cannot
			// move a row to another ID.
			result = db.update(Tbl, mNeuerWert, Col.ID + " = " + item.getID(), null);
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return result;
	}
	
	public long insert(AutoCode_AuftragAddData item){
		long result = 0;		
		open();
		try {
			ContentValues mNeuerWert = new ContentValues();
			mNeuerWert.put(Col.AuftragNr, item.getAuftragNr());
			mNeuerWert.put(Col.FeldName, item.getFeldName());
			mNeuerWert.put(Col.FeldWert, item.getFeldWert());			
			// ID is not put, so AUTOINCREMENT assigns it; insert returns that row id, or -1 on
			// error.
			result = db.insert(Tbl, null, mNeuerWert);
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return result;
	}
	
	protected boolean cur2Item(AutoCode_AuftragAddData item, Cursor cursor){
		boolean result = false;
		try {
			// Each column is read by name, so the cursor must contain all four columns, as the
			// Cols projection in read provides.
			item.setID(DBLib.curGetInt(cursor, Col.ID));
			item.setAuftragNr(DBLib.curGetString(cursor, Col.AuftragNr));
			item.setFeldName(DBLib.curGetString(cursor, Col.FeldName));
			item.setFeldWert(DBLib.curGetString(cursor, Col.FeldWert));
			
			result = true;
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}		
		return result;
	}
}
