/*
 * Stores rows of the AuftragStatusHis table, keyed by a text GUID, in the app's SQLite database.
 * The instance methods read, save, update and insert work on one AutoCode_AuftragStatusHis item.
 * Each of them calls open() to get a writable database from DBHelper, does its work and calls
 * close() itself, so callers never open or close around them. The static delete, deleteByAuftragNr
 * and isExist need only a Context and run without an instance. cur2Item is the one path from a
 * cursor row back into an item, and failures are reported through af.msgErr and come back as false
 * or 0 rather than as an exception.
 */
package de.bradadex.pn_mobil_gemas.AuftragStatusHis;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AutoCode_AuftragStatusHisDS
{

  /**
   * Column names used by every query and by Cols and TblCreate. The fields are not final, while
   * Cols and TblCreate are built once when the class initialises, so changing a value here at
   * runtime would not reach those two.
   */
  public static class Col
  {
    public static String GUID="GUID";
    public static String AuftragNr="AuftragNr";
    public static String Status="Status";
    public static String StatusU="StatusU";
    public static String StatusDatumZeit="StatusDatumZeit";
    public static String Sachbearbeiter="Sachbearbeiter";
    public static String StatusBemerkungen="StatusBemerkungen";
    public static String Wiedervorlage="Wiedervorlage";
    public static String Kategorie="Kategorie";
  }


  public static String Tbl="AuftragStatusHis";

  public static String[] Cols=new String[] { Col.GUID, Col.AuftragNr, Col.Status, Col.StatusU, Col.StatusDatumZeit, Col.Sachbearbeiter, Col.StatusBemerkungen, Col.Wiedervorlage, Col.Kategorie };
  /**
   * Every column is TEXT and GUID is the primary key, which is what lets save() replace an
   * existing row with the same GUID instead of adding a second one.
   */
  public static String TblCreate="CREATE TABLE " + Tbl + " (" + Col.GUID + " Text  PRIMARY KEY, "+Col.AuftragNr+" Text , "+Col.Status+" Text , "+Col.StatusU+" Text , "+Col.StatusDatumZeit+" Text , "+Col.Sachbearbeiter+" Text , "+Col.StatusBemerkungen+" Text , "+Col.Wiedervorlage+" Text , "+Col.Kategorie+" Text )";

  /**
   * Created in the constructor; open() and close() go through it.
   */
  protected DBHelper dh;
  protected Context mContext;
  /**
   * Set only by open(); the methods below use it only between their own open() and close() calls.
   */
  protected SQLiteDatabase db;

  /**
   * Stores the context for error messages and creates the helper; no database is opened until a
   * method needs one.
   */
  public AutoCode_AuftragStatusHisDS(Context context)
  {
    try
    {
      mContext=context;
      dh=new DBHelper(mContext);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
  }

  //region DB Basic Actions

  public void open()
  {
    try
    {
      // On failure the assignment does not happen, so db keeps its previous value and the error is
      // shown.
      db=dh.getWritableDatabase();
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
  }

  public void close()
  {
    try
    {
      dh.close();
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
  }

  /**
   * Returns true only when a row matched and cur2Item copied it; with no match the item is left
   * unchanged and false is returned. A null guid becomes the text "null" through String.valueOf,
   * so it searches for that literal value.
   */
  public boolean read(AutoCode_AuftragStatusHis item,String guid)
  {
    boolean res=false;
    try
    {
      open();
      final Cursor cursor=db.query(Tbl,Cols,Col.GUID +" = ?",new String[] { String.valueOf(guid) },null,null,null);
      // GUID is the primary key, so the count is 0 or 1 and only the first row is read.
      if (cursor.getCount()>0)
      {
        cursor.moveToFirst();
        res=cur2Item(item,cursor);
      }
      cursor.close();
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    // Placed after the catch so the helper is closed whether the query succeeded or failed.
    close();
    return res;
  }

  /**
   * Returns true once the statement ran, whether or not a row matched.
   */
  public static boolean delete(final Context context,final String guid)
  {
    boolean res=false;
    try
    {
      // sqlEscapeString wraps the value in quotes and doubles any inner quotes, for example A'1
      // becomes 'A''1', so it can be placed in the SQL text directly.
      DBLib.execSQL(context,"Delete FROM " + Tbl +" Where "+ Col.GUID +" = " + DatabaseUtils.sqlEscapeString(String.valueOf(guid)) );
      res=true;
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    return res;
  }

  /**
   * Removes every row whose AuftragNr equals the given value, using the same escaping as delete().
   */
  public static  boolean deleteByAuftragNr(final Context context,final String auftragsNr)
  {
    boolean res=false;
    try
    {
      DBLib.execSQL(context,"Delete FROM " + Tbl +" Where "+ Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(auftragsNr)) );
      res=true;
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    return res;
  }

  /**
   * Uses its own DBHelper and a readable database, so it works without an instance and does not
   * touch db; the helper is closed after the catch in every case.
   */
  public static boolean isExist(final Context context,String guid)
  {
    boolean res=false;
    DBHelper dh=new DBHelper(context);
    try
    {
      final Cursor cursor=dh.getReadableDatabase().rawQuery("Select * FROM " + Tbl +" Where "+ Col.GUID +" = ?" ,new String[] { String.valueOf(guid) });
      if (cursor.getCount()>0)
      {
        res=true;
      }
      cursor.close();
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    dh.close();
    return res;
  }

  /***************** Write To DB Actions **************************/

  public long save(AutoCode_AuftragStatusHis item)
  {
    // Writes every column including GUID; both dates go through afDate.DateTime2DBStr so they can
    // be stored in their TEXT columns.
    open();
    long res=0;
    try
    {

      ContentValues values = new ContentValues();
      values.put(Col.GUID,item.getGUID());
      values.put(Col.AuftragNr,item.getAuftragNr());
      values.put(Col.Status,item.getStatus());
      values.put(Col.StatusU,item.getStatusU());
      values.put(Col.StatusDatumZeit,afDate.DateTime2DBStr(item.getStatusDatumZeit()));
      values.put(Col.Sachbearbeiter,item.getSachbearbeiter());
      values.put(Col.StatusBemerkungen,item.getStatusBemerkungen());
      values.put(Col.Wiedervorlage,afDate.DateTime2DBStr(item.getWiedervorlage()));
      values.put(Col.Kategorie,item.getKategorie());

      // replace inserts the row or, when the GUID already exists, replaces the old row, and
      // returns the new row ID or -1 on error; 0 means the call threw before finishing.
      res= db.replace(Tbl,null,values);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    close();
    return res;
  }

  /**
   * Writes every column except GUID to the row whose GUID equals the item's and returns the number
   * of rows changed, which is 0 when no row matches or the update fails.
   */
  public long update(AutoCode_AuftragStatusHis item)
  {
    open();
    long res=0;
    try
    {
      // Create UpdData
      ContentValues values = new ContentValues();
      values.put(Col.AuftragNr,item.getAuftragNr());
      values.put(Col.Status,item.getStatus());
      values.put(Col.StatusU,item.getStatusU());
      values.put(Col.StatusDatumZeit,afDate.DateTime2DBStr(item.getStatusDatumZeit()));
      values.put(Col.Sachbearbeiter,item.getSachbearbeiter());
      values.put(Col.StatusBemerkungen,item.getStatusBemerkungen());
      values.put(Col.Wiedervorlage,afDate.DateTime2DBStr(item.getWiedervorlage()));
      values.put(Col.Kategorie,item.getKategorie());

      res= db.update(Tbl,values, Col.GUID +" = ?",new String[] { String.valueOf(item.getGUID()) });
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    close();
    return res;
  }

  /**
   * Adds a new row including GUID; unlike save(), an existing GUID makes the insert fail on the
   * primary key, and SQLiteDatabase.insert then returns -1.
   */
  public long insert(AutoCode_AuftragStatusHis item)
  {
    open();
    long res=0;
    try
    {
      ContentValues values = new ContentValues();

      values.put(Col.GUID,item.getGUID());
      values.put(Col.AuftragNr,item.getAuftragNr());
      values.put(Col.Status,item.getStatus());
      values.put(Col.StatusU,item.getStatusU());
      values.put(Col.StatusDatumZeit,afDate.DateTime2DBStr(item.getStatusDatumZeit()));
      values.put(Col.Sachbearbeiter,item.getSachbearbeiter());
      values.put(Col.StatusBemerkungen,item.getStatusBemerkungen());
      values.put(Col.Wiedervorlage,afDate.DateTime2DBStr(item.getWiedervorlage()));
      values.put(Col.Kategorie,item.getKategorie());

      res= db.insert(Tbl,null,values);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    close();
    return res;
  }

  /**
   * Copies the current cursor row into the item by column name, so the cursor must already be on a
   * row and the query must include every column in Cols. Returns false if any read or setter
   * throws, and the fields set before that failure stay changed.
   */
  protected boolean cur2Item(AutoCode_AuftragStatusHis item,final Cursor cursor)
  {
    boolean res=false;
    try
    {
    item.setGUID(DBLib.curGetString(cursor, Col.GUID));
    item.setAuftragNr(DBLib.curGetString(cursor, Col.AuftragNr));
    item.setStatus(DBLib.curGetString(cursor, Col.Status));
    item.setStatusU(DBLib.curGetString(cursor, Col.StatusU));
    // Dates stored as text by afDate.DateTime2DBStr are read back as dates through
    // DBLib.curGetDate.
    item.setStatusDatumZeit(DBLib.curGetDate(cursor, Col.StatusDatumZeit));
    item.setSachbearbeiter(DBLib.curGetString(cursor, Col.Sachbearbeiter));
    item.setStatusBemerkungen(DBLib.curGetString(cursor, Col.StatusBemerkungen));
    item.setWiedervorlage(DBLib.curGetDate(cursor, Col.Wiedervorlage));
    item.setKategorie(DBLib.curGetString(cursor, Col.Kategorie));

      res=true;
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    return res;
  }

}
