/*
 * Static helpers for the database opened by DBHelperMat, following the same pattern as DBLibAdr.
 * Each query method stores a new helper in the shared static dh, opens db from it and builds SQL
 * by joining the table, column and optional where text. It then reads the first row and closes the
 * helper. Errors are reported through af.msgErr, and the method returns 0 or "". The cursor
 * readers at the end work on any Cursor already positioned on a row and leave the database fields
 * alone.
 */
package de.bradadex.pn_mobil_gemas.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

public class DBLibMat {
	/**
	 * Valid only between open and close within a single method call.
	 */
	private static SQLiteDatabase db;
	private static DBHelperMat dh;

	/**
	 * Requires dh to be assigned first; a failure is reported and leaves db unchanged.
	 */
	private static void open(Context context) {
		try {
			db = dh.getReadableDatabase();
		} catch (Exception e) {
			af.msgErr(context, e);
		}
	}

	private static void close(Context context) {
		try {
			dh.close();
		} catch (Exception e) {
			af.msgErr(context, e);
		}
	}

	/**
	 * Uses a local helper and a writable connection, leaving the shared fields untouched. The
	 * helper is closed on both paths.
	 */
	public static void execSQL(Context context, String sql_CreateStr) {
		DBHelperMat dh = new DBHelperMat(context);
		try {
			SQLiteDatabase db = dh.getWritableDatabase();
			db.execSQL(sql_CreateStr);
			dh.close();
		} catch (Exception e) {
			af.msgErr(context, e);
			dh.close();
		}
	}

	/**
	 * Returns the number of rows matching WhereStr, read through the Anzahl alias. An empty
	 * WhereStr counts all rows, and an error gives 0.
	 */
	public static int GetTblCount(Context context, String Tbl, String WhereStr) {
		int int_ret = 0;

		try {
			dh = new DBHelperMat(context);
			open(context);

			String sql = "Select Count() as Anzahl From " + Tbl;
			if (WhereStr.length() > 0) {
				sql = sql + " where " + WhereStr;
			}
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				int_ret = DBLib.curGetInt(cursor, "Anzahl");
			}

			cursor.close();

			close(context);
		} catch (Exception e) {
			af.msgErr(context, e);
			close(context);
		}
		return int_ret;

	}

	/**
	 * Returns the first matching row's ColName as an int, or 0 if no row matches or an error
	 * occurs. WhereStr must not be null.
	 */
	public static int GetTblValueInt(Context context, String Tbl,String WhereStr, String ColName) {
		int int_ret = 0;

		try {
			dh = new DBHelperMat(context);
			open(context);

			String sql = "Select " + ColName + " From " + Tbl;
			if (WhereStr.length() > 0) {
				sql = sql + " where " + WhereStr;
			}
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				int_ret = DBLib.curGetInt(cursor, ColName);
			}

			cursor.close();

			close(context);
		} catch (Exception e) {
			af.msgErr(context, e);
			close(context);
		}
		return int_ret;

	}

	/**
	 * Text counterpart of GetTblValueInt. It returns "" when no row matches or the query fails.
	 */
	public static String GetTblValueStr(Context context, String Tbl,String WhereStr, String ColName) {
		String str_ret = "";

		try {
			dh = new DBHelperMat(context);
			open(context);

			String sql = "Select " + ColName + " From " + Tbl;
			if (WhereStr.length() > 0) {
				sql = sql + " where " + WhereStr;
			}
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				str_ret = DBLib.curGetString(cursor, ColName);
			}

			cursor.close();

			close(context);
		} catch (Exception e) {
			af.msgErr(context, e);
			close(context);
		}
		return str_ret;

	}

	/**
	 * Sets one numeric column in the rows matching PkWhereStr. A null or empty PkWhereStr updates
	 * every row.
	 */
	public static void SetTblValue(Context context, String Tbl, String PkWhereStr,String ColNAme, double Value) {
		dh = new DBHelperMat(context);
		try {
			ContentValues values = new ContentValues();
			values.put(ColNAme, Value);
			open(context);
			db.update(Tbl, values, PkWhereStr, null);
			close(context);
		} catch (Exception e) {
			af.msgErr(context, e);
			close(context);
		}
	}

	// Cursor Get Funktionen


	public static String curGetString(Cursor cur, String Col_Name) {
		// Reads from the cursor's current row through af.c_str. A failed read prints the stack
		// trace and returns "".
		String string_ret = "";
		try {
			string_ret = af.c_str(cur.getString(cur.getColumnIndex(Col_Name)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string_ret;
	}

	/**
	 * Returns 0 when the column is missing or the read throws.
	 */
	public static int curGetInt(Cursor cur, String Col_Name) {
		int int_ret = 0;
		try {
			int_ret = af.c_int(cur.getInt(cur.getColumnIndex(Col_Name)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return int_ret;
	}

	/**
	 * Nonzero maps to true, and a failed read gives false.
	 */
	public static boolean curGetBoolean(Cursor cur, String Col_Name) {
		boolean bln_ret = false;
		try {
			int int_ret = cur.getInt(cur.getColumnIndex(Col_Name));
			bln_ret = int_ret != 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bln_ret;
	}

	/**
	 * Returns null when the read throws.
	 */
	public static byte[] curGetBlob(Cursor cur, String Col_Name) {

		byte[] bb;
		try {
			bb = cur.getBlob(cur.getColumnIndex(Col_Name));
		} catch (Exception e) {
			e.printStackTrace();
			bb = null;
		}
		return bb;
	}

	public static double curGetDouble(Cursor cur, String Col_Name) {
		double dbl_ret = 0;
		try {
			dbl_ret = cur.getDouble(cur.getColumnIndex(Col_Name));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dbl_ret;
	}

	/**
	 * A null column value or a parse error gives null.
	 */
	public static Date curGetDate(Cursor cur, String Col_Name) {
		Date dt_ret;
		try {
			String DBDateString = cur
					.getString(cur.getColumnIndex(Col_Name)).toString();
			dt_ret = afDate.DateTimeFromDBStr(DBDateString);
		} catch (Exception e) {
			e.printStackTrace();
			dt_ret = null;
		}
		return dt_ret;
	}

}
