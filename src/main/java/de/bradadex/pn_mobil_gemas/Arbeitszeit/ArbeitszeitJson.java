/*
 * Flat transfer object for an Arbeitszeit entry, with ten JSON properties written in the order
 * given by JsonPropertyOrder. The constructor copies each value through the entry's getters, and
 * the JsonProperty names on the getters match the capitalized field names. The entry's
 * AnFirmaGesendet flag is not part of this shape, so it is never serialized from here.
 */
package de.bradadex.pn_mobil_gemas.Arbeitszeit;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({
    "ArbeitszeitGUID",
    "AuftragNr",
    "MitarbNr",
    "MitarbText",
    "VonDatumZeit",
    "BisDatumZeit",
    "Pause",
    "Stunden",
    "Arbeiten",
    "LohnartNr"
})
public class ArbeitszeitJson {
    // String getters return af.c_str of the field rather than the field itself, while setters
    // store the argument unchanged.
    @JsonProperty("ArbeitszeitGUID")
    public String getArbeitszeitGUID() { return af.c_str(ArbeitszeitGUID); }
    public void setArbeitszeitGUID(String value) { this.ArbeitszeitGUID = value; }
    protected String ArbeitszeitGUID;
    @JsonProperty("AuftragNr")
    public String getAuftragNr() { return af.c_str(AuftragNr); }
    public void setAuftragNr(String value) { this.AuftragNr = value; }
    protected String AuftragNr;
    @JsonProperty("MitarbNr")
    public String getMitarbNr() { return af.c_str(MitarbNr); }
    public void setMitarbNr(String value) { this.MitarbNr = value; }
    protected String MitarbNr;
    @JsonProperty("MitarbText")
    public String getMitarbText() { return af.c_str(MitarbText); }
    public void setMitarbText(String value) { this.MitarbText = value; }
    protected String MitarbText;
    // Dates are exposed as Date objects; their JSON form depends on the ObjectMapper configuration
    // used for serialization, not on this class.
    @JsonProperty("VonDatumZeit")
    public Date getVonDatumZeit() { return VonDatumZeit; }
    public void setVonDatumZeit(Date value) { this.VonDatumZeit = value; }
    protected Date VonDatumZeit;
    @JsonProperty("BisDatumZeit")
    public Date getBisDatumZeit() { return BisDatumZeit; }
    public void setBisDatumZeit(Date value) { this.BisDatumZeit = value; }
    protected Date BisDatumZeit;
    @JsonProperty("Pause")
    public Date getPause() { return Pause; }
    public void setPause(Date value) { this.Pause = value; }
    protected Date Pause;
    @JsonProperty("Stunden")
    public double getStunden() { return Stunden; }
    public void setStunden(double value) { this.Stunden = value; }
    protected double Stunden;
    @JsonProperty("Arbeiten")
    public String getArbeiten() { return af.c_str(Arbeiten); }
    public void setArbeiten(String value) { this.Arbeiten = value; }
    protected String Arbeiten;
    @JsonProperty("LohnartNr")
    public String getLohnartNr() { return af.c_str(LohnartNr); }
    public void setLohnartNr(String value) { this.LohnartNr = value; }
    protected String LohnartNr;

    // Reads the ten values once, so later changes to the entry's fields are not reflected in this
    // object.
    public ArbeitszeitJson(Arbeitszeit item) {
        super();
        setVonDatumZeit(item.getVonDatumZeit());
        setBisDatumZeit(item.getBisDatumZeit());
        setAuftragNr(item.getAuftragNr());
        setMitarbText(item.getMitarbText());
        setArbeiten(item.getArbeiten());
        setArbeitszeitGUID(item.getArbeitszeitGUID());
        setLohnartNr(item.getLohnartNr());
        setMitarbNr(item.getMitarbNr());
        setPause(item.getPause());
        setStunden(item.getStunden());
    }

    @Override
    public String toString() {
        return ArbeitszeitGUID;
    }
}
