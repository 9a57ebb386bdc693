package de.bradadex.pn_mobil_gemas.Sachbearbeiter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;

import static de.bradadex.pn_mobil_gemas.DB.DBLib.curGetInt;
import static de.bradadex.pn_mobil_gemas.DB.DBLib.curGetString;
import static de.bradadex.pn_mobil_gemas.afLibs.af.msgErr;

/**
 * Every method opens the database itself and closes it before returning. Errors are reported
 * through msgErr and turned into false, 0 or an empty result.
 */
public class AutoCode_SachbearbeiterDS {

	/** Konstruktor public AutoCode_SachbearbeiterDS(Context context)<br>
	 * @param context Context
	 */
	public AutoCode_SachbearbeiterDS(Context context) {
		try {
			mContext = context;
			// Datenbank erzeugen
			dh = new DBHelper(context);
		}
		catch(Exception e) { msgErr( mContext, e ); }
	}

	// Eigene Variable(n)
	protected Context mContext;
	protected SQLiteDatabase db;
	protected DBHelper dh;


	/** open()<br>
	 * Offnet die Datenbank
	 */
	public void open() {
		try {
			db = dh.getWritableDatabase();
		}
		catch (Exception e) { msgErr(mContext, e); }
	}

	/** close()<br>
	 * Schliesst die Datenbank
	 */
	public void close() {
		try {
			// Closing the helper closes db as well. The field still refers to the closed database,
			// so every use needs open() first.
			dh.close();
		}
		catch (Exception e) { msgErr(mContext, e); }
	}

	/** public static String Tbl<br>
	 * Name
	 */
	public static String Tbl = "Sachbearbeiter";

	/** public static class Col<br>
	 * Spaltennamen
	 */
	public static class Col {

		public static String Name = "Name";

		public static String Tel = "Tel";
		public static String EMail = "EMail";
		public static String Bemerkungen = "Bemerkungen";
		public static String isMarkiert = "isMarkiert";
		public static String isNew = "isNew";

	}

	/** public static String[] Cols<br>
	 * Gleiche Reihenfolge und Anzahl wie public static class Col
	 */
	public static String[] Cols = {
		Col.Name
		, Col.Tel
		, Col.EMail
		, Col.Bemerkungen
		, Col.isMarkiert
		, Col.isNew
	};

	/** TblCreate<br>
	 * String zum Erzeugen der Tabelle<br>
	 */
	public static String TblCreate =
		"CREATE TABLE " + Tbl + " (" +
			Col.Name + " Text  PRIMARY KEY, " +
			Col.Tel + " Text , " +
			Col.EMail + " Text , " +
			Col.Bemerkungen + " Text , " +
			Col.isMarkiert + " INTEGER , " +
			Col.isNew + " INTEGER )";

	//******************************************************************
	//*** Ab hier allgemeine und detaillierte Methoden
	// Lesen

