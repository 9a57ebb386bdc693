/*
 * Maps the Status table to AutoCode_Status objects: Col and Cols name the columns, TblCreate is
 * the matching CREATE TABLE with Status as the text primary key, and the instance methods copy
 * fields between objects and rows. Each instance method calls open() to get a writable database
 * from its own DBHelper and calls close() at the end, so no database stays open between calls. The
 * static delete and isExist take a Context and manage their own connection. Caught exceptions go
 * to af.msgErr, and the method returns 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Status;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_StatusDS {

    public static class Col {
        public static String Status = "Status";
        public static String Beschreibung = "Beschreibung";
        public static String KzAuthFirma = "KzAuthFirma";
        public static String KzAuthMitarbeiter = "KzAuthMitarbeiter";
        public static String IconIsFile = "IconIsFile";
        public static String IconName = "IconName";
        public static String IconFileBase64 = "IconFileBase64";
        public static String MasterStatus = "MasterStatus";
    }

    public static String Tbl = "Status";
    /**
     * Column list for every query on this table; cur2Item passes column names, not indexes, to
     * DBLib.
     */
    public static String[] Cols = {
            Col.Status, Col.Beschreibung, Col.KzAuthFirma, Col.KzAuthMitarbeiter, Col.IconIsFile, Col.IconName, Col.IconFileBase64, Col.MasterStatus};



    public static String TblCreate=
            "CREATE TABLE " + Tbl + " (" +
                    Col.Status + " Text  PRIMARY KEY, "+
                    Col.Beschreibung + " Text , "+
                    Col.KzAuthFirma + " INTEGER , "+
                    Col.KzAuthMitarbeiter + " INTEGER , "+
                    Col.IconIsFile + " INTEGER , "+
                    Col.IconName + " Text , "+
                    Col.IconFileBase64 + " BLOB , "+
                    Col.MasterStatus + " Text )";
    /**
     * Set by open() and valid only until the next close(); read, save, update and insert depend on
     * that pairing.
     */
    protected SQLiteDatabase db;
    protected Context mContext;
    protected DBHelper dh;
    public AutoCode_StatusDS(Context aContext){
        try {
            mContext = aContext;
            dh = new DBHelper(aContext);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public void open(){
        try {
            db = dh.getWritableDatabase();
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public void close(){
        try {
            dh.close();
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    /**
     * Queries by the primary key, so at most one row comes back and only the first is mapped. The
     * close() after the try block runs even when the query throws, so the connection is released
     * on failure too.
     */
    public boolean read(AutoCode_Status a, String aID) {
        boolean mRet = false;
        try {
            this.open();
            Cursor cur = db.query(Tbl, Cols,
                    Col.Status + " = ?", new String[]{String.valueOf(aID)}, null, null, null);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                mRet = cur2Item(a,cur);
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        this.close();
        return mRet;
    }

    /**
     * Builds the WHERE clause by concatenation, doubling each single quote so the value stays
     * inside the literal: an ID of O'Neil becomes 'O''Neil'. A null ID becomes the text "null"
     * through String.valueOf. The result only tells that execSQL did not throw; it does not report
     * how many rows were removed.
     */
    public static boolean delete(Context aContext, String aID) {
        boolean mRet = false;
        try {
            DBLib.execSQL(aContext, "Delete FROM " + Tbl + " Where " +
                    Col.Status + " = '" + String.valueOf(aID).replace("'", "''") + "'");
            mRet = true;
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    /**
     * Uses a readable database from a DBHelper of its own and closes that helper after the try
     * block, so the call needs no instance.
     */
    public static boolean isExist(Context aContext, String aID) {
        boolean mRet = false;
        DBHelper dh = new DBHelper(aContext);
        try {
            Cursor cur;
            cur = dh.getReadableDatabase().rawQuery("Select * FROM " +
                    Tbl + " Where " +
                    Col.Status + " = ?", new String[]{String.valueOf(aID)});
            if (cur.getCount() > 0) {
                mRet = true;
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        dh.close();
        return mRet;
    }

    /**
     * Unlike update and insert, this write also stores IconFileBase64. It returns the row ID from
     * replace, -1 when SQLite rejects the row, or 0 after a caught exception.
     */
    public long save(AutoCode_Status a) {
        long mRet = 0;
        this.open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.Status, a.getStatus());
            values.put(Col.Beschreibung, a.getBeschreibung());
            values.put(Col.KzAuthFirma, a.getKzAuthFirma());
            values.put(Col.KzAuthMitarbeiter, a.getKzAuthMitarbeiter());
            values.put(Col.IconIsFile, a.getIconIsFile());
            values.put(Col.IconName, a.getIconName());
            // read() sets the icon as a byte[], the status download as its Base64 String
            if (a.getIconFileBase64() instanceof byte[]) values.put(Col.IconFileBase64, (byte[]) a.getIconFileBase64());
            else values.put(Col.IconFileBase64, (String) a.getIconFileBase64());
            values.put(Col.MasterStatus, a.getMasterStatus());

            // replace inserts the row or overwrites the one with the same Status
            mRet = db.replace (Tbl, null, values);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        this.close();
        return mRet;
    }


    /**
     * Changes the row whose Status matches and leaves Status and IconFileBase64 as they are. It
     * returns the number of changed rows, so 0 means no row had that Status or an exception was
     * caught.
     */
    public long update(AutoCode_Status a) {
        long mRet = 0;
        this.open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.Beschreibung, a.getBeschreibung());
            values.put(Col.KzAuthFirma, a.getKzAuthFirma());
            values.put(Col.KzAuthMitarbeiter, a.getKzAuthMitarbeiter());
            values.put(Col.IconIsFile, a.getIconIsFile());
            values.put(Col.IconName, a.getIconName());
            values.put(Col.MasterStatus, a.getMasterStatus());
            mRet = db.update(Tbl, values, Col.Status + " = ?", new String[]{String.valueOf(a.getStatus())});
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        this.close();
        return mRet;
    }

    /**
     * Writes every column except IconFileBase64, which stays NULL in the new row.
     * SQLiteDatabase.insert returns -1 instead of throwing when the Status already exists, because
     * Status is the primary key.
     */
    public long insert(AutoCode_Status a) {
        long mRet = 0;
        this.open();
        try {
            //try insert
            ContentValues values = new ContentValues();
            values.put(Col.Status, a.getStatus());
            values.put(Col.Beschreibung, a.getBeschreibung());
            values.put(Col.KzAuthFirma, a.getKzAuthFirma());
            values.put(Col.KzAuthMitarbeiter, a.getKzAuthMitarbeiter());
            values.put(Col.IconIsFile, a.getIconIsFile());
            values.put(Col.IconName, a.getIconName());
            values.put(Col.MasterStatus, a.getMasterStatus());

            mRet = db.insert(Tbl, null, values);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        this.close();
        return mRet;
    }

    /**
     * Copies the cursor's current row into a, so the caller must first move the cursor onto a row.
     * IconFileBase64 is filled from curGetBlob.
     */
    protected boolean cur2Item(AutoCode_Status a, Cursor cur) {
        boolean mRet = false;
        try {
            a.setStatus(DBLib.curGetString(cur, Col.Status));
            a.setBeschreibung(DBLib.curGetString(cur, Col.Beschreibung));
            a.setKzAuthFirma(DBLib.curGetInt(cur, Col.KzAuthFirma));
            a.setKzAuthMitarbeiter(DBLib.curGetInt(cur, Col.KzAuthMitarbeiter));
            a.setIconIsFile(DBLib.curGetInt(cur, Col.IconIsFile));
            a.setIconName(DBLib.curGetString(cur, Col.IconName));
            a.setIconFileBase64(DBLib.curGetBlob(cur, Col.IconFileBase64));
            a.setMasterStatus(DBLib.curGetString(cur, Col.MasterStatus));
            mRet = true;
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        return mRet;
    }
}
