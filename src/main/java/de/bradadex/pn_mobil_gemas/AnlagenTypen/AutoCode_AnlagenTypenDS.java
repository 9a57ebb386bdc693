/*
 * Maps rows of one SQLite table to and from AutoCode_AnlagenTypen records. The table has one key
 * column, AnlTypeBez, followed by sixty AnlFld text columns and sixty MesswFld text columns. The
 * Col names, the Cols projection, the CREATE TABLE text and the per-field copy code in cur2Item,
 * save, update and insert each list the same 121 columns, so adding or renaming a column means
 * changing all of them together. The instance methods read, save, update and insert each call open
 * to get a writable database from the instance's helper, run one statement, then call close, so a
 * caller never opens the connection itself. The static delete and isExist need only a Context.
 * Errors caught in the methods' try blocks are reported through af.msgErr, and callers see them
 * only as a false, 0 or -1 result.
 */
package de.bradadex.pn_mobil_gemas.AnlagenTypen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperAdr;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * The instance fields hold the state used by read, save, update and insert, while the static
 * members describe the table and serve delete and isExist without an instance.
 */
public class AutoCode_AnlagenTypenDS {

    /**
     * Context passed to the constructor; in this class it is used only as the target for af.msgErr
     * error reports.
     */
    protected Context      mContext;
    /**
     * Helper created once per instance. open asks it for the writable database and close closes
     * through it, so every read or write of one instance goes through the same helper object.
     */
    protected DBHelperAdr  dh;
    /**
     * Handle set by open and used by read, save, update and insert. It stays null until the first
     * successful open, and close does not clear it, so use it only between an open call and the
     * matching close call.
     */
    protected SQLiteDatabase db;


    /**
     * Table name used by every query and statement in this class and inside TblCreate. It is
     * concatenated into SQL text, so it must stay a plain identifier with no spaces or quotes.
     */
    public static String Tbl = "AnlagenTypen";

    /**
     * One constant per table column, each holding the same text as its own field name. These
     * strings are the ContentValues keys, the cursor lookup names and the column names in
     * TblCreate, so changing one here changes the stored column name for every method in this
     * class.
     */
    public static class Col {
        /**
         * Key column. It is the primary key in TblCreate, the selection column in read, update,
         * delete and isExist, and the one field that update leaves out of its values.
         */
        public static String AnlTypeBez = "AnlTypeBez";
        /**
         * First of sixty AnlFld columns, numbered 01 to 60 with two digits so the names sort in
         * numeric order. Each has a matching getter and setter on AutoCode_AnlagenTypen.
         */
        public static String AnlFld01 = "AnlFld01";
        public static String AnlFld02 = "AnlFld02";
        public static String AnlFld03 = "AnlFld03";
        public static String AnlFld04 = "AnlFld04";
        public static String AnlFld05 = "AnlFld05";
        public static String AnlFld06 = "AnlFld06";
        public static String AnlFld07 = "AnlFld07";
        public static String AnlFld08 = "AnlFld08";
        public static String AnlFld09 = "AnlFld09";
        public static String AnlFld10 = "AnlFld10";
        public static String AnlFld11 = "AnlFld11";
        public static String AnlFld12 = "AnlFld12";
        public static String AnlFld13 = "AnlFld13";
        public static String AnlFld14 = "AnlFld14";
        public static String AnlFld15 = "AnlFld15";
        public static String AnlFld16 = "AnlFld16";
        public static String AnlFld17 = "AnlFld17";
        public static String AnlFld18 = "AnlFld18";
        public static String AnlFld19 = "AnlFld19";
        public static String AnlFld20 = "AnlFld20";
        public static String AnlFld21 = "AnlFld21";
        public static String AnlFld22 = "AnlFld22";
        public static String AnlFld23 = "AnlFld23";
        public static String AnlFld24 = "AnlFld24";
        public static String AnlFld25 = "AnlFld25";
        public static String AnlFld26 = "AnlFld26";
        public static String AnlFld27 = "AnlFld27";
        public static String AnlFld28 = "AnlFld28";
        public static String AnlFld29 = "AnlFld29";
        public static String AnlFld30 = "AnlFld30";
        public static String AnlFld31 = "AnlFld31";
        public static String AnlFld32 = "AnlFld32";
        public static String AnlFld33 = "AnlFld33";
        public static String AnlFld34 = "AnlFld34";
        public static String AnlFld35 = "AnlFld35";
        public static String AnlFld36 = "AnlFld36";
        public static String AnlFld37 = "AnlFld37";
        public static String AnlFld38 = "AnlFld38";
        public static String AnlFld39 = "AnlFld39";
        public static String AnlFld40 = "AnlFld40";
        public static String AnlFld41 = "AnlFld41";
        public static String AnlFld42 = "AnlFld42";
        public static String AnlFld43 = "AnlFld43";
        public static String AnlFld44 = "AnlFld44";
        public static String AnlFld45 = "AnlFld45";
        public static String AnlFld46 = "AnlFld46";
        public static String AnlFld47 = "AnlFld47";
        public static String AnlFld48 = "AnlFld48";
        public static String AnlFld49 = "AnlFld49";
        public static String AnlFld50 = "AnlFld50";
        public static String AnlFld51 = "AnlFld51";
        public static String AnlFld52 = "AnlFld52";
        public static String AnlFld53 = "AnlFld53";
        public static String AnlFld54 = "AnlFld54";
        public static String AnlFld55 = "AnlFld55";
        public static String AnlFld56 = "AnlFld56";
        public static String AnlFld57 = "AnlFld57";
        public static String AnlFld58 = "AnlFld58";
        public static String AnlFld59 = "AnlFld59";
        public static String AnlFld60 = "AnlFld60";
        /**
         * First of sixty MesswFld columns, numbered like the AnlFld run. They come after AnlFld60
         * in every column list of this class.
         */
        public static String MesswFld01 = "MesswFld01";
        public static String MesswFld02 = "MesswFld02";
        public static String MesswFld03 = "MesswFld03";
        public static String MesswFld04 = "MesswFld04";
        public static String MesswFld05 = "MesswFld05";
        public static String MesswFld06 = "MesswFld06";
        public static String MesswFld07 = "MesswFld07";
        public static String MesswFld08 = "MesswFld08";
        public static String MesswFld09 = "MesswFld09";
        public static String MesswFld10 = "MesswFld10";
        public static String MesswFld11 = "MesswFld11";
        public static String MesswFld12 = "MesswFld12";
        public static String MesswFld13 = "MesswFld13";
        public static String MesswFld14 = "MesswFld14";
        public static String MesswFld15 = "MesswFld15";
        public static String MesswFld16 = "MesswFld16";
        public static String MesswFld17 = "MesswFld17";
        public static String MesswFld18 = "MesswFld18";
        public static String MesswFld19 = "MesswFld19";
        public static String MesswFld20 = "MesswFld20";
        public static String MesswFld21 = "MesswFld21";
        public static String MesswFld22 = "MesswFld22";
        public static String MesswFld23 = "MesswFld23";
        public static String MesswFld24 = "MesswFld24";
        public static String MesswFld25 = "MesswFld25";
        public static String MesswFld26 = "MesswFld26";
        public static String MesswFld27 = "MesswFld27";
        public static String MesswFld28 = "MesswFld28";
        public static String MesswFld29 = "MesswFld29";
        public static String MesswFld30 = "MesswFld30";
        public static String MesswFld31 = "MesswFld31";
        public static String MesswFld32 = "MesswFld32";
        public static String MesswFld33 = "MesswFld33";
        public static String MesswFld34 = "MesswFld34";
        public static String MesswFld35 = "MesswFld35";
        public static String MesswFld36 = "MesswFld36";
        public static String MesswFld37 = "MesswFld37";
        public static String MesswFld38 = "MesswFld38";
        public static String MesswFld39 = "MesswFld39";
        public static String MesswFld40 = "MesswFld40";
        public static String MesswFld41 = "MesswFld41";
        public static String MesswFld42 = "MesswFld42";
        public static String MesswFld43 = "MesswFld43";
        public static String MesswFld44 = "MesswFld44";
        public static String MesswFld45 = "MesswFld45";
        public static String MesswFld46 = "MesswFld46";
        public static String MesswFld47 = "MesswFld47";
        public static String MesswFld48 = "MesswFld48";
        public static String MesswFld49 = "MesswFld49";
        public static String MesswFld50 = "MesswFld50";
        public static String MesswFld51 = "MesswFld51";
        public static String MesswFld52 = "MesswFld52";
        public static String MesswFld53 = "MesswFld53";
        public static String MesswFld54 = "MesswFld54";
        public static String MesswFld55 = "MesswFld55";
        public static String MesswFld56 = "MesswFld56";
        public static String MesswFld57 = "MesswFld57";
        public static String MesswFld58 = "MesswFld58";
        public static String MesswFld59 = "MesswFld59";
        public static String MesswFld60 = "MesswFld60";
    }

