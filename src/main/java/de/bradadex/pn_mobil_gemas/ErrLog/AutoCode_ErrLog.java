/*
 * Holds one error-log record in memory and moves it to and from the ErrLog table. Each CRUD method
 * builds a fresh ErrLogDS with the stored Context and hands itself over. Any exception is reported
 * through af.msgErr and answered with a neutral result, 0 or false. The getters carry Jackson
 * property names in the order declared on the class, and these names equal the table's column
 * names.
 */
package de.bradadex.pn_mobil_gemas.ErrLog;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({"ID","ErrString","StackTrace","FirmaNr","MitarbeiterNr","VersionBuO","Build_Model","Build_SDK","Build_Release","Build_Manufakturer","DatumZeit",})
class AutoCode_ErrLog {

	// Used only to build ErrLogDS instances and to report errors; the static delete and isExist
	// take their own Context instead.
	protected Context mContext;
	// === Attribute ===
	protected int mID;
	protected String mErrString;
	protected String mStackTrace;
	protected String mFirmaNr;
	protected String mMitarbeiterNr;
	protected int mVersionBuO;
	protected String mBuild_Model;
	protected int mBuild_SDK;
	protected String mBuild_Release;
	protected String mBuild_Manufakturer;
	protected java.util.Date mDatumZeit;

	public AutoCode_ErrLog(Context Context) {
		try {
			mContext = Context;
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	// === Getter/Setter ===
	@JsonProperty("ID")
	public int getID() {
		return mID;
	}

	public void setID(int neu) {
		mID = neu;
	}

	@JsonProperty("ErrString")
	public String getErrString() {
		// String getters return their field through af.c_str, while the int and Date getters
		// return the field as stored.
		return af.c_str(mErrString);
	}

	public void setErrString(String neu) {
		mErrString = neu;
	}

	@JsonProperty("StackTrace")
	public String getStackTrace() {
		return af.c_str(mStackTrace);
	}

	public void setStackTrace(String neu) {
		mStackTrace = neu;
	}

	@JsonProperty("FirmaNr")
	public String getFirmaNr() {
		return af.c_str(mFirmaNr);
	}

	public void setFirmaNr(String neu) {
		mFirmaNr = neu;
	}

	@JsonProperty("MitarbeiterNr")
	public String getMitarbeiterNr() {
		return af.c_str(mMitarbeiterNr);
	}

	public void setMitarbeiterNr(String neu) {
		mMitarbeiterNr = neu;
	}

	@JsonProperty("VersionBuO")
	public int getVersionBuO() {
		return mVersionBuO;
	}

	public void setVersionBuO(int neu) {
		mVersionBuO = neu;
	}

	@JsonProperty("Build_Model")
	public String getBuild_Model() {
		return af.c_str(mBuild_Model);
	}

	public void setBuild_Model(String neu) {
		mBuild_Model = neu;
	}

	@JsonProperty("Build_SDK")
	public int getBuild_SDK() {
		return mBuild_SDK;
	}

	public void setBuild_SDK(int neu) {
		mBuild_SDK = neu;
	}

	@JsonProperty("Build_Release")
	public String getBuild_Release() {
		return af.c_str(mBuild_Release);
	}

	public void setBuild_Release(String neu) {
		mBuild_Release = neu;
	}

	@JsonProperty("Build_Manufakturer")
	public String getBuild_Manufakturer() {
		return af.c_str(mBuild_Manufakturer);
	}

	public void setBuild_Manufakturer(String neu) {
		mBuild_Manufakturer = neu;
	}

	@JsonProperty("DatumZeit")
	public java.util.Date getDatumZeit() {
		return mDatumZeit;
	}

	public void setDatumZeit(java.util.Date neu) {
		mDatumZeit = neu;
	}

	// === CREATE, READ, UPDATE, DELETE ===
	// C-R-U-D -------------------
	public long save() {
		// Result of ErrLogDS.save, which writes with replace and so includes the current ID; it
		// stays 0 if an exception is caught.
		long lngRet = 0;
		try {
			lngRet = new ErrLogDS(mContext).save(this);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return lngRet;
	}

	public long update() {
		long lngRet = 0;
		try {
			// Rows are matched on the current ID and the result is the number of rows changed, so
			// 0 means either no row with this ID or a caught exception.
			lngRet = new ErrLogDS(mContext).update(this);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return lngRet;
	}

	public long insert() {
		long lngRet = 0;
		try {
			// The stored ID is not passed on: the database assigns a new key and returns it, but
			// this object's mID is left as it was.
			lngRet = new ErrLogDS(mContext).insert(this);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return lngRet;
	}

	// --- DIREKT OHNE OBJ ---
	// --D
	static public boolean delete(Context mContext, int ID) {
		boolean blnRet = false;
		try {
			// Needs no instance; true means the delete statement ran, even when no row had that
			// ID.
			blnRet = ErrLogDS.delete(mContext, ID);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	static public boolean isExist(Context mContext, String strID) {
		boolean blnRet = false;
		try {
			blnRet = ErrLogDS.isExist(mContext, strID);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	// C-RUD (mit PK)
	// ------------------------------
	public boolean read(int ID) {
		boolean blnRet = false;
		try {
			// Fills this object's fields from the row; false means there was no row with that ID
			// or copying failed.
			blnRet = new ErrLogDS(mContext).read(this, ID);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	@Override
	public String toString() {
		// The ID as text; ErrLogList uses this string as the map key for the record.
		return af.c_str(mID);
	}
}
