/*
 * Holds one AuftragAddData row with an order number, a field name, a field value and an ID, and
 * serializes it to JSON with Jackson in the order ID, AuftragNr, FeldName, FeldWert. Each instance
 * persistence method builds a fresh AuftragAddDataDS from the stored context and passes itself to
 * it. Any exception goes to af.msgErr, and the method then returns its default of 0 or false. The
 * static members take the context as an argument and need no instance.
 */
package de.bradadex.pn_mobil_gemas.AuftragAddData;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({
        "ID",
        "AuftragNr",
        "FeldName",
        "FeldWert"
        })

class AutoCode_AuftragAddData {
	// Variablen
	protected int mID;
	protected String mAuftragNr;
	protected String mFeldName;
	protected String mFeldWert;
	
	// Set once in the constructor; every instance persistence method builds its AuftragAddDataDS
	// from it.
	protected Context mContext;
	
	// Get und Set Methoden
	@JsonProperty("ID")
	public int getID() {
		return mID;
	}
	public void setID(int iID){
		mID = iID;
	}

	@JsonProperty("AuftragNr")
	public String getAuftragNr(){
		return af.c_str(mAuftragNr);
	}
	public void setAuftragNr(String value){
        mAuftragNr = value;
	}

	@JsonProperty("FeldName")
	public String getFeldName(){
		return af.c_str(mFeldName);
	}
	public void setFeldName(String value){
        mFeldName = value;
	}

	@JsonProperty("FeldWert")
	public String getFeldWert(){
		return af.c_str(mFeldWert);
	}
	public void setFeldWert(String value){
		mFeldWert = value;
	}

	// Standard Methoden	
	public AutoCode_AuftragAddData(Context context){
		try {
			mContext = context;
		} 
		catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	// Datenbank Methoden
	public long save(){
		long result = 0;
		try {
			AuftragAddDataDS ds = new AuftragAddDataDS(mContext);
			result = ds.save(this);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return result;
	}
	
	// Changes the row whose ID equals getID() and returns the count of changed rows, which is 0
	// when no row has that ID.
	public long update(){
		long result = 0;
		try {
			AuftragAddDataDS ds = new AuftragAddDataDS(mContext);
			result = ds.update(this);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}		
		return result;
	}
	
	// Leaves ID out so the database assigns it; the new row id is returned but is not written back
	// into mID.
	public long insert(){
		long result = 0;
		try {
			AuftragAddDataDS ds = new AuftragAddDataDS(mContext);
			result = ds.insert(this);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}		
		return result;
	}
	
	public static boolean delete(Context context, int id){
		boolean result = false;
		try {
			result = AuftragAddDataDS.delete(context, id);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return result;
	}
	
	public static boolean deleteByAuftragNr(Context context, String identNr){
		boolean result = false;
		try {
			result = AuftragAddDataDS.deleteByAuftragNr(context, identNr);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return result;
	}
	
	public static boolean isExist(Context context, String identNr){
		boolean result = false;
		try {
			result = AuftragAddDataDS.isExist(context, identNr);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return result;
	}
	
	// Fills this object from the row with that ID; when no row matches it returns false and the
	// fields keep their previous values.
	public boolean read(int id){
		boolean result = false;
		try {
			AuftragAddDataDS ds = new AuftragAddDataDS(mContext);
			result = ds.read(this, id);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return result;
	}
	
    // Base Method
    @Override
    public String toString(){
        return af.c_str(mID);
    }
}
