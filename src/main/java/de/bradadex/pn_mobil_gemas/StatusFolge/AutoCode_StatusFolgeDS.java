/*
 * SQLite access for the StatusFolge table: column names, the CREATE TABLE statement, and create,
 * read, update and delete operations on AutoCode_StatusFolge objects. The instance methods share
 * dh and db: each calls open() to get a writable database, runs one statement and calls close(),
 * so no connection stays open between calls. The static delete and isExist need no instance;
 * delete goes through DBLib.execSQL and isExist opens its own DBHelper for reading. Exceptions are
 * caught and passed to af.msgErr, and the method then returns its initial 0 or false.
 */
package de.bradadex.pn_mobil_gemas.StatusFolge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_StatusFolgeDS {
    public static class Col {
        public static String ID = "ID";
        public static String Status = "Status";
        public static String FolgeStatus = "FolgeStatus";
    }

    public static String Tbl = "StatusFolge";
    /**
     * The projection used by read; cur2Item picks each value by passing its column name.
     */
    public static String[] Cols = {Col.ID, Col.Status, Col.FolgeStatus};
    /**
     * ID is an AUTOINCREMENT primary key, so insert, which leaves ID out, gets a fresh key. Status
     * and FolgeStatus have no constraints, so the same pair can be stored more than once.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" +
        Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " +
        Col.Status  + " Text , " +
        Col.FolgeStatus  + " Text " +
        ")";

    protected DBHelper dh = null;
    /**
     * Assigned by open() and used by the queries that follow it.
     */
    protected SQLiteDatabase db;
    protected Context mContext = null;

    
    public AutoCode_StatusFolgeDS(Context context) {
        try {
            mContext = context;
            dh =new DBHelper(context);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * If getWritableDatabase throws, db keeps its earlier value (null at first), and the next
     * query fails inside the caller's try block.
     */
    public void open() {
        try {
           db = dh.getWritableDatabase();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Closes the helper's database; db still refers to it afterwards, so every query needs a fresh
     * open() first.
     */
    public void close() {
        try {
            dh.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * pID is concatenated into the selection. Because ID is the primary key, at most one row
     * matches, and pItem is filled from it. close() runs after the catch block, so it also runs
     * when the query throws.
     */
    public boolean read(AutoCode_StatusFolge pItem, int pID) {
        boolean ret = false;
        try {
            open();
            Cursor cur = db.query(Tbl, Cols, "" +Col.ID +" = " + pID, null, null, null, null);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                ret = cur2Item( pItem, cur);
            }
            cur.close();
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return ret;
    }

    public static boolean delete(Context context, int pID) {
        boolean ret = false;
        try {
            // Returns true as soon as execSQL returns, even when no row had this ID.
            String sql = "Delete FROM " + Tbl + " Where " +Col.ID + " = " + pID;
            DBLib.execSQL(context, sql );
            ret = true;
        }
        catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return ret;
    }


    /**
     * With pID "5" the query is "Select * FROM StatusFolge Where ID = ?" with the argument "5";
     * the result is true when the cursor holds at least one row.
     */
    public static boolean isExist(Context context, String pID) {
        boolean ret = false;
        DBHelper dh = new DBHelper(context);
        try {
            SQLiteDatabase db = dh.getReadableDatabase();
            Cursor cur = db.rawQuery("Select * FROM " + Tbl + " Where " +Col.ID + " = ?",
                    new String[]{String.valueOf(pID)});
            if (cur.getCount() > 0) {
                ret = true;
            }
            cur.close();
        }
        catch (Exception ex) {
            af.msgErr(context, ex);
        }
        dh.close();
        return ret;
    }

    /**
     * replace inserts the row, or overwrites the row that has the same ID. An item whose ID was
     * never set carries 0 and is stored under ID 0. Returns the row id, or -1 if SQLite reports a
     * failure.
     */
    public long save(AutoCode_StatusFolge pItem) {
        long id = 0;
        open();
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put(Col.ID,pItem.getID());
            initialValues.put(Col.Status,pItem.getStatus());
            initialValues.put(Col.FolgeStatus,pItem.getFolgeStatus());
            id = db.replace(Tbl, null, initialValues);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return id;
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the item's ID.
     */
    public  long update(AutoCode_StatusFolge pItem) {
        long rc = 0;
        open();
        try {
            ContentValues vals = new ContentValues();
            vals.put(Col.Status, pItem.getStatus());
            vals.put(Col.FolgeStatus, pItem.getFolgeStatus());
            rc = db.update(Tbl, vals, " " +Col.ID + " = " +pItem.getID(), null);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return rc;
    }

    /**
     * Returns the new row id, or -1 if SQLite reports a failure.
     */
    public long insert(AutoCode_StatusFolge pItem) {
        long rc = 0;
        open();
        try {
            ContentValues vals = new ContentValues();
            vals.put(Col.Status, pItem.getStatus());
            vals.put(Col.FolgeStatus, pItem.getFolgeStatus());
            rc = db.insert(Tbl, null, vals);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return rc;
    }

    /**
     * The cursor must already be positioned on a row. Returns true only after all three setters
     * have run.
     */
    protected boolean cur2Item(AutoCode_StatusFolge pItem, Cursor cur) {
        boolean ret = false;
        try {
            pItem.setID(DBLib.curGetInt(cur, Col.ID));
            pItem.setStatus(DBLib.curGetString(cur, Col.Status));
            pItem.setFolgeStatus(DBLib.curGetString(cur, Col.FolgeStatus));
            ret = true;
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return ret;
    }
}
