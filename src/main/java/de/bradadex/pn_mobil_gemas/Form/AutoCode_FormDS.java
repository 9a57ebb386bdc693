/*
 * Maps the Form bean onto the SQLite table Form: it names the table and its columns, holds the
 * CREATE TABLE statement, and turns beans into ContentValues and cursor rows back into beans.
 * Instance methods share one DBHelper and the db field; read, save, update and insert each call
 * open() first and close() at the end, so each call uses its own connection. The static delete,
 * deleteByAuftragNr and isExist need only a Context and work through DBLib or a temporary
 * DBHelper. Values placed in WHERE clauses are written inline as quoted literals with their single
 * quotes doubled.
 */
package de.bradadex.pn_mobil_gemas.Form;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

class AutoCode_FormDS {

    public static String Tbl = "Form";
    /**
     * These names serve as TblCreate columns, ContentValues keys and cursor lookups alike, so
     * renaming one changes all three together.
     */
    public static class Col {

        public static String FormGUID = "FormGUID";
        public static String AuftragNr = "AuftragNr";
        public static String MitarbNr = "MitarbNr";
        public static String MitarbText = "MitarbText";
        public static String Datum = "Datum";
        public static String FormName = "FormName";
        public static String Beschreibung = "Beschreibung";
        public static String Vorlage = "Vorlage";
        public static String VorlagenGUID = "VorlagenGUID";
        public static String Fixiert = "Fixiert";

    }

    /**
     * Projection used by every query; cur2Item looks each value up by column name, so every column
     * it reads has to be listed here.
     */
    public static String[] Cols = {
            Col.FormGUID,
            Col.AuftragNr,
            Col.MitarbNr,
            Col.MitarbText,
            Col.Datum,
            Col.FormName,
            Col.Beschreibung,
            Col.Vorlage,
            Col.VorlagenGUID,
            Col.Fixiert

    };

    /**
     * Datum is stored as TEXT, so ordering by it follows the stored string; FormGUID being the
     * primary key is what lets save() replace an existing row.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" +
            Col.FormGUID + " Text  PRIMARY KEY, " +
            Col.AuftragNr + " Text , " +
            Col.MitarbNr + " Text , " +
            Col.MitarbText + " Text , " +
            Col.Datum + " Text , " +
            Col.FormName + " Text , " +
            Col.Beschreibung + " Text , " +
            Col.Vorlage + " INTEGER , " +
            Col.VorlagenGUID + " Text , " +
            Col.Fixiert + " INTEGER " +
            ")";



    /**
     * db is set only by open(), so any method that uses it, FormDS.readItems included, needs
     * open() to have run on this instance first.
     */
    protected DBHelper dh;
    protected SQLiteDatabase db;
    protected Context mContext;

