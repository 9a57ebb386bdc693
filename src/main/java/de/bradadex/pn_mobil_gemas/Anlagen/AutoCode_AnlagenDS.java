/*
 * Stores records of type AutoCode_Anlagen in a single SQLite table and maps each record field to a
 * text column and back. The instance methods read, save, update and insert each call open() to put
 * a writable database into the shared db field. Each then runs one statement and calls close(), so
 * no connection stays open between calls. delete and isExist are static and need only a Context:
 * delete goes through DBLib.execSQL, and isExist builds its own DBHelperAdr. Every method catches
 * its own exceptions and reports them with af.msgErr. Failure reaches the caller only as a return
 * value of false, 0 or -1.
 */
package de.bradadex.pn_mobil_gemas.Anlagen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperAdr;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/**
 * Holds the table name, the column names and the CREATE statement as statics, plus a helper and
 * database handle that belong to each instance and are used only by the instance methods.
 */
public class AutoCode_AnlagenDS {
	/**
	 * Context used to build the helper and to show errors raised by the instance methods.
	 */
	protected Context mContext;
	/**
	 * Created once per instance. open() gets the database from it and close() closes it again, so
	 * one instance can be used for many calls in a row.
	 */
	protected DBHelperAdr dh;
	/**
	 * Set by open() and then used by read, save, update and insert. It is only meant to be used
	 * between an open() and the close() that follows it inside those methods.
	 */
	protected SQLiteDatabase db;

