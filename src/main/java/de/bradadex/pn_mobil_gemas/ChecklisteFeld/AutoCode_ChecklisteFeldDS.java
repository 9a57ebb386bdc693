/*
 * Data access for the ChecklisteFeld SQLite table: the column names, the CREATE TABLE statement
 * and the query projection, plus methods that map between table rows and AutoCode_ChecklisteFeld
 * objects. The instance methods read, save, update and insert call open() themselves and close()
 * afterwards, so each call uses its own connection through the DBHelper made in the constructor.
 * The static delete and isExist need no instance and go through DBLib or a fresh DBHelper. Errors
 * are reported through af.msgErr and end as false, 0 or -1 rather than as exceptions.
 */
package de.bradadex.pn_mobil_gemas.ChecklisteFeld;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

class AutoCode_ChecklisteFeldDS {

    public static class Col {
        public static String FeldID = "FeldID";
        public static String ChecklisteGUID = "ChecklisteGUID";
        public static String FeldName = "FeldName";
        public static String FeldBez = "FeldBez";
        public static String FeldTyp = "FeldTyp";
        public static String FeldWert = "FeldWert";
        public static String KzGesperrt = "KzGesperrt";
        public static String Reihenfolge = "Reihenfolge";
    }

    public static String Tbl = "ChecklisteFeld";


    /**
     * FeldID is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert without a FeldID gets a new ID
     * that is never reused; no other column has a NOT NULL constraint.
     */
    public static String TblCreate =
            "CREATE TABLE " + Tbl + " (" +
                    Col.FeldID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " +
                    Col.ChecklisteGUID + " Text , " +
                    Col.FeldName + " Text , " +
                    Col.FeldBez + " Text , " +
                    Col.FeldTyp + " Text , " +
                    Col.FeldWert + " Text , " +
                    Col.KzGesperrt + " INTEGER , " +
                    Col.Reihenfolge + " INTEGER " +
                    ")";

    protected Context mContext;
    protected DBHelper dh;
    protected SQLiteDatabase db;

    /**
     * This is the projection for read; listing all eight columns lets cur2Item fill every field.
     */
    public static String[] Cols = new String[]{
            Col.FeldID,
            Col.ChecklisteGUID,
            Col.FeldName,
            Col.FeldBez,
            Col.FeldTyp,
            Col.FeldWert,
            Col.KzGesperrt,
            Col.Reihenfolge
    };

