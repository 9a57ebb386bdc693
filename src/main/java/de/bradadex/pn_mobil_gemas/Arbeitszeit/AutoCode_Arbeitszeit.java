/*
 * Base for Arbeitszeit that holds the eleven persisted fields of a working-time entry and forwards
 * persistence to ArbeitszeitDS. Each field has a getter annotated with its JSON name, and
 * JsonPropertyOrder fixes their output order, including AnFirmaGesendet. Instance methods such as
 * save, update, insert and read create a new ArbeitszeitDS per call and pass this object, so the
 * data source reads or fills these fields directly; the static methods call static ArbeitszeitDS
 * methods by key. Every method catches exceptions, passes them to af.msgErr and returns 0 or
 * false.
 */
package de.bradadex.pn_mobil_gemas.Arbeitszeit;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({
        "ArbeitszeitGUID",
        "AuftragNr",
        "MitarbNr",
        "MitarbText",
        "VonDatumZeit",
        "BisDatumZeit",
        "Pause",
        "Stunden",
        "Arbeiten",
        "LohnartNr",
        "AnFirmaGesendet"
})
class AutoCode_Arbeitszeit {
    // Context for every ArbeitszeitDS created by this object and for af.msgErr; Arbeitszeit also
    // uses it for its Lohnart lookups.
    protected Context mContext;
    @JsonProperty("ArbeitszeitGUID")
    public String getArbeitszeitGUID() {
        return af.c_str(mArbeitszeitGUID);
    }
    public void setArbeitszeitGUID(String value) {
        mArbeitszeitGUID = value;
    }
    protected String mArbeitszeitGUID;
    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(mAuftragNr);
    }
    public void setAuftragNr(String value) {
        mAuftragNr = value;
    }
    protected String mAuftragNr;
    @JsonProperty("MitarbNr")
    public String getMitarbNr() {
        return af.c_str(mMitarbNr);
    }
    public void setMitarbNr(String value) {
        mMitarbNr = value;
    }
    protected String mMitarbNr;
    @JsonProperty("MitarbText")
    public String getMitarbText() {
        return af.c_str(mMitarbText);
    }
    public void setMitarbText(String value) {
        mMitarbText = value;
    }
    protected String mMitarbText;
    @JsonProperty("VonDatumZeit")
    public Date getVonDatumZeit() {
        return mVonDatumZeit;
    }
    public void setVonDatumZeit(Date value) {
        mVonDatumZeit = value;
    }
    protected Date mVonDatumZeit;
    @JsonProperty("BisDatumZeit")
    public Date getBisDatumZeit() {
        return mBisDatumZeit;
    }
    public void setBisDatumZeit(Date value) {
        mBisDatumZeit = value;
    }
    protected Date mBisDatumZeit;
    @JsonProperty("Pause")
    public Date getPause() {
        return mPause;
    }
    public void setPause(Date value) {
        mPause = value;
    }
    protected Date mPause;
    @JsonProperty("Stunden")
    public double getStunden() {
        return mStunden;
    }
    public void setStunden(double value) {
        mStunden = value;
    }
    protected double mStunden;
    @JsonProperty("Arbeiten")
    public String getArbeiten() {
        return af.c_str(mArbeiten);
    }
    public void setArbeiten(String value) {
        mArbeiten = value;
    }
    protected String mArbeiten;
    @JsonProperty("LohnartNr")
    public String getLohnartNr() {
        return af.c_str(mLohnartNr);
    }
    public void setLohnartNr(String value) {
        mLohnartNr = value;
    }
    protected String mLohnartNr;
    @JsonProperty("AnFirmaGesendet")
    public boolean getAnFirmaGesendet() {
        return mAnFirmaGesendet;
    }
    public void setAnFirmaGesendet(boolean value) {
        mAnFirmaGesendet = value;
    }
    protected boolean mAnFirmaGesendet;

    public AutoCode_Arbeitszeit(Context context) {
        try {
            mContext = context;
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    // Returns the data source's result, and 0 also when an exception was caught.
    public long save() {
        long nRet = 0;
        try {
            ArbeitszeitDS ds = new ArbeitszeitDS(mContext);
            nRet = ds.save(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return nRet;
    }
    public long update() {
        long nRet = 0;
        try {
            ArbeitszeitDS ds = new ArbeitszeitDS(mContext);
            nRet = ds.update(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return nRet;
    }
    public long insert() {
        long nRet = 0;
        try {
            ArbeitszeitDS ds = new ArbeitszeitDS(mContext);
            nRet = ds.insert(this);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return nRet;
    }
    // Static, so a row can be removed by GUID without loading it first; false is also returned
    // when the call throws.
    public static boolean delete(Context context, String pArbeitszeitGUID) {
        boolean bRet = false;
        try {
            bRet = ArbeitszeitDS.delete(context, pArbeitszeitGUID);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return bRet;
    }
    // Same pattern as delete, keyed by AuftragNr instead of the GUID; false also when the call
    // throws.
    public static boolean deleteByAuftragNr(Context context, String pAuftragNr) {
        boolean bRet = false;
        try {
            bRet = ArbeitszeitDS.deleteByAuftragNr(context, pAuftragNr);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return bRet;
    }
    public static boolean isExist(Context context, String pArbeitszeitGUID) {
        boolean bRet = false;
        try {
            bRet = ArbeitszeitDS.isExist(context, pArbeitszeitGUID);
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return bRet;
    }
    // Arbeitszeit overrides this and loads the Lohnart text after a successful read, so a read on
    // an Arbeitszeit instance fills both.
    public boolean read(String pArbeitszeitGUID) {
        boolean bRet = false;
        try {
            ArbeitszeitDS ds = new ArbeitszeitDS(mContext);
            bRet = ds.read(this, pArbeitszeitGUID);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return bRet;
    }

    @Override
    public String toString() {
        return af.c_str(mArbeitszeitGUID);
    }
}
