/*
 * Defines the local SQLite table DokumentDatei with its column names, query column list and CREATE
 * statement, and moves rows between that table and AutoCode_DokumentDatei objects. Instance
 * methods open a writable database from the DBHelper on entry and close the helper on exit, so the
 * db field is only usable between open and close within one call. Writes build ContentValues from
 * the item's getters, turning DatumZeit into text with afDate.DateTime2DBStr. Reads go through
 * cur2Item, which turns DatumZeit back into a Date with DBLib.curGetDate. The static delete,
 * deleteByAuftragNr and isExist need no instance and manage their own connection.
 */
package de.bradadex.pn_mobil_gemas.DokumentDatei;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import static de.bradadex.pn_mobil_gemas.afLibs.af.*;

// Tabelle: DokumentDatei (Datenbank)
//
// Diese Klasse entspricht genau der DS-Tabelle!!!!
// Bitte NIE manuell anpassen. Solange die DS-Tabelle nicht verändert wird,
// gibt es da auch keine Änderungen.
//
// DS hier für Datenbankzugriff der lokalen Tabelle "DokumentDatei"

public class AutoCode_DokumentDateiDS {

    /**
     * Column names used as query terms, ContentValues keys and cursor lookups; renaming one here
     * changes both the schema in TblCreate and every access.
     */
    public static class Col {
        public static String DateiGUID = "DateiGUID";
        public static String AuftragNr = "AuftragNr";
        public static String DateiBez = "DateiBez";
        public static String DateiEndung = "DateiEndung";
        public static String DatumZeit = "DatumZeit";
        public static String DateiKByte = "DateiKByte";
        public static String Daten = "Daten";
        public static String DateiName = "DateiName";
        public static String KzImage = "KzImage";
    }

    public static String Tbl = "DokumentDatei";

    /**
     * Same order as the CREATE statement; it is passed to query so that read and
     * ReadItemsByAuftragNr fetch every column, Daten included.
     */
    public static String[] Cols = {
            AutoCode_DokumentDateiDS.Col.DateiGUID,
            AutoCode_DokumentDateiDS.Col.AuftragNr,
            AutoCode_DokumentDateiDS.Col.DateiBez,
            AutoCode_DokumentDateiDS.Col.DateiEndung,
            AutoCode_DokumentDateiDS.Col.DatumZeit,
            AutoCode_DokumentDateiDS.Col.DateiKByte,
            AutoCode_DokumentDateiDS.Col.Daten,
            AutoCode_DokumentDateiDS.Col.DateiName,
            AutoCode_DokumentDateiDS.Col.KzImage
    };

    /**
     * DateiGUID is the primary key, which lets save's replace swap out an existing row and makes
     * insert fail on a duplicate; DatumZeit is stored as text and Daten as a blob.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" +
            Col.DateiGUID + " Text  PRIMARY KEY, " +
            Col.AuftragNr + " Text , " +
            Col.DateiBez + " Text , " +
            Col.DateiEndung + " Text , " +
            Col.DatumZeit + " Text , " +
            Col.DateiKByte + " Text , " +
            Col.Daten + " BLOB , " +
            Col.DateiName + " Text , " +
            Col.KzImage + " INTEGER " +
            ")";

    protected DBHelper dh;
    protected Context mContext;
    /**
     * Set by open and only valid until the following close.
     */
    protected SQLiteDatabase db;

    public AutoCode_DokumentDateiDS(Context mContext) {
        try {
            this.mContext = mContext;
            dh = new DBHelper(mContext);
        } catch (Exception ex) {
            msgErr(this.mContext, ex);
        }
    }

    public void open() {
        try {
            this.db = dh.getWritableDatabase();
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
    }

    public void close() {
        try {
            dh.close();
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
    }

    /**
     * Selects by DateiGUID with the value quoted by DatabaseUtils.sqlEscapeString; String.valueOf
     * turns a null GUID into the text null, which then matches only a row whose key is that word.
     * Only the first matching row is mapped, and the helper is closed even when the query throws.
     */
    public boolean read(AutoCode_DokumentDatei item, String mDateiGUID) {
        boolean ret = false;
        Cursor dbCur;
        try {
            open();
            dbCur = db.query(Tbl, Cols, Col.DateiGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(mDateiGUID)), null, null, null, null);
            if (dbCur.getCount() > 0) {
                dbCur.moveToFirst();
                ret = cur2Item(item, dbCur);
            }
            dbCur.close();
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        close();
        return ret;
    }

    /**
     * Returns true whenever the DELETE statement runs without an exception, including when no row
     * had that DateiGUID.
     */
    public static boolean delete(Context context, String mDateiGUID) {
        boolean ret = false;
        try {
            DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.DateiGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(mDateiGUID)));
            ret = true;
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }

    /**
     * Removes every row for the order number in one statement; as with delete, true only means the
     * statement ran. Files on disk are not touched here.
     */
    public static boolean deleteByAuftragNr(Context context, String mAuftragNr) {
        boolean ret = false;
        try {
            DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(mAuftragNr)));
            ret = true;
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }

