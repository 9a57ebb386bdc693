package de.bradadex.pn_mobil_gemas.ErrLog;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

public class ErrLogDS extends AutoCode_ErrLogDS {
	// === Konstruktor ===
	public ErrLogDS(Context Context) {
		super(Context);
	}

	// === DB - Read ===
	// Liest alle Daten
	public void ReadItems(ErrLogList itemsList) {
		try {
			open();
			// An empty selection reads all rows, newest ID first.
			Cursor cur = db.query(Tbl, Cols, "", null, null, null, Col.ID + " DESC");
			// On an empty table moveToFirst fails, isAfterLast is true, and the loop is skipped.
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				// wir erstellen ein Item und füllen es mit Daten
				ErrLog newItem = new ErrLog(mContext);
				// The result is ignored, so an item that failed to map is still added to the list.
				cur2Item(newItem, cur);

				// das neue Item noch der Liste hinzufügen
				itemsList.addItem(newItem);

				// den Cursor wir schließlich noch weitergesetzt und dann wird die while-Schleife
				// wiederholt
				cur.moveToNext();
			}
			cur.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
	}

	static public boolean deleteAll(Context mContext) {
		boolean blnRet = false;
		try {
			DBLib.execSQL(mContext, ("Delete FROM " + Tbl));
			blnRet = true;
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	static public boolean deleteOlderThan(Context mContext, int days) {
		boolean blnRet = false;
		try {
			// The day count is negated to go back in time. With days = 14, rows dated before now
			// minus 14 days are deleted.
			Date dateDel = afDate.addDays(afDate.Now(), days * -1);
			String strDateDel = afDate.Date2DBStr(dateDel);
			DBLib.execSQL(mContext, ("Delete FROM " + Tbl
					+ " WHERE " + Col.DatumZeit + " < '" + strDateDel + "'"));
			blnRet = true;
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}
}
