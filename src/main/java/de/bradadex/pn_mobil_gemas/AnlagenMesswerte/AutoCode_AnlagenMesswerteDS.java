/*
 * Persists objects of type AutoCode_AnlagenMesswerte in the SQLite table AnlagenMesswerte, with
 * one row per MesswGUID. The static strings hold the table name, the column list and the CREATE
 * statement. Each instance method opens a writable database through the helper built in the
 * constructor, runs one query or write, and then closes the helper itself, so a caller needs only
 * a constructed instance. Outgoing rows are built from the object's getters into ContentValues,
 * and incoming rows are copied back by cur2Item, which reads each column by name. Errors are
 * caught and passed to af.msgErr, and failure shows only in the return values.
 */
package de.bradadex.pn_mobil_gemas.AnlagenMesswerte;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperAdr;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/**
 * Data access for one table. Adding or renaming a column means changing Col, Cols, TblCreate,
 * save, update, insert and cur2Item together, because each of them lists every column by hand.
 */
public class AutoCode_AnlagenMesswerteDS {
    /**
     * Name of the table used by every statement in this class. Cols, TblCreate and the delete and
     * isExist SQL are all built from it.
     */
    public static String Tbl="AnlagenMesswerte";
    /**
     * Projection for read(), with 67 names: six header columns, Messw01 to Messw60, and
     * MesswLastUpdateMobil. cur2Item looks columns up by name, so the order here does not matter,
     * but a column left out here cannot be found by cur2Item.
     */
    public static String[] Cols= {Col.MesswGUID, Col.MesswAnlGUID, Col.MesswDatum, Col.MesswBemerkung, Col.MesswKurzBemerkung, Col.MesswMitarbeiterNr, Col.Messw01, Col.Messw02, Col.Messw03, Col.Messw04, Col.Messw05, Col.Messw06, Col.Messw07, Col.Messw08, Col.Messw09, Col.Messw10, Col.Messw11, Col.Messw12, Col.Messw13, Col.Messw14, Col.Messw15, Col.Messw16, Col.Messw17, Col.Messw18, Col.Messw19, Col.Messw20, Col.Messw21, Col.Messw22, Col.Messw23, Col.Messw24, Col.Messw25, Col.Messw26, Col.Messw27, Col.Messw28, Col.Messw29, Col.Messw30, Col.Messw31, Col.Messw32, Col.Messw33, Col.Messw34, Col.Messw35, Col.Messw36, Col.Messw37, Col.Messw38, Col.Messw39, Col.Messw40, Col.Messw41, Col.Messw42, Col.Messw43, Col.Messw44, Col.Messw45, Col.Messw46, Col.Messw47, Col.Messw48, Col.Messw49, Col.Messw50, Col.Messw51, Col.Messw52, Col.Messw53, Col.Messw54, Col.Messw55, Col.Messw56, Col.Messw57, Col.Messw58, Col.Messw59, Col.Messw60, Col.MesswLastUpdateMobil};
    /**
     * Every column is declared as Text, including the two date columns, which are written as
     * strings from afDate.DateTime2DBStr. The primary key names MesswGUID as a literal rather than
     * through Col.MesswGUID, so a rename of that constant would not reach this clause. The key is
     * what makes save() replace an existing row and insert() fail on a duplicate GUID.
     */
    public static String TblCreate="CREATE TABLE "+Tbl+" ("+Col.MesswGUID+" Text , "+Col.MesswAnlGUID+" Text , "+Col.MesswDatum+" Text , "+Col.MesswBemerkung+" Text , "+Col.MesswKurzBemerkung+" Text , "+Col.MesswMitarbeiterNr+" Text , "+Col.Messw01+" Text , "+Col.Messw02+" Text , "+Col.Messw03+" Text , "+Col.Messw04+" Text , "+Col.Messw05+" Text , "+Col.Messw06+" Text , "+Col.Messw07+" Text , "+Col.Messw08+" Text , "+Col.Messw09+" Text , "+Col.Messw10+" Text , "+Col.Messw11+" Text , "+Col.Messw12+" Text , "+Col.Messw13+" Text , "+Col.Messw14+" Text , "+Col.Messw15+" Text , "+Col.Messw16+" Text , "+Col.Messw17+" Text , "+Col.Messw18+" Text , "+Col.Messw19+" Text , "+Col.Messw20+" Text , "+Col.Messw21+" Text , "+Col.Messw22+" Text , "+Col.Messw23+" Text , "+Col.Messw24+" Text , "+Col.Messw25+" Text , "+Col.Messw26+" Text , "+Col.Messw27+" Text , "+Col.Messw28+" Text , "+Col.Messw29+" Text , "+Col.Messw30+" Text , "+Col.Messw31+" Text , "+Col.Messw32+" Text , "+Col.Messw33+" Text , "+Col.Messw34+" Text , "+Col.Messw35+" Text , "+Col.Messw36+" Text , "+Col.Messw37+" Text , "+Col.Messw38+" Text , "+Col.Messw39+" Text , "+Col.Messw40+" Text , "+Col.Messw41+" Text , "+Col.Messw42+" Text , "+Col.Messw43+" Text , "+Col.Messw44+" Text , "+Col.Messw45+" Text , "+Col.Messw46+" Text , "+Col.Messw47+" Text , "+Col.Messw48+" Text , "+Col.Messw49+" Text , "+Col.Messw50+" Text , "+Col.Messw51+" Text , "+Col.Messw52+" Text , "+Col.Messw53+" Text , "+Col.Messw54+" Text , "+Col.Messw55+" Text , "+Col.Messw56+" Text , "+Col.Messw57+" Text , "+Col.Messw58+" Text , "+Col.Messw59+" Text , "+Col.Messw60+" Text , "+Col.MesswLastUpdateMobil+" Text ,  PRIMARY KEY (MesswGUID));";

