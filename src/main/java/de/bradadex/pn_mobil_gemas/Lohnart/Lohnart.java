/*
 * Adds static helpers on top of AutoCode_Lohnart. They read a Lohnart text by number, build
 * display strings of the form number, space, text, clear the table and save a number and text
 * pair. Each helper goes through LohnartDS or a fresh Lohnart, so every call opens and closes the
 * database on its own.
 */
package de.bradadex.pn_mobil_gemas.Lohnart;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

public class Lohnart extends AutoCode_Lohnart {

    public Lohnart(Context context) {
        super(context);
    }

    /**
     * Returns null, not an empty list, when creating the data source or building the list throws.
     */
    public static ArrayList<String> read_ArrList(Context context, String LohnartNr, String LohnartText) {
        ArrayList<String> ret = null;
        try {
            LohnartDS ds = new LohnartDS(context);
            ret = ds.Read_ArrList(LohnartNr, LohnartText);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    public static String getLohnartText(Context context, String LohnartNr) {
        String ret = "";
        try {
            Lohnart item = new Lohnart(context);
            item.read(LohnartNr);
            ret = item.getLohnartText();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    /**
     * Example: number A1 with stored text Night gives A1 Night. Each call reads the table once.
     */
    public static String getDisplayString(Context context, String LohnartNr) {
        String ret = "";
        try {
            ret = LohnartNr + " " + getLohnartText(context, LohnartNr);
        } catch (Exception e) {
            af.msgErr(null, e);
        }
        return ret;
    }

    /**
     * Uses plain concatenation, so a null argument appears as the text null.
     */
    public static String getDisplayString(String LohnartNr, String LohnartText) {
        String ret = "";
        try {
            ret = LohnartNr + " " + LohnartText;
        } catch (Exception e) {
            af.msgErr(null, e);
        }
        return ret;
    }

    /**
     * Reads the raw fields, not the getters, so an unset field also shows as null.
     */
    @Override
    public String toString() {
        String ret = "";
        try {
            ret = getDisplayString(mLohnartNr, mLohnartText);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    public static boolean deleteAll(Context context) {
        boolean ret = false;
        try {
            ret = LohnartDS.deleteAll(context);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    /**
     * Writes through save, so an existing row with this number gets the new text.
     */
    public static boolean Save(Context context, String LohnartNr, String LohnartText) {
        try {
            Lohnart item = new Lohnart(context);
            item.setLohnartNr(LohnartNr);
            item.setLohnartText(LohnartText);
            item.save();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return false;
    }
}