    public AutoCode_FormDS(Context context) {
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

    public void close() {
        try {
            dh.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }



    public boolean read(AutoCode_Form item, String Id) {
        boolean res = false;
        try {
            open();
            // single quotes are doubled so the value stays inside the SQL literal
            Cursor c = db.query(Tbl, Cols, Col.FormGUID + " = '" + String.valueOf(Id).replace("'", "''") + "'", null, null, null, null);
            // Only the first row is used; because FormGUID is the primary key, at most one row can
            // match.
            if (c.getCount() > 0) {
                c.moveToFirst();
                res = cur2Item(item, c);
            }
            c.close();
        }  catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
        // Runs after the catch as well, so the helper is closed even when the query throws.
        close();
        return res;
    }

    public static boolean delete(Context context, String Id) {
        boolean res = false;
        String sql;
        try {
            // For the ID O'Brien the clause becomes FormGUID = 'O''Brien'; res becomes true as
            // soon as execSQL returns, whatever number of rows was deleted.
            sql = "Delete FROM " + Tbl + " Where " + Col.FormGUID + " = '" + String.valueOf(Id).replace("'", "''") + "'";
            DBLib.execSQL(context, sql);
            res = true;
        }  catch(Exception ex) {
            af.msgErr(context, ex);
        }
        return res;
    }

    public static boolean deleteByAuftragNr(Context context, String AuftragId) {
        boolean res = false;
        String sql;
        try {
            // Removes every form of one AuftragNr in a single statement, quoted the same way as
            // delete.
            sql = "Delete FROM " + Tbl + " Where " + Col.AuftragNr + " = '" + String.valueOf(AuftragId).replace("'", "''") + "'";
            DBLib.execSQL(context, sql);
            res = true;
        }  catch(Exception ex) {
            af.msgErr(context, ex);
        }
        return res;
    }

    public static boolean isExist(Context context, String Id) {
        boolean res = false;
        // Uses its own helper and a readable database rather than the instance fields, so the
        // check can run without creating a FormDS.
        DBHelper dbh = new DBHelper(context);
        String sql;
        try {
            SQLiteDatabase db = dbh.getReadableDatabase();
            sql = "Select * FROM " + Tbl + " Where " + Col.FormGUID + " = '" + String.valueOf(Id).replace("'", "''") + "'";

            Cursor c = db.rawQuery(sql, null);
            // Only the row count is checked; the selected columns are never read.
            if (c.getCount() > 0) res=true;
            c.close();
        }  catch(Exception ex) {
            af.msgErr(context, ex);
        }
        dbh.close();
        return res;
    }


    

    /**
     * db.replace either inserts the row or deletes the row with the same FormGUID and inserts the
     * new values, then returns the new row ID, or -1 when SQLite reports failure.
     */
    public long save(AutoCode_Form item) {
        long res = 0;
        open();
        try {
            ContentValues vals;
            vals = new ContentValues();
            vals.put(Col.FormGUID, item.getFormGUID());
            vals.put(Col.AuftragNr, item.getAuftragNr());
            vals.put(Col.MitarbNr, item.getMitarbNr());
            vals.put(Col.MitarbText, item.getMitarbText());
            // Written through afDate.DateTime2DBStr and read back in cur2Item by DBLib.curGetDate,
            // so the two must agree on the text format.
            vals.put(Col.Datum, afDate.DateTime2DBStr(item.getDatum()));
            vals.put(Col.FormName, item.getFormName());
            vals.put(Col.Beschreibung, item.getBeschreibung());
            vals.put(Col.Vorlage, item.getVorlage());
            vals.put(Col.VorlagenGUID, item.getVorlagenGUID());
            vals.put(Col.Fixiert, item.getFixiert());
            res = db.replace(Tbl, null, vals);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            res = 0;
        }
        close();
        return res;
    }

    /**
     * FormGUID is left out of the values because it is the key: it appears only in the WHERE
     * clause, and the result is the number of rows changed.
     */
    public long update(AutoCode_Form item) {
        long res = 0;
        open();
        try {
            ContentValues vals;
            vals = new ContentValues();
            vals.put(Col.AuftragNr, item.getAuftragNr());
            vals.put(Col.MitarbNr, item.getMitarbNr());
            vals.put(Col.MitarbText, item.getMitarbText());
            vals.put(Col.Datum, afDate.DateTime2DBStr(item.getDatum()));
            vals.put(Col.FormName, item.getFormName());
            vals.put(Col.Beschreibung, item.getBeschreibung());
            vals.put(Col.Vorlage, item.getVorlage());
            vals.put(Col.VorlagenGUID, item.getVorlagenGUID());
            vals.put(Col.Fixiert, item.getFixiert());
            res = db.update(Tbl, vals, Col.FormGUID + " = '" + String.valueOf(item.getFormGUID()).replace("'", "''") + "'", null);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            res = 0;
        }
        close();
        return res;
    }

    public long insert(AutoCode_Form item) {
        long res = 0;
        open();
        try {
            ContentValues vals;
            vals = new ContentValues();
            vals.put(Col.FormGUID, item.getFormGUID());
            vals.put(Col.AuftragNr, item.getAuftragNr());
            vals.put(Col.MitarbNr, item.getMitarbNr());
            vals.put(Col.MitarbText, item.getMitarbText());
            vals.put(Col.Datum, afDate.DateTime2DBStr(item.getDatum()));
            vals.put(Col.FormName, item.getFormName());
            vals.put(Col.Beschreibung, item.getBeschreibung());
            vals.put(Col.Vorlage, item.getVorlage());
            vals.put(Col.VorlagenGUID, item.getVorlagenGUID());
            vals.put(Col.Fixiert, item.getFixiert());
            // Unlike replace in save, a duplicate FormGUID is not overwritten here;
            // SQLiteDatabase.insert returns -1 instead.
            res = db.insert(Tbl, null, vals);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            res = 0;
        }
        close();
        return res;
    }








    /**
     * Copies the row at the cursor's current position into the bean by column name, so the caller
     * must position the cursor first; if a lookup throws, fields already set keep their new values
     * and false is returned.
     */
    protected boolean cur2Item(AutoCode_Form item, Cursor c) {
        boolean res = false;
        try {
            item.setFormGUID(DBLib.curGetString(c, Col.FormGUID));
            item.setAuftragNr(DBLib.curGetString(c, Col.AuftragNr));
            item.setMitarbNr(DBLib.curGetString(c, Col.MitarbNr));
            item.setMitarbText(DBLib.curGetString(c, Col.MitarbText));
            item.setDatum(DBLib.curGetDate(c, Col.Datum));
            item.setFormName(DBLib.curGetString(c, Col.FormName));
            item.setBeschreibung(DBLib.curGetString(c, Col.Beschreibung));
            item.setVorlage(DBLib.curGetInt(c, Col.Vorlage));
            item.setVorlagenGUID(DBLib.curGetString(c, Col.VorlagenGUID));
            item.setFixiert(DBLib.curGetInt(c, Col.Fixiert));
            res = true;
        }  catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
        return res;
    }

}
