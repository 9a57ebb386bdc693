/*
 * Adds order-specific queries to the generated data source base. readItemsByAuftragNr goes through
 * the instance database handle, so open must have been called first, as ArbeitszeitList does; the
 * static helpers build SQL strings and run them through DBLib with a Context. Quotes in
 * concatenated keys are doubled before use.
 */
package de.bradadex.pn_mobil_gemas.Arbeitszeit;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ArbeitszeitDS extends AutoCode_ArbeitszeitDS {
    public ArbeitszeitDS(Context context) {
        super(context);
    }

    public void readItemsByAuftragNr(ArbeitszeitList pList, String pAuftragNr) {
        try {
            String whereClause = Col.AuftragNr + " = ?";
            // The key is bound as a parameter rather than concatenated; rows come back sorted by
            // start time, so the list is filled in chronological order.
            Cursor cur = db.query(Tbl, Cols, whereClause, new String[]{String.valueOf(pAuftragNr)}, null, null,
                    Col.VonDatumZeit);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and the list stays unchanged.
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                Arbeitszeit item = new Arbeitszeit(mContext);
                cur2Item(item, cur);
                pList.addItem(item);
                cur.moveToNext();
            }
            cur.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void delete(String pArbeitszeitGUID) {
        try {
            String sqlStr = "Delete FROM " + Tbl +
                    " Where " + Col.ArbeitszeitGUID + " = '" + String.valueOf(pArbeitszeitGUID).replace("'", "''") + "';";
            DBLib.execSQL(mContext, sqlStr);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public static void delNullItemsByAuftragNr(Context context, String pAuftragNr) {
        try {
            // Removes only entries of this order that have zero hours and an empty Arbeiten text;
            // rows with either value set are kept.
            String sql = "DELETE FROM " + Tbl +
                    " WHERE " + Col.AuftragNr + " = '" + String.valueOf(pAuftragNr).replace("'", "''") + "'" +
                    " AND " + Col.Stunden + " = 0 AND "  + Col.Arbeiten + " = ''";
            DBLib.execSQL(context, sql);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
    }

    public static int getCountByAuftragNr(Context context, String pAuftragNr) {
        int count = 0;
        try {
            // Same quote doubling as the delete statements; the clause is passed without the WHERE
            // keyword to DBLib.GetTbl_Count.
            String whereClause = Col.AuftragNr + " = '" + String.valueOf(pAuftragNr).replace("'", "''") + "'";
            count = DBLib.GetTbl_Count(context, Tbl, whereClause);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return count;
    }
}
