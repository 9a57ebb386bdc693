/*
 * Holds one BelegHis record as plain fields and exposes it both as a Jackson bean and as an object
 * that can save itself. The getters annotated with @JsonProperty supply the JSON names, in the
 * order fixed by @JsonPropertyOrder, and every String getter passes its field through af.c_str
 * before returning it. The persistence methods hand this object, or for the static ones just the
 * key, to a BelegHisDS built on each call. Any exception becomes an af.msgErr message and a false
 * or 0 result.
 */
package de.bradadex.pn_mobil_gemas.BelegHis;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * The class has no public modifier, so code outside this package reaches these members through the
 * public subclass BelegHis.
 */
@JsonPropertyOrder({ "HisID", "AuftragNr", "BelegartNr", "KdnNr", "Objekt", "Datum", "MitarbNr", "MitarbMatchcode", "Postexte", "AuftragText", "AuftragTextDurchgef", "Notiz" })

class AutoCode_BelegHis
{
  // Passed to every BelegHisDS created here and to af.msgErr.
  protected Context mContext;

  // Key of the row; as a primitive int it stays 0 until setHisID or a read sets it.
  protected int mHisID;
  protected String mAuftragNr;
  protected String mBelegartNr;
  protected String mKdnNr;
  protected String mObjekt;
  // Unlike the String fields, it is returned by its getter without passing through af.c_str.
  protected java.util.Date mDatum;
  protected String mMitarbNr;
  protected String mMitarbMatchcode;
  protected String mPostexte;
  protected String mAuftragText;
  protected String mAuftragTextDurchgef;
  protected String mNotiz;
  
  // Only stores the context; no row is loaded, so every field starts as null or 0.
  public AutoCode_BelegHis(final Context context)
  {
    try
    {
      mContext=context;
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
  }
  
  @JsonProperty( "HisID" )
  public int getHisID()
  {
    return mHisID;
  }

  
  public void setHisID(int value)
  {
    mHisID=value;
  }


  @JsonProperty( "AuftragNr" )
  public String getAuftragNr()
  {
    return af.c_str(mAuftragNr);
  }

  
  public void setAuftragNr(String value)
  {
    mAuftragNr=value;
  }


  @JsonProperty( "BelegartNr" )
  public String getBelegartNr()
  {
    return af.c_str(mBelegartNr);
  }

  
  public void setBelegartNr(String value)
  {
    mBelegartNr=value;
  }


  @JsonProperty( "KdnNr" )
  public String getKdnNr()
  {
    return af.c_str(mKdnNr);
  }

  
  public void setKdnNr(String value)
  {
    mKdnNr=value;
  }


  @JsonProperty( "Objekt" )
  public String getObjekt()
  {
    return af.c_str(mObjekt);
  }

  
  public void setObjekt(String value)
  {
    mObjekt=value;
  }


  @JsonProperty( "Datum" )
  public java.util.Date getDatum()
  {
    return mDatum;
  }

  
  public void setDatum(java.util.Date value)
  {
    mDatum=value;  
  }


  @JsonProperty( "MitarbNr" )
  public String getMitarbNr()
  {
    return af.c_str(mMitarbNr);
  }

  
  public void setMitarbNr(String value)
  {
    mMitarbNr=value;
  }


  @JsonProperty( "MitarbMatchcode" )
  public String getMitarbMatchcode()
  {
    return af.c_str(mMitarbMatchcode);
  }

  
  public void setMitarbMatchcode(String value)
  {
    mMitarbMatchcode=value;
  }


  @JsonProperty( "Postexte" )
  public String getPostexte()
  {
    return af.c_str(mPostexte);
  }

  
  public void setPostexte(String value)
  {
    mPostexte=value;
  }


  @JsonProperty( "AuftragText" )
  public String getAuftragText()
  {
    return af.c_str(mAuftragText);
  }

  
  public void setAuftragText(String value)
  {
    mAuftragText=value;
  }


  @JsonProperty( "AuftragTextDurchgef" )
  public String getAuftragTextDurchgef()
  {
    return af.c_str(mAuftragTextDurchgef);
  }

  
  public void setAuftragTextDurchgef(String value)
  {
    mAuftragTextDurchgef=value;
  }


  @JsonProperty( "Notiz" )
  public String getNotiz()
  {
    return af.c_str(mNotiz);
  }

  
  public void setNotiz(String value)
  {
    mNotiz=value;
  }


  // Each call builds a new BelegHisDS from the stored context and returns its result, or 0 if that
  // throws.
  public long save()
  {
    long res=0;
    try
    {
      res= new BelegHisDS(mContext).save(this);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    return res;    
  }
  
  public long update()
  {
    long res=0;
    try
    {
      res= new BelegHisDS(mContext).update(this);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    return res;    
  }


  public long insert()
  {
    long res=0;
    try
    {
      res= new BelegHisDS(mContext).insert(this);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    return res;
  }

  
  // Static, so a row can be removed by its key without building an object first.
  public static boolean delete(Context context, int histID)
  {
    boolean res=false;
    try
    {
      res=BelegHisDS.delete(context, histID);
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    return res;
  }

  public static boolean deleteByAuftragNr(Context context, String auftragNr)
  {
    boolean res=false;
    try
    {
      res=BelegHisDS.deleteByAuftragNr(context, auftragNr);
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    return res;
  }

  // Takes the key as a String, while delete and read take an int.
  public static boolean isExist(Context context, String histID)
  {
    boolean res=false;
    try
    {
      res=BelegHisDS.isExist(context, histID);
    }
    catch (Exception e)
    {
      af.msgErr(context,e);
    }
    return res;
  }
  
  // Loads the row with this key into this object's own fields and returns the data source's
  // result, or false on an exception.
  public boolean read(int histID)
  {
    boolean res=false;
    try
    {
      res=new BelegHisDS(mContext).read(this, histID);
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    return res;
  }

  @Override
  public String toString()
  {
    // Represents the object by its numeric key only.
    return af.c_str(mHisID);
  }
}
