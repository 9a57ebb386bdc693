/*
 * Reads appointment rows from the Termin table and turns them into display text, lists of Termin
 * objects or single values. The instance methods query through the db field of the base class,
 * which must be opened first; TerminList calls open(), the read method and close() in that order.
 * They map each row with cur2Item and append it to a caller-supplied TerminList. The static
 * methods build their own DBHelper, query a readable database and close the helper afterwards.
 * Every method catches exceptions and reports them through af.msgErr instead of throwing,
 * returning whatever it gathered so far.
 */
package de.bradadex.pn_mobil_gemas.Termin;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.AutoCode_MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TerminDS extends AutoCode_TerminDS {

    public TerminDS(Context context) {
        super(context);
    }

    /**
     * Builds one line per appointment of the order, sorted by start time: the from/to text from
     * afDate.DateTimeVonBis2DisplayStr, a space, then MitarbText. Lines are joined with newlines
     * and no trailing one, so two rows give "line1\nline2" and no rows give an empty string.
     */
    public String getList2Str(String auftragNr ) {
        String result = "";
        Cursor cur;
        String sql = "SELECT " + Col.AuftragNr +
            ", " + Col.VonDatumZeit +
            ", " + Col.BisDatumZeit +
            ", " + Col.KzFix +
            ", " + Col.MitarbText +
            " FROM Termin" +
            " Where " + Col.AuftragNr + " = ?" +
            " ORDER BY VonDatumZeit" +
            ";";
        try {
            cur = db.rawQuery(sql, new String[] { String.valueOf(auftragNr) });
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                Date vonZeit = DBLib.curGetDate(cur, Col.VonDatumZeit);
                Date bisZeit = DBLib.curGetDate(cur, Col.BisDatumZeit);
                String sMitarbText = DBLib.curGetString (cur, Col.MitarbText);
                boolean kzFix = DBLib.curGetBoolean(cur, Col.KzFix);

                String s = afDate.DateTimeVonBis2DisplayStr(mContext, vonZeit, bisZeit, kzFix);
                s += " " + sMitarbText;
                if (result.length() > 0 )
                    result += "\n";
                result += s;
                cur.moveToNext();
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

        return result;
    }

    /**
     * Appends every appointment of the order to terminItems in start-time order; entries already
     * in the list stay.
     */
    public void readItemsByAuftragNr(TerminList terminItems, String auftragNr) {
        try {
            Cursor cur = db.query(Tbl,
                    Cols,
                    Col.AuftragNr + " = ?",
                    new String[] { String.valueOf(auftragNr) }, null, null,
                    Col.VonDatumZeit);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                Termin termin = new Termin(mContext);
                cur2Item(termin, cur);
                terminItems.addItem(termin);
                cur.moveToNext();
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }


    /**
     * Returns one Mitarbeiter.DisplayString per appointment row, in start-time order, so an
     * employee with several appointments on the order appears several times.
     */
    public ArrayList<String> read_MitarbArrStrList(String auftragNr ) {
        ArrayList<String> result = new ArrayList<String>();
        try {
            Cursor cur = db.query (Tbl,
                    Cols,
                    Col.AuftragNr + " = ?",
                    new String[] { String.valueOf(auftragNr) }, null, null,
                    Col.VonDatumZeit);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                Termin termin = new Termin(mContext);
                cur2Item(termin, cur);
                result.add (Mitarbeiter.DisplayString(termin.getMitarbNr(), termin.getMitarbText()));
                cur.moveToNext();
            }
            cur.close();

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return result;
        
    }

    /**
     * The lower bound is the current moment as converted by afDate.Date2DBStr, so how much of
     * today is included depends on that conversion.
     */
    public void readAllItemsFromToday(TerminList terminItems, String mitarbNr) {
        try {

            Date d = Calendar.getInstance().getTime();

            readAllItemsFrom(terminItems, d, mitarbNr);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Moves the lower bound mDays days back from now: mDays = 7 starts a week ago, 0 starts now
     * and a negative value starts in the future.
     */
    public void readAllItemsFrom(TerminList terminItems, int mDays, String mitarbNr) {
        try {
            Date d = Calendar.getInstance().getTime();
            d = afDate.addDays(d, mDays * -1);

            readAllItemsFrom(terminItems, d, mitarbNr);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Selects appointments whose start value is at or after mDate, ordered by start time, and
     * appends them to terminItems.
     */
    public void readAllItemsFrom(TerminList terminItems, Date mDate, String mitarbNr) {
        try {
            String sWhere = "";
            String[] whereArgs = null;
            String dStr = afDate.Date2DBStr(mDate);
            sWhere = Col.VonDatumZeit + " >= '" + dStr + "'";
            // The employee filter is added only when af.c_len gives a positive length; otherwise
            // whereArgs stays null and appointments of all employees are read.
            if (af.c_len(mitarbNr) > 0) {
                sWhere += " AND " + AutoCode_MitarbeiterDS.Col.MitarbNr + " = ?";
                whereArgs = new String[] { mitarbNr };
            }

            Calendar.getInstance();

            Cursor cur = db.query(Tbl,
                    Cols,
                    sWhere,
                    whereArgs, null, null,
                    Col.VonDatumZeit);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {

                Termin termin = new Termin(mContext);
                cur2Item(termin, cur);
                terminItems.addItem(termin);
                cur.moveToNext();
            }
            cur.close();


        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Reads the whole table in start-time order; the empty where string means no row filter.
     */
    public void readAllItems(TerminList mItems) {
        try {
            afDate.Date2DBStr(Calendar.getInstance().getTime());
            String where = "";

            Cursor cur = db.query (Tbl,
                    Cols,
                    where,
                    null, null, null,
                    Col.VonDatumZeit);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                Termin termin = new Termin(mContext);
                cur2Item(termin, cur);
                mItems.addItem(termin);
                cur.moveToNext();
            }
            cur.close();

            
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Returns the EventID of the first row with this TerminGUID, or 0 when no row matches or the
     * query fails.
     */
    public static int getEventID(Context context, String terminGUID) {
        int retval = 0;

        DBHelper mHelper = new DBHelper(context);
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            String sSQL = "Select * FROM " + Tbl
                    + " Where " + AutoCode_TerminDS.Col.TerminGUID + " = ?";
            Cursor cur = db.rawQuery(sSQL, new String[] { String.valueOf(terminGUID) });
            if (cur.moveToFirst()) {
                retval = DBLib.curGetInt(cur, Col.EventID);
            }
            cur.close();

        } catch (Exception e) {
            af.msgErr(context, e);
        }
        // Sits after the catch, so the helper is closed on both the normal and the error path.
        mHelper.close();

        return retval;

    }

    /**
     * Gives the same result as getEventID, but through db.query with the column list Cols instead
     * of raw SQL; 0 when nothing matches.
     */
    public static int getEventIdByTerminGUID(Context context, String terminGUID) {
        int retval = 0;

        DBHelper mHelper = new DBHelper(context);
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();

            Cursor cur = db.query(Tbl,
                    Cols,
                    Col.TerminGUID + " = ?",
                    new String[] { String.valueOf(terminGUID) }, null, null,
                    null);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                retval = DBLib.curGetInt(cur, Col.EventID);
                cur.moveToNext();
                // only the first match is used
                break;
            }
            cur.close();


        } catch (Exception e) {
            af.msgErr(context, e);
        }
        mHelper.close();

        return retval;

    }

    // Termine die nach pDate enden und zum Auftrag gehören
    public static int getCount(Context context, String auftragNr, Date pDate) {
        DBHelper mHelper = new DBHelper(context);
        Cursor cur;
        int recordCounter = 0;
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            // Only the row count of the cursor is used, so a single column is selected; pDate goes
            // through afDate.DateTime2DBStr into the SQL text. Returns 0 when the query fails.
            String sSQL = "Select " + Col.AuftragNr
                    + " FROM " + Tbl
                    + " Where " + Col.AuftragNr + " = ?"
                    + " AND " + Col.BisDatumZeit + " > '" + afDate.DateTime2DBStr(pDate) + "'";
            cur = db.rawQuery(sSQL, new String[] { String.valueOf(auftragNr) });
            recordCounter = cur.getCount();
            cur.close();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        mHelper.close();

        return recordCounter;
    }

}
