/*
 * Holds one article tree node with its ID, ParentID and Text, and passes each persistence call to
 * a new ArtikelTreeDS whose methods open and close the database themselves, so no call order is
 * needed. Jackson writes the three properties in the order ID, ParentID, Text. Failures are
 * reported through af.msgErr and come back as 0, -1 or false.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTree;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({"ID", "ParentID", "Text"})
class AutoCode_ArtikelTree {
    protected int mID;
    protected int mParentID;
    protected String mText;
    // Kept for error reports and for creating the ArtikelTreeDS that each persistence method uses.
    protected Context mContext;

    public AutoCode_ArtikelTree(Context context) {
        try {
            mContext = context;
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    @JsonProperty("ID")
    public int getID() {
        return mID;
    }
    public void setID(int value) {
        mID = value;
    }

    @JsonProperty("ParentID")
    public int getParentID() {
        return mParentID;
    }
    public void setParentID(int value) {
        mParentID = value;
    }

    // The value passes through af.c_str, and this is the value that save, update and insert write
    // to the Text column.
    @JsonProperty("Text")
    public String getText() {
        return af.c_str(mText);
    }
    public void setText(String value) {
        mText = value;
    }

    // Keeps the node's own ID, so an existing row with that ID is replaced.
    public long save() {
        long id = 0;
        try {
            ArtikelTreeDS ds = new ArtikelTreeDS(mContext);
            id = ds.save(this);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
        return id;
    }

    public long update() {
        long id = 0;
        try {
            ArtikelTreeDS ds = new ArtikelTreeDS(mContext);
            id = ds.update(this);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
        return id;
    }

    public long insert() {
        long id = 0;
        try {
            ArtikelTreeDS ds = new ArtikelTreeDS(mContext);
            id = ds.insert(this);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
        return id;
    }

    public static boolean delete(Context context, int ID) {
        boolean result = false;
        try {
            result = ArtikelTreeDS.delete(context, ID);
        } catch(Exception ex) {
            af.msgErr(context, ex);
        }
        return(result);
    }

    public static boolean isExist(Context context, String ID) {
        boolean result = false;
        try {
            result = ArtikelTreeDS.isExist(context, ID);
        } catch(Exception ex) {
            af.msgErr(context, ex);
        }
        return(result);
    }

    public boolean read(int ID) {
        boolean result = false;
        try {
            ArtikelTreeDS ds = new ArtikelTreeDS(mContext);
            result = ds.read(this, ID);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
        return(result);
    }


    // Same string form of the ID that ArtikelTreeList uses as its map key.
    @Override
    public String toString() {
        return af.c_str(mID);
    }    
}
