/*
 * Holds one customer object record as string fields plus a last-mobile-update date, exposes the
 * strings as JSON properties in a fixed order, and hands itself to KdnObjDS for storage. Getters
 * return each string field through af.c_str while setters store the value unchanged;
 * AutoCode_KdnObjDS builds its database rows from these getters, so rows get the af.c_str form.
 * The instance methods save, update, insert and read each create a new KdnObjDS on the stored
 * context for a single call, while delete and isExist are static and need only a context and a
 * customer number. Every persistence method catches any exception, reports it with af.msgErr and
 * returns 0 or false instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.KdnObj;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 Objekte zum jeweiligen/zur Firma
 */

@JsonPropertyOrder({"ObjKdnNr","Objekt","ObjSuchbegriff","ObjAnrede","ObjName1","ObjName2","ObjName3","ObjStrasse","ObjPLZ","ObjOrt","ObjAnsprechpartner","ObjTel1","ObjTel2","ObjTel3","ObjMail","ObjBemerkungen","ObjHinweis","ObjBreitengrad","ObjLaengengrad"})
class AutoCode_KdnObj {

  // Context passed to every KdnObjDS the instance methods create and to af.msgErr; it is set once
  // in the constructor and never changed.
  protected Context mContext;

  // Stored as a Date and not in the JsonPropertyOrder list; AutoCode_KdnObjDS converts it with
  // afDate.DateTime2DBStr on write and DBLib.curGetDate on read.
  protected Date mObjLastUpdateMobil;

  /*Felder -> gleicher Name wie in DB !!!*/
  protected String mObjKdnNr; // Objekt-Kunde - Inhaber/Eigentü 
  // Second half of the primary key: AutoCode_KdnObjDS.update matches on both this and mObjKdnNr.
  protected String mObjekt; // Objekt - Interne Bezeichnung des Hauses
  protected String mObjSuchbegriff; // Suchbegriff - zum Filtern
  protected String mObjAnrede; // Anrede 
  protected String mObjName1; // Name 1 - Firma: Bez 1, Person: Bez 2
  protected String mObjName2; // Name 2 - Firma: Bez 2
  protected String mObjName3; // Name 3 - Firma: bei GbR
  protected String mObjStrasse; // Strasse 
  protected String mObjPLZ; // Postleitzahl 
  protected String mObjOrt; // Ort 
  protected String mObjAnsprechpartner; // Ansprechpartner vor Ort
  protected String mObjTel1; // Telefon 1 
  protected String mObjTel2; // Telefon 2 
  protected String mObjTel3; // Telefon 3 
  protected String mObjMail; // Mail-Adresse 1
  protected String mObjBemerkungen; // Bemerkungen
  protected String mObjHinweis; // Hinweis
  // Coordinates are kept as text, matching the Text column type in the table definition, so no
  // numeric parsing happens here.
  protected String mObjBreitengrad; // Breitengrad
  protected String mObjLaengengrad; // Längengrad

