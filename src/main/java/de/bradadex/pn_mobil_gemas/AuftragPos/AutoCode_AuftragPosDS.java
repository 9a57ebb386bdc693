/*
 * Maps order positions onto one SQLite table: the static names and TblCreate define the table, and
 * the instance methods turn an AutoCode_AuftragPos into ContentValues for writing or fill one from
 * a Cursor when reading. read, save, update and insert each open a writable database through the
 * DBHelper, run one statement and close the helper again, so the db field is in use only within a
 * single call. The static methods go through DBLib.execSQL or their own helper and need no
 * instance. Errors are reported with af.msgErr, and the method returns its default 0 or false.
 */
package de.bradadex.pn_mobil_gemas.AuftragPos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_AuftragPosDS{

    public static String Tbl = "AuftragPos";
    public static class Col
    {
        public static String TitelID="TitelID";
        public static String AuftragNr="AuftragNr";
        public static String PosNr="PosNr";
        public static String PosArt="PosArt";
        public static String IdentNr="IdentNr";
        public static String Kurztext="Kurztext";
        public static String Langtext="Langtext";
        public static String ME="ME";
        public static String Menge="Menge";
        public static String EK="EK";
        public static String Aufschlag="Aufschlag";
        public static String VK="VK";
        public static String VPE="VPE";
        public static String KzGesperrt="KzGesperrt";
        public static String PosID="PosID";
        public static String PosIDFirma="PosIDFirma";
        public static String PosNrInt="PosNrInt";
	
        public static String PosGUID="PosGUID";
	}

    /**
     * Projection used by read; it follows the entity's JsonPropertyOrder, and cur2Item passes
     * column names rather than positions to DBLib.
     */
    public static String[] Cols = new String[] {Col.PosID,Col.PosGUID, Col.TitelID, Col.AuftragNr, Col.KzGesperrt, Col.PosIDFirma, Col.PosNrInt, Col.PosNr, Col.PosArt, Col.IdentNr, Col.Kurztext, Col.Langtext, Col.VPE, Col.ME, Col.Menge, Col.EK, Col.Aufschlag, Col.VK};

    /**
     * PosID is an AUTOINCREMENT primary key, so a row inserted without it gets an id larger than
     * any used before in the table, e.g. 8 after rows 1 to 7 even if row 7 was deleted.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" + Col.PosID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " + Col.PosGUID + " Text , " + Col.TitelID + " Text , " + Col.AuftragNr + " Text , " + Col.KzGesperrt + " INTEGER , " + Col.PosIDFirma + " INTEGER , " + Col.PosNrInt + " INTEGER , " + Col.PosNr + " Text , " + Col.PosArt + " Text , " + Col.IdentNr + " Text , " + Col.Kurztext + " Text , " + Col.Langtext + " Text , " + Col.VPE + " REAL , " + Col.ME + " Text , " + Col.Menge + " REAL , " + Col.EK + " REAL , " + Col.Aufschlag + " REAL , " + Col.VK + " REAL )";

    protected Context mContext;
    protected DBHelper dh;
    protected SQLiteDatabase db;

    public AutoCode_AuftragPosDS(Context context){
        try {
            mContext=context;
            dh = new DBHelper(mContext);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Stores the database in the shared db field; if getWritableDatabase throws, the error is
     * shown and db keeps its previous value, null on a fresh instance, so the following statement
     * fails and the caller's own handler catches it.
     */
    public void open(){
        try {
            db = dh.getWritableDatabase();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Each operation calls this after its try block, so the helper is closed after success and
     * after a caught error alike.
     */
    public void close() {
        try{
            dh.close();
        }catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Returns true only when a row was found and cur2Item finished; with no matching row the
     * entity is left untouched and the result is false. The int is written straight into the WHERE
     * text, e.g. PosID = 42.
     */
    public boolean read(AutoCode_AuftragPos entity, int posID){
        boolean ret=false;
        try {
        	open();
            Cursor cur = db.query(Tbl, Cols,
                    Col.PosID + " = " + posID,
                    null, null, null, null);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                ret=cur2Item(entity, cur);
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return ret;
    }

    /**
     * Reports true as soon as the statement runs without an exception, whether or not any row had
     * that PosID.
     */
    public static boolean delete(Context context, int posID) {
        boolean ret=false;
        try {
            DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.PosID + " = " + posID);
            ret=true;
        }catch(Exception e){
            af.msgErr(context, e);
        }
        return ret;
    }

    /**
     * A null auftragNr becomes the text null through String.valueOf, so it matches rows whose
     * AuftragNr is the four letters null, not SQL NULL; for A'1 the condition reads AuftragNr =
     * 'A''1'. As with delete, true only means that no exception occurred.
     */
    public static boolean deleteByAuftragNr(Context context, String auftragNr) {
        boolean ret=false;
        try {
            // quotes in the value are doubled so they stay inside the SQL string literal
            DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Col.AuftragNr + " = '" + String.valueOf(auftragNr).replace("'", "''")+"'");
            ret=true;
        }catch(Exception e){
            af.msgErr(context, e);
        }
        return ret;
    }

    /**
     * Binds the id as a query parameter on a readable database from its own DBHelper; the result
     * is true if at least one row matches, and false when none does or an error is caught.
     */
    public static boolean isExist(Context context, String posID) {
        boolean ret=false;
        DBHelper dh = new DBHelper(context);
        try {
            SQLiteDatabase db;
            db = dh.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * FROM " + Tbl + " Where " + Col.PosID  + " = ?", new String[] {String.valueOf(posID)});
            if (cursor.getCount() > 0) {
                ret = true;
            }
            cursor.close();
        }catch(Exception e){
            af.msgErr(context, e);
        }
        dh.close();
        return ret;
    }


    /**
     * Writes every column including PosID with replace, which SQLite runs as INSERT OR REPLACE: an
     * existing row with that PosID is removed and the new one inserted, and a PosID of 0 is stored
     * as 0 rather than assigned. Returns the row id, -1 when Android reports an error, or 0 when
     * an exception is caught.
     */
    public long save(AutoCode_AuftragPos entity){
        long ret=0;
        open();
        try {
            ContentValues val = new ContentValues();
			val.put(Col.PosID, entity.getPosID());
            val.put(Col.PosGUID, entity.getPosGUID());
            val.put(Col.TitelID, entity.getTitelID());
            val.put(Col.AuftragNr, entity.getAuftragNr());
            val.put(Col.KzGesperrt, entity.getKzGesperrt());
            val.put(Col.PosIDFirma, entity.getPosIDFirma());
            val.put(Col.PosNrInt, entity.getPosNrInt());
            val.put(Col.PosNr, entity.getPosNr());
            val.put(Col.PosArt, entity.getPosArt());
            val.put(Col.IdentNr, entity.getIdentNr());
            val.put(Col.Kurztext, entity.getKurztext());
            val.put(Col.Langtext, entity.getLangtext());
            val.put(Col.VPE, entity.getVPE());
            val.put(Col.ME, entity.getME());
            val.put(Col.Menge, entity.getMenge());
            val.put(Col.EK, entity.getEK());
            val.put(Col.Aufschlag, entity.getAufschlag());
            val.put(Col.VK, entity.getVK());
            ret=db.replace(Tbl, null, val);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return ret;
    }

    /**
     * Leaves PosID out of the values and uses it only in the WHERE clause, so the key never
     * changes; the result is the number of rows changed, 0 when no row has that PosID.
     */
    public long update(AutoCode_AuftragPos entity) {
        long ret=0;
        open();
        try {
            ContentValues val = new ContentValues();
            val.put(Col.PosGUID, entity.getPosGUID());
            val.put(Col.TitelID, entity.getTitelID());
            val.put(Col.AuftragNr, entity.getAuftragNr());
            val.put(Col.KzGesperrt, entity.getKzGesperrt());
            val.put(Col.PosIDFirma, entity.getPosIDFirma());
            val.put(Col.PosNrInt, entity.getPosNrInt());
            val.put(Col.PosNr, entity.getPosNr());
            val.put(Col.PosArt, entity.getPosArt());
            val.put(Col.IdentNr, entity.getIdentNr());
            val.put(Col.Kurztext, entity.getKurztext());
            val.put(Col.Langtext, entity.getLangtext());
            val.put(Col.VPE, entity.getVPE());
            val.put(Col.ME, entity.getME());
            val.put(Col.Menge, entity.getMenge());
            val.put(Col.EK, entity.getEK());
            val.put(Col.Aufschlag, entity.getAufschlag());
            val.put(Col.VK, entity.getVK());
            ret=db.update(Tbl, val, Col.PosID  + " = " + entity.getPosID(), null);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return ret;
    }

    /**
     * Omits PosID so SQLite assigns the next AUTOINCREMENT value; the returned row id is that new
     * PosID, or -1 on error, and the entity's own PosID is not updated.
     */
    public long insert(AutoCode_AuftragPos entity) {
        long ret=0;
        open();
        try {
            ContentValues val = new ContentValues();

            val.put(Col.PosGUID, entity.getPosGUID());
            val.put(Col.TitelID, entity.getTitelID());
            val.put(Col.AuftragNr, entity.getAuftragNr());
            val.put(Col.KzGesperrt, entity.getKzGesperrt());
            val.put(Col.PosIDFirma, entity.getPosIDFirma());
            val.put(Col.PosNrInt, entity.getPosNrInt());
            val.put(Col.PosNr, entity.getPosNr());
            val.put(Col.PosArt, entity.getPosArt());
            val.put(Col.IdentNr, entity.getIdentNr());
            val.put(Col.Kurztext, entity.getKurztext());
            val.put(Col.Langtext, entity.getLangtext());
            val.put(Col.VPE, entity.getVPE());
            val.put(Col.ME, entity.getME());
            val.put(Col.Menge, entity.getMenge());
            val.put(Col.EK, entity.getEK());
            val.put(Col.Aufschlag, entity.getAufschlag());
            val.put(Col.VK, entity.getVK());
            ret=db.insert(Tbl, null, val);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return ret;
    }

    /**
     * Expects the cursor to be on a row already, as read ensures with moveToFirst; it returns true
     * only after every setter has run, and a failure part-way leaves the fields set before it in
     * place.
     */
    protected boolean cur2Item(AutoCode_AuftragPos entity, Cursor cursor){
        boolean ret=false;
        try {
        	entity.setPosID(DBLib.curGetInt(cursor, Col.PosID));
			
            entity.setPosGUID(DBLib.curGetString(cursor, Col.PosGUID));
            entity.setTitelID(DBLib.curGetString(cursor, Col.TitelID));
            entity.setAuftragNr(DBLib.curGetString(cursor, Col.AuftragNr));
            entity.setKzGesperrt(DBLib.curGetInt(cursor, Col.KzGesperrt));
            entity.setPosIDFirma(DBLib.curGetInt(cursor, Col.PosIDFirma));
            entity.setPosNrInt(DBLib.curGetInt(cursor, Col.PosNrInt));
            entity.setPosNr(DBLib.curGetString(cursor, Col.PosNr));
            entity.setPosArt(DBLib.curGetString(cursor, Col.PosArt));
            entity.setIdentNr(DBLib.curGetString(cursor, Col.IdentNr));
            entity.setKurztext(DBLib.curGetString(cursor, Col.Kurztext));
            entity.setLangtext(DBLib.curGetString(cursor, Col.Langtext));
            entity.setVPE(DBLib.curGetDouble(cursor, Col.VPE));
            entity.setME(DBLib.curGetString(cursor, Col.ME));
            entity.setMenge(DBLib.curGetDouble(cursor, Col.Menge));
            entity.setEK(DBLib.curGetDouble(cursor, Col.EK));
            entity.setAufschlag(DBLib.curGetDouble(cursor, Col.Aufschlag));
            entity.setVK(DBLib.curGetDouble(cursor, Col.VK));
            ret=true;
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

}
