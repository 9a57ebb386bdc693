/*
 * Stores material line items of an order in a local SQLite table and maps them to and from
 * AutoCode_AuftragPosMat objects. The table name, column names and CREATE statement are kept as
 * static strings, so schema code and queries share one set of names. Each instance method (read,
 * save, update, insert) calls open() to get a writable database, runs one statement and calls
 * close() again, so a caller never opens or closes anything itself. The static delete methods and
 * isExist work without an instance. Errors are caught and reported through af.msgErr, and the
 * method then returns its default of false or 0.
 */
package de.bradadex.pn_mobil_gemas.AuftragPosMat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_AuftragPosMatDS {

    protected Context mContext;
    protected DBHelper dh;
    protected SQLiteDatabase db;
    public static String Tbl = "AuftragPosMat";
    /**
     * Projection used by read(). cur2Item looks values up by column name, so every column it reads
     * must stay in this list.
     */
    public static String[] Cols = {
        Col.PosID,
        Col.PosGUID,
        Col.AuftragNr,
        Col.KzGesperrt,
        Col.PosIDFirma,
        Col.PosNrInt,
        Col.PosNr,
        Col.PosArt,
        Col.IdentNr,
        Col.Kurztext,
        Col.Langtext,
        Col.VPE,
        Col.ME,
        Col.Menge,
        Col.EK
    };
    /**
     * PosID is an auto-increment key: insert() leaves it out and gets a new one, while save()
     * writes the item's own PosID. Doubles map to REAL, counts and flags to INTEGER, and the rest
     * to Text.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" +
            Col.PosID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " +
            Col.PosGUID + " Text , " +
            Col.AuftragNr + " Text , " +
            Col.KzGesperrt + " INTEGER , " +
            Col.PosIDFirma + " INTEGER , " +
            Col.PosNrInt + " INTEGER , " +
            Col.PosNr + " Text , " +
            Col.PosArt + " Text , " +
            Col.IdentNr + " Text , " +
            Col.Kurztext + " Text , " +
            Col.Langtext + " Text , " +
            Col.VPE + " REAL , " +
            Col.ME + " Text , " +
            Col.Menge + " REAL , " +
            Col.EK + " REAL )";

    public static class Col {
        public static String PosID = "PosID";
        public static String PosGUID = "PosGUID";
        public static String AuftragNr = "AuftragNr";
        public static String KzGesperrt = "KzGesperrt";
        public static String PosIDFirma = "PosIDFirma";
        public static String PosNrInt = "PosNrInt";
        public static String PosNr = "PosNr";
        public static String PosArt = "PosArt";
        public static String IdentNr = "IdentNr";
        public static String Kurztext = "Kurztext";
        public static String Langtext = "Langtext";
        public static String VPE = "VPE";
        public static String ME = "ME";
        public static String Menge = "Menge";
        public static String EK = "EK";
    }

    /**
     * Only creates the helper; the database itself is opened per call by open().
     */
    public AutoCode_AuftragPosMatDS(Context context){
        try{
            mContext = context;
            dh = new DBHelper(mContext);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
    }

    public void open() {
        try{
            db = dh.getWritableDatabase();
        } catch(Exception e){
            af.msgErr(mContext, e);
        }

    }

    /**
     * Closing the helper also closes the database handle taken in open(), so db must be fetched
     * again through open() before the next statement.
     */
    public void close() {
        try{
            dh.close();
        } catch(Exception e){
            af.msgErr(mContext, e);
        }
    }

    /**
     * Fills item from the row whose PosID matches and returns true. With no such row the item is
     * left unchanged and false is returned. close() runs after the catch, so the helper is closed
     * on failure too.
     */
    public  boolean read(AutoCode_AuftragPosMat item, int PosID){
        boolean result = false;
        try{
            open();

            // PosID is an int, so it goes into the clause as a bare number, for example PosID =
            // 17.
            Cursor cr =	db.query(Tbl, Cols, Col.PosID + " = " + PosID, null, null, null, null);
            if (cr.getCount() > 0){
                // Needed because a fresh cursor stands before the first row, and cur2Item reads
                // from the current position.
                cr.moveToFirst();
                result = cur2Item(item, cr);
            }
            cr.close();
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        close();
        return  result;
    }

    /**
     * Returns true whenever the statement runs, also when no row has that PosID; false only when
     * DBLib.execSQL throws.
     */
    public static boolean delete(Context context, int PosID){
        boolean result = false;
        try{
            DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.PosID + " = " + PosID);
            result = true;
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }

    public static boolean deleteByAuftragNr(Context context, String AuftragNr){
        boolean result = false;
        try{
            // quotes are doubled so the value stays inside the SQL string literal
            String escaped = String.valueOf(AuftragNr).replace("'", "''");
            // A null AuftragNr becomes the text null through String.valueOf, so it matches rows
            // holding that text. A value A'1 ends up as 'A''1' in the statement.
            DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.AuftragNr + " = '" + escaped + "'");
            result = true;
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }

    /**
     * Opens its own helper and a readable database, so it can be called statically. Returns true
     * when at least one row has the given PosID, and false when none does or the query throws.
     */
    public static boolean isExist(Context context, String PosID){
        DBHelper dh = new DBHelper(context);
        boolean result = false;
        try{
            SQLiteDatabase db = dh.getReadableDatabase();
            Cursor cr = db.rawQuery("Select * FROM " + Tbl + " Where " + Col.PosID + " = " + PosID, null);
            if (cr.getCount() > 0)
                result = true;
            cr.close();
        } catch (Exception e){
            af.msgErr(context, e);
        }
        dh.close();
        return result;
    }

    /**
     * Writes every column including PosID with SQLiteDatabase.replace, so a row with the same
     * PosID is replaced and otherwise a new one is added. Returns the row ID, -1 when SQLite
     * reports an error, or 0 when an exception is caught.
     */
    public long save(AutoCode_AuftragPosMat item) {
        long result = 0;
        open();
        try{
            ContentValues values = new ContentValues();
            values.put(Col.PosID, item.getPosID());
            values.put(Col.PosGUID, item.getPosGUID());
            values.put(Col.AuftragNr, item.getAuftragNr());
            values.put(Col.KzGesperrt, item.getKzGesperrt());
            values.put(Col.PosIDFirma, item.getPosIDFirma());
            values.put(Col.PosNrInt, item.getPosNrInt());
            values.put(Col.PosNr, item.getPosNr());
            values.put(Col.PosArt, item.getPosArt());
            values.put(Col.IdentNr, item.getIdentNr());
            values.put(Col.Kurztext, item.getKurztext());
            values.put(Col.Langtext, item.getLangtext());
            values.put(Col.VPE, item.getVPE());
            values.put(Col.ME, item.getME());
            values.put(Col.Menge, item.getMenge());
            values.put(Col.EK, item.getEK());
            result = db.replace(Tbl, null, values);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        close();
        return result;
    }

    /**
     * Changes all columns except PosID in the row whose PosID equals the item's. Returns the
     * number of rows changed: 1 on a match, 0 when no row has that PosID or an exception is
     * caught.
     */
    public long update(AutoCode_AuftragPosMat item) {
        long result = 0;
        open();
        try{
            ContentValues values = new ContentValues();
            values.put(Col.PosGUID, item.getPosGUID());
            values.put(Col.AuftragNr, item.getAuftragNr());
            values.put(Col.KzGesperrt, item.getKzGesperrt());
            values.put(Col.PosIDFirma, item.getPosIDFirma());
            values.put(Col.PosNrInt, item.getPosNrInt());
            values.put(Col.PosNr, item.getPosNr());
            values.put(Col.PosArt, item.getPosArt());
            values.put(Col.IdentNr, item.getIdentNr());
            values.put(Col.Kurztext, item.getKurztext());
            values.put(Col.Langtext, item.getLangtext());
            values.put(Col.VPE, item.getVPE());
            values.put(Col.ME, item.getME());
            values.put(Col.Menge, item.getMenge());
            values.put(Col.EK, item.getEK());
            result = db.update(Tbl, values, Col.PosID + " = " + item.getPosID(), null);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        close();
        return result;
    }

    /**
     * PosID is left out so SQLite assigns the next key. The result is that new row ID, -1 on an
     * SQLite insert error, or 0 after a caught exception; the item's own PosID is not set to the
     * new key.
     */
    public long insert(AutoCode_AuftragPosMat item) {
        long result = 0;
        open();
        try{
            ContentValues values = new ContentValues();
            values.put(Col.PosGUID, item.getPosGUID());
            values.put(Col.AuftragNr, item.getAuftragNr());
            values.put(Col.KzGesperrt, item.getKzGesperrt());
            values.put(Col.PosIDFirma, item.getPosIDFirma());
            values.put(Col.PosNrInt, item.getPosNrInt());
            values.put(Col.PosNr, item.getPosNr());
            values.put(Col.PosArt, item.getPosArt());
            values.put(Col.IdentNr, item.getIdentNr());
            values.put(Col.Kurztext, item.getKurztext());
            values.put(Col.Langtext, item.getLangtext());
            values.put(Col.VPE, item.getVPE());
            values.put(Col.ME, item.getME());
            values.put(Col.Menge, item.getMenge());
            values.put(Col.EK, item.getEK());
            result = db.insert(Tbl, null, values);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        close();
        return result;
    }

    /**
     * @param item received data goes here
     * @param cr Cursor with current position
     */
    protected boolean cur2Item(AutoCode_AuftragPosMat item, Cursor cr) {
        // The cursor must stand on a row and contain every column named below. Returns true only
        // after all fifteen setters ran; on an exception the item may hold a mix of old and new
        // values.
        boolean result = false;
        try{
            item.setPosID(DBLib.curGetInt(cr, Col.PosID));
            item.setPosGUID(DBLib.curGetString(cr, Col.PosGUID));
            item.setAuftragNr(DBLib.curGetString(cr, Col.AuftragNr));
            item.setKzGesperrt(DBLib.curGetInt(cr, Col.KzGesperrt));
            item.setPosIDFirma(DBLib.curGetInt(cr, Col.PosIDFirma));
            item.setPosNrInt(DBLib.curGetInt(cr, Col.PosNrInt));
            item.setPosNr(DBLib.curGetString(cr, Col.PosNr));
            item.setPosArt(DBLib.curGetString(cr, Col.PosArt));
            item.setIdentNr(DBLib.curGetString(cr, Col.IdentNr));
            item.setKurztext(DBLib.curGetString(cr, Col.Kurztext));
            item.setLangtext(DBLib.curGetString(cr, Col.Langtext));
            item.setVPE(DBLib.curGetDouble(cr, Col.VPE));
            item.setME(DBLib.curGetString(cr, Col.ME));
            item.setMenge(DBLib.curGetDouble(cr, Col.Menge));
            item.setEK(DBLib.curGetDouble(cr, Col.EK));
            result = true;
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        return result;
    }
}