    /**
     * Projection for read, with all 121 columns in table order. cur2Item looks each value up by
     * name rather than by position, so the order here does not matter. Any column that cur2Item
     * reads must be listed here, though, or the cursor returned by read will not contain it.
     */
    public static String[] Cols = {
                    Col.AnlTypeBez,
                    Col.AnlFld01,
                    Col.AnlFld02,
                    Col.AnlFld03,
                    Col.AnlFld04,
                    Col.AnlFld05,
                    Col.AnlFld06,
                    Col.AnlFld07,
                    Col.AnlFld08,
                    Col.AnlFld09,
                    Col.AnlFld10,
                    Col.AnlFld11,
                    Col.AnlFld12,
                    Col.AnlFld13,
                    Col.AnlFld14,
                    Col.AnlFld15,
                    Col.AnlFld16,
                    Col.AnlFld17,
                    Col.AnlFld18,
                    Col.AnlFld19,
                    Col.AnlFld20,
                    Col.AnlFld21,
                    Col.AnlFld22,
                    Col.AnlFld23,
                    Col.AnlFld24,
                    Col.AnlFld25,
                    Col.AnlFld26,
                    Col.AnlFld27,
                    Col.AnlFld28,
                    Col.AnlFld29,
                    Col.AnlFld30,
                    Col.AnlFld31,
                    Col.AnlFld32,
                    Col.AnlFld33,
                    Col.AnlFld34,
                    Col.AnlFld35,
                    Col.AnlFld36,
                    Col.AnlFld37,
                    Col.AnlFld38,
                    Col.AnlFld39,
                    Col.AnlFld40,
                    Col.AnlFld41,
                    Col.AnlFld42,
                    Col.AnlFld43,
                    Col.AnlFld44,
                    Col.AnlFld45,
                    Col.AnlFld46,
                    Col.AnlFld47,
                    Col.AnlFld48,
                    Col.AnlFld49,
                    Col.AnlFld50,
                    Col.AnlFld51,
                    Col.AnlFld52,
                    Col.AnlFld53,
                    Col.AnlFld54,
                    Col.AnlFld55,
                    Col.AnlFld56,
                    Col.AnlFld57,
                    Col.AnlFld58,
                    Col.AnlFld59,
                    Col.AnlFld60,
                    Col.MesswFld01,
                    Col.MesswFld02,
                    Col.MesswFld03,
                    Col.MesswFld04,
                    Col.MesswFld05,
                    Col.MesswFld06,
                    Col.MesswFld07,
                    Col.MesswFld08,
                    Col.MesswFld09,
                    Col.MesswFld10,
                    Col.MesswFld11,
                    Col.MesswFld12,
                    Col.MesswFld13,
                    Col.MesswFld14,
                    Col.MesswFld15,
                    Col.MesswFld16,
                    Col.MesswFld17,
                    Col.MesswFld18,
                    Col.MesswFld19,
                    Col.MesswFld20,
                    Col.MesswFld21,
                    Col.MesswFld22,
                    Col.MesswFld23,
                    Col.MesswFld24,
                    Col.MesswFld25,
                    Col.MesswFld26,
                    Col.MesswFld27,
                    Col.MesswFld28,
                    Col.MesswFld29,
                    Col.MesswFld30,
                    Col.MesswFld31,
                    Col.MesswFld32,
                    Col.MesswFld33,
                    Col.MesswFld34,
                    Col.MesswFld35,
                    Col.MesswFld36,
                    Col.MesswFld37,
                    Col.MesswFld38,
                    Col.MesswFld39,
                    Col.MesswFld40,
                    Col.MesswFld41,
                    Col.MesswFld42,
                    Col.MesswFld43,
                    Col.MesswFld44,
                    Col.MesswFld45,
                    Col.MesswFld46,
                    Col.MesswFld47,
                    Col.MesswFld48,
                    Col.MesswFld49,
                    Col.MesswFld50,
                    Col.MesswFld51,
                    Col.MesswFld52,
                    Col.MesswFld53,
                    Col.MesswFld54,
                    Col.MesswFld55,
                    Col.MesswFld56,
                    Col.MesswFld57,
                    Col.MesswFld58,
                    Col.MesswFld59,
                    Col.MesswFld60
    };

    /**
     * CREATE TABLE statement declaring all 121 columns as Text, which gives them text affinity in
     * SQLite, with AnlTypeBez as primary key. The key name is written as a literal in the closing
     * PRIMARY KEY clause rather than through Col.AnlTypeBez, so renaming that constant also means
     * editing this text. Because of the primary key, each non-null AnlTypeBez value can exist at
     * most once. That is why read can take only the first row and why save replaces an existing
     * row instead of adding a second one.
     */
    public static String TblCreate = "CREATE TABLE " + Tbl + " (" +    Col.AnlTypeBez + " Text , " +
                    Col.AnlFld01 + " Text , " +
                    Col.AnlFld02 + " Text , " +
                    Col.AnlFld03 + " Text , " +
                    Col.AnlFld04 + " Text , " +
                    Col.AnlFld05 + " Text , " +
                    Col.AnlFld06 + " Text , " +
                    Col.AnlFld07 + " Text , " +
                    Col.AnlFld08 + " Text , " +
                    Col.AnlFld09 + " Text , " +
                    Col.AnlFld10 + " Text , " +
                    Col.AnlFld11 + " Text , " +
                    Col.AnlFld12 + " Text , " +
                    Col.AnlFld13 + " Text , " +
                    Col.AnlFld14 + " Text , " +
                    Col.AnlFld15 + " Text , " +
                    Col.AnlFld16 + " Text , " +
                    Col.AnlFld17 + " Text , " +
                    Col.AnlFld18 + " Text , " +
                    Col.AnlFld19 + " Text , " +
                    Col.AnlFld20 + " Text , " +
                    Col.AnlFld21 + " Text , " +
                    Col.AnlFld22 + " Text , " +
                    Col.AnlFld23 + " Text , " +
                    Col.AnlFld24 + " Text , " +
                    Col.AnlFld25 + " Text , " +
                    Col.AnlFld26 + " Text , " +
                    Col.AnlFld27 + " Text , " +
                    Col.AnlFld28 + " Text , " +
                    Col.AnlFld29 + " Text , " +
                    Col.AnlFld30 + " Text , " +
                    Col.AnlFld31 + " Text , " +
                    Col.AnlFld32 + " Text , " +
                    Col.AnlFld33 + " Text , " +
                    Col.AnlFld34 + " Text , " +
                    Col.AnlFld35 + " Text , " +
                    Col.AnlFld36 + " Text , " +
                    Col.AnlFld37 + " Text , " +
                    Col.AnlFld38 + " Text , " +
                    Col.AnlFld39 + " Text , " +
                    Col.AnlFld40 + " Text , " +
                    Col.AnlFld41 + " Text , " +
                    Col.AnlFld42 + " Text , " +
                    Col.AnlFld43 + " Text , " +
                    Col.AnlFld44 + " Text , " +
                    Col.AnlFld45 + " Text , " +
                    Col.AnlFld46 + " Text , " +
                    Col.AnlFld47 + " Text , " +
                    Col.AnlFld48 + " Text , " +
                    Col.AnlFld49 + " Text , " +
                    Col.AnlFld50 + " Text , " +
                    Col.AnlFld51 + " Text , " +
                    Col.AnlFld52 + " Text , " +
                    Col.AnlFld53 + " Text , " +
                    Col.AnlFld54 + " Text , " +
                    Col.AnlFld55 + " Text , " +
                    Col.AnlFld56 + " Text , " +
                    Col.AnlFld57 + " Text , " +
                    Col.AnlFld58 + " Text , " +
                    Col.AnlFld59 + " Text , " +
                    Col.AnlFld60 + " Text , " +
                    Col.MesswFld01 + " Text , " +
                    Col.MesswFld02 + " Text , " +
                    Col.MesswFld03 + " Text , " +
                    Col.MesswFld04 + " Text , " +
                    Col.MesswFld05 + " Text , " +
                    Col.MesswFld06 + " Text , " +
                    Col.MesswFld07 + " Text , " +
                    Col.MesswFld08 + " Text , " +
                    Col.MesswFld09 + " Text , " +
                    Col.MesswFld10 + " Text , " +
                    Col.MesswFld11 + " Text , " +
                    Col.MesswFld12 + " Text , " +
                    Col.MesswFld13 + " Text , " +
                    Col.MesswFld14 + " Text , " +
                    Col.MesswFld15 + " Text , " +
                    Col.MesswFld16 + " Text , " +
                    Col.MesswFld17 + " Text , " +
                    Col.MesswFld18 + " Text , " +
                    Col.MesswFld19 + " Text , " +
                    Col.MesswFld20 + " Text , " +
                    Col.MesswFld21 + " Text , " +
                    Col.MesswFld22 + " Text , " +
                    Col.MesswFld23 + " Text , " +
                    Col.MesswFld24 + " Text , " +
                    Col.MesswFld25 + " Text , " +
                    Col.MesswFld26 + " Text , " +
                    Col.MesswFld27 + " Text , " +
                    Col.MesswFld28 + " Text , " +
                    Col.MesswFld29 + " Text , " +
                    Col.MesswFld30 + " Text , " +
                    Col.MesswFld31 + " Text , " +
                    Col.MesswFld32 + " Text , " +
                    Col.MesswFld33 + " Text , " +
                    Col.MesswFld34 + " Text , " +
                    Col.MesswFld35 + " Text , " +
                    Col.MesswFld36 + " Text , " +
                    Col.MesswFld37 + " Text , " +
                    Col.MesswFld38 + " Text , " +
                    Col.MesswFld39 + " Text , " +
                    Col.MesswFld40 + " Text , " +
                    Col.MesswFld41 + " Text , " +
                    Col.MesswFld42 + " Text , " +
                    Col.MesswFld43 + " Text , " +
                    Col.MesswFld44 + " Text , " +
                    Col.MesswFld45 + " Text , " +
                    Col.MesswFld46 + " Text , " +
                    Col.MesswFld47 + " Text , " +
                    Col.MesswFld48 + " Text , " +
                    Col.MesswFld49 + " Text , " +
                    Col.MesswFld50 + " Text , " +
                    Col.MesswFld51 + " Text , " +
                    Col.MesswFld52 + " Text , " +
                    Col.MesswFld53 + " Text , " +
                    Col.MesswFld54 + " Text , " +
                    Col.MesswFld55 + " Text , " +
                    Col.MesswFld56 + " Text , " +
                    Col.MesswFld57 + " Text , " +
                    Col.MesswFld58 + " Text , " +
                    Col.MesswFld59 + " Text , " +
                    Col.MesswFld60 + " Text ,  PRIMARY KEY (AnlTypeBez));";

