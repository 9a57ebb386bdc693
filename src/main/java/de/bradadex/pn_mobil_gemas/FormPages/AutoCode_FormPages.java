/*
 * Holds one FormPages record in memory (a PageGUID key, a FormGUID, and the integer Page and
 * Orientation) and moves it to and from storage by passing itself to a new FormPagesDS on each
 * call. Callers set the fields, then call save, insert or update. read fills this object from the
 * stored row with the given PageGUID. delete and isExist are static and need only a Context. Every
 * storage method catches exceptions, passes them to af.msgErr and returns 0 or false instead of
 * throwing.
 */
package de.bradadex.pn_mobil_gemas.FormPages;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Fixes the order in which Jackson writes the four annotated getters, so serialized output always
 * starts with PageGUID and ends with Orientation.
 */
@JsonPropertyOrder(value = { "PageGUID", "FormGUID", "Page", "Orientation",})
class AutoCode_FormPages {
	// Used only to build data sources and to report errors; this object keeps no database handle
	// of its own.
	protected Context mContext;

	protected String mPageGUID; 
	protected String mFormGUID; 

	protected int mPage; 
	protected int mOrientation; 

	public AutoCode_FormPages(Context context) {
		try {
			mContext = context;
			
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}	
	}

	// The string getters return the field passed through af.c_str, not the raw field, and save,
	// insert and update read the values through these getters.
	@JsonProperty("PageGUID")	
	public String getPageGUID() {
		return af.c_str(mPageGUID);
	}

	public void setPageGUID(String value) {
		mPageGUID = value;
	}

	@JsonProperty("FormGUID")	
	public String getFormGUID() {
		return af.c_str(mFormGUID);
	}

	public void setFormGUID(String value) {
		mFormGUID = value;
	}

	@JsonProperty("Page")	
	public int getPage() {
		return mPage;
	}

	public void setPage(int value) {
		mPage = value;
	}

	@JsonProperty("Orientation")	
	public int getOrientation() {
		return mOrientation;
	}

	public void setOrientation(int value) {
		mOrientation = value;
	}

	// Returns the row ID from the data source's replace-style save, or 0 when an exception was
	// caught here.
	public long save() {
		long ret = 0;
		try {
			FormPagesDS r = new FormPagesDS(mContext);
			ret = r.save(this);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	public long update() {
		long ret = 0;
		try {
			FormPagesDS r = new FormPagesDS(mContext);
			ret = r.update(this);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	public long insert() {
		long ret = 0;
		try {
			FormPagesDS r = new FormPagesDS(mContext);
			ret = r.insert(this);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}	

	public static boolean delete(Context mContext, String PageGUID) {
		boolean ret = false;
		try {
			ret = FormPagesDS.delete(mContext, PageGUID);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}	
	public static boolean isExist(Context mContext, String PageGUID) {
		boolean ret = false;
		try {
			ret = FormPagesDS.isExist(mContext, PageGUID);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	// Fills this object's fields from the stored row; returns false if no row has this PageGUID or
	// the copy failed.
	public boolean read(String PageGUID) {
		boolean ret = false;
		try {
			FormPagesDS r = new FormPagesDS(mContext);
			ret = r.read(this, PageGUID);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	
	// Returns the key, so lists and adapters that call toString show the PageGUID.
	@Override
	public String toString() {
		return af.c_str(mPageGUID);
	}	
}
