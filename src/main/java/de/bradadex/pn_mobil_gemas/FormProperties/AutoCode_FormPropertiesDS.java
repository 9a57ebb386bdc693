/*
 * Maps rows of the FormProperties SQLite table to AutoCode_FormProperties objects and back. The
 * names in Col drive the CREATE statement, the Cols projection, the ContentValues built by save,
 * update and insert, and the reads in cur2Item, so a new column has to be added in each of those
 * places. Instance methods open the database through the DBHelper made in the constructor, run one
 * statement and close it again before returning, so callers need not call open or close
 * themselves. The static delete and isExist take a Context and need no instance. Most failures are
 * passed to af.msgErr and come back as false or 0 instead of being thrown.
 */
package de.bradadex.pn_mobil_gemas.FormProperties;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

class AutoCode_FormPropertiesDS  { 

	/**
	 * Helper created once per instance; open and close both go through it.
	 */
	protected DBHelper		dh;
  	/**
  	 * Set by open and used by read, save, update and insert; it stays null until open succeeds.
  	 */
  	protected SQLiteDatabase db;
	protected Context mContext;
	/**
	 * Column names, used both as SQL identifiers and as ContentValues and cursor keys.
	 */
	public static class Col { 
     public static  String ID = "ID"; 
     public static  String PageGUID = "PageGUID"; 
     public static  String FieldnameInt = "FieldnameInt"; 
     public static  String Fieldname = "Fieldname"; 
     public static  String Value = "Value"; 
     public static  String Format = "Format"; 
     public static  String Leftcm = "Leftcm"; 
     public static  String Topcm = "Topcm"; 
     public static  String Heightcm = "Heightcm"; 
     public static  String Widthcm = "Widthcm"; 
     public static  String TextAlign = "TextAlign"; 
     public static  String Italic = "Italic"; 
     public static  String Bold = "Bold"; 
     public static  String FontSize = "FontSize"; 
     public static  String ForeColor = "ForeColor"; 
     public static  String BackStyle = "BackStyle"; 
     public static  String BackColor = "BackColor"; 
     public static  String PictureSizeMode = "PictureSizeMode"; 
     public static  String PictureAlignment = "PictureAlignment"; 
     public static  String Locked = "Locked"; 
     public static  String FieldTyp = "FieldTyp"; 
	}
    public static String Tbl =  "FormProperties"; 
     /**
      * ID is an autoincrement primary key, so insert can leave it out and let SQLite choose it.
      * Positions and font size are stored as REAL, and the style, colour and type values are
      * stored as INTEGER.
      */
     public static String TblCreate = "CREATE TABLE " + Tbl + 
          " (" + 
          Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, " +
          Col.PageGUID + " Text , " +
          Col.FieldnameInt + " Text , " +
          Col.Fieldname + " Text , " +
          Col.Value + " Text , " +
          Col.Format + " Text , " +
          Col.Leftcm + " REAL , " +
          Col.Topcm + " REAL , " +
          Col.Heightcm + " REAL , " +
          Col.Widthcm + " REAL , " +
          Col.TextAlign + " INTEGER , " +
          Col.Italic + " INTEGER , " +
          Col.Bold + " INTEGER , " +
          Col.FontSize + " REAL , " +
          Col.ForeColor + " INTEGER , " +
          Col.BackStyle + " INTEGER , " +
          Col.BackColor + " INTEGER , " +
          Col.PictureSizeMode + " INTEGER , " +
          Col.PictureAlignment + " INTEGER , " +
          Col.Locked + " INTEGER , " +
          Col.FieldTyp + " INTEGER " + 
          ")"; 
		  
     /**
      * read passes this as its projection, so every column that cur2Item asks for is present in
      * the cursor.
      */
     public static String[] Cols = new String[] { 
          Col.ID, 
          Col.PageGUID, 
          Col.FieldnameInt, 
          Col.Fieldname, 
          Col.Value, 
          Col.Format, 
          Col.Leftcm, 
          Col.Topcm, 
          Col.Heightcm, 
          Col.Widthcm, 
          Col.TextAlign, 
          Col.Italic, 
          Col.Bold, 
          Col.FontSize, 
          Col.ForeColor, 
          Col.BackStyle, 
          Col.BackColor, 
          Col.PictureSizeMode, 
          Col.PictureAlignment, 
          Col.Locked, 
          Col.FieldTyp 
        }; 
		 
