/*
 * Persists work-time records in a SQLite table keyed by a text GUID. `Col` holds the column names,
 * `Cols` is the projection for `read` and `TblCreate` is the matching DDL. The instance methods
 * `read`, `save`, `update` and `insert` each call `open()` to fetch a writable database into `db`,
 * do their work and then call `close()`. The static `delete`, `deleteByAuftragNr` and `isExist`
 * build their own `DBHelper`, so they need no instance. Public methods report exceptions through
 * `af.msgErr` and then return false or 0 instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.Arbeitszeit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AutoCode_ArbeitszeitDS {
    /**
     * Table name used by every query, delete and the `CREATE TABLE` text below.
     */
    public static String Tbl = "Arbeitszeit";

    /**
     * The same name strings key the `ContentValues` on writes and the cursor lookups in
     * `cur2Item`, so changing one changes both the schema and the mapping.
     */
    public static class Col {

        public  static  String ArbeitszeitGUID = "ArbeitszeitGUID";
        public  static  String AuftragNr = "AuftragNr";
        public  static  String MitarbNr = "MitarbNr";
        public  static  String MitarbText = "MitarbText";
        public  static  String VonDatumZeit = "VonDatumZeit";
        public  static  String BisDatumZeit = "BisDatumZeit";
        public  static  String Pause = "Pause";
        public  static  String Stunden = "Stunden";
        public  static  String Arbeiten = "Arbeiten";
        public  static  String LohnartNr = "LohnartNr";
        public  static  String AnFirmaGesendet = "AnFirmaGesendet";
    }

    /**
     * Projection passed to `db.query` in `read`; it lists the same eleven columns as `TblCreate`.
     */
    public static String[] Cols = {
            Col. ArbeitszeitGUID
            ,Col. AuftragNr
            ,Col. MitarbNr
            ,Col. MitarbText
            ,Col. VonDatumZeit
            ,Col. BisDatumZeit
            ,Col. Pause
            ,Col. Stunden
            ,Col. Arbeiten
            ,Col. LohnartNr
            ,Col. AnFirmaGesendet

    };


    /**
     * Only the GUID is constrained, as primary key; `Stunden` is `REAL`, `AnFirmaGesendet` is
     * `INTEGER`, and the three date fields are `TEXT` because `save`, `update` and `insert` write
     * them as strings via `afDate.DateTime2DBStr`.
     */
    public static String TblCreate = "CREATE TABLE "+AutoCode_ArbeitszeitDS.Tbl
            +" ("

            +Col. ArbeitszeitGUID
            +" Text  PRIMARY KEY, "
            +Col. AuftragNr
            +" Text , "
            +Col. MitarbNr
            +" Text , "
            +Col. MitarbText
            +" Text , "
            +Col. VonDatumZeit
            +" Text , "
            +Col. BisDatumZeit
            +" Text , "
            +Col. Pause
            +" Text , "
            +Col. Stunden
            +" REAL , "
            +Col. Arbeiten
            +" Text , "
            +Col. LohnartNr
            +" Text , "
            +Col. AnFirmaGesendet
            +" INTEGER "
            +")";
    protected DBHelper dh;
    protected Context mContext;
    /**
     * Assigned by `open()` and used by the instance methods only between their own `open()` and
     * `close()` calls.
     */
    protected SQLiteDatabase db;

    // Constructor
    public AutoCode_ArbeitszeitDS(Context context) {
        try {
            mContext=context;
            // If this throws, the error is shown and `dh` stays null.
            dh = new DBHelper(mContext);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public void open() {
        try {
            // Even `read` asks for the writable database, so reads and writes share one open path.
            db = dh.getWritableDatabase();
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public void close() {
        try {
            // Closing the helper also closes the database held in `db`; the field itself is not
            // cleared.
            dh.close();
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    // read
    public boolean read(AutoCode_Arbeitszeit item, String ArbeitszeitGUID) {
        boolean blnret=false;
        try {
            open();
            // The GUID is bound as a parameter; `String.valueOf` turns a null GUID into the text
            // "null", which then matches no normal row.
            Cursor cur = db.query(AutoCode_ArbeitszeitDS.Tbl, AutoCode_ArbeitszeitDS.Cols,
                    AutoCode_ArbeitszeitDS.Col.ArbeitszeitGUID + " = ?", new String[]{String.valueOf(ArbeitszeitGUID)}, null, null, null);
            // The GUID is the primary key, so at most one row can come back; with no row, `blnret`
            // stays false and `item` is left untouched.
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                blnret = cur2Item(item, cur);
            }
            cur.close();
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        // `close()` sits after the catch so it also runs when the query fails.
        close();
        return blnret;
    }

    // delete
    static public boolean delete(Context mContext, String ArbeitszeitGUID) {
        boolean blnret = false;
        try {
            // Succeeds even when no row matched, so true means "no error", not "a row was
            // removed".
            deleteWhere(mContext, AutoCode_ArbeitszeitDS.Col.ArbeitszeitGUID, ArbeitszeitGUID);
            blnret = true;
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return blnret;
    }

    static public boolean deleteByAuftragNr(Context mContext, String AuftragNr) {
        boolean blnret = false;
        try {
            // Removes every record carrying this `AuftragNr`, however many there are.
            deleteWhere(mContext, AutoCode_ArbeitszeitDS.Col.AuftragNr, AuftragNr);
            blnret = true;
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return blnret;
    }

    /**
     * No catch here: the `finally` closes the private helper, and the exception then reaches
     * `delete` or `deleteByAuftragNr`, which report it and return false.
     */
    private static void deleteWhere(Context mContext, String column, String value) {
        DBHelper dh1 = new DBHelper(mContext);
        try {
            SQLiteDatabase db1 = dh1.getWritableDatabase();
            db1.delete(AutoCode_ArbeitszeitDS.Tbl, column + " = ?", new String[]{String.valueOf(value)});
        } finally {
            dh1.close();
        }
    }

    // isExist
    static public boolean isExist(Context mContext, String ArbeitszeitGUID) {
        boolean blnExist = false;
        DBHelper dh1;

        dh1 = new DBHelper(mContext);
        try {
            // A read-only check, so the readable database is enough; only the row count is used.
            SQLiteDatabase db1 = dh1.getReadableDatabase();
            Cursor cur = db1.rawQuery("Select * FROM " + AutoCode_ArbeitszeitDS.Tbl + " Where " + AutoCode_ArbeitszeitDS.Col.ArbeitszeitGUID + " = ?", new String[]{String.valueOf(ArbeitszeitGUID)});
            if (cur.getCount() > 0) blnExist = true;
            cur.close();
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        // Runs after the catch, so the helper is closed on success and after a reported error.
        dh1.close();
        return blnExist;

    }

    // Save
    public long save(AutoCode_Arbeitszeit item) {
        long intRet = 0;
        // `open()` is outside the try but catches its own errors; if it fails, the following `db`
        // call throws and is caught below.
        open();
        try {
            ContentValues vals = new ContentValues();
            vals.put(AutoCode_ArbeitszeitDS.Col.ArbeitszeitGUID, item.getArbeitszeitGUID());
            vals.put(AutoCode_ArbeitszeitDS.Col.AuftragNr, item.getAuftragNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.MitarbNr, item.getMitarbNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.MitarbText, item.getMitarbText());
            vals.put(AutoCode_ArbeitszeitDS.Col.VonDatumZeit, afDate.DateTime2DBStr(item.getVonDatumZeit()));
            vals.put(AutoCode_ArbeitszeitDS.Col.BisDatumZeit, afDate.DateTime2DBStr(item.getBisDatumZeit()));
            // `Pause` goes through the same date-time conversion as the from and to times, and
            // `cur2Item` reads it back with `curGetDate`.
            vals.put(AutoCode_ArbeitszeitDS.Col.Pause, afDate.DateTime2DBStr(item.getPause()));
            vals.put(AutoCode_ArbeitszeitDS.Col.Stunden, item.getStunden());
            vals.put(AutoCode_ArbeitszeitDS.Col.Arbeiten, item.getArbeiten());
            vals.put(AutoCode_ArbeitszeitDS.Col.LohnartNr, item.getLohnartNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.AnFirmaGesendet, item.getAnFirmaGesendet());
            // `replace` inserts a new row or, on a primary-key conflict with an existing GUID,
            // replaces that row; it returns the new row id or -1 on a database error, while 0
            // means the exception path was taken.
            intRet = db.replace(AutoCode_ArbeitszeitDS.Tbl, null, vals);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        close();
        return intRet;
    }

    // Update
    public long update(AutoCode_Arbeitszeit item) {
        long intRet = 0;
        open();
        try {
            // The GUID is left out of the values because it selects the row in the `WHERE` clause
            // and must not change.
            ContentValues vals = new ContentValues();
            vals.put(AutoCode_ArbeitszeitDS.Col.AuftragNr, item.getAuftragNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.MitarbNr, item.getMitarbNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.MitarbText, item.getMitarbText());
            vals.put(AutoCode_ArbeitszeitDS.Col.VonDatumZeit, afDate.DateTime2DBStr(item.getVonDatumZeit()));
            vals.put(AutoCode_ArbeitszeitDS.Col.BisDatumZeit, afDate.DateTime2DBStr(item.getBisDatumZeit()));
            vals.put(AutoCode_ArbeitszeitDS.Col.Pause, afDate.DateTime2DBStr(item.getPause()));
            vals.put(AutoCode_ArbeitszeitDS.Col.Stunden, item.getStunden());
            vals.put(AutoCode_ArbeitszeitDS.Col.Arbeiten, item.getArbeiten());
            vals.put(AutoCode_ArbeitszeitDS.Col.LohnartNr, item.getLohnartNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.AnFirmaGesendet, item.getAnFirmaGesendet());

            // Returns the number of rows changed; an unknown GUID gives 0 and no row is inserted,
            // unlike `save`.
            intRet = db.update(AutoCode_ArbeitszeitDS.Tbl, vals,AutoCode_ArbeitszeitDS.Col.ArbeitszeitGUID + " = ?", new String[]{String.valueOf(item.getArbeitszeitGUID())});
       } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        close();
        return intRet;
    }

    // Insert
    public long insert(AutoCode_Arbeitszeit item) {
        long intRet = 0;
        open();
        try {
            ContentValues vals = new ContentValues();
            vals.put(AutoCode_ArbeitszeitDS.Col.ArbeitszeitGUID, item.getArbeitszeitGUID());
            vals.put(AutoCode_ArbeitszeitDS.Col.AuftragNr, item.getAuftragNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.MitarbNr, item.getMitarbNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.MitarbText, item.getMitarbText());
            vals.put(AutoCode_ArbeitszeitDS.Col.VonDatumZeit, afDate.DateTime2DBStr(item.getVonDatumZeit()));
            vals.put(AutoCode_ArbeitszeitDS.Col.BisDatumZeit, afDate.DateTime2DBStr(item.getBisDatumZeit()));
            vals.put(AutoCode_ArbeitszeitDS.Col.Pause, afDate.DateTime2DBStr(item.getPause()));
            vals.put(AutoCode_ArbeitszeitDS.Col.Stunden, item.getStunden());
            vals.put(AutoCode_ArbeitszeitDS.Col.Arbeiten, item.getArbeiten());
            vals.put(AutoCode_ArbeitszeitDS.Col.LohnartNr, item.getLohnartNr());
            vals.put(AutoCode_ArbeitszeitDS.Col.AnFirmaGesendet, item.getAnFirmaGesendet());
            // Android's `insert` returns -1 instead of throwing when the GUID already exists, so a
            // duplicate shows up as -1 rather than through `af.msgErr`.
            intRet = db.insert(AutoCode_ArbeitszeitDS.Tbl, null, vals);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        close();
        return intRet;
    }

    // cur2Item
    protected boolean cur2Item(AutoCode_Arbeitszeit item, Cursor cur) {
        // The cursor must already sit on a row, as `read` ensures with `moveToFirst`; values are
        // fetched by column name through `DBLib`, not by position.
        boolean blnret = false;
        try {
            item.setArbeitszeitGUID(DBLib.curGetString(cur, AutoCode_ArbeitszeitDS.Col.ArbeitszeitGUID));
            item.setAuftragNr(DBLib.curGetString(cur, AutoCode_ArbeitszeitDS.Col.AuftragNr));
            item.setMitarbNr(DBLib.curGetString(cur, AutoCode_ArbeitszeitDS.Col.MitarbNr));
            item.setMitarbText(DBLib.curGetString(cur, AutoCode_ArbeitszeitDS.Col.MitarbText));
            item.setVonDatumZeit(DBLib.curGetDate(cur, AutoCode_ArbeitszeitDS.Col.VonDatumZeit));
            item.setBisDatumZeit(DBLib.curGetDate(cur, AutoCode_ArbeitszeitDS.Col.BisDatumZeit));
            item.setPause(DBLib.curGetDate(cur, AutoCode_ArbeitszeitDS.Col.Pause));
            item.setStunden(DBLib.curGetDouble(cur, AutoCode_ArbeitszeitDS.Col.Stunden));
            item.setArbeiten(DBLib.curGetString(cur, AutoCode_ArbeitszeitDS.Col.Arbeiten));
            item.setLohnartNr(DBLib.curGetString(cur, AutoCode_ArbeitszeitDS.Col.LohnartNr));
            // The `INTEGER` column is read back as a boolean; on an exception earlier setters have
            // already changed `item` and false is returned.
            item.setAnFirmaGesendet(DBLib.curGetBoolean(cur, AutoCode_ArbeitszeitDS.Col.AnFirmaGesendet));
            blnret = true;
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return blnret;
    }

}
