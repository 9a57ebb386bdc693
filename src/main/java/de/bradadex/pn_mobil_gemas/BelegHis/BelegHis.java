/*
 * Public form of the BelegHis record. It adds a constructor that loads a row by key, a display
 * form of Datum through afDate, and a capitalised Insert() that opens a BelegHisDS, calls its
 * Insert and then closes it. The inherited lower-case insert() goes through a different BelegHisDS
 * method.
 */
package de.bradadex.pn_mobil_gemas.BelegHis;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

@JsonPropertyOrder({ "HisID", "BelegartNr", "KdnNr", "Objekt", "Datum", "MitarbNr", "MitarbMatchcode", "Postexte", "AuftragText", "AuftragTextDurchgef", "Notiz" })
public class BelegHis extends AutoCode_BelegHis
{

  public BelegHis(Context context)
  {
    super(context);
  }

  public BelegHis(Context context, int hisd)
  {
    super(context);
    // The result of read() is not kept, so this constructor does not report whether the row
    // existed.
    read(hisd);
  }


  public  String getDisplay_Datum(){ return afDate.getDisplay_Date(getDatum());}


  public long Insert()
  {
    long res=0;
    try
    {
      BelegHisDS itm=new BelegHisDS(mContext);
      itm.open();
      res=itm.Insert(this);
      itm.close();
    }
    catch (Exception e)
    {
      af.msgErr(mContext,e);
    }
    return res;
  }

}