    /**
     * Only creates the DBHelper; no database is open until open() is called.
     */
    public AutoCode_ChecklisteFeldDS(Context context) {
        try {
            mContext = context;
            dh = new DBHelper(mContext);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void open() {
        try {
            db = dh.getWritableDatabase();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Closes through the helper, which closes the database that open() returned. db still refers
     * to that closed database, so open() must run again before the next query.
     */
    public void close() {
        try {
            dh.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }


    public boolean read(AutoCode_ChecklisteFeld item, int pFeldID) {
        boolean ret = false;
        try {
            open();

            // pFeldID is an int, so the selection is always a plain numeric comparison such as
            // FeldID = 12. Because FeldID is the primary key, it matches at most one row.
            Cursor cursor = db.query(Tbl, Cols, Col.FeldID + " = " + pFeldID, null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                ret = cur2Item(item, cursor);
            }
            // clean up.
            cursor.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        // Runs after the try block so the database is closed whether or not the query failed.
        close();

        return ret;
    }

    static public boolean delete(Context context, int pFeldID) {

        boolean ret = false;

        try {
            // Removes at most one row, and ret becomes true even when no row had this ID.
            DBLib.execSQL(context,"Delete FROM " + Tbl + " Where " + Col.FeldID + " = " + pFeldID);

            ret = true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }

        return ret;
    }

    static public boolean isExist(Context context, String pFeldID){

            boolean ret = false;

            DBHelper dbHelper = new DBHelper(context);

            try{
                // The String argument is bound as text, and the INTEGER affinity of the column
                // converts it, so "12" matches row 12. A null ID becomes the text null and matches
                // nothing.
                Cursor cur = dbHelper.getReadableDatabase().rawQuery("Select * FROM " + Tbl + " Where " + Col.FeldID + " = ?", new String[]{String.valueOf(pFeldID)});

                if (cur.getCount() > 0){
                    ret = true;
                }
                // clean up.
                cur.close();
            }catch(Exception ex){
                af.msgErr(context, ex);
            }
            dbHelper.close();
            return ret;
    }


    /**
     * Includes FeldID, so REPLACE deletes any row with the same ID and inserts this one; an item
     * whose FeldID was never set is stored under ID 0 rather than a generated one. It returns the
     * row ID, -1 on a database error, or 0 when an exception was caught.
     */
    public long save(AutoCode_ChecklisteFeld pItem) {

        long ret;

        open();
        try {

            ContentValues values = new ContentValues();

            values.put(Col.FeldID, pItem.getFeldID());
            values.put(Col.ChecklisteGUID, pItem.getChecklisteGUID());
            values.put(Col.FeldName, pItem.getFeldName());
            values.put(Col.FeldBez, pItem.getFeldBez());
            values.put(Col.FeldTyp, pItem.getFeldTyp());
            values.put(Col.FeldWert, pItem.getFeldWert());
            values.put(Col.KzGesperrt, pItem.getKzGesperrt());
            values.put(Col.Reihenfolge, pItem.getReihenfolge());

            ret = db.replace(Tbl, null, values);

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            ret = 0;
        }

        close();

        return ret;
    }


    /**
     * Returns the number of rows changed: 1 when the FeldID exists, and 0 when it does not or an
     * exception occurred.
     */
    public long update(AutoCode_ChecklisteFeld pItem) {

        long ret;

        open();
        try {

            ContentValues values = new ContentValues();

            values.put(Col.ChecklisteGUID, pItem.getChecklisteGUID());
            values.put(Col.FeldName, pItem.getFeldName());
            values.put(Col.FeldBez, pItem.getFeldBez());
            values.put(Col.FeldTyp, pItem.getFeldTyp());
            values.put(Col.FeldWert, pItem.getFeldWert());
            values.put(Col.KzGesperrt, pItem.getKzGesperrt());
            values.put(Col.Reihenfolge, pItem.getReihenfolge());

            ret = db.update(Tbl, values, Col.FeldID + " = " + pItem.getFeldID(), null);

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            ret = 0;
        }

        close();

        return ret;
    }


    /**
     * FeldID is left out so AUTOINCREMENT assigns the next ID, which becomes the return value;
     * pItem keeps its old FeldID.
     */
    public long insert(AutoCode_ChecklisteFeld pItem) {

        long ret;

        open();
        try {

            ContentValues values = new ContentValues();

            values.put(Col.ChecklisteGUID, pItem.getChecklisteGUID());
            values.put(Col.FeldName, pItem.getFeldName());
            values.put(Col.FeldBez, pItem.getFeldBez());
            values.put(Col.FeldTyp, pItem.getFeldTyp());
            values.put(Col.FeldWert, pItem.getFeldWert());
            values.put(Col.KzGesperrt, pItem.getKzGesperrt());
            values.put(Col.Reihenfolge, pItem.getReihenfolge());

            ret = db.insert(Tbl, null, values);

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            ret = 0;
        }

        close();

        return ret;
    }


    /**
     * Reads the cursor's current row, so the caller must position the cursor first. On an
     * exception the item may be left partly filled, and false is returned.
     */
    protected boolean cur2Item(AutoCode_ChecklisteFeld pChecklisteFeld, Cursor cursor) {

        boolean ret;
        try {
            pChecklisteFeld.setFeldID(DBLib.curGetInt(cursor, Col.FeldID));
            pChecklisteFeld.setChecklisteGUID(DBLib.curGetString(cursor, Col.ChecklisteGUID));
            pChecklisteFeld.setFeldName(DBLib.curGetString(cursor, Col.FeldName));
            pChecklisteFeld.setFeldBez(DBLib.curGetString(cursor, Col.FeldBez));
            pChecklisteFeld.setFeldTyp(DBLib.curGetString(cursor, Col.FeldTyp));
            pChecklisteFeld.setFeldWert(DBLib.curGetString(cursor, Col.FeldWert));
            pChecklisteFeld.setKzGesperrt(DBLib.curGetInt(cursor, Col.KzGesperrt));
            pChecklisteFeld.setReihenfolge(DBLib.curGetInt(cursor, Col.Reihenfolge));

            ret = true;
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            ret = false;
        }
        return ret;
    }

}