    /**
     * Stores the context and creates the helper. No database is opened here; that happens on each
     * open call.
     */
    public AutoCode_AnlagenTypenDS(Context context) {
        try {
            // Assigned before the helper is built so that, if the helper constructor throws,
            // af.msgErr still receives the context instead of null.
            mContext = context;
            // One helper per instance. read, save, update and insert all go through it, while
            // delete and isExist build or use their own access and do not need it.
            dh = new DBHelperAdr(context);
        } catch (Exception e) {
            // On failure dh stays null. Later open calls then fail inside their own try and report
            // the error again.
            af.msgErr(mContext, e);
        }
    }

    /**
     * Copies the current cursor row into rec through its setters, reading each column by name with
     * DBLib.curGetString. The cursor must already be positioned on a row, as read ensures with
     * moveToFirst. Returns true only when all 121 setters ran. If any call throws, the error is
     * reported, the remaining fields keep their previous values, false is returned, and rec may be
     * left partly filled.
     */
    protected boolean cur2Item(AutoCode_AnlagenTypen rec, Cursor cur){
        // Stays false unless the last setter completes.
        boolean result = false;
        try{
            // Key first, then the sixty AnlFld values in numeric order. Every column named here
            // must also be in Cols, because the cursor from read holds only those columns.
            rec.setAnlTypeBez(DBLib.curGetString(cur,  Col.AnlTypeBez));
            rec.setAnlFld01(DBLib.curGetString(cur,  Col.AnlFld01));
            rec.setAnlFld02(DBLib.curGetString(cur,  Col.AnlFld02));
            rec.setAnlFld03(DBLib.curGetString(cur,  Col.AnlFld03));
            rec.setAnlFld04(DBLib.curGetString(cur,  Col.AnlFld04));
            rec.setAnlFld05(DBLib.curGetString(cur,  Col.AnlFld05));
            rec.setAnlFld06(DBLib.curGetString(cur,  Col.AnlFld06));
            rec.setAnlFld07(DBLib.curGetString(cur,  Col.AnlFld07));
            rec.setAnlFld08(DBLib.curGetString(cur,  Col.AnlFld08));
            rec.setAnlFld09(DBLib.curGetString(cur,  Col.AnlFld09));
            rec.setAnlFld10(DBLib.curGetString(cur,  Col.AnlFld10));
            rec.setAnlFld11(DBLib.curGetString(cur,  Col.AnlFld11));
            rec.setAnlFld12(DBLib.curGetString(cur,  Col.AnlFld12));
            rec.setAnlFld13(DBLib.curGetString(cur,  Col.AnlFld13));
            rec.setAnlFld14(DBLib.curGetString(cur,  Col.AnlFld14));
            rec.setAnlFld15(DBLib.curGetString(cur,  Col.AnlFld15));
            rec.setAnlFld16(DBLib.curGetString(cur,  Col.AnlFld16));
            rec.setAnlFld17(DBLib.curGetString(cur,  Col.AnlFld17));
            rec.setAnlFld18(DBLib.curGetString(cur,  Col.AnlFld18));
            rec.setAnlFld19(DBLib.curGetString(cur,  Col.AnlFld19));
            rec.setAnlFld20(DBLib.curGetString(cur,  Col.AnlFld20));
            rec.setAnlFld21(DBLib.curGetString(cur,  Col.AnlFld21));
            rec.setAnlFld22(DBLib.curGetString(cur,  Col.AnlFld22));
            rec.setAnlFld23(DBLib.curGetString(cur,  Col.AnlFld23));
            rec.setAnlFld24(DBLib.curGetString(cur,  Col.AnlFld24));
            rec.setAnlFld25(DBLib.curGetString(cur,  Col.AnlFld25));
            rec.setAnlFld26(DBLib.curGetString(cur,  Col.AnlFld26));
            rec.setAnlFld27(DBLib.curGetString(cur,  Col.AnlFld27));
            rec.setAnlFld28(DBLib.curGetString(cur,  Col.AnlFld28));
            rec.setAnlFld29(DBLib.curGetString(cur,  Col.AnlFld29));
            rec.setAnlFld30(DBLib.curGetString(cur,  Col.AnlFld30));
            rec.setAnlFld31(DBLib.curGetString(cur,  Col.AnlFld31));
            rec.setAnlFld32(DBLib.curGetString(cur,  Col.AnlFld32));
            rec.setAnlFld33(DBLib.curGetString(cur,  Col.AnlFld33));
            rec.setAnlFld34(DBLib.curGetString(cur,  Col.AnlFld34));
            rec.setAnlFld35(DBLib.curGetString(cur,  Col.AnlFld35));
            rec.setAnlFld36(DBLib.curGetString(cur,  Col.AnlFld36));
            rec.setAnlFld37(DBLib.curGetString(cur,  Col.AnlFld37));
            rec.setAnlFld38(DBLib.curGetString(cur,  Col.AnlFld38));
            rec.setAnlFld39(DBLib.curGetString(cur,  Col.AnlFld39));
            rec.setAnlFld40(DBLib.curGetString(cur,  Col.AnlFld40));
            rec.setAnlFld41(DBLib.curGetString(cur,  Col.AnlFld41));
            rec.setAnlFld42(DBLib.curGetString(cur,  Col.AnlFld42));
            rec.setAnlFld43(DBLib.curGetString(cur,  Col.AnlFld43));
            rec.setAnlFld44(DBLib.curGetString(cur,  Col.AnlFld44));
            rec.setAnlFld45(DBLib.curGetString(cur,  Col.AnlFld45));
            rec.setAnlFld46(DBLib.curGetString(cur,  Col.AnlFld46));
            rec.setAnlFld47(DBLib.curGetString(cur,  Col.AnlFld47));
            rec.setAnlFld48(DBLib.curGetString(cur,  Col.AnlFld48));
            rec.setAnlFld49(DBLib.curGetString(cur,  Col.AnlFld49));
            rec.setAnlFld50(DBLib.curGetString(cur,  Col.AnlFld50));
            rec.setAnlFld51(DBLib.curGetString(cur,  Col.AnlFld51));
            rec.setAnlFld52(DBLib.curGetString(cur,  Col.AnlFld52));
            rec.setAnlFld53(DBLib.curGetString(cur,  Col.AnlFld53));
            rec.setAnlFld54(DBLib.curGetString(cur,  Col.AnlFld54));
            rec.setAnlFld55(DBLib.curGetString(cur,  Col.AnlFld55));
            rec.setAnlFld56(DBLib.curGetString(cur,  Col.AnlFld56));
            rec.setAnlFld57(DBLib.curGetString(cur,  Col.AnlFld57));
            rec.setAnlFld58(DBLib.curGetString(cur,  Col.AnlFld58));
            rec.setAnlFld59(DBLib.curGetString(cur,  Col.AnlFld59));
            rec.setAnlFld60(DBLib.curGetString(cur,  Col.AnlFld60));
            // The sixty MesswFld values follow the same pattern. A new column needs a line here,
            // in save, update and insert, and an entry in Col, Cols and TblCreate.
            rec.setMesswFld01(DBLib.curGetString(cur,  Col.MesswFld01));
            rec.setMesswFld02(DBLib.curGetString(cur,  Col.MesswFld02));
            rec.setMesswFld03(DBLib.curGetString(cur,  Col.MesswFld03));
            rec.setMesswFld04(DBLib.curGetString(cur,  Col.MesswFld04));
            rec.setMesswFld05(DBLib.curGetString(cur,  Col.MesswFld05));
            rec.setMesswFld06(DBLib.curGetString(cur,  Col.MesswFld06));
            rec.setMesswFld07(DBLib.curGetString(cur,  Col.MesswFld07));
            rec.setMesswFld08(DBLib.curGetString(cur,  Col.MesswFld08));
            rec.setMesswFld09(DBLib.curGetString(cur,  Col.MesswFld09));
            rec.setMesswFld10(DBLib.curGetString(cur,  Col.MesswFld10));
            rec.setMesswFld11(DBLib.curGetString(cur,  Col.MesswFld11));
            rec.setMesswFld12(DBLib.curGetString(cur,  Col.MesswFld12));
            rec.setMesswFld13(DBLib.curGetString(cur,  Col.MesswFld13));
            rec.setMesswFld14(DBLib.curGetString(cur,  Col.MesswFld14));
            rec.setMesswFld15(DBLib.curGetString(cur,  Col.MesswFld15));
            rec.setMesswFld16(DBLib.curGetString(cur,  Col.MesswFld16));
            rec.setMesswFld17(DBLib.curGetString(cur,  Col.MesswFld17));
            rec.setMesswFld18(DBLib.curGetString(cur,  Col.MesswFld18));
            rec.setMesswFld19(DBLib.curGetString(cur,  Col.MesswFld19));
            rec.setMesswFld20(DBLib.curGetString(cur,  Col.MesswFld20));
            rec.setMesswFld21(DBLib.curGetString(cur,  Col.MesswFld21));
            rec.setMesswFld22(DBLib.curGetString(cur,  Col.MesswFld22));
            rec.setMesswFld23(DBLib.curGetString(cur,  Col.MesswFld23));
            rec.setMesswFld24(DBLib.curGetString(cur,  Col.MesswFld24));
            rec.setMesswFld25(DBLib.curGetString(cur,  Col.MesswFld25));
            rec.setMesswFld26(DBLib.curGetString(cur,  Col.MesswFld26));
            rec.setMesswFld27(DBLib.curGetString(cur,  Col.MesswFld27));
            rec.setMesswFld28(DBLib.curGetString(cur,  Col.MesswFld28));
            rec.setMesswFld29(DBLib.curGetString(cur,  Col.MesswFld29));
            rec.setMesswFld30(DBLib.curGetString(cur,  Col.MesswFld30));
            rec.setMesswFld31(DBLib.curGetString(cur,  Col.MesswFld31));
            rec.setMesswFld32(DBLib.curGetString(cur,  Col.MesswFld32));
            rec.setMesswFld33(DBLib.curGetString(cur,  Col.MesswFld33));
            rec.setMesswFld34(DBLib.curGetString(cur,  Col.MesswFld34));
            rec.setMesswFld35(DBLib.curGetString(cur,  Col.MesswFld35));
            rec.setMesswFld36(DBLib.curGetString(cur,  Col.MesswFld36));
            rec.setMesswFld37(DBLib.curGetString(cur,  Col.MesswFld37));
            rec.setMesswFld38(DBLib.curGetString(cur,  Col.MesswFld38));
            rec.setMesswFld39(DBLib.curGetString(cur,  Col.MesswFld39));
            rec.setMesswFld40(DBLib.curGetString(cur,  Col.MesswFld40));
            rec.setMesswFld41(DBLib.curGetString(cur,  Col.MesswFld41));
            rec.setMesswFld42(DBLib.curGetString(cur,  Col.MesswFld42));
            rec.setMesswFld43(DBLib.curGetString(cur,  Col.MesswFld43));
            rec.setMesswFld44(DBLib.curGetString(cur,  Col.MesswFld44));
            rec.setMesswFld45(DBLib.curGetString(cur,  Col.MesswFld45));
            rec.setMesswFld46(DBLib.curGetString(cur,  Col.MesswFld46));
            rec.setMesswFld47(DBLib.curGetString(cur,  Col.MesswFld47));
            rec.setMesswFld48(DBLib.curGetString(cur,  Col.MesswFld48));
            rec.setMesswFld49(DBLib.curGetString(cur,  Col.MesswFld49));
            rec.setMesswFld50(DBLib.curGetString(cur,  Col.MesswFld50));
            rec.setMesswFld51(DBLib.curGetString(cur,  Col.MesswFld51));
            rec.setMesswFld52(DBLib.curGetString(cur,  Col.MesswFld52));
            rec.setMesswFld53(DBLib.curGetString(cur,  Col.MesswFld53));
            rec.setMesswFld54(DBLib.curGetString(cur,  Col.MesswFld54));
            rec.setMesswFld55(DBLib.curGetString(cur,  Col.MesswFld55));
            rec.setMesswFld56(DBLib.curGetString(cur,  Col.MesswFld56));
            rec.setMesswFld57(DBLib.curGetString(cur,  Col.MesswFld57));
            rec.setMesswFld58(DBLib.curGetString(cur,  Col.MesswFld58));
            rec.setMesswFld59(DBLib.curGetString(cur,  Col.MesswFld59));
            // Last field; result becomes true only after this setter returns.
            rec.setMesswFld60(DBLib.curGetString(cur,  Col.MesswFld60));

            // Reached only if none of the lookups or setters above threw.
            result = true;
        } catch (Exception e) {
            // The error is reported against the stored context and swallowed; the caller sees only
            // the false result.
            af.msgErr(mContext, e);
        }
        // False means either an error or a partly filled record, so rec should not be relied on in
        // that case.
        return result;
    }