	/**
	 * If building the helper throws, the error is shown and dh stays null. Each later open() then
	 * fails inside its own try block and is reported again, rather than failing here.
	 */
	public AutoCode_AnlagenDS(Context context) {
		try {
			mContext = context;
			dh = new DBHelperAdr(mContext);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	/**
	 * Gets a writable database even when called from read(), because all four instance methods
	 * share this one entry point. If it fails, the error is shown and db keeps whatever value it
	 * had before.
	 */
	public void open() {
		try {
			db = dh.getWritableDatabase();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	/**
	 * Closes the helper rather than db directly. Each caller invokes this outside its try block,
	 * so it also runs after the statement itself has thrown.
	 */
	public void close() {
		try {
			dh.close();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
	}

	/**
	 * Table name built into every query and into TblCreate. Changing it moves every method,
	 * including the static ones, to a different table.
	 */
	public static String Tbl = "Anlagen";

	/**
	 * Column name constants, whose strings are the literal SQLite column names. Cols, TblCreate,
	 * save, update, insert and cur2Item all list this same set of names. Adding a column means
	 * touching each of them, or it will not be created, written or read.
	 */
	public static class Col {
		/**
		 * Primary key of the table. read, delete, isExist and update find their row by comparing
		 * this column with an escaped key.
		 */
		public static String AnlGUID = "AnlGUID";
		public static String AnlKdnNr = "AnlKdnNr";
		public static String AnlObjekt = "AnlObjekt";
		public static String AnlTypeBez = "AnlTypeBez";
		public static String AnlHinweis = "AnlHinweis";
		public static String AnlSpezielles = "AnlSpezielles";
		/**
		 * Holds a date stored as text. On write, afDate.DateTime2DBStr produces the text, and on
		 * read DBLib.curGetDate parses it back. The two conversions must agree on the format, or
		 * the value read back will not match what was saved.
		 */
		public static String AnlLetzteWartung = "AnlLetzteWartung";
		/**
		 * Anl01 to Anl60 are sixty plain text columns. Each is written from and read into the
		 * record accessor with the same name, with no conversion.
		 */
		public static String Anl01 = "Anl01";
		public static String Anl02 = "Anl02";
		public static String Anl03 = "Anl03";
		public static String Anl04 = "Anl04";
		public static String Anl05 = "Anl05";
		public static String Anl06 = "Anl06";
		public static String Anl07 = "Anl07";
		public static String Anl08 = "Anl08";
		public static String Anl09 = "Anl09";
		public static String Anl10 = "Anl10";
		public static String Anl11 = "Anl11";
		public static String Anl12 = "Anl12";
		public static String Anl13 = "Anl13";
		public static String Anl14 = "Anl14";
		public static String Anl15 = "Anl15";
		public static String Anl16 = "Anl16";
		public static String Anl17 = "Anl17";
		public static String Anl18 = "Anl18";
		public static String Anl19 = "Anl19";
		public static String Anl20 = "Anl20";
		public static String Anl21 = "Anl21";
		public static String Anl22 = "Anl22";
		public static String Anl23 = "Anl23";
		public static String Anl24 = "Anl24";
		public static String Anl25 = "Anl25";
		public static String Anl26 = "Anl26";
		public static String Anl27 = "Anl27";
		public static String Anl28 = "Anl28";
		public static String Anl29 = "Anl29";
		public static String Anl30 = "Anl30";
		public static String Anl31 = "Anl31";
		public static String Anl32 = "Anl32";
		public static String Anl33 = "Anl33";
		public static String Anl34 = "Anl34";
		public static String Anl35 = "Anl35";
		public static String Anl36 = "Anl36";
		public static String Anl37 = "Anl37";
		public static String Anl38 = "Anl38";
		public static String Anl39 = "Anl39";
		public static String Anl40 = "Anl40";
		public static String Anl41 = "Anl41";
		public static String Anl42 = "Anl42";
		public static String Anl43 = "Anl43";
		public static String Anl44 = "Anl44";
		public static String Anl45 = "Anl45";
		public static String Anl46 = "Anl46";
		public static String Anl47 = "Anl47";
		public static String Anl48 = "Anl48";
		public static String Anl49 = "Anl49";
		public static String Anl50 = "Anl50";
		public static String Anl51 = "Anl51";
		public static String Anl52 = "Anl52";
		public static String Anl53 = "Anl53";
		public static String Anl54 = "Anl54";
		public static String Anl55 = "Anl55";
		public static String Anl56 = "Anl56";
		public static String Anl57 = "Anl57";
		public static String Anl58 = "Anl58";
		public static String Anl59 = "Anl59";
		public static String Anl60 = "Anl60";
		/**
		 * Second date column. It is converted the same way as AnlLetzteWartung in all three write
		 * methods and in cur2Item.
		 */
		public static String AnlLastUpdateMobil = "AnlLastUpdateMobil";

	}

	// Key: AnlGUID

	/*
	AnlGUID  	// String
    AnlKdnNr  	// String  
    AnlObjekt  	// String  
    AnlTypeBez  	// String  
    AnlHinweis  	// String  
    AnlSpezielles  	// String  
    AnlLetzteWartung  	// Date  
    Anl01  	// String  
    Anl02  	// String  
    Anl03  	// String  
    Anl04  	// String  
    Anl05  	// String  
    Anl06  	// String  
    Anl07  	// String  
    Anl08  	// String  
    Anl09  	// String  
    Anl10  	// String  
    Anl11  	// String  
    Anl12  	// String  
    Anl13  	// String  
    Anl14  	// String  
    Anl15  	// String  
    Anl16  	// String  
    Anl17  	// String  
    Anl18  	// String  
    Anl19  	// String  
    Anl20  	// String  
    Anl21  	// String  
    Anl22  	// String  
    Anl23  	// String  
    Anl24  	// String  
    Anl25  	// String  
    Anl26  	// String  
    Anl27  	// String  
    Anl28  	// String  
    Anl29  	// String  
    Anl30  	// String  
    Anl31  	// String  
    Anl32  	// String  
    Anl33  	// String  
    Anl34  	// String  
    Anl35  	// String  
    Anl36  	// String  
    Anl37  	// String  
    Anl38  	// String  
    Anl39  	// String  
    Anl40  	// String  
    Anl41  	// String  
    Anl42  	// String  
    Anl43  	// String  
    Anl44  	// String  
    Anl45  	// String  
    Anl46  	// String  
    Anl47  	// String  
    Anl48  	// String  
    Anl49  	// String  
    Anl50  	// String  
    Anl51  	// String  
    Anl52  	// String  
    Anl53  	// String  
    Anl54  	// String  
    Anl55  	// String  
    Anl56  	// String  
    Anl57  	// String  
    Anl58  	// String  
    Anl59  	// String  
    Anl60  	// String  
    AnlLastUpdateMobil  	// Date
	 */
	public static String[] Cols = { 
		Col.AnlGUID,
		Col.AnlKdnNr,
		Col.AnlObjekt,
		Col.AnlTypeBez,
		Col.AnlHinweis,
		Col.AnlSpezielles,
		Col.AnlLetzteWartung,
		Col.Anl01,
		Col.Anl02,
		Col.Anl03,
		Col.Anl04,
		Col.Anl05,
		Col.Anl06,
		Col.Anl07,
		Col.Anl08,
		Col.Anl09,
		Col.Anl10,
		Col.Anl11,
		Col.Anl12,
		Col.Anl13,
		Col.Anl14,
		Col.Anl15,
		Col.Anl16,
		Col.Anl17,
		Col.Anl18,
		Col.Anl19,
		Col.Anl20,
		Col.Anl21,
		Col.Anl22,
		Col.Anl23,
		Col.Anl24,
		Col.Anl25,
		Col.Anl26,
		Col.Anl27,
		Col.Anl28,
		Col.Anl29,
		Col.Anl30,

		Col.Anl31,
		Col.Anl32,
		Col.Anl33,
		Col.Anl34,
		Col.Anl35,
		Col.Anl36,
		Col.Anl37,
		Col.Anl38,
		Col.Anl39,
		Col.Anl40,

		Col.Anl41,
		Col.Anl42,
		Col.Anl43,
		Col.Anl44,
		Col.Anl45,
		Col.Anl46,
		Col.Anl47,
		Col.Anl48,
		Col.Anl49,
		Col.Anl50,

		Col.Anl51,
		Col.Anl52,
		Col.Anl53,
		Col.Anl54,
		Col.Anl55,
		Col.Anl56,
		Col.Anl57,
		Col.Anl58,
		Col.Anl59,
		Col.Anl60,

		Col.AnlLastUpdateMobil 
	};

	/**
	 * Creates the table with every column typed Text, which is why both dates are kept as strings.
	 * PRIMARY KEY (AnlGUID) is what lets save() replace an existing row and makes insert() reject
	 * a second row with the same GUID. The key column is written here as a literal, not through
	 * Col.AnlGUID, so renaming that constant does not rename the key.
	 */
	public static String TblCreate = 
	"CREATE TABLE " + Tbl + " (" 
			+ Col.AnlGUID + " Text , " 
			+ Col.AnlKdnNr + " Text , " 
			+ Col.AnlObjekt + " Text , " 
			+ Col.AnlTypeBez + " Text , " 
			+ Col.AnlHinweis + " Text , " 
			+ Col.AnlSpezielles + " Text , " 
			+ Col.AnlLetzteWartung + " Text , " 
			+ Col.Anl01 + " Text , " 
			+ Col.Anl02 + " Text , " 
			+ Col.Anl03 + " Text , " 
			+ Col.Anl04 + " Text , " 
			+ Col.Anl05 + " Text , " 
			+ Col.Anl06 + " Text , " 
			+ Col.Anl07 + " Text , " 
			+ Col.Anl08 + " Text , " 
			+ Col.Anl09 + " Text , " 
			+ Col.Anl10 + " Text , " 
			+ Col.Anl11 + " Text , " 
			+ Col.Anl12 + " Text , " 
			+ Col.Anl13 + " Text , " 
			+ Col.Anl14 + " Text , " 
			+ Col.Anl15 + " Text , " 
			+ Col.Anl16 + " Text , " 
			+ Col.Anl17 + " Text , " 
			+ Col.Anl18 + " Text , " 
			+ Col.Anl19 + " Text , " 
			+ Col.Anl20 + " Text , " 
			+ Col.Anl21 + " Text , " 
			+ Col.Anl22 + " Text , " 
			+ Col.Anl23 + " Text , " 
			+ Col.Anl24 + " Text , " 
			+ Col.Anl25 + " Text , " 
			+ Col.Anl26 + " Text , " 
			+ Col.Anl27 + " Text , " 
			+ Col.Anl28 + " Text , " 
			+ Col.Anl29 + " Text , " 
			+ Col.Anl30 + " Text , " 

			+ Col.Anl31 + " Text , " 
			+ Col.Anl32 + " Text , " 
			+ Col.Anl33 + " Text , " 
			+ Col.Anl34 + " Text , " 
			+ Col.Anl35 + " Text , " 
			+ Col.Anl36 + " Text , " 
			+ Col.Anl37 + " Text , " 
			+ Col.Anl38 + " Text , " 
			+ Col.Anl39 + " Text , " 
			+ Col.Anl40 + " Text , " 

			+ Col.Anl41 + " Text , " 
			+ Col.Anl42 + " Text , " 
			+ Col.Anl43 + " Text , " 
			+ Col.Anl44 + " Text , " 
			+ Col.Anl45 + " Text , " 
			+ Col.Anl46 + " Text , " 
			+ Col.Anl47 + " Text , " 
			+ Col.Anl48 + " Text , " 
			+ Col.Anl49 + " Text , " 
			+ Col.Anl50 + " Text , " 

			+ Col.Anl51 + " Text , " 
			+ Col.Anl52 + " Text , " 
			+ Col.Anl53 + " Text , " 
			+ Col.Anl54 + " Text , " 
			+ Col.Anl55 + " Text , " 
			+ Col.Anl56 + " Text , " 
			+ Col.Anl57 + " Text , " 
			+ Col.Anl58 + " Text , " 
			+ Col.Anl59 + " Text , " 
			+ Col.Anl60 + " Text , " 

			+ Col.AnlLastUpdateMobil + " Text , " 


			+ " PRIMARY KEY (AnlGUID));";

	/**
	 * Fills rec from the row whose AnlGUID equals key. Returns true only when such a row exists
	 * and cur2Item copied it without error. With no matching row, rec is left untouched and false
	 * is returned.
	 */
	public boolean read(AutoCode_Anlagen rec, String key) {
		boolean ret = false;
		try {
			// Opens a writable database for this single query. The helper is closed again at the
			// end of the method whether or not the query succeeded.
			open();
			// sqlEscapeString wraps the key in single quotes and doubles any quote inside it, so
			// ab'c becomes 'ab''c' and cannot end the literal early. String.valueOf turns a null
			// key into the text null, so a null key matches only a row whose GUID is that very
			// text.
			Cursor c = db.query(Tbl, Cols, Col.AnlGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(key)), null, null, null, null);
			// The key column is the primary key, so at most one row can match. An empty result
			// skips the copy and leaves ret false.
			if (c.getCount() > 0) {
				// The cursor starts before the first row. cur2Item reads from the current
				// position, so this move must come before the copy.
				c.moveToFirst();
				// The result of the copy becomes the return value, so a row that exists but fails
				// to map still yields false.
				ret = cur2Item(rec, c);
			}
			// The cursor is closed before the helper is closed below.
			c.close();
		} catch (Exception e) {
			// Errors from the query or the copy are shown here, and ret keeps whatever value it
			// had reached.
			af.msgErr(mContext, e);
		}
		// Sits outside the try so the helper is closed after an error as well.
		close();
		return ret;
	}

	/**
	 * Removes the row with the given key through DBLib.execSQL. That call takes a Context instead
	 * of this class's helper, so no instance is needed. Returns true whenever the statement ran
	 * without throwing, including when no row matched the key.
	 */
	public static boolean delete(Context ctx,  String key) {
		boolean ret = false;
		try {
			// The key is escaped and null turns into the text null, exactly as in read.
			DBLib.execSQL(ctx, "Delete FROM " + Tbl+ " Where " + Col.AnlGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(key)));
			// Set only after the statement returns, so any exception from DBLib.execSQL leaves the
			// result false.
			ret = true;
		} catch (Exception e) {
			af.msgErr(ctx, e);
		}
		return ret;
	}

	/**
	 * Reports whether a row with the given key exists. It uses a helper and a readable database of
	 * its own, separate from any instance's db field. Returns true only when the query returns at
	 * least one row.
	 */
	public static boolean isExist(Context ctx, String key) {
		// Local helper, separate from any instance's dh. It is closed at the end of this method.
		DBHelperAdr dh = new DBHelperAdr(ctx);

		boolean ret = false;
		try {
			// A readable database is enough here because the method only counts rows.
			SQLiteDatabase db = dh.getReadableDatabase();
			// Selects all columns even though only the row count is used. The key is escaped the
			// same way as in read.
			String qry = "Select * FROM " + Tbl+ " Where " + Col.AnlGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(key));
			Cursor c = db.rawQuery(qry, null);
			if (c.getCount() > 0)
				ret = true;
			c.close();
		} catch (Exception e) {
			af.msgErr(ctx, e);
		}
		// Closes the local helper, and runs after errors too because it sits outside the try.
		dh.close();
		return ret;
	}

	/**
	 * Writes every column, including AnlGUID, with SQLite's REPLACE. If a row with the same
	 * primary key exists, it is removed and the new values take its place; otherwise the call acts
	 * as a plain insert. Returns the row ID from replace, -1 if SQLite rejected the row, or 0 if
	 * an exception was thrown before the call.
	 */
	public long save(AutoCode_Anlagen rec) {
		// Called outside the try because open() catches its own errors. If opening failed, the use
		// of db below is what throws into this method's catch.
		open();
		long ret = 0;
		try {
			ContentValues cv = new ContentValues();
			// The key must be part of the values, because REPLACE finds the row to overwrite
			// through the primary key.
			cv.put(Col.AnlGUID, rec.getAnlGUID());
			cv.put(Col.AnlKdnNr, rec.getAnlKdnNr());
			cv.put(Col.AnlObjekt, rec.getAnlObjekt());
			cv.put(Col.AnlTypeBez, rec.getAnlTypeBez());
			cv.put(Col.AnlHinweis, rec.getAnlHinweis());
			cv.put(Col.AnlSpezielles, rec.getAnlSpezielles());
			// The date is converted to its database string before being stored. All other columns
			// take the record's getter values unchanged.
			cv.put(Col.AnlLetzteWartung, afDate.DateTime2DBStr(rec.getAnlLetzteWartung()));
			cv.put(Col.Anl01, rec.getAnl01());
			cv.put(Col.Anl02, rec.getAnl02());
			cv.put(Col.Anl03, rec.getAnl03());
			cv.put(Col.Anl04, rec.getAnl04());
			cv.put(Col.Anl05, rec.getAnl05());
			cv.put(Col.Anl06, rec.getAnl06());
			cv.put(Col.Anl07, rec.getAnl07());
			cv.put(Col.Anl08, rec.getAnl08());
			cv.put(Col.Anl09, rec.getAnl09());
			cv.put(Col.Anl10, rec.getAnl10());
			cv.put(Col.Anl11, rec.getAnl11());
			cv.put(Col.Anl12, rec.getAnl12());
			cv.put(Col.Anl13, rec.getAnl13());
			cv.put(Col.Anl14, rec.getAnl14());
			cv.put(Col.Anl15, rec.getAnl15());
			cv.put(Col.Anl16, rec.getAnl16());
			cv.put(Col.Anl17, rec.getAnl17());
			cv.put(Col.Anl18, rec.getAnl18());
			cv.put(Col.Anl19, rec.getAnl19());
			cv.put(Col.Anl20, rec.getAnl20());
			cv.put(Col.Anl21, rec.getAnl21());
			cv.put(Col.Anl22, rec.getAnl22());
			cv.put(Col.Anl23, rec.getAnl23());
			cv.put(Col.Anl24, rec.getAnl24());
			cv.put(Col.Anl25, rec.getAnl25());
			cv.put(Col.Anl26, rec.getAnl26());
			cv.put(Col.Anl27, rec.getAnl27());
			cv.put(Col.Anl28, rec.getAnl28());
			cv.put(Col.Anl29, rec.getAnl29());
			cv.put(Col.Anl30, rec.getAnl30());

			cv.put(Col.Anl31, rec.getAnl31());
			cv.put(Col.Anl32, rec.getAnl32());
			cv.put(Col.Anl33, rec.getAnl33());
			cv.put(Col.Anl34, rec.getAnl34());
			cv.put(Col.Anl35, rec.getAnl35());
			cv.put(Col.Anl36, rec.getAnl36());
			cv.put(Col.Anl37, rec.getAnl37());
			cv.put(Col.Anl38, rec.getAnl38());
			cv.put(Col.Anl39, rec.getAnl39());
			cv.put(Col.Anl40, rec.getAnl40());

			cv.put(Col.Anl41, rec.getAnl41());
			cv.put(Col.Anl42, rec.getAnl42());
			cv.put(Col.Anl43, rec.getAnl43());
			cv.put(Col.Anl44, rec.getAnl44());
			cv.put(Col.Anl45, rec.getAnl45());
			cv.put(Col.Anl46, rec.getAnl46());
			cv.put(Col.Anl47, rec.getAnl47());
			cv.put(Col.Anl48, rec.getAnl48());
			cv.put(Col.Anl49, rec.getAnl49());
			cv.put(Col.Anl50, rec.getAnl50());

			cv.put(Col.Anl51, rec.getAnl51());
			cv.put(Col.Anl52, rec.getAnl52());
			cv.put(Col.Anl53, rec.getAnl53());
			cv.put(Col.Anl54, rec.getAnl54());
			cv.put(Col.Anl55, rec.getAnl55());
			cv.put(Col.Anl56, rec.getAnl56());
			cv.put(Col.Anl57, rec.getAnl57());
			cv.put(Col.Anl58, rec.getAnl58());
			cv.put(Col.Anl59, rec.getAnl59());
			cv.put(Col.Anl60, rec.getAnl60());

			cv.put(Col.AnlLastUpdateMobil, afDate.DateTime2DBStr(rec.getAnlLastUpdateMobil()));
			// REPLACE deletes and reinserts the row, so any column left out of cv would become
			// null instead of keeping its old value. That is why cv lists every column here.
			ret = db.replace(Tbl, null, cv);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return ret;
	}

	/**
	 * Overwrites all non-key columns of the row whose AnlGUID equals the record's GUID. Returns
	 * the number of rows changed: 1 on a match, and 0 when no row has that GUID or an exception
	 * occurred. Unlike save, it never creates a new row.
	 */
	public long update(AutoCode_Anlagen rec) {
		open();
		long ret = 0;
		try {
			ContentValues cv = new ContentValues();
			// AnlGUID is left out of cv, so the key itself is never rewritten. It appears only in
			// the WHERE clause that picks the row.
			cv.put(Col.AnlKdnNr, rec.getAnlKdnNr());
			cv.put(Col.AnlObjekt, rec.getAnlObjekt());
			cv.put(Col.AnlTypeBez, rec.getAnlTypeBez());
			cv.put(Col.AnlHinweis, rec.getAnlHinweis());
			cv.put(Col.AnlSpezielles, rec.getAnlSpezielles());
			cv.put(Col.AnlLetzteWartung, afDate.DateTime2DBStr(rec.getAnlLetzteWartung()));
			cv.put(Col.Anl01, rec.getAnl01());
			cv.put(Col.Anl02, rec.getAnl02());
			cv.put(Col.Anl03, rec.getAnl03());
			cv.put(Col.Anl04, rec.getAnl04());
			cv.put(Col.Anl05, rec.getAnl05());
			cv.put(Col.Anl06, rec.getAnl06());
			cv.put(Col.Anl07, rec.getAnl07());
			cv.put(Col.Anl08, rec.getAnl08());
			cv.put(Col.Anl09, rec.getAnl09());
			cv.put(Col.Anl10, rec.getAnl10());
			cv.put(Col.Anl11, rec.getAnl11());
			cv.put(Col.Anl12, rec.getAnl12());
			cv.put(Col.Anl13, rec.getAnl13());
			cv.put(Col.Anl14, rec.getAnl14());
			cv.put(Col.Anl15, rec.getAnl15());
			cv.put(Col.Anl16, rec.getAnl16());
			cv.put(Col.Anl17, rec.getAnl17());
			cv.put(Col.Anl18, rec.getAnl18());
			cv.put(Col.Anl19, rec.getAnl19());
			cv.put(Col.Anl20, rec.getAnl20());
			cv.put(Col.Anl21, rec.getAnl21());
			cv.put(Col.Anl22, rec.getAnl22());
			cv.put(Col.Anl23, rec.getAnl23());
			cv.put(Col.Anl24, rec.getAnl24());
			cv.put(Col.Anl25, rec.getAnl25());
			cv.put(Col.Anl26, rec.getAnl26());
			cv.put(Col.Anl27, rec.getAnl27());
			cv.put(Col.Anl28, rec.getAnl28());
			cv.put(Col.Anl29, rec.getAnl29());
			cv.put(Col.Anl30, rec.getAnl30());

			cv.put(Col.Anl31, rec.getAnl31());
			cv.put(Col.Anl32, rec.getAnl32());
			cv.put(Col.Anl33, rec.getAnl33());
			cv.put(Col.Anl34, rec.getAnl34());
			cv.put(Col.Anl35, rec.getAnl35());
			cv.put(Col.Anl36, rec.getAnl36());
			cv.put(Col.Anl37, rec.getAnl37());
			cv.put(Col.Anl38, rec.getAnl38());
			cv.put(Col.Anl39, rec.getAnl39());
			cv.put(Col.Anl40, rec.getAnl40());

			cv.put(Col.Anl41, rec.getAnl41());
			cv.put(Col.Anl42, rec.getAnl42());
			cv.put(Col.Anl43, rec.getAnl43());
			cv.put(Col.Anl44, rec.getAnl44());
			cv.put(Col.Anl45, rec.getAnl45());
			cv.put(Col.Anl46, rec.getAnl46());
			cv.put(Col.Anl47, rec.getAnl47());
			cv.put(Col.Anl48, rec.getAnl48());
			cv.put(Col.Anl49, rec.getAnl49());
			cv.put(Col.Anl50, rec.getAnl50());

			cv.put(Col.Anl51, rec.getAnl51());
			cv.put(Col.Anl52, rec.getAnl52());
			cv.put(Col.Anl53, rec.getAnl53());
			cv.put(Col.Anl54, rec.getAnl54());
			cv.put(Col.Anl55, rec.getAnl55());
			cv.put(Col.Anl56, rec.getAnl56());
			cv.put(Col.Anl57, rec.getAnl57());
			cv.put(Col.Anl58, rec.getAnl58());
			cv.put(Col.Anl59, rec.getAnl59());
			cv.put(Col.Anl60, rec.getAnl60());

			cv.put(Col.AnlLastUpdateMobil, afDate.DateTime2DBStr(rec.getAnlLastUpdateMobil()));
			// Matches the row by the record's escaped GUID, with null turned into the text null as
			// in read.
			ret = db.update(Tbl, cv, Col.AnlGUID + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(rec.getAnlGUID())), null);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return ret;
	}

	/**
	 * Adds a new row with every column, including the key. Returns the new row ID, -1 when SQLite
	 * refuses the row (for example because a row with the same AnlGUID already exists), or 0 if an
	 * exception was thrown before the call.
	 */
	public long insert(AutoCode_Anlagen rec) {
		open();
		long ret = 0;
		try {
			ContentValues cv = new ContentValues();
			// The GUID is taken from the record as it is. Keeping it unique is the caller's task,
			// since the primary key rejects duplicates.
			cv.put(Col.AnlGUID, rec.getAnlGUID());
			cv.put(Col.AnlKdnNr, rec.getAnlKdnNr());
			cv.put(Col.AnlObjekt, rec.getAnlObjekt());
			cv.put(Col.AnlTypeBez, rec.getAnlTypeBez());
			cv.put(Col.AnlHinweis, rec.getAnlHinweis());
			cv.put(Col.AnlSpezielles, rec.getAnlSpezielles());
			cv.put(Col.AnlLetzteWartung, afDate.DateTime2DBStr(rec.getAnlLetzteWartung()));
			cv.put(Col.Anl01, rec.getAnl01());
			cv.put(Col.Anl02, rec.getAnl02());
			cv.put(Col.Anl03, rec.getAnl03());
			cv.put(Col.Anl04, rec.getAnl04());
			cv.put(Col.Anl05, rec.getAnl05());
			cv.put(Col.Anl06, rec.getAnl06());
			cv.put(Col.Anl07, rec.getAnl07());
			cv.put(Col.Anl08, rec.getAnl08());
			cv.put(Col.Anl09, rec.getAnl09());
			cv.put(Col.Anl10, rec.getAnl10());
			cv.put(Col.Anl11, rec.getAnl11());
			cv.put(Col.Anl12, rec.getAnl12());
			cv.put(Col.Anl13, rec.getAnl13());
			cv.put(Col.Anl14, rec.getAnl14());
			cv.put(Col.Anl15, rec.getAnl15());
			cv.put(Col.Anl16, rec.getAnl16());
			cv.put(Col.Anl17, rec.getAnl17());
			cv.put(Col.Anl18, rec.getAnl18());
			cv.put(Col.Anl19, rec.getAnl19());
			cv.put(Col.Anl20, rec.getAnl20());
			cv.put(Col.Anl21, rec.getAnl21());
			cv.put(Col.Anl22, rec.getAnl22());
			cv.put(Col.Anl23, rec.getAnl23());
			cv.put(Col.Anl24, rec.getAnl24());
			cv.put(Col.Anl25, rec.getAnl25());
			cv.put(Col.Anl26, rec.getAnl26());
			cv.put(Col.Anl27, rec.getAnl27());
			cv.put(Col.Anl28, rec.getAnl28());
			cv.put(Col.Anl29, rec.getAnl29());
			cv.put(Col.Anl30, rec.getAnl30());

			cv.put(Col.Anl31, rec.getAnl31());
			cv.put(Col.Anl32, rec.getAnl32());
			cv.put(Col.Anl33, rec.getAnl33());
			cv.put(Col.Anl34, rec.getAnl34());
			cv.put(Col.Anl35, rec.getAnl35());
			cv.put(Col.Anl36, rec.getAnl36());
			cv.put(Col.Anl37, rec.getAnl37());
			cv.put(Col.Anl38, rec.getAnl38());
			cv.put(Col.Anl39, rec.getAnl39());
			cv.put(Col.Anl40, rec.getAnl40());

			cv.put(Col.Anl41, rec.getAnl41());
			cv.put(Col.Anl42, rec.getAnl42());
			cv.put(Col.Anl43, rec.getAnl43());
			cv.put(Col.Anl44, rec.getAnl44());
			cv.put(Col.Anl45, rec.getAnl45());
			cv.put(Col.Anl46, rec.getAnl46());
			cv.put(Col.Anl47, rec.getAnl47());
			cv.put(Col.Anl48, rec.getAnl48());
			cv.put(Col.Anl49, rec.getAnl49());
			cv.put(Col.Anl50, rec.getAnl50());

			cv.put(Col.Anl51, rec.getAnl51());
			cv.put(Col.Anl52, rec.getAnl52());
			cv.put(Col.Anl53, rec.getAnl53());
			cv.put(Col.Anl54, rec.getAnl54());
			cv.put(Col.Anl55, rec.getAnl55());
			cv.put(Col.Anl56, rec.getAnl56());
			cv.put(Col.Anl57, rec.getAnl57());
			cv.put(Col.Anl58, rec.getAnl58());
			cv.put(Col.Anl59, rec.getAnl59());
			cv.put(Col.Anl60, rec.getAnl60());

			cv.put(Col.AnlLastUpdateMobil, afDate.DateTime2DBStr(rec.getAnlLastUpdateMobil()));
			// SQLiteDatabase.insert reports constraint failures by returning -1 rather than
			// throwing. A duplicate key therefore shows up in the return value and not in the
			// catch below.
			ret = db.insert(Tbl, null, cv);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		close();
		return ret;
	}

	/**
	 * Copies the cursor's current row into rec by looking up each column by name, so the order of
	 * Cols does not change the mapping. read selects only the Cols columns, so each name used here
	 * has to be one of them. Returns false if any read throws; rec may then already hold some of
	 * the new values.
	 */
	protected boolean cur2Item(AutoCode_Anlagen rec, Cursor c) {
		boolean ret = false;
		try {
			// The key is copied back as well, so rec ends up carrying the GUID stored in the
			// database.
			rec.setAnlGUID(DBLib.curGetString(c, Col.AnlGUID)); 
			rec.setAnlKdnNr(DBLib.curGetString(c, Col.AnlKdnNr));
			rec.setAnlObjekt(DBLib.curGetString(c, Col.AnlObjekt));
			rec.setAnlTypeBez(DBLib.curGetString(c, Col.AnlTypeBez));
			rec.setAnlHinweis(DBLib.curGetString(c, Col.AnlHinweis));
			rec.setAnlSpezielles(DBLib.curGetString(c, Col.AnlSpezielles));
			// Date columns go through curGetDate, the read-side counterpart of
			// afDate.DateTime2DBStr used by the write methods.
			rec.setAnlLetzteWartung(DBLib.curGetDate(c, Col.AnlLetzteWartung));
			rec.setAnl01(DBLib.curGetString(c, Col.Anl01));
			rec.setAnl02(DBLib.curGetString(c, Col.Anl02));
			rec.setAnl03(DBLib.curGetString(c, Col.Anl03));
			rec.setAnl04(DBLib.curGetString(c, Col.Anl04));
			rec.setAnl05(DBLib.curGetString(c, Col.Anl05));
			rec.setAnl06(DBLib.curGetString(c, Col.Anl06));
			rec.setAnl07(DBLib.curGetString(c, Col.Anl07));
			rec.setAnl08(DBLib.curGetString(c, Col.Anl08));
			rec.setAnl09(DBLib.curGetString(c, Col.Anl09));
			rec.setAnl10(DBLib.curGetString(c, Col.Anl10));
			rec.setAnl11(DBLib.curGetString(c, Col.Anl11));
			rec.setAnl12(DBLib.curGetString(c, Col.Anl12));
			rec.setAnl13(DBLib.curGetString(c, Col.Anl13));
			rec.setAnl14(DBLib.curGetString(c, Col.Anl14));
			rec.setAnl15(DBLib.curGetString(c, Col.Anl15));
			rec.setAnl16(DBLib.curGetString(c, Col.Anl16));
			rec.setAnl17(DBLib.curGetString(c, Col.Anl17));
			rec.setAnl18(DBLib.curGetString(c, Col.Anl18));
			rec.setAnl19(DBLib.curGetString(c, Col.Anl19));
			rec.setAnl20(DBLib.curGetString(c, Col.Anl20));
			rec.setAnl21(DBLib.curGetString(c, Col.Anl21));
			rec.setAnl22(DBLib.curGetString(c, Col.Anl22));
			rec.setAnl23(DBLib.curGetString(c, Col.Anl23));
			rec.setAnl24(DBLib.curGetString(c, Col.Anl24));
			rec.setAnl25(DBLib.curGetString(c, Col.Anl25));
			rec.setAnl26(DBLib.curGetString(c, Col.Anl26));
			rec.setAnl27(DBLib.curGetString(c, Col.Anl27));
			rec.setAnl28(DBLib.curGetString(c, Col.Anl28));
			rec.setAnl29(DBLib.curGetString(c, Col.Anl29));
			rec.setAnl30(DBLib.curGetString(c, Col.Anl30));

			rec.setAnl31(DBLib.curGetString(c, Col.Anl31));
			rec.setAnl32(DBLib.curGetString(c, Col.Anl32));
			rec.setAnl33(DBLib.curGetString(c, Col.Anl33));
			rec.setAnl34(DBLib.curGetString(c, Col.Anl34));
			rec.setAnl35(DBLib.curGetString(c, Col.Anl35));
			rec.setAnl36(DBLib.curGetString(c, Col.Anl36));
			rec.setAnl37(DBLib.curGetString(c, Col.Anl37));
			rec.setAnl38(DBLib.curGetString(c, Col.Anl38));
			rec.setAnl39(DBLib.curGetString(c, Col.Anl39));
			rec.setAnl40(DBLib.curGetString(c, Col.Anl40));

			rec.setAnl41(DBLib.curGetString(c, Col.Anl41));
			rec.setAnl42(DBLib.curGetString(c, Col.Anl42));
			rec.setAnl43(DBLib.curGetString(c, Col.Anl43));
			rec.setAnl44(DBLib.curGetString(c, Col.Anl44));
			rec.setAnl45(DBLib.curGetString(c, Col.Anl45));
			rec.setAnl46(DBLib.curGetString(c, Col.Anl46));
			rec.setAnl47(DBLib.curGetString(c, Col.Anl47));
			rec.setAnl48(DBLib.curGetString(c, Col.Anl48));
			rec.setAnl49(DBLib.curGetString(c, Col.Anl49));
			rec.setAnl50(DBLib.curGetString(c, Col.Anl50));

			rec.setAnl51(DBLib.curGetString(c, Col.Anl51));
			rec.setAnl52(DBLib.curGetString(c, Col.Anl52));
			rec.setAnl53(DBLib.curGetString(c, Col.Anl53));
			rec.setAnl54(DBLib.curGetString(c, Col.Anl54));
			rec.setAnl55(DBLib.curGetString(c, Col.Anl55));
			rec.setAnl56(DBLib.curGetString(c, Col.Anl56));
			rec.setAnl57(DBLib.curGetString(c, Col.Anl57));
			rec.setAnl58(DBLib.curGetString(c, Col.Anl58));
			rec.setAnl59(DBLib.curGetString(c, Col.Anl59));
			rec.setAnl60(DBLib.curGetString(c, Col.Anl60));

			// Last field copied. Any column added to Col has to be read before this point for ret
			// to mean the whole row was copied.
			rec.setAnlLastUpdateMobil(DBLib.curGetDate(c, Col.AnlLastUpdateMobil));
			// Reached only after every setter above has run without throwing, so true means the
			// whole row was copied.
			ret = true;
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return ret;
	}
}
