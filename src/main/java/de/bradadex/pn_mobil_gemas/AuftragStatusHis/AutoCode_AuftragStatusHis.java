/*
 * Holds one order status-history entry, keyed by GUID, and gives it persistence shortcuts. Each
 * instance method creates a new AuftragStatusHisDS with the stored context and hands itself to
 * save, update, insert or read. The static methods forward to the data source's static delete,
 * deleteByAuftragNr and isExist. Failures are reported through af.msgErr and turn into 0 or false.
 * Text getters go through af.c_str, and the Date fields are stored and returned unchanged.
 */
package de.bradadex.pn_mobil_gemas.AuftragStatusHis;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 * Fixes the JSON key order for Jackson when a record is serialized directly.
 */
@JsonPropertyOrder({
        "GUID",
        "AuftragNr",
        "Status",
        "StatusU",
        "StatusDatumZeit",
        "Sachbearbeiter",
        "StatusBemerkungen",
        "Wiedervorlage",
        "Kategorie"
})
 class AutoCode_AuftragStatusHis {

    protected String mGUID;
    protected String mAuftragNr;
    protected String mStatus;
    protected String mStatusU;
    protected Date mStatusDatumZeit;
    protected String mSachbearbeiter;
    protected String mStatusBemerkungen;
    protected Date mWiedervorlage;
    protected String mKategorie;

    // Kept for the data sources created in each persistence method and for error messages.
    protected Context mContext;

    // Only stores the context; no fields are loaded until read() is called.
    public AutoCode_AuftragStatusHis(Context context){
        try{
            mContext = context;
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
    }

    @JsonProperty("GUID")
    public String getGUID() {
        return af.c_str(mGUID);
    }
    public void setGUID(String GUID) {
        this.mGUID = GUID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(mAuftragNr);
    }
    public void setAuftragNr(String AuftragNr) {
        this.mAuftragNr = AuftragNr;
    }

    @JsonProperty("Status")
    public String getStatus() {
        return af.c_str(mStatus);
    }
    public void setStatus(String Status) {
        this.mStatus = Status;
    }

    @JsonProperty("StatusU")
    public String getStatusU() {
        return af.c_str(mStatusU);
    }
    public void setStatusU(String StatusU) {
        this.mStatusU = StatusU;
    }

    @JsonProperty("StatusDatumZeit")
    public Date getStatusDatumZeit() {
        return mStatusDatumZeit;
    }
    public void setStatusDatumZeit(Date StatusDatumZeit) {
        this.mStatusDatumZeit = StatusDatumZeit;
    }

    @JsonProperty("Sachbearbeiter")
    public String getSachbearbeiter() {
        return af.c_str(mSachbearbeiter);
    }
    public void setSachbearbeiter(String Sachbearbeiter) {
        this.mSachbearbeiter = Sachbearbeiter;
    }

    @JsonProperty("StatusBemerkungen")
    public String getStatusBemerkungen() {
        return af.c_str(mStatusBemerkungen);
    }
    public void setStatusBemerkungen(String StatusBemerkungen) {
        this.mStatusBemerkungen = StatusBemerkungen;
    }

    @JsonProperty("Wiedervorlage")
    public Date getWiedervorlage() {
        return mWiedervorlage;
    }
    public void setWiedervorlage(Date Wiedervorlage) {
        this.mWiedervorlage = Wiedervorlage;
    }

    @JsonProperty("Kategorie")
    public String getKategorie() {
        return af.c_str(mKategorie);
    }
    public void setKategorie(String Kategorie) {
        this.mKategorie = Kategorie;
    }

    // Creates a fresh data source per call, so no connection is held between calls. The result is
    // whatever ds.save returns, or 0 after a caught exception.
    public long save(){
        long result = 0;
        try{
            AuftragStatusHisDS ds = new AuftragStatusHisDS(mContext);
            result = ds.save(this);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        return result;
    }

    public long update(){
        long result = 0;
        try{
            AuftragStatusHisDS ds = new AuftragStatusHisDS(mContext);
            result = ds.update(this);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        return result;
    }

    // Called by insertFromFirma after its duplicate check; returns 0 after a caught exception.
    public long insert(){
        long result = 0;
        try{
            AuftragStatusHisDS ds = new AuftragStatusHisDS(mContext);
            result = ds.insert(this);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        return result;
    }

    // Static, so an entry can be removed by GUID without loading it first; the boolean comes from
    // AuftragStatusHisDS.delete.
    public static boolean delete(Context context, String GUID){
        boolean result = false;
        try{
            result = AuftragStatusHisDS.delete(context, GUID);
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }

    public static boolean deleteByAuftragNr(Context context, String AuftragNr){
        boolean result = false;
        try{
            result = AuftragStatusHisDS.deleteByAuftragNr(context, AuftragNr);
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }

    public static boolean isExist(Context context, String GUID){
        boolean result = false;
        try{
            result = AuftragStatusHisDS.isExist(context, GUID);
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }

    // Loads the fields of the entry with this GUID into this object; returns false when the data
    // source reports no match or an exception is caught.
    public boolean read(String GUID){
        boolean result = false;
        try{
            AuftragStatusHisDS ds = new AuftragStatusHisDS(mContext);
            result = ds.read(this, GUID);
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        return result;
    }

    // The text form is the GUID passed through af.c_str, the same value getGUID returns.
    @Override
    public String toString() {
        return af.c_str(mGUID);
    }
}
