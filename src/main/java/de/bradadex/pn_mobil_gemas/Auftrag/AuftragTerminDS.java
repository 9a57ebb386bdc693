/*
 * Reads order entries from the local SQLite database by left-joining the Auftrag table with
 * Termin, so an order appears once per appointment and also when it has none. Callers construct
 * it, call open to get a readable database, run one of the readItems variants and then call close.
 * Both filter variants build a WHERE fragment and end in readItems(list, where). That method runs
 * the query sorted by appointment start, turns each row into an AuftragTermin via cur2ListItem and
 * appends it to the given AuftragTerminList. Errors are shown through af.msgErr instead of being
 * passed to the caller.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Termin.AutoCode_TerminDS;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AuftragTerminDS {

    private Context mContext;
    private SQLiteDatabase db;
    private DBHelper dh;
    private DatabaseErrorHandler errorHandler;
    private int mCount;
    public static String Tbl = "AuftragTermin";

    /**
     * Column names used both inside WHERE clauses and as the names passed to DBLib when reading
     * cursor values. Some carry an Auftrag. or Termin. prefix to stay unambiguous in the join;
     * others are the aliases given in the SELECT.
     */
    public static class Col {
        public static String AuftragNr = "Auftrag.AuftragNr";
        public static String KzGesperrt = "KzGesperrt";
        public static String Status = "Auftrag.Status";
        public static String Auftrag_MitarbNr = "Auftrag_MitarbNr";
        public static String Termin_MitarbNr = "Termin_MitarbNr";
        public static String VonDatumZeit = "VonDatumZeit";
        public static String ObjStrasse = "ObjStrasse";
        public static String ObjOrt = "ObjOrt";
        public static String KdnStrasse = "KdnStrasse";
        public static String KdnOrt = "KdnOrt";
        public static String AuftragText = "AuftragText";
        public static String KzNotfall = "Auftrag." + AutoCode_AuftragDS.Col.KzNotfall;
        public static String KzFix = "Termin." + AutoCode_TerminDS.Col.KzFix;
        public static String Farbe = "Termin." + AutoCode_TerminDS.Col.Farbe;
    }

    public AuftragTerminDS(Context c) {
        try{
            mContext = c;
            dh = new DBHelper (mContext );
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Must be called before any readItems, since the queries use the database obtained here. A
     * failure is shown to the user and leaves db unchanged.
     */
    public void open() throws SQLException {
        try {
            db = dh.getReadableDatabase();
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
            }
    }

    /**
     * Closes the helper that open obtained the database from.
     */
    public void close() {
        try {
            dh.close();
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);}
    }

    /**
     * Builds the list filter from a status value or the keyword Gesperrt, plus an optional date
     * range given as display dates. For example, ("Gesperrt", "", "") yields only blocked orders
     * visible to the current employee, with no status or date condition. ("X", "", "") yields
     * unblocked orders whose status is X.
     */
    public void readItems(AuftragTerminList lst, String stGesperrtErledigt, String vonDatum, String bisDatum ) {
        String stStatusCl = "";
        String stVonBisClUeber = "";
        try {
            String stGesperrtErledigtCl;
            // The keyword Gesperrt (any case) switches to blocked orders and is cleared so it is
            // not also used as a status value; every other value selects unblocked orders.
            if (stGesperrtErledigt.equalsIgnoreCase("Gesperrt")) {
                stGesperrtErledigtCl = Col.KzGesperrt + " = 1";
                stGesperrtErledigt = "";
            }
            else {
                stGesperrtErledigtCl = Col.KzGesperrt + " = 0";
            }
            if (af.c_len(stGesperrtErledigt) > 0) {
                stStatusCl = Col.Status + " = '" + sqlLiteral(stGesperrtErledigt) + "' ";
            }
            // The lower bound starts at the given day, converted from the display format into the
            // database date string.
            if ( af.c_len(vonDatum) > 0 ) {
                String stVonClUeber = afDate.Date2DBStr( afDate.DateFromDisplayDate(vonDatum) );
                stVonBisClUeber = Col.VonDatumZeit + " >= '" + stVonClUeber + "'";
            }
            // The upper bound is moved one day forward so that appointments timed later on
            // bisDatum itself are not cut off by the <= comparison.
            if ( af.c_len(bisDatum) > 0 ) {
                String stBisClUeber = afDate.Date2DBStr( afDate.addDays(afDate.DateFromDisplayDate(bisDatum), 1) );
                stVonBisClUeber = af.Str_sTrennerS(stVonBisClUeber, " AND ", Col.VonDatumZeit + " <= '" + stBisClUeber + "'");
            }
            // Orders without any appointment have a null VonDatumZeit after the left join, so they
            // are kept whatever the date range.
            if ( af.c_len(stVonBisClUeber) > 0 ) {
                stVonBisClUeber = "((" + stVonBisClUeber + ") OR (" + Col.VonDatumZeit + " IS NULL))";
            }
            // Employee restriction: the appointment belongs to the current employee or to nobody
            // (null or empty), or the order itself belongs to the current employee.
            String stMitarbeiterClUeber = "(" + Col.Termin_MitarbNr + " = '" + sqlLiteral(Einst.getMitarbeiterNr(mContext)) + "' or " + Col.Termin_MitarbNr + " Is Null or " + Col.Termin_MitarbNr + " = '' or " +  Col.Auftrag_MitarbNr + " = '" + sqlLiteral(Einst.getMitarbeiterNr(mContext)) + "')";

            // Clauses that were not needed are still empty strings here and are chained with AND
            // through Str_sTrennerS.
            String stWhere = af.Str_sTrennerS(stMitarbeiterClUeber, " AND ", stStatusCl);
            stWhere = af.Str_sTrennerS(stWhere, " AND ", stVonBisClUeber);
            stWhere = af.Str_sTrennerS(stWhere, " AND ", stGesperrtErledigtCl);

            readItems(lst, stWhere);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex); }
    }

    /**
     * Free-text search on one column: the text is wrapped in % so it may appear anywhere in the
     * value. The column name is inserted as given.
     */
    public void readItems(AuftragTerminList lst, String stSucheFeldname, String stSucheText) {
        try {
            // Escape single quotes so the search text cannot break out of the SQL literal
            String stSucheTextSql = stSucheText == null ? null : stSucheText.replace("'", "''");
            readItems(lst, stSucheFeldname + " like '%" + stSucheTextSql + "%'" );
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);}
    }

    /**
     * Runs a fixed-column form of the same join, without KzNotfall, KzFix and Farbe and without
     * skipping repeated rows. Every row is appended as read.
     */
    public void readItems_alt(AuftragTerminList lst, String stSql) {
        String cSql;

        cSql = "SELECT Auftrag.AuftragNr, Auftrag.KzGesperrt, Auftrag.Status, Auftrag.MitarbNr as Auftrag_MitarbNr, Termin.MitarbNr as Termin_MitarbNr, Termin.VonDatumZeit, Auftrag.ObjStrasse, Auftrag.ObjOrt, Auftrag.KdnStrasse, Auftrag.KdnOrt, Auftrag.AuftragText FROM Auftrag LEFT JOIN Termin ON Auftrag.AuftragNr = Termin.AuftragNr";
        if ( af.c_len(stSql) > 0 ) cSql = cSql + " WHERE " + stSql;
        cSql = cSql + " ORDER BY VonDatumZeit";

        try {
            Cursor cursor = db.rawQuery(cSql, null);
            cursor.moveToFirst();
            while ( !cursor.isAfterLast() ) {
                lst.addItem( cur2ListItem(cursor) );
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex); }
    }

    /**
     * Runs the join with the optional WHERE fragment stSql (no WHERE clause when it is empty) and
     * sorts by appointment start.
     */
    public void readItems(AuftragTerminList lst, String stSql) {
        String cSql;
        String cLast_AuftragNr_VonDatumZeit = "";

        cSql = "SELECT Auftrag." + AutoCode_AuftragDS.Col.AuftragNr + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.KzGesperrt + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.Status + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.MitarbNr + " as Auftrag_MitarbNr, " +
                "Auftrag." + AutoCode_AuftragDS.Col.ObjStrasse + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.ObjOrt + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.KdnStrasse + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.KdnOrt + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.AuftragText + ", " +
                "Auftrag." + AutoCode_AuftragDS.Col.KzNotfall + ", " +
                "Termin." + AutoCode_TerminDS.Col.MitarbNr + " as Termin_MitarbNr, " +
                "Termin." + AutoCode_TerminDS.Col.VonDatumZeit + ", " +
                "Termin." + AutoCode_TerminDS.Col.KzFix + ", " +
                "Termin." + AutoCode_TerminDS.Col.Farbe +
                " FROM Auftrag LEFT JOIN Termin ON Auftrag.AuftragNr = Termin.AuftragNr";
        if ( af.c_len(stSql) > 0 ) cSql = cSql + " WHERE " + stSql;
        cSql = cSql + " ORDER BY " + AutoCode_TerminDS.Col.VonDatumZeit;

        try {
            Cursor cursor = db.rawQuery(cSql, null);
            AuftragTermin item = null;
            cursor.moveToFirst();
            while ( !cursor.isAfterLast() ) {
                item = cur2ListItem(cursor);
                // Skip consecutive rows with the same order number and appointment
                if (!(item.getAuftragNr()+af.c_str(item.getTermin())).equalsIgnoreCase(cLast_AuftragNr_VonDatumZeit)) {
                    lst.addItem(item);
                }
                // The key is compared only with the directly preceding row, so duplicates are
                // dropped only when adjacent. Rows A1 at 10:00, A1 at 10:00, A2 at 10:00 give A1
                // and A2, but A1, A2, A1 at the same time keep all three.
                cLast_AuftragNr_VonDatumZeit = (item.getAuftragNr()+af.c_str(item.getTermin()));
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex); }
    }

    /**
     * Doubles single quotes so a value can sit inside a '...' SQL literal; null stays null.
     */
    private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Copies one cursor row into a new AuftragTermin, looking up each value by its Col name. On an
     * error the user sees a message and null is returned.
     */
    private AuftragTermin cur2ListItem (Cursor cursor) {
        try {
            AuftragTermin item = new AuftragTermin(mContext);

            item.setAuftragNr(DBLib.curGetString(cursor, Col.AuftragNr) );
            item.setKzGesperrt(DBLib.curGetInt(cursor, Col.KzGesperrt) );
            item.setStatus(DBLib.curGetString(cursor, Col.Status) );
            item.setTermin_MitarbNr(DBLib.curGetString(cursor, Col.Termin_MitarbNr) );
            item.setAuftrag_MitarbNr(DBLib.curGetString(cursor, Col.Auftrag_MitarbNr) );
            item.setTermin(DBLib.curGetDate(cursor, Col.VonDatumZeit) );
            item.setObjStrasse(DBLib.curGetString(cursor, Col.ObjStrasse) );
            item.setObjOrt(DBLib.curGetString(cursor, Col.ObjOrt) );
            item.setKdnStrasse(DBLib.curGetString(cursor, Col.KdnStrasse) );
            item.setKdnOrt(DBLib.curGetString(cursor, Col.KdnOrt) );
            item.setAuftragText(DBLib.curGetString(cursor, Col.AuftragText) );
            item.setKzNotfall(DBLib.curGetBoolean(cursor, Col.KzNotfall));
            item.setKzFix(DBLib.curGetBoolean(cursor, Col.KzFix));
            item.setFarbe(DBLib.curGetString(cursor, Col.Farbe));

            return item;
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
            return null;
        }
    }

}