    /**
     * Obtains the writable database from the helper and keeps it in db for the statement that
     * follows. Each instance method that touches the table calls this first, so callers do not
     * need to.
     */
    public void open(){
        try {
            // read, save, update and insert all use this writable handle, including the query in
            // read that only selects.
            db = dh.getWritableDatabase();
        } catch (Exception e) {
            // If opening fails, db keeps its earlier value, which is null before the first
            // success. The next statement then fails and is reported inside the calling method's
            // own try.
            af.msgErr(mContext, e);
        }
    }/* open */

    /**
     * Closes through the helper. It is called at the end of read, save, update and insert, so a
     * handle is held only for the length of one call.
     */
    public void close(){
        try {
            // The db field is not cleared here, so nothing may use it again until the next open.
            dh.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }/* close */

    /**
     * Loads the row whose AnlTypeBez equals key into rec and returns true. It returns false when
     * no row matches or an error occurs, and in the no-match case rec is not touched. The
     * connection is opened at the start and closed at the end of every call, whether or not the
     * lookup worked.
     */
    public boolean read(AutoCode_AnlagenTypen rec, String key){
        Cursor cur = null;
        // False unless a matching row was copied completely.
        boolean result = false;
        try {
            // Opens first because db is only valid between open and close.
            open();
            // Selects the Cols projection with a bound ? parameter, so the key is passed as data
            // and quotes in it need no escaping. String.valueOf turns a null key into the text
            // null. A null key therefore matches only a row whose key is that four-letter text,
            // never a row with a NULL key.
            cur =   db.query(Tbl, Cols,  Col.AnlTypeBez + " = ?",  new String[]{String.valueOf(key)}, null, null, null);
            // The primary key allows at most one row per non-null key, so only the first row is
            // copied. moveToFirst is needed because a new cursor starts before the first row.
            if (cur.getCount() > 0) { cur.moveToFirst();
                // result takes the outcome of cur2Item, so a copy error also yields false.
                result = cur2Item(rec, cur);
            }
            // Released before close so the cursor does not outlive the connection it reads from.
            cur.close();
        } catch (Exception e) {
            // Reported and swallowed; result keeps whatever value it had reached when the error
            // happened.
            af.msgErr(mContext, e);
        }

        // Placed after the try so the connection is closed on success, on no match and on caught
        // errors alike.
        close();
        // True only when a row was found and cur2Item copied all its columns.
        return result;
    }/* Read */

    /**
     * Removes the row with the given key and returns true when the statement ran without throwing.
     * Deleting a key that does not exist also returns true, so the result does not say whether a
     * row was removed. The method is static, works from a Context alone and does not touch any
     * instance's db field.
     */
    public static boolean delete(Context mContext, String key){
        boolean result = false;
        try {
            // The key is built into the SQL text instead of bound, so it goes through
            // DatabaseUtils.sqlEscapeString, which wraps it in single quotes and doubles any quote
            // inside it. For example, the key A'B becomes 'A''B'. As in read, a null key becomes
            // the text null and deletes only a row with that key. How the statement is run, and on
            // which connection, is up to DBLib.execSQL.
            DBLib.execSQL(mContext,  "Delete FROM " + Tbl + " Where "+ Col.AnlTypeBez + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(key)));
            // Set only when execSQL returned without throwing.
            result = true;
        } catch (Exception e) {
            // On error result stays false; nothing else tells the caller what failed.
            af.msgErr(mContext, e);
        }
        // The caller gets true for both a removed row and a key that was never present.
        return result;
    }/* delete */

