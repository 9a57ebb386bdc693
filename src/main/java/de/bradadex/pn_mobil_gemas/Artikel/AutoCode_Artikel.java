/*
 * Holds the fields of an article record. Each getter carries a Jackson `JsonProperty` name, and
 * the class-level order fixes how the thirteen properties are serialized. String getters pass
 * their field through `af.c_str`, while setters store values as given. `save`, `update`, `insert`,
 * `read`, `delete` and `isExist` create a new `ArtikelDS` per call, delegate to it, report
 * exceptions via `af.msgErr` and then return 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Artikel;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * The order lists the same thirteen names used in the getters' `JsonProperty` annotations.
 */
@com.fasterxml.jackson.annotation.JsonPropertyOrder({ "ID", "IdentNr", "LfKennz", "ArtikelNr", "PosArt", "Kurztext", "Langtext", "VPE", "ME", "EK",  "Aufschlag", "VK", "EAN" })
class AutoCode_Artikel {
    protected int mID;
    protected String mIdentNr;
    protected String mLfKennz;
    protected String mArtikelNr;
    protected String mPosArt;
    protected String mKurztext;
    protected String mLangtext;
    protected double mVPE;
    protected String mME;
    protected double mEK;
    protected double mAufschlag;
    protected double mVK;
    protected String mEAN;
    // Has no getter, so it is not among the serialized properties; it is only used for data access
    // and error reporting.
    protected Context mContext;

    //---------------------------------------------
    // Constructor
    //---------------------------------------------
    public AutoCode_Artikel(Context context) {
        try {
            // Assigned first so the catch can pass the context to `af.msgErr`.
            mContext=context;
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
    }

    //---------------------------------------------
    // Getter and Setter
    //---------------------------------------------
    @com.fasterxml.jackson.annotation.JsonProperty("ID")
    public int getID() {
        return mID;
    }

    public void setID(int pID) {
        mID = pID;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("IdentNr")
    public String getIdentNr() {
        // Text values are read through `af.c_str`; numeric getters such as `getVPE` return the
        // field unchanged.
        return af.c_str(mIdentNr);
    }

    public void setIdentNr(String pIdentNr) {
        mIdentNr = pIdentNr;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("LfKennz")
    public String getLfKennz() {
        return af.c_str(mLfKennz);
    }

    public void setLfKennz(String pLfKennz) {
        mLfKennz = pLfKennz;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("ArtikelNr")
    public String getArtikelNr() {
        return af.c_str(mArtikelNr);
    }

    public void setArtikelNr(String pArtikelNr) {
        mArtikelNr = pArtikelNr;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("PosArt")
    public String getPosArt() {
        return af.c_str(mPosArt);
    }

    public void setPosArt(String pPosArt) {
        mPosArt = pPosArt;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("Kurztext")
    public String getKurztext() {
        return af.c_str(mKurztext);
    }

    public void setKurztext(String pKurztext) {
        mKurztext = pKurztext;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("Langtext")
    public String getLangtext() {
        return af.c_str(mLangtext);
    }

    public void setLangtext(String pLangtext) {
        mLangtext = pLangtext;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("VPE")
    public double getVPE() {
        return mVPE;
    }

    public void setVPE(double pVPE) {
        mVPE = pVPE;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("ME")
    public String getME() {
        return af.c_str(mME);
    }

    public void setME(String pME) {
        mME = pME;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("EK")
    public double getEK() {
        return mEK;
    }

    public void setEK(double pEK) {
        mEK = pEK;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("Aufschlag")
    public double getAufschlag() {
        return mAufschlag;
    }

    public void setAufschlag(double pAufschlag) {
        mAufschlag = pAufschlag;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("VK")
    public double getVK() {
        return mVK;
    }

    public void setVK(double pVK) {
        mVK = pVK;
    }
    @com.fasterxml.jackson.annotation.JsonProperty("EAN")
    public String getEAN() {
        return af.c_str(mEAN);
    }

    public void setEAN(String pEAN) {
        mEAN = pEAN;
    }
    // save
    public long save() {
        long ret = 0;

        try {
            ArtikelDS ds = new ArtikelDS(mContext);
            // A fresh `ArtikelDS` per call; the result of its `save` is passed through, and 0
            // means an exception occurred here.
            ret = ds.save(this);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return ret;

    }
    // update
    public long update() {
        long ret = 0;

        try {
            ArtikelDS ds = new ArtikelDS(mContext);
            // Passes through the result of `ArtikelDS.update` for this object.
            ret = ds.update(this);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return ret;

    }
    // insert
    public long insert() {
        long ret = 0;

        try {
            ArtikelDS ds = new ArtikelDS(mContext);
            // Passes through the result of `ArtikelDS.insert` for this object.
            ret = ds.insert(this);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return ret;

    }
    //delete
    static public boolean delete(Context mContext, int id) {
        // Static, so no instance is needed; deletion is by the numeric ID, while `isExist` checks
        // by `IdentNr`.
        boolean ret = false;

        try {
            ret = ArtikelDS.delete(mContext, id);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return ret;


    }
    static public boolean isExist(Context mContext, String IdentNr) {
        boolean ret = false;

        try {
            // Checks by `IdentNr`, unlike `delete` and `read`, which go by numeric ID.
            ret = ArtikelDS.isExist(mContext, IdentNr);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return ret;
    }

    // read
    public boolean read(int id) {
        boolean ret = false;

        try {
            ArtikelDS ds = new ArtikelDS(mContext);
            // Fills this object from the row with the given ID.
            ret = ds.read(this, id);
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return ret;

    }

    @Override
    public String toString() {

        // Represents the record by its ID; `Artikel` overrides this to show the short text.
        return af.c_str(mID);
    }
}
