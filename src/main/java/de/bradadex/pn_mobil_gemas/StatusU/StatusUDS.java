/*
 * Extends the generated StatusU data source with deleteAll and a per-status lookup.
 * ReadItemsByStatus uses db as the caller left it, so StatusUList calls open() before it and
 * close() after it.
 */
package de.bradadex.pn_mobil_gemas.StatusU;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class StatusUDS extends AutoCode_StatusUDS {

    public StatusUDS(Context context) {
        super(context);
    }

    // Expects the database to be opened by the caller
    public void ReadItemsByStatus(StatusUList pList, String pStatus) {
        try {
            String selStr = AutoCode_StatusUDS.Col.Status + " = ?";
            // Selects the rows whose Status equals pStatus, sorted by StatusU. A null pStatus is
            // bound as the text "null" by String.valueOf.
            Cursor cur = db.query(Tbl, Cols, selStr, new String[]{String.valueOf(pStatus)}, null, null,  AutoCode_StatusUDS.Col.StatusU);
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                StatusU p = new StatusU(mContext);
                // The boolean from cur2Item is not checked, so the item is added to the list even
                // if mapping failed partway.
                cur2Item( p, cur);
                pList.addItem(p);
                cur.moveToNext();
            }
            cur.close();
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public static boolean deleteAll(Context context) {
        boolean ret = false;
        try {
            // Removes every row; returns true once execSQL returns.
            String sql = "Delete FROM " + Tbl;
            DBLib.execSQL(context, sql );
            ret = true;
        }
        catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return ret;
    }
}