    /**
     * Returns true when a row with the given key is present. It builds its own helper for this one
     * check and closes it afterwards, so it depends on neither an instance nor open and close.
     * Errors are reported and give false, which looks the same to the caller as a missing row.
     */
    public static boolean isExist(Context mContext, String key) {
        // Built outside the try; a fresh helper is constructed on every call and closed at the
        // end.
        DBHelperAdr dh = new DBHelperAdr(mContext);
        Cursor cur = null;
        boolean result = false;
        try{

            // Uses a bound ? parameter like read, so no escaping is needed. A readable handle is
            // enough because nothing is written.
            cur  = dh.getReadableDatabase().rawQuery("Select * FROM " + Tbl + " Where "+ Col.AnlTypeBez + " = ?", new String[]{String.valueOf(key)});
            // Only the row count is used and no column value is read. Because of the primary key,
            // the count is 0 or 1 for a non-null key.
            if (cur.getCount() > 0) {
                result = true;
            }
            // Closed before the helper so no cursor remains open when the database is closed.
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        // Runs after the try, so the helper is closed on both the found path and the error path.
        dh.close();
        // False for both a missing key and a caught error.
        return result;
    }/* isExist */


    /**
     * Writes every field of rec, key included, with SQLiteDatabase.replace, which performs INSERT
     * OR REPLACE. If a row with the same AnlTypeBez exists, it is removed and the new row takes
     * its place; otherwise a new row is added. Because the whole row is rewritten, fields left
     * null in rec become NULL in the table. Returns the row ID from SQLite, -1 when replace
     * reports a failure, or 0 when an exception was caught here.
     */
    public long  save(AutoCode_AnlagenTypen rec){
        ContentValues values = null;
        // 0 marks a caught exception, -1 a failure reported by replace itself, and a row ID from
        // SQLite a stored row.
        long result = 0;
        // Called outside the try because open catches its own errors. A failed open shows up as an
        // exception at replace, which the catch below reports.
        open();
        try {
            // The ContentValues keys are the column names from Col, so each key must match a
            // column in TblCreate or the statement fails.
            values = new ContentValues();
            // The key is included here, unlike in update; it decides which existing row, if any,
            // is replaced.
            values.put(Col.AnlTypeBez, rec.getAnlTypeBez());
            // Each getter's value is stored unchanged; ContentValues.put with a null String stores
            // NULL for that column.
            values.put(Col.AnlFld01, rec.getAnlFld01());
            values.put(Col.AnlFld02, rec.getAnlFld02());
            values.put(Col.AnlFld03, rec.getAnlFld03());
            values.put(Col.AnlFld04, rec.getAnlFld04());
            values.put(Col.AnlFld05, rec.getAnlFld05());
            values.put(Col.AnlFld06, rec.getAnlFld06());
            values.put(Col.AnlFld07, rec.getAnlFld07());
            values.put(Col.AnlFld08, rec.getAnlFld08());
            values.put(Col.AnlFld09, rec.getAnlFld09());
            values.put(Col.AnlFld10, rec.getAnlFld10());
            values.put(Col.AnlFld11, rec.getAnlFld11());
            values.put(Col.AnlFld12, rec.getAnlFld12());
            values.put(Col.AnlFld13, rec.getAnlFld13());
            values.put(Col.AnlFld14, rec.getAnlFld14());
            values.put(Col.AnlFld15, rec.getAnlFld15());
            values.put(Col.AnlFld16, rec.getAnlFld16());
            values.put(Col.AnlFld17, rec.getAnlFld17());
            values.put(Col.AnlFld18, rec.getAnlFld18());
            values.put(Col.AnlFld19, rec.getAnlFld19());
            values.put(Col.AnlFld20, rec.getAnlFld20());
            values.put(Col.AnlFld21, rec.getAnlFld21());
            values.put(Col.AnlFld22, rec.getAnlFld22());
            values.put(Col.AnlFld23, rec.getAnlFld23());
            values.put(Col.AnlFld24, rec.getAnlFld24());
            values.put(Col.AnlFld25, rec.getAnlFld25());
            values.put(Col.AnlFld26, rec.getAnlFld26());
            values.put(Col.AnlFld27, rec.getAnlFld27());
            values.put(Col.AnlFld28, rec.getAnlFld28());
            values.put(Col.AnlFld29, rec.getAnlFld29());
            values.put(Col.AnlFld30, rec.getAnlFld30());
            values.put(Col.AnlFld31, rec.getAnlFld31());
            values.put(Col.AnlFld32, rec.getAnlFld32());
            values.put(Col.AnlFld33, rec.getAnlFld33());
            values.put(Col.AnlFld34, rec.getAnlFld34());
            values.put(Col.AnlFld35, rec.getAnlFld35());
            values.put(Col.AnlFld36, rec.getAnlFld36());
            values.put(Col.AnlFld37, rec.getAnlFld37());
            values.put(Col.AnlFld38, rec.getAnlFld38());
            values.put(Col.AnlFld39, rec.getAnlFld39());
            values.put(Col.AnlFld40, rec.getAnlFld40());
            values.put(Col.AnlFld41, rec.getAnlFld41());
            values.put(Col.AnlFld42, rec.getAnlFld42());
            values.put(Col.AnlFld43, rec.getAnlFld43());
            values.put(Col.AnlFld44, rec.getAnlFld44());
            values.put(Col.AnlFld45, rec.getAnlFld45());
            values.put(Col.AnlFld46, rec.getAnlFld46());
            values.put(Col.AnlFld47, rec.getAnlFld47());
            values.put(Col.AnlFld48, rec.getAnlFld48());
            values.put(Col.AnlFld49, rec.getAnlFld49());
            values.put(Col.AnlFld50, rec.getAnlFld50());
            values.put(Col.AnlFld51, rec.getAnlFld51());
            values.put(Col.AnlFld52, rec.getAnlFld52());
            values.put(Col.AnlFld53, rec.getAnlFld53());
            values.put(Col.AnlFld54, rec.getAnlFld54());
            values.put(Col.AnlFld55, rec.getAnlFld55());
            values.put(Col.AnlFld56, rec.getAnlFld56());
            values.put(Col.AnlFld57, rec.getAnlFld57());
            values.put(Col.AnlFld58, rec.getAnlFld58());
            values.put(Col.AnlFld59, rec.getAnlFld59());
            values.put(Col.AnlFld60, rec.getAnlFld60());
            // The MesswFld values follow the AnlFld run, in the same order as Cols.
            values.put(Col.MesswFld01, rec.getMesswFld01());
            values.put(Col.MesswFld02, rec.getMesswFld02());
            values.put(Col.MesswFld03, rec.getMesswFld03());
            values.put(Col.MesswFld04, rec.getMesswFld04());
            values.put(Col.MesswFld05, rec.getMesswFld05());
            values.put(Col.MesswFld06, rec.getMesswFld06());
            values.put(Col.MesswFld07, rec.getMesswFld07());
            values.put(Col.MesswFld08, rec.getMesswFld08());
            values.put(Col.MesswFld09, rec.getMesswFld09());
            values.put(Col.MesswFld10, rec.getMesswFld10());
            values.put(Col.MesswFld11, rec.getMesswFld11());
            values.put(Col.MesswFld12, rec.getMesswFld12());
            values.put(Col.MesswFld13, rec.getMesswFld13());
            values.put(Col.MesswFld14, rec.getMesswFld14());
            values.put(Col.MesswFld15, rec.getMesswFld15());
            values.put(Col.MesswFld16, rec.getMesswFld16());
            values.put(Col.MesswFld17, rec.getMesswFld17());
            values.put(Col.MesswFld18, rec.getMesswFld18());
            values.put(Col.MesswFld19, rec.getMesswFld19());
            values.put(Col.MesswFld20, rec.getMesswFld20());
            values.put(Col.MesswFld21, rec.getMesswFld21());
            values.put(Col.MesswFld22, rec.getMesswFld22());
            values.put(Col.MesswFld23, rec.getMesswFld23());
            values.put(Col.MesswFld24, rec.getMesswFld24());
            values.put(Col.MesswFld25, rec.getMesswFld25());
            values.put(Col.MesswFld26, rec.getMesswFld26());
            values.put(Col.MesswFld27, rec.getMesswFld27());
            values.put(Col.MesswFld28, rec.getMesswFld28());
            values.put(Col.MesswFld29, rec.getMesswFld29());
            values.put(Col.MesswFld30, rec.getMesswFld30());
            values.put(Col.MesswFld31, rec.getMesswFld31());
            values.put(Col.MesswFld32, rec.getMesswFld32());
            values.put(Col.MesswFld33, rec.getMesswFld33());
            values.put(Col.MesswFld34, rec.getMesswFld34());
            values.put(Col.MesswFld35, rec.getMesswFld35());
            values.put(Col.MesswFld36, rec.getMesswFld36());
            values.put(Col.MesswFld37, rec.getMesswFld37());
            values.put(Col.MesswFld38, rec.getMesswFld38());
            values.put(Col.MesswFld39, rec.getMesswFld39());
            values.put(Col.MesswFld40, rec.getMesswFld40());
            values.put(Col.MesswFld41, rec.getMesswFld41());
            values.put(Col.MesswFld42, rec.getMesswFld42());
            values.put(Col.MesswFld43, rec.getMesswFld43());
            values.put(Col.MesswFld44, rec.getMesswFld44());
            values.put(Col.MesswFld45, rec.getMesswFld45());
            values.put(Col.MesswFld46, rec.getMesswFld46());
            values.put(Col.MesswFld47, rec.getMesswFld47());
            values.put(Col.MesswFld48, rec.getMesswFld48());
            values.put(Col.MesswFld49, rec.getMesswFld49());
            values.put(Col.MesswFld50, rec.getMesswFld50());
            values.put(Col.MesswFld51, rec.getMesswFld51());
            values.put(Col.MesswFld52, rec.getMesswFld52());
            values.put(Col.MesswFld53, rec.getMesswFld53());
            values.put(Col.MesswFld54, rec.getMesswFld54());
            values.put(Col.MesswFld55, rec.getMesswFld55());
            values.put(Col.MesswFld56, rec.getMesswFld56());
            values.put(Col.MesswFld57, rec.getMesswFld57());
            values.put(Col.MesswFld58, rec.getMesswFld58());
            values.put(Col.MesswFld59, rec.getMesswFld59());
            values.put(Col.MesswFld60, rec.getMesswFld60());

            // replace catches SQLite errors itself and returns -1 instead of throwing, so a failed
            // write usually does not reach the catch below.
            result = db.replace(Tbl, null, values);

        } catch (Exception e) {
            // Covers exceptions thrown while building the values or when db is null; result stays
            // 0.
            af.msgErr(mContext, e);
        }
        // Reached after the try on success and on caught errors, so the connection does not stay
        // open.
        close();
        // A positive value means the row is stored under rec's key, whether it was new or replaced
        // an existing one.
        return result;
    }/* save */

    /**
     * Overwrites every non-key column of the row whose AnlTypeBez equals rec's key and returns the
     * number of rows changed. That is 1 when the row exists, and 0 when it does not or when an
     * exception was caught. It never adds a row and cannot change a key; a new key has to go
     * through save or insert.
     */
    public long update(AutoCode_AnlagenTypen rec){
        ContentValues values = null;
        // Number of changed rows from db.update, left at 0 if an exception is caught.
        long result = 0;
        // Opened before the try. A failed open leaves db unusable, and the update then throws into
        // the catch below.
        open();
        try {
            values = new ContentValues();
            // The key column is left out so the update cannot move the row to another key. Every
            // other column is written, so null fields in rec clear the stored values.
            values.put(Col.AnlFld01, rec.getAnlFld01());
            values.put(Col.AnlFld02, rec.getAnlFld02());
            values.put(Col.AnlFld03, rec.getAnlFld03());
            values.put(Col.AnlFld04, rec.getAnlFld04());
            values.put(Col.AnlFld05, rec.getAnlFld05());
            values.put(Col.AnlFld06, rec.getAnlFld06());
            values.put(Col.AnlFld07, rec.getAnlFld07());
            values.put(Col.AnlFld08, rec.getAnlFld08());
            values.put(Col.AnlFld09, rec.getAnlFld09());
            values.put(Col.AnlFld10, rec.getAnlFld10());
            values.put(Col.AnlFld11, rec.getAnlFld11());
            values.put(Col.AnlFld12, rec.getAnlFld12());
            values.put(Col.AnlFld13, rec.getAnlFld13());
            values.put(Col.AnlFld14, rec.getAnlFld14());
            values.put(Col.AnlFld15, rec.getAnlFld15());
            values.put(Col.AnlFld16, rec.getAnlFld16());
            values.put(Col.AnlFld17, rec.getAnlFld17());
            values.put(Col.AnlFld18, rec.getAnlFld18());
            values.put(Col.AnlFld19, rec.getAnlFld19());
            values.put(Col.AnlFld20, rec.getAnlFld20());
            values.put(Col.AnlFld21, rec.getAnlFld21());
            values.put(Col.AnlFld22, rec.getAnlFld22());
            values.put(Col.AnlFld23, rec.getAnlFld23());
            values.put(Col.AnlFld24, rec.getAnlFld24());
            values.put(Col.AnlFld25, rec.getAnlFld25());
            values.put(Col.AnlFld26, rec.getAnlFld26());
            values.put(Col.AnlFld27, rec.getAnlFld27());
            values.put(Col.AnlFld28, rec.getAnlFld28());
            values.put(Col.AnlFld29, rec.getAnlFld29());
            values.put(Col.AnlFld30, rec.getAnlFld30());
            values.put(Col.AnlFld31, rec.getAnlFld31());
            values.put(Col.AnlFld32, rec.getAnlFld32());
            values.put(Col.AnlFld33, rec.getAnlFld33());
            values.put(Col.AnlFld34, rec.getAnlFld34());
            values.put(Col.AnlFld35, rec.getAnlFld35());
            values.put(Col.AnlFld36, rec.getAnlFld36());
            values.put(Col.AnlFld37, rec.getAnlFld37());
            values.put(Col.AnlFld38, rec.getAnlFld38());
            values.put(Col.AnlFld39, rec.getAnlFld39());
            values.put(Col.AnlFld40, rec.getAnlFld40());
            values.put(Col.AnlFld41, rec.getAnlFld41());
            values.put(Col.AnlFld42, rec.getAnlFld42());
            values.put(Col.AnlFld43, rec.getAnlFld43());
            values.put(Col.AnlFld44, rec.getAnlFld44());
            values.put(Col.AnlFld45, rec.getAnlFld45());
            values.put(Col.AnlFld46, rec.getAnlFld46());
            values.put(Col.AnlFld47, rec.getAnlFld47());
            values.put(Col.AnlFld48, rec.getAnlFld48());
            values.put(Col.AnlFld49, rec.getAnlFld49());
            values.put(Col.AnlFld50, rec.getAnlFld50());
            values.put(Col.AnlFld51, rec.getAnlFld51());
            values.put(Col.AnlFld52, rec.getAnlFld52());
            values.put(Col.AnlFld53, rec.getAnlFld53());
            values.put(Col.AnlFld54, rec.getAnlFld54());
            values.put(Col.AnlFld55, rec.getAnlFld55());
            values.put(Col.AnlFld56, rec.getAnlFld56());
            values.put(Col.AnlFld57, rec.getAnlFld57());
            values.put(Col.AnlFld58, rec.getAnlFld58());
            values.put(Col.AnlFld59, rec.getAnlFld59());
            values.put(Col.AnlFld60, rec.getAnlFld60());
            values.put(Col.MesswFld01, rec.getMesswFld01());
            values.put(Col.MesswFld02, rec.getMesswFld02());
            values.put(Col.MesswFld03, rec.getMesswFld03());
            values.put(Col.MesswFld04, rec.getMesswFld04());
            values.put(Col.MesswFld05, rec.getMesswFld05());
            values.put(Col.MesswFld06, rec.getMesswFld06());
            values.put(Col.MesswFld07, rec.getMesswFld07());
            values.put(Col.MesswFld08, rec.getMesswFld08());
            values.put(Col.MesswFld09, rec.getMesswFld09());
            values.put(Col.MesswFld10, rec.getMesswFld10());
            values.put(Col.MesswFld11, rec.getMesswFld11());
            values.put(Col.MesswFld12, rec.getMesswFld12());
            values.put(Col.MesswFld13, rec.getMesswFld13());
            values.put(Col.MesswFld14, rec.getMesswFld14());
            values.put(Col.MesswFld15, rec.getMesswFld15());
            values.put(Col.MesswFld16, rec.getMesswFld16());
            values.put(Col.MesswFld17, rec.getMesswFld17());
            values.put(Col.MesswFld18, rec.getMesswFld18());
            values.put(Col.MesswFld19, rec.getMesswFld19());
            values.put(Col.MesswFld20, rec.getMesswFld20());
            values.put(Col.MesswFld21, rec.getMesswFld21());
            values.put(Col.MesswFld22, rec.getMesswFld22());
            values.put(Col.MesswFld23, rec.getMesswFld23());
            values.put(Col.MesswFld24, rec.getMesswFld24());
            values.put(Col.MesswFld25, rec.getMesswFld25());
            values.put(Col.MesswFld26, rec.getMesswFld26());
            values.put(Col.MesswFld27, rec.getMesswFld27());
            values.put(Col.MesswFld28, rec.getMesswFld28());
            values.put(Col.MesswFld29, rec.getMesswFld29());
            values.put(Col.MesswFld30, rec.getMesswFld30());
            values.put(Col.MesswFld31, rec.getMesswFld31());
            values.put(Col.MesswFld32, rec.getMesswFld32());
            values.put(Col.MesswFld33, rec.getMesswFld33());
            values.put(Col.MesswFld34, rec.getMesswFld34());
            values.put(Col.MesswFld35, rec.getMesswFld35());
            values.put(Col.MesswFld36, rec.getMesswFld36());
            values.put(Col.MesswFld37, rec.getMesswFld37());
            values.put(Col.MesswFld38, rec.getMesswFld38());
            values.put(Col.MesswFld39, rec.getMesswFld39());
            values.put(Col.MesswFld40, rec.getMesswFld40());
            values.put(Col.MesswFld41, rec.getMesswFld41());
            values.put(Col.MesswFld42, rec.getMesswFld42());
            values.put(Col.MesswFld43, rec.getMesswFld43());
            values.put(Col.MesswFld44, rec.getMesswFld44());
            values.put(Col.MesswFld45, rec.getMesswFld45());
            values.put(Col.MesswFld46, rec.getMesswFld46());
            values.put(Col.MesswFld47, rec.getMesswFld47());
            values.put(Col.MesswFld48, rec.getMesswFld48());
            values.put(Col.MesswFld49, rec.getMesswFld49());
            values.put(Col.MesswFld50, rec.getMesswFld50());
            values.put(Col.MesswFld51, rec.getMesswFld51());
            values.put(Col.MesswFld52, rec.getMesswFld52());
            values.put(Col.MesswFld53, rec.getMesswFld53());
            values.put(Col.MesswFld54, rec.getMesswFld54());
            values.put(Col.MesswFld55, rec.getMesswFld55());
            values.put(Col.MesswFld56, rec.getMesswFld56());
            values.put(Col.MesswFld57, rec.getMesswFld57());
            values.put(Col.MesswFld58, rec.getMesswFld58());
            values.put(Col.MesswFld59, rec.getMesswFld59());
            values.put(Col.MesswFld60, rec.getMesswFld60());

            // The key is bound as the ? argument. It passes through String.valueOf, so a null key
            // becomes the text null and never matches a row with a NULL key.
            result = db.update(Tbl, values, Col.AnlTypeBez + " = ?", new String[]{String.valueOf(rec.getAnlTypeBez())});
        } catch (Exception e) {
            // A caught error leaves result at 0, the same value as a missing key, so the caller
            // cannot tell the two apart.
            af.msgErr(mContext,e);
        }
        // Closed after the try, so the helper is released on success and on caught errors.
        close();
        // With the primary key, a value above 1 cannot occur for one key; 0 is the only failure
        // signal.
        return result;
    }/* update */

    /**
     * Adds a new row from all fields of rec with SQLiteDatabase.insert. Returns the new row ID, -1
     * when SQLite rejects the row (for example because the key already exists), or 0 when an
     * exception was caught here. Unlike save, an existing row with the same key is left unchanged.
     */
    public long  insert(AutoCode_AnlagenTypen rec){
        ContentValues values = null;
        // 0 marks a caught exception; -1 comes from insert itself.
        long result = 0;
        // Same order as save: open, build the values, run the statement, close.
        open();
        try {
            values = new ContentValues();
            // The key is written together with the other fields; a duplicate value violates the
            // primary key declared in TblCreate.
            values.put(Col.AnlTypeBez, rec.getAnlTypeBez());
            values.put(Col.AnlFld01, rec.getAnlFld01());
            values.put(Col.AnlFld02, rec.getAnlFld02());
            values.put(Col.AnlFld03, rec.getAnlFld03());
            values.put(Col.AnlFld04, rec.getAnlFld04());
            values.put(Col.AnlFld05, rec.getAnlFld05());
            values.put(Col.AnlFld06, rec.getAnlFld06());
            values.put(Col.AnlFld07, rec.getAnlFld07());
            values.put(Col.AnlFld08, rec.getAnlFld08());
            values.put(Col.AnlFld09, rec.getAnlFld09());
            values.put(Col.AnlFld10, rec.getAnlFld10());
            values.put(Col.AnlFld11, rec.getAnlFld11());
            values.put(Col.AnlFld12, rec.getAnlFld12());
            values.put(Col.AnlFld13, rec.getAnlFld13());
            values.put(Col.AnlFld14, rec.getAnlFld14());
            values.put(Col.AnlFld15, rec.getAnlFld15());
            values.put(Col.AnlFld16, rec.getAnlFld16());
            values.put(Col.AnlFld17, rec.getAnlFld17());
            values.put(Col.AnlFld18, rec.getAnlFld18());
            values.put(Col.AnlFld19, rec.getAnlFld19());
            values.put(Col.AnlFld20, rec.getAnlFld20());
            values.put(Col.AnlFld21, rec.getAnlFld21());
            values.put(Col.AnlFld22, rec.getAnlFld22());
            values.put(Col.AnlFld23, rec.getAnlFld23());
            values.put(Col.AnlFld24, rec.getAnlFld24());
            values.put(Col.AnlFld25, rec.getAnlFld25());
            values.put(Col.AnlFld26, rec.getAnlFld26());
            values.put(Col.AnlFld27, rec.getAnlFld27());
            values.put(Col.AnlFld28, rec.getAnlFld28());
            values.put(Col.AnlFld29, rec.getAnlFld29());
            values.put(Col.AnlFld30, rec.getAnlFld30());
            values.put(Col.AnlFld31, rec.getAnlFld31());
            values.put(Col.AnlFld32, rec.getAnlFld32());
            values.put(Col.AnlFld33, rec.getAnlFld33());
            values.put(Col.AnlFld34, rec.getAnlFld34());
            values.put(Col.AnlFld35, rec.getAnlFld35());
            values.put(Col.AnlFld36, rec.getAnlFld36());
            values.put(Col.AnlFld37, rec.getAnlFld37());
            values.put(Col.AnlFld38, rec.getAnlFld38());
            values.put(Col.AnlFld39, rec.getAnlFld39());
            values.put(Col.AnlFld40, rec.getAnlFld40());
            values.put(Col.AnlFld41, rec.getAnlFld41());
            values.put(Col.AnlFld42, rec.getAnlFld42());
            values.put(Col.AnlFld43, rec.getAnlFld43());
            values.put(Col.AnlFld44, rec.getAnlFld44());
            values.put(Col.AnlFld45, rec.getAnlFld45());
            values.put(Col.AnlFld46, rec.getAnlFld46());
            values.put(Col.AnlFld47, rec.getAnlFld47());
            values.put(Col.AnlFld48, rec.getAnlFld48());
            values.put(Col.AnlFld49, rec.getAnlFld49());
            values.put(Col.AnlFld50, rec.getAnlFld50());
            values.put(Col.AnlFld51, rec.getAnlFld51());
            values.put(Col.AnlFld52, rec.getAnlFld52());
            values.put(Col.AnlFld53, rec.getAnlFld53());
            values.put(Col.AnlFld54, rec.getAnlFld54());
            values.put(Col.AnlFld55, rec.getAnlFld55());
            values.put(Col.AnlFld56, rec.getAnlFld56());
            values.put(Col.AnlFld57, rec.getAnlFld57());
            values.put(Col.AnlFld58, rec.getAnlFld58());
            values.put(Col.AnlFld59, rec.getAnlFld59());
            values.put(Col.AnlFld60, rec.getAnlFld60());
            values.put(Col.MesswFld01, rec.getMesswFld01());
            values.put(Col.MesswFld02, rec.getMesswFld02());
            values.put(Col.MesswFld03, rec.getMesswFld03());
            values.put(Col.MesswFld04, rec.getMesswFld04());
            values.put(Col.MesswFld05, rec.getMesswFld05());
            values.put(Col.MesswFld06, rec.getMesswFld06());
            values.put(Col.MesswFld07, rec.getMesswFld07());
            values.put(Col.MesswFld08, rec.getMesswFld08());
            values.put(Col.MesswFld09, rec.getMesswFld09());
            values.put(Col.MesswFld10, rec.getMesswFld10());
            values.put(Col.MesswFld11, rec.getMesswFld11());
            values.put(Col.MesswFld12, rec.getMesswFld12());
            values.put(Col.MesswFld13, rec.getMesswFld13());
            values.put(Col.MesswFld14, rec.getMesswFld14());
            values.put(Col.MesswFld15, rec.getMesswFld15());
            values.put(Col.MesswFld16, rec.getMesswFld16());
            values.put(Col.MesswFld17, rec.getMesswFld17());
            values.put(Col.MesswFld18, rec.getMesswFld18());
            values.put(Col.MesswFld19, rec.getMesswFld19());
            values.put(Col.MesswFld20, rec.getMesswFld20());
            values.put(Col.MesswFld21, rec.getMesswFld21());
            values.put(Col.MesswFld22, rec.getMesswFld22());
            values.put(Col.MesswFld23, rec.getMesswFld23());
            values.put(Col.MesswFld24, rec.getMesswFld24());
            values.put(Col.MesswFld25, rec.getMesswFld25());
            values.put(Col.MesswFld26, rec.getMesswFld26());
            values.put(Col.MesswFld27, rec.getMesswFld27());
            values.put(Col.MesswFld28, rec.getMesswFld28());
            values.put(Col.MesswFld29, rec.getMesswFld29());
            values.put(Col.MesswFld30, rec.getMesswFld30());
            values.put(Col.MesswFld31, rec.getMesswFld31());
            values.put(Col.MesswFld32, rec.getMesswFld32());
            values.put(Col.MesswFld33, rec.getMesswFld33());
            values.put(Col.MesswFld34, rec.getMesswFld34());
            values.put(Col.MesswFld35, rec.getMesswFld35());
            values.put(Col.MesswFld36, rec.getMesswFld36());
            values.put(Col.MesswFld37, rec.getMesswFld37());
            values.put(Col.MesswFld38, rec.getMesswFld38());
            values.put(Col.MesswFld39, rec.getMesswFld39());
            values.put(Col.MesswFld40, rec.getMesswFld40());
            values.put(Col.MesswFld41, rec.getMesswFld41());
            values.put(Col.MesswFld42, rec.getMesswFld42());
            values.put(Col.MesswFld43, rec.getMesswFld43());
            values.put(Col.MesswFld44, rec.getMesswFld44());
            values.put(Col.MesswFld45, rec.getMesswFld45());
            values.put(Col.MesswFld46, rec.getMesswFld46());
            values.put(Col.MesswFld47, rec.getMesswFld47());
            values.put(Col.MesswFld48, rec.getMesswFld48());
            values.put(Col.MesswFld49, rec.getMesswFld49());
            values.put(Col.MesswFld50, rec.getMesswFld50());
            values.put(Col.MesswFld51, rec.getMesswFld51());
            values.put(Col.MesswFld52, rec.getMesswFld52());
            values.put(Col.MesswFld53, rec.getMesswFld53());
            values.put(Col.MesswFld54, rec.getMesswFld54());
            values.put(Col.MesswFld55, rec.getMesswFld55());
            values.put(Col.MesswFld56, rec.getMesswFld56());
            values.put(Col.MesswFld57, rec.getMesswFld57());
            values.put(Col.MesswFld58, rec.getMesswFld58());
            values.put(Col.MesswFld59, rec.getMesswFld59());
            values.put(Col.MesswFld60, rec.getMesswFld60());

            // insert catches the constraint error and returns -1 rather than throwing, so a
            // duplicate key does not reach the catch below.
            result = db.insert(Tbl, null, values);
        } catch (Exception e) {
            // Reached for exceptions outside insert's own handling, such as a null db after a
            // failed open.
            af.msgErr(mContext, e);
        }
        // Reached after the try on success and on caught errors, so the connection does not stay
        // open.
        close();
        // Callers should treat both -1 and 0 as failure and any other value as the new row's ID.
        return result;
    }/* insert */

}
