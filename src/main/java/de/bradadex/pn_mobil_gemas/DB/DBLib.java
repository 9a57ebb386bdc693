/*
 * Static helpers that read one value, a row count, a maximum, a text dump or a yes/no answer from
 * the main database, update one field, and read typed values from a cursor. Each query method puts
 * a new DBHelper into the shared static field, opens it, runs SQL built by string concatenation,
 * then closes it. Errors are passed to af.msgErr and the method returns a default (0, "", false).
 * The cursor getters print errors and fall back to 0, "", false or null.
 */
package de.bradadex.pn_mobil_gemas.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

public class DBLib
{

 /**
  * These type names are spliced as-is into ALTER TABLE by the helpers' Check_Field.
  */
 public static String TYPE_INTEGER    = "INTEGER";
 public static String TYPE_TEXT       = "TEXT";

 /**
  * Shared by all the query methods below. Each call replaces dh with a new DBHelper and reassigns
  * db, so the methods that use these fields are synchronized.
  */
 private static DBHelper dh;
 private static SQLiteDatabase db;

 /**
  * getReadableDatabase on a new helper runs onCreate or onUpgrade when the file is new or its
  * version is old. It normally returns a writable database, which the SetTblValue methods rely on.
  */
 private static void open(Context context) {
	try {
	 db = dh.getReadableDatabase();
	} catch (Exception ex) {
	 af.msgErr(context, ex);
	}
 }
 /**
  * Closing the helper also closes the database it opened, so db must not be used again until open
  * runs.
  */
 private static void close(Context context) {
	try {
	 dh.close();
	} catch (Exception ex) {
	 af.msgErr(context, ex);
	}
 }

 /**
  * Uses its own helper instead of the shared dh, so it leaves the static fields alone. An error
  * is reported here and not thrown; the result says whether the statement ran.
  */
 public static boolean execSQL(Context context, String sql) {
  try {
   DBHelper helper = new DBHelper( context );
   try {
    // The helper is closed in the finally block even when the statement throws, before the catch
    // reports the error.
    helper.getWritableDatabase().execSQL(sql);
   } finally {
    helper.close();
   }
   return true;
  } catch (Exception ex) {
   af.msgErr(context, ex);
   return false;
  }
 }

 /**
  * Returns the value from the first row only, and 0 when there are no rows. CondWhere must not be
  * null: length() would throw, and the error would be reported as 0. For example, Field "Nr",
  * table "X" and CondWhere "" give "Select Nr From X".
  */
 public static synchronized int GetTbl_Value_Int(Context context, String TblName, String CondWhere, String Field)
 {Cursor cur = null;
  int retval = 0;
  try
  {
   dh = new DBHelper( context );
   open(context);
   String sql = "Select " + Field + " From " + TblName;
   // An empty CondWhere leaves out WHERE entirely, so every row qualifies.
   if(CondWhere.length()>0)
    sql+=" where " + CondWhere;
   cur = db.rawQuery(sql, null);
   cur.moveToFirst();
   if (!cur.isAfterLast())
   {
    retval = curGetInt(cur, Field);
   }
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
  }
  finally
  {
   if (cur != null) cur.close();
   close(context);
  }
  return retval;
 }

 /**
  * Works like GetTbl_Value_Int, but returns "" when there is no row or on error.
  */
 public static synchronized String GetTbl_Value_Str(Context context, String TblName, String CondWhere, String Field)
 {Cursor cur;
  String retval = "";
  try
  {
   dh = new DBHelper( context );
   open(context);
   String sql = "Select " + Field + " From " + TblName;
   if(CondWhere.length()>0)
    sql+=" where " + CondWhere;
   cur = db.rawQuery(sql, null);
   cur.moveToFirst();
   if (!cur.isAfterLast())
   {
    retval = curGetString(cur, Field);
   }
   cur.close();
   close(context);
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
   close(context);
  }
  return retval;
 }

 /**
  * In SQLite, Count() with no argument counts rows like count(*). An aggregate without GROUP BY
  * always yields one row, so the isAfterLast branch always runs.
  */
 public static synchronized int GetTbl_Count(Context context, String TblName, String CondWhere)
 {Cursor cur;
  int retval = 0;
  try
  {
   dh = new DBHelper( context );
   open(context);
   String sql = "Select Count() as Anzahl From " + TblName;
   if(CondWhere.length()>0)
    sql+=" where " + CondWhere;
   cur = db.rawQuery(sql, null);
   cur.moveToFirst();
   if (!cur.isAfterLast())
   {
    retval = curGetInt(cur, "Anzahl");
   }
   cur.close();
   close(context);
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
   close(context);
  }
  return retval;
 }

 /**
  * On an empty match, Max yields one row holding NULL. getInt reads it as 0 before it goes to
  * af.c_int.
  */
 public static synchronized int GetTbl_MaxValue_Int(Context context, String TblName, String CondWhere, String Field)
 {int retval = 0;
  try
  {
   dh = new DBHelper( context );
   open(context);
   String sql = "Select Max(" + Field + ") As Col_MaxValue From " + TblName;
   if(CondWhere.length()>0)
    sql+=" where " + CondWhere;

   Cursor cur = db.rawQuery(sql, null);
   cur.moveToFirst();
   if (!cur.isAfterLast())
   {
    retval = curGetInt(cur, "Col_MaxValue"); 
   }
   cur.close();
   close(context);
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
   close(context);
  }
  return retval;
 }

