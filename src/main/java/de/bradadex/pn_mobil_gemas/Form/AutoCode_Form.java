/*
 * Holds one form record as a bean together with a Context, and hands persistence to FormDS. Each
 * instance method builds a new FormDS from the stored Context and passes itself in, while the
 * static methods take a Context and an ID directly. Every persistence method catches any
 * exception, passes it to af.msgErr and returns 0 or false, so callers learn of failure only
 * through the return value. The Jackson annotations fix the JSON names and order of the ten
 * properties, which match the ten columns of the Form table.
 */
package de.bradadex.pn_mobil_gemas.Form;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({
        "FormGUID",
        "AuftragNr",
        "MitarbNr",
        "MitarbText",
        "Datum",
        "FormName",
        "Beschreibung",
        "Vorlage",
        "VorlagenGUID",
        "Fixiert",
})
class AutoCode_Form {
    protected Context mContext;

    protected String mFormGUID;
    protected String mAuftragNr;
    protected String mMitarbNr;
    protected String mMitarbText;
    protected Date mDatum;
    protected String mFormName;
    protected String mBeschreibung;
    // Stored in an INTEGER column; FormDS.readItemsVorlagen selects the rows whose value here is
    // -1.
    protected int mVorlage;
    protected String mVorlagenGUID;
    protected int mFixiert;



    public AutoCode_Form (Context context) {
        try {
            mContext = context;
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }


    @JsonProperty("FormGUID")
    public String getFormGUID() {
        // Every string getter passes the raw field through af.c_str, so JSON output and the
        // ContentValues built in FormDS carry that result rather than the field itself.
        return af.c_str(mFormGUID);
    }

    public void setFormGUID(String Value) {
        mFormGUID = Value;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(mAuftragNr);
    }

    public void setAuftragNr(String Value) {
        mAuftragNr = Value;
    }

    @JsonProperty("MitarbNr")
    public String getMitarbNr() {
        return af.c_str(mMitarbNr);
    }

    public void setMitarbNr(String Value) {
        mMitarbNr = Value;
    }

    @JsonProperty("MitarbText")
    public String getMitarbText() {
        return af.c_str(mMitarbText);
    }

    public void setMitarbText(String Value) {
        mMitarbText = Value;
    }

    @JsonProperty("Datum")
    public Date getDatum() {
        // Unlike the string getters, the date is returned unchanged; FormDS converts it with
        // afDate.DateTime2DBStr only when writing a row.
        return mDatum;
    }

    public void setDatum(Date Value) {
        mDatum = Value;
    }

    @JsonProperty("FormName")
    public String getFormName() {
        return af.c_str(mFormName);
    }

    public void setFormName(String Value) {
        mFormName = Value;
    }

    @JsonProperty("Beschreibung")
    public String getBeschreibung() {
        return af.c_str(mBeschreibung);
    }

    public void setBeschreibung(String Value) {
        mBeschreibung = Value;
    }

    @JsonProperty("Vorlage")
    public int getVorlage() {
        return mVorlage;
    }

    public void setVorlage(int Value) {
        mVorlage = Value;
    }

    @JsonProperty("VorlagenGUID")
    public String getVorlagenGUID() {
        return af.c_str(mVorlagenGUID);
    }

    public void setVorlagenGUID(String Value) {
        mVorlagenGUID = Value;
    }

    @JsonProperty("Fixiert")
    public int getFixiert() {
        return mFixiert;
    }

    public void setFixiert(int Value) {
        mFixiert = Value;
    }






    // Returns what SQLiteDatabase.replace reports: the row ID, or -1 when SQLite rejects the row,
    // while 0 means an exception was caught.
    public long save() {
        long res = 0;
        try {
            res = new FormDS(mContext).save(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            res = 0;
        }
        return res;
    }

    // Returns the number of rows whose FormGUID matches, so 0 means either no such row or a caught
    // exception.
    public long update() {
        long res = 0;
        try {
            res = new FormDS(mContext).update(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            res = 0;
        }
        return res;
    }

    // Because FormGUID is the primary key, an existing GUID makes this return -1 instead of
    // overwriting the row, unlike save.
    public long insert() {
        long res = 0;
        try {
            res = new FormDS(mContext).insert(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            res = 0;
        }
        return res;
    }

    // Returns true whenever the DELETE statement ran, even if no row had this ID.
    public static boolean delete(Context context, String ID) {
        boolean res = false;
        try {
            res = FormDS.delete(context, ID);
        } catch (Exception ex) {
            af.msgErr(context, ex);
            res = false;
        }
        return res;
    }

    public static boolean deleteByAuftragNr(Context context, String AuftragId) {
        boolean res = false;
        try {
            res = FormDS.deleteByAuftragNr(context, AuftragId);
        } catch (Exception ex) {
            af.msgErr(context, ex);
            res = false;
        }
        return res;
    }

    public static boolean isExist(Context context, String ID) {
        boolean res = false;
        try {
            res = FormDS.isExist(context, ID);
        } catch (Exception ex) {
            af.msgErr(context, ex);
            res = false;
        }
        return res;
    }

    // Fills this object's fields from the row with this FormGUID and returns false when no row
    // matches, leaving the fields as they were.
    public boolean read(String ID) {
        boolean res = false;
        try {
            res = new FormDS(mContext).read(this, ID);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
            res = false;
        }
        return res;
    }



    @Override
    public String toString () {
        return af.c_str(mFormGUID);
    }

}
