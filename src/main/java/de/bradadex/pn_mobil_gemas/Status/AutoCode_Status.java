/*
 * Holds one row of the Status table as a bean that Jackson reads and writes through the annotated
 * getters, in the order set by @JsonPropertyOrder. Each persistence method builds a new StatusDS
 * from the stored Context and passes this object to it, so the Context given to the constructor is
 * needed before save, update, insert or read is called. Exceptions from the data layer go to
 * af.msgErr, and the method then returns its default of 0 or false instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.Status;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({"Status", "Beschreibung", "KzAuthFirma", "KzAuthMitarbeiter", "IconIsFile","IconName","IconFileBase64","MasterStatus"})
class AutoCode_Status {
    // Used only to build StatusDS and to report errors; it has no getter, so it is not part of the
    // JSON.
    protected Context mContext;
    protected String mStatus;
    protected String mBeschreibung;
    protected int mKzAuthFirma;
    protected int mKzAuthMitarbeiter;
    protected int mIconIsFile;
    protected String mIconName;
    // Declared as Object so it can hold either a byte[] or a String; AutoCode_StatusDS.save picks
    // the column type from the runtime class.
    protected Object mIconFileBase64;
    protected String mMasterStatus;

    public AutoCode_Status(Context aContext) {
        try {
            mContext = aContext;
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    @JsonProperty("Status")
    public String getStatus(){
        return af.c_str(mStatus);
    }

    public void setStatus(String aStatus) {
        this.mStatus = aStatus;
    }

    @JsonProperty("Beschreibung")
    public String getBeschreibung(){
        return af.c_str(mBeschreibung);
    }

    public void setBeschreibung(String aBeschreibung) {
        this.mBeschreibung = aBeschreibung;
    }

    @JsonProperty("KzAuthFirma")
    public int getKzAuthFirma(){
        return mKzAuthFirma;
    }

    public void setKzAuthFirma(int aKzAuthFirma) {
        this.mKzAuthFirma = aKzAuthFirma;
    }

    @JsonProperty("KzAuthMitarbeiter")
    public int getKzAuthMitarbeiter(){
        return mKzAuthMitarbeiter;
    }

    public void setKzAuthMitarbeiter(int aKzAuthMitarbeiter) {
        this.mKzAuthMitarbeiter = aKzAuthMitarbeiter;
    }

    @JsonProperty("IconIsFile")
    public int getIconIsFile(){
        return mIconIsFile;
    }

    public void setIconIsFile(int aIconIsFile) {
        this.mIconIsFile = aIconIsFile;
    }

    @JsonProperty("IconName")
    public String getIconName(){
        return af.c_str(mIconName);
    }

    public void setIconName(String aIconName) {
        this.mIconName = aIconName;
    }

    @JsonProperty("IconFileBase64")
    public Object getIconFileBase64(){
        return mIconFileBase64;
    }

    public void setIconFileBase64(Object aIconFileBase64) {
        this.mIconFileBase64 = aIconFileBase64;
    }

    @JsonProperty("MasterStatus")
    public String getMasterStatus(){
        return af.c_str(mMasterStatus);
    }

    public void setMasterStatus(String aMasterStatus) {
        this.mMasterStatus = aMasterStatus;
    }

    // Returns the row ID from SQLiteDatabase.replace, -1 if SQLite rejects the row, or 0 if an
    // exception is caught here or in StatusDS.
    public long save() {
        long mRet = 0;
        try {
            mRet = new StatusDS(mContext).save(this);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        return mRet;
    }

    public long update() {
        long mRet = 0;
        try {
            mRet = new StatusDS(mContext).update(this);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        return mRet;
    }

    public long insert() {
        long mRet = 0;
        try {
            mRet = new StatusDS(mContext).insert(this);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        return mRet;
    }

    // Static because only the key is needed; the delete runs through the static StatusDS method
    // without building an instance.
    public static boolean delete(Context aContext, String aID) {
        boolean mRet = false;
        try {
            mRet = StatusDS.delete(aContext, aID);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    public static boolean isExist (Context aContext, String aID) {
        boolean mRet = false;
        try {
            mRet = StatusDS.isExist (aContext, aID);
        } catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return mRet;
    }

    // Fills this object's fields from the row whose Status equals aID; returns false and leaves
    // the fields untouched when no row matches.
    public boolean read(String aID) {
        boolean mRet = false;
        try {
            mRet = new StatusDS(mContext).read(this, aID);
        } catch (Exception e) {
            af.msgErr(mContext,e);
        }
        return mRet;
    }

    @Override
    public String toString() {
        return af.c_str(mStatus);
    }

}
