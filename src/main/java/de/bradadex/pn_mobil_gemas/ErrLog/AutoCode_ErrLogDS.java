/*
 * Maps ErrLog records onto an SQLite table through Android's SQLiteDatabase. Col, Tbl, Cols and
 * TblCreate define the table name, the columns and the schema, and the instance methods reuse
 * them. Each instance method opens the writable database through the shared DBHelper, runs one
 * query or write and closes again, so the db field is only meaningful between those calls. The
 * static delete and isExist need no instance. Failures are routed to af.msgErr and answered with 0
 * or false rather than rethrown.
 */
package de.bradadex.pn_mobil_gemas.ErrLog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

class AutoCode_ErrLogDS {

	/**
	 * Created once per instance; open and close both act on it, so one instance can serve several
	 * calls in a row.
	 */
	protected DBHelper dh;
	/**
	 * Set by open and used by the instance methods until close.
	 */
	protected SQLiteDatabase db;
	protected Context mContext;

	// === Konstruktor ===
	public AutoCode_ErrLogDS(Context Context) {
		try {
			mContext = Context;
			dh = new DBHelper(mContext);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	// === DS Globals ===
	// Fields
	public static class Col {
		/**
		 * Each value is a column name and also matches the JSON property name used for the same
		 * field.
		 */
		public static String ID = "ID";
		public static String ErrString = "ErrString";
		public static String StackTrace = "StackTrace";
		public static String FirmaNr = "FirmaNr";
		public static String MitarbeiterNr = "MitarbeiterNr";
		public static String VersionBuO = "VersionBuO";
		public static String Build_Model = "Build_Model";
		public static String Build_SDK = "Build_SDK";
		public static String Build_Release = "Build_Release";
		public static String Build_Manufakturer = "Build_Manufakturer";
		public static String DatumZeit = "DatumZeit";
	}

	// Tabelle und Columns
	public static String Tbl = "ErrLog";
	/**
	 * Used as the projection in read and ReadItems, but cur2Item passes column names rather than
	 * positions. The schema makes ID an AUTOINCREMENT primary key and stores DatumZeit as TEXT, so
	 * any comparison on DatumZeit is a string comparison.
	 */
	public static String[] Cols = {Col.ID, Col.ErrString, Col.StackTrace, Col.FirmaNr, Col.MitarbeiterNr, Col.VersionBuO, Col.Build_Model, Col.Build_SDK, Col.Build_Release, Col.Build_Manufakturer, Col.DatumZeit,};

	// Tabelle Create Schema
	public static String TblCreate = "CREATE TABLE " + Tbl + " ("
			+ Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, "
			+ Col.ErrString + " Text , "
			+ Col.StackTrace + " Text , "
			+ Col.FirmaNr + " Text , "
			+ Col.MitarbeiterNr + " Text , "
			+ Col.VersionBuO + " INTEGER , "
			+ Col.Build_Model + " Text , "
			+ Col.Build_SDK + " INTEGER , "
			+ Col.Build_Release + " Text , "
			+ Col.Build_Manufakturer + " Text , "
			+ Col.DatumZeit + " Text "
			+ ")";

	// === DB CRUD ===
	// = DB Helper =
	// Öffnen/schlissen
	public void open() {
		try {
			// If this fails, db keeps its previous value (null on a new instance), and the
			// caller's following query throws into that caller's own catch.
			db = dh.getWritableDatabase();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	public void close() {
		try {
			// Each method calls this after its catch block, so it also runs when the work failed.
			dh.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	public boolean read(final AutoCode_ErrLog item, final int ID) {
		boolean blnRet = false;
		try {
			open();
			// ID is the primary key, so at most one row can match.
			Cursor cur = db.query(Tbl, Cols, Col.ID + " = " + ID, null, null, null, null);
			// With no match the item is left untouched and false is returned.
			if (cur.getCount() > 0) {
				cur.moveToFirst();
				blnRet = cur2Item(item, cur);
			}
			cur.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return blnRet;
	}

	// = DB - Direct - NoModel =
	// Löschen, exist: kein Model nötig
	public static boolean delete(Context mContext, int ID) {
		boolean blnRet = false;
		try {
			// true is set once the statement ran, whether or not a row matched.
			DBLib.execSQL(mContext, ("Delete FROM " + Tbl + " Where " + Col.ID + " = " + ID));
			blnRet = true;
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	public static boolean isExist(Context mContext, String strID) {
		DBHelper dh = new DBHelper(mContext);
		boolean blnRet = false;
		try {
			SQLiteDatabase db = dh.getReadableDatabase();
			String strSQL = "Select * FROM " + Tbl + " Where " + Col.ID + " = ?";
			// The ID is bound as a parameter, and any matching row makes the answer true; zero
			// rows gives false.
			Cursor cur = db.rawQuery(strSQL, new String[]{String.valueOf(strID)});
			if (cur.getCount() > 0) blnRet = true;
			cur.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		// This helper is local to the call, so closing it does not touch any instance's dh.
		dh.close();
		return blnRet;
	}

	// = DB - Save, Insert, Update =
	// Insert, Update und Save: Model-Wert wird übergeben
	public long save(AutoCode_ErrLog item) {
		long lngRet = 0;
		open();
		try {
			ContentValues cont = new ContentValues();
			// Only save writes the ID. replace removes any row with the same primary key and
			// inserts this one, so an existing record is overwritten under its key. The result is
			// the row ID, or -1 if SQLite reports an error.
			cont.put(Col.ID, item.getID());
			cont.put(Col.ErrString, item.getErrString());
			cont.put(Col.StackTrace, item.getStackTrace());
			cont.put(Col.FirmaNr, item.getFirmaNr());
			cont.put(Col.MitarbeiterNr, item.getMitarbeiterNr());
			cont.put(Col.VersionBuO, item.getVersionBuO());
			cont.put(Col.Build_Model, item.getBuild_Model());
			cont.put(Col.Build_SDK, item.getBuild_SDK());
			cont.put(Col.Build_Release, item.getBuild_Release());
			cont.put(Col.Build_Manufakturer, item.getBuild_Manufakturer());
			// Dates are stored as the string from afDate.DateTime2DBStr; cur2Item reads them back
			// through DBLib.curGetDate.
			cont.put(Col.DatumZeit, afDate.DateTime2DBStr(item.getDatumZeit()));

			lngRet = db.replace(Tbl, null, cont);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return lngRet;
	}

	/**
	 * Copies every column of the cursor's current row into item, so the caller must position the
	 * cursor first. Returns false if any read throws, and the item may then be only partly filled.
	 */
	protected boolean cur2Item(final AutoCode_ErrLog item, final Cursor cur) {
		boolean blnRet = false;
		try {
			item.setID(DBLib.curGetInt(cur, Col.ID));
			item.setErrString(DBLib.curGetString(cur, Col.ErrString));
			item.setStackTrace(DBLib.curGetString(cur, Col.StackTrace));
			item.setFirmaNr(DBLib.curGetString(cur, Col.FirmaNr));
			item.setMitarbeiterNr(DBLib.curGetString(cur, Col.MitarbeiterNr));
			item.setVersionBuO(DBLib.curGetInt(cur, Col.VersionBuO));
			item.setBuild_Model(DBLib.curGetString(cur, Col.Build_Model));
			item.setBuild_SDK(DBLib.curGetInt(cur, Col.Build_SDK));
			item.setBuild_Release(DBLib.curGetString(cur, Col.Build_Release));
			item.setBuild_Manufakturer(DBLib.curGetString(cur, Col.Build_Manufakturer));
			item.setDatumZeit(DBLib.curGetDate(cur, Col.DatumZeit));
			blnRet = true;
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	public long update(final AutoCode_ErrLog item) {
		long lngRet = 0;
		open();
		try {
			ContentValues cont = new ContentValues();
			cont.put(Col.ErrString, item.getErrString());
			cont.put(Col.StackTrace, item.getStackTrace());
			cont.put(Col.FirmaNr, item.getFirmaNr());
			cont.put(Col.MitarbeiterNr, item.getMitarbeiterNr());
			cont.put(Col.VersionBuO, item.getVersionBuO());
			cont.put(Col.Build_Model, item.getBuild_Model());
			cont.put(Col.Build_SDK, item.getBuild_SDK());
			cont.put(Col.Build_Release, item.getBuild_Release());
			cont.put(Col.Build_Manufakturer, item.getBuild_Manufakturer());
			cont.put(Col.DatumZeit, afDate.DateTime2DBStr(item.getDatumZeit()));
			// ID is left out of the values and used only in the where clause, so the record keeps
			// its key; the result is the number of rows changed.
			lngRet = db.update(Tbl, cont, Col.ID + " = " + item.getID(), null);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return lngRet;
	}

	public long insert(final AutoCode_ErrLog item) {
		long lngRet = 0;
		open();
		try {
			ContentValues cont = new ContentValues();
			cont.put(Col.ErrString, item.getErrString());
			cont.put(Col.StackTrace, item.getStackTrace());
			cont.put(Col.FirmaNr, item.getFirmaNr());
			cont.put(Col.MitarbeiterNr, item.getMitarbeiterNr());
			cont.put(Col.VersionBuO, item.getVersionBuO());
			cont.put(Col.Build_Model, item.getBuild_Model());
			cont.put(Col.Build_SDK, item.getBuild_SDK());
			cont.put(Col.Build_Release, item.getBuild_Release());
			cont.put(Col.Build_Manufakturer, item.getBuild_Manufakturer());
			cont.put(Col.DatumZeit, afDate.DateTime2DBStr(item.getDatumZeit()));
			// With no ID given, AUTOINCREMENT assigns the next key. The result is that new row ID,
			// -1 on an SQLite error, or 0 if an exception was caught.
			lngRet = db.insert(Tbl, null, cont);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return lngRet;
	}
}