  // Only stores the context; every field stays null until a setter or read fills it.
  public AutoCode_KdnObj(Context ctx) {
    try {
      this.mContext = ctx;

    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
  }

  /*Getter*/

  @JsonProperty("ObjKdnNr")
  public String getObjKdnNr() {
    // The same pattern is used by every string getter below: the raw field goes through af.c_str,
    // so a getter can return something other than what the setter stored.
    return af.c_str(mObjKdnNr);
  }

  /*Setter*/

  public void setObjKdnNr(String _v) {
    this.mObjKdnNr = _v;
  }

  /*Getter*/

  @JsonProperty("Objekt")
  public String getObjekt() {
    return af.c_str(mObjekt);
  }

  /*Setter*/

  public void setObjekt(String _v) {
    this.mObjekt = _v;
  }

  /*Getter*/

  @JsonProperty("ObjSuchbegriff")
  public String getObjSuchbegriff() {
    return af.c_str(mObjSuchbegriff);
  }

  /*Setter*/

  public void setObjSuchbegriff(String _v) {
    this.mObjSuchbegriff = _v;
  }

  /*Getter*/

  @JsonProperty("ObjAnrede")
  public String getObjAnrede() {
    return af.c_str(mObjAnrede);
  }

  /*Setter*/

  public void setObjAnrede(String _v) {
    this.mObjAnrede = _v;
  }

  /*Getter*/

  @JsonProperty("ObjName1")
  public String getObjName1() {
    return af.c_str(mObjName1);
  }

  /*Setter*/

  public void setObjName1(String _v) {
    this.mObjName1 = _v;
  }

  /*Getter*/

  @JsonProperty("ObjName2")
  public String getObjName2() {
    return af.c_str(mObjName2);
  }

  /*Setter*/

  public void setObjName2(String _v) {
    this.mObjName2 = _v;
  }

  /*Getter*/

  @JsonProperty("ObjName3")
  public String getObjName3() {
    return af.c_str(mObjName3);
  }

  /*Setter*/

  public void setObjName3(String _v) {
    this.mObjName3 = _v;
  }

  /*Getter*/

  @JsonProperty("ObjStrasse")
  public String getObjStrasse() {
    return af.c_str(mObjStrasse);
  }

  /*Setter*/

  public void setObjStrasse(String _v) {
    this.mObjStrasse = _v;
  }

  /*Getter*/

  @JsonProperty("ObjPLZ")
  public String getObjPLZ() {
    return af.c_str(mObjPLZ);
  }

  /*Setter*/

  public void setObjPLZ(String _v) {
    this.mObjPLZ = _v;
  }

  /*Getter*/

  @JsonProperty("ObjOrt")
  public String getObjOrt() {
    return af.c_str(mObjOrt);
  }

  /*Setter*/

  public void setObjOrt(String _v) {
    this.mObjOrt = _v;
  }

  /*Getter*/

  @JsonProperty("ObjAnsprechpartner")
  public String getObjAnsprechpartner() {
    return af.c_str(mObjAnsprechpartner);
  }

  /*Setter*/

  public void setObjAnsprechpartner(String _v) {
    this.mObjAnsprechpartner = _v;
  }

  /*Getter*/

  @JsonProperty("ObjTel1")
  public String getObjTel1() {
    return af.c_str(mObjTel1);
  }

  /*Setter*/

  public void setObjTel1(String _v) {
    this.mObjTel1 = _v;
  }

  /*Getter*/

  @JsonProperty("ObjTel2")
  public String getObjTel2() {
    return af.c_str(mObjTel2);
  }

  /*Setter*/

  public void setObjTel2(String _v) {
    this.mObjTel2 = _v;
  }

  /*Getter*/

  @JsonProperty("ObjTel3")
  public String getObjTel3() {
    return af.c_str(mObjTel3);
  }

  /*Setter*/

  public void setObjTel3(String _v) {
    this.mObjTel3 = _v;
  }

  /*Getter*/

  @JsonProperty("ObjMail")
  public String getObjMail() {
    return af.c_str(mObjMail);
  }

  /*Setter*/

  public void setObjMail(String _v) {
    this.mObjMail = _v;
  }

  /*Getter*/

  @JsonProperty("ObjBemerkungen")
  public String getObjBemerkungen() {
    return af.c_str(mObjBemerkungen);
  }

  /*Setter*/

  public void setObjBemerkungen(String _v) {
    this.mObjBemerkungen = _v;
  }

  /*Getter*/

  @JsonProperty("ObjHinweis")
  public String getObjHinweis() {
    return af.c_str(mObjHinweis);
  }

  /*Setter*/

  public void setObjHinweis(String _v) {
    this.mObjHinweis = _v;
  }

  /*Getter*/

  @JsonProperty("ObjBreitengrad")
  public String getObjBreitengrad() {
    return af.c_str(mObjBreitengrad);
  }

  /*Setter*/

  public void setObjBreitengrad(String _v) {
    this.mObjBreitengrad = _v;
  }

  /*Getter*/

  @JsonProperty("ObjLaengengrad")
  public String getObjLaengengrad() {
    return af.c_str(mObjLaengengrad);
  }

  /*Setter*/

  public void setObjLaengengrad(String _v) {
    this.mObjLaengengrad = _v;
  }

  /*Getter*/

  public Date getObjLastUpdateMobil() {
    // Unlike the string getters, the date bypasses af.c_str, so this returns null until a value is
    // set or read.
    return mObjLastUpdateMobil;
  }

  /*Setter*/

  public void setObjLastUpdateMobil(Date _v) {
    this.mObjLastUpdateMobil = _v;
  }

  /*SaveThis*/

  public long save() {
    // Returns whatever KdnObjDS.save returns, or 0 when an exception reaches this level.
    long _rc = 0;
    try {
      _rc = new KdnObjDS(mContext).save(this);
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    return _rc;
  }

  /*Update*/

  public long update() {
    // With the AutoCode_KdnObjDS implementation the result is an affected-row count, so 0 can mean
    // either an exception or no row with this key pair.
    long _rc = 0;
    try {
      _rc = new KdnObjDS(mContext).update(this);
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    return _rc;
  }

  /*Insert*/

  public long insert() {
    long _rc = 0;
    try {
      _rc = new KdnObjDS(mContext).insert(this);
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    return _rc;
  }

  /*DeleteThis*/

  public static boolean delete(Context ctx, String pn) {
    boolean _rc = false;
    try {
      _rc = KdnObjDS.delete(ctx, pn);
    } catch(Exception e) {
      af.msgErr(ctx, e);
    }
    return _rc;
  }

  public static boolean isExist(Context ctx, String pn) {
    boolean _rc = false;
    try {
      _rc = KdnObjDS.isExist(ctx, pn);
    } catch(Exception e) {
      af.msgErr(ctx, e);
    }
    return _rc;
  }

  /*Dataset-Read*/

  public boolean read(String pn) {
    // Returns true only when a row with ObjKdnNr equal to pn was found and copied; otherwise the
    // fields keep their previous values.
    boolean _rc = false;
    try {
      _rc = new KdnObjDS(mContext).read(this, pn);
    } catch(Exception e) {
      af.msgErr(mContext, e);
    }
    return _rc;
  }

  @Override
  public String toString() {
    // Shows only the customer number, so two objects of the same customer print the same.
    return af.c_str(mObjKdnNr);
  }

}
