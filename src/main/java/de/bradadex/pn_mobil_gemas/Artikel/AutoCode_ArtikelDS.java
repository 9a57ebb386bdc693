/*
 * Maps article records between AutoCode_Artikel objects and the SQLite table Artikel, using the
 * names in Col both to build the CREATE TABLE statement and to read and write rows. The instance
 * methods read, save, update and insert each call open() to get a writable database from
 * DBHelperMat, run one statement and then call close(), so callers never open the database
 * themselves. The static delete and isExist need only a Context. Errors are caught and reported
 * through af.msgErr instead of being thrown, so callers see a failure only as a false, 0 or -1
 * return value.
 */
package de.bradadex.pn_mobil_gemas.Artikel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperMat;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_ArtikelDS {
    public static String Tbl = "Artikel";

    public static class Col {
        public static String ID = "ID";
        public static String IdentNr = "IdentNr";
        public static String LfKennz = "LfKennz";
        public static String ArtikelNr = "ArtikelNr";
        public static String PosArt = "PosArt";
        public static String Kurztext = "Kurztext";
        public static String Langtext = "Langtext";
        public static String VPE = "VPE";
        public static String ME = "ME";
        public static String EK = "EK";
        public static String Aufschlag = "Aufschlag";
        public static String VK = "VK";
        public static String EAN = "EAN";
    }

    /**
     * Projection used by read; cur2Item looks each column up by name, so the order here does not
     * matter, but every column it reads must be listed.
     */
    public static String[] Cols = {
        Col.ID,
        Col.IdentNr,
        Col.LfKennz,
        Col.ArtikelNr,
        Col.PosArt,
        Col.Kurztext,
        Col.Langtext,
        Col.VPE,
        Col.ME,
        Col.EK,
        Col.Aufschlag,
        Col.VK,
        Col.EAN
    };
    /**
     * ID is AUTOINCREMENT, so insert, which leaves ID out, gets a fresh key from SQLite, while
     * save passes the item's own ID; VPE, EK, Aufschlag and VK are REAL and are read back with
     * curGetDouble in cur2Item.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" + Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " + Col.IdentNr + " Text , " + Col.LfKennz + " Text , " + Col.ArtikelNr + " Text , " + Col.PosArt + " Text , " + Col.Kurztext + " Text , " + Col.Langtext + " Text , " + Col.VPE + " REAL , " + Col.ME + " Text , " + Col.EK + " REAL , " + Col.Aufschlag + " REAL , " + Col.VK + " REAL , " + Col.EAN + " Text )";

    /**
     * Set only by open(); every instance method that uses it calls open() first.
     */
    protected SQLiteDatabase db;
    protected DBHelperMat dh;
    protected Context mContext;

    public AutoCode_ArtikelDS(Context context) {
        try {
            mContext = context;
            dh = new DBHelperMat(context);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * If getting the database fails, the error is reported and db keeps its previous value, which
     * may be null.
     */
    public void open() {
        try {
            db = dh.getWritableDatabase();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Closes the helper and with it the database from open(); each instance operation ends here,
     * so db must not be used again before another open().
     */
    public void close() {
        try {
            dh.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Fills item from the row whose ID equals the given int and returns true only when such a row
     * exists and cur2Item succeeds; for example read(item, 42) queries "ID = 42", and when no row
     * matches it returns false and leaves item untouched.
     */
    public boolean read(AutoCode_Artikel item, int ID) {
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

        // Outside the try, so the helper is closed even when the query throws.
        close();
        return result;
    }

    /**
     * Runs through DBLib with no instance and no open(); the result is true whenever the statement
     * ran without an exception, including when no row had that ID.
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
     * Uses its own helper and a readable database, so it works without an instance. It looks the
     * article up by its IdentNr, while read and delete take the int ID.
     */
    public static boolean isExist(Context context, String IdentNr) {
        DBHelperMat dbHelper = new DBHelperMat(context);
        boolean result = false;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // IdentNr is bound as a parameter instead of being concatenated into the SQL
            Cursor cur = db.rawQuery("Select * FROM " + Tbl + " Where " + Col.IdentNr + " = ?", new String[]{String.valueOf(IdentNr)});
            if (cur.getCount() > 0) {
                result = true;
            }
            cur.close();
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }

        // Closed after the try block, so the helper is released whether the query succeeded or
        // not.
        dbHelper.close();
        return result;
    }

    /**
     * Writes every column including the item's own ID with replace, so a row with the same ID is
     * removed and replaced by this one, and an unused ID adds a row; returns the row ID, -1 when
     * SQLite rejects the row, or 0 when an exception was caught first.
     */
    public long save(AutoCode_Artikel item) {
        long id = 0;
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.ID, item.getID());
            values.put(Col.IdentNr, item.getIdentNr());
            values.put(Col.LfKennz, item.getLfKennz());
            values.put(Col.ArtikelNr, item.getArtikelNr());
            values.put(Col.PosArt, item.getPosArt());
            values.put(Col.Kurztext, item.getKurztext());
            values.put(Col.Langtext, item.getLangtext());
            values.put(Col.VPE, item.getVPE());
            values.put(Col.ME, item.getME());
            values.put(Col.EK, item.getEK());
            values.put(Col.Aufschlag, item.getAufschlag());
            values.put(Col.VK, item.getVK());
            values.put(Col.EAN, item.getEAN());

            id = db.replace(Tbl, null, values);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return id;
    }

    /**
     * Writes all columns except ID to the row matched by item.getID(); the returned value is the
     * number of rows changed, so 0 means no row had that ID.
     */
    public long update(AutoCode_Artikel item) {
        long id = 0;
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.IdentNr, item.getIdentNr());
            values.put(Col.LfKennz, item.getLfKennz());
            values.put(Col.ArtikelNr, item.getArtikelNr());
            values.put(Col.PosArt, item.getPosArt());
            values.put(Col.Kurztext, item.getKurztext());
            values.put(Col.Langtext, item.getLangtext());
            values.put(Col.VPE, item.getVPE());
            values.put(Col.ME, item.getME());
            values.put(Col.EK, item.getEK());
            values.put(Col.Aufschlag, item.getAufschlag());
            values.put(Col.VK, item.getVK());
            values.put(Col.EAN, item.getEAN());

            id = db.update(Tbl, values, Col.ID + " = " + item.getID(), null);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return id;
    }

    /**
     * Leaves ID out so SQLite assigns the next key, and returns that new row ID or -1 on failure;
     * the item's own ID is not set from it.
     */
    public long insert(AutoCode_Artikel item) {
        long id = 0;
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.IdentNr, item.getIdentNr());
            values.put(Col.LfKennz, item.getLfKennz());
            values.put(Col.ArtikelNr, item.getArtikelNr());
            values.put(Col.PosArt, item.getPosArt());
            values.put(Col.Kurztext, item.getKurztext());
            values.put(Col.Langtext, item.getLangtext());
            values.put(Col.VPE, item.getVPE());
            values.put(Col.ME, item.getME());
            values.put(Col.EK, item.getEK());
            values.put(Col.Aufschlag, item.getAufschlag());
            values.put(Col.VK, item.getVK());
            values.put(Col.EAN, item.getEAN());

            id = db.insert(Tbl, null, values);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        close();
        return id;
    }

    /**
     * Copies each column of the cursor's current row into item and returns true only when all
     * setters ran; if one throws, the fields set before it keep their new values and the rest keep
     * their old ones.
     */
    protected boolean cur2Item(AutoCode_Artikel item, Cursor cur) {
        boolean result = false;
        try {
            item.setID(DBLib.curGetInt(cur, Col.ID));
            item.setIdentNr(DBLib.curGetString(cur, Col.IdentNr));
            item.setLfKennz(DBLib.curGetString(cur, Col.LfKennz));
            item.setArtikelNr(DBLib.curGetString(cur, Col.ArtikelNr));
            item.setPosArt(DBLib.curGetString(cur, Col.PosArt));
            item.setKurztext(DBLib.curGetString(cur, Col.Kurztext));
            item.setLangtext(DBLib.curGetString(cur, Col.Langtext));
            item.setVPE(DBLib.curGetDouble(cur, Col.VPE));
            item.setME(DBLib.curGetString(cur, Col.ME));
            item.setEK(DBLib.curGetDouble(cur, Col.EK));
            item.setAufschlag(DBLib.curGetDouble(cur, Col.Aufschlag));
            item.setVK(DBLib.curGetDouble(cur, Col.VK));
            item.setEAN(DBLib.curGetString(cur, Col.EAN));

            result = true;
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return result;
    }
}
