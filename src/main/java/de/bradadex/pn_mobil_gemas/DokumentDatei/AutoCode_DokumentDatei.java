/*
 * Holds the values of one DokumentDatei row together with the Android Context needed for database
 * access, and exposes them to Jackson under the column names in column order. The instance methods
 * save, update, insert and read each build a fresh DokumentDateiDS and hand it this object, so the
 * data source either reads the getters or fills the setters. The static delete, deleteByAuftragNr
 * and isExist forward straight to the data source's statics. Every persistence method catches its
 * own exceptions, passes them to msgErr and then returns its starting value, 0 or false.
 */
package de.bradadex.pn_mobil_gemas.DokumentDatei;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import static de.bradadex.pn_mobil_gemas.afLibs.af.*;

import java.util.Date;

// Tabelle: DokumentDatei (Datenbank)
//
// Diese Klasse entspricht genau der DS-Tabelle!!!!
// Bitte NIE manuell anpassen. Solange die DS-Tabelle nicht verändert wird,
// gibt es da auch keine Änderungen.
//
// Klasse mit get und set in jackson Mapping Syntax für den Einsatz als BO
// mit DokumentDateiDS.java als Datenspeichermedium

@JsonPropertyOrder({
        "DateiGUID",
        "AuftragNr",
        "DateiBez",
        "DateiEndung",
        "DatumZeit",
        "DateiKByte",
        "Daten",
        "DateiName",
        "KzImage"
})

class AutoCode_DokumentDatei {

    // Used for every database call and error report made from this object; the instance
    // persistence methods need it set, while the static ones take their own context.
    protected Context mContext;

    protected String mDateiGUID;
    protected String mAuftragNr;
    protected String mDateiBez;
    protected String mDateiEndung;
    protected Date mDatumZeit;
    protected String mDateiKByte;
    // Set only through setDaten or by read; save, update and insert never take it from this
    // object, and save keeps whatever blob is already stored under the same DateiGUID.
    protected Object mDaten;
    protected String mDateiName;
    protected int mKzImage;

    public AutoCode_DokumentDatei(Context mContext) {
        try {
            this.mContext = mContext;
        } catch (Exception ex) {
            msgErr(this.mContext, ex);
        }
    }

    // The String getters pass the field through c_str, so callers see its result rather than the
    // raw field; DatumZeit, Daten and KzImage are returned unchanged.
    @JsonProperty("DateiGUID")
    public String getDateiGUID() {
        return c_str(mDateiGUID);
    }

    public void setDateiGUID(String dateiGUID) {
        this.mDateiGUID = dateiGUID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return c_str(mAuftragNr);
    }

    public void setAuftragNr(String auftragNr) {
        this.mAuftragNr = auftragNr;
    }

    @JsonProperty("DateiBez")
    public String getDateiBez() {
        return c_str(mDateiBez);
    }

    public void setDateiBez(String dateiBez) {
        this.mDateiBez = dateiBez;
    }

    @JsonProperty("DateiEndung")
    public String getDateiEndung() {
        return c_str(mDateiEndung);
    }

    public void setDateiEndung(String dateiEndung) {
        this.mDateiEndung = dateiEndung;
    }

    @JsonProperty("DatumZeit")
    public Date getDatumZeit() {
        return this.mDatumZeit;
    }

    public void setDatumZeit(Date datumZeit) {
        this.mDatumZeit = datumZeit;
    }

    @JsonProperty("DateiKByte")
    public String getDateiKByte() {
        return c_str(mDateiKByte);
    }

    public void setDateiKByte(String dateiKByte) {
        this.mDateiKByte = dateiKByte;
    }

    @JsonProperty("Daten")
    public Object getDaten() {
        return this.mDaten;
    }

    public void setDaten(Object daten) {
        this.mDaten = daten;
    }

    @JsonProperty("DateiName")
    public String getDateiName() {
        return c_str(mDateiName);
    }

    public void setDateiName(String dateiName) {
        this.mDateiName = dateiName;
    }

    @JsonProperty("KzImage")
    public int getKzImage() {
        return this.mKzImage;
    }

    public void setKzImage(int kzImage) {
        this.mKzImage = kzImage;
    }

    // Returns the row ID from the data source's replace, -1 when SQLite rejects the row, and 0
    // when an exception is caught here or inside the data source.
    public long save() {
        long ret = 0;
        try {
            DokumentDateiDS dS = new DokumentDateiDS(mContext);
            ret = dS.save(this);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        return ret;
    }

    // Returns how many rows with this DateiGUID were changed, so 0 means either that no stored row
    // has that key or that the update failed.
    public long update() {
        long ret = 0;
        try {
            DokumentDateiDS dS = new DokumentDateiDS(mContext);
            ret = dS.update(this);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        return ret;
    }

    // Because DateiGUID is the primary key, inserting a GUID that already exists makes SQLite's
    // insert return -1; in a new row, Daten is left NULL.
    public long insert() {
        long ret = 0;
        try {
            DokumentDateiDS dS = new DokumentDateiDS(mContext);
            ret = dS.insert(this);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        return ret;
    }

    public static boolean delete(Context context, String mDateiGUID) {
        boolean ret = false;
        try {
            ret = DokumentDateiDS.delete(context, mDateiGUID);
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }

    public static boolean deleteByAuftragNr(Context context, String mAuftragNr) {
        boolean ret = false;
        try {
            ret = DokumentDateiDS.deleteByAuftragNr(context, mAuftragNr);
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }

    public static boolean isExist(Context context, String mDateiGUID) {
        boolean ret = false;
        try {
            ret = DokumentDateiDS.isExist(context, mDateiGUID);
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }

    // Overwrites every field, Daten included, from the row whose DateiGUID equals auswahlGUID;
    // when there is no such row it returns false and leaves the fields as they were.
    public boolean read(String auswahlGUID) {
        boolean ret = false;
        try {
            DokumentDateiDS dS = new DokumentDateiDS(mContext);
            ret = dS.read(this, auswahlGUID);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        return ret;
    }

    @Override
    public String toString() {
        return c_str(mDateiGUID);
    }
}
