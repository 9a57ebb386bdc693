/*
 * Runs SQLite access for the ImportHis table and defines its table name, column names and CREATE
 * statement. Each of read, save, update and insert calls open() to get a writable database into
 * db, runs one statement, and then calls close(), so db is valid only during such a call. The
 * static delete and isExist do not use an instance; they work through DBLib.execSQL or their own
 * DBHelper. Datum is stored as text written by afDate.DateTime2DBStr and read back with
 * DBLib.curGetDate. Any exception goes to af.msgErr, and the method returns 0 or false.
 */
package de.bradadex.pn_mobil_gemas.ImportHis;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

class AutoCode_ImportHisDS {
    protected Context mContext;
    protected DBHelper dh;
    protected SQLiteDatabase db;

    /**
     * Table name used by every statement here and in ImportHisDS.
     */
    public static String Tbl = "ImportHis" ;


    public static class Col {
        public static String ID = "ID";
        public static String Tabelle = "Tabelle";
        public static String Key = "Key";
        public static String UserText = "UserText";
        public static String Datum = "Datum";
    }

     /**
      * Column order requested by every query; cur2Item reads values by name, so this order does
      * not affect mapping.
      */
     public static String[] Cols = { Col.ID, Col.Tabelle, Col.Key, Col.UserText, Col.Datum };






	
	/**
	 * ID is an AUTOINCREMENT primary key, and the other four columns are Text, Datum included, so
	 * sorting by Datum compares the stored strings.
	 */
	public static String TblCreate = "CREATE TABLE " + Tbl + " (" 
	+ Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " 
	+ Col.Tabelle + " Text " + ", " 
	+ Col.Key + " Text " + ", " 
	+ Col.UserText + " Text " + ", " 
	+ Col.Datum + " Text " + 
	")";




    /**
     * Only creates the helper; the database is not opened until open() runs.
     */
    public AutoCode_ImportHisDS(Context context) {
        try {
            mContext = context;
            dh = new DBHelper(mContext);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Must run before any use of db; if it fails, db keeps its earlier value and the query that
     * follows throws, which the caller catches.
     */
    public void open(){
        try {
            this.db = dh.getWritableDatabase();
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Closing the helper also closes the database that open() obtained.
     */
    public void close(){
        try {
            dh.close(); 
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }



    /**
     * Builds the filter by inserting the int directly, for example "ID = 5". Only the first row is
     * mapped. close() comes after the catch, so it runs even when the query throws.
     */
    public boolean read(AutoCode_ImportHis item, int id) {
        boolean erg = false;
        Cursor cur;
        try {
            open();
            String where = Col.ID + " = " + id;
            cur = db.query(Tbl, Cols, where, null, null, null, null);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                erg = cur2Item(item, cur);
            }
            cur.close();
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return erg;
    }


    /**
     * Example: containerNr 7 gives "Delete FROM ImportHis Where ID = 7". The method returns true
     * whenever execSQL does not throw, even if no row matched.
     */
    public static boolean delete( Context context, int containerNr) {

        boolean erg = false;
        try {
            String sql = "Delete FROM " + Tbl+  " Where " + Col.ID + " = " + containerNr;
            DBLib.execSQL(context, sql);
            erg = true;
        }catch (Exception e) {
            af.msgErr(context, e);
        }
        return erg;
    }


/**
 * Opens its own readable database because the method is static, and binds selectTxt as a
 * parameter. It returns true when at least one row has that ID.
 */
public static boolean isExist( Context context, String selectTxt) {

    boolean erg = false;
    DBHelper dhPara = new DBHelper(context);
    try {
        SQLiteDatabase dbPara = dhPara.getReadableDatabase();

        String sql = "Select * FROM " + Tbl+  " Where " + Col.ID + " = ?";
        Cursor cur = dbPara.rawQuery(sql, new String[] { selectTxt });
        if (cur.getCount() > 0) {
            erg = true;
        }
        cur.close();

    }catch (Exception e) {
        af.msgErr(context, e);
    }
    // Runs after the catch, so the helper is closed whether or not the query failed.
    dhPara.close();
    return erg;

}



    /**
     * Writes all five columns including ID. replace deletes any row with the same ID and inserts
     * this one. It returns the new row id, or -1 if SQLiteDatabase reports an error.
     */
    public long save(AutoCode_ImportHis item) {
        open();
        long erg = 0;

        try {
            ContentValues cv = new ContentValues();
            cv.put(Col.ID, item.getID());
            cv.put(Col.Tabelle, item.getTabelle());
            cv.put(Col.Key, item.getKey());
            cv.put(Col.UserText, item.getUserText());
            cv.put(Col.Datum, afDate.DateTime2DBStr(item.getDatum()));


            erg = db.replace(Tbl, null, cv);

        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();

        return erg;
    }



         /**
          * ID is only used in the WHERE clause, so it is never changed. The result is the count of
          * rows updated.
          */
         public long update(AutoCode_ImportHis item) {
              open();
              long erg = 0;

              try {
                   ContentValues cv = new ContentValues();
                   cv.put(Col.Tabelle, item.getTabelle());
                   cv.put(Col.Key, item.getKey());
                   cv.put(Col.UserText, item.getUserText());
                   cv.put(Col.Datum, afDate.DateTime2DBStr(item.getDatum()));


                   erg = db.update(Tbl, cv, Col.ID + " = " + item.getID(), null);

              }
              catch (Exception e) {
                   af.msgErr(mContext, e);
              }
              close();

              return erg;
         }

    /**
     * Leaves ID out so AUTOINCREMENT assigns it. Returns the new row id, or -1 on a database
     * error.
     */
    public long insert (AutoCode_ImportHis item) {
        open();
        long erg = 0;

        try {
            ContentValues cv = new ContentValues();
            cv.put(Col.Tabelle, item.getTabelle());
            cv.put(Col.Key, item.getKey());
            cv.put(Col.UserText, item.getUserText());
            cv.put(Col.Datum, afDate.DateTime2DBStr(item.getDatum()));


            erg = db.insert(Tbl, null, cv);

        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();

        return erg;
    }


    /**
     * Reads the cursor's current row by column name, so the caller must position the cursor first.
     * Returns true only if all five setters ran without an exception.
     */
    protected boolean cur2Item(AutoCode_ImportHis item, Cursor cur) {
        boolean erg = false;
        try {
            item.setID(DBLib.curGetInt(cur, Col.ID));
            item.setTabelle(DBLib.curGetString(cur, Col.Tabelle));
            item.setKey(DBLib.curGetString(cur, Col.Key));
            item.setUserText(DBLib.curGetString(cur, Col.UserText));
            item.setDatum(DBLib.curGetDate(cur, Col.Datum));

            erg = true;
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return erg;
    }

}