 /**
  * MAX on text compares strings, so for the values "10" and "9" it returns "9". A NULL result goes
  * to af.c_str as null.
  */
 public static synchronized String GetTbl_MaxValue_Str(Context context, String TblName, String CondWhere, String Field)
 {String retval = "";
  try
  {
   dh = new DBHelper( context );
   open(context);
   String sql = "Select MAX(" + Field + ") as Col_MaxValue From " + TblName;
   if(CondWhere.length()>0)
    sql+=" where " + CondWhere;
   Cursor cur = db.rawQuery(sql, null);
   cur.moveToFirst();
   if (!cur.isAfterLast())
   {
    retval = curGetString(cur, "Col_MaxValue"); 
   }
   cur.close();
   close(context);
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
   close(context);
  }
  return retval;
 }

 /**
  * Builds one block per row, passing each column as "name: value" to af.sNLs. Blocks are joined
  * through af.Str_sTrennerS with the dashed separator. No rows gives "".
  */
 public static synchronized String ReadTable_AsString(Context context, String TblName, String CondWhere, String sOrder)
 {
  String retVal = "";
  Cursor cur = null;

  try
  {
   dh = new DBHelper( context );
   open(context);
   String sql = "Select * From " + TblName;
   if(CondWhere.length()>0)
    sql+=" WHERE " + CondWhere;
   if(sOrder.length()>0)
    sql+=" ORDER BY " + sOrder + " COLLATE NOCASE;";
   cur = db.rawQuery(sql, null);
   cur.moveToFirst();
   while (!cur.isAfterLast())
   {
    String sS = "";
    for (int i=0; i < cur.getColumnCount() ; i++ ) { 
     sS = af.sNLs(sS, cur.getColumnName(i) + ": " + cur.getString(i));
    }  
    retVal  = af.Str_sTrennerS(retVal, "\n----------------------------------------------------\n", sS );
    cur.moveToNext();
   }
   cur.close();
   close(context);
  }
  catch (Exception ex) {
   af.msgErr(context, ex);
   if (cur != null) cur.close();
   close(context);
  }
  return retVal;
 }

 /**
  * Runs the caller's complete SQL and is true when it returns at least one row.
  */
 public static synchronized boolean HasRecords(Context context, String sql)
 {
  Cursor cur;
  boolean result = false;
  try
  {
   dh = new DBHelper( context );
   open(context);
   cur = db.rawQuery(sql, null);
   cur.moveToFirst();
   result = !(cur.isAfterLast());
   cur.close();
   close(context);
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
   close(context);
  }
  return result;
 }

 /**
  * update changes every row that sWhere matches. A null or empty sWhere updates the whole table.
  */
 public static synchronized void SetTblValue(Context context, String sTbl, String sWhere, String sFld, double dWert)
 {
  dh = new DBHelper( context );
  try
  {
   ContentValues values = new ContentValues();

   values.put(sFld, dWert);
   open(context);
   db.update(sTbl, values, sWhere, null);
   close(context);
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
   close(context);
  }
 }
 /**
  * Same as the double overload. A null sWert stores NULL.
  */
 public static synchronized void SetTblValue(Context context, String sTbl, String sWhere, String sFld, String sWert  )
 {
  dh = new DBHelper( context );
  try
  {
   ContentValues values = new ContentValues();
   values.put( sFld, sWert );
   open(context);
   db.update(sTbl, values, sWhere, null);
   close(context);
  }
  catch(Exception ex)
  {
   af.msgErr(context, ex);
   close(context);
  }
 }

/**
 * A missing column gives index -1, so getString throws and the method returns "".
 */
public static String curGetString(Cursor cur, String Field)
{String result;
 try{
  result = af.c_str(cur.getString(cur.getColumnIndex( Field )));
 }
 catch(Exception ex) {
  ex.printStackTrace();
  result = "";
 }
 return result;
}

/**
 * A missing column, or any other error, gives 0. A NULL value reads as 0.
 */
public static int curGetInt(Cursor cur, String Field)
{int result;
 try{
  result = af.c_int(cur.getInt(cur.getColumnIndex( Field )));
 }
 catch(Exception ex) {
  ex.printStackTrace();
  result = 0;
 }
 return result;
}

/**
 * Any non-zero stored integer counts as true. A missing column or an error counts as false.
 */
public static boolean curGetBoolean(Cursor cur, String Field)
{int result;
 try{
  result = cur.getInt(cur.getColumnIndex( Field ));
 }
 catch(Exception ex) {
  ex.printStackTrace();
  result = 0;
 }
 return result != 0;
}

/**
 * Returns null on error, for example when the column is missing.
 */
public static byte[] curGetBlob(Cursor cur, String Field)
{byte[] result;
 try{
  result = cur.getBlob(cur.getColumnIndex( Field ));
 }
 catch(Exception ex) {
  ex.printStackTrace();
  result = null;
 }
 return result;
}

/**
 * A missing column gives 0. A NULL value reads as 0.0.
 */
public static double curGetDouble(Cursor cur, String Field)
{double result;
 try{
  result = cur.getDouble(cur.getColumnIndex( Field ));
 }
 catch(Exception ex) {
  ex.printStackTrace();
  result = 0;
 }
 return result;
}

public static Date curGetDate(Cursor cur, String Field)
{
 Date result;
 try{
  // A NULL column makes getString return null, so toString throws and the method returns null.
  result = afDate.DateTimeFromDBStr(cur.getString(cur.getColumnIndex( Field )).toString());
 }
 catch(Exception ex) {
  ex.printStackTrace();
  result = null;
 }
 return result;
}

}
