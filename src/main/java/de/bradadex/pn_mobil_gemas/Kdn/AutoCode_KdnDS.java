/*
 * Reads and writes rows of the SQLite table Kdn, keyed by KdnNr, and holds its column names and
 * create statement. read, save, update and insert each call open() and close the helper again
 * before returning, so each call stands alone; KdnDS.readItems does not, and needs open() first.
 * cur2Item copies a cursor row into an AutoCode_Kdn for both read and the subclass, while the
 * static delete and isExist work without an instance. Caught exceptions go to af.msgErr and reach
 * callers only as false or 0.
 */
package de.bradadex.pn_mobil_gemas.Kdn;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperAdr;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AutoCode_KdnDS {

    /**
     * Only open() sets db, and close() does not clear it.
     */
    protected DBHelperAdr dh;
    protected SQLiteDatabase db;
    protected Context mContext;

    public static String Tbl = "Kdn";

    public static class Col {
        public static String KdnNr = "KdnNr";
        public static String KdnSuchbegriff = "KdnSuchbegriff";
        public static String KdnAnrede = "KdnAnrede";
        public static String KdnName1 = "KdnName1";
        public static String KdnName2 = "KdnName2";
        public static String KdnName3 = "KdnName3";
        public static String KdnStrasse = "KdnStrasse";
        public static String KdnPLZ = "KdnPLZ";
        public static String KdnOrt = "KdnOrt";
        public static String KdnTel1 = "KdnTel1";
        public static String KdnTel2 = "KdnTel2";
        public static String KdnTel3 = "KdnTel3";
        public static String KdnMail = "KdnMail";
        public static String KdnAnsprechpartner = "KdnAnsprechpartner";
        public static String KdnBemerkungen = "KdnBemerkungen";
        public static String KdnHinweis = "KdnHinweis";
        public static String KdnLastUpdateMobil = "KdnLastUpdateMobil";
    }

    /**
     * Projection for read and KdnDS.readItems. A new column must also go into Col, TblCreate, the
     * three ContentValues blocks and cur2Item.
     */
    public static String[] Cols = {Col.KdnNr, Col.KdnSuchbegriff, Col.KdnAnrede, Col.KdnName1, Col.KdnName2, Col.KdnName3, Col.KdnStrasse,
            Col.KdnPLZ, Col.KdnOrt, Col.KdnTel1, Col.KdnTel2, Col.KdnTel3, Col.KdnMail, Col.KdnAnsprechpartner, Col.KdnBemerkungen,
            Col.KdnHinweis, Col.KdnLastUpdateMobil};

    /**
     * All columns are TEXT and KdnNr is the primary key, so a second row with the same key
     * conflicts: insert then fails, while the replace in save drops the old row first.
     */
    public static String TblCreate =
            "CREATE TABLE " + Tbl + " ("
                    + Col.KdnNr + " Text , "
                    + Col.KdnSuchbegriff + " Text , "
                    + Col.KdnAnrede + " Text , "
                    + Col.KdnName1 + " Text , "
                    + Col.KdnName2 + " Text , "
                    + Col.KdnName3 + " Text , "
                    + Col.KdnStrasse + " Text , "
                    + Col.KdnPLZ + " Text , "
                    + Col.KdnOrt + " Text , "
                    + Col.KdnTel1 + " Text , "
                    + Col.KdnTel2 + " Text , "
                    + Col.KdnTel3 + " Text , "
                    + Col.KdnMail + " Text , "
                    + Col.KdnAnsprechpartner + " Text , "
                    + Col.KdnBemerkungen + " Text , "
                    + Col.KdnHinweis + " Text , "
                    + Col.KdnLastUpdateMobil + " Text , "
                    + " PRIMARY KEY (KdnNr));";


    /**
     * Only builds the helper and opens nothing. If that throws, dh stays null and every later
     * open() and close() call ends in af.msgErr.
     */
    public AutoCode_KdnDS(Context context) {
        try {
            mContext = context;
            dh = new DBHelperAdr(mContext);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void open() {
        try {
            db = dh.getWritableDatabase();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void close() {
        try {
            dh.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }


    /**
     * Returns true only when a row with this key exists and cur2Item copied it; otherwise o keeps
     * its values. String.valueOf turns a null key into the text "null", which is then searched
     * for.
     */
    public boolean read(AutoCode_Kdn o, String KdnNr) {
        boolean ret = false;
        try {
            open();
            String whereClause = Col.KdnNr + " = ?";
            // The key is bound as an argument, so quotes in it need no escaping here.
            Cursor cur = db.query(Tbl, Cols, whereClause, new String[]{String.valueOf(KdnNr)}, null, null, null);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                ret = cur2Item(o, cur);
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        // Sits outside the try, so it also runs after a failed query. It closes the helper even
        // when the caller had opened it before calling read.
        close();
        return ret;
    }

    // Statics ===========================================================================
    // Statics ===========================================================================

    public static boolean delete(Context context, String KdnNr) {
        // Passes the statement to DBLib.execSQL as one finished SQL string, so the key is spliced
        // in as a quoted literal. A result of true only means nothing threw; it is also true when
        // no row matched.
        boolean ok = false;
        try {
            String sqlTxt;
            // quotes are doubled so the key stays a literal
            sqlTxt = "Delete FROM " + Tbl + " Where " + Col.KdnNr + " = '" + String.valueOf(KdnNr).replace("'", "''") + "'";
            // For the key A'1 the text ends in KdnNr = 'A''1', which SQLite reads as A'1.
            DBLib.execSQL(context, sqlTxt);
            ok = true;
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ok;
    }

    public static boolean isExist(Context context, String KdnNr) {
        // Uses its own helper and closes it before returning, so no instance or open() is needed.
        // A failure gives false, the same as a missing key.
        DBHelperAdr dh = new DBHelperAdr(context);
        boolean ret = false;
        try {
            SQLiteDatabase db;
            String sqlTxt;
            db = dh.getReadableDatabase();
            sqlTxt = "Select * FROM " + Tbl + " Where " + Col.KdnNr + " = ?";
            Cursor cur = db.rawQuery(sqlTxt, new String[]{String.valueOf(KdnNr)});
            if (cur.getCount() > 0) {
                ret = true;
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        dh.close();
        return ret;
    }

    // Insert ===========================================================================
    // Insert ===========================================================================
    public long save(AutoCode_Kdn o) {
        // replace deletes any row with the same KdnNr before inserting, so save works for new and
        // existing keys alike. It returns the new row id, -1 when SQLite rejects the row, and 0
        // after a caught exception.
        long rowid = 0;
        open();
        try {
            ContentValues v = new ContentValues();
            v.put(Col.KdnNr, o.getKdnNr());
            v.put(Col.KdnSuchbegriff, o.getKdnSuchbegriff());
            v.put(Col.KdnAnrede, o.getKdnAnrede());
            v.put(Col.KdnName1, o.getKdnName1());
            v.put(Col.KdnName2, o.getKdnName2());
            v.put(Col.KdnName3, o.getKdnName3());
            v.put(Col.KdnStrasse, o.getKdnStrasse());
            v.put(Col.KdnPLZ, o.getKdnPLZ());
            v.put(Col.KdnOrt, o.getKdnOrt());
            v.put(Col.KdnTel1, o.getKdnTel1());
            v.put(Col.KdnTel2, o.getKdnTel2());
            v.put(Col.KdnTel3, o.getKdnTel3());
            v.put(Col.KdnMail, o.getKdnMail());
            v.put(Col.KdnAnsprechpartner, o.getKdnAnsprechpartner());
            v.put(Col.KdnBemerkungen, o.getKdnBemerkungen());
            v.put(Col.KdnHinweis, o.getKdnHinweis());
            // cur2Item reads this back with DBLib.curGetDate, so both sides must use the same text
            // format.
            v.put(Col.KdnLastUpdateMobil, afDate.DateTime2DBStr(o.getKdnLastUpdateMobil()));
            rowid = db.replace(Tbl, null, v);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return rowid;
    }

    public long update(AutoCode_Kdn o) {
        // Overwrites every column except KdnNr in the row keyed by o's KdnNr. rowid receives the
        // number of changed rows from update, which is 0 when the key is absent.
        long rowid = 0;
        open();
        try {
            ContentValues v = new ContentValues();
            v.put(Col.KdnSuchbegriff, o.getKdnSuchbegriff());
            v.put(Col.KdnAnrede, o.getKdnAnrede());
            v.put(Col.KdnName1, o.getKdnName1());
            v.put(Col.KdnName2, o.getKdnName2());
            v.put(Col.KdnName3, o.getKdnName3());
            v.put(Col.KdnStrasse, o.getKdnStrasse());
            v.put(Col.KdnPLZ, o.getKdnPLZ());
            v.put(Col.KdnOrt, o.getKdnOrt());
            v.put(Col.KdnTel1, o.getKdnTel1());
            v.put(Col.KdnTel2, o.getKdnTel2());
            v.put(Col.KdnTel3, o.getKdnTel3());
            v.put(Col.KdnMail, o.getKdnMail());
            v.put(Col.KdnAnsprechpartner, o.getKdnAnsprechpartner());
            v.put(Col.KdnBemerkungen, o.getKdnBemerkungen());
            v.put(Col.KdnHinweis, o.getKdnHinweis());
            v.put(Col.KdnLastUpdateMobil, afDate.DateTime2DBStr(o.getKdnLastUpdateMobil()));
            rowid = db.update(Tbl, v, Col.KdnNr + " = ?", new String[]{String.valueOf(o.getKdnNr())});
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return rowid;
    }

    public long insert(AutoCode_Kdn o) {
        // insert returns -1 instead of throwing when the KdnNr already exists; save replaces such
        // a row instead.
        long rowid = 0;
        open();
        try {
            ContentValues v = new ContentValues();
            v.put(Col.KdnNr, o.getKdnNr());
            v.put(Col.KdnSuchbegriff, o.getKdnSuchbegriff());
            v.put(Col.KdnAnrede, o.getKdnAnrede());
            v.put(Col.KdnName1, o.getKdnName1());
            v.put(Col.KdnName2, o.getKdnName2());
            v.put(Col.KdnName3, o.getKdnName3());
            v.put(Col.KdnStrasse, o.getKdnStrasse());
            v.put(Col.KdnPLZ, o.getKdnPLZ());
            v.put(Col.KdnOrt, o.getKdnOrt());
            v.put(Col.KdnTel1, o.getKdnTel1());
            v.put(Col.KdnTel2, o.getKdnTel2());
            v.put(Col.KdnTel3, o.getKdnTel3());
            v.put(Col.KdnMail, o.getKdnMail());
            v.put(Col.KdnAnsprechpartner, o.getKdnAnsprechpartner());
            v.put(Col.KdnBemerkungen, o.getKdnBemerkungen());
            v.put(Col.KdnHinweis, o.getKdnHinweis());
            v.put(Col.KdnLastUpdateMobil, afDate.DateTime2DBStr(o.getKdnLastUpdateMobil()));
            rowid = db.insert(Tbl, null, v);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return rowid;
    }


    protected boolean cur2Item(AutoCode_Kdn o, Cursor cur) {
        // The cursor must already be on a row, and each column is looked up by its Col name. If a
        // read or setter throws, earlier fields stay set, later ones keep their old values, and
        // the result is false.
        boolean ret = false;
        try {
            o.setKdnNr(DBLib.curGetString(cur, Col.KdnNr));
            o.setKdnSuchbegriff(DBLib.curGetString(cur, Col.KdnSuchbegriff));
            o.setKdnAnrede(DBLib.curGetString(cur, Col.KdnAnrede));
            o.setKdnName1(DBLib.curGetString(cur, Col.KdnName1));
            o.setKdnName2(DBLib.curGetString(cur, Col.KdnName2));
            o.setKdnName3(DBLib.curGetString(cur, Col.KdnName3));
            o.setKdnStrasse(DBLib.curGetString(cur, Col.KdnStrasse));
            o.setKdnPLZ(DBLib.curGetString(cur, Col.KdnPLZ));
            o.setKdnOrt(DBLib.curGetString(cur, Col.KdnOrt));
            o.setKdnTel1(DBLib.curGetString(cur, Col.KdnTel1));
            o.setKdnTel2(DBLib.curGetString(cur, Col.KdnTel2));
            o.setKdnTel3(DBLib.curGetString(cur, Col.KdnTel3));
            o.setKdnMail(DBLib.curGetString(cur, Col.KdnMail));
            o.setKdnAnsprechpartner(DBLib.curGetString(cur, Col.KdnAnsprechpartner));
            o.setKdnBemerkungen(DBLib.curGetString(cur, Col.KdnBemerkungen));
            o.setKdnHinweis(DBLib.curGetString(cur, Col.KdnHinweis));
            o.setKdnLastUpdateMobil(DBLib.curGetDate(cur, Col.KdnLastUpdateMobil));
            ret = true;
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }
}
