/*
 * Holds one Kdn record: sixteen text fields from mKdnNr to mKdnHinweis and one Date field,
 * mKdnLastUpdateMobil. Persistence goes through KdnDS. The instance methods save, update, insert
 * and read each create a new KdnDS from the stored context and pass this object to it, while the
 * static delete and isExist call KdnDS with a given context. Unlike ImportHis, the identifier
 * passed to delete, isExist and read is a String, and toString returns mKdnNr. Any exception is
 * handed to af.msgErr, and the method returns 0 or false instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.Kdn;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

class AutoCode_Kdn {

    /**
     * Used by every KdnDS the instance methods create and by af.msgErr when they fail.
     */
    protected Context mContext;



                     // Felder VARCHAR, TEXT
    protected String mKdnNr;          
    /**
     * The text fields start as null; each text getter returns its field passed through af.c_str
     * rather than the raw value.
     */
    protected String mKdnSuchbegriff;          
    protected String mKdnAnrede;          
    protected String mKdnName1;          
    protected String mKdnName2;          
    protected String mKdnName3;          
    protected String mKdnStrasse;          
    protected String mKdnPLZ;          
    protected String mKdnOrt;          
    protected String mKdnTel1;          
    protected String mKdnTel2;          
    protected String mKdnTel3;          
    protected String mKdnMail;          
    protected String mKdnAnsprechpartner;          
    protected String mKdnBemerkungen;          
    protected String mKdnHinweis;          
                     // DateFelder
    protected Date mKdnLastUpdateMobil;          




    /**
     * Only stores the context; the fields stay unset until setters or read() fill them.
     */
    public AutoCode_Kdn ( Context context) {
        try {
            mContext = context;


        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }



                     /**
                      * The same value that toString() returns.
                      */
                     public String getKdnNr () {
              return af.c_str(mKdnNr);
         }
     
         public void setKdnNr (String kdnNr) {
              this.mKdnNr = kdnNr;
         }


                     public String getKdnSuchbegriff () {
              return af.c_str(mKdnSuchbegriff);
         }
     
         public void setKdnSuchbegriff (String kdnSuchbegriff) {
              this.mKdnSuchbegriff = kdnSuchbegriff;
         }


                     public String getKdnAnrede () {
              return af.c_str(mKdnAnrede);
         }
     
         public void setKdnAnrede (String kdnAnrede) {
              this.mKdnAnrede = kdnAnrede;
         }


                     public String getKdnName1 () {
              return af.c_str(mKdnName1);
         }
     
         public void setKdnName1 (String kdnName1) {
              this.mKdnName1 = kdnName1;
         }


                     public String getKdnName2 () {
              return af.c_str(mKdnName2);
         }
     
         public void setKdnName2 (String kdnName2) {
              this.mKdnName2 = kdnName2;
         }


                     public String getKdnName3 () {
              return af.c_str(mKdnName3);
         }
     
         public void setKdnName3 (String kdnName3) {
              this.mKdnName3 = kdnName3;
         }


                     public String getKdnStrasse () {
              return af.c_str(mKdnStrasse);
         }
     
         public void setKdnStrasse (String kdnStrasse) {
              this.mKdnStrasse = kdnStrasse;
         }


                     public String getKdnPLZ () {
              return af.c_str(mKdnPLZ);
         }
     
         public void setKdnPLZ (String kdnPLZ) {
              this.mKdnPLZ = kdnPLZ;
         }


                     public String getKdnOrt () {
              return af.c_str(mKdnOrt);
         }
     
         public void setKdnOrt (String kdnOrt) {
              this.mKdnOrt = kdnOrt;
         }


                     public String getKdnTel1 () {
              return af.c_str(mKdnTel1);
         }
     
         public void setKdnTel1 (String kdnTel1) {
              this.mKdnTel1 = kdnTel1;
         }


                     public String getKdnTel2 () {
              return af.c_str(mKdnTel2);
         }
     
         public void setKdnTel2 (String kdnTel2) {
              this.mKdnTel2 = kdnTel2;
         }


                     public String getKdnTel3 () {
              return af.c_str(mKdnTel3);
         }
     
         public void setKdnTel3 (String kdnTel3) {
              this.mKdnTel3 = kdnTel3;
         }


                     public String getKdnMail () {
              return af.c_str(mKdnMail);
         }
     
         public void setKdnMail (String kdnMail) {
              this.mKdnMail = kdnMail;
         }


                     public String getKdnAnsprechpartner () {
              return af.c_str(mKdnAnsprechpartner);
         }
     
         public void setKdnAnsprechpartner (String kdnAnsprechpartner) {
              this.mKdnAnsprechpartner = kdnAnsprechpartner;
         }


                     public String getKdnBemerkungen () {
              return af.c_str(mKdnBemerkungen);
         }
     
         public void setKdnBemerkungen (String kdnBemerkungen) {
              this.mKdnBemerkungen = kdnBemerkungen;
         }


                     public String getKdnHinweis () {
              return af.c_str(mKdnHinweis);
         }
     
         public void setKdnHinweis (String kdnHinweis) {
              this.mKdnHinweis = kdnHinweis;
         }


                     /**
                      * Unlike the text getters, this returns the raw Date, which is null until it
                      * is set or read.
                      */
                     public Date getKdnLastUpdateMobil () {
              return mKdnLastUpdateMobil;
         }
     
         public void setKdnLastUpdateMobil (Date kdnLastUpdateMobil) {
              this.mKdnLastUpdateMobil = kdnLastUpdateMobil;
         }



    /**
     * Returns whatever KdnDS.save returns, or 0 if an exception occurs; a new KdnDS is created on
     * each call.
     */
    public long save () {
        long erg = 0;
        try {
            KdnDS dsLocal = new KdnDS(mContext);
            erg = dsLocal.save(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return erg;
    }



         /**
          * Returns the long that KdnDS.update reports for this object, or 0 after an exception.
          */
         public long update () {
              long erg = 0;
              try {
                   KdnDS dsLocal = new KdnDS(mContext);
                   erg = dsLocal.update(this);
              } catch (Exception e) {
                   af.msgErr(mContext, e);
              }
              return erg;
         }

    /**
     * Returns the long that KdnDS.insert reports, or 0 after an exception.
     */
    public long insert () {
        long erg = 0;
        try {
            KdnDS dsLocal = new KdnDS(mContext);
            erg = dsLocal.insert(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return erg;
    }


     /**
      * Static, so it needs the context passed in. containerNr is a String here, not an int as in
      * ImportHis.
      */
     public static boolean delete ( Context context, String containerNr){
          boolean erg = false;
          try {
               erg = KdnDS.delete(context, containerNr) ;
          } catch (Exception e) {
               af.msgErr(context, e);
          }
          return erg;
     }

     /**
      * Returns false both when KdnDS.isExist reports false and when it throws.
      */
     public static boolean isExist ( Context context, String selectTxt){
          boolean erg = false;
          try {
               erg = KdnDS.isExist(context, selectTxt) ;
          } catch (Exception e) {
               af.msgErr(context, e);
          }
          return erg;
     }

     /**
      * Fills this object through KdnDS.read using the String sNr; returns false if that call
      * throws.
      */
     public boolean read ( String sNr){
          boolean erg = false;
          try {
               KdnDS dsLocal = new KdnDS(mContext);
               erg = dsLocal.read(this, sNr);
          } catch (Exception e) {
               af.msgErr(mContext, e);
          }
          return erg;
     }


    /**
     * Returns mKdnNr passed through af.c_str, the same value as getKdnNr().
     */
    @Override
    public String toString() {
        return af.c_str(mKdnNr);
    }
}
