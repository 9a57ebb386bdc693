/*
 * Stores and loads orders in the local SQLite table Auftrag, one row per AuftragNr, converting
 * between rows and AutoCode_Auftrag objects. The static part holds the column names, the
 * projection used by read and the CREATE TABLE statement, and offers delete and existence checks
 * that need only a Context. An instance owns a DBHelper; read, save, update and insert each call
 * open at the start and close at the end, so no database stays open between calls and callers
 * never call open themselves. The writes build ContentValues from the item's getters, turning six
 * date fields into text with afDate.DateTime2DBStr, and cur2Item reverses this for read.
 * Exceptions caught in the try blocks are passed to af.msgErr and not rethrown, so callers see a
 * failure only as a false, 0 or -1 result.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

// ****************************************************************************************************************************************
//  Klasse : AutoCode_AuftragDS (Auftrag)
// ****************************************************************************************************************************************
//
//  Datensatz-Zugriff zur Tabelle Auftrag
//
// ****************************************************************************************************************************************

public class AutoCode_AuftragDS
{
    // ****************************************************************************************************************************************
    // static
    // ****************************************************************************************************************************************
    public static String Tbl = "Auftrag";
    /**
     * Projection passed to the query in read. It lists every Col name in the same order as Col,
     * and cur2Item reads the resulting cursor by column name, so any column that cur2Item reads
     * must also appear here.
     */
    public static String[] Cols = {Col.Datum
            ,Col.AbgeschlossenDat
            , Col.Kategorie
            , Col.AuftragText
            , Col.AuftragTextDurchgef
            , Col.Notiz
            , Col.Sachbearbeiter
            , Col.MitarbNr
            , Col.AuftragErteiltdurch
            , Col.KdnSuchbegriff
            , Col.KdnName1
            , Col.KdnName2
            , Col.KdnName3
            , Col.KdnStrasse
            , Col.KdnPLZ
            , Col.KdnOrt
            , Col.KdnAnsprechpartner
            , Col.Objekt
            , Col.Montagestelle
            , Col.ObjSuchbegriff
            , Col.ObjName1
            , Col.ObjName2
            , Col.ObjName3
            , Col.ObjStrasse
            , Col.ObjPLZ
            , Col.ObjOrt
            , Col.ObjAnsprechpartner
            , Col.AnlGUID
            , Col.NrTempMobil
            , Col.Status
            , Col.StatusU
            , Col.StatusDatumZeit
            , Col.Wiedervorlage
            , Col.RptNr
            , Col.LastUpdateFirma
            , Col.LastUpdateMobil
            , Col.AuftragGUID
            , Col.ObjLaengengrad
            , Col.ObjBreitengrad
            , Col.AuftragNr
            , Col.AuftragErteiltdurchTel
            , Col.KzGesperrt
            , Col.KzNotfall
            , Col.AuftragTyp
            , Col.SachbearbeiterTel
            , Col.Projekt
            , Col.MitarbText
            , Col.KdnAnrede
            , Col.KdnTel1
            , Col.KdnTel2
            , Col.KdnTel3
            , Col.KdnMail
            , Col.ObjAnrede
            , Col.ObjTel1
            , Col.ObjTel2
            , Col.ObjTel3
            , Col.ObjMail
            , Col.KdnNr
            , Col.ArtikelTreeID
            , Col.Buchungskreis
    };

    /**
     * Each value equals its field name and is used as the SQL column name. TblCreate, Cols, the
     * ContentValues built in save, update and insert, and cur2Item all refer to these fields. A
     * new column therefore has to be added in every one of those places before it is both stored
     * and loaded.
     */
    public static class Col
    {
        public static String Datum = "Datum";
        public static String AbgeschlossenDat = "AbgeschlossenDat";
        public static String Kategorie = "Kategorie";
        public static String AuftragText = "AuftragText";
        public static String AuftragTextDurchgef = "AuftragTextDurchgef";
        public static String Notiz = "Notiz";
        public static String Sachbearbeiter = "Sachbearbeiter";
        public static String MitarbNr = "MitarbNr";
        public static String AuftragErteiltdurch = "AuftragErteiltdurch";
        public static String KdnSuchbegriff = "KdnSuchbegriff";
        public static String KdnName1 = "KdnName1";
        public static String KdnName2 = "KdnName2";
        public static String KdnName3 = "KdnName3";
        public static String KdnStrasse = "KdnStrasse";
        public static String KdnPLZ = "KdnPLZ";
        public static String KdnOrt = "KdnOrt";
        public static String KdnAnsprechpartner = "KdnAnsprechpartner";
        public static String Objekt = "Objekt";
        public static String Montagestelle = "Montagestelle";
        public static String ObjSuchbegriff = "ObjSuchbegriff";
        public static String ObjName1 = "ObjName1";
        public static String ObjName2 = "ObjName2";
        public static String ObjName3 = "ObjName3";
        public static String ObjStrasse = "ObjStrasse";
        public static String ObjPLZ = "ObjPLZ";
        public static String ObjOrt = "ObjOrt";
        public static String ObjAnsprechpartner = "ObjAnsprechpartner";
        public static String AnlGUID = "AnlGUID";
        public static String NrTempMobil = "NrTempMobil";
        public static String Status = "Status";
        public static String StatusU = "StatusU";
        public static String StatusDatumZeit = "StatusDatumZeit";
        public static String Wiedervorlage = "Wiedervorlage";
        public static String RptNr = "RptNr";
        public static String LastUpdateFirma = "LastUpdateFirma";
        public static String LastUpdateMobil = "LastUpdateMobil";
        public static String AuftragGUID = "AuftragGUID";
        public static String ObjLaengengrad = "ObjLaengengrad";
        public static String ObjBreitengrad = "ObjBreitengrad";
        public static String AuftragNr = "AuftragNr";
        public static String AuftragErteiltdurchTel = "AuftragErteiltdurchTel";
        public static String KzGesperrt = "KzGesperrt";
        public static String KzNotfall = "KzNotfall";
        public static String AuftragTyp = "AuftragTyp";
        public static String SachbearbeiterTel = "SachbearbeiterTel";
        public static String Projekt = "Projekt";
        public static String MitarbText = "MitarbText";
        public static String KdnAnrede = "KdnAnrede";
        public static String KdnTel1 = "KdnTel1";
        public static String KdnTel2 = "KdnTel2";
        public static String KdnTel3 = "KdnTel3";
        public static String KdnMail = "KdnMail";
        public static String ObjAnrede = "ObjAnrede";
        public static String ObjTel1 = "ObjTel1";
        public static String ObjTel2 = "ObjTel2";
        public static String ObjTel3 = "ObjTel3";
        public static String ObjMail = "ObjMail";
        public static String KdnNr = "KdnNr";
        public static String ArtikelTreeID = "ArtikelTreeID";
        public static String Buchungskreis = "Buchungskreis";
    }

    /**
     * Built once when the class initializes, from the Col values at that moment. Every column is
     * Text except RptNr, KzGesperrt, KzNotfall and ArtikelTreeID, which are INTEGER. The PRIMARY
     * KEY on AuftragNr rejects a second row with the same number. That is what lets save's replace
     * overwrite an existing order, and what makes insert fail for a number already stored.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" +
            Col.Datum + " Text" +
            " , " + Col.AbgeschlossenDat + " Text" +
            " , " + Col.Kategorie + " Text" +
            " , " + Col.AuftragText + " Text" +
            " , " + Col.AuftragTextDurchgef + " Text" +
            " , " + Col.Notiz + " Text" +
            " , " + Col.Sachbearbeiter + " Text" +
            " , " + Col.MitarbNr + " Text" +
            " , " + Col.AuftragErteiltdurch + " Text" +
            " , " + Col.KdnSuchbegriff + " Text" +
            " , " + Col.KdnName1 + " Text" +
            " , " + Col.KdnName2 + " Text" +
            " , " + Col.KdnName3 + " Text" +
            " , " + Col.KdnStrasse + " Text" +
            " , " + Col.KdnPLZ + " Text" +
            " , " + Col.KdnOrt + " Text" +
            " , " + Col.KdnAnsprechpartner + " Text" +
            " , " + Col.Objekt + " Text" +
            " , " + Col.Montagestelle + " Text" +
            " , " + Col.ObjSuchbegriff + " Text" +
            " , " + Col.ObjName1 + " Text" +
            " , " + Col.ObjName2 + " Text" +
            " , " + Col.ObjName3 + " Text" +
            " , " + Col.ObjStrasse + " Text" +
            " , " + Col.ObjPLZ + " Text" +
            " , " + Col.ObjOrt + " Text" +
            " , " + Col.ObjAnsprechpartner + " Text" +
            " , " + Col.AnlGUID + " Text" +
            " , " + Col.NrTempMobil + " Text" +
            " , " + Col.Status + " Text" +
            " , " + Col.StatusU + " Text" +
            " , " + Col.StatusDatumZeit + " Text" +
            " , " + Col.Wiedervorlage + " Text" +
            " , " + Col.RptNr + " INTEGER" +
            " , " + Col.LastUpdateFirma + " Text" +
            " , " + Col.LastUpdateMobil + " Text" +
            " , " + Col.AuftragGUID + " Text" +
            " , " + Col.ObjLaengengrad + " Text" +
            " , " + Col.ObjBreitengrad + " Text" +
            " , " + Col.AuftragNr + " Text" +
            " , " + Col.AuftragErteiltdurchTel + " Text" +
            " , " + Col.KzGesperrt + " INTEGER" +
            " , " + Col.KzNotfall + " INTEGER" +
            " , " + Col.AuftragTyp + " Text" +
            " , " + Col.SachbearbeiterTel + " Text" +
            " , " + Col.Projekt + " Text" +
            " , " + Col.MitarbText + " Text" +
            " , " + Col.KdnAnrede + " Text" +
            " , " + Col.KdnTel1 + " Text" +
            " , " + Col.KdnTel2 + " Text" +
            " , " + Col.KdnTel3 + " Text" +
            " , " + Col.KdnMail + " Text" +
            " , " + Col.ObjAnrede + " Text" +
            " , " + Col.ObjTel1 + " Text" +
            " , " + Col.ObjTel2 + " Text" +
            " , " + Col.ObjTel3 + " Text" +
            " , " + Col.ObjMail + " Text" +
            " , " + Col.KdnNr + " Text" +
            " , " + Col.ArtikelTreeID + " INTEGER" +
            " , " + Col.Buchungskreis + " Text" +
            " ,  PRIMARY KEY (" + AutoCode_AuftragDS.Col.AuftragNr + ")" +
            ");";

    // ****************************************************************************************************************************************
    // instance
    // ****************************************************************************************************************************************
    protected Context mContext;
    /**
     * Created once in the constructor and reused by every open/close pair of this instance.
     */
    protected DBHelper dh;
    /**
     * Set by open. After close it still refers to the closed database, which is why each instance
     * method calls open again before using it.
     */
    protected SQLiteDatabase db;

    /**
     * Keeps the context so errors can be passed to af.msgErr, and builds the DBHelper. If building
     * the helper throws, dh stays null. Later open and close calls then throw inside their own try
     * blocks and end up in af.msgErr as well.
     */
    public AutoCode_AuftragDS(Context context)
    {
        try {
            mContext = context;
            dh = new DBHelper(mContext);
        }
        catch (Exception ex)
        {
            // The exception is not rethrown, so the constructor still returns an object even when
            // dh could not be built.
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Asks the helper for a writable database, which also serves read. On failure db keeps its
     * previous value (null on an instance never opened). The caller's next call on db then throws
     * inside the caller's own try block.
     */
    public void open()
    {
        try{
            db = dh.getWritableDatabase();
        } catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Closing the helper also closes the database that open returned. Every instance method calls
     * this after its try/catch, so it runs whether the work succeeded or threw.
     */
    public void close()
    {
        try {
            dh.close();
        } catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Loads the row whose AuftragNr equals aid into the caller's item. Returns true only if a row
     * was found and cur2Item copied every field. With no match, item is left untouched and false
     * is returned; after a caught error false is returned too. A null aid becomes the text "null"
     * through String.valueOf, so the query looks for AuftragNr = 'null', not for a NULL key.
     */
    public boolean read(AutoCode_Auftrag item, String aid)
    {
        boolean ret = false;
        try
        {
            // read opens its own connection, so the caller does not call open first.
            this.open();

            // single quotes are doubled so the value stays inside the SQL literal
            String where = Col.AuftragNr + " = '" + String.valueOf(aid).replace("'", "''") + "'";
            // Queries with the Cols projection and no selection arguments, grouping or ordering.
            // Example: aid "A'7" gives the clause AuftragNr = 'A''7', which matches the stored
            // text A'7.
            Cursor c = db.query(Tbl, Cols, where,null,null,null,null);
            // AuftragNr is the primary key and the clause compares it to a text literal, so the
            // count is 0 or 1. A fresh cursor sits before its first row, hence moveToFirst before
            // cur2Item reads it.
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                ret = cur2Item(item, c);
            }

            // The cursor is released before the helper is closed below.
            c.close();
        } catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }

        // Placed after the try/catch, so the helper is closed even when the query threw.
        this.close();
        return ret;
    }

    /**
     * Deletes the row with AuftragNr equal to id through DBLib.execSQL, without needing an
     * instance. Returns true whenever execSQL returns without throwing, even when no row matched.
     * Returns false only after an exception was passed to af.msgErr.
     */
    public static boolean delete(Context context, String id)
    {
        boolean ret = false;
        try {
            String sql = "Delete FROM " + Tbl + " Where " + Col.AuftragNr + " = '" + String.valueOf(id).replace("'", "''") + "'";
            DBLib.execSQL(context, sql);
            // Reached only if execSQL did not throw; the number of deleted rows is never checked.
            ret = true;
        }
        catch (Exception ex)
        {
            af.msgErr(context, ex);
        }
        return ret;
    }

    /**
     * Builds the same statement as delete, so both methods give the same result for the same id.
     */
    public static boolean deleteByAuftragNr(Context context, String id)
    {
        boolean ret = false;
        try {
            String sql = "Delete FROM " + Tbl + " Where " + Col.AuftragNr + " = '" + String.valueOf(id).replace("'", "''") + "'";
            DBLib.execSQL(context, sql);
            ret = true;
        }
        catch (Exception ex)
        {
            af.msgErr(context, ex);
        }
        return ret;
    }

    /**
     * Checks for a row with AuftragNr equal to aid using its own DBHelper and a readable database,
     * so it needs no instance and does not touch any instance's db. Returns false both when
     * nothing matches and when the lookup throws. Example: aid "4711" runs Select * FROM Auftrag
     * Where AuftragNr = '4711' and returns true if that yields at least one row.
     */
    public static boolean isExist(Context context, String aid)
    {
        DBHelper dh = new DBHelper(context);
        boolean ret = false;
        try
        {
            String sql = "Select * FROM " + Tbl + " Where " + Col.AuftragNr + " = '" + String.valueOf(aid).replace("'", "''") + "'";

            SQLiteDatabase db = dh.getReadableDatabase();
            Cursor c = db.rawQuery(sql,null);
            // Only the row count is used; none of the selected values are read.
            if (c.getCount() > 0)
            {
                ret = true;
            }
            c.close();
        } catch (Exception ex)
        {
            af.msgErr(context, ex);
        }

        // Placed after the try/catch, so the helper's database is closed on both paths.
        dh.close();
        return ret;
    }

    /**
     * Writes the whole item as an upsert. db.replace inserts a new row, or replaces the existing
     * row with the same AuftragNr because of the primary key on that column. Returns the row ID
     * from replace, or -1 when SQLite rejects the row, since replace catches that error itself.
     * Returns 0 when some other exception is caught before replace returns.
     */
    public long save(AutoCode_Auftrag item)
    {
        long ret = 0L;
        // Called outside the try because open handles its own failure. A failed open then shows up
        // as an exception from db.replace, which the catch below takes.
        this.open();

        try {
            ContentValues values = new ContentValues();

            // Six date fields (Datum, AbgeschlossenDat, StatusDatumZeit, Wiedervorlage,
            // LastUpdateFirma, LastUpdateMobil) go through afDate.DateTime2DBStr to fit their Text
            // columns, and cur2Item turns them back with DBLib.curGetDate. All other values are
            // put exactly as the getters return them.
            values.put(AutoCode_AuftragDS.Col.Datum, afDate.DateTime2DBStr(item.getDatum()));
            values.put(AutoCode_AuftragDS.Col.AbgeschlossenDat, afDate.DateTime2DBStr(item.getAbgeschlossenDat()));
            values.put(AutoCode_AuftragDS.Col.Kategorie, item.getKategorie());
            values.put(AutoCode_AuftragDS.Col.AuftragText, item.getAuftragText());
            values.put(AutoCode_AuftragDS.Col.AuftragTextDurchgef, item.getAuftragTextDurchgef());
            values.put(AutoCode_AuftragDS.Col.Notiz, item.getNotiz());
            values.put(AutoCode_AuftragDS.Col.Sachbearbeiter, item.getSachbearbeiter());
            values.put(AutoCode_AuftragDS.Col.MitarbNr, item.getMitarbNr());
            values.put(AutoCode_AuftragDS.Col.AuftragErteiltdurch, item.getAuftragErteiltdurch());
            values.put(AutoCode_AuftragDS.Col.KdnSuchbegriff, item.getKdnSuchbegriff());
            values.put(AutoCode_AuftragDS.Col.KdnName1, item.getKdnName1());
            values.put(AutoCode_AuftragDS.Col.KdnName2, item.getKdnName2());
            values.put(AutoCode_AuftragDS.Col.KdnName3, item.getKdnName3());
            values.put(AutoCode_AuftragDS.Col.KdnStrasse, item.getKdnStrasse());
            values.put(AutoCode_AuftragDS.Col.KdnPLZ, item.getKdnPLZ());
            values.put(AutoCode_AuftragDS.Col.KdnOrt, item.getKdnOrt());
            values.put(AutoCode_AuftragDS.Col.KdnAnsprechpartner, item.getKdnAnsprechpartner());
            values.put(AutoCode_AuftragDS.Col.Objekt, item.getObjekt());
            values.put(AutoCode_AuftragDS.Col.Montagestelle, item.getMontagestelle());
            values.put(AutoCode_AuftragDS.Col.ObjSuchbegriff, item.getObjSuchbegriff());
            values.put(AutoCode_AuftragDS.Col.ObjName1, item.getObjName1());
            values.put(AutoCode_AuftragDS.Col.ObjName2, item.getObjName2());
            values.put(AutoCode_AuftragDS.Col.ObjName3, item.getObjName3());
            values.put(AutoCode_AuftragDS.Col.ObjStrasse, item.getObjStrasse());
            values.put(AutoCode_AuftragDS.Col.ObjPLZ, item.getObjPLZ());
            values.put(AutoCode_AuftragDS.Col.ObjOrt, item.getObjOrt());
            values.put(AutoCode_AuftragDS.Col.ObjAnsprechpartner, item.getObjAnsprechpartner());
            values.put(AutoCode_AuftragDS.Col.AnlGUID, item.getAnlGUID());
            values.put(AutoCode_AuftragDS.Col.NrTempMobil, item.getNrTempMobil());
            values.put(AutoCode_AuftragDS.Col.Status, item.getStatus());
            values.put(AutoCode_AuftragDS.Col.StatusU, item.getStatusU());
            values.put(AutoCode_AuftragDS.Col.StatusDatumZeit, afDate.DateTime2DBStr(item.getStatusDatumZeit()));
            values.put(AutoCode_AuftragDS.Col.Wiedervorlage, afDate.DateTime2DBStr(item.getWiedervorlage()));
            values.put(AutoCode_AuftragDS.Col.RptNr, item.getRptNr());
            values.put(AutoCode_AuftragDS.Col.LastUpdateFirma, afDate.DateTime2DBStr(item.getLastUpdateFirma()));
            values.put(AutoCode_AuftragDS.Col.LastUpdateMobil, afDate.DateTime2DBStr(item.getLastUpdateMobil()));
            values.put(AutoCode_AuftragDS.Col.AuftragGUID, item.getAuftragGUID());
            values.put(AutoCode_AuftragDS.Col.ObjLaengengrad, item.getObjLaengengrad());
            values.put(AutoCode_AuftragDS.Col.ObjBreitengrad, item.getObjBreitengrad());
            // AuftragNr is included here, unlike in update, because replace needs the key to find
            // the row it overwrites.
            values.put(AutoCode_AuftragDS.Col.AuftragNr, item.getAuftragNr());
            values.put(AutoCode_AuftragDS.Col.AuftragErteiltdurchTel, item.getAuftragErteiltdurchTel());
            values.put(AutoCode_AuftragDS.Col.KzGesperrt, item.getKzGesperrt());
            values.put(AutoCode_AuftragDS.Col.KzNotfall, item.getKzNotfall());
            values.put(AutoCode_AuftragDS.Col.AuftragTyp, item.getAuftragTyp());
            values.put(AutoCode_AuftragDS.Col.SachbearbeiterTel, item.getSachbearbeiterTel());
            values.put(AutoCode_AuftragDS.Col.Projekt, item.getProjekt());
            values.put(AutoCode_AuftragDS.Col.MitarbText, item.getMitarbText());
            values.put(AutoCode_AuftragDS.Col.KdnAnrede, item.getKdnAnrede());
            values.put(AutoCode_AuftragDS.Col.KdnTel1, item.getKdnTel1());
            values.put(AutoCode_AuftragDS.Col.KdnTel2, item.getKdnTel2());
            values.put(AutoCode_AuftragDS.Col.KdnTel3, item.getKdnTel3());
            values.put(AutoCode_AuftragDS.Col.KdnMail, item.getKdnMail());
            values.put(AutoCode_AuftragDS.Col.ObjAnrede, item.getObjAnrede());
            values.put(AutoCode_AuftragDS.Col.ObjTel1, item.getObjTel1());
            values.put(AutoCode_AuftragDS.Col.ObjTel2, item.getObjTel2());
            values.put(AutoCode_AuftragDS.Col.ObjTel3, item.getObjTel3());
            values.put(AutoCode_AuftragDS.Col.ObjMail, item.getObjMail());
            values.put(AutoCode_AuftragDS.Col.KdnNr, item.getKdnNr());
            values.put(AutoCode_AuftragDS.Col.ArtikelTreeID, item.getArtikelTreeID());
            values.put(AutoCode_AuftragDS.Col.Buchungskreis, item.getBuchungskreis());

            ret = db.replace(Tbl, null, values);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }

        // Placed after the catch, so the helper is closed whether replace succeeded or not.
        this.close();
        return ret;
    }

    /**
     * Overwrites the row whose AuftragNr matches the item's number, taking every other column from
     * the item; it never creates a row. Returns the number of rows changed: 1 for a match and 0
     * when no such row exists. 0 is also returned after a caught exception, so callers cannot tell
     * those two cases apart by the result.
     */
    public long update(AutoCode_Auftrag item)
    {
        long ret = 0L;
        this.open();

        try {
            ContentValues values = new ContentValues();

            // The date conversions and column values are the same as in save and insert, except
            // for AuftragNr.
            values.put(AutoCode_AuftragDS.Col.Datum, afDate.DateTime2DBStr(item.getDatum()));
            values.put(AutoCode_AuftragDS.Col.AbgeschlossenDat, afDate.DateTime2DBStr(item.getAbgeschlossenDat()));
            values.put(AutoCode_AuftragDS.Col.Kategorie, item.getKategorie());
            values.put(AutoCode_AuftragDS.Col.AuftragText, item.getAuftragText());
            values.put(AutoCode_AuftragDS.Col.AuftragTextDurchgef, item.getAuftragTextDurchgef());
            values.put(AutoCode_AuftragDS.Col.Notiz, item.getNotiz());
            values.put(AutoCode_AuftragDS.Col.Sachbearbeiter, item.getSachbearbeiter());
            values.put(AutoCode_AuftragDS.Col.MitarbNr, item.getMitarbNr());
            values.put(AutoCode_AuftragDS.Col.AuftragErteiltdurch, item.getAuftragErteiltdurch());
            values.put(AutoCode_AuftragDS.Col.KdnSuchbegriff, item.getKdnSuchbegriff());
            values.put(AutoCode_AuftragDS.Col.KdnName1, item.getKdnName1());
            values.put(AutoCode_AuftragDS.Col.KdnName2, item.getKdnName2());
            values.put(AutoCode_AuftragDS.Col.KdnName3, item.getKdnName3());
            values.put(AutoCode_AuftragDS.Col.KdnStrasse, item.getKdnStrasse());
            values.put(AutoCode_AuftragDS.Col.KdnPLZ, item.getKdnPLZ());
            values.put(AutoCode_AuftragDS.Col.KdnOrt, item.getKdnOrt());
            values.put(AutoCode_AuftragDS.Col.KdnAnsprechpartner, item.getKdnAnsprechpartner());
            values.put(AutoCode_AuftragDS.Col.Objekt, item.getObjekt());
            values.put(AutoCode_AuftragDS.Col.Montagestelle, item.getMontagestelle());
            values.put(AutoCode_AuftragDS.Col.ObjSuchbegriff, item.getObjSuchbegriff());
            values.put(AutoCode_AuftragDS.Col.ObjName1, item.getObjName1());
            values.put(AutoCode_AuftragDS.Col.ObjName2, item.getObjName2());
            values.put(AutoCode_AuftragDS.Col.ObjName3, item.getObjName3());
            values.put(AutoCode_AuftragDS.Col.ObjStrasse, item.getObjStrasse());
            values.put(AutoCode_AuftragDS.Col.ObjPLZ, item.getObjPLZ());
            values.put(AutoCode_AuftragDS.Col.ObjOrt, item.getObjOrt());
            values.put(AutoCode_AuftragDS.Col.ObjAnsprechpartner, item.getObjAnsprechpartner());
            values.put(AutoCode_AuftragDS.Col.AnlGUID, item.getAnlGUID());
            values.put(AutoCode_AuftragDS.Col.NrTempMobil, item.getNrTempMobil());
            values.put(AutoCode_AuftragDS.Col.Status, item.getStatus());
            values.put(AutoCode_AuftragDS.Col.StatusU, item.getStatusU());
            values.put(AutoCode_AuftragDS.Col.StatusDatumZeit, afDate.DateTime2DBStr(item.getStatusDatumZeit()));
            values.put(AutoCode_AuftragDS.Col.Wiedervorlage, afDate.DateTime2DBStr(item.getWiedervorlage()));
            values.put(AutoCode_AuftragDS.Col.RptNr, item.getRptNr());
            values.put(AutoCode_AuftragDS.Col.LastUpdateFirma, afDate.DateTime2DBStr(item.getLastUpdateFirma()));
            values.put(AutoCode_AuftragDS.Col.LastUpdateMobil, afDate.DateTime2DBStr(item.getLastUpdateMobil()));
            values.put(AutoCode_AuftragDS.Col.AuftragGUID, item.getAuftragGUID());
            values.put(AutoCode_AuftragDS.Col.ObjLaengengrad, item.getObjLaengengrad());
            values.put(AutoCode_AuftragDS.Col.ObjBreitengrad, item.getObjBreitengrad());
            // AuftragNr is left out of the values and used only to select the row, so update
            // cannot change an order's number.
            values.put(AutoCode_AuftragDS.Col.AuftragErteiltdurchTel, item.getAuftragErteiltdurchTel());
            values.put(AutoCode_AuftragDS.Col.KzGesperrt, item.getKzGesperrt());
            values.put(AutoCode_AuftragDS.Col.KzNotfall, item.getKzNotfall());
            values.put(AutoCode_AuftragDS.Col.AuftragTyp, item.getAuftragTyp());
            values.put(AutoCode_AuftragDS.Col.SachbearbeiterTel, item.getSachbearbeiterTel());
            values.put(AutoCode_AuftragDS.Col.Projekt, item.getProjekt());
            values.put(AutoCode_AuftragDS.Col.MitarbText, item.getMitarbText());
            values.put(AutoCode_AuftragDS.Col.KdnAnrede, item.getKdnAnrede());
            values.put(AutoCode_AuftragDS.Col.KdnTel1, item.getKdnTel1());
            values.put(AutoCode_AuftragDS.Col.KdnTel2, item.getKdnTel2());
            values.put(AutoCode_AuftragDS.Col.KdnTel3, item.getKdnTel3());
            values.put(AutoCode_AuftragDS.Col.KdnMail, item.getKdnMail());
            values.put(AutoCode_AuftragDS.Col.ObjAnrede, item.getObjAnrede());
            values.put(AutoCode_AuftragDS.Col.ObjTel1, item.getObjTel1());
            values.put(AutoCode_AuftragDS.Col.ObjTel2, item.getObjTel2());
            values.put(AutoCode_AuftragDS.Col.ObjTel3, item.getObjTel3());
            values.put(AutoCode_AuftragDS.Col.ObjMail, item.getObjMail());
            values.put(AutoCode_AuftragDS.Col.KdnNr, item.getKdnNr());
            values.put(AutoCode_AuftragDS.Col.ArtikelTreeID, item.getArtikelTreeID());
            values.put(AutoCode_AuftragDS.Col.Buchungskreis, item.getBuchungskreis());

            // The key is quoted the same way as in read. A null number becomes the text 'null',
            // matches no stored order and yields 0.
            String where = Col.AuftragNr  + " = '" + String.valueOf(item.getAuftragNr()).replace("'", "''") + "'";
            ret = db.update(Tbl, values, where,null);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }

        this.close();
        return ret;
    }

    /**
     * Adds the item as a new row with the same column values as save. Unlike save, if a row with
     * the same AuftragNr already exists the insert violates the primary key. SQLiteDatabase.insert
     * then returns -1 instead of throwing, and the existing row stays unchanged. On success the
     * new row ID is returned.
     */
    public long insert(AutoCode_Auftrag item)
    {
        long ret = 0L;
        this.open();

        try {
            ContentValues values = new ContentValues();

            values.put(AutoCode_AuftragDS.Col.Datum, afDate.DateTime2DBStr(item.getDatum()));
            values.put(AutoCode_AuftragDS.Col.AbgeschlossenDat, afDate.DateTime2DBStr(item.getAbgeschlossenDat()));
            values.put(AutoCode_AuftragDS.Col.Kategorie, item.getKategorie());
            values.put(AutoCode_AuftragDS.Col.AuftragText, item.getAuftragText());
            values.put(AutoCode_AuftragDS.Col.AuftragTextDurchgef, item.getAuftragTextDurchgef());
            values.put(AutoCode_AuftragDS.Col.Notiz, item.getNotiz());
            values.put(AutoCode_AuftragDS.Col.Sachbearbeiter, item.getSachbearbeiter());
            values.put(AutoCode_AuftragDS.Col.MitarbNr, item.getMitarbNr());
            values.put(AutoCode_AuftragDS.Col.AuftragErteiltdurch, item.getAuftragErteiltdurch());
            values.put(AutoCode_AuftragDS.Col.KdnSuchbegriff, item.getKdnSuchbegriff());
            values.put(AutoCode_AuftragDS.Col.KdnName1, item.getKdnName1());
            values.put(AutoCode_AuftragDS.Col.KdnName2, item.getKdnName2());
            values.put(AutoCode_AuftragDS.Col.KdnName3, item.getKdnName3());
            values.put(AutoCode_AuftragDS.Col.KdnStrasse, item.getKdnStrasse());
            values.put(AutoCode_AuftragDS.Col.KdnPLZ, item.getKdnPLZ());
            values.put(AutoCode_AuftragDS.Col.KdnOrt, item.getKdnOrt());
            values.put(AutoCode_AuftragDS.Col.KdnAnsprechpartner, item.getKdnAnsprechpartner());
            values.put(AutoCode_AuftragDS.Col.Objekt, item.getObjekt());
            values.put(AutoCode_AuftragDS.Col.Montagestelle, item.getMontagestelle());
            values.put(AutoCode_AuftragDS.Col.ObjSuchbegriff, item.getObjSuchbegriff());
            values.put(AutoCode_AuftragDS.Col.ObjName1, item.getObjName1());
            values.put(AutoCode_AuftragDS.Col.ObjName2, item.getObjName2());
            values.put(AutoCode_AuftragDS.Col.ObjName3, item.getObjName3());
            values.put(AutoCode_AuftragDS.Col.ObjStrasse, item.getObjStrasse());
            values.put(AutoCode_AuftragDS.Col.ObjPLZ, item.getObjPLZ());
            values.put(AutoCode_AuftragDS.Col.ObjOrt, item.getObjOrt());
            values.put(AutoCode_AuftragDS.Col.ObjAnsprechpartner, item.getObjAnsprechpartner());
            values.put(AutoCode_AuftragDS.Col.AnlGUID, item.getAnlGUID());
            values.put(AutoCode_AuftragDS.Col.NrTempMobil, item.getNrTempMobil());
            values.put(AutoCode_AuftragDS.Col.Status, item.getStatus());
            values.put(AutoCode_AuftragDS.Col.StatusU, item.getStatusU());
            values.put(AutoCode_AuftragDS.Col.StatusDatumZeit, afDate.DateTime2DBStr(item.getStatusDatumZeit()));
            values.put(AutoCode_AuftragDS.Col.Wiedervorlage, afDate.DateTime2DBStr(item.getWiedervorlage()));
            values.put(AutoCode_AuftragDS.Col.RptNr, item.getRptNr());
            values.put(AutoCode_AuftragDS.Col.LastUpdateFirma, afDate.DateTime2DBStr(item.getLastUpdateFirma()));
            values.put(AutoCode_AuftragDS.Col.LastUpdateMobil, afDate.DateTime2DBStr(item.getLastUpdateMobil()));
            values.put(AutoCode_AuftragDS.Col.AuftragGUID, item.getAuftragGUID());
            values.put(AutoCode_AuftragDS.Col.ObjLaengengrad, item.getObjLaengengrad());
            values.put(AutoCode_AuftragDS.Col.ObjBreitengrad, item.getObjBreitengrad());
            values.put(AutoCode_AuftragDS.Col.AuftragNr, item.getAuftragNr());
            values.put(AutoCode_AuftragDS.Col.AuftragErteiltdurchTel, item.getAuftragErteiltdurchTel());
            values.put(AutoCode_AuftragDS.Col.KzGesperrt, item.getKzGesperrt());
            values.put(AutoCode_AuftragDS.Col.KzNotfall, item.getKzNotfall());
            values.put(AutoCode_AuftragDS.Col.AuftragTyp, item.getAuftragTyp());
            values.put(AutoCode_AuftragDS.Col.SachbearbeiterTel, item.getSachbearbeiterTel());
            values.put(AutoCode_AuftragDS.Col.Projekt, item.getProjekt());
            values.put(AutoCode_AuftragDS.Col.MitarbText, item.getMitarbText());
            values.put(AutoCode_AuftragDS.Col.KdnAnrede, item.getKdnAnrede());
            values.put(AutoCode_AuftragDS.Col.KdnTel1, item.getKdnTel1());
            values.put(AutoCode_AuftragDS.Col.KdnTel2, item.getKdnTel2());
            values.put(AutoCode_AuftragDS.Col.KdnTel3, item.getKdnTel3());
            values.put(AutoCode_AuftragDS.Col.KdnMail, item.getKdnMail());
            values.put(AutoCode_AuftragDS.Col.ObjAnrede, item.getObjAnrede());
            values.put(AutoCode_AuftragDS.Col.ObjTel1, item.getObjTel1());
            values.put(AutoCode_AuftragDS.Col.ObjTel2, item.getObjTel2());
            values.put(AutoCode_AuftragDS.Col.ObjTel3, item.getObjTel3());
            values.put(AutoCode_AuftragDS.Col.ObjMail, item.getObjMail());
            values.put(AutoCode_AuftragDS.Col.KdnNr, item.getKdnNr());
            values.put(AutoCode_AuftragDS.Col.ArtikelTreeID, item.getArtikelTreeID());
            values.put(AutoCode_AuftragDS.Col.Buchungskreis, item.getBuchungskreis());

            // A return of -1 here means SQLite refused the row, for example a duplicate AuftragNr;
            // 0 means an exception was caught before this line finished.
            ret = db.insert(Tbl, null, values);
        }
        catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }

        this.close();
        return ret;
    }

    /**
     * Copies the cursor's current row into item, reading each column by name with a DBLib helper
     * that matches what save wrote. It uses curGetDate for the six date columns, curGetInt for
     * RptNr and ArtikelTreeID, curGetBoolean for KzGesperrt and KzNotfall, and curGetString for
     * the rest. The cursor must already be on a row and must contain every column in Cols. Returns
     * true only if all setters ran; if one throws, the fields set before it stay changed and false
     * is returned.
     */
    protected boolean cur2Item(AutoCode_Auftrag item, Cursor c)
    {
        boolean ret = false;
        try
        {
            item.setDatum(DBLib.curGetDate(c, Col.Datum));
            item.setAbgeschlossenDat(DBLib.curGetDate(c, Col.AbgeschlossenDat));
            item.setKategorie(DBLib.curGetString(c, Col.Kategorie));
            item.setAuftragText(DBLib.curGetString(c, Col.AuftragText));
            item.setAuftragTextDurchgef(DBLib.curGetString(c, Col.AuftragTextDurchgef));
            item.setNotiz(DBLib.curGetString(c, Col.Notiz));
            item.setSachbearbeiter(DBLib.curGetString(c, Col.Sachbearbeiter));
            item.setMitarbNr(DBLib.curGetString(c, Col.MitarbNr));
            item.setAuftragErteiltdurch(DBLib.curGetString(c, Col.AuftragErteiltdurch));
            item.setKdnSuchbegriff(DBLib.curGetString(c, Col.KdnSuchbegriff));
            item.setKdnName1(DBLib.curGetString(c, Col.KdnName1));
            item.setKdnName2(DBLib.curGetString(c, Col.KdnName2));
            item.setKdnName3(DBLib.curGetString(c, Col.KdnName3));
            item.setKdnStrasse(DBLib.curGetString(c, Col.KdnStrasse));
            item.setKdnPLZ(DBLib.curGetString(c, Col.KdnPLZ));
            item.setKdnOrt(DBLib.curGetString(c, Col.KdnOrt));
            item.setKdnAnsprechpartner(DBLib.curGetString(c, Col.KdnAnsprechpartner));
            item.setObjekt(DBLib.curGetString(c, Col.Objekt));
            item.setMontagestelle(DBLib.curGetString(c, Col.Montagestelle));
            item.setObjSuchbegriff(DBLib.curGetString(c, Col.ObjSuchbegriff));
            item.setObjName1(DBLib.curGetString(c, Col.ObjName1));
            item.setObjName2(DBLib.curGetString(c, Col.ObjName2));
            item.setObjName3(DBLib.curGetString(c, Col.ObjName3));
            item.setObjStrasse(DBLib.curGetString(c, Col.ObjStrasse));
            item.setObjPLZ(DBLib.curGetString(c, Col.ObjPLZ));
            item.setObjOrt(DBLib.curGetString(c, Col.ObjOrt));
            item.setObjAnsprechpartner(DBLib.curGetString(c, Col.ObjAnsprechpartner));
            item.setAnlGUID(DBLib.curGetString(c, Col.AnlGUID));
            item.setNrTempMobil(DBLib.curGetString(c, Col.NrTempMobil));
            item.setStatus(DBLib.curGetString(c, Col.Status));
            item.setStatusU(DBLib.curGetString(c, Col.StatusU));
            item.setStatusDatumZeit(DBLib.curGetDate(c, Col.StatusDatumZeit));
            item.setWiedervorlage(DBLib.curGetDate(c, Col.Wiedervorlage));
            item.setRptNr(DBLib.curGetInt(c, Col.RptNr));
            item.setLastUpdateFirma(DBLib.curGetDate(c, Col.LastUpdateFirma));
            item.setLastUpdateMobil(DBLib.curGetDate(c, Col.LastUpdateMobil));
            item.setAuftragGUID(DBLib.curGetString(c, Col.AuftragGUID));
            item.setObjLaengengrad(DBLib.curGetString(c, Col.ObjLaengengrad));
            item.setObjBreitengrad(DBLib.curGetString(c, Col.ObjBreitengrad));
            // The key is read back like any other column, so item carries the stored AuftragNr
            // even if the caller had set something else.
            item.setAuftragNr(DBLib.curGetString(c, Col.AuftragNr));
            item.setAuftragErteiltdurchTel(DBLib.curGetString(c, Col.AuftragErteiltdurchTel));
            item.setKzGesperrt(DBLib.curGetBoolean(c, Col.KzGesperrt));
            item.setKzNotfall(DBLib.curGetBoolean(c, Col.KzNotfall));
            item.setAuftragTyp(DBLib.curGetString(c, Col.AuftragTyp));
            item.setSachbearbeiterTel(DBLib.curGetString(c, Col.SachbearbeiterTel));
            item.setProjekt(DBLib.curGetString(c, Col.Projekt));
            item.setMitarbText(DBLib.curGetString(c, Col.MitarbText));
            item.setKdnAnrede(DBLib.curGetString(c, Col.KdnAnrede));
            item.setKdnTel1(DBLib.curGetString(c, Col.KdnTel1));
            item.setKdnTel2(DBLib.curGetString(c, Col.KdnTel2));
            item.setKdnTel3(DBLib.curGetString(c, Col.KdnTel3));
            item.setKdnMail(DBLib.curGetString(c, Col.KdnMail));
            item.setObjAnrede(DBLib.curGetString(c, Col.ObjAnrede));
            item.setObjTel1(DBLib.curGetString(c, Col.ObjTel1));
            item.setObjTel2(DBLib.curGetString(c, Col.ObjTel2));
            item.setObjTel3(DBLib.curGetString(c, Col.ObjTel3));
            item.setObjMail(DBLib.curGetString(c, Col.ObjMail));
            item.setKdnNr(DBLib.curGetString(c, Col.KdnNr));
            item.setArtikelTreeID(DBLib.curGetInt(c, Col.ArtikelTreeID));
            item.setBuchungskreis(DBLib.curGetString(c, Col.Buchungskreis));
            // Reached only after the last setter ran, so true means the item was filled
            // completely.
            ret = true;
        } catch (Exception ex)
        {
            af.msgErr(mContext, ex);
        }

        return ret;
    }
}
