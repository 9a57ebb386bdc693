/*
 * Holds one StatusU row (ID, status, StatusU value and remarks) as a bean that Jackson can
 * serialise, and hands persistence to StatusUDS. The instance methods save, update, insert and
 * read each build a new StatusUDS from the stored context and pass this object to it. The static
 * delete and isExist take a context directly. Exceptions are caught and passed to af.msgErr, and
 * the method then returns 0 or false.
 */
package de.bradadex.pn_mobil_gemas.StatusU;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Jackson writes the properties in this order, using the names given by the JsonProperty
 * annotations.
 */
@JsonPropertyOrder({"ID","Status","StatusU","Bemerkungen"})
class AutoCode_StatusU {
    protected int mID;
    protected String mStatus;
    protected String mStatusU;
    protected String mBemerkungen;

    // Set only by the constructor; save, update, insert and read build their data source from it.
    protected Context mContext = null;

    public AutoCode_StatusU (Context context){
        try {
            mContext = context;
            
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    @JsonProperty("ID")
    public int getID() {
        return mID;
    }

    public void setID(int pValue) {
        mID = pValue;
    }


    @JsonProperty("Status")
    public String getStatus() {
        // Returns the stored value passed through af.c_str rather than the raw field; the data
        // source writes rows through these getters.
        return af.c_str(mStatus);
    }

    public void setStatus(String pValue) {
        mStatus = pValue;
    }


    @JsonProperty("StatusU")
    public String getStatusU() {
        return af.c_str(mStatusU);
    }

    public void setStatusU(String pValue) {
        mStatusU = pValue;
    }


    @JsonProperty("Bemerkungen")
    public String getBemerkungen() {
        return af.c_str(mBemerkungen);
    }

    public void setBemerkungen(String pValue) {
        mBemerkungen = pValue;
    }


    // The data source writes all four columns, including mID, with replace; returns its row id, or
    // 0 if an exception is caught here.
    public long save() {
        long ret = 0;
        try {
            StatusUDS ds = new StatusUDS(mContext);
            ret = ds.save(this);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return ret;
    }

    // Writes Status, StatusU and Bemerkungen to the row whose ID equals mID and returns the number
    // of rows changed.
    public  long update() {
        long ret = 0;
        try {
            StatusUDS ds = new StatusUDS(mContext);
            ret = ds.update(this);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return ret;
    }

    // mID is not written, so the database assigns a new ID; the returned id is not copied back
    // into mID.
    public long insert() {
        long ret = 0;
        try {
            StatusUDS ds = new StatusUDS(mContext);
            ret = ds.insert(this);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return ret;
    }


    public static boolean delete(Context context, int pID) {
        boolean ret = false;
        try {
            ret = StatusUDS.delete(context, pID);
        }
        catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return ret;
    }

    // The ID is taken as a String and bound as a query argument.
    public static boolean isExist(Context context, String pID) {
        boolean ret = false;
        try {
            ret = StatusUDS.isExist(context, pID);
        }
        catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return ret;
    }

    // Fills this object's fields from the row with ID pID; false when no row matches or an
    // exception occurs.
    public boolean read(int pID) {
        boolean ret = false;
        try {
            StatusUDS ds = new StatusUDS(mContext);
            ret = ds.read(this, pID);
        }
        catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return ret;
    }

    @Override
    public String toString() {
        // The text form is the ID alone, converted through af.c_str.
        return af.c_str(mID);
    }
}
