/*
 * Extends the generated StatusFolge data source with deleteAll and with a query that returns the
 * follow-up states of a status as full Status objects. readItemsByStatus opens the database
 * itself, runs the SQL built by QueryStr.StatusFolge_Status and maps each row onto a new Status.
 * It adds each Status to the given list and closes the database afterwards.
 */
package de.bradadex.pn_mobil_gemas.StatusFolge;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DB.QueryStr;
import de.bradadex.pn_mobil_gemas.Status.AutoCode_StatusDS;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class StatusFolgeDS extends AutoCode_StatusFolgeDS {


    public StatusFolgeDS(Context context) {
        super(context);
    }

    // Reads the follow-up states of a status as Status items into the list
    public void readItemsByStatus(StatusFolgeList pList, String pStatus ) {
        try {
            open();
            String sql = QueryStr.StatusFolge_Status(mContext, pStatus);
            Cursor cur = db.rawQuery(sql, null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run and the list stays unchanged.
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                Status p = new Status(mContext);
                // The row is read by the Status table's column names plus FolgeStatus from this
                // table, so the query has to return columns with those names.
                p.setStatus(DBLib.curGetString(cur, AutoCode_StatusDS.Col.Status));
                p.setFolgeStatus(DBLib.curGetString(cur, AutoCode_StatusFolgeDS.Col.FolgeStatus));
                p.setBeschreibung(DBLib.curGetString(cur, AutoCode_StatusDS.Col.Beschreibung));
                p.setKzAuthFirma(DBLib.curGetInt(cur, AutoCode_StatusDS.Col.KzAuthFirma));
                p.setKzAuthMitarbeiter(DBLib.curGetInt(cur, AutoCode_StatusDS.Col.KzAuthMitarbeiter));
                p.setIconIsFile(DBLib.curGetInt(cur, AutoCode_StatusDS.Col.IconIsFile));
                p.setIconName(DBLib.curGetString(cur, AutoCode_StatusDS.Col.IconName));
                p.setIconFileBase64(DBLib.curGetBlob(cur,AutoCode_StatusDS.Col.IconFileBase64));
                p.setMasterStatus(DBLib.curGetString(cur, AutoCode_StatusDS.Col.MasterStatus));
                pList.addItem(p);
                cur.moveToNext();
            }
            cur.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        // Placed after the catch block so the database is closed even when the query or the
        // mapping throws.
        close();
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
