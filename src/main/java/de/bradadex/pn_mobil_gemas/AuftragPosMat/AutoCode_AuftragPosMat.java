/*
 * Base record for one position row, with one field per table column. Jackson annotations fix the
 * JSON key names and their order. The persistence methods each create a new AuftragPosMatDS and
 * pass it this object or the given key. Every method catches exceptions, hands them to af.msgErr
 * and returns its default of 0 or false.
 */
package de.bradadex.pn_mobil_gemas.AuftragPosMat;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({"PosID", "PosGUID", "AuftragNr", "KzGesperrt", "PosIDFirma", "PosNrInt", "PosNr", "PosArt", "IdentNr", "Kurztext", "Langtext", "VPE", "ME", "Menge", "EK"})
class AutoCode_AuftragPosMat
{
  // Kept so that the persistence methods, and subclasses such as AuftragPosMat, can create
  // AuftragPosMatDS instances and pass the context to af.msgErr.
  protected Context mContext;
  protected int mPosID = 0;
  protected String mPosGUID;
  protected String mAuftragNr;
  protected int mKzGesperrt = 0;
  protected int mPosIDFirma = 0;
  protected int mPosNrInt = 0;
  protected String mPosNr;
  protected String mPosArt;
  protected String mIdentNr;
  protected String mKurztext;
  protected String mLangtext;
  protected double mVPE = 0;
  protected String mME;
  protected double mMenge = 0;
  protected double mEK = 0;  
  
  public AutoCode_AuftragPosMat(Context context) {
	  try {
    		mContext = context;
    	}
    	catch (Exception ex) {
    		af.msgErr(mContext, ex);
    	}
  }
  
  // Only the getters carry the JSON key; the setters are not annotated.
  @JsonProperty("PosID")
  public int getPosID() {
      return this.mPosID;
  }
  public void setPosID(int pPosID) {
      this.mPosID = pPosID;
  }
  
  @JsonProperty("PosGUID")
  public String getPosGUID() {
      return af.c_str(this.mPosGUID);
  }
  public void setPosGUID(String pPosGUID) {
      this.mPosGUID = pPosGUID;
  }  
  
  @JsonProperty("AuftragNr")
  public String getAuftragNr() {
      return af.c_str(this.mAuftragNr);
  }
  public void setAuftragNr(String pAuftragNr) {
      this.mAuftragNr = pAuftragNr;
  }  
  
  @JsonProperty("KzGesperrt")
  public int getKzGesperrt() {
      return this.mKzGesperrt;
  }
  public void setKzGesperrt(int pKzGesperrt) {
      this.mKzGesperrt = pKzGesperrt;
  }
  
  @JsonProperty("PosIDFirma")
  public int getPosIDFirma() {
      return this.mPosIDFirma;
  }
  public void setPosIDFirma(int pPosIDFirma) {
      this.mPosIDFirma = pPosIDFirma;
  }
  
  @JsonProperty("PosNrInt")
  public int getPosNrInt() {
      return this.mPosNrInt;
  }
  public void setPosNrInt(int pPosNrInt) {
      this.mPosNrInt = pPosNrInt;
  }
  
  @JsonProperty("PosNr")
  public String getPosNr() {
      return af.c_str(this.mPosNr);
  }
  public void setPosNr(String pPosNr) {
      this.mPosNr = pPosNr;
  }
  
  @JsonProperty("PosArt")
  public String getPosArt() {
      return af.c_str(this.mPosArt);
  }
  public void setPosArt(String pPosArt) {
      this.mPosArt = pPosArt;
  }
  
  @JsonProperty("IdentNr")
  public String getIdentNr() {
      return af.c_str(this.mIdentNr);
  }
  public void setIdentNr(String pIdentNr) {
      this.mIdentNr = pIdentNr;
  }
  
  @JsonProperty("Kurztext")
  public String getKurztext() {
      return af.c_str(this.mKurztext);
  }
  public void setKurztext(String pKurztext) {
      this.mKurztext = pKurztext;
  }
  
