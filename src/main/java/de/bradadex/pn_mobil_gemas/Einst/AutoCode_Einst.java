/*
 * Holds one settings row with Name, Wert and DateiType, and serializes those three values to JSON
 * through the annotated getters. Each instance method creates a fresh EinstDS with the stored
 * context and passes itself in for save, update, insert or read. The static delete and isExist
 * take a context and a key instead of an instance. Every method catches exceptions and hands them
 * to af.msgErr, so on failure the caller only sees the default result, 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Einst;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({ "Name", "Wert", "DateiType" })
class AutoCode_Einst {

    // Set once in the constructor and used for every EinstDS call and for error reporting.
    protected Context mContext;

    protected String mName;
    protected String mWert;
    protected String mDateiType;


    public AutoCode_Einst(Context pContext) {

        try {

            mContext = pContext;

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
    }

    // getter / setter, getter also used for Json
    // ------------------------------------------------------------------------------------------
    @JsonProperty("Name")
    public String getName() {return af.c_str(mName);}
    public void setName(String pStr) {mName = pStr; }

    @JsonProperty("Wert")
    public String getWert() {return af.c_str(mWert);}
    public void setWert(String pStr) {mWert = pStr; }

    @JsonProperty("DateiType")
    public String getDateiType() {return af.c_str(mDateiType);}
    public void setDateiType(String pStr) {mDateiType = pStr; }


    // CRUD
    // ------------------------------------------------------------------------
    public long save() {
        // Stays 0 if the call throws, so 0 comes back both for an exception and for whatever
        // failure value EinstDS returns.
        long newID = 0;

        try {
            newID = (new EinstDS(mContext)).save(this);

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
        return newID;
    }

    public long update() {
        long newID = 0;

        try {
            newID = (new EinstDS(mContext)).update(this);

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
        return newID;
    }

    public long insert() {
        long newID = 0;

        try {
            newID = (new EinstDS(mContext)).insert(this);

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
        return newID;

    }

    // Static so a row can be removed by key without building and filling an instance first.
    public static boolean delete(Context pContext, String pCode) {
        boolean ok = false;

        try {

            ok = EinstDS.delete( pContext, pCode);

        } catch (Exception ex) {
            af.msgErr(pContext, ex);
        }
        return ok;
    }

    public static boolean isExist(Context pContext, String pCode) {
        boolean exist = false;

        try {
            exist = EinstDS.isExist(pContext, pCode);

        } catch (Exception ex) {
            af.msgErr( pContext, ex);
        }
        return exist;
    }


    // Looks up the row whose Name equals pCode and fills this object's fields; returns what
    // EinstDS.read reports, or false on an exception.
    public boolean read(String pCode) {
        boolean ok = false;

        try {
            ok = (new EinstDS(mContext)).read(this, pCode);

        } catch (Exception ex) {
            af.msgErr( mContext, ex);
        }
        return ok;
    }



    // ------------------------------------------------------------------------------------------
    @Override
    public String toString() { return af.c_str(mName); }


}
