/*
 * Holds one text value, the ME key, and hands each persistence call to a new MEDS, which opens and
 * closes the database around one statement. Jackson writes the object as a single property named
 * ME through the annotated getter. Every method catches its own exceptions, reports them through
 * af.msgErr and returns 0 or false instead, so callers must check the return value rather than
 * expect a throw.
 */
package de.bradadex.pn_mobil_gemas.ME;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({"ME"})
@SuppressWarnings("DefaultFileTemplate")
class AutoCode_ME {
	protected Context mContext;
	public AutoCode_ME(Context context){
		try {
			mContext=context;
			
		}catch (Exception e){
			af.msgErr(mContext,e);
		}
	}

	 protected String mME;
	/**
	* ME
	*/

	@JsonProperty("ME")
	public String getME(){return af.c_str(mME);}
	public void setME(String value){mME=value;}
	/** Datensatz speichern */
	public long save() {
		// Stays 0 if building MEDS or the save throws; otherwise it is whatever MEDS.save returns.
		long ret = 0;
		try {
			ret = new MEDS(mContext).save(this);
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
	}
	public long update() {
		long ret = 0;
		try {
			ret = new MEDS(mContext).update(this);
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
	}
	public long insert() {
		long ret = 0;
		try {
			ret = new MEDS(mContext).insert(this);
			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
	}
	// Static because deleting needs only a context and a key, not a loaded object.
	public static boolean delete(Context context,String strID) {
		boolean ret = false;
		try {
			ret = MEDS.delete(context,strID);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return ret;
	}
	public static boolean isExist(Context context,String strID) {
		boolean ret = false;
		try {
			ret = MEDS.isExist(context,strID);
		} catch (Exception e) {
			af.msgErr(context, e);
		}
		return ret;
	}
	public boolean read(String strID) {
		boolean ret = false;
		try {
			ret = new MEDS(mContext).read(this, strID);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
		}

	@Override
	public String toString() {
		return af.c_str(mME);
	}
}