  @JsonProperty("Langtext")
  public String getLangtext() {
      return af.c_str(this.mLangtext);
  }
  public void setLangtext(String pLangtext) {
      this.mLangtext = pLangtext;
  }
  
  @JsonProperty("VPE")
  public double getVPE() {
      return this.mVPE;
  }
  public void setVPE(double pVPE) {
      this.mVPE = pVPE;
  }
  
  @JsonProperty("ME")
  public String getME() {
      return af.c_str(this.mME);
  }
  public void setME(String pME) {
      this.mME = pME;
  }
  
  @JsonProperty("Menge")
  public double getMenge() {
      return this.mMenge;
  }
  public void setMenge(double pMenge) {
      this.mMenge = pMenge;
  }
  
  @JsonProperty("EK")
  public double getEK() {
      return this.mEK;
  }
  public void setEK(double pEK) {
      this.mEK = pEK;
  }

  // Of save, update and insert, only insert reaches the AuftragPosMatDS override that assigns the
  // next PosNrInt and PosNr. The save and update overrides there only fill in a missing PosGUID.
  public long save() {
      long rowid = 0;
      try {
    	  AuftragPosMatDS ds = new AuftragPosMatDS(mContext);
          rowid = ds.save(this);
      }
      catch (Exception ex) {
    	  af.msgErr(mContext, ex);
      }

      return rowid;
  } 
  
  public long update() {
	  long rowid = 0;
	  
	  try {
		  AuftragPosMatDS ds = new AuftragPosMatDS(mContext);
		  rowid = ds.update(this);
	  }
	  catch (Exception ex) {
		  af.msgErr(mContext, ex);
	  }
	  
	  return rowid;
  }
  
  public long insert() {
      long rowid = 0;

      try {
    	  AuftragPosMatDS ds = new AuftragPosMatDS(mContext);
          rowid = ds.insert(this);
      }
      catch (Exception ex) {
    	  af.msgErr(mContext, ex);
      }

      return rowid;
  }

  // The static methods below take a key instead of an instance and forward it to static methods of
  // AuftragPosMatDS. They return false when an exception occurs.
  public static boolean delete(Context context, int pPosID) {
	  boolean blnRet = false;
	  try {	  
	   	 blnRet = AuftragPosMatDS.delete(context, pPosID);
	  }
	  catch (Exception ex) {
		  af.msgErr(context, ex);
	  }
      
	  return blnRet;
  }
  
  public static boolean deleteByAuftragNr(Context context, String pAuftragNr) {
	  boolean blnRet = false;    	
	  try {
		  blnRet = AuftragPosMatDS.deleteByAuftragNr(context, pAuftragNr);
	  }
	  catch(Exception ex) {
		  af.msgErr(context, ex);
	  }    	
	  return blnRet;
  }

  // Takes the PosID as a String, unlike read and delete, which take an int.
  public static boolean isExist(Context context, String pPosID) {
      boolean blnRet = false;
      
      try {
    	  blnRet = AuftragPosMatDS.isExist(context, pPosID);
      }
      catch (Exception ex) {
    	  af.msgErr(context, ex);
      }
      
      return blnRet;
  }

  // Returns whatever AuftragPosMatDS.read reports for this PosID; AuftragPosMat overrides this
  // method to also set its Nomatch flag.
  public boolean read(int pPosID) {
      boolean blnRet = false;
      
      try {      	
    	  AuftragPosMatDS ds = new AuftragPosMatDS(mContext);
          blnRet = ds.read(this, pPosID);
      }
      catch (Exception ex) {
    	  af.msgErr(mContext, ex);
      }
      
      return blnRet;
  }

  /**
   * @return A string describing the contents of this object.
   */
  @Override
  public String toString() {
      // Uses the PosID, passed through af.c_str, as the text form of the object.
      return af.c_str(this.mPosID);
  }
}
