/*
 * Holds one row of the ChecklisteFeld table as a bean that Jackson serializes through its
 * annotated getters. Its instance and static methods hand storage to ChecklisteFeldDS. Each call
 * builds a new data source, which opens and closes the database itself, so callers never need open
 * or close. Failures are passed to af.msgErr and turned into 0 or false instead of being thrown.
 */
package de.bradadex.pn_mobil_gemas.ChecklisteFeld;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({
        "FeldID","ChecklisteGUID","FeldName","FeldBez","FeldTyp","FeldWert","KzGesperrt","Reihenfolge"
})

class AutoCode_ChecklisteFeld {

    // Used to build a ChecklisteFeldDS for every storage call and to report errors, so it must be
    // set before save, update, insert or read.
    protected Context mContext;

    protected int mFeldID;
    protected String mChecklisteGUID;
    protected String mFeldName;
    protected String mFeldBez;
    protected String mFeldTyp;
    protected String mFeldWert;
    protected int mKzGesperrt;
    protected int mReihenfolge;

    public AutoCode_ChecklisteFeld(Context context) {
        try {
            mContext = context;

        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
    }

    @JsonProperty("FeldID")
    public int getFeldID(){
        return  this.mFeldID;
    }

    public void setFeldID(int feldID){
        this.mFeldID = feldID;
    }

    @JsonProperty("ChecklisteGUID")
    public String getChecklisteGUID(){
        return  af.c_str(this.mChecklisteGUID);
    }

    public void setChecklisteGUID(String checklisteGUID){
        this.mChecklisteGUID = checklisteGUID;
    }

    @JsonProperty("FeldName")
    public String getFeldName(){
        return  af.c_str(this.mFeldName);
    }

    public void setFeldName(String feldName){
        this.mFeldName = feldName;
    }

    @JsonProperty("FeldBez")
    public String getFeldBez(){
        return  af.c_str(this.mFeldBez);
    }

    public void setFeldBez(String feldBez){
        this.mFeldBez = feldBez;
    }

    @JsonProperty("FeldTyp")
    public String getFeldTyp(){
        return  af.c_str(this.mFeldTyp);
    }

    public void setFeldTyp(String feldTyp){
        this.mFeldTyp = feldTyp;
    }

    @JsonProperty("FeldWert")
    public String getFeldWert(){
        return  af.c_str(this.mFeldWert);
    }

    public void setFeldWert(String feldWert){
        this.mFeldWert = feldWert;
    }

    @JsonProperty("KzGesperrt")
    public int getKzGesperrt(){
        return  this.mKzGesperrt;
    }

    public void setKzGesperrt(int kzGesperrt){
        this.mKzGesperrt = kzGesperrt;
    }

    @JsonProperty("Reihenfolge")
    public int getReihenfolge(){
        return  this.mReihenfolge;
    }

    public void setReihenfolge(int reihenfolge){
        this.mReihenfolge = reihenfolge;
    }

    // Writes the row with its current FeldID through SQLite REPLACE, so an existing row with that
    // ID is overwritten. It returns the row ID, -1 from SQLite on failure, or 0 if an exception
    // was caught.
    public long save(){

        try{
            ChecklisteFeldDS dsChecklisteFeld = new ChecklisteFeldDS(mContext);
            return dsChecklisteFeld.save(this);
        }catch(Exception ex){
            af.msgErr(mContext, ex);
            return 0;
        }
    }

    // Changes only the row whose FeldID matches this item and returns how many rows changed, so 0
    // means either no such row or an error.
    public long update(){

        try{
            ChecklisteFeldDS dsChecklisteFeld = new ChecklisteFeldDS(mContext);
            return dsChecklisteFeld.update(this);
        }catch(Exception ex){
            af.msgErr(mContext, ex);
            return 0;
        }
    }

    // Leaves FeldID out so the database assigns it; the new ID is returned but not written back
    // into mFeldID.
    public long insert(){

        try{
            ChecklisteFeldDS dsChecklisteFeld = new ChecklisteFeldDS(mContext);
            return dsChecklisteFeld.insert(this);
        }catch(Exception ex){
            af.msgErr(mContext, ex);
            return 0;
        }
    }

    static public boolean delete(Context context, int pFeldID){
        try{
            return ChecklisteFeldDS.delete(context, pFeldID);
        }catch(Exception ex){
            af.msgErr(context, ex);
            return false;
        }
    }

    // Takes the ID as a String, unlike delete and read, which take an int.
    static public boolean isExist(Context context, String pFeldID){
        try{
            return ChecklisteFeldDS.isExist(context, pFeldID);
        }catch(Exception ex){
            af.msgErr(context, ex);
            return false;
        }
    }

    // Fills this object from the row with FeldID pFeldID. If no row matches, it returns false and
    // leaves the fields unchanged.
    public boolean read(int pFeldID){

        try{
            ChecklisteFeldDS dsChecklisteFeld = new ChecklisteFeldDS(mContext);
            return dsChecklisteFeld.read(this, pFeldID);
        }catch(Exception ex){
            af.msgErr(mContext, ex);
            return false;
        }
    }

    @Override
    public String toString() {
        return af.c_str(this.mFeldID);
    }
}
