/*
 * Maps BelegHis rows, keyed by an auto-increment integer HisID, between SQLite and
 * AutoCode_BelegHis objects. As in the AuftragStatusHis data source, each instance method wraps
 * its work in its own open() and close(), and the static delete, deleteByAuftragNr and isExist
 * work from a Context alone. Integer keys are written straight into the SQL text, while string
 * values are escaped or bound. insert leaves HisID to SQLite, whereas save writes the item's HisID
 * explicitly.
 */
package de.bradadex.pn_mobil_gemas.BelegHis;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelper;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AutoCode_BelegHisDS
{

  /**
   * Names used by every query, by Cols and by TblCreate; Cols and TblCreate are built once at
   * class initialisation, so changing these non-final fields later does not reach them.
   */
  public static class Col
  {
    public static String HisID="HisID";
    public static String AuftragNr="AuftragNr";
    public static String BelegartNr="BelegartNr";
    public static String KdnNr="KdnNr";
    public static String Objekt="Objekt";
    public static String Datum="Datum";
    public static String MitarbNr="MitarbNr";
    public static String MitarbMatchcode="MitarbMatchcode";
    public static String Postexte="Postexte";
    public static String AuftragText="AuftragText";
    public static String AuftragTextDurchgef="AuftragTextDurchgef";
    public static String Notiz="Notiz";
  }


  public static String Tbl="BelegHis";

  public static String[] Cols=new String[] { Col.HisID, Col.AuftragNr, Col.BelegartNr, Col.KdnNr, Col.Objekt, Col.Datum, Col.MitarbNr, Col.MitarbMatchcode, Col.Postexte, Col.AuftragText, Col.AuftragTextDurchgef, Col.Notiz };
  /**
   * HisID is an INTEGER PRIMARY KEY, so it is SQLite's rowid, and AUTOINCREMENT keeps SQLite from
   * reusing ids of deleted rows.
   */
  public static String TblCreate="CREATE TABLE " + Tbl + " (" + Col.HisID + " INTEGER  PRIMARY KEY AUTOINCREMENT, "+Col.AuftragNr+" Text , "+Col.BelegartNr+" Text , "+Col.KdnNr+" Text , "+Col.Objekt+" Text , "+Col.Datum+" Text , "+Col.MitarbNr+" Text , "+Col.MitarbMatchcode+" Text , "+Col.Postexte+" Text , "+Col.AuftragText+" Text , "+Col.AuftragTextDurchgef+" Text , "+Col.Notiz+" Text )";

  protected DBHelper dh;
  protected Context mContext;
  /**
   * Set only by open() and used between each method's own open() and close().
   */
  protected SQLiteDatabase db;

  /**
   * Stores the context and creates the helper without opening a database.
   */
  public AutoCode_BelegHisDS(Context context)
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
      // If this throws, db keeps its previous value and the error is shown.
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
   * The int key is concatenated into the clause, for example "HisID = 7", which needs no quoting;
   * returns true only when a row was found and copied.
   */
  public boolean read(AutoCode_BelegHis item,int histID)
  {
    boolean res=false;
    try
    {
      open();
      final Cursor cursor=db.query(Tbl,Cols,Col.HisID +" = " +histID,null,null,null,null);
      // HisID is unique, so at most one row exists and only the first is read.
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
    // Runs after the catch so the helper is closed on failure too.
    close();
    return res;
  }

  /**
   * Builds, for example, "Delete FROM BelegHis Where HisID = 7" and returns true once it ran, even
   * if no row matched.
   */
  public static boolean delete(final Context context,int histID)
  {
    boolean res=false;
    try
    {
      DBLib.execSQL(context,"Delete FROM " + Tbl +" Where "+ Col.HisID +" = " + histID );
      res=true;
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    return res;
  }

  public static boolean deleteByAuftragNr(final Context context, final String auftragsNr)
  {
    boolean res=false;
    try
    {
      // sqlEscapeString quotes the value and doubles inner quotes, so A'1 becomes 'A''1'.
      DBLib.execSQL(context,"Delete FROM " + Tbl +" Where "+ Col.AuftragNr +" = " + DatabaseUtils.sqlEscapeString(String.valueOf(auftragsNr)) );
      res=true;
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    return res;
  }

  /**
   * Binds the key as text; SQLite applies the column's integer affinity to it, so "7" matches
   * HisID 7. It uses its own readable helper, which is closed in every case.
   */
  public static boolean isExist(final Context context,String histID)
  {
    boolean res=false;
    DBHelper dh=new DBHelper(context);
    try
    {
      final Cursor cursor=dh.getReadableDatabase().rawQuery("Select * FROM " + Tbl +" Where "+ Col.HisID +" = ?" ,new String[] { String.valueOf(histID) });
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

  public long save(AutoCode_BelegHis item)
  {
    // Writes every column including HisID, so an item whose HisID was never set writes a row with
    // HisID 0.
    open();
    long res=0;
    try
    {

      ContentValues values = new ContentValues();
      values.put(Col.HisID,item.getHisID());
      values.put(Col.AuftragNr,item.getAuftragNr());
      values.put(Col.BelegartNr,item.getBelegartNr());
      values.put(Col.KdnNr,item.getKdnNr());
      values.put(Col.Objekt,item.getObjekt());
      values.put(Col.Datum,afDate.DateTime2DBStr(item.getDatum()));
      values.put(Col.MitarbNr,item.getMitarbNr());
      values.put(Col.MitarbMatchcode,item.getMitarbMatchcode());
      values.put(Col.Postexte,item.getPostexte());
      values.put(Col.AuftragText,item.getAuftragText());
      values.put(Col.AuftragTextDurchgef,item.getAuftragTextDurchgef());
      values.put(Col.Notiz,item.getNotiz());

      // replace inserts, or replaces the existing row with the same HisID, and returns the row ID
      // or -1 on error.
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
   * Changes every column except HisID in the row with the item's key and returns the number of
   * rows changed, which is 0 when nothing matched or on failure.
   */
  public long update(AutoCode_BelegHis item)
  {
    open();
    long res=0;
    try
    {
      // Create UpdData
      ContentValues values = new ContentValues();
      values.put(Col.AuftragNr,item.getAuftragNr());
      values.put(Col.BelegartNr,item.getBelegartNr());
      values.put(Col.KdnNr,item.getKdnNr());
      values.put(Col.Objekt,item.getObjekt());
      values.put(Col.Datum,afDate.DateTime2DBStr(item.getDatum()));
      values.put(Col.MitarbNr,item.getMitarbNr());
      values.put(Col.MitarbMatchcode,item.getMitarbMatchcode());
      values.put(Col.Postexte,item.getPostexte());
      values.put(Col.AuftragText,item.getAuftragText());
      values.put(Col.AuftragTextDurchgef,item.getAuftragTextDurchgef());
      values.put(Col.Notiz,item.getNotiz());

      res= db.update(Tbl,values, Col.HisID +" = " +item.getHisID(),null);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    close();
    return res;
  }

  /**
   * HisID is left out so SQLite assigns the next id. The returned row ID is that new HisID,
   * because the key is the rowid, but the item's own HisID is not updated here.
   */
  public long insert(AutoCode_BelegHis item)
  {
    open();
    long res=0;
    try
    {
      ContentValues values = new ContentValues();

      values.put(Col.AuftragNr,item.getAuftragNr());
      values.put(Col.BelegartNr,item.getBelegartNr());
      values.put(Col.KdnNr,item.getKdnNr());
      values.put(Col.Objekt,item.getObjekt());
      values.put(Col.Datum,afDate.DateTime2DBStr(item.getDatum()));
      values.put(Col.MitarbNr,item.getMitarbNr());
      values.put(Col.MitarbMatchcode,item.getMitarbMatchcode());
      values.put(Col.Postexte,item.getPostexte());
      values.put(Col.AuftragText,item.getAuftragText());
      values.put(Col.AuftragTextDurchgef,item.getAuftragTextDurchgef());
      values.put(Col.Notiz,item.getNotiz());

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
   * Requires a cursor on a row that includes every column in Cols; the key is read as an int, and
   * the dates through DBLib.curGetDate.
   */
  protected boolean cur2Item(AutoCode_BelegHis item,final Cursor cursor)
  {
    boolean res=false;
    try
    {
    item.setHisID(DBLib.curGetInt(cursor, Col.HisID));
    item.setAuftragNr(DBLib.curGetString(cursor, Col.AuftragNr));
    item.setBelegartNr(DBLib.curGetString(cursor, Col.BelegartNr));
    item.setKdnNr(DBLib.curGetString(cursor, Col.KdnNr));
    item.setObjekt(DBLib.curGetString(cursor, Col.Objekt));
    item.setDatum(DBLib.curGetDate(cursor, Col.Datum));
    item.setMitarbNr(DBLib.curGetString(cursor, Col.MitarbNr));
    item.setMitarbMatchcode(DBLib.curGetString(cursor, Col.MitarbMatchcode));
    item.setPostexte(DBLib.curGetString(cursor, Col.Postexte));
    item.setAuftragText(DBLib.curGetString(cursor, Col.AuftragText));
    item.setAuftragTextDurchgef(DBLib.curGetString(cursor, Col.AuftragTextDurchgef));
    item.setNotiz(DBLib.curGetString(cursor, Col.Notiz));

      res=true;
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    return res;
  }

}
