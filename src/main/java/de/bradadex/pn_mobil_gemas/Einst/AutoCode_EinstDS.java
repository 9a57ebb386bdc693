/*
 * Maps the Einst SQLite table, keyed by the Name text column, to AutoCode_Einst objects. The
 * constructor creates a DBHelper. Each instance method calls open() to get a writable database,
 * runs one statement, then calls close() before returning, so no database stays open between
 * calls. The static delete goes through DBLib.execSQL with an escaped literal, and isExist opens
 * its own readable database. Exceptions are reported via af.msgErr and the methods fall back to 0
 * or false.
 */
package de.bradadex.pn_mobil_gemas.Einst;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_EinstDS {

    public static String Tbl = "Einst";

    /**
     * Name is the primary key, so at most one row exists per Name; insert fails on a duplicate,
     * while save overwrites it.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl
            + " ("
            + Col.Name + " Text  PRIMARY KEY, "
            + Col.Wert + " Text , "
            + Col.DateiType + " Text "
            + ")";




    public static class Col {
        public static String Name = "Name";
        public static String Wert = "Wert";
        public static String DateiType = "DateiType";

            }

    public static String[] Cols = new String[] {
            Col.Name,
            Col.Wert,
            Col.DateiType,
            };




    // Data Members
    // ------------------------------------------------------------------------
    protected Context mContext;
    protected DBHelper dh;
    /**
     * Assigned only by open(), so every method using it must call open() first; if
     * getWritableDatabase throws, the later query fails and lands in that method's catch.
     */
    protected SQLiteDatabase db;

    public AutoCode_EinstDS(Context pContext) {

        try {

            mContext = pContext;
            dh = new DBHelper(mContext);

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
    }


    public void open() {
        try {
            db = dh.getWritableDatabase();

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
    }

    public void close() {
        try {
            dh.close();
        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
    }


    // ------------------------------------------------------------------------------------------
    public boolean read(AutoCode_Einst pItem, String pCode) {
        boolean ok = false;
        open();

        try {
            Cursor cur = db.query(
                    Tbl // table
                    , Cols// columns
                    , Col.Name + " = ?" // selections
                    , new String[] { String.valueOf(pCode) } // selections args
                    , null // group by
                    , null // having
                    , null  // Order BY
                    );

            // Because Name is the primary key, the count is 0 or 1, and only the first row is
            // copied.
            int countRows = cur.getCount();

            if (countRows > 0) {

                cur.moveToFirst();
                ok = cur2Item(pItem, cur);
            }
            cur.close();

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }

        // Runs after the catch, so the helper is closed even when the query threw.
        close();
        return ok;

    }

    // Static CRUD operations
    // ------------------------------------------------------------------------
    public static boolean delete(Context pContext, String pCode) {
        boolean ok = false;
        try {
            // sqlEscapeString wraps the key in single quotes and doubles inner quotes, e.g. a'b
            // becomes 'a''b', so the key cannot break the statement.
            DBLib.execSQL( pContext, "Delete FROM " + Tbl + " Where " + Col.Name + " = "
                    + DatabaseUtils.sqlEscapeString(String.valueOf(pCode)));
            // True whenever execSQL did not throw, even if no row had that Name.
            ok = true;
        } catch (Exception ex) {
            af.msgErr( pContext, ex);
        }
        return ok;
    }

    public static boolean isExist(Context pContext, String pCode){
        boolean ok = false;

        // Created outside the try so dbh.close() below runs even if the query fails.
        DBHelper dbh = new DBHelper( pContext);

        try {
            SQLiteDatabase db = dbh.getReadableDatabase();
            Cursor c = db.rawQuery("Select * FROM " + Tbl + " Where " + Col.Name + " = ?",
                    new String[] { String.valueOf(pCode) });
            if (c.getCount() > 0) ok = true;  // exist
            c.close();

        } catch (Exception ex) {
            af.msgErr( pContext, ex);
        }

        dbh.close();
        return ok;
    }


    // Non static CRUD operations
    // ------------------------------------------------------------------------
    // Ret: Row-ID, -1 oder 0 bei Fehler
    public long save(AutoCode_Einst pItem) {

        long newID = 0;

        open();
        try {
            ContentValues iv = new ContentValues();
            iv.put( Col.Name, pItem.getName());
            iv.put( Col.Wert, pItem.getWert());
            iv.put( Col.DateiType, pItem.getDateiType());

            // replace performs INSERT OR REPLACE: a row with the same Name is removed and written
            // anew, so all three columns take the item's values.
            newID = db.replace(Tbl, null, iv);

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }

        close();
        return newID;
    }

    // Ret: Anzahl geaenderter Zeilen, 0 bei Fehler
    public long update(AutoCode_Einst pItem) {

        long newID = 0;

        open();
        try {
            ContentValues iv = new ContentValues();
            // Name is left out of the values because it only selects the row in the where clause;
            // if no row has that Name the result is 0, the same as on an exception.
            iv.put( Col.Wert, pItem.getWert());
            iv.put( Col.DateiType, pItem.getDateiType());

            newID = db.update(Tbl
                , iv // values
                , Col.Name + " = ?" //  Key
                , new String[] { String.valueOf(pItem.getName()) } // args
            );


        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
        close();
        return newID;
    }


    public long insert(AutoCode_Einst pItem) {
        long newID = 0;

        open();
        try {
            ContentValues iv = new ContentValues();
            iv.put( Col.Name, pItem.getName());
            iv.put( Col.Wert, pItem.getWert());
            iv.put( Col.DateiType, pItem.getDateiType());

            // Unlike save, a duplicate Name violates the primary key and SQLiteDatabase.insert
            // returns -1; 0 means an exception was thrown here.
            newID = db.insert(Tbl, null, iv);

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
        close();
        return newID;
    }

    // ------------------------------------------------------------------------
    protected boolean cur2Item(AutoCode_Einst pItem, Cursor pCur)  {
        boolean ok = false;

        try {

            pItem.setName(DBLib.curGetString( pCur, Col.Name));
            pItem.setWert(DBLib.curGetString( pCur, Col.Wert));
            pItem.setDateiType(DBLib.curGetString( pCur, Col.DateiType));

            ok = true;

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }

        return ok;
    }

}
