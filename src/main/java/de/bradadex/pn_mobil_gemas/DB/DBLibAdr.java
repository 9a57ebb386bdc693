/*
 * Static helpers that run one-off SQL against the database opened by DBHelperAdr. They cover
 * single-value lookups (a column value, a row count, a maximum), a text dump of a table, an
 * existence check, single-column updates and typed reads from a Cursor. Each query method builds
 * its SQL by joining the table, column and optional where text. It then stores a new DBHelperAdr
 * in the shared static dh, opens db through it, reads the first row (or every row for the dump)
 * and closes the helper. Errors are reported through af.msgErr, and the method then returns its
 * default of 0, "" or false.
 */
package de.bradadex.pn_mobil_gemas.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

public class DBLibAdr {
	/**
	 * Set by open from the current dh and used only between open and close inside one method call.
	 */
	private static SQLiteDatabase db;
	private static DBHelperAdr dh;
	
	public static String TYPE_INTEGER = "INTEGER";
	public static String TYPE_TEXT = "TEXT";

	/**
	 * Reads dh, so every caller assigns dh before calling this. If getReadableDatabase throws, the
	 * error is reported and db keeps whatever value it held before.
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
	 * Runs one statement on a writable connection from its own local helper, without touching the
	 * shared dh and db fields. The helper is closed on both the success path and the error path.
	 */
	public static void execSQL(Context context, String sql_CreateStr) {
		DBHelperAdr dh = new DBHelperAdr(context);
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
	 * Returns the named column of the first row matching WhereStr, or 0 if no row matches or an
	 * error occurs. WhereStr must not be null, because its length is tested. An empty WhereStr
	 * drops the where clause, so the first row of the whole table is read.
	 */
	public static int GetTbl_Value_Int(Context context, String Tbl,
			String WhereStr, String Col_Value_Name) {
		int int_ret = 0;

		try {
			dh = new DBHelperAdr(context);
			open(context);

			String sql = "Select " + Col_Value_Name + " From " + Tbl;
			if (WhereStr.length() > 0) {
				sql = sql + " where " + WhereStr;
			}
			Cursor cursor = db.rawQuery(sql, null);

			// On an empty result, moveToFirst leaves the cursor after the last row, so the
			// isAfterLast test keeps the read from running on no row.
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				int_ret = DBLib.curGetInt(cursor, Col_Value_Name);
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
	 * Text counterpart of GetTbl_Value_Int, built the same way. It returns "" when no row matches
	 * or the query fails.
	 */
	public static String GetTbl_Value_Str(Context context, String Tbl,
			String WhereStr, String Col_Value_Name) {
		String str_ret = "";

		try {
			dh = new DBHelperAdr(context);
			open(context);

			String sql = "Select " + Col_Value_Name + " From " + Tbl;
			if (WhereStr.length() > 0) {
				sql = sql + " where " + WhereStr;
			}
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				str_ret = DBLib.curGetString(cursor, Col_Value_Name);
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
	 * Counts the rows matching WhereStr and reads the count through the Anzahl alias. An empty
	 * WhereStr counts the whole table.
	 */
	public static int GetTbl_Count(Context context, String Tbl, String WhereStr) {
		int int_ret = 0;

		try {
			dh = new DBHelperAdr(context);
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
	 * An aggregate query always yields exactly one row. When no row matches, that row holds SQL
	 * NULL rather than being absent, so the isAfterLast branch still runs.
	 */
	public static int GetTbl_MaxValue_Int(Context context, String Tbl,
			String WhereStr, String Col_Value_Name) {
		int int_ret = 0;

		try {
			dh = new DBHelperAdr(context);
			open(context);

			String sql = "Select Max(" + Col_Value_Name + ") As Col_MaxValue"
					+ " From " + Tbl;
			if (WhereStr.length() > 0) {
				sql = sql + " where " + WhereStr;
			}
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				int_ret = DBLib.curGetInt(cursor, "Col_MaxValue");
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
	 * Text form of GetTbl_MaxValue_Int. For values stored as text, MAX compares them as strings,
	 * so "9" ranks above "10".
	 */
	public static String GetTbl_MaxValue_Str(Context context, String Tbl,
			String WhereStr, String Col_Value_Name) {
		String str_ret = "";

		try {
			dh = new DBHelperAdr(context);
			open(context);
			String sql = "Select MAX(" + Col_Value_Name + ") as Col_MaxValue"
					+ " From " + Tbl;
			if (WhereStr.length() > 0) {
				sql = sql + " where " + WhereStr;
			}
			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				str_ret = DBLib.curGetString(cursor, "Col_MaxValue");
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
	 * Returns every matching row as lines of "column: value", joined by af.sNLs, with rows
	 * separated by a dashed line through af.Str_sTrennerS. The cursor is declared outside the try
	 * so the catch block can close it as well.
	 */
	public static String ReadTable_AsString(Context context, String tbl,
			String where, String order) {
		String str_Ret = "";
		Cursor cursor = null;
		try {
			dh = new DBHelperAdr(context);
			open(context);

			String sql = "Select * From " + tbl;
			if (where.length() > 0) {
				sql = sql + " WHERE " + where;
			}
			if (order.length() > 0) {
				// COLLATE NOCASE binds only to the last ORDER BY term. With order "a, b", only b
				// is sorted case-insensitively.
				sql = sql + " ORDER BY " + order + " COLLATE NOCASE;";
			}

			cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				String Row = "";
				for (int i = 0, imax = cursor.getColumnCount(); i < imax; i++) {
					Row = af.sNLs(Row,
							cursor.getColumnName(i) + ": "
									+ cursor.getString(i));
				}

				str_Ret = af.Str_sTrennerS(str_Ret,
						"\n----------------------------------------------------\n",
						Row);
				cursor.moveToNext();
			}
			cursor.close();
			close(context);

		} catch (Exception e) {
			af.msgErr(context, e);
			if (cursor != null) {
				cursor.close();
			}
			close(context);
		}

		return str_Ret;

	}

	/**
	 * Runs a complete query supplied by the caller and tells whether it yields at least one row.
	 * Any error also returns false.
	 */
	public static boolean HasRecords(Context context, String sql) {
		boolean bln_Ret = false;
		try {
			dh = new DBHelperAdr(context);
			open(context);

			Cursor cursor = db.rawQuery(sql, null);

			cursor.moveToFirst();
			bln_Ret = !cursor.isAfterLast();

			cursor.close();
			close(context);

		} catch (Exception e) {
			af.msgErr(context, e);
			close(context);
		}

		return bln_Ret;
	}

	/**
	 * Sets one column to a numeric value in every row matching PkWhereStr through
	 * SQLiteDatabase.update. A null or empty PkWhereStr updates every row of the table.
	 */
	public static void SetTblValue(Context context, String Tbl, String PkWhereStr,
			String Col_Value_Name, double Double_Value) {
		// Assigned before open, because open reads dh.
		dh = new DBHelperAdr(context);
		try {
			ContentValues values = new ContentValues();
			values.put(Col_Value_Name, Double_Value);
			open(context);
			db.update(Tbl, values, PkWhereStr, null);
			close(context);
		} catch (Exception e) {
			af.msgErr(context, e);
			close(context);
		}

	}
	
	/**
	 * Text overload of SetTblValue, with the same update and error handling.
	 */
	public static void SetTblValue(Context context, String Tbl, String PkWhereStr,
			String Col_Value_Name, String Text_Value) {
		dh = new DBHelperAdr(context);
		try {
			ContentValues values = new ContentValues();
			values.put(Col_Value_Name, Text_Value);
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
		// Reads the named column from the cursor's current row and passes it through af.c_str. The
		// cursor must already be positioned on a row; an unknown column or a failed read prints
		// the stack trace and returns "".
		String string_ret = "";
		try {
			string_ret = af.c_str(cur.getString(cur.getColumnIndex(Col_Name)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string_ret;
	}

	/**
	 * Integer read from the current row, passed through af.c_int. It returns 0 when the read
	 * throws.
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
	 * A nonzero integer maps to true and 0 maps to false; a failed read gives false.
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
	 * Returns the column's bytes, or null when the read throws.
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

	/**
	 * Double read from the current row. It returns 0 when the read throws.
	 */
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
	 * Parses the column text with afDate.DateTimeFromDBStr. Any exception, including a null column
	 * value reaching toString, gives null.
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