	/** read()<br>
	 * Liest einen Datensatz
	 * @param item Sachbearbeiter
	 * @param sName String
	 * @return boolean
	 */
	public boolean read(AutoCode_Sachbearbeiter item, String sName) {
		boolean Ok = false;
		try {
			open();
			// Name is the primary key, so at most one row matches and only that one is read.
			Cursor cur = db.query(Tbl, Cols, Col.Name + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sName)), null, null, null, null);
			if (cur.getCount() > 0) {
				cur.moveToFirst();
				Ok = cur2Item(item, cur);
			}
			cur.close();
		}
		catch(Exception e) { msgErr( mContext, e ); }
		// Outside the try so the database is closed even when the query fails.
		close();
		return Ok;
	}

	public static boolean delete(Context context, String sName) {
		boolean bOK = false;
		try {
			// Satz löschen
			String sql = "Delete FROM " + Tbl + " Where " + AutoCode_SachbearbeiterDS.Col.Name + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sName));
			DBLib.execSQL(context, sql);
			bOK = true;
		}
		catch(Exception e) { msgErr( context, e ); }
		return bOK;
	}

	/** isExist(Context context, String sName)<br>
	 * Existiert der Datensatz
	 * @param context Context
	 * @param sName String
	 * @return boolean bExist
	 */
	public static boolean isExist(Context context, String sName) {
		boolean bExist = false;
		// Uses its own helper and a readable database instead of open(), so no instance is needed.
		DBHelper dh = new DBHelper(context);
		try {
			SQLiteDatabase db = dh.getReadableDatabase();
			String where = Col.Name + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sName));
			String sql = "Select * FROM " + Tbl + " Where " + where;
			Cursor cur = db.rawQuery(sql, null);
			if (cur.getCount() > 0) bExist = true;
			cur.close();
		}
		catch(Exception e) { msgErr( context, e ); }
		dh.close();
		return bExist;
	}

	// Schreiben
	/** save(AutoCode_Sachbearbeiter item)<br>
	 * Daten aus der Bean übertragen und speichern
	 * @param item Sachbearbeiter
	 * @return long l
	 */
	public long save(AutoCode_Sachbearbeiter item) {
		long l = 0;
		open();
		try {
			ContentValues values = new ContentValues();
			values.put(Col.Name, item.getName());
			values.put(Col.Tel, item.getTel());
			values.put(Col.EMail, item.getEMail());
			values.put(Col.Bemerkungen, item.getBemerkungen());
			values.put(Col.isMarkiert, item.getisMarkiert());
			values.put(Col.isNew, item.getisNew());
			// replace deletes a row with the same Name and inserts this one, so all six columns
			// are written; a column left out of values would fall back to its default. Returns the
			// new row id or -1.
			l = db.replace(Tbl, null, values);
		}
		catch(Exception e) { msgErr(mContext, e); }
		close();
		return l;
	}

	public long update(AutoCode_Sachbearbeiter item) {
		long l = 0;
		open();
		try {
			ContentValues values = new ContentValues();
			values.put(Col.Tel, item.getTel());
			values.put(Col.EMail, item.getEMail());
			values.put(Col.Bemerkungen, item.getBemerkungen());
			values.put(Col.isMarkiert, item.getisMarkiert());
			values.put(Col.isNew, item.getisNew());
			// Primären Schlüssel sollte man nicht speichern
			l = db.update( Tbl, values, Col.Name + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(item.getName())), null);
		}
		catch(Exception e) { msgErr(mContext, e); }
		close();
		return l;
	}

	public long insert(AutoCode_Sachbearbeiter item) {
		long l = 0;
		open();
		try {
			ContentValues values = new ContentValues();
			values.put(Col.Name, item.getName());
			values.put(Col.Tel, item.getTel());
			values.put(Col.EMail, item.getEMail());
			values.put(Col.Bemerkungen, item.getBemerkungen());
			values.put(Col.isMarkiert, item.getisMarkiert());
			values.put(Col.isNew, item.getisNew());
			// Returns -1 when Name already exists, because Name is the primary key.
			l = db.insert(Tbl, null, values);
		}
		catch(Exception e) { msgErr(mContext, e); }
		close();
		return l;
	}

	// Item füllen
	/** cur2Item<br>
	 * Ermittelt die Daten des Cursors in die Bean
	 * @param item Sachbearbeiter
	 * @param cur Cursor
	 * @return boolean
	 */
	protected boolean cur2Item(AutoCode_Sachbearbeiter item, Cursor cur) {
		// The cursor must sit on a row and contain every column in Cols. If one read fails, the
		// fields set before it remain and false is returned.
		boolean Ok = false;
		try {
			item.setName(curGetString(cur, Col.Name));
			item.setTel(curGetString(cur, Col.Tel));
			item.setEMail(curGetString(cur, Col.EMail));
			item.setBemerkungen(curGetString(cur, Col.Bemerkungen));
			item.setisMarkiert(curGetInt(cur, Col.isMarkiert));
			item.setisNew(curGetInt(cur, Col.isNew));
			Ok = true;
		}
		catch(Exception e) { msgErr( mContext, e ); }
		return Ok;
	}

}
