/*
 * Extends the generated Lohnart data source with two operations: a list of display strings for
 * choosing a Lohnart, and a delete of every row.
 */
package de.bradadex.pn_mobil_gemas.Lohnart;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

public class LohnartDS extends AutoCode_LohnartDS {
    public LohnartDS(Context context) {
        super(context);
    }

    /**
     * The given entry is built from the text passed in, not from the table. The other rows follow,
     * sorted by number without regard to case. The loop compares numbers with equalsIgnoreCase, so
     * with given b and rows a, B and c, only a and c are added after it. A null number lets every
     * row through the loop.
     */
    public ArrayList<String> Read_ArrList(String LohnartNr, String LohnartText) {
        DBLib.GetTbl_Count(mContext, Tbl, "");
        if (af.c_len(LohnartNr) > 0) {
            DBLib.GetTbl_Count(mContext, Tbl, Col.LohnartNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(LohnartNr)));
        }
        ArrayList<String> listVar = new ArrayList<>();

        String sql = "Select " + Col.LohnartNr + ", " + Col.LohnartText + " From " + Tbl + " Order By " + Col.LohnartNr + " COLLATE NOCASE;";
        Cursor c = null;
        try {
            open();
            c = db.rawQuery(sql, null);

            c.moveToFirst();

            // The given entry goes first and is skipped in the loop below
            if (af.c_len(LohnartNr) > 0) {
                listVar.add(Lohnart.getDisplayString(LohnartNr, LohnartText));
            }

            while (!c.isAfterLast()) {
                String LohnartNr_Now = DBLib.curGetString(c, Col.LohnartNr);
                String sDisplay = Lohnart.getDisplayString(LohnartNr_Now, DBLib.curGetString(c, Col.LohnartText));
                if (LohnartNr == null || !LohnartNr.equalsIgnoreCase(LohnartNr_Now)) {
                    listVar.add(sDisplay);
                }
                c.moveToNext();
            }
            c.close();
            close();
        } catch (Exception e) {
            // The cursor and the database are closed before the error is reported, and whatever
            // was added so far is still returned.
            if (c != null && !c.isClosed()) {
                c.close();
            }
            close();
            af.msgErr(mContext, e);
        }
        return listVar;
    }

    /**
     * Deletes every row in the table. Returns true when the statement ran without an exception.
     */
    public static boolean deleteAll(Context context) {
        boolean ret = false;
        try {
            DBLib.execSQL(context, "Delete FROM " + Tbl);
            ret = true;
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

}