    /**
     * Context used to build the helper and to report errors through af.msgErr. static methods take
     * their own Context instead.
     */
    protected Context mContext;
    /**
     * Helper created once in the constructor. open() asks it for the database, and close() closes
     * it again after each operation.
     */
    protected DBHelperAdr dh;
    /**
     * Set by open() on each operation. It is only meaningful between that open() and the following
     * close().
     */
    protected SQLiteDatabase db;


    /**
     * Column name constants. Each value equals its field name, so Col.X is the literal string "X"
     * used in SQL and in ContentValues keys.
     */
    public static class Col{
        public static String MesswGUID="MesswGUID";
        public static String MesswAnlGUID="MesswAnlGUID";
        public static String MesswDatum="MesswDatum";
        public static String MesswBemerkung="MesswBemerkung";
        public static String MesswKurzBemerkung="MesswKurzBemerkung";
        public static String MesswMitarbeiterNr="MesswMitarbeiterNr";
        /**
         * Sixty generic value columns, Messw01 to Messw60. They are all stored and read as
         * strings, with no numeric conversion in this class.
         */
        public static String Messw01="Messw01";
        public static String Messw02="Messw02";
        public static String Messw03="Messw03";
        public static String Messw04="Messw04";
        public static String Messw05="Messw05";
        public static String Messw06="Messw06";
        public static String Messw07="Messw07";
        public static String Messw08="Messw08";
        public static String Messw09="Messw09";
        public static String Messw10="Messw10";
        public static String Messw11="Messw11";
        public static String Messw12="Messw12";
        public static String Messw13="Messw13";
        public static String Messw14="Messw14";
        public static String Messw15="Messw15";
        public static String Messw16="Messw16";
        public static String Messw17="Messw17";
        public static String Messw18="Messw18";
        public static String Messw19="Messw19";
        public static String Messw20="Messw20";
        public static String Messw21="Messw21";
        public static String Messw22="Messw22";
        public static String Messw23="Messw23";
        public static String Messw24="Messw24";
        public static String Messw25="Messw25";
        public static String Messw26="Messw26";
        public static String Messw27="Messw27";
        public static String Messw28="Messw28";
        public static String Messw29="Messw29";
        public static String Messw30="Messw30";
        public static String Messw31="Messw31";
        public static String Messw32="Messw32";
        public static String Messw33="Messw33";
        public static String Messw34="Messw34";
        public static String Messw35="Messw35";
        public static String Messw36="Messw36";
        public static String Messw37="Messw37";
        public static String Messw38="Messw38";
        public static String Messw39="Messw39";
        public static String Messw40="Messw40";
        public static String Messw41="Messw41";
        public static String Messw42="Messw42";
        public static String Messw43="Messw43";
        public static String Messw44="Messw44";
        public static String Messw45="Messw45";
        public static String Messw46="Messw46";
        public static String Messw47="Messw47";
        public static String Messw48="Messw48";
        public static String Messw49="Messw49";
        public static String Messw50="Messw50";
        public static String Messw51="Messw51";
        public static String Messw52="Messw52";
        public static String Messw53="Messw53";
        public static String Messw54="Messw54";
        public static String Messw55="Messw55";
        public static String Messw56="Messw56";
        public static String Messw57="Messw57";
        public static String Messw58="Messw58";
        public static String Messw59="Messw59";
        public static String Messw60="Messw60";
        /**
         * Second date column. Like MesswDatum, it is written through afDate.DateTime2DBStr and
         * read back through DBLib.curGetDate.
         */
        public static String MesswLastUpdateMobil="MesswLastUpdateMobil";
    }

    /**
     * Only stores the context and builds the helper. No database is opened until a read or write
     * method calls open().
     */
    public AutoCode_AnlagenMesswerteDS(Context context) {
        try {
            mContext=context;
            dh=new DBHelperAdr(mContext);
        } catch (Exception e) {
            // A failure here leaves dh unset, and any later call to open() then fails inside its
            // own catch as well.
            af.msgErr(mContext, e);
        }
    }

