/*
 * Extends the generated measurement record with storage by GUID, numbered access to its sixty
 * value fields, navigation through AnlagenMesswerteDS and a static check for a row dated today.
 * The value fields mMessw01 to mMessw60 and mContext come from the superclass; instance methods
 * read and write them, and the read methods pass this object to a newly built data source, which
 * fills it. insertFromFirma stores the current field values through the superclass update() or
 * insert(). Every method catches its own exceptions, reports them through af.msgErr and then
 * returns its default (0, false or an empty string), so callers see no exception.
 */
package de.bradadex.pn_mobil_gemas.AnlagenMesswerte;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.DB.DBLibAdr;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AnlagenMesswerte extends AutoCode_AnlagenMesswerte {

    /**
     * Context given to the constructor and kept on this class; only the existence check in
     * insertFromFirma uses it, while error reporting and the data sources use mContext from the
     * superclass.
     */
    Context mCtx;

    /**
     * The superclass gets the same context first, so its own fields are set up before mCtx is
     * stored here.
     */
    public AnlagenMesswerte(Context context) {
        super(context);
        this.mCtx = context;
    }

    /**
     * Writes this record keyed by getMesswGUID(). An existing row with that GUID is updated,
     * otherwise a new row is inserted, so calling it twice does not duplicate the row. Exceptions
     * are handed to af.msgErr and not rethrown. The return value is the result of update() or
     * insert().
     */
    public long insertFromFirma()  {
        // Stays 0 when the existence check, update() or insert() throws, so 0 can mean either that
        // the write failed or that the write itself returned 0.
        long lRet = 0;
        try {
            // getMesswGUID() must already hold the row's key when this runs; the check and the
            // write are separate calls, so the choice between update() and insert() rests on the
            // table as it was at the check.
            if (isExist(mCtx, getMesswGUID()))
                lRet = update();
            else
                lRet = insert();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return lRet;
    }

    /**
     * Maps a number from 1 to 60 onto the field with the same two-digit suffix and returns it
     * passed through af.c_str. For example, iNr 7 reads mMessw07 and iNr 60 reads mMessw60.
     * Numbers outside 1 to 60, such as 0 or 61, match no case, so the method reads no field and
     * returns the empty string.
     */
    public String getMessw(int iNr) {
        // Default result, returned for an unknown number or when af.c_str throws.
        String sRet = "";
        // Each case reports its own failure through af.msgErr and then leaves the switch, so an
        // error in one field never falls through to the next case.
        switch(iNr){
            case 1:{ try { sRet = af.c_str(mMessw01); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 2:{ try { sRet = af.c_str(mMessw02); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 3:{ try { sRet = af.c_str(mMessw03); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 4:{ try { sRet = af.c_str(mMessw04); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 5:{ try { sRet = af.c_str(mMessw05); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 6:{ try { sRet = af.c_str(mMessw06); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 7:{ try { sRet = af.c_str(mMessw07); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 8:{ try { sRet = af.c_str(mMessw08); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 9:{ try { sRet = af.c_str(mMessw09); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 10:{ try { sRet = af.c_str(mMessw10); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 11:{ try { sRet = af.c_str(mMessw11); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 12:{ try { sRet = af.c_str(mMessw12); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 13:{ try { sRet = af.c_str(mMessw13); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 14:{ try { sRet = af.c_str(mMessw14); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 15:{ try { sRet = af.c_str(mMessw15); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 16:{ try { sRet = af.c_str(mMessw16); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 17:{ try { sRet = af.c_str(mMessw17); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 18:{ try { sRet = af.c_str(mMessw18); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 19:{ try { sRet = af.c_str(mMessw19); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 20:{ try { sRet = af.c_str(mMessw20); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 21:{ try { sRet = af.c_str(mMessw21); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 22:{ try { sRet = af.c_str(mMessw22); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 23:{ try { sRet = af.c_str(mMessw23); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 24:{ try { sRet = af.c_str(mMessw24); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 25:{ try { sRet = af.c_str(mMessw25); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 26:{ try { sRet = af.c_str(mMessw26); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 27:{ try { sRet = af.c_str(mMessw27); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 28:{ try { sRet = af.c_str(mMessw28); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 29:{ try { sRet = af.c_str(mMessw29); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 30:{ try { sRet = af.c_str(mMessw30); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 31:{ try { sRet = af.c_str(mMessw31); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 32:{ try { sRet = af.c_str(mMessw32); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 33:{ try { sRet = af.c_str(mMessw33); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 34:{ try { sRet = af.c_str(mMessw34); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 35:{ try { sRet = af.c_str(mMessw35); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 36:{ try { sRet = af.c_str(mMessw36); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 37:{ try { sRet = af.c_str(mMessw37); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 38:{ try { sRet = af.c_str(mMessw38); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 39:{ try { sRet = af.c_str(mMessw39); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 40:{ try { sRet = af.c_str(mMessw40); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 41:{ try { sRet = af.c_str(mMessw41); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 42:{ try { sRet = af.c_str(mMessw42); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 43:{ try { sRet = af.c_str(mMessw43); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 44:{ try { sRet = af.c_str(mMessw44); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 45:{ try { sRet = af.c_str(mMessw45); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 46:{ try { sRet = af.c_str(mMessw46); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 47:{ try { sRet = af.c_str(mMessw47); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 48:{ try { sRet = af.c_str(mMessw48); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 49:{ try { sRet = af.c_str(mMessw49); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 50:{ try { sRet = af.c_str(mMessw50); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 51:{ try { sRet = af.c_str(mMessw51); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 52:{ try { sRet = af.c_str(mMessw52); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 53:{ try { sRet = af.c_str(mMessw53); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 54:{ try { sRet = af.c_str(mMessw54); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 55:{ try { sRet = af.c_str(mMessw55); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 56:{ try { sRet = af.c_str(mMessw56); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 57:{ try { sRet = af.c_str(mMessw57); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 58:{ try { sRet = af.c_str(mMessw58); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 59:{ try { sRet = af.c_str(mMessw59); } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 60:{ try { sRet = af.c_str(mMessw60); } catch(Exception e) { af.msgErr(mContext, e); } break; }
        }
        // Callers cannot tell an out-of-range number or an error from a field whose converted
        // value is empty; the result is "" in all three cases.
        return sRet;
    }

    /**
     * Stores sMessw in the field numbered iNr, using the same 1 to 60 mapping as getMessw; for
     * example, iNr 12 writes mMessw12. The value is stored as given, with no af.c_str conversion,
     * so getMessw can return something different from what was set. A number outside the range
     * changes nothing and gives no error. The change exists only in this object until update() or
     * insert() runs, for example through insertFromFirma.
     */
    public void setMessw(int iNr, String sMessw) {
        // There is no default branch, so an invalid iNr is silently ignored instead of being
        // rejected.
        switch(iNr){
            case 1:{ try { mMessw01 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 2:{ try { mMessw02 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 3:{ try { mMessw03 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 4:{ try { mMessw04 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 5:{ try { mMessw05 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 6:{ try { mMessw06 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 7:{ try { mMessw07 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 8:{ try { mMessw08 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 9:{ try { mMessw09 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 10:{ try { mMessw10 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 11:{ try { mMessw11 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 12:{ try { mMessw12 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 13:{ try { mMessw13 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 14:{ try { mMessw14 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 15:{ try { mMessw15 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 16:{ try { mMessw16 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 17:{ try { mMessw17 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 18:{ try { mMessw18 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 19:{ try { mMessw19 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 20:{ try { mMessw20 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 21:{ try { mMessw21 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 22:{ try { mMessw22 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 23:{ try { mMessw23 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 24:{ try { mMessw24 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 25:{ try { mMessw25 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 26:{ try { mMessw26 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 27:{ try { mMessw27 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 28:{ try { mMessw28 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 29:{ try { mMessw29 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 30:{ try { mMessw30 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 31:{ try { mMessw31 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 32:{ try { mMessw32 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 33:{ try { mMessw33 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 34:{ try { mMessw34 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 35:{ try { mMessw35 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 36:{ try { mMessw36 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 37:{ try { mMessw37 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 38:{ try { mMessw38 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 39:{ try { mMessw39 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 40:{ try { mMessw40 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 41:{ try { mMessw41 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 42:{ try { mMessw42 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 43:{ try { mMessw43 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 44:{ try { mMessw44 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 45:{ try { mMessw45 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 46:{ try { mMessw46 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 47:{ try { mMessw47 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 48:{ try { mMessw48 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 49:{ try { mMessw49 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 50:{ try { mMessw50 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 51:{ try { mMessw51 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 52:{ try { mMessw52 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 53:{ try { mMessw53 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 54:{ try { mMessw54 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 55:{ try { mMessw55 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 56:{ try { mMessw56 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 57:{ try { mMessw57 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 58:{ try { mMessw58 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 59:{ try { mMessw59 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
            case 60:{ try { mMessw60 = sMessw; } catch(Exception e) { af.msgErr(mContext, e); } break; }
        }
    }

    /**
     * Asks a newly built AnlagenMesswerteDS to fill this object for the given GUID and returns
     * that data source's answer; the result is false if building it or reading throws.
     */
    public boolean readLast(String sMesswAnlGUID) {
        boolean bRet = false;
        try {
            // A new data source is made on each call and dropped afterwards, so this class holds
            // no open data source between readLast, readNext and readPrevious; the only thing the
            // calls share is this object, which each one receives.
            AnlagenMesswerteDS messwerteDS = new AnlagenMesswerteDS(mContext);
            bRet = messwerteDS.readLast(this, sMesswAnlGUID);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return bRet;
    }

    /**
     * Hands this object to a new data source's readNext; the step is based on whatever the object
     * holds at the time of the call, and the result is false if an exception is caught.
     */
    public boolean readNext() {
        boolean bRet = false;
        try {
            AnlagenMesswerteDS messwerteDS = new AnlagenMesswerteDS(mContext);
            // Whether the fields are changed when false is returned depends on the data source;
            // this method does not restore them.
            bRet = messwerteDS.readNext(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return bRet;
    }

    /**
     * Mirror of readNext: hands this object to a new data source's readPrevious and returns its
     * result, or false after a caught exception.
     */
    public boolean readPrevious() {
        boolean bRet = false;
        try {
            AnlagenMesswerteDS messwerteDS = new AnlagenMesswerteDS(mContext);
            // As with readNext, no position is stored here; the object passed in is the only
            // context the data source receives.
            bRet = messwerteDS.readPrevious(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return bRet;
    }

    /**
     * Counts the rows in AnlagenMesswerteDS.Tbl that have the given GUID in MesswAnlGUID and
     * today's date in MesswDatum, and returns true when at least one exists. It is static and
     * needs only a context, so callers can check before they build or fill a record. When
     * bShowToast is set, a hit also shows a short message saying that a value for today already
     * exists. The result is false when there is no match or when an exception is caught.
     */
    public static boolean IsMesswToday(Context ctx, String sMesswAnlGuid, boolean bShowToast) {
        boolean bRet = false;
        try {
            // quotes are doubled so the GUID cannot break out of the SQL literal
            String sGuidEscaped = sMesswAnlGuid == null ? null : sMesswAnlGuid.replace("'", "''");
            // The WHERE clause is built as text: a GUID such as a'b becomes 'a''b'. A null GUID is
            // joined as the word null, giving MesswAnlGUID = 'null'. The date is compared for
            // exact text equality with the output of afDate.DateTime2DBStr for today, so a row
            // matches only if its stored date text has exactly that form.
            String wh = AutoCode_AnlagenMesswerteDS.Col.MesswAnlGUID + " = '" + sGuidEscaped + "'  AND " +
                        AutoCode_AnlagenMesswerteDS.Col.MesswDatum + " = '" + afDate.DateTime2DBStr(afDate.Today()) + "'";
            // The row count is done by DBLibAdr.GetTbl_Count on the data source's table name, so
            // this method opens no data source of its own.
            long iCntMessw = DBLibAdr.GetTbl_Count(ctx, AnlagenMesswerteDS.Tbl, wh);
            // Any count of 1 or more gives the same result; the method does not report how many
            // rows were found.
            if (iCntMessw > 0) {
                bRet = true;
                // The toast only adds a notice; the return value is the same whether or not it is
                // shown.
                if (bShowToast)
                    af.msgToast(ctx, "Es ist bereits für heute ein Messwert vorhanden!");
            }
        } catch (Exception ex) {
            // Uses the ctx parameter because a static method has no mContext; after the report,
            // bRet is still false, so an error looks the same to the caller as finding no row for
            // today.
            af.msgErr(ctx, ex);
        }
        return bRet;

    }
}
