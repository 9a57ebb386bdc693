/*
 * Adds lookup and insert-or-update by the full key, customer number plus Objekt, on top of the
 * generated record.
 */
package de.bradadex.pn_mobil_gemas.KdnObj;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class KdnObj extends AutoCode_KdnObj {
  /**
   * Holds the same context as the inherited mContext.
   */
  Context mCtx;

  public KdnObj(Context ctx) {
    super(ctx);
    mCtx = ctx;

  }

  public KdnObj(Context ctx, String ObjKdnNr, String objekt) {
    super(ctx);
    mCtx = ctx;
    try {
      new KdnObjDS(ctx).read(this, ObjKdnNr,objekt);

    } catch(Exception e) {
      af.msgErr(ctx, e);
    }
  }

  public long insertFromFirma() {
    try{
        // Updates when the key pair exists and inserts otherwise; the result is always 0, whatever
        // those calls return.
        if (isExist(mCtx,getObjKdnNr(),getObjekt())){
          update();
        }else{
          insert();
        }

    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    return 0;
  }


  public static boolean isExist(Context ctx, String ObjKdnNr, String objekt) {
    boolean _rc ;
    try {
      _rc = KdnObjDS.isExist(ctx, ObjKdnNr,objekt);
    } catch(Exception e) {
      af.msgErr(ctx, e);
      _rc = false;
    }
    return _rc;
  }

  public static String getObjHinweis(Context ctx, String ObjKdnNr, String objekt) {
    String result;
    try {
      // Loads a fresh record by both key parts and returns its hint, or an empty string when an
      // exception occurs.
      result = new KdnObj(ctx, ObjKdnNr,objekt).getObjHinweis();
    } catch(Exception e) {
      af.msgErr(ctx, e);
      result = "";
    }
    return result;
  }

}