    /**
     * Called at the start of read, save, update and insert. A failure is reported and swallowed,
     * so the calling method continues and meets the error on its first use of db.
     */
    public void open() {
        try {
            // The writable database is used even by read(), so all instance methods share one
            // access path.
            db = dh.getWritableDatabase();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Called at the end of every instance method, so the connection is never kept open between
     * calls on the same instance.
     */
    public void close() {
        try {
            // Closing the helper also closes the database object that open() took from it.
            dh.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Fills the given object from the row whose MesswGUID matches. It returns true only when a row
     * was found and cur2Item copied every column. If no row matches, the object is left unchanged
     * and the method returns false.
     */
    public boolean read(AutoCode_AnlagenMesswerte anlagenMesswerte, String MesswGUID) {
        boolean fOK=false;
        try {
            open();
            // The GUID is passed as a bound argument, so quotes in it need no escaping.
            // String.valueOf turns a null GUID into the text "null", which is then searched for as
            // a key.
            Cursor c = db.query(Tbl, Cols, Col.MesswGUID+" = ?", new String[]{String.valueOf(MesswGUID)}, null, null, null);
            // Because MesswGUID is the primary key, the count is 0 or 1. The first row is
            // therefore the only one.
            if (c.getCount() > 0) {
                c.moveToFirst();
                // The cursor must sit on a row before cur2Item reads from it, which is why
                // moveToFirst comes first.
                fOK=cur2Item(anlagenMesswerte, c);
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        // Outside the try, so the helper is closed both after success and after a reported
        // exception.
        close();
        return fOK;
    }

    /**
     * Static, so it needs no instance. It removes the row with this GUID through DBLib.execSQL.
     * true means only that the statement ran without throwing, not that a row existed; a missing
     * GUID also returns true.
     */
    public static boolean delete(Context context, String MesswGUID) {
        boolean result=false;
        try {
            // The GUID is placed in the SQL text, so each single quote is doubled to keep it
            // inside the literal. For example, ab'c becomes 'ab''c'. A null GUID becomes the text
            // 'null'.
            DBLib.execSQL(context, "Delete FROM "+Tbl+" Where " + Col.MesswGUID + " = '"+String.valueOf(MesswGUID).replace("'", "''")+"'");
            result=true;
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return result;
    }

    /**
     * Static presence check by primary key. It uses its own helper and a readable database, so it
     * does not touch any instance's db field.
     */
    public static boolean isExist(Context context, String MesswGUID) {
        boolean result=false;
        // A new helper per call, closed at the end. Between those two points, the method holds its
        // own connection.
        DBHelperAdr dbHelper=new DBHelperAdr(context);
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // This selects every column even though only the row count is used. The count is 0 or
            // 1 because of the primary key.
            Cursor c = db.rawQuery("Select * FROM "+Tbl+" Where " + Col.MesswGUID + " = ?", new String[]{String.valueOf(MesswGUID)});
            if (c.getCount() > 0) {
                result=true;
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        // Runs after both success and a reported exception, so the helper opened for this check is
        // always released.
        dbHelper.close();
        return result;
    }

    /**
     * Upsert of a whole object. It writes every column, including MesswGUID, through db.replace,
     * so an existing row with the same GUID is replaced, and otherwise a new row is added. It
     * returns the row id, -1 if SQLite rejects the row, or 0 if an exception was caught before the
     * write.
     */
    public long save(AutoCode_AnlagenMesswerte anlagenMesswerte) {
        long result=0;
        // This call sits outside the try. open() catches its own errors, and a missing database
        // then surfaces as an exception inside the try below.
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.MesswGUID, anlagenMesswerte.getMesswGUID());
            values.put(Col.MesswAnlGUID, anlagenMesswerte.getMesswAnlGUID());
            // Dates are stored as text produced by afDate.DateTime2DBStr. cur2Item reverses this
            // with DBLib.curGetDate, so both sides must agree on the format.
            values.put(Col.MesswDatum, afDate.DateTime2DBStr(anlagenMesswerte.getMesswDatum()));
            values.put(Col.MesswBemerkung, anlagenMesswerte.getMesswBemerkung());
            values.put(Col.MesswKurzBemerkung, anlagenMesswerte.getMesswKurzBemerkung());
            values.put(Col.MesswMitarbeiterNr, anlagenMesswerte.getMesswMitarbeiterNr());
            // Measurement values are copied unchanged as strings, one put per column, in the same
            // order as Cols.
            values.put(Col.Messw01, anlagenMesswerte.getMessw01());
            values.put(Col.Messw02, anlagenMesswerte.getMessw02());
            values.put(Col.Messw03, anlagenMesswerte.getMessw03());
            values.put(Col.Messw04, anlagenMesswerte.getMessw04());
            values.put(Col.Messw05, anlagenMesswerte.getMessw05());
            values.put(Col.Messw06, anlagenMesswerte.getMessw06());
            values.put(Col.Messw07, anlagenMesswerte.getMessw07());
            values.put(Col.Messw08, anlagenMesswerte.getMessw08());
            values.put(Col.Messw09, anlagenMesswerte.getMessw09());
            values.put(Col.Messw10, anlagenMesswerte.getMessw10());
            values.put(Col.Messw11, anlagenMesswerte.getMessw11());
            values.put(Col.Messw12, anlagenMesswerte.getMessw12());
            values.put(Col.Messw13, anlagenMesswerte.getMessw13());
            values.put(Col.Messw14, anlagenMesswerte.getMessw14());
            values.put(Col.Messw15, anlagenMesswerte.getMessw15());
            values.put(Col.Messw16, anlagenMesswerte.getMessw16());
            values.put(Col.Messw17, anlagenMesswerte.getMessw17());
            values.put(Col.Messw18, anlagenMesswerte.getMessw18());
            values.put(Col.Messw19, anlagenMesswerte.getMessw19());
            values.put(Col.Messw20, anlagenMesswerte.getMessw20());
            values.put(Col.Messw21, anlagenMesswerte.getMessw21());
            values.put(Col.Messw22, anlagenMesswerte.getMessw22());
            values.put(Col.Messw23, anlagenMesswerte.getMessw23());
            values.put(Col.Messw24, anlagenMesswerte.getMessw24());
            values.put(Col.Messw25, anlagenMesswerte.getMessw25());
            values.put(Col.Messw26, anlagenMesswerte.getMessw26());
            values.put(Col.Messw27, anlagenMesswerte.getMessw27());
            values.put(Col.Messw28, anlagenMesswerte.getMessw28());
            values.put(Col.Messw29, anlagenMesswerte.getMessw29());
            values.put(Col.Messw30, anlagenMesswerte.getMessw30());
            values.put(Col.Messw31, anlagenMesswerte.getMessw31());
            values.put(Col.Messw32, anlagenMesswerte.getMessw32());
            values.put(Col.Messw33, anlagenMesswerte.getMessw33());
            values.put(Col.Messw34, anlagenMesswerte.getMessw34());
            values.put(Col.Messw35, anlagenMesswerte.getMessw35());
            values.put(Col.Messw36, anlagenMesswerte.getMessw36());
            values.put(Col.Messw37, anlagenMesswerte.getMessw37());
            values.put(Col.Messw38, anlagenMesswerte.getMessw38());
            values.put(Col.Messw39, anlagenMesswerte.getMessw39());
            values.put(Col.Messw40, anlagenMesswerte.getMessw40());
            values.put(Col.Messw41, anlagenMesswerte.getMessw41());
            values.put(Col.Messw42, anlagenMesswerte.getMessw42());
            values.put(Col.Messw43, anlagenMesswerte.getMessw43());
            values.put(Col.Messw44, anlagenMesswerte.getMessw44());
            values.put(Col.Messw45, anlagenMesswerte.getMessw45());
            values.put(Col.Messw46, anlagenMesswerte.getMessw46());
            values.put(Col.Messw47, anlagenMesswerte.getMessw47());
            values.put(Col.Messw48, anlagenMesswerte.getMessw48());
            values.put(Col.Messw49, anlagenMesswerte.getMessw49());
            values.put(Col.Messw50, anlagenMesswerte.getMessw50());
            values.put(Col.Messw51, anlagenMesswerte.getMessw51());
            values.put(Col.Messw52, anlagenMesswerte.getMessw52());
            values.put(Col.Messw53, anlagenMesswerte.getMessw53());
            values.put(Col.Messw54, anlagenMesswerte.getMessw54());
            values.put(Col.Messw55, anlagenMesswerte.getMessw55());
            values.put(Col.Messw56, anlagenMesswerte.getMessw56());
            values.put(Col.Messw57, anlagenMesswerte.getMessw57());
            values.put(Col.Messw58, anlagenMesswerte.getMessw58());
            values.put(Col.Messw59, anlagenMesswerte.getMessw59());
            values.put(Col.Messw60, anlagenMesswerte.getMessw60());
            // Written like MesswDatum, as a date converted to text. It is stored exactly as the
            // object holds it; save does not set a fresh timestamp.
            values.put(Col.MesswLastUpdateMobil, afDate.DateTime2DBStr(anlagenMesswerte.getMesswLastUpdateMobil()));

            // SQLite REPLACE removes the conflicting row and inserts the new one. Every column is
            // therefore taken from this object, and none are kept from the old row.
            result = db.replace(Tbl, null, values);
            } catch (Exception e) {
            af.msgErr(mContext, e);
            }
        // Closes the helper after both success and failure, matching the open() at the start.
        close();
        return result;
        }

    /**
     * Overwrites all non-key columns of the row whose MesswGUID equals the object's GUID. It
     * returns the number of rows changed: 1 when the row exists, 0 when it does not or when an
     * exception was caught, so those two cases cannot be told apart.
     */
    public long update(AutoCode_AnlagenMesswerte anlagenMesswerte) {
        long result=0;
        open();
        try {
            ContentValues values = new ContentValues();
            // MesswGUID is left out of the values because it is only used in the WHERE clause. The
            // key is therefore never changed by this method.
            values.put(Col.MesswAnlGUID, anlagenMesswerte.getMesswAnlGUID());
            values.put(Col.MesswDatum, afDate.DateTime2DBStr(anlagenMesswerte.getMesswDatum()));
            values.put(Col.MesswBemerkung, anlagenMesswerte.getMesswBemerkung());
            values.put(Col.MesswKurzBemerkung, anlagenMesswerte.getMesswKurzBemerkung());
            values.put(Col.MesswMitarbeiterNr, anlagenMesswerte.getMesswMitarbeiterNr());
            values.put(Col.Messw01, anlagenMesswerte.getMessw01());
            values.put(Col.Messw02, anlagenMesswerte.getMessw02());
            values.put(Col.Messw03, anlagenMesswerte.getMessw03());
            values.put(Col.Messw04, anlagenMesswerte.getMessw04());
            values.put(Col.Messw05, anlagenMesswerte.getMessw05());
            values.put(Col.Messw06, anlagenMesswerte.getMessw06());
            values.put(Col.Messw07, anlagenMesswerte.getMessw07());
            values.put(Col.Messw08, anlagenMesswerte.getMessw08());
            values.put(Col.Messw09, anlagenMesswerte.getMessw09());
            values.put(Col.Messw10, anlagenMesswerte.getMessw10());
            values.put(Col.Messw11, anlagenMesswerte.getMessw11());
            values.put(Col.Messw12, anlagenMesswerte.getMessw12());
            values.put(Col.Messw13, anlagenMesswerte.getMessw13());
            values.put(Col.Messw14, anlagenMesswerte.getMessw14());
            values.put(Col.Messw15, anlagenMesswerte.getMessw15());
            values.put(Col.Messw16, anlagenMesswerte.getMessw16());
            values.put(Col.Messw17, anlagenMesswerte.getMessw17());
            values.put(Col.Messw18, anlagenMesswerte.getMessw18());
            values.put(Col.Messw19, anlagenMesswerte.getMessw19());
            values.put(Col.Messw20, anlagenMesswerte.getMessw20());
            values.put(Col.Messw21, anlagenMesswerte.getMessw21());
            values.put(Col.Messw22, anlagenMesswerte.getMessw22());
            values.put(Col.Messw23, anlagenMesswerte.getMessw23());
            values.put(Col.Messw24, anlagenMesswerte.getMessw24());
            values.put(Col.Messw25, anlagenMesswerte.getMessw25());
            values.put(Col.Messw26, anlagenMesswerte.getMessw26());
            values.put(Col.Messw27, anlagenMesswerte.getMessw27());
            values.put(Col.Messw28, anlagenMesswerte.getMessw28());
            values.put(Col.Messw29, anlagenMesswerte.getMessw29());
            values.put(Col.Messw30, anlagenMesswerte.getMessw30());
            values.put(Col.Messw31, anlagenMesswerte.getMessw31());
            values.put(Col.Messw32, anlagenMesswerte.getMessw32());
            values.put(Col.Messw33, anlagenMesswerte.getMessw33());
            values.put(Col.Messw34, anlagenMesswerte.getMessw34());
            values.put(Col.Messw35, anlagenMesswerte.getMessw35());
            values.put(Col.Messw36, anlagenMesswerte.getMessw36());
            values.put(Col.Messw37, anlagenMesswerte.getMessw37());
            values.put(Col.Messw38, anlagenMesswerte.getMessw38());
            values.put(Col.Messw39, anlagenMesswerte.getMessw39());
            values.put(Col.Messw40, anlagenMesswerte.getMessw40());
            values.put(Col.Messw41, anlagenMesswerte.getMessw41());
            values.put(Col.Messw42, anlagenMesswerte.getMessw42());
            values.put(Col.Messw43, anlagenMesswerte.getMessw43());
            values.put(Col.Messw44, anlagenMesswerte.getMessw44());
            values.put(Col.Messw45, anlagenMesswerte.getMessw45());
            values.put(Col.Messw46, anlagenMesswerte.getMessw46());
            values.put(Col.Messw47, anlagenMesswerte.getMessw47());
            values.put(Col.Messw48, anlagenMesswerte.getMessw48());
            values.put(Col.Messw49, anlagenMesswerte.getMessw49());
            values.put(Col.Messw50, anlagenMesswerte.getMessw50());
            values.put(Col.Messw51, anlagenMesswerte.getMessw51());
            values.put(Col.Messw52, anlagenMesswerte.getMessw52());
            values.put(Col.Messw53, anlagenMesswerte.getMessw53());
            values.put(Col.Messw54, anlagenMesswerte.getMessw54());
            values.put(Col.Messw55, anlagenMesswerte.getMessw55());
            values.put(Col.Messw56, anlagenMesswerte.getMessw56());
            values.put(Col.Messw57, anlagenMesswerte.getMessw57());
            values.put(Col.Messw58, anlagenMesswerte.getMessw58());
            values.put(Col.Messw59, anlagenMesswerte.getMessw59());
            values.put(Col.Messw60, anlagenMesswerte.getMessw60());
            values.put(Col.MesswLastUpdateMobil, afDate.DateTime2DBStr(anlagenMesswerte.getMesswLastUpdateMobil()));

            // The key is bound as an argument. A null GUID becomes the text "null" through
            // String.valueOf and matches only a row stored with that text.
            result = db.update(Tbl, values, Col.MesswGUID + " = ?", new String[]{String.valueOf(anlagenMesswerte.getMesswGUID())});
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return result;
    }

    /**
     * Adds a new row with every column. Unlike save(), a GUID that already exists is not replaced:
     * db.insert then returns -1 and the table is unchanged. A caught exception leaves the result
     * at 0, and on success it is the new row id.
     */
    public long insert(AutoCode_AnlagenMesswerte anlagenMesswerte) {
        long result=0;
        open();
        try {
            ContentValues values = new ContentValues();
            values.put(Col.MesswGUID, anlagenMesswerte.getMesswGUID());
            values.put(Col.MesswAnlGUID, anlagenMesswerte.getMesswAnlGUID());
            values.put(Col.MesswDatum, afDate.DateTime2DBStr(anlagenMesswerte.getMesswDatum()));
            values.put(Col.MesswBemerkung, anlagenMesswerte.getMesswBemerkung());
            values.put(Col.MesswKurzBemerkung, anlagenMesswerte.getMesswKurzBemerkung());
            values.put(Col.MesswMitarbeiterNr, anlagenMesswerte.getMesswMitarbeiterNr());
            values.put(Col.Messw01, anlagenMesswerte.getMessw01());
            values.put(Col.Messw02, anlagenMesswerte.getMessw02());
            values.put(Col.Messw03, anlagenMesswerte.getMessw03());
            values.put(Col.Messw04, anlagenMesswerte.getMessw04());
            values.put(Col.Messw05, anlagenMesswerte.getMessw05());
            values.put(Col.Messw06, anlagenMesswerte.getMessw06());
            values.put(Col.Messw07, anlagenMesswerte.getMessw07());
            values.put(Col.Messw08, anlagenMesswerte.getMessw08());
            values.put(Col.Messw09, anlagenMesswerte.getMessw09());
            values.put(Col.Messw10, anlagenMesswerte.getMessw10());
            values.put(Col.Messw11, anlagenMesswerte.getMessw11());
            values.put(Col.Messw12, anlagenMesswerte.getMessw12());
            values.put(Col.Messw13, anlagenMesswerte.getMessw13());
            values.put(Col.Messw14, anlagenMesswerte.getMessw14());
            values.put(Col.Messw15, anlagenMesswerte.getMessw15());
            values.put(Col.Messw16, anlagenMesswerte.getMessw16());
            values.put(Col.Messw17, anlagenMesswerte.getMessw17());
            values.put(Col.Messw18, anlagenMesswerte.getMessw18());
            values.put(Col.Messw19, anlagenMesswerte.getMessw19());
            values.put(Col.Messw20, anlagenMesswerte.getMessw20());
            values.put(Col.Messw21, anlagenMesswerte.getMessw21());
            values.put(Col.Messw22, anlagenMesswerte.getMessw22());
            values.put(Col.Messw23, anlagenMesswerte.getMessw23());
            values.put(Col.Messw24, anlagenMesswerte.getMessw24());
            values.put(Col.Messw25, anlagenMesswerte.getMessw25());
            values.put(Col.Messw26, anlagenMesswerte.getMessw26());
            values.put(Col.Messw27, anlagenMesswerte.getMessw27());
            values.put(Col.Messw28, anlagenMesswerte.getMessw28());
            values.put(Col.Messw29, anlagenMesswerte.getMessw29());
            values.put(Col.Messw30, anlagenMesswerte.getMessw30());
            values.put(Col.Messw31, anlagenMesswerte.getMessw31());
            values.put(Col.Messw32, anlagenMesswerte.getMessw32());
            values.put(Col.Messw33, anlagenMesswerte.getMessw33());
            values.put(Col.Messw34, anlagenMesswerte.getMessw34());
            values.put(Col.Messw35, anlagenMesswerte.getMessw35());
            values.put(Col.Messw36, anlagenMesswerte.getMessw36());
            values.put(Col.Messw37, anlagenMesswerte.getMessw37());
            values.put(Col.Messw38, anlagenMesswerte.getMessw38());
            values.put(Col.Messw39, anlagenMesswerte.getMessw39());
            values.put(Col.Messw40, anlagenMesswerte.getMessw40());
            values.put(Col.Messw41, anlagenMesswerte.getMessw41());
            values.put(Col.Messw42, anlagenMesswerte.getMessw42());
            values.put(Col.Messw43, anlagenMesswerte.getMessw43());
            values.put(Col.Messw44, anlagenMesswerte.getMessw44());
            values.put(Col.Messw45, anlagenMesswerte.getMessw45());
            values.put(Col.Messw46, anlagenMesswerte.getMessw46());
            values.put(Col.Messw47, anlagenMesswerte.getMessw47());
            values.put(Col.Messw48, anlagenMesswerte.getMessw48());
            values.put(Col.Messw49, anlagenMesswerte.getMessw49());
            values.put(Col.Messw50, anlagenMesswerte.getMessw50());
            values.put(Col.Messw51, anlagenMesswerte.getMessw51());
            values.put(Col.Messw52, anlagenMesswerte.getMessw52());
            values.put(Col.Messw53, anlagenMesswerte.getMessw53());
            values.put(Col.Messw54, anlagenMesswerte.getMessw54());
            values.put(Col.Messw55, anlagenMesswerte.getMessw55());
            values.put(Col.Messw56, anlagenMesswerte.getMessw56());
            values.put(Col.Messw57, anlagenMesswerte.getMessw57());
            values.put(Col.Messw58, anlagenMesswerte.getMessw58());
            values.put(Col.Messw59, anlagenMesswerte.getMessw59());
            values.put(Col.Messw60, anlagenMesswerte.getMessw60());
            values.put(Col.MesswLastUpdateMobil, afDate.DateTime2DBStr(anlagenMesswerte.getMesswLastUpdateMobil()));

            // The return value separates the cases: a positive row id on success, -1 when SQLite
            // refuses the row, for example on a duplicate primary key.
            result = db.insert(Tbl, null, values);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        close();
        return result;
    }


    /**
     * Copies the current cursor row into the object by column name, using DBLib.curGetString for
     * text and DBLib.curGetDate for the two date columns. The cursor must already be positioned on
     * a row. It returns true only if every setter ran; if one step throws, the fields set before
     * it keep their new values and false is returned.
     */
    protected boolean cur2Item(AutoCode_AnlagenMesswerte anlagenMesswerte, Cursor c) {
        boolean result=false;
        try {
            // Lookup is by column name, so the cursor must contain this column. read() ensures
            // this by querying with Cols.
            anlagenMesswerte.setMesswGUID(DBLib.curGetString(c, Col.MesswGUID));
            anlagenMesswerte.setMesswAnlGUID(DBLib.curGetString(c, Col.MesswAnlGUID));
            // The text written by afDate.DateTime2DBStr is turned back into a date here.
            anlagenMesswerte.setMesswDatum(DBLib.curGetDate(c, Col.MesswDatum));
            anlagenMesswerte.setMesswBemerkung(DBLib.curGetString(c, Col.MesswBemerkung));
            anlagenMesswerte.setMesswKurzBemerkung(DBLib.curGetString(c, Col.MesswKurzBemerkung));
            anlagenMesswerte.setMesswMitarbeiterNr(DBLib.curGetString(c, Col.MesswMitarbeiterNr));
            anlagenMesswerte.setMessw01(DBLib.curGetString(c, Col.Messw01));
            anlagenMesswerte.setMessw02(DBLib.curGetString(c, Col.Messw02));
            anlagenMesswerte.setMessw03(DBLib.curGetString(c, Col.Messw03));
            anlagenMesswerte.setMessw04(DBLib.curGetString(c, Col.Messw04));
            anlagenMesswerte.setMessw05(DBLib.curGetString(c, Col.Messw05));
            anlagenMesswerte.setMessw06(DBLib.curGetString(c, Col.Messw06));
            anlagenMesswerte.setMessw07(DBLib.curGetString(c, Col.Messw07));
            anlagenMesswerte.setMessw08(DBLib.curGetString(c, Col.Messw08));
            anlagenMesswerte.setMessw09(DBLib.curGetString(c, Col.Messw09));
            anlagenMesswerte.setMessw10(DBLib.curGetString(c, Col.Messw10));
            anlagenMesswerte.setMessw11(DBLib.curGetString(c, Col.Messw11));
            anlagenMesswerte.setMessw12(DBLib.curGetString(c, Col.Messw12));
            anlagenMesswerte.setMessw13(DBLib.curGetString(c, Col.Messw13));
            anlagenMesswerte.setMessw14(DBLib.curGetString(c, Col.Messw14));
            anlagenMesswerte.setMessw15(DBLib.curGetString(c, Col.Messw15));
            anlagenMesswerte.setMessw16(DBLib.curGetString(c, Col.Messw16));
            anlagenMesswerte.setMessw17(DBLib.curGetString(c, Col.Messw17));
            anlagenMesswerte.setMessw18(DBLib.curGetString(c, Col.Messw18));
            anlagenMesswerte.setMessw19(DBLib.curGetString(c, Col.Messw19));
            anlagenMesswerte.setMessw20(DBLib.curGetString(c, Col.Messw20));
            anlagenMesswerte.setMessw21(DBLib.curGetString(c, Col.Messw21));
            anlagenMesswerte.setMessw22(DBLib.curGetString(c, Col.Messw22));
            anlagenMesswerte.setMessw23(DBLib.curGetString(c, Col.Messw23));
            anlagenMesswerte.setMessw24(DBLib.curGetString(c, Col.Messw24));
            anlagenMesswerte.setMessw25(DBLib.curGetString(c, Col.Messw25));
            anlagenMesswerte.setMessw26(DBLib.curGetString(c, Col.Messw26));
            anlagenMesswerte.setMessw27(DBLib.curGetString(c, Col.Messw27));
            anlagenMesswerte.setMessw28(DBLib.curGetString(c, Col.Messw28));
            anlagenMesswerte.setMessw29(DBLib.curGetString(c, Col.Messw29));
            anlagenMesswerte.setMessw30(DBLib.curGetString(c, Col.Messw30));
            anlagenMesswerte.setMessw31(DBLib.curGetString(c, Col.Messw31));
            anlagenMesswerte.setMessw32(DBLib.curGetString(c, Col.Messw32));
            anlagenMesswerte.setMessw33(DBLib.curGetString(c, Col.Messw33));
            anlagenMesswerte.setMessw34(DBLib.curGetString(c, Col.Messw34));
            anlagenMesswerte.setMessw35(DBLib.curGetString(c, Col.Messw35));
            anlagenMesswerte.setMessw36(DBLib.curGetString(c, Col.Messw36));
            anlagenMesswerte.setMessw37(DBLib.curGetString(c, Col.Messw37));
            anlagenMesswerte.setMessw38(DBLib.curGetString(c, Col.Messw38));
            anlagenMesswerte.setMessw39(DBLib.curGetString(c, Col.Messw39));
            anlagenMesswerte.setMessw40(DBLib.curGetString(c, Col.Messw40));
            anlagenMesswerte.setMessw41(DBLib.curGetString(c, Col.Messw41));
            anlagenMesswerte.setMessw42(DBLib.curGetString(c, Col.Messw42));
            anlagenMesswerte.setMessw43(DBLib.curGetString(c, Col.Messw43));
            anlagenMesswerte.setMessw44(DBLib.curGetString(c, Col.Messw44));
            anlagenMesswerte.setMessw45(DBLib.curGetString(c, Col.Messw45));
            anlagenMesswerte.setMessw46(DBLib.curGetString(c, Col.Messw46));
            anlagenMesswerte.setMessw47(DBLib.curGetString(c, Col.Messw47));
            anlagenMesswerte.setMessw48(DBLib.curGetString(c, Col.Messw48));
            anlagenMesswerte.setMessw49(DBLib.curGetString(c, Col.Messw49));
            anlagenMesswerte.setMessw50(DBLib.curGetString(c, Col.Messw50));
            anlagenMesswerte.setMessw51(DBLib.curGetString(c, Col.Messw51));
            anlagenMesswerte.setMessw52(DBLib.curGetString(c, Col.Messw52));
            anlagenMesswerte.setMessw53(DBLib.curGetString(c, Col.Messw53));
            anlagenMesswerte.setMessw54(DBLib.curGetString(c, Col.Messw54));
            anlagenMesswerte.setMessw55(DBLib.curGetString(c, Col.Messw55));
            anlagenMesswerte.setMessw56(DBLib.curGetString(c, Col.Messw56));
            anlagenMesswerte.setMessw57(DBLib.curGetString(c, Col.Messw57));
            anlagenMesswerte.setMessw58(DBLib.curGetString(c, Col.Messw58));
            anlagenMesswerte.setMessw59(DBLib.curGetString(c, Col.Messw59));
            anlagenMesswerte.setMessw60(DBLib.curGetString(c, Col.Messw60));
            // The last column. It is read in the same way as MesswDatum.
            anlagenMesswerte.setMesswLastUpdateMobil(DBLib.curGetDate(c, Col.MesswLastUpdateMobil));

            // Reached only when all 67 columns were copied without an exception. read() passes
            // this value on as its own result.
            result = true;
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return result;
    }

}
