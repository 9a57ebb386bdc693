/*
 * Holds a flat copy of one Termin for JSON serialization with Jackson. The constructor copies each
 * value through the setters, and Jackson writes the annotated getters under the exact field names
 * in the order given by @JsonPropertyOrder. String getters pass their field through af.c_str and
 * date getters through afDate.c_date, so the serialized values are those converted ones rather
 * than the raw fields. The boolean and int fields are returned as stored.
 */
package de.bradadex.pn_mobil_gemas.Termin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

/**
 * Fixes the key order of the JSON object; a new property needs a getter and an entry here, or
 * Jackson writes it after the listed keys.
 */
@JsonPropertyOrder ({ "TerminGUID","MitarbNr","VonDatumZeit","BisDatumZeit","Suchbegriff","Beschreibung","MeldeDatumZeit",
        "LastUpdate","MitarbText","KzGanztaegig","Ort","EventID","AuftragNr","KzFix","Farbe" })
public class TerminJson {
    // The fields are protected, which Jackson's default field visibility does not detect, so the
    // @JsonProperty getters alone decide what is written.
    protected String TerminGUID;
    protected String MitarbNr;
    protected Date VonDatumZeit;
    protected Date BisDatumZeit;
    protected String Suchbegriff;
    protected String Beschreibung;
    protected Date MeldeDatumZeit;
    protected Date LastUpdate;
    protected String MitarbText;
    protected boolean KzGanztaegig;
    protected String Ort;
    protected int EventID;
    protected String AuftragNr;
    protected boolean KzFix;
    protected String Farbe;

    // Copies every field from the Termin. If any getter throws, the exception is rethrown as an
    // unchecked exception, so no partly copied object is returned.
    public TerminJson(Termin termin) {
        try {
            this.setTerminGUID(termin.getTerminGUID());
            this.setMitarbNr(termin.getMitarbNr());
            this.setVonDatumZeit(termin.getVonDatumZeit());
            this.setBisDatumZeit(termin.getBisDatumZeit());
            this.setSuchbegriff(termin.getSuchbegriff());
            this.setBeschreibung(termin.getBeschreibung());
            this.setMeldeDatumZeit(termin.getMeldeDatumZeit());
            this.setLastUpdate(termin.getLastUpdate());
            this.setMitarbText(termin.getMitarbText());
            this.setKzGanztaegig(termin.getKzGanztaegig());
            this.setOrt(termin.getOrt());
            this.setEventID(termin.getEventID());
            this.setAuftragNr(termin.getAuftragNr());
            this.setKzFix(termin.getKzFix());
            this.setFarbe(termin.getFarbe());
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // The explicit name keeps the capitalised key; without it Jackson would derive terminGUID from
    // the getter name.
    @JsonProperty("TerminGUID")
    public String getTerminGUID() {
        return af.c_str(this.TerminGUID);
    }
    // Setters store the value as given; conversion happens only when reading.
    public void setTerminGUID(String value) {
        this.TerminGUID = value;
    }
    @JsonProperty("MitarbNr")
    public String getMitarbNr() {
        return af.c_str(this.MitarbNr);
    }
    public void setMitarbNr(String value) {
        this.MitarbNr = value;
    }
    // Only afDate.c_date is applied here; the textual form of the date in JSON is left to the
    // ObjectMapper's configuration.
    @JsonProperty("VonDatumZeit")
    public Date getVonDatumZeit() {
        return afDate.c_date(this.VonDatumZeit);
    }
    public void setVonDatumZeit(Date value) {
        this.VonDatumZeit = value;
    }
    @JsonProperty("BisDatumZeit")
    public Date getBisDatumZeit() {
        return afDate.c_date(this.BisDatumZeit);
    }
    public void setBisDatumZeit(Date value) {
        this.BisDatumZeit = value;
    }
    @JsonProperty("Suchbegriff")
    public String getSuchbegriff() {
        return af.c_str(this.Suchbegriff);
    }
    public void setSuchbegriff(String value) {
        this.Suchbegriff = value;
    }
    @JsonProperty("Beschreibung")
    public String getBeschreibung() {
        return af.c_str(this.Beschreibung);
    }
    public void setBeschreibung(String value) {
        this.Beschreibung = value;
    }
    @JsonProperty("MeldeDatumZeit")
    public Date getMeldeDatumZeit() {
        return afDate.c_date(this.MeldeDatumZeit);
    }
    public void setMeldeDatumZeit(Date value) {
        this.MeldeDatumZeit = value;
    }
    @JsonProperty("LastUpdate")
    public Date getLastUpdate() {
        return afDate.c_date(this.LastUpdate);
    }
    public void setLastUpdate(Date value) {
        this.LastUpdate = value;
    }
    @JsonProperty("MitarbText")
    public String getMitarbText() {
        return af.c_str(this.MitarbText);
    }
    public void setMitarbText(String value) {
        this.MitarbText = value;
    }
    // Boolean and int getters return the field directly, with no conversion.
    @JsonProperty("KzGanztaegig")
    public boolean getKzGanztaegig() {
        return this.KzGanztaegig;
    }
    public void setKzGanztaegig(boolean value) {
        this.KzGanztaegig = value;
    }
    @JsonProperty("Ort")
    public String getOrt() {
        return af.c_str(this.Ort);
    }
    public void setOrt(String value) {
        this.Ort = value;
    }
    @JsonProperty("EventID")
    public int getEventID() {
        return this.EventID;
    }
    public void setEventID(int value) {
        this.EventID = value;
    }
    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(this.AuftragNr);
    }
    public void setAuftragNr(String value) {
        this.AuftragNr = value;
    }
    @JsonProperty("KzFix")
    public boolean getKzFix() {
        return this.KzFix;
    }
    public void setKzFix(boolean value) {
        this.KzFix = value;
    }
    @JsonProperty("Farbe")
    public String getFarbe() {
        return af.c_str(this.Farbe);
    }
    public void setFarbe(String value) {
        this.Farbe = value;
    }
}
