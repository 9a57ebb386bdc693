package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

/**
 * de.bradadex.pn_mobil_gemas.Auftrag Data Source
 */
public class AuftragDS extends AutoCode_AuftragDS {

    public AuftragDS(Context context) {super(context);}


    /**
     * Ändert die Auftragsnummer
     * @param oldNr     bisherige Nummer
     * @param newNr     neue Nummer
     * @return  true = durchgeführt
     */
    static public boolean ChangeNr(Context c, String oldNr, String newNr){
        boolean res = false;
        try {
            // Returns true whenever execSQL does not throw, even when no row had oldNr. Any
            // exception is passed to af.msgErr and the result stays false.
            DBLib.execSQL(c, "UPDATE " + Tbl + " SET " +
                    Col.AuftragNr + " = '" + escapeSql(newNr) + "' WHERE " +
                    Col.AuftragNr + " = '" + escapeSql(oldNr) + "'");
            res = true;
        } catch (Exception ex) {
            af.msgErr(c, ex);
        }
        return res;
    }

    /**
     * Verdoppelt einfache Anführungszeichen für SQL-Literale
     */
    private static String escapeSql(String value) {
        // Doubling the quote keeps the value inside the literal: O'1 is written as 'O''1'.
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Liest alles Auftrag-Ids in einem ArrayList
     * @param where   mögliche Suchbedingungen (ohne WHERE)
     * @return          ArrayList with Ids
     */
    public ArrayList<String> Read_ArrList(String where) {
        DBLib.GetTbl_Count(mContext, Tbl, where);

        ArrayList<String> arr = new ArrayList<>();
        Cursor cur = null;
        try {
            String SQL = "Select " + AuftragDS.Col.AuftragNr + " From " + Tbl;

            // SQL mit where
            if (af.c_len(where) > 0) {
                SQL += " WHERE " + where;
            }
            // This sorts descending by AuftragNr, the reverse of ReadItems.
            SQL += " Order By " + AuftragDS.Col.AuftragNr + " DESC";

            open();
            cur = db.rawQuery(SQL, null);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                arr.add(DBLib.curGetString(cur, AuftragDS.Col.AuftragNr));
                cur.moveToNext();
            }
            // An empty entry is appended after the numbers, so the list is never empty and is
            // always one longer than the number of matching rows.
            arr.add("");

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        } finally {
            if (cur != null) cur.close();
            close();
        }

        return arr;
    }



    /**
     * Liest ALLE Items und fügt sie in die Liste ein
     *
     * @param itemsList     Ziel-Liste
     * @param where           Conditions, if any, may be "null"
     *
     */
    public void ReadItems(AuftragList itemsList, String where) {
        // This is set before the query, so an empty result or an exception both leave the list
        // marked as no match.
        itemsList.setNomatch(true);
        Cursor cur = null;
        try {
            open();

            // A null where selects all rows. Items arrive sorted ascending by AuftragNr and are
            // appended to whatever itemsList already holds.
            cur = db.query(Tbl, Cols, where, null, null, null, Col.AuftragNr);
            cur.moveToFirst();
            if (!cur.isAfterLast()) {
                itemsList.setNomatch(false);                      // es wurde min 1 Datensatz gefunden
                while (!cur.isAfterLast()) {
                    Auftrag mItem = new Auftrag(mContext);
                    cur2Item(mItem, cur);                          // Cursor in Item einfügen
                    itemsList.addItem(mItem);                    // in Liste hinzufügen
                    cur.moveToNext();
                }
            }
            cur.close();

        } catch (Exception ex) {
            if (cur != null) cur.close();
            af.msgErr(mContext, ex);
        }
        // This runs outside the try, so the database is closed even when the query threw.
        close();
    }

}