    /**
     * Uses its own DBHelper and a readable database, so it works without an instance; any row
     * count above zero counts as existing.
     */
    public static boolean isExist(Context context, String mDateiGUID) {
        boolean ret = false;
        DBHelper dh = new DBHelper(context);
        Cursor dbCur = null;
        try {
            dbCur = dh.getReadableDatabase().rawQuery("Select * FROM " + Tbl + " Where " + Col.DateiGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(mDateiGUID)), null);
            if (dbCur.getCount() > 0) {
                ret = true;
            }
            dbCur.close();
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        dh.close();
        return ret;
    }

    /**
     * Writes every column except Daten, which is carried over from an existing row with the same
     * DateiGUID. replace removes that row and inserts a new one, returning the new row ID or -1.
     */
    public long save(AutoCode_DokumentDatei item) {
        long ret = 0;   // 0 wenn nicht gespeichert
        ContentValues mContentValues;
        open();
        try {
            mContentValues = new ContentValues();
            mContentValues.put(Col.DateiGUID, item.getDateiGUID());
            mContentValues.put(Col.AuftragNr, item.getAuftragNr());
            mContentValues.put(Col.DateiBez, item.getDateiBez());
            mContentValues.put(Col.DateiEndung, item.getDateiEndung());
            mContentValues.put(Col.DatumZeit, afDate.DateTime2DBStr(item.getDatumZeit()));
            mContentValues.put(Col.DateiKByte, item.getDateiKByte());
            mContentValues.put(Col.DateiName, item.getDateiName());
            mContentValues.put(Col.KzImage, item.getKzImage());

            // The blob must be read before replace runs, because replace deletes the old row; when
            // no row has this GUID, Daten stays absent and the new row stores NULL.
            Cursor dbCur = db.query(Tbl, new String[]{Col.Daten}, Col.DateiGUID + " = ?", new String[]{String.valueOf(item.getDateiGUID())}, null, null, null);
            if (dbCur.moveToFirst()) mContentValues.put(Col.Daten, dbCur.getBlob(0));
            dbCur.close();

            ret = db.replace(Tbl, null, mContentValues);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        close();
        return ret;
    }

    /**
     * Rewrites every column except DateiGUID, which selects the row, and Daten, which keeps its
     * stored blob; returns the number of rows changed, which is 0 when the GUID is not stored.
     */
    public long update(AutoCode_DokumentDatei item) {
        long ret = 0;   // 0 wenn nicht gespeichert
        ContentValues mContentValues;
        open();
        try {
            mContentValues = new ContentValues();
            mContentValues.put(Col.AuftragNr, item.getAuftragNr());
            mContentValues.put(Col.DateiBez, item.getDateiBez());
            mContentValues.put(Col.DateiEndung, item.getDateiEndung());
            mContentValues.put(Col.DatumZeit, afDate.DateTime2DBStr(item.getDatumZeit()));
            mContentValues.put(Col.DateiKByte, item.getDateiKByte());
            mContentValues.put(Col.DateiName, item.getDateiName());
            mContentValues.put(Col.KzImage, item.getKzImage());

            ret = db.update(Tbl, mContentValues, Col.DateiGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(item.getDateiGUID())), null);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        close();
        return ret;
    }

    /**
     * Writes the same columns as save but without looking up Daten, so the new row's Daten is
     * NULL; returns the new row ID, or -1 when SQLite's insert fails, for example on a DateiGUID
     * that already exists.
     */
    public long insert(AutoCode_DokumentDatei item) {
        long ret = 0;   // 0 wenn nicht gespeichert
        ContentValues mContentValues;
        open();
        try {
            mContentValues = new ContentValues();
            mContentValues.put(Col.DateiGUID, item.getDateiGUID());
            mContentValues.put(Col.AuftragNr, item.getAuftragNr());
            mContentValues.put(Col.DateiBez, item.getDateiBez());
            mContentValues.put(Col.DateiEndung, item.getDateiEndung());
            mContentValues.put(Col.DatumZeit, afDate.DateTime2DBStr(item.getDatumZeit()));
            mContentValues.put(Col.DateiKByte, item.getDateiKByte());
            mContentValues.put(Col.DateiName, item.getDateiName());
            mContentValues.put(Col.KzImage, item.getKzImage());

            ret = db.insert(Tbl, null, mContentValues);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        close();
        return ret;
    }

    /**
     * Copies the cursor's current row into item by column name through the DBLib helpers, so the
     * cursor must already be positioned on a row. Returns true only if every setter ran without an
     * exception; a failure partway leaves the earlier fields already set.
     */
    protected boolean cur2Item(AutoCode_DokumentDatei item, Cursor dbCur) {
        boolean ret = false;
        try {
            item.setDateiGUID(DBLib.curGetString(dbCur, Col.DateiGUID));
            item.setAuftragNr(DBLib.curGetString(dbCur, Col.AuftragNr));
            item.setDateiBez(DBLib.curGetString(dbCur, Col.DateiBez));
            item.setDateiEndung(DBLib.curGetString(dbCur, Col.DateiEndung));
            item.setDatumZeit(DBLib.curGetDate(dbCur, Col.DatumZeit));
            item.setDateiKByte(DBLib.curGetString(dbCur, Col.DateiKByte));
            item.setDaten(DBLib.curGetBlob(dbCur, Col.Daten));
            item.setDateiName(DBLib.curGetString(dbCur, Col.DateiName));
            item.setKzImage(DBLib.curGetInt(dbCur, Col.KzImage));
            ret = true;
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        return ret;
    }
}
