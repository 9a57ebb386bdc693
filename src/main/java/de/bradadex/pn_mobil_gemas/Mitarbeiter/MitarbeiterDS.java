package de.bradadex.pn_mobil_gemas.Mitarbeiter;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Einst.EinstConst;

import java.util.ArrayList;

import static de.bradadex.pn_mobil_gemas.DB.DBLib.GetTbl_Value_Str;
import static de.bradadex.pn_mobil_gemas.DB.DBLib.curGetString;
import static de.bradadex.pn_mobil_gemas.DB.DBLib.execSQL;
import static de.bradadex.pn_mobil_gemas.afLibs.af.Str_sTrennerS;
import static de.bradadex.pn_mobil_gemas.afLibs.af.c_len;
import static de.bradadex.pn_mobil_gemas.afLibs.af.msgErr;
import static de.bradadex.pn_mobil_gemas.afLibs.af.sNLs;

public class MitarbeiterDS extends AutoCode_MitarbeiterDS {

	/** Konstruktor
	 * @param context
	 */
	public MitarbeiterDS(Context context) {
		super(context);
	}

	// <editor-fold desc="--------- eigene Methoden lesen Tabelle(n) ---------">

	/** Read_ArrStrList(...)<br>
	 * Ergebnis ist ein ArrayList von Anzeige-Strings der Mitarbeiter. Ist ein Mitarbeitertext vorhanden, wird der übergebene
	 * (bzw. bei leerer Nummer der aktuelle Mitarbeiter aus den Einstellungen) an 1. Stelle gesetzt.
	 * @param sMitarbeiterNr String<br>
	 * @param sMitarbeiterText String<br>
	 * @return ArrayList(String)
	 */
	public ArrayList<String> Read_ArrStrList(String sMitarbeiterNr, String sMitarbeiterText) {
		ArrayList<String> arrList = new ArrayList<String>();

		try {
			// An empty number replaces both number and text with the defaults from EinstConst, so
			// a text passed alongside an empty number is dropped.
			if (c_len(sMitarbeiterNr) == 0) {
				sMitarbeiterNr = EinstConst.defaultMitarbNr(mContext);
				sMitarbeiterText = EinstConst.defaultMitarbText(mContext);
			}
			boolean getMehrere = false;
			if (c_len(sMitarbeiterText) > 0) {
				String sWhereMitarb = "Not " + Col.MitarbNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sMitarbeiterNr));
				DBLib.GetTbl_Count(mContext, Tbl, sWhereMitarb);
				getMehrere = true;
			}
			else {
				DBLib.GetTbl_Count(mContext, Tbl, "");
			}

			String sSQL = "";
			// Example: Nr "7" and Text "Meier" give DisplayString("7", "Meier") as element 0,
			// followed by all other Mitarbeiter sorted by text. Without a text the given entry is
			// left out entirely.
			if (getMehrere) arrList.add(Mitarbeiter.DisplayString(sMitarbeiterNr, sMitarbeiterText));