	/**
	 * Only builds the helper, and no database is opened here. If this fails, dh stays null, and
	 * later open and close calls report their own errors through af.msgErr.
	 */
	public AutoCode_FormPropertiesDS(Context c) 
	{
		try {
			mContext      = c;
			dh = new DBHelper(c);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	public void open() 
	{
		try {
			// read also uses the writable handle, so every instance method works on the same kind
			// of connection.
			db = dh.getWritableDatabase();			
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}
	
	public void close() 
	{
        try {
        	// Closing the helper closes the handle that open stored in db.
        	dh.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
    }

   	/**
   	 * Fills the caller's item from the row whose ID matches and returns true only if a row was
   	 * found and copied. For example, if no row has ID 7, the count is 0, item is left untouched
   	 * and false is returned. close runs after the catch, so the database is closed whether or not
   	 * the query failed.
   	 */
   	public boolean read(final AutoCode_FormProperties item, int ID) 
   	{	
		boolean rc = false;
		try 
		{
			open();
			Cursor cur = db.query(Tbl, Cols, AutoCode_FormPropertiesDS.Col.ID + " = " + ID, null, null, null, null);
			// Checking the count first keeps moveToFirst and cur2Item from running on an empty
			// result.
			if (cur.getCount()> 0)
			{
				cur.moveToFirst();
				// rc takes cur2Item's result, so a row that fails part way through copying still
				// gives false.
				rc = cur2Item(item,cur);
			}
			cur.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();

		return rc;
   	}

   	/**
   	 * Returns true whenever execSQL does not throw, including when no row had that ID.
   	 */
   	static public boolean delete(Context c, int ID) 
   	{	
		boolean	rc = false;
		try {
				DBLib.execSQL(c,  "Delete FROM " + AutoCode_FormPropertiesDS.Tbl + " Where " + AutoCode_FormPropertiesDS.Col.ID + " = " + ID);
				rc = true;
		} catch (Exception e) {
				af.msgErr(c, e);
		}

		return rc;
   	}

   	/**
   	 * Uses its own helper and a readable database rather than an instance's dh and db, so it can
   	 * run without an instance. The ID string is placed into the SQL as it is, so "12" gives ID =
   	 * 12. The result is true if at least one row matches.
   	 */
   	static public boolean isExist(Context c, String ID) 
   	{	
		boolean rc = false;
		DBHelper dh2;
		dh2 = new DBHelper(c);
		SQLiteDatabase db2;
		try {
			db2 = dh2.getReadableDatabase();
			String sql = "Select * FROM " + AutoCode_FormPropertiesDS.Tbl + " Where " + AutoCode_FormPropertiesDS.Col.ID + " = " + ID;
			Cursor cur = db2.rawQuery(sql, null);
	
			if (cur.getCount()> 0)
			{
				rc = true;
			}
	
			cur.close();

		} catch (Exception e) {
			af.msgErr(c, e);
		}
		// Closes only the local helper made above.
		dh2.close();

		return rc;
   	}

	/**
	 * Unlike insert and update, this writes ID as well, so replace deletes any existing row with
	 * the same primary key and inserts this one, or simply inserts it if none exists. It returns
	 * the new row ID, -1 if replace reports an error, or 0 if an exception was caught first.
	 */
	public long 	save(AutoCode_FormProperties d) 
	{
		long rc = 0;

		open();
		try{
	   		ContentValues content = new ContentValues();
	   	   	content.put(AutoCode_FormPropertiesDS.Col.ID, d.getID()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PageGUID, d.getPageGUID()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FieldnameInt, d.getFieldnameInt()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Fieldname, d.getFieldname()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Value, d.getValue()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Format, d.getFormat()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Leftcm, d.getLeftcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Topcm, d.getTopcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Heightcm, d.getHeightcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Widthcm, d.getWidthcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.TextAlign, d.getTextAlign()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Italic, d.getItalic()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Bold, d.getBold()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FontSize, d.getFontSize()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.ForeColor, d.getForeColor()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.BackStyle, d.getBackStyle()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.BackColor, d.getBackColor()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PictureSizeMode, d.getPictureSizeMode()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PictureAlignment, d.getPictureAlignment()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Locked, d.getLocked()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FieldTyp, d.getFieldTyp()); 
			// replace writes every column in one statement, so columns missing from content would
			// not keep their old values.
			rc = db.replace(AutoCode_FormPropertiesDS.Tbl, null, content);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return rc;
	}
	
	/**
	 * Writes every column except ID into the row whose ID equals d.getID(). It returns the number
	 * of rows changed: 1 when that ID exists, 0 when it does not or when an exception was caught.
	 */
	public long 	update(AutoCode_FormProperties d) 
	{
		long rc = 0;

		open();
		try{
	   		ContentValues content = new ContentValues();
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PageGUID, d.getPageGUID()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FieldnameInt, d.getFieldnameInt()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Fieldname, d.getFieldname()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Value, d.getValue()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Format, d.getFormat()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Leftcm, d.getLeftcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Topcm, d.getTopcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Heightcm, d.getHeightcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Widthcm, d.getWidthcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.TextAlign, d.getTextAlign()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Italic, d.getItalic()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Bold, d.getBold()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FontSize, d.getFontSize()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.ForeColor, d.getForeColor()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.BackStyle, d.getBackStyle()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.BackColor, d.getBackColor()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PictureSizeMode, d.getPictureSizeMode()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PictureAlignment, d.getPictureAlignment()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Locked, d.getLocked()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FieldTyp, d.getFieldTyp()); 
			// The ID number is placed straight into the where clause, so no selection arguments
			// are passed.
			String where = AutoCode_FormPropertiesDS.Col.ID +" = "+ d.getID(); 
			rc = db.update(AutoCode_FormPropertiesDS.Tbl, content,where,null);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return rc;
	}

	/**
	 * Leaves ID out so that SQLite assigns the next autoincrement value. It returns that new row
	 * ID, or -1 if insert reports an error, and does not write it back into d.
	 */
	public long		insert(AutoCode_FormProperties d)
	{
		long rc = 0;

		open();
		try{
	   		ContentValues content = new ContentValues();
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PageGUID, d.getPageGUID()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FieldnameInt, d.getFieldnameInt()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Fieldname, d.getFieldname()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Value, d.getValue()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Format, d.getFormat()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Leftcm, d.getLeftcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Topcm, d.getTopcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Heightcm, d.getHeightcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Widthcm, d.getWidthcm()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.TextAlign, d.getTextAlign()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Italic, d.getItalic()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Bold, d.getBold()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FontSize, d.getFontSize()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.ForeColor, d.getForeColor()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.BackStyle, d.getBackStyle()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.BackColor, d.getBackColor()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PictureSizeMode, d.getPictureSizeMode()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.PictureAlignment, d.getPictureAlignment()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.Locked, d.getLocked()); 
	   	   	content.put(AutoCode_FormPropertiesDS.Col.FieldTyp, d.getFieldTyp()); 
			// The null second argument is the nullColumnHack, which does not matter here because
			// content always holds values.
			rc = db.insert(AutoCode_FormPropertiesDS.Tbl, null, content);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return rc;
	}

	/**
	 * Copies the cursor's current row into item, so the caller must have moved the cursor onto a
	 * row first. Each column is read with the getter that matches its type in TblCreate: Int for
	 * INTEGER, Double for REAL and String for Text. If a read throws, the fields set before it
	 * stay in item and false is returned.
	 */
	protected boolean cur2Item(AutoCode_FormProperties item, Cursor cur)
	{
		boolean rc = false;

		try {
			item.setID(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.ID));
			item.setPageGUID(DBLib.curGetString(cur,AutoCode_FormPropertiesDS.Col.PageGUID));
			item.setFieldnameInt(DBLib.curGetString(cur,AutoCode_FormPropertiesDS.Col.FieldnameInt));
			item.setFieldname(DBLib.curGetString(cur,AutoCode_FormPropertiesDS.Col.Fieldname));
			item.setValue(DBLib.curGetString(cur,AutoCode_FormPropertiesDS.Col.Value));
			item.setFormat(DBLib.curGetString(cur,AutoCode_FormPropertiesDS.Col.Format));
			item.setLeftcm(DBLib.curGetDouble(cur,AutoCode_FormPropertiesDS.Col.Leftcm));
			item.setTopcm(DBLib.curGetDouble(cur,AutoCode_FormPropertiesDS.Col.Topcm));
			item.setHeightcm(DBLib.curGetDouble(cur,AutoCode_FormPropertiesDS.Col.Heightcm));
			item.setWidthcm(DBLib.curGetDouble(cur,AutoCode_FormPropertiesDS.Col.Widthcm));
			item.setTextAlign(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.TextAlign));
			item.setItalic(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.Italic));
			item.setBold(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.Bold));
			item.setFontSize(DBLib.curGetDouble(cur,AutoCode_FormPropertiesDS.Col.FontSize));
			item.setForeColor(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.ForeColor));
			item.setBackStyle(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.BackStyle));
			item.setBackColor(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.BackColor));
			item.setPictureSizeMode(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.PictureSizeMode));
			item.setPictureAlignment(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.PictureAlignment));
			item.setLocked(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.Locked));
			item.setFieldTyp(DBLib.curGetInt(cur,AutoCode_FormPropertiesDS.Col.FieldTyp));

			// Reached only after all twenty-one columns have been copied.
			rc = true;
		} catch (Exception e) {
			af.msgErr( mContext,  e);
		}
				
		return rc;
	}

}
