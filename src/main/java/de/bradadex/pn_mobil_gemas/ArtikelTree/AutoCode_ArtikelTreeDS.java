/*
 * Maps ArtikelTree nodes to the SQLite table ArtikelTree, which stores one row per node together
 * with the ID of its parent. The methods read, save, update and insert each open a writable
 * database through DBHelperMat, run one statement and close it again. The static delete and
 * isExist work from a Context alone. The subclass ArtikelTreeDS adds a parent lookup that uses db
 * without opening it.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperMat;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

class AutoCode_ArtikelTreeDS {
    public static String Tbl = "ArtikelTree";

    public static class Col {
        public static String ID = "ID";
        public static String ParentID = "ParentID";
        public static String Text = "Text";
    }

    public static String[] Cols = {
        Col.ID,
        Col.ParentID,
        Col.Text
    };
    /**
     * ID is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, and insert supplies the node's ID
     * itself, so the keys come from the caller.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" + Col.ID + " INTEGER  PRIMARY KEY, " + Col.ParentID + " INTEGER , " + Col.Text + " Text )";

    /**
     * Set by open(); ReadItemsByParentID in the subclass relies on it being open before the call.
     */
    protected SQLiteDatabase db;
    protected DBHelperMat dh;
    protected Context mContext;

    public AutoCode_ArtikelTreeDS(Context context) {
        try {
            mContext = context;
            dh = new DBHelperMat(context);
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

    public void close() {
        try {
            dh.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Returns true only when a row with that ID exists and cur2Item succeeds; with no match the
     * item is left unchanged.
     */
    public boolean read(AutoCode_ArtikelTree item, int ID) {
        boolean result = false;

        try {
            open();

            Cursor cur = db.query(Tbl, Cols, Col.ID + " = " + ID, null, null, null, null);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                result = cur2Item(item, cur);
            }
            cur.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }

        close();
        return result;
    }

    /**
     * True once the DELETE statement ran, whether or not a row had that ID.
     */
    public static boolean delete(Context context, int ID) {
        boolean result = false;
        try {
            DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.ID + " = " + ID);
            result = true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return result;
    }

    /**
     * The ID arrives as a String and is bound to the query; the result is true when at least one
     * row matches.
     */
    public static boolean isExist(Context context, String ID) {
        DBHelperMat dbHelper = new DBHelperMat(context);
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // ID is bound as a parameter instead of being concatenated into the SQL
            Cursor cur = db.rawQuery("Select * FROM " + Tbl + " Where " + Col.ID + " = ?", new String[]{String.valueOf(ID)});
            if (cur.getCount() > 0) {
                result = true;
            }
            cur.close();
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }

        // Released after the try block whether or not the query succeeded.
        dbHelper.close();
        return result;
    }

    /**
     * The replace call writes ID, ParentID and Text, so a row with the same ID is replaced and an
     * unknown ID adds a row; it returns the row ID or -1.
     */
    public long save(AutoCode_ArtikelTree item) {
        long id = 0;
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.ID, item.getID());
            values.put(Col.ParentID, item.getParentID());
            values.put(Col.Text, item.getText());

            id = db.replace(Tbl, null, values);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return id;
    }

    /**
     * Changes ParentID and Text of the row with the item's ID and returns the number of rows
     * changed, which is 0 when none matched.
     */
    public long update(AutoCode_ArtikelTree item) {
        long id = 0;
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.ParentID, item.getParentID());
            values.put(Col.Text, item.getText());

            id = db.update(Tbl, values, Col.ID + " = " + item.getID(), null);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return id;
    }

    /**
     * Unlike the article insert, this one passes ID, so inserting an ID that is already present
     * breaks the primary key and insert returns -1 instead of replacing the row.
     */
    public long insert(AutoCode_ArtikelTree item) {
        long id = 0;
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.ID, item.getID());
            values.put(Col.ParentID, item.getParentID());
            values.put(Col.Text, item.getText());

            id = db.insert(Tbl, null, values);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return id;
    }

    /**
     * Returns true only when all three setters ran; on an exception, the fields set before it keep
     * their new values.
     */
    protected boolean cur2Item(AutoCode_ArtikelTree item, Cursor cur) {
        boolean result = false;
        try {
            item.setID(DBLib.curGetInt(cur, Col.ID));
            item.setParentID(DBLib.curGetInt(cur, Col.ParentID));
            item.setText(DBLib.curGetString(cur, Col.Text));

            result = true;
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return result;
    }
}