			open();
			// The Where excludes the given number so the entry put first is not listed
			// twice. Rows with a NULL MitarbNr also drop out, since Not NULL = x is never true in
			// SQL. COLLATE NOCASE folds only ASCII letters, so umlauts sort by their code.
			sSQL = "Select " + Col.MitarbNr + ", " + Col.MitarbText +
				" From " + Tbl + " Where Not " + Col.MitarbNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sMitarbeiterNr)) + " Order By " + Col.MitarbText + " COLLATE NOCASE;";
			Cursor cur = db.rawQuery(sSQL, null);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				arrList.add(Mitarbeiter.DisplayString(curGetString(cur, Col.MitarbNr), curGetString(cur, Col.MitarbText)));
				cur.moveToNext();
			}
			cur.close();
			close();
		}
		catch(Exception e) { msgErr(mContext, e); }

		// After an error the list holds whatever was added before it, possibly nothing; it is
		// never null.
		return  arrList;
	}

	/** ReadItems(MitarbeiterList items, String sWhereMitarb)<br>
	 * @param items MitarbeiterList
	 * @param sWhereMitarb String
	 */
	public void ReadItems(MitarbeiterList items, String sWhereMitarb) {
		try {
			open();
			Cursor cur = db.query(Tbl, Cols, sWhereMitarb, null, null, null, Col.MitarbNr);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				Mitarbeiter item = new Mitarbeiter(mContext);
				cur2Item(item, cur);
				items.addItem(item);
				cur.moveToNext();
			}
			cur.close();
		}
		catch(Exception e) { msgErr(mContext, e); }
		// Outside the try so the database is closed after an error too.
		close();
	}

	/** ReadTable_AsString(...)
	 * @param sWhere String
	 * @param sOrderBy String
	 * @return String
	 * ************************************************************************************************************************
	 * Inhalt der Tabelle als String zurückgeben<br>
	 * sWhere entfällt, falls leer<br>
	 * sOrderBy entfällt, falls leer<br>
	 * *****************************************************************************************************************************
	 */
	public String ReadTable_AsString(String sWhere, String sOrderBy) {
		// sWhere and sOrderBy must not be null, since length() would throw; the error is reported
		// and "" is returned. Each row becomes "Column: value" lines, with NULL cells shown as
		// "null", and rows are separated by a dashed line.
		String s = "";
		try {
			open();
			String sSQL = "Select * From " + Tbl;
			if (sWhere.length() > 0) sSQL += " WHERE " + sWhere;
			// COLLATE NOCASE binds only to the last term of sOrderBy, so for "A, B" only B is
			// compared case-insensitively.
			if (sOrderBy.length() > 0) sSQL += " ORDER BY " + sOrderBy + " COLLATE NOCASE;";
			Cursor cur = db.rawQuery(sSQL, null);
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				String sL = "";
				int iCount = cur.getColumnCount();
				for (int i = 0; i < iCount; i++) {
					sL = sNLs(sL, cur.getColumnName(i) + ": " + cur.getString(i));
				}
				s = Str_sTrennerS(s, "\n--------------------------", sL);
				cur.moveToNext();
			}
			cur.close();
			close();
		}
		catch(Exception e) { msgErr(mContext, e); }
		return s;
	}

	// </editor-fold>

	// <editor-fold desc="--------- eigene Methoden allgemein ---------">

	/** getMitarbeiterText<br>
	 * @param context Context
	 * @param sMitarbNr String
	 * @return String
	 */
	public static String getMitarbeiterText(Context context, String sMitarbNr) {
		String sText = "";
		try {
			// String.valueOf turns a null number into the text 'null', so the comparison never
			// uses SQL NULL.
			String sWhere = Col.MitarbNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sMitarbNr));
			sText = GetTbl_Value_Str(context, Tbl, sWhere, Col.MitarbText);
		}
		catch(Exception e) { msgErr(context, e); }
		return sText;
	}

	/** deleteAll(Context context)<br>
	 * Löscht alle Mitarbeiter<br>
	 * @param context Context
	 * @return boolean
	 */
	public static boolean deleteAll(Context context) {
		// True only means execSQL did not throw; an empty table still gives true.
		boolean bSuccess = false;
		try {
			execSQL(context, "Delete FROM " + Tbl);
			bSuccess = true;
		}
		catch(Exception e) { msgErr(context, e); }
		return bSuccess;
	}


	/** deleteByBuero(Context context, String sBuro)<br>
	 * Löscht Mitarbeiter des übergebenen Büros<br>
	 * @param context Context
	 * @param sBuro String
	 * @return boolean bSuccess
	 */
	public static boolean deleteByBuero(Context context, String sBuro) {
		boolean bSuccess = false;
		try {
			execSQL(context, "DELETE FROM " + Tbl + " WHERE " + Col.Buero + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sBuro)));
			bSuccess = true;
		}
		catch(Exception e) { msgErr(context, e); }
		return bSuccess;
	}

	//</editor-fold>

}
