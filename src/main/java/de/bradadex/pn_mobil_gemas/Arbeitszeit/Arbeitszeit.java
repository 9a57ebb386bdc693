/*
 * Represents one recorded working-time entry and adds display helpers on top of the persisted
 * fields in AutoCode_Arbeitszeit. Reading goes through the inherited read, after which the
 * wage-type text is looked up via Lohnart and cached in mLohnartText; getLohnartText fills that
 * cache lazily when read was not used. The display getters and setters convert between the stored
 * values and the combined strings used for display, and the static helpers act on all entries of
 * one AuftragNr via ArbeitszeitDS or DBLib. Every method catches exceptions and passes them to
 * af.msgErr, returning its default value instead.
 */
package de.bradadex.pn_mobil_gemas.Arbeitszeit;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Lohnart.Lohnart;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class Arbeitszeit extends AutoCode_Arbeitszeit {

    /**
     * Cached wage-type text, filled by read, getLohnartText or setDisplayLohnart; changing
     * mLohnartNr through setLohnartNr does not refresh it.
     */
    private String mLohnartText = "";

    public Arbeitszeit(Context context) {
        super(context);
    }

    @Override
    public boolean read(String pKey) {
        boolean bErg = false;
        try {
            bErg = super.read(pKey);
            // The Lohnart lookup runs only when the base read found the row, so mLohnartNr has
            // been filled from the database before it is used here.
            if (bErg) {
                Lohnart lohnart = new Lohnart(mContext);
                lohnart.read(mLohnartNr);
                mLohnartText = lohnart.getLohnartText();
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return bErg;
    }

    public static boolean onAddSpool(Context context, String pAuftragNr) {
        boolean bErg = false;
        try {
            // Flags every entry of the order as sent by setting AnFirmaGesendet to 1; the method
            // returns true once the statement was handed to DBLib without an exception.
            String sql = "UPDATE " + ArbeitszeitDS.Tbl +
                    " SET " + ArbeitszeitDS.Col.AnFirmaGesendet + " = 1" +
                    " WHERE " + ArbeitszeitDS.Col.AuftragNr + " = '" + String.valueOf(pAuftragNr).replace("'", "''") + "'";
            DBLib.execSQL(context, sql);
            bErg = true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return bErg;
    }

    public String getLohnartText() {
        try {
            // Queries only when nothing is cached and a wage-type number is present, so calls
            // after a successful read need no further database access.
            if (af.c_len(mLohnartText) == 0 && af.c_len(mLohnartNr) > 0) {
                mLohnartText = Lohnart.getLohnartText(mContext, mLohnartNr);
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return mLohnartText;
    }

    public String getStundenStr() {
        return af.FormatMenge(mStunden);
    }

    public String getDisplayMitarb() {
        String sResult = "";
        try {
            sResult = Mitarbeiter.DisplayString(getMitarbNr(), getMitarbText());
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return sResult;
    }

    public void setDisplayMitarb(String pDisplayMitarb) {
        try {
            // The number is taken with af.Str_getVar using the delimiters "(" and ")", the name
            // with af.Str_getBisZeichen up to "(".
            mMitarbNr = af.Str_getVar(pDisplayMitarb, "(", ")");
            mMitarbText = af.Str_getBisZeichen(pDisplayMitarb, "(");
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public String getDisplayLohnart() {
        String sErg = "";
        try {
            // Unlike getLohnartText, this reads the Lohnart row on every call and does not update
            // mLohnartText.
            Lohnart lohnart = new Lohnart(mContext);
            lohnart.read(mLohnartNr);
            sErg = lohnart.toString();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return sErg;
    }

    public void setDisplayLohnart(String pVal) {
        try {
            // The input is split with a space as the delimiter: Str_getBisZeichen yields the
            // number, Str_getAbZeichen the text.
            mLohnartNr = af.Str_getBisZeichen(pVal, " ");
            mLohnartText = af.Str_getAbZeichen(pVal, " ");
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public static void delNullItemsByAuftragNr(Context context, String pAuftragNr) {
        try {
            ArbeitszeitDS.delNullItemsByAuftragNr(context, pAuftragNr);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
    }

    public void setVonDatumZeit(String pDatumFieldStr, String pTimeFieldStr) {
        try {
            // Combines the separate date and time field strings into one Date; if that throws, the
            // previous value stays in place.
            mVonDatumZeit = afDate.DateTimeFromDisplayDatumZeit(pDatumFieldStr, pTimeFieldStr);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void setBisDatumZeit(String pDatumFieldStr, String pTimeFieldStr) {
        try {
            mBisDatumZeit = afDate.DateTimeFromDisplayDatumZeit(pDatumFieldStr, pTimeFieldStr);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public String getVonBisStr() {
        String sErg = "";
        try {
            // Formats start and end together as one display string; the result stays empty if
            // formatting throws.
            sErg = afDate.DateTimeVonBis2DisplayStr(mContext, mVonDatumZeit, mBisDatumZeit);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return sErg;
    }

    public static int getCountByAuftragNr(Context context, String pAuftragNr) {
        int count = 0;
        try {
            count = ArbeitszeitDS.getCountByAuftragNr(context, pAuftragNr);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return count;
    }
}
