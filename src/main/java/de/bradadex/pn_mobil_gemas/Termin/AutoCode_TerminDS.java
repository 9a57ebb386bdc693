/*
 * Maps appointment objects to the SQLite table Termin and back. Cols and TblCreate list the same
 * fifteen columns in the same order, with TerminGUID as the primary key. Dates pass through
 * afDate.DateTime2DBStr into Text columns, and the two flags and EventID use INTEGER columns. Each
 * instance method opens the writable database through DBHelper, does one query or write and closes
 * the helper, so callers need not wrap read, save, update or insert in open and close. The static
 * methods work from a Context alone, and errors become false or 0 after af.msgErr.
 */
package de.bradadex.pn_mobil_gemas.Termin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AutoCode_TerminDS {
	//Constants
	public static String Tbl = "Termin";
	/**
	 * This is the projection read uses. cur2Item passes each column name to DBLib, so a new column
	 * must be added here, in Col, in TblCreate and in every ContentValues block.
	 */
	public static String[] Cols = {
		Col.TerminGUID, 
		Col.MitarbNr, 
		Col.VonDatumZeit, 
		Col.BisDatumZeit, 
		Col.Suchbegriff, 
		Col.Beschreibung, 
		Col.MeldeDatumZeit, 
		Col.LastUpdate, 
		Col.MitarbText, 
		Col.KzGanztaegig, 
		Col.Ort, 
		Col.EventID, 
		Col.AuftragNr, 
		Col.KzFix, 
		Col.Farbe
	};
	
	/**
	 * The PRIMARY KEY on TerminGUID is what lets save's replace overwrite an existing row instead
	 * of adding a second one.
	 */
	public static String TblCreate = 
		"CREATE TABLE "+Tbl+" ("+
		 Col.TerminGUID+" Text , "+
		 Col.MitarbNr+" Text , "+
		 Col.VonDatumZeit+" Text , "+
		 Col.BisDatumZeit+" Text , "+
		 Col.Suchbegriff+" Text , "+
		 Col.Beschreibung+" Text , "+
		 Col.MeldeDatumZeit+" Text , "+
		 Col.LastUpdate+" Text , "+
		 Col.MitarbText+" Text , "+
		 Col.KzGanztaegig+" INTEGER , "+
		 Col.Ort+" Text , "+
		 Col.EventID+" INTEGER , "+
		 Col.AuftragNr+" Text , "+
		 Col.KzFix+" INTEGER , "+
		 Col.Farbe+" Text , "+
		 " PRIMARY KEY (TerminGUID));";
	
	
	//Columns
	public static class Col {
		public static String TerminGUID = "TerminGUID";
		public static String MitarbNr = "MitarbNr";
		public static String VonDatumZeit = "VonDatumZeit";
		public static String BisDatumZeit = "BisDatumZeit";
		public static String Suchbegriff = "Suchbegriff";
		public static String Beschreibung = "Beschreibung";
		public static String MeldeDatumZeit = "MeldeDatumZeit";
		public static String LastUpdate = "LastUpdate";
		public static String MitarbText = "MitarbText";
		public static String KzGanztaegig = "KzGanztaegig";
		public static String Ort = "Ort";
		public static String EventID = "EventID";
		public static String AuftragNr = "AuftragNr";
		public static String KzFix = "KzFix";
		public static String Farbe = "Farbe";
	}

	//Variables
	protected Context mContext;
	protected DBHelper dh;
	protected SQLiteDatabase db;

	//Konstruktor
	public AutoCode_TerminDS(Context context){
		try{
			mContext = context;
			dh = new DBHelper(mContext);
			
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
	}

	//Methods
	public void open() {
		try{
			this.db = this.dh.getWritableDatabase();
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
	}	

	public void close() {
		try{
			// Each instance method calls this after its work; open must run again before db is
			// used.
			this.dh.close();
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
	}
	
	// Datensatz anhand der TerminGUID aus SQLite lesen
	public boolean read(AutoCode_Termin item, String key) {
		boolean ret = false;
		try{
			open();
			// The key is bound as a selection argument, so quotes in it need no escaping;
			// String.valueOf turns a null key into the text "null".
			Cursor rs = db.query(Tbl, Cols, Col.TerminGUID+" = ?", new String[]{String.valueOf(key)}, null, null, null); 
			// Only the first row is used; with TerminGUID as the primary key, at most one row can
			// match a given key.
			if (rs.getCount()>0){
				rs.moveToFirst();
				ret = cur2Item(item, rs);
			}
			rs.close();
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
		// close comes after the catch, so it runs whether or not the query failed.
		close();
		return ret;
	}

	public static boolean delete(Context context, String terminGUID) {
		boolean ret = false;
		try{
			// The SQL is built as text, and each single quote is doubled so the value stays one
			// literal: ab'c becomes 'ab''c'. ret is true once execSQL returns, even if no row
			// matched.
			DBLib.execSQL(context,"Delete FROM "+Tbl+" Where "+Col.TerminGUID+" = '"+String.valueOf(terminGUID).replace("'", "''")+"'");
			ret = true;
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		return ret;
	}
	
	public static boolean deleteByAuftragNr(Context context, String auftragNr) {
		boolean ret = false;
		try{
			// Removes every row with this AuftragNr, using the same quote doubling as delete.
			DBLib.execSQL(context,"Delete FROM "+Tbl+" Where "+Col.AuftragNr+" = '"+String.valueOf(auftragNr).replace("'", "''")+"'");
			ret = true;
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		return ret;
	}
	
	// statische check if exists Funktion
	public static boolean isExist(Context context, String key) {
		// Uses its own DBHelper and a readable database because there is no instance; dh.close
		// after the catch runs on both paths.
		DBHelper dh = new DBHelper(context);
		boolean ret = false;
		try {
			SQLiteDatabase db = dh.getReadableDatabase();
			Cursor rs = db.rawQuery("Select * FROM "+Tbl+" Where "+Col.TerminGUID+" = ?", new String[]{String.valueOf(key)});
			if (rs.getCount()>0){
				ret = true;
			}
			rs.close();
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		dh.close();
		return ret;
	}

	// nicht statische save und check if exists Funktion
	public long save(AutoCode_Termin item) {
		long ret = 0;
		// open is called before the try and handles its own exceptions, so any failure that
		// follows from it is caught below.
		open();
		try {
			ContentValues cv = new ContentValues();
		    cv.put(Col.TerminGUID, item.getTerminGUID());
			cv.put(Col.MitarbNr, item.getMitarbNr());
			cv.put(Col.VonDatumZeit, afDate.DateTime2DBStr(item.getVonDatumZeit()));
			cv.put(Col.BisDatumZeit, afDate.DateTime2DBStr(item.getBisDatumZeit()));
			cv.put(Col.Suchbegriff, item.getSuchbegriff());
			cv.put(Col.Beschreibung, item.getBeschreibung());
			cv.put(Col.MeldeDatumZeit, afDate.DateTime2DBStr(item.getMeldeDatumZeit()));
			cv.put(Col.LastUpdate, afDate.DateTime2DBStr(item.getLastUpdate()));
			cv.put(Col.MitarbText, item.getMitarbText());
			// SQLite keeps the boolean as 1 or 0 in the INTEGER column; cur2Item reads it back
			// with curGetBoolean.
			cv.put(Col.KzGanztaegig, item.getKzGanztaegig());
			cv.put(Col.Ort, item.getOrt());
			cv.put(Col.EventID, item.getEventID());
			cv.put(Col.AuftragNr, item.getAuftragNr());
			cv.put(Col.KzFix, item.getKzFix());
			cv.put(Col.Farbe, item.getFarbe());
			// replace inserts the row, or on a TerminGUID conflict deletes the old row and inserts
			// this one. It returns the new row ID or -1, and ret stays 0 only if an exception was
			// caught.
			ret = db.replace(Tbl, null, cv);
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
		close();
		return ret;
	}

	//update Item if exists
	public long update(AutoCode_Termin item) {
		long ret = 0;
		open();
		try {
			ContentValues cv = new ContentValues();
			cv.put(Col.MitarbNr, item.getMitarbNr());
			cv.put(Col.VonDatumZeit, afDate.DateTime2DBStr(item.getVonDatumZeit()));
			cv.put(Col.BisDatumZeit, afDate.DateTime2DBStr(item.getBisDatumZeit()));
			cv.put(Col.Suchbegriff, item.getSuchbegriff());
			cv.put(Col.Beschreibung, item.getBeschreibung());
			cv.put(Col.MeldeDatumZeit, afDate.DateTime2DBStr(item.getMeldeDatumZeit()));
			cv.put(Col.LastUpdate, afDate.DateTime2DBStr(item.getLastUpdate()));
			cv.put(Col.MitarbText, item.getMitarbText());
			cv.put(Col.KzGanztaegig, item.getKzGanztaegig());
			cv.put(Col.Ort, item.getOrt());
			cv.put(Col.EventID, item.getEventID());
			cv.put(Col.AuftragNr, item.getAuftragNr());
			cv.put(Col.KzFix, item.getKzFix());
			cv.put(Col.Farbe, item.getFarbe());

			// TerminGUID is left out of the values because it is the match key. The result is the
			// number of changed rows: 0 when no row has this GUID, since update never creates one.
			ret = db.update(Tbl, cv, Col.TerminGUID+" = ?", new String[]{String.valueOf(item.getTerminGUID())});
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
		close();
		return ret;
	}
	
	public long insert(AutoCode_Termin item) {
		long ret = 0;
		open();
		try {
			ContentValues cv = new ContentValues();
			cv.put(Col.TerminGUID, item.getTerminGUID());
			cv.put(Col.MitarbNr, item.getMitarbNr());
			cv.put(Col.VonDatumZeit, afDate.DateTime2DBStr(item.getVonDatumZeit()));
			cv.put(Col.BisDatumZeit, afDate.DateTime2DBStr(item.getBisDatumZeit()));
			cv.put(Col.Suchbegriff, item.getSuchbegriff());
			cv.put(Col.Beschreibung, item.getBeschreibung());
			cv.put(Col.MeldeDatumZeit, afDate.DateTime2DBStr(item.getMeldeDatumZeit()));
			cv.put(Col.LastUpdate, afDate.DateTime2DBStr(item.getLastUpdate()));
			cv.put(Col.MitarbText, item.getMitarbText());
			cv.put(Col.KzGanztaegig, item.getKzGanztaegig());
			cv.put(Col.Ort, item.getOrt());
			cv.put(Col.EventID, item.getEventID());
			cv.put(Col.AuftragNr, item.getAuftragNr());
			cv.put(Col.KzFix, item.getKzFix());
			cv.put(Col.Farbe, item.getFarbe());

			// Unlike save, this never replaces: a duplicate TerminGUID breaks the primary key, and
			// insert then returns -1.
			ret = db.insert(Tbl, null, cv);
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
		close();
		return ret;
	}
	
	// Objekt item aus dem Cursor füllen, true bei Erfolg
	protected boolean cur2Item(AutoCode_Termin item, Cursor cursor) {
		boolean ret = false;
		try {
				item.setTerminGUID(DBLib.curGetString(cursor, Col.TerminGUID));
				item.setMitarbNr(DBLib.curGetString(cursor, Col.MitarbNr));
				item.setVonDatumZeit(DBLib.curGetDate(cursor, Col.VonDatumZeit));
				item.setBisDatumZeit(DBLib.curGetDate(cursor, Col.BisDatumZeit));
				item.setSuchbegriff(DBLib.curGetString(cursor, Col.Suchbegriff));
				item.setBeschreibung(DBLib.curGetString(cursor, Col.Beschreibung));
				item.setMeldeDatumZeit(DBLib.curGetDate(cursor, Col.MeldeDatumZeit));
				item.setLastUpdate(DBLib.curGetDate(cursor, Col.LastUpdate));
				item.setMitarbText(DBLib.curGetString(cursor, Col.MitarbText));
				item.setKzGanztaegig(DBLib.curGetBoolean(cursor, Col.KzGanztaegig));
				item.setOrt(DBLib.curGetString(cursor, Col.Ort));
				item.setEventID(DBLib.curGetInt(cursor, Col.EventID));
				item.setAuftragNr(DBLib.curGetString(cursor, Col.AuftragNr));
				item.setKzFix(DBLib.curGetBoolean(cursor, Col.KzFix));
				item.setFarbe(DBLib.curGetString(cursor, Col.Farbe));
			ret = true;
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
		return ret;
	}
	
	}
