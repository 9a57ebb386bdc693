/*
 * Maps the Buero table onto AutoCode_Buero objects through Android's SQLite API; Name is the
 * primary key, so each name appears at most once. The instance methods read, save, update and
 * insert each call open() and close() themselves. The static delete and isExist work from a
 * Context alone: delete through DBLib.execSQL, isExist through its own DBHelper. Subclasses use
 * db, dh and mContext directly.
 */
package de.bradadex.pn_mobil_gemas.Buero;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AutoCode_BueroDS {
	public static String Tbl = "Buero";
	public static String[] Cols = new String[] {Col.Name    ,Col.isMarkiert    ,Col.isNew};
	/**
	 * Built from the same Col constants the queries use, so a column name is defined in one place
	 * only.
	 */
	public static String TblCreate = "CREATE TABLE " + Tbl + " (" + 
		Col.Name + " Text  PRIMARY KEY, " +
		Col.isMarkiert + " INTEGER , " +
		Col.isNew + " INTEGER )";

	public static class Col{
		public static String Name = "Name";
		public static String isMarkiert = "isMarkiert";
		public static String isNew = "isNew";
	}			

	/**
	 * Null until open() succeeds. close() closes it through the helper, so every use must sit
	 * between the two calls.
	 */
	protected SQLiteDatabase db;
	protected DBHelper dh ;
	protected Context mContext;
	
	public AutoCode_BueroDS(Context context) {
	 	try{
	 		mContext = context;
	 		dh = new DBHelper(mContext);
	 	}
	 	catch (Exception e){
	 		af.msgErr(mContext, e); 
	 	}      	 	
	}

	public void open(){
		try{
			db = dh.getWritableDatabase();
		}			
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          
	 }	
		
	 public void close(){
		try{
			dh.close();
		}			
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          	  
	 }	

	/**
	 * Always closes the database, even after a failed query, because close() comes after the catch
	 * block. Returns true only when a row matched and cur2Item copied all three columns.
	 */
	public boolean read(AutoCode_Buero E, String c_Name){
		boolean ret = false;
		try{
			this.open();
			String where = Col.Name + " = ?";
			// A null name becomes the text "null" through String.valueOf.
			Cursor c = db.query(Tbl, Cols, where, new String[]{String.valueOf(c_Name)}, null, null, null);
			if(c.getCount() > 0){
				c.moveToFirst();
				ret = cur2Item(E, c);						
			}
			c.close();
		}			
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          
		this.close();
		return ret;
	}

	/**
	 * Returns true whenever execSQL throws nothing, whether or not a row with that name existed.
	 */
	static public boolean delete(Context context, String c_Name) {
		try{       		
			String sql;
			// quotes are doubled so the name stays a plain SQL string literal
			sql = "Delete FROM " + Tbl + " Where " + Col.Name + " = '" + String.valueOf(c_Name).replace("'", "''") + "'";
			// For the name A'B, the statement ends in Name = 'A''B'.
			DBLib.execSQL(context, sql);   
			return true;
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
		return false;
	}

	/**
	 * Uses its own DBHelper and a readable database, so it needs no instance. The helper is closed
	 * after the catch block, which means it is also closed after a failed query.
	 */
	static public boolean isExist(Context context, String c_Name) {
        DBHelper  dh = new DBHelper(context);
        boolean ret = false;

		try{
			SQLiteDatabase db = dh.getReadableDatabase();
			String sql;
			sql = "Select * FROM " + Tbl + " Where " + Col.Name + " = ?";
			Cursor c = db.rawQuery(sql, new String[]{String.valueOf(c_Name)});
			if(c.getCount() > 0) ret = true;
			c.close();
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
		dh.close();
		return ret;
	}

	
	/**
	 * SQLite REPLACE removes a row with the same Name before inserting, so every column comes from
	 * Row. Returns the new row id, -1 if SQLite rejects it, or 0 after an exception.
	 */
	public long save(AutoCode_Buero Row){
		long ret = 0;
		
		this.open();		 
		try{
		 	ContentValues cv = new ContentValues();
		 	cv.put(Col.Name, Row.getName());
		 	cv.put(Col.isMarkiert, Row.getisMarkiert());
		 	cv.put(Col.isNew, Row.getisNew());
				
			ret = db.replace(Tbl, null, cv);
		}
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          
		this.close();			 		
		return ret;	
	}
	
	/**
	 * Name is used only in the WHERE clause. Returns the number of changed rows, which is 0 when
	 * no row has this name or when an exception was caught.
	 */
	public long update(AutoCode_Buero Row){
		long ret;
		
		this.open();		 
		try{
		 	ContentValues cv = new ContentValues();
		 	cv.put(Col.isMarkiert, Row.getisMarkiert());
		 	cv.put(Col.isNew, Row.getisNew());
				
						
			String where = Col.Name + " = ?";
			ret = db.update(Tbl, cv, where, new String[]{String.valueOf(Row.getName())}); 		
		}			
		catch (Exception e){
			ret = 0;
			af.msgErr(mContext, e); 
		}        	       	                          
		this.close();			 		
		return ret;	
	}
	
	 	 	
	/**
	 * Returns -1 when the name already exists, because of the primary key, while save overwrites
	 * in that case.
	 */
	public long insert(AutoCode_Buero Row){
		long ret = 0;
		
		this.open();		 
		try{
		 	ContentValues cv = new ContentValues();
		 	cv.put(Col.Name, Row.getName());
		 	cv.put(Col.isMarkiert, Row.getisMarkiert());
		 	cv.put(Col.isNew, Row.getisNew());
				
			ret = db.insert(Tbl, null, cv);
		}			
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          
		this.close();			 		
		return ret;	
	}

	/**
	 * Copies the row at the current cursor position into m, so the caller must first move the
	 * cursor onto a row. Returns false if any column read throws, and m may then be partly filled.
	 */
	protected boolean cur2Item(AutoCode_Buero m , Cursor c) {
		boolean ret = false;

		try{	
			m.setName(DBLib.curGetString(c, Col.Name));
			m.setisMarkiert(DBLib.curGetInt(c, Col.isMarkiert));
			m.setisNew(DBLib.curGetInt(c, Col.isNew));
				
			ret = true;		 		
		}			
		catch (Exception e){
			af.msgErr(mContext, e); 
		}        	       	                          

		return ret;
	}		


}
