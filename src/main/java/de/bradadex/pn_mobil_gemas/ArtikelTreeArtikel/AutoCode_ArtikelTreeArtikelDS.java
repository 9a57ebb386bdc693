/*
 * Maps the ArtikelTreeArtikel SQLite table: its name, its column names and its CREATE statement,
 * together with read, write and delete operations. Instance methods use a DBHelperMat created for
 * each object. read, save, update and insert open the database themselves and close the helper at
 * the end, while code that uses db directly must call open() first. The static delete and isExist
 * each get their own connection. cur2Item is where a cursor row is copied into an item.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperMat;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

class AutoCode_ArtikelTreeArtikelDS {

	public static String	Tbl 			= "ArtikelTreeArtikel";
	/**
	 * Columns selected by every query here; cur2Item reads all three.
	 */
	public static String[]	Cols 		= {Col.ID,Col.ArtikelTreeID,Col.IdentNr};

	/**
	 * With AUTOINCREMENT, an insert without an ID gets a new key, and SQLite does not reuse keys
	 * of deleted rows.
	 */
	public static String TblCreate = "CREATE TABLE " + Tbl + " ("
			+ Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, "
			+ Col.ArtikelTreeID + " INTEGER , "
			+ Col.IdentNr + " Text "
 		+")";

	/**
	 * Set only by open(); null until then.
	 */
	protected SQLiteDatabase db;


	protected Context	mContext;

   protected DBHelperMat dh;

	public AutoCode_ArtikelTreeArtikelDS(Context context){
		try{
			mContext = context;
         dh = new DBHelperMat(mContext);
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
	}

	public void open(){
		try{

				db = dh.getWritableDatabase();

      }catch(Exception ex){
			af.msgErr(mContext, ex);
		}
	}

	public void close(){
		try{

            dh.close();

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
	}


	/**
	 * ID is the primary key, so at most one row matches and only the first row is read. Because
	 * this method opens and closes the database itself, callers need not call open().
	 */
	public boolean read(AutoCode_ArtikelTreeArtikel item, int ID){
		boolean result = false;
		try{

			open();

			String Where = Col.ID + " = " + ID;
			Cursor cur = db.query(Tbl, Cols, Where, null, null, null, null);

			if(cur.getCount()>0){
				cur.moveToFirst();
				result = cur2Item(item, cur);
			}
			cur.close();

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}

      // Runs after a caught error too, because the catch does not rethrow.
      close();
      return result;
	}





	/**
	 * Returns true once execSQL returns without throwing, even when no row had that ID.
	 */
	public static boolean  delete(Context context, int ID){
		boolean result = false;
		try{

			String sql = "Delete FROM " + Tbl + " Where " + Col.ID + " = " + ID ;
			DBLib.execSQL(context, sql);

			result = true;
		}catch(Exception ex){
			af.msgErr(context, ex);
		}
		
		return result;
	}

	/**
	 * True when the query returns at least one row. It uses its own helper and a readable
	 * database, so no instance is needed.
	 */
	public static boolean  isExist(Context context, String ID){
		boolean result = false;
		DBHelperMat dh = new DBHelperMat(context);
		try{

			// ID is passed as a bound argument
			String sql = "Select * FROM " + Tbl + " Where " + Col.ID + " = ?";

			SQLiteDatabase db = dh.getReadableDatabase();
			Cursor cur = db.rawQuery(sql, new String[]{String.valueOf(ID)});
			if(cur.getCount()>0){
				result = true;
			}
			cur.close();

		}catch(Exception ex){
			af.msgErr(context, ex);
		}

        dh.close();

		return result;
	}


	/**
	 * SQLiteDatabase.replace deletes any row with the same ID and inserts this one, which makes it
	 * an insert-or-overwrite. It returns the row ID, or -1 on error. An item whose ID is 0 is
	 * stored under ID 0 and does not get a new key.
	 */
	public long save(AutoCode_ArtikelTreeArtikel artikelTreeArtikel){
		long result = 0;

		open();

		try{

			ContentValues vals = new ContentValues();
			vals.put(Col.ID, artikelTreeArtikel.getID());
			vals.put(Col.ArtikelTreeID, artikelTreeArtikel.getArtikelTreeID());
			vals.put(Col.IdentNr, artikelTreeArtikel.getIdentNr());

			result = db.replace(Tbl, null, vals);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}

      close();
      return result;
	}



	/**
	 * Returns the number of rows changed, which is 0 when no row has this ID. The ID is not among
	 * the values, so it never changes.
	 */
	public long update(AutoCode_ArtikelTreeArtikel artikelTreeArtikel){
		long result = 0;

		open();

		try{

			ContentValues vals = new ContentValues();

			vals.put(Col.ArtikelTreeID, artikelTreeArtikel.getArtikelTreeID());
			vals.put(Col.IdentNr, artikelTreeArtikel.getIdentNr());
			String Where = Col.ID + " = " + artikelTreeArtikel.getID();

			result = db.update(Tbl, vals, Where, null);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}

      close();
      return result;
	}

	/**
	 * Returns SQLite's new row ID, or -1 on failure; callers that need the new key must take it
	 * from this return value.
	 */
	public long insert(AutoCode_ArtikelTreeArtikel artikelTreeArtikel){
		long result = 0;

		open();

		try{

			ContentValues vals = new ContentValues();
			vals.put(Col.ArtikelTreeID, artikelTreeArtikel.getArtikelTreeID());
			vals.put(Col.IdentNr, artikelTreeArtikel.getIdentNr());

			result = db.insert(Tbl, null, vals);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}

      close();
      return result;
	}




	/**
	 * Reads the cursor's current row, so the caller must position the cursor first. Returns false
	 * if any column read throws.
	 */
	protected boolean cur2Item(AutoCode_ArtikelTreeArtikel artikelTreeArtikel, Cursor cur){
		boolean result = false;
		try{


			artikelTreeArtikel.setID(DBLib.curGetInt(cur, Col.ID));
			artikelTreeArtikel.setArtikelTreeID(DBLib.curGetInt(cur, Col.ArtikelTreeID));
			artikelTreeArtikel.setIdentNr(DBLib.curGetString(cur, Col.IdentNr));
			result = true;
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}

		return result;
	}


	/**
	 * Column names shared by the queries, the ContentValues keys and the CREATE statement.
	 */
	public static class Col{

		public static String ID = "ID";
		public static String ArtikelTreeID = "ArtikelTreeID";
		public static String IdentNr = "IdentNr";
	}


}
