/*
 * Holds one FormProperties record in memory: an int ID, a PageGUID, name, value and format
 * strings, four double cm position and size values, a double font size, and int display settings
 * such as alignment, colors and a locked flag. It does no work itself beyond storing these values.
 * save, insert, update and read each create a FormPropertiesDS and pass this object to it, while
 * delete and isExist are static and need only a Context. Every storage call catches exceptions,
 * hands them to af.msgErr and returns 0 or false instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.FormProperties;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Sets the JSON order of the twenty-one annotated getters, with ID first and FieldTyp last.
 * Jackson writes any property missing from this list after the listed ones, so a new property
 * needs an entry here to get a fixed place.
 */
@JsonPropertyOrder(value = { "ID", "PageGUID", "FieldnameInt", "Fieldname", "Value", "Format", "Leftcm", "Topcm", "Heightcm", "Widthcm", "TextAlign", "Italic", "Bold", "FontSize", "ForeColor", "BackStyle", "BackColor", "PictureSizeMode", "PictureAlignment", "Locked", "FieldTyp",})
class AutoCode_FormProperties {
	protected Context mContext;

	// Key taken by delete and read; as an int it stays 0 until it is set.
	protected int mID; 
	protected String mPageGUID; 
	protected String mFieldnameInt; 
	protected String mFieldname; 
	protected String mValue; 
	protected String mFormat; 

	// Position and size are doubles, so fractional centimetre values such as 2.5 are kept as
	// given, with no unit conversion in this class.
	protected double mLeftcm; 
	protected double mTopcm; 
	protected double mHeightcm; 
	protected double mWidthcm; 

	protected int mTextAlign; 
	// Italic, Bold and Locked are ints rather than booleans, and the setters accept any int value
	// without a range check.
	protected int mItalic; 
	protected int mBold; 
	// FontSize is a double, unlike the other display settings, so sizes such as 10.5 keep their
	// fraction.
	protected double mFontSize; 
	protected int mForeColor; 
	protected int mBackStyle; 
	protected int mBackColor; 
	protected int mPictureSizeMode; 
	protected int mPictureAlignment; 
	protected int mLocked; 
	protected int mFieldTyp; 

	public AutoCode_FormProperties(Context context) {
		try {
			mContext = context;
			
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}	
	}

	@JsonProperty("ID")	
	public int getID() {
		return mID;
	}

	public void setID(int value) {
		mID = value;
	}

	// Like the other string getters, returns the field passed through af.c_str rather than the raw
	// field.
	@JsonProperty("PageGUID")	
	public String getPageGUID() {
		return af.c_str(mPageGUID);
	}

	public void setPageGUID(String value) {
		mPageGUID = value;
	}

	@JsonProperty("FieldnameInt")	
	public String getFieldnameInt() {
		return af.c_str(mFieldnameInt);
	}

	public void setFieldnameInt(String value) {
		mFieldnameInt = value;
	}

	@JsonProperty("Fieldname")	
	public String getFieldname() {
		return af.c_str(mFieldname);
	}

	public void setFieldname(String value) {
		mFieldname = value;
	}

	@JsonProperty("Value")	
	public String getValue() {
		return af.c_str(mValue);
	}

	public void setValue(String value) {
		mValue = value;
	}

	@JsonProperty("Format")	
	public String getFormat() {
		return af.c_str(mFormat);
	}

	public void setFormat(String value) {
		mFormat = value;
	}

	@JsonProperty("Leftcm")	
	public double getLeftcm() {
		return mLeftcm;
	}

	public void setLeftcm(double value) {
		mLeftcm = value;
	}

	@JsonProperty("Topcm")	
	public double getTopcm() {
		return mTopcm;
	}

	public void setTopcm(double value) {
		mTopcm = value;
	}

	@JsonProperty("Heightcm")	
	public double getHeightcm() {
		return mHeightcm;
	}

	public void setHeightcm(double value) {
		mHeightcm = value;
	}

	@JsonProperty("Widthcm")	
	public double getWidthcm() {
		return mWidthcm;
	}

	public void setWidthcm(double value) {
		mWidthcm = value;
	}

	@JsonProperty("TextAlign")	
	public int getTextAlign() {
		return mTextAlign;
	}

	public void setTextAlign(int value) {
		mTextAlign = value;
	}

	@JsonProperty("Italic")	
	public int getItalic() {
		return mItalic;
	}

	public void setItalic(int value) {
		mItalic = value;
	}

	@JsonProperty("Bold")	
	public int getBold() {
		return mBold;
	}

	public void setBold(int value) {
		mBold = value;
	}

	@JsonProperty("FontSize")	
	public double getFontSize() {
		return mFontSize;
	}

	public void setFontSize(double value) {
		mFontSize = value;
	}

	@JsonProperty("ForeColor")	
	public int getForeColor() {
		return mForeColor;
	}

	public void setForeColor(int value) {
		mForeColor = value;
	}

	@JsonProperty("BackStyle")	
	public int getBackStyle() {
		return mBackStyle;
	}

	public void setBackStyle(int value) {
		mBackStyle = value;
	}

	@JsonProperty("BackColor")	
	public int getBackColor() {
		return mBackColor;
	}

	public void setBackColor(int value) {
		mBackColor = value;
	}

	@JsonProperty("PictureSizeMode")	
	public int getPictureSizeMode() {
		return mPictureSizeMode;
	}

	public void setPictureSizeMode(int value) {
		mPictureSizeMode = value;
	}

	@JsonProperty("PictureAlignment")	
	public int getPictureAlignment() {
		return mPictureAlignment;
	}

	public void setPictureAlignment(int value) {
		mPictureAlignment = value;
	}

	@JsonProperty("Locked")	
	public int getLocked() {
		return mLocked;
	}

	public void setLocked(int value) {
		mLocked = value;
	}

	@JsonProperty("FieldTyp")	
	public int getFieldTyp() {
		return mFieldTyp;
	}

	public void setFieldTyp(int value) {
		mFieldTyp = value;
	}

	// Each storage call builds a new FormPropertiesDS from mContext, so nothing is cached between
	// calls; the result is 0 when an exception was caught here.
	public long save() {
		long ret = 0;
		try {
			FormPropertiesDS r = new FormPropertiesDS(mContext);
			ret = r.save(this);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	public long update() {
		long ret = 0;
		try {
			FormPropertiesDS r = new FormPropertiesDS(mContext);
			ret = r.update(this);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	public long insert() {
		long ret = 0;
		try {
			FormPropertiesDS r = new FormPropertiesDS(mContext);
			ret = r.insert(this);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}	

	// Static, so a record can be deleted by ID without loading it first.
	public static boolean delete(Context mContext, int ID) {
		boolean ret = false;
		try {
			ret = FormPropertiesDS.delete(mContext, ID);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}	
	// Takes the ID as a String, while delete and read take an int; a caller holding an int ID must
	// convert it, e.g. String.valueOf(42).
	public static boolean isExist(Context mContext, String ID) {
		boolean ret = false;
		try {
			ret = FormPropertiesDS.isExist(mContext, ID);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	// Passes this object and the ID to the data source to be filled; returns false when the data
	// source reports false or an exception is caught.
	public boolean read(int ID) {
		boolean ret = false;
		try {
			FormPropertiesDS r = new FormPropertiesDS(mContext);
			ret = r.read(this, ID);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
		return ret;
	}
	
	// Returns mID passed through af.c_str, the same call that the string getters use.
	@Override
	public String toString() {
		return af.c_str(mID);
	}	
}
