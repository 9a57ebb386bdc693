/*
 * Writes history records (BelegHis) into the table inherited from AutoCode_BelegHisDS and reads
 * back the records for one order number, newest Datum first. Neither method opens the database
 * itself. Both use the inherited db, so the caller must open before and close after, as
 * BelegHisList.readItemsByAuftragNr does.
 */
package de.bradadex.pn_mobil_gemas.BelegHis;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class BelegHisDS extends AutoCode_BelegHisDS {

	public BelegHisDS(Context c) {
		super(c);
	}
	
	/**
	 * Returns the row id from SQLiteDatabase.insert. That is -1 when SQLite rejects the row, or 0
	 * when an exception is caught and reported through af.msgErr.
	 */
	public long Insert(BelegHis BelegHis){
		long ret = 0;
		try{
			ContentValues cv = new ContentValues();
			cv.put(Col.AuftragNr, BelegHis.getAuftragNr());
			cv.put(Col.AuftragText, BelegHis.getAuftragText());
			cv.put(Col.AuftragTextDurchgef, BelegHis.getAuftragTextDurchgef());
            cv.put(Col.BelegartNr, BelegHis.getBelegartNr());
            // Datum is stored as the text that afDate.Date2DBStr produces.
            cv.put(Col.Datum, afDate.Date2DBStr(BelegHis.getDatum()));
            cv.put(Col.KdnNr, BelegHis.getKdnNr());
            cv.put(Col.MitarbMatchcode, BelegHis.getMitarbMatchcode());
            cv.put(Col.MitarbNr, BelegHis.getMitarbNr());
            cv.put(Col.Notiz, BelegHis.getNotiz());
            cv.put(Col.Objekt, BelegHis.getObjekt());
            cv.put(Col.Postexte, BelegHis.getPostexte());
			
			ret = db.insert(Tbl, null, cv);
		}
		catch (Exception e){
			af.msgErr(mContext, e);
		}
		return ret;		
	}

    /**
     * Appends to L and does not clear it first. An empty result adds nothing, because isAfterLast
     * is already true after moveToFirst on an empty cursor.
     */
    public void readItemsByAuftragNr(BelegHisList L, String c_AuftragNr){
		try{
            String where = Col.AuftragNr + " = ?";
            String orderBy = Col.Datum + " DESC";

			// String.valueOf turns a null c_AuftragNr into the text "null", so it matches only
			// rows that hold that text.
			Cursor c = db.query(Tbl, Cols, where, new String[]{String.valueOf(c_AuftragNr)}, null, null, orderBy);
			c.moveToFirst();			
			while (!c.isAfterLast()) {			
				BelegHis B = new BelegHis(mContext);
				cur2Item(B , c);										
				L.addItem(B);
                c.moveToNext();
			}
			c.close();
		}			
		catch (Exception e){
			af.msgErr(mContext, e);
		}
	}

}
