/*
 * Maps FormPages records onto the SQLite table FormPages. It defines the column names and the
 * CREATE TABLE statement, and provides read, insert, a replace-style save, update, delete and an
 * existence check. Each instance method calls open to put a writable database into db, runs one
 * statement, then calls close, so no connection outlives a single call. Keys are written into the
 * SQL as quoted literals with single quotes doubled. Failures go to af.msgErr and show up only in
 * the return value.
 */
package de.bradadex.pn_mobil_gemas.FormPages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

class AutoCode_FormPagesDS {
	protected DBHelper dh;
	/**
	 * Set by open and usable only until the next close, so every instance method opens, works and
	 * closes within itself.
	 */
	protected SQLiteDatabase db;
	protected Context mContext;

	public AutoCode_FormPagesDS(Context context) {
		try {
			mContext = context;
			dh = new DBHelper(context);
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
	}

	public void open() {
		try {
			db = dh.getWritableDatabase();
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
	}

	public void close() {
		try {
			dh.close();
		} catch (Exception err) {
			af.msgErr(mContext, err);
		}
	}

	/**
	 * Column names shared by Cols, TblCreate and every query, so renaming one here changes all of
	 * them together.
	 */
	public static class Col {
		public static String PageGUID = "PageGUID";
		public static String FormGUID = "FormGUID";
		public static String Page = "Page";
		public static String Orientation = "Orientation";			
	}
	
	public static String Tbl = "FormPages"; 
	/**
	 * Projection used by read, listing the columns in the same order as TblCreate.
	 */
	public static String[] Cols = new String[] { 
		Col.PageGUID,
		Col.FormGUID,
		Col.Page,
		Col.Orientation,	
		};  

	/**
	 * PageGUID is the primary key, so there is at most one row per PageGUID; save relies on this
	 * to overwrite a row, and insert fails on a duplicate.
	 */
	public static String TblCreate = "CREATE TABLE " + Tbl + " (" 
		+ Col.PageGUID + " Text  PRIMARY KEY, " 
		+ Col.FormGUID + " Text , " 
		+ Col.Page + " INTEGER , " 
		+ Col.Orientation + " INTEGER " 
		+ ")";	

	public boolean read(AutoCode_FormPages item, String PageGUID) {
		boolean ret = false;
		try {
			open();
			Cursor c = db.query(Tbl,
					Cols, 
					Col.PageGUID + " = '" + String.valueOf(PageGUID).replace("'", "''") + "'", 
					null, 
					null,
					null, 
					null);
			// Only the first row is copied; the primary key allows no second match.
			if (c.getCount() > 0) {
				c.moveToFirst();
				ret = cur2Item(item, c);
			} else{
				ret = false;
			}
			c.close();

		} catch (Exception err) {
			af.msgErr(mContext, err);
		}	
		// Placed after the catch so the helper is closed even when the query threw.
		close();
		return ret;
	}	

	/**
	 * Static and routed through DBLib.execSQL, so it needs neither an instance nor open. Returns
	 * true whenever the statement ran without an exception, including when no row matched.
	 */
	public static boolean delete(Context context, String PageGUID) {
		boolean ret = false;
		try {
			String SQL = "Delete FROM " + Tbl 
				+ " Where " + Col.PageGUID + " = '" + String.valueOf(PageGUID).replace("'", "''") + "'";
			DBLib.execSQL(context, SQL);
			ret = true;
		} catch (Exception err) {
			af.msgErr(context, err);
		}
		return ret;
	}

	public static boolean isExist(Context context, String PageGUID) {
		boolean ret = false;
		// Uses its own helper and a readable database, separate from any instance's db.
		DBHelper dh = new DBHelper(context);
		try {
			Cursor c = dh.getReadableDatabase().rawQuery("Select * FROM " + Tbl 
				+ " Where " + Col.PageGUID + " = '" + String.valueOf(PageGUID).replace("'", "''") + "'", null);
			if (c.getCount() > 0) {
				ret = true;
			}
			c.close();		
		} catch (Exception err) {
			af.msgErr(context, err);
		}
		dh.close();
		return ret;
	}	

	public long save(AutoCode_FormPages item) {
		long ret = 0;
		open();
		try {       
			ContentValues initialValues = new ContentValues();
			initialValues.put(Col.PageGUID, item.getPageGUID());
			initialValues.put(Col.FormGUID, item.getFormGUID());
			initialValues.put(Col.Page, item.getPage());
			initialValues.put(Col.Orientation, item.getOrientation());	

		    // replace runs INSERT OR REPLACE, so an existing row with the same PageGUID is
		    // overwritten. The result is the row ID, -1 on an SQLite error, or 0 if an exception
		    // was caught.
		    ret = db.replace(Tbl, null, initialValues);           
		}
		catch (Exception err) {
			af.msgErr(mContext, err);
		}
		close();
		return ret;
	}
	
	public long update(AutoCode_FormPages item) {
		long ret = 0;
		open();
		try {       
			ContentValues initialValues = new ContentValues();
			// PageGUID is left out of the values and used only in the WHERE clause, so update
			// never changes the key. The result is the number of rows changed, which is 0 when no
			// row has this PageGUID.
			initialValues.put(Col.FormGUID, item.getFormGUID());
			initialValues.put(Col.Page, item.getPage());
			initialValues.put(Col.Orientation, item.getOrientation());	

		    ret = db.update(Tbl, initialValues, Col.PageGUID + " = '" + String.valueOf(item.getPageGUID()).replace("'", "''") + "'", null);          
		}
		catch (Exception err) {
			af.msgErr(mContext, err);
		}
		close();
		return ret;
	}

	public long insert(AutoCode_FormPages item) {
		long ret = 0;
		open();
		try {       
			ContentValues initialValues = new ContentValues();
			initialValues.put(Col.PageGUID, item.getPageGUID());
			initialValues.put(Col.FormGUID, item.getFormGUID());
			initialValues.put(Col.Page, item.getPage());
			initialValues.put(Col.Orientation, item.getOrientation());	

		    // Unlike save, an existing PageGUID makes the insert fail; SQLiteDatabase.insert then
		    // returns -1 instead of throwing.
		    ret = db.insert(Tbl, null, initialValues);           
		}
		catch (Exception err) {
			af.msgErr(mContext, err);
		}
		close();
		return ret;
	}		

	/**
	 * Copies the current cursor row into item by column name through DBLib. Returns false if any
	 * copy throws, which can leave item partly filled.
	 */
	protected boolean cur2Item(AutoCode_FormPages item, Cursor c) {
		boolean ret = true;
		try {
			item.setPageGUID(DBLib.curGetString(c, Col.PageGUID));
			item.setFormGUID(DBLib.curGetString(c, Col.FormGUID));
			item.setPage(DBLib.curGetInt(c, Col.Page));
			item.setOrientation(DBLib.curGetInt(c, Col.Orientation));	
		} catch (Exception err) {
			af.msgErr(mContext, err);
			ret = false;
		}
		return ret;
	}		
};
