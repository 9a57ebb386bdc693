/*
 * Holds one Lohnart row, a number and a text. It forwards each persistence call to a new LohnartDS
 * built from the stored Context, and each such call opens and closes the database itself. Errors
 * are shown through af.msgErr and turn into a return of 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Lohnart;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({"LohnartNr", "LohnartText"})
class AutoCode_Lohnart {
    protected Context mContext;

    protected String mLohnartNr;
    protected String mLohnartText;

    public AutoCode_Lohnart(Context context) {
        try {
            mContext = context;
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    @JsonProperty("LohnartNr")
    public String getLohnartNr() {
        return af.c_str(mLohnartNr);
    }

    public void setLohnartNr(String value) {
        mLohnartNr = value;
    }

    @JsonProperty("LohnartText")
    public String getLohnartText() {
        return af.c_str(mLohnartText);
    }

    public void setLohnartText(String value) {
        mLohnartText = value;
    }

    // Uses SQLite replace, so an existing row with the same number is overwritten. Returns the row
    // ID, or -1 if SQLite reports a failure.
    public long save() {
        long ret = 0;
        try {
            LohnartDS ds = new LohnartDS(mContext);
            ret = ds.save(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    // Changes only the text of the row whose number matches. Returns the count of rows changed,
    // which is 0 when the number is not in the table.
    public long update() {
        long ret = 0;
        try {
            LohnartDS ds = new LohnartDS(mContext);
            ret = ds.update(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    // A plain insert. If the number is already present, the primary key rejects the row and the
    // result is -1.
    public long insert() {
        long ret = 0;
        try {
            LohnartDS ds = new LohnartDS(mContext);
            ret = ds.insert(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    public static boolean delete(Context context, String LohnartNr) {
        boolean ret = false;
        try {
            ret = LohnartDS.delete(context, LohnartNr);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    public static boolean isExist(Context context, String LohnartNr) {
        boolean ret = false;
        try {
            ret = LohnartDS.isExist(context, LohnartNr);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    // Fills this object from the row with the given number. When no such row exists, it returns
    // false and leaves the fields as they were.
    public boolean read(String LohnartNr) {
        boolean ret = false;
        try {
            LohnartDS ds = new LohnartDS(mContext);
            ret = ds.read(this, LohnartNr);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    // Shows only the number. Lohnart overrides this method to add the text.
    @Override
    public String toString() {
        return af.c_str(mLohnartNr);
    }
}
