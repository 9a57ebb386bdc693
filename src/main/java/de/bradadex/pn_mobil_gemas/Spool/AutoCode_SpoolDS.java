/*
 * Defines the Spool table's name, columns and CREATE statement, and maps rows to and from
 * AutoCode_Spool. Instance methods call open to get a writable database from the DBHelper, do one
 * query or write, then call close. The static delete and isExist methods work without an instance:
 * delete goes through DBLib, and isExist uses its own helper. Dates are stored as text produced by
 * afDate.DateTime2DBStr and read back with DBLib.curGetDate.
 */
package de.bradadex.pn_mobil_gemas.Spool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

class AutoCode_SpoolDS {  
 public static String Tbl = "Spool";  
 public static class Col {   
  public static String ID = "ID";      
  public static String Tabelle = "Tabelle";      
  public static String Key = "Key";      
  public static String UserText = "UserText";      
  public static String Erstellt = "Erstellt";      
  public static String Gesendet = "Gesendet";   } 
 /**
  * Column order used by every query and by cur2Item, which reads by name, so the order here only
  * affects the projection.
  */
 public static String[] Cols = {Col.ID,Col.Tabelle,Col.Key,Col.UserText,Col.Erstellt,Col.Gesendet  }; 
 /**
  * Both date columns are declared Text, so sent and unsent checks elsewhere compare strings.
  */
 public static String TblCreate = "CREATE TABLE "+ Tbl +" (" +Col.ID + " INTEGER  PRIMARY KEY AUTOINCREMENT, "+ Col.Tabelle + " Text , "+ Col.Key + " Text , "+ Col.UserText + " Text , "+ Col.Erstellt + " Text , "+ Col.Gesendet + " Text )"; 
 protected Context mContext;public AutoCode_SpoolDS(Context context) {try {mContext = context; dh = new DBHelper(mContext);} catch (Exception e) { af.msgErr(mContext, e);} }  
 protected SQLiteDatabase db;
 
 /**
  * Owns the connection; close() closes the helper, which also ends the db handle taken in open().
  */
 protected DBHelper dh; 
 
 public void open(){
       try{
             db = dh.getWritableDatabase();
    }catch(Exception e){
          af.msgErr(mContext, e);
      }
 } 
 public void close(){
       try{
             dh.close();
    }catch(Exception e){
          af.msgErr(mContext, e);
      }
 }

public boolean read(AutoCode_Spool item /*Return*/, int iD){
  Cursor cur;
  boolean rc = false;
  try{
  
    // The ID is concatenated into the SQL rather than bound as an argument.
    String Where =Col.ID + " = " + iD;
      
	  this.open();
    cur = db.query(Tbl, Cols, Where, null, null, null, null);
      // With no matching row, item is left unchanged and the method returns false.
      if (cur.getCount()>0){
        cur.moveToFirst();
        rc = cur2Item(item, cur);
      }
    cur.close();
  }catch(Exception e){
    af.msgErr(mContext, e);
  }
  // Outside the try, so the helper closes whether or not the query failed.
  this.close();
  return rc;
}

public static  boolean delete(Context context, int ID){
  boolean rc = false;
  try{
    String Where =Col.ID + " = " + ID;
      
    // rc turns true once execSQL returns, whether or not any row had that ID.
    DBLib.execSQL(context, "Delete FROM " + Tbl + " Where " + Where);
    rc = true;
  }catch(Exception e){
    af.msgErr(context, e);
  }
  return rc;
}

public static  boolean isExist(Context context, String Where){
  DBHelper mDh =  new DBHelper(context);
  boolean rc = false;
  Cursor cur;
  try{
    // Uses a separate DBHelper closed at the end, so no instance state is touched; for example
    // Where "5" runs "Select * FROM Spool Where ID = 5".
    SQLiteDatabase db1 = mDh.getReadableDatabase();
    cur = db1.rawQuery("Select * FROM " + Tbl + " Where " 
      + Col.ID + " = " + Where, null);
      if (cur.getCount()>0) rc = true; 
    cur.close();
  }catch(Exception e){
    af.msgErr(context, e);
  }
  mDh.close();
  return rc;
}  

public long save(AutoCode_Spool item){
  long rc = 0;
  this.open();
  try{
    ContentValues cv = new ContentValues();
    // Including the ID makes replace delete any row with that ID and insert this one, which is how
    // an unsent entry is reused.
    cv.put(Col.ID, item.getID());
    cv.put(Col.Tabelle, item.getTabelle());
    cv.put(Col.Key, item.getKey());
    cv.put(Col.UserText, item.getUserText());
    cv.put(Col.Erstellt, afDate.DateTime2DBStr(item.getErstellt()));
    cv.put(Col.Gesendet, afDate.DateTime2DBStr(item.getGesendet()));
    rc = db.replace(Tbl, null, cv);
  }catch(Exception e){
    af.msgErr(mContext, e);
  }
  this.close();
  return rc;
}

public long update(AutoCode_Spool item){
  long rc = 0;
  this.open();
  try{
    ContentValues cv = new ContentValues();
    cv.put(Col.Tabelle, item.getTabelle());
    cv.put(Col.Key, item.getKey());
    cv.put(Col.UserText, item.getUserText());
    cv.put(Col.Erstellt, afDate.DateTime2DBStr(item.getErstellt()));
    cv.put(Col.Gesendet, afDate.DateTime2DBStr(item.getGesendet()));
    // The condition is built from getID(), so this only affects a row whose ID was loaded or set
    // beforehand.
    rc = db.update(Tbl, cv, Col.ID + " = " + item.getID(), null);
  }catch(Exception e){
    af.msgErr(mContext, e);
  }
  this.close();
  return rc;
}
  
public long insert(AutoCode_Spool item){
  long rc = 0;
  this.open();
  try{
    ContentValues cv = new ContentValues();
    cv.put(Col.Tabelle, item.getTabelle());
    cv.put(Col.Key, item.getKey());
    cv.put(Col.UserText, item.getUserText());
    cv.put(Col.Erstellt, afDate.DateTime2DBStr(item.getErstellt()));
    cv.put(Col.Gesendet, afDate.DateTime2DBStr(item.getGesendet()));
    // Returns the new row id, or -1 if SQLite rejects the insert.
    rc = db.insert(Tbl, null, cv);
  }catch(Exception e){
    af.msgErr(mContext, e);
  }
  this.close();
  return rc;
}
    
/**
 * Copies the cursor's current row; the caller must have moved the cursor onto a row, and true is
 * returned only when every setter ran without error.
 */
protected boolean cur2Item(AutoCode_Spool item, Cursor cur){
  boolean rc = false;
  try{
    item.setID(DBLib.curGetInt(cur, Col.ID));
    item.setTabelle(DBLib.curGetString(cur, Col.Tabelle));
    item.setKey(DBLib.curGetString(cur, Col.Key));
    item.setUserText(DBLib.curGetString(cur, Col.UserText));
    item.setErstellt(DBLib.curGetDate(cur, Col.Erstellt));
    item.setGesendet(DBLib.curGetDate(cur, Col.Gesendet));
    rc = true;  
  }catch(Exception e){
    af.msgErr(mContext, e);
  }
  return rc;
}

}
