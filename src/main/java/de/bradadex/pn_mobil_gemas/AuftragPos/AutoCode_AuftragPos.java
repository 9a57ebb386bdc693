/*
 * Holds one order position in memory and moves it to and from the local database. The getters and
 * setters hold the row's values, and save, update, insert and read each build a fresh AuftragPosDS
 * from the stored Context and hand this object to it. The static delete, deleteByAuftragNr and
 * isExist take a Context directly, so they need no instance. Every database call catches its
 * exception, reports it through af.msgErr and returns the default 0 or false, so a failure reaches
 * the caller only as that default value.
 */
package de.bradadex.pn_mobil_gemas.AuftragPos;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Key order for Jackson; it follows the column order of AutoCode_AuftragPosDS.Cols, with PosGUID
 * second.
 */
@JsonPropertyOrder({ "PosID", "PosGUID", "TitelID", "AuftragNr", "KzGesperrt", "PosIDFirma", "PosNrInt", "PosNr", "PosArt", "IdentNr", "Kurztext", "Langtext", "VPE", "ME", "Menge", "EK", "Aufschlag", "VK" })
class AutoCode_AuftragPos {

    protected String mTitelID, mAuftragNr, mPosNr, mPosArt, mIdentNr, mKurztext, mLangtext, mME;
    protected double mMenge, mEK, mAufschlag, mVK, mVPE;
    protected int mPosID, mPosIDFirma, mPosNrInt, mKzGesperrt;
    protected String mPosGUID;

    // Passed to AuftragPosDS and af.msgErr by the instance methods; only the constructor sets it.
    protected Context mContext;

    public AutoCode_AuftragPos(Context context){
        try {
            mContext=context;
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    @JsonProperty("PosID")
    public int getPosID() {
        return mPosID;
    }

    public void setPosID(int posID) {
        mPosID = posID;
    }

    @JsonProperty("PosGUID")
    public String getPosGUID() {
        return af.c_str(mPosGUID);
    }

    public void setPosGUID(String posGUID){
        mPosGUID=posGUID;
    }

    @JsonProperty("TitelID")
    public String getTitelID() {
        return af.c_str(mTitelID);
    }

    public void setTitelID(String titelID) {
        mTitelID = titelID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(mAuftragNr);
    }

    public void setAuftragNr(String auftragNr) {
        mAuftragNr = auftragNr;
    }

    @JsonProperty("KzGesperrt")
    public int getKzGesperrt() {
        return mKzGesperrt;
    }

    public void setKzGesperrt(int kzGesperrt) {
        mKzGesperrt = kzGesperrt;
    }

    @JsonProperty("PosIDFirma")
    public int getPosIDFirma() {
        return mPosIDFirma;
    }

    public void setPosIDFirma(int posIDFirma) {
        mPosIDFirma = posIDFirma;
    }

    @JsonProperty("PosNrInt")
    public int getPosNrInt() {
        return mPosNrInt;
    }

    public void setPosNrInt(int posNrInt) {
        mPosNrInt = posNrInt;
    }

    @JsonProperty("PosNr")
    public String getPosNr() {
        return af.c_str(mPosNr);
    }

    public void setPosNr(String posNr) {
        mPosNr = posNr;
    }

    @JsonProperty("PosArt")
    public String getPosArt() {
        return af.c_str(mPosArt);
    }

    public void setPosArt(String posArt) {
        mPosArt = posArt;
    }

    @JsonProperty("IdentNr")
    public String getIdentNr() {
        return af.c_str(mIdentNr);
    }

    public void setIdentNr(String identNr) {
        mIdentNr = identNr;
    }

    @JsonProperty("Kurztext")
    public String getKurztext() {
        return af.c_str(mKurztext);
    }

    public void setKurztext(String kurztext) {
        mKurztext = kurztext;
    }

    @JsonProperty("Langtext")
    public String getLangtext() {
        return af.c_str(mLangtext);
    }

    public void setLangtext(String langtext) {
        mLangtext = langtext;
    }

    @JsonProperty("VPE")
    public double getVPE() {
        return mVPE;
    }

    public void setVPE(double VPE) {
        mVPE = VPE;
    }

    @JsonProperty("ME")
    public String getME() {
        return af.c_str(mME);
    }

    public void setME(String ME) {
        mME = ME;
    }

    @JsonProperty("Menge")
    public double getMenge() {
        return mMenge;
    }

    public void setMenge(double menge) {
        mMenge = menge;
    }

    @JsonProperty("EK")
    public double getEK() {
        return mEK;
    }

    public void setEK(double EK) {
        mEK = EK;
    }

    @JsonProperty("Aufschlag")
    public double getAufschlag() {
        return mAufschlag;
    }

    public void setAufschlag(double aufschlag) {
        mAufschlag = aufschlag;
    }

    @JsonProperty("VK")
    public double getVK() {
        return mVK;
    }

    public void setVK(double VK) {
        mVK = VK;
    }

    // Creates a new AuftragPosDS on every call, so no database object is kept between calls; the
    // result is the value AuftragPosDS.save returns, or 0 if it throws.
    public long save(){
        long ret=0;
        try {
            ret = new AuftragPosDS(mContext).save(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    // Same pattern as save, delegating to AuftragPosDS.update; 0 also comes back when that call
    // throws.
    public long update() {
        long ret=0;
        try {
            ret = new AuftragPosDS(mContext).update(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    public long insert() {
        long ret=0;
        try {
            ret = new AuftragPosDS(mContext).insert(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    // Static so a row can be removed by PosID without loading it first; false when
    // AuftragPosDS.delete returns false or throws.
    public static boolean delete(Context context, int id) {
        boolean ret=false;
        try {
            ret = AuftragPosDS.delete(context, id);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    // Removes all positions with the given AuftragNr in one call through AuftragPosDS, with the
    // same false-on-error rule as delete.
    public static boolean deleteByAuftragNr(Context context, String auftragNr) {
        boolean ret=false;
        try {
            ret = AuftragPosDS.deleteByAuftragNr(context, auftragNr);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    // Takes the id as a String, although PosID is an int in the other methods, and hands it
    // unchanged to AuftragPosDS.isExist.
    public static boolean isExist(Context context, String id) {
        boolean ret=false;
        try {
            ret = AuftragPosDS.isExist(context, id);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return ret;
    }

    // Fills this instance's fields from the row with the given PosID; false comes back when
    // AuftragPosDS.read returns false or throws.
    public boolean read(int posID) {
        boolean ret=false;
        try {
            ret = new AuftragPosDS(mContext).read(this, posID);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return ret;
    }

    // Shows the numeric PosID converted through af.c_str, not any text field.
    @Override
    public String toString() {
        return af.c_str(mPosID);
    }

}
