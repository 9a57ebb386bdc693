/*
 * Maps Lohnart objects to an SQLite table of the same name, keyed by LohnartNr, through a DBHelper
 * created for each instance. Instance methods call open() to put a writable database into db, and
 * close() to close the helper again, once per call, so each read, save, update or insert stands on
 * its own. delete and isExist are static and need only a Context. Errors are reported through
 * af.msgErr and give 0 or false in place of an exception.
 */
package de.bradadex.pn_mobil_gemas.Lohnart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

// CREATE TABLE Lohnart ( LohnartNr Text  PRIMARY KEY, LohnartText Text )
public class AutoCode_LohnartDS {
    public static String Tbl = "Lohnart";
    /**
     * These are the columns fetched by query. cur2Item reads them by name, so their order here
     * does not matter.
     */
    public static String[] Cols = new String[]{
            Col.LohnartNr,
            Col.LohnartText
    };
    public static String TblCreate = "CREATE TABLE " + Tbl + " ("
            + Col.LohnartNr + " Text  PRIMARY KEY, "
            + Col.LohnartText + " Text )";
    protected Context mContext;
    protected DBHelper dh;
    /**
     * db stays null until open() runs. Using it before then throws, and the exception lands in a
     * catch.
     */
    protected SQLiteDatabase db;

    public AutoCode_LohnartDS(Context context) {
        try {
            mContext = context;
            dh = new DBHelper(mContext);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public static class Col {
        public static String LohnartNr = "LohnartNr";
        public static String LohnartText = "LohnartText";
    }

    public void open() {
        try {
            db = dh.getWritableDatabase();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Closing the helper also closes the database it handed out, so db must not be used after this
     * until open() runs again.
     */
    public void close() {
        try {
            dh.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Copies only the first matching row. LohnartNr is the primary key, so at most one row can
     * match.
     */
    public boolean read(AutoCode_Lohnart item_Retval, String LohnartNr) {
        boolean ret = false;
        try {
            open();
            Cursor c = db.query(Tbl, Cols, Col.LohnartNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(LohnartNr)), null, null, null, null);
            if (c.getCount() > 0) {
                c.moveToFirst();
                ret = cur2Item(item_Retval, c);
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return ret;
    }

    /**
     * Returns true whenever the statement runs without an exception, even if no row had that
     * number.
     */
    public static boolean delete(Context context, String LohnartNr) {
        boolean ret = false;
        try {
            String sql = "Delete FROM " + Tbl + " Where " + Col.LohnartNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(LohnartNr));
            DBLib.execSQL(context, sql);
            ret = true;
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    /**
     * Uses its own helper and a readable database. The helper is closed after the catch, so it is
     * released on error too.
     */
    public static boolean isExist(Context context, String LohnartNr) {
        DBHelper mDBHelper = new DBHelper(context);
        boolean ret = false;
        try {
            String sql = "Select * FROM " + Tbl + " Where " + Col.LohnartNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(LohnartNr));
            Cursor c = mDBHelper.getReadableDatabase().rawQuery(sql, null);
            if (c.getCount() > 0) {
                ret = true;
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        mDBHelper.close();
        return ret;
    }

    /**
     * replace inserts the row. If the primary key already exists, it deletes the old row and
     * inserts the new one. The result is the new row ID or -1. open() sits outside the try but
     * catches its own errors.
     */
    public long save(AutoCode_Lohnart item) {
        long ret = 0;
        this.open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.LohnartNr, item.getLohnartNr());
            values.put(Col.LohnartText, item.getLohnartText());
            ret = db.replace(Tbl, null, values);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        this.close();
        return ret;
    }

    /**
     * The key is used only in the WHERE clause, so this can change the text but never the number.
     * It never creates a row.
     */
    public long update(AutoCode_Lohnart item) {
        long ret = 0;
        this.open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.LohnartText, item.getLohnartText());
            ret = db.update(Tbl, values, Col.LohnartNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(item.getLohnartNr())), null);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        this.close();
        return ret;
    }

    public long insert(AutoCode_Lohnart item) {
        long ret = 0;
        this.open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.LohnartNr, item.getLohnartNr());
            values.put(Col.LohnartText, item.getLohnartText());
            ret = db.insert(Tbl, null, values);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        this.close();
        return ret;
    }

    /**
     * Returns true only when both columns were read without an exception.
     */
    protected boolean cur2Item(AutoCode_Lohnart item_Retval, Cursor cur) {
        boolean ret = false;
        try {
            item_Retval.setLohnartNr(DBLib.curGetString(cur, Col.LohnartNr));
            item_Retval.setLohnartText(DBLib.curGetString(cur, Col.LohnartText));
            ret = true;
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }
}
