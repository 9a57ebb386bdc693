/*
 * Provides SQLite access to the Checkliste table. Column names, the projection and the CREATE
 * TABLE statement are static strings, and instance methods read, replace, update or insert one
 * AutoCode_Checkliste row at a time. Each instance method calls open to get a writable database
 * from its own DBHelper, works on db, then calls close, so db is usable only between those calls.
 * The static delete, deleteByAuftragNr and isExist need no instance: the deletes hand built SQL to
 * DBLib.execSQL, and isExist opens a readable database itself. Dates are written as text through
 * afDate.DateTime2DBStr and read back through DBLib.curGetDate.
 */
package de.bradadex.pn_mobil_gemas.Checkliste;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AutoCode_ChecklisteDS
{
    /**
     * Column names shared by Cols, TblCreate and every query, so a column name is spelled in one
     * place.
     */
    public static class Col{
        public static String ChecklisteGUID = "ChecklisteGUID";
        public static String AuftragNr = "AuftragNr";
        public static String Art = "Art";
        public static String Grp = "Grp";
        public static String UserBez = "UserBez";
        public static String Tab = "Tab";
        public static String Feld = "Feld";
        public static String Wert = "Wert";
        public static String Beschreibung = "Beschreibung";
        public static String kzGesperrt = "kzGesperrt";
        public static String DatErstellt = "DatErstellt";
        public static String LastUpdate = "LastUpdate";
    }

    public static String Tbl = "Checkliste";
    /**
     * Projection used by read; cur2Item looks columns up by name, so the order here does not
     * affect reading.
     */
    public static String[] Cols = {
    Col.ChecklisteGUID,
    Col.AuftragNr,
    Col.Art,
    Col.Grp,
    Col.UserBez,
    Col.Tab,
    Col.Feld,
    Col.Wert,
    Col.Beschreibung,
    Col.kzGesperrt,
    Col.DatErstellt,
    Col.LastUpdate
    };

    /**
     * ChecklisteGUID is the primary key, so save's replace overwrites a row with the same GUID and
     * insert is rejected for it; both dates are stored as Text.
     */
    public static String TblCreate =
        "CREATE TABLE " + Tbl +
        " (" +
        Col.ChecklisteGUID + " Text  PRIMARY KEY, " +
        Col.AuftragNr + " Text , " +
        Col.Art + " Text , " +
        Col.Grp + " Text , " +
        Col.UserBez + " Text , " +
        Col.Tab + " Text , " +
        Col.Feld + " Text , " +
        Col.Wert + " Text , " +
        Col.Beschreibung + " Text , " +
        Col.kzGesperrt + " INTEGER , " +
        Col.DatErstellt + " Text , " +
        Col.LastUpdate + " Text " +
        ")";

    protected Context mContext = null;
    protected DBHelper dh = null;
    /**
     * Null until open runs; it comes from dh, so closing dh ends its use as well.
     */
    protected SQLiteDatabase db = null;

    public AutoCode_ChecklisteDS(Context pContext)
    {
        try{
            mContext = pContext;
            dh = new DBHelper(mContext);
        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
    }

    /**
     * A failure is only reported, which leaves db at its previous value, so the following query
     * fails inside the caller's catch.
     */
    public void open()
    {
        try{
            db = dh.getWritableDatabase();
        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
    }

    public void close()
    {
        try{
            dh.close();
        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Copies the first row with this GUID into pItem and returns true; with no match it returns
     * false and leaves pItem untouched. A null GUID becomes the text "null" through
     * String.valueOf, so it matches only a row with that literal key.
     */
    public boolean read(AutoCode_Checkliste pItem, String pChecklisteGUID)
    {
        boolean result = false;
        try {
            open();
            Cursor cur = db.query(Tbl, Cols, Col.ChecklisteGUID + " = ?", new String[]{String.valueOf(pChecklisteGUID)}, null, null, null);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                result = cur2Item(pItem, cur);
            }
            cur.close();
        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
        // Placed after the catch, so the helper is closed even when the query throws.
        close();
        return result;
    }

    /**
     * Returns true whenever execSQL does not throw, even if no row had this GUID.
     */
    public static boolean delete(Context ctx, String pChecklisteGUID)
    {
        boolean result = false;
        try {
            // quotes are doubled so the value stays inside the SQL string literal
            String sql = "Delete FROM " + Tbl + " Where " + Col.ChecklisteGUID + " = '" + String.valueOf(pChecklisteGUID).replace("'", "''") + "'";
            DBLib.execSQL(ctx, sql);
            result = true;
        }catch (Exception ex){
            af.msgErr(ctx, ex);
        }
        return result;
    }
    
    public static boolean deleteByAuftragNr(Context ctx, String pAuftragNr)
    {
        boolean result = false;
        try {
            // quotes are doubled so the value stays inside the SQL string literal
            String sql = "Delete FROM " + Tbl + " Where " + Col.AuftragNr + " = '" + String.valueOf(pAuftragNr).replace("'", "''") + "'";
            DBLib.execSQL(ctx, sql);
            result = true;
        }catch (Exception ex){
            af.msgErr(ctx, ex);
        }
        return result;
    }

    /**
     * Uses its own helper and a readable database so it can run without an instance; true when at
     * least one row has this GUID.
     */
    public static boolean isExist(Context ctx, String pChecklisteGUID)
    {
        DBHelper dh = new DBHelper(ctx);
        boolean result = false;
        try {
            SQLiteDatabase db = dh.getReadableDatabase();
            String sql = "Select * FROM " + Tbl + " Where " + Col.ChecklisteGUID + " = ?";
            Cursor cur = db.rawQuery(sql, new String[]{String.valueOf(pChecklisteGUID)});
            if (cur.getCount() > 0) {
                result = true;
            }
            cur.close();
        }catch (Exception ex){
            af.msgErr(ctx, ex);
        }
        dh.close();
        return result;
    }

    /**
     * Inserts or replaces by primary key: a row with the same GUID is deleted and a new one
     * written with all twelve columns. Returns the new row id, -1 when SQLite reports an error, or
     * 0 when building the values throws.
     */
    public long save(AutoCode_Checkliste pItem)
    {
        long result = 0;
        // open sits outside the try because it catches its own errors, and close runs after the
        // catch on every path.
        open();
        try {
            ContentValues val = new ContentValues();

            val.put(Col.ChecklisteGUID, pItem.getChecklisteGUID());
            val.put(Col.AuftragNr, pItem.getAuftragNr());
            val.put(Col.Art, pItem.getArt());
            val.put(Col.Grp, pItem.getGrp());
            val.put(Col.UserBez, pItem.getUserBez());
            val.put(Col.Tab, pItem.getTab());
            val.put(Col.Feld, pItem.getFeld());
            val.put(Col.Wert, pItem.getWert());
            val.put(Col.Beschreibung, pItem.getBeschreibung());
            val.put(Col.kzGesperrt, pItem.getkzGesperrt());
            val.put(Col.DatErstellt, afDate.DateTime2DBStr(pItem.getDatErstellt()));
            val.put(Col.LastUpdate, afDate.DateTime2DBStr(pItem.getLastUpdate()));

            result = db.replace(Tbl, null, val);

        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
        close();
        return result;
    }

    /**
     * Changes every column except the key in the row whose GUID matches pItem's. It returns the
     * number of rows changed, so 0 means no row had that GUID or an exception occurred.
     */
    public long update(AutoCode_Checkliste pItem)
    {
        long result = 0;
        open();
        try {
            ContentValues val = new ContentValues();

            val.put(Col.AuftragNr, pItem.getAuftragNr());
            val.put(Col.Art, pItem.getArt());
            val.put(Col.Grp, pItem.getGrp());
            val.put(Col.UserBez, pItem.getUserBez());
            val.put(Col.Tab, pItem.getTab());
            val.put(Col.Feld, pItem.getFeld());
            val.put(Col.Wert, pItem.getWert());
            val.put(Col.Beschreibung, pItem.getBeschreibung());
            val.put(Col.kzGesperrt, pItem.getkzGesperrt());
            val.put(Col.DatErstellt, afDate.DateTime2DBStr(pItem.getDatErstellt()));
            val.put(Col.LastUpdate, afDate.DateTime2DBStr(pItem.getLastUpdate()));

            result = db.update(Tbl, val, Col.ChecklisteGUID + " = ?", new String[]{String.valueOf(pItem.getChecklisteGUID())});

        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
        close();
        return result;
    }

    /**
     * Plain insert without replacement: a GUID already in the table violates the primary key,
     * insert returns -1 and the existing row stays unchanged.
     */
    public long insert(AutoCode_Checkliste pItem)
    {
        long result = 0;
        open();
        try {
            ContentValues val = new ContentValues();

            val.put(Col.ChecklisteGUID, pItem.getChecklisteGUID());
            val.put(Col.AuftragNr, pItem.getAuftragNr());
            val.put(Col.Art, pItem.getArt());
            val.put(Col.Grp, pItem.getGrp());
            val.put(Col.UserBez, pItem.getUserBez());
            val.put(Col.Tab, pItem.getTab());
            val.put(Col.Feld, pItem.getFeld());
            val.put(Col.Wert, pItem.getWert());
            val.put(Col.Beschreibung, pItem.getBeschreibung());
            val.put(Col.kzGesperrt, pItem.getkzGesperrt());
            val.put(Col.DatErstellt, afDate.DateTime2DBStr(pItem.getDatErstellt()));
            val.put(Col.LastUpdate, afDate.DateTime2DBStr(pItem.getLastUpdate()));

            result = db.insert(Tbl, null, val);

        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
        close();
        return result;
    }

    /**
     * Reads each column by name through DBLib, so the cursor only has to contain these columns, in
     * any order. Returns true once all twelve setters have run; if any read throws it returns
     * false, and pItem may be partly filled.
     */
    protected boolean cur2Item(AutoCode_Checkliste pItem, Cursor cur)
    {
        boolean result = false;
        try {

            pItem.setChecklisteGUID( DBLib.curGetString(cur, Col.ChecklisteGUID));
            pItem.setAuftragNr( DBLib.curGetString(cur, Col.AuftragNr));
            pItem.setArt( DBLib.curGetString(cur, Col.Art));
            pItem.setGrp( DBLib.curGetString(cur, Col.Grp));
            pItem.setUserBez( DBLib.curGetString(cur, Col.UserBez));
            pItem.setTab( DBLib.curGetString(cur, Col.Tab));
            pItem.setFeld( DBLib.curGetString(cur, Col.Feld));
            pItem.setWert( DBLib.curGetString(cur, Col.Wert));
            pItem.setBeschreibung( DBLib.curGetString(cur, Col.Beschreibung));
            pItem.setkzGesperrt( DBLib.curGetInt(cur, Col.kzGesperrt));
            pItem.setDatErstellt( DBLib.curGetDate(cur, Col.DatErstellt));
            pItem.setLastUpdate( DBLib.curGetDate(cur, Col.LastUpdate));

            result = true;
        }catch(Exception ex)
        {
            af.msgErr(mContext, ex);
        }
        return result;
    }

}
