/*
 * Holds one staff record of number, name text and office, with the number as the key for read,
 * delete, isExist and toString. Each persistence call builds a new MitarbeiterDS that opens and
 * closes the database for one statement, so this object keeps no connection. Jackson writes the
 * three getters as MitarbNr, MitarbText and Buero in that order. Every method catches its own
 * exceptions, reports them through af.msgErr and returns 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Mitarbeiter;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({"MitarbNr","MitarbText","Buero"})
@SuppressWarnings("DefaultFileTemplate")
class AutoCode_Mitarbeiter {
	protected Context mContext;
	public AutoCode_Mitarbeiter(Context context){
		try {
			mContext=context;
			
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
	}

	 protected String mMitarbNr;
	/**
	* MitarbeiterNr
	*/

	@JsonProperty("MitarbNr")
	public String getMitarbNr(){return af.c_str(mMitarbNr);}
	public void setMitarbNr(String value){mMitarbNr=value;}
	 protected String mMitarbText;
	/**
	* Name
	*/

	@JsonProperty("MitarbText")
	public String getMitarbText(){return af.c_str(mMitarbText);}
	public void setMitarbText(String value){mMitarbText=value;}
	 protected String mBuero;
	/**
	* BueroNr
	*/

	@JsonProperty("Buero")
	public String getBuero(){return af.c_str(mBuero);}
	public void setBuero(String value){mBuero=value;}
	/** Datensatz speichern */
	public long save() {
		long ret = 0;
		try {
			ret = new MitarbeiterDS(mContext).save(this);
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
	}
	// Writes only name and office for the row whose number equals getMitarbNr(); the number cannot
	// be changed this way, and 0 means no such row.
	public long update() {
		long ret = 0;
		try {
			ret = new MitarbeiterDS(mContext).update(this);
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
	}
	public long insert() {
		long ret = 0;
		try {
			ret = new MitarbeiterDS(mContext).insert(this);
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
	}
	public static boolean delete(Context context,String strID) {
		boolean ret = false;
		try {
			ret = MitarbeiterDS.delete(context,strID);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return ret;
	}
	public static boolean isExist(Context context,String strID) {
		boolean ret = false;
		try {
			ret = MitarbeiterDS.isExist(context,strID);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return ret;
	}
	// On success the three fields are overwritten from the row; when no row matches they keep
	// their earlier values and false is returned.
	public boolean read(String strID) {
		boolean ret = false;
		try {
			ret = new MitarbeiterDS(mContext).read(this, strID);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
		}

	@Override
	public String toString() {
		return af.c_str(mMitarbNr);
	}
}
