/*
 * Holds one ImportHis row (ID, Tabelle, Key, UserText, Datum) and maps it to JSON with Jackson
 * under fixed property names and order. The instance methods save, update, insert and read each
 * build a new ImportHisDS from the stored context and pass this object to it. The static delete
 * and isExist call ImportHisDS directly with a given context. Any exception is handed to
 * af.msgErr, and the method then returns its default of 0 or false instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.ImportHis;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 * Fixes the JSON field order to ID, Tabelle, Key, UserText, Datum, matching the column order in
 * ImportHisDS.
 */
@JsonPropertyOrder({

        "ID",
        "Tabelle",
        "Key",
        "UserText",
        "Datum",
})

class AutoCode_ImportHis {

    // Passed to every ImportHisDS that the instance methods create and to af.msgErr when they
    // fail.
    protected Context mContext;



                     // Felder VARCHAR, TEXT
    protected String mTabelle;          // Tabelle
    protected String mKey;          // Key
    protected String mUserText;          // UserText
                     // Zahlen
    protected int mID;          



                     // DateFelder
    protected Date mDatum;          // Datum




    // Only stores the context; nothing is loaded until read is called.
    public AutoCode_ImportHis ( Context context) {
        try {
            mContext = context;


        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }



                     @JsonProperty("ID")
         public int getID () {
              return mID;
         }
     
         public void setID (int id) {
              this.mID = id;
         }


                     // Text getters return the field passed through af.c_str rather than the raw
                     // field, and ImportHisDS stores that returned value.
                     @JsonProperty("Tabelle")
         public String getTabelle () {
              return af.c_str(mTabelle);
         }
     
         public void setTabelle (String tabelle) {
              this.mTabelle = tabelle;
         }


                     @JsonProperty("Key")
         public String getKey () {
              return af.c_str(mKey);
         }
     
         public void setKey (String key) {
              this.mKey = key;
         }


                     @JsonProperty("UserText")
         public String getUserText () {
              return af.c_str(mUserText);
         }
     
         public void setUserText (String userText) {
              this.mUserText = userText;
         }


                     @JsonProperty("Datum")
         public Date getDatum () {
              return mDatum;
         }
     
         public void setDatum (Date datum) {
              this.mDatum = datum;
         }



    // ImportHisDS.save writes the ID too and uses replace, so a row with the same ID is
    // overwritten; returns the resulting row id, or 0 if an exception occurs.
    public long save () {
        long erg = 0;
        try {
            ImportHisDS dsLocal = new ImportHisDS(mContext);
            erg = dsLocal.save(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return erg;
    }



         // Matches the row by getID(); the result is the number of rows changed, which is 0 when
         // no row has that ID.
         public long update () {
              long erg = 0;
              try {
                   ImportHisDS dsLocal = new ImportHisDS(mContext);
                   erg = dsLocal.update(this);
              } catch (Exception e) {
                   af.msgErr(mContext, e);
              }
              return erg;
         }

    // The ID is left out so the database assigns one; the returned row id is not copied back into
    // mID.
    public long insert () {
        long erg = 0;
        try {
            ImportHisDS dsLocal = new ImportHisDS(mContext);
            erg = dsLocal.insert(this);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return erg;
    }


     // containerNr is compared with the ID column.
     public static boolean delete ( Context context, int containerNr){
          boolean erg = false;
          try {
               erg = ImportHisDS.delete(context, containerNr) ;
          } catch (Exception e) {
               af.msgErr(context, e);
          }
          return erg;
     }

     // selectTxt is bound as the ID value to look for.
     public static boolean isExist ( Context context, String selectTxt){
          boolean erg = false;
          try {
               erg = ImportHisDS.isExist(context, selectTxt) ;
          } catch (Exception e) {
               af.msgErr(context, e);
          }
          return erg;
     }

     // Fills this object from the row whose ID is sNr; if no row matches, the fields stay as they
     // were and false is returned.
     public boolean read ( int sNr){
          boolean erg = false;
          try {
               ImportHisDS dsLocal = new ImportHisDS(mContext);
               erg = dsLocal.read(this, sNr);
          } catch (Exception e) {
               af.msgErr(mContext, e);
          }
          return erg;
     }


    // The ID as text; ImportHisList uses it as the map key.
    @Override
    public String toString() {
        return af.c_str(mID);
    }
}
