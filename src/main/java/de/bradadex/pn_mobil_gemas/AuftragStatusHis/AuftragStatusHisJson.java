/*
 * Plain serialization object for one status-history entry, filled from an AuftragStatusHis through
 * the constructor. Jackson writes it using the annotated getters, with the key order fixed by
 * @JsonPropertyOrder. The text getters pass values through af.c_str, while the two Date fields are
 * returned as they are. The JSON for dates therefore depends on how the Jackson mapper in use
 * formats java.util.Date.
 */
package de.bradadex.pn_mobil_gemas.AuftragStatusHis;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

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
public class AuftragStatusHisJson {

    protected String GUID;
    protected String AuftragNr;
    protected String Status;
    protected String StatusU;
    protected Date StatusDatumZeit;
    protected String Sachbearbeiter;
    protected String StatusBemerkungen;
    protected Date Wiedervorlage;
    protected String Kategorie;

    // Copies through the record's getters, so the text fields already hold af.c_str results and
    // the dates are the same Date objects the record holds.
    public AuftragStatusHisJson (AuftragStatusHis his){
        setGUID(his.getGUID());
        setAuftragNr(his.getAuftragNr());
        setStatus(his.getStatus());
        setStatusU(his.getStatusU());
        setStatusDatumZeit(his.getStatusDatumZeit());
        setSachbearbeiter(his.getSachbearbeiter());
        setStatusBemerkungen(his.getStatusBemerkungen());
        setWiedervorlage(his.getWiedervorlage());
        setKategorie(his.getKategorie());
    }

    // The explicit name keeps the JSON key exactly GUID instead of the lowercase name Jackson
    // would derive from getGUID.
    @JsonProperty("GUID")
    public String getGUID() {
        return af.c_str(GUID);
    }
    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(AuftragNr);
    }
    public void setAuftragNr(String AuftragNr) {
        this.AuftragNr = AuftragNr;
    }

    @JsonProperty("Status")
    public String getStatus() {
        return af.c_str(Status);
    }
    public void setStatus(String Status) {
        this.Status = Status;
    }

    @JsonProperty("StatusU")
    public String getStatusU() {
        return af.c_str(StatusU);
    }
    public void setStatusU(String StatusU) {
        this.StatusU = StatusU;
    }

    // Unlike the text getters, this returns the field unchanged, so it can be null when no date
    // was set.
    @JsonProperty("StatusDatumZeit")
    public Date getStatusDatumZeit() {
        return StatusDatumZeit;
    }
    public void setStatusDatumZeit(Date StatusDatumZeit) {
        this.StatusDatumZeit = StatusDatumZeit;
    }

    @JsonProperty("Sachbearbeiter")
    public String getSachbearbeiter() {
        return af.c_str(Sachbearbeiter);
    }
    public void setSachbearbeiter(String Sachbearbeiter) {
        this.Sachbearbeiter = Sachbearbeiter;
    }

    @JsonProperty("StatusBemerkungen")
    public String getStatusBemerkungen() {
        return af.c_str(StatusBemerkungen);
    }
    public void setStatusBemerkungen(String StatusBemerkungen) {
        this.StatusBemerkungen = StatusBemerkungen;
    }

    @JsonProperty("Wiedervorlage")
    public Date getWiedervorlage() {
        return Wiedervorlage;
    }
    public void setWiedervorlage(Date Wiedervorlage) {
        this.Wiedervorlage = Wiedervorlage;
    }

    @JsonProperty("Kategorie")
    public String getKategorie() {
        return af.c_str(Kategorie);
    }
    public void setKategorie(String Kategorie) {
        this.Kategorie = Kategorie;
    }



}
