/*
 * Maps the customer object record onto the SQLite table KdnObj through DBHelperAdr: Col holds the
 * column names that TblCreate, the Cols select list, every ContentValues key and every cursor
 * lookup share. Each instance method opens the writable database, runs one statement and closes
 * the helper again, so no connection is held between calls and db is only usable inside a call.
 * Writes build ContentValues from the item's getters, and reads copy the first matching cursor row
 * back through cur2Item. Failures are passed to af.msgErr and come back as 0, -1 or false rather
 * than as exceptions.
 */
package de.bradadex.pn_mobil_gemas.KdnObj;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.bradadex.pn_mobil_gemas.DB.DBHelperAdr;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class AutoCode_KdnObjDS {

  public static class Col {
    public static String ObjKdnNr = "ObjKdnNr";
    public static String Objekt = "Objekt";
    public static String ObjSuchbegriff = "ObjSuchbegriff";
    public static String ObjAnrede = "ObjAnrede";
    public static String ObjName1 = "ObjName1";
    public static String ObjName2 = "ObjName2";
    public static String ObjName3 = "ObjName3";
    public static String ObjStrasse = "ObjStrasse";
    public static String ObjPLZ = "ObjPLZ";
    public static String ObjOrt = "ObjOrt";
    public static String ObjAnsprechpartner = "ObjAnsprechpartner";
    public static String ObjTel1 = "ObjTel1";
    public static String ObjTel2 = "ObjTel2";
    public static String ObjTel3 = "ObjTel3";
    public static String ObjMail = "ObjMail";
    public static String ObjBemerkungen = "ObjBemerkungen";
    public static String ObjHinweis = "ObjHinweis";
    public static String ObjBreitengrad = "ObjBreitengrad";
    public static String ObjLaengengrad = "ObjLaengengrad";
    public static String ObjLastUpdateMobil = "ObjLastUpdateMobil";

  }

  public static String Tbl = "KdnObj";
  /**
   * The composite primary key lets one customer number own several rows as long as Objekt differs;
   * every column, including the date, is declared Text.
   */
  public static String TblCreate = "CREATE TABLE " + Tbl + " ("
      + Col.ObjKdnNr + " Text , "
      + Col.Objekt + " Text , "
      + Col.ObjSuchbegriff + " Text , "
      + Col.ObjAnrede + " Text , "
      + Col.ObjName1 + " Text , "
      + Col.ObjName2 + " Text , "
      + Col.ObjName3 + " Text , "
      + Col.ObjStrasse + " Text , "
      + Col.ObjPLZ + " Text , "
      + Col.ObjOrt + " Text , "
      + Col.ObjAnsprechpartner + " Text , "
      + Col.ObjTel1 + " Text , "
      + Col.ObjTel2 + " Text , "
      + Col.ObjTel3 + " Text , "
      + Col.ObjMail + " Text , "
      + Col.ObjBemerkungen + " Text , "
      + Col.ObjHinweis + " Text , "
      + Col.ObjBreitengrad + " Text , "
      + Col.ObjLaengengrad + " Text , "
      + Col.ObjLastUpdateMobil + " Text"
      + " , " + " PRIMARY KEY (ObjKdnNr, Objekt)" + ");";
  public static String[] Cols = { // Spaltenliste zum jeweiligen Select-Statement
      Col.ObjKdnNr,
      Col.Objekt,
      Col.ObjSuchbegriff,
      Col.ObjAnrede,
      Col.ObjName1,
      Col.ObjName2,
      Col.ObjName3,
      Col.ObjStrasse,
      Col.ObjPLZ,
      Col.ObjOrt,
      Col.ObjAnsprechpartner,
      Col.ObjTel1,
      Col.ObjTel2,
      Col.ObjTel3,
      Col.ObjMail,
      Col.ObjBemerkungen,
      Col.ObjHinweis,
      Col.ObjBreitengrad,
      Col.ObjLaengengrad,
      Col.ObjLastUpdateMobil
  };

  protected Context mContext;
  /**
   * Created once in the constructor and reused; open and close act on it for every statement.
   */
  protected DBHelperAdr dh;
  /**
   * Only assigned by open; after close it still refers to the database that was closed, so it must
   * be reopened before use.
   */
  protected SQLiteDatabase db;

  public AutoCode_KdnObjDS(Context ctx) {
    try {
      this.mContext = ctx;
      dh = new DBHelperAdr(mContext);
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
  }

  /*DB-open*/

  public void open() {
    try {
      // The writable database is used even for reads, so read goes through the same path as the
      // writes.
      db = dh.getWritableDatabase();
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
  }

  /*DB-close*/

  public void close() {
    try {
      // Closing the helper also closes the database it opened, which is why every public instance
      // method calls open itself first.
      dh.close();
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
  }

  /*Dataset-Read*/

  public boolean read(AutoCode_KdnObj item, String pn) {
    boolean _rc = false;
    try {
      open();
      // Filters on ObjKdnNr only, so when a customer has several objects, whichever row the cursor
      // yields first fills the item. String.valueOf turns a null pn into the text null, which is
      // then looked up like any other number.
      Cursor cur = db
          .query(Tbl, Cols, Col.ObjKdnNr + " = ?", new String[]{String.valueOf(pn)}, null, null, null);
      if(cur.getCount() > 0) {
        cur.moveToFirst();
        _rc = this.cur2Item(item, cur);
      }
      cur.close();

    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    // Placed after the try so the helper is closed even when the query or the mapping failed.
    close();
    return _rc;
  }

  /*DeleteThis*/

  public static boolean delete(Context ctx, String pn) {
    boolean _rc = false;
    try {

      // Hochkommas verdoppeln, damit der Wert das SQL nicht verändern kann
      DBLib.execSQL(ctx, "Delete FROM " + Tbl + " Where " + Col.ObjKdnNr + " = '" + String.valueOf(pn).replace("'", "''") + "'");
      // True means only that execSQL did not throw, not that a row matched.
      _rc = true;
    } catch(Exception e) {
      af.msgErr(ctx, e);
    }
    return _rc;
  }

  public static boolean isExist(Context ctx, String pn) {
    boolean _rc = false;
    // A static method has no instance helper, so it opens its own and closes it after the try,
    // also on failure.
    DBHelperAdr dh = new DBHelperAdr(ctx);
    try {
      // Selects all columns only to test whether the cursor has any row for the customer number.
      Cursor cur = dh.getReadableDatabase().rawQuery("Select * FROM " + Tbl + " Where " + Col.ObjKdnNr + " = ?", new String[]{String.valueOf(pn)});
      if(cur.getCount() > 0) {
        _rc = true;
      }
      cur.close();
    } catch(Exception e) {
      af.msgErr(ctx, e);
    }
    dh.close();
    return _rc;
  }

  /*SaveThis*/

  public long save(AutoCode_KdnObj item) {
    // Called outside the try because open reports its own errors; if it fails, the db.replace
    // below throws and the catch reports it.
    open();
    long ID = 0;
    try {
      ContentValues rec = new ContentValues();

      rec.put(Col.ObjKdnNr, item.getObjKdnNr());
      rec.put(Col.Objekt, item.getObjekt());
      rec.put(Col.ObjSuchbegriff, item.getObjSuchbegriff());
      rec.put(Col.ObjAnrede, item.getObjAnrede());
      rec.put(Col.ObjName1, item.getObjName1());
      rec.put(Col.ObjName2, item.getObjName2());
      rec.put(Col.ObjName3, item.getObjName3());
      rec.put(Col.ObjStrasse, item.getObjStrasse());
      rec.put(Col.ObjPLZ, item.getObjPLZ());
      rec.put(Col.ObjOrt, item.getObjOrt());
      rec.put(Col.ObjAnsprechpartner, item.getObjAnsprechpartner());
      rec.put(Col.ObjTel1, item.getObjTel1());
      rec.put(Col.ObjTel2, item.getObjTel2());
      rec.put(Col.ObjTel3, item.getObjTel3());
      rec.put(Col.ObjMail, item.getObjMail());
      rec.put(Col.ObjBemerkungen, item.getObjBemerkungen());
      rec.put(Col.ObjHinweis, item.getObjHinweis());
      rec.put(Col.ObjBreitengrad, item.getObjBreitengrad());
      rec.put(Col.ObjLaengengrad, item.getObjLaengengrad());
      // The Date is stored as text, matching the Text column declared for it.
      rec.put(Col.ObjLastUpdateMobil, afDate.DateTime2DBStr(item.getObjLastUpdateMobil()));

      // INSERT OR REPLACE semantics: a row with the same ObjKdnNr and Objekt is deleted and the
      // new one inserted, so this acts as an upsert and returns the new rowid, or -1 on failure.
      ID = db.replace(Tbl, null, rec);
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    close();
    return ID;

  }

  /*Update*/

  public long update(AutoCode_KdnObj item) {
    open();
    long ID = 0;
    try {
      ContentValues rec = new ContentValues();

      // The two key columns are left out because they form the WHERE condition, so update can
      // never change a row's key.
      rec.put(Col.ObjSuchbegriff, item.getObjSuchbegriff());
      rec.put(Col.ObjAnrede, item.getObjAnrede());
      rec.put(Col.ObjName1, item.getObjName1());
      rec.put(Col.ObjName2, item.getObjName2());
      rec.put(Col.ObjName3, item.getObjName3());
      rec.put(Col.ObjStrasse, item.getObjStrasse());
      rec.put(Col.ObjPLZ, item.getObjPLZ());
      rec.put(Col.ObjOrt, item.getObjOrt());
      rec.put(Col.ObjAnsprechpartner, item.getObjAnsprechpartner());
      rec.put(Col.ObjTel1, item.getObjTel1());
      rec.put(Col.ObjTel2, item.getObjTel2());
      rec.put(Col.ObjTel3, item.getObjTel3());
      rec.put(Col.ObjMail, item.getObjMail());
      rec.put(Col.ObjBemerkungen, item.getObjBemerkungen());
      rec.put(Col.ObjHinweis, item.getObjHinweis());
      rec.put(Col.ObjBreitengrad, item.getObjBreitengrad());
      rec.put(Col.ObjLaengengrad, item.getObjLaengengrad());
      rec.put(Col.ObjLastUpdateMobil, afDate.DateTime2DBStr(item.getObjLastUpdateMobil()));

      // Returns a row count, not a row ID: 1 when the key pair exists and 0 when it does not,
      // since the composite key allows at most one match.
      ID = db.update(Tbl, rec, Col.ObjKdnNr + " = ? AND " + Col.Objekt + " = ?", new String[]{String.valueOf(item.getObjKdnNr()), String.valueOf(item.getObjekt())});
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    close();
    return ID;

  }

  /*Insert*/

  public long insert(AutoCode_KdnObj item) {
    open();
    long ID = 0;
    try {
      ContentValues rec = new ContentValues();

      rec.put(Col.ObjKdnNr, item.getObjKdnNr());
      rec.put(Col.Objekt, item.getObjekt());
      rec.put(Col.ObjSuchbegriff, item.getObjSuchbegriff());
      rec.put(Col.ObjAnrede, item.getObjAnrede());
      rec.put(Col.ObjName1, item.getObjName1());
      rec.put(Col.ObjName2, item.getObjName2());
      rec.put(Col.ObjName3, item.getObjName3());
      rec.put(Col.ObjStrasse, item.getObjStrasse());
      rec.put(Col.ObjPLZ, item.getObjPLZ());
      rec.put(Col.ObjOrt, item.getObjOrt());
      rec.put(Col.ObjAnsprechpartner, item.getObjAnsprechpartner());
      rec.put(Col.ObjTel1, item.getObjTel1());
      rec.put(Col.ObjTel2, item.getObjTel2());
      rec.put(Col.ObjTel3, item.getObjTel3());
      rec.put(Col.ObjMail, item.getObjMail());
      rec.put(Col.ObjBemerkungen, item.getObjBemerkungen());
      rec.put(Col.ObjHinweis, item.getObjHinweis());
      rec.put(Col.ObjBreitengrad, item.getObjBreitengrad());
      rec.put(Col.ObjLaengengrad, item.getObjLaengengrad());
      rec.put(Col.ObjLastUpdateMobil, afDate.DateTime2DBStr(item.getObjLastUpdateMobil()));

      // A plain insert fails on an existing key pair; Android's insert then returns -1 instead of
      // throwing, so the catch is not reached in that case.
      ID = db.insert(Tbl, null, rec);
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    close();
    return ID;

  }

  /**
   * Expects the cursor already positioned on a row. If a column fails, the fields set before it
   * keep their new values while the method returns false.
   */
  protected boolean cur2Item(AutoCode_KdnObj item, Cursor cur) {
    boolean _rc;
    try {
      item.setObjKdnNr(DBLib.curGetString(cur, Col.ObjKdnNr));
      item.setObjekt(DBLib.curGetString(cur, Col.Objekt));
      item.setObjSuchbegriff(DBLib.curGetString(cur, Col.ObjSuchbegriff));
      item.setObjAnrede(DBLib.curGetString(cur, Col.ObjAnrede));
      item.setObjName1(DBLib.curGetString(cur, Col.ObjName1));
      item.setObjName2(DBLib.curGetString(cur, Col.ObjName2));
      item.setObjName3(DBLib.curGetString(cur, Col.ObjName3));
      item.setObjStrasse(DBLib.curGetString(cur, Col.ObjStrasse));
      item.setObjPLZ(DBLib.curGetString(cur, Col.ObjPLZ));
      item.setObjOrt(DBLib.curGetString(cur, Col.ObjOrt));
      item.setObjAnsprechpartner(DBLib.curGetString(cur, Col.ObjAnsprechpartner));
      item.setObjTel1(DBLib.curGetString(cur, Col.ObjTel1));
      item.setObjTel2(DBLib.curGetString(cur, Col.ObjTel2));
      item.setObjTel3(DBLib.curGetString(cur, Col.ObjTel3));
      item.setObjMail(DBLib.curGetString(cur, Col.ObjMail));
      item.setObjBemerkungen(DBLib.curGetString(cur, Col.ObjBemerkungen));
      item.setObjHinweis(DBLib.curGetString(cur, Col.ObjHinweis));
      item.setObjBreitengrad(DBLib.curGetString(cur, Col.ObjBreitengrad));
      item.setObjLaengengrad(DBLib.curGetString(cur, Col.ObjLaengengrad));
      item.setObjLastUpdateMobil(DBLib.curGetDate(cur, Col.ObjLastUpdateMobil));

      _rc = true;

    } catch(Exception e) {
      af.msgErr(mContext, e);
      _rc = false;
    }
    return _rc;

  }

}
