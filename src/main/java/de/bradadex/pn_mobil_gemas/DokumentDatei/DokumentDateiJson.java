/*
 * Carries the same nine values as a DokumentDatei, under the same JSON names and in the same
 * order, but without the Android Context, so it can be handed to Jackson on its own. The
 * constructor copies each value through the source's getters. As a result, the string fields
 * receive what c_str returned, while Daten and DatumZeit refer to the same objects as in the
 * source. Later calls to the source's setters are not seen here.
 */
package de.bradadex.pn_mobil_gemas.DokumentDatei;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import static de.bradadex.pn_mobil_gemas.afLibs.af.*;

import java.util.Date;

/**
 * Lists the properties in the same order as AutoCode_DokumentDatei, so both classes produce their
 * JSON fields in one order.
 */
@JsonPropertyOrder({"DateiGUID",
        "AuftragNr",
        "DateiBez",
        "DateiEndung",
        "DatumZeit",
        "DateiKByte",
        "Daten",
        "DateiName",
        "KzImage"
})
public class DokumentDateiJson {

    protected String DateiGUID;
    protected String AuftragNr;
    protected String DateiBez;
    protected String DateiEndung;
    protected Date DatumZeit;
    protected String DateiKByte;
    protected Object Daten;
    protected String DateiName;
    protected int KzImage;

    // The setters are called in a different order from the property list, which has no effect
    // because each one only assigns its own field.
    public DokumentDateiJson(DokumentDatei dDatei) {
        setAuftragNr(dDatei.getAuftragNr());
        setDateiBez(dDatei.getDateiBez());
        setDateiEndung(dDatei.getDateiEndung());
        setDateiGUID(dDatei.getDateiGUID());
        setDateiKByte(dDatei.getDateiKByte());
        setDateiName(dDatei.getDateiName());
        setDaten(dDatei.getDaten());
        setDatumZeit(dDatei.getDatumZeit());
        setKzImage(dDatei.getKzImage());
    }

    @JsonProperty("DateiGUID")
    public String getDateiGUID() {
        return c_str(DateiGUID);
    }

    public void setDateiGUID(String dateiGUID) {
        this.DateiGUID = dateiGUID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return c_str(AuftragNr);
    }

    public void setAuftragNr(String auftragNr) {
        this.AuftragNr = auftragNr;
    }

    @JsonProperty("DateiBez")
    public String getDateiBez() {
        return c_str(DateiBez);
    }

    public void setDateiBez(String dateiBez) {
        this.DateiBez = dateiBez;
    }

    @JsonProperty("DateiEndung")
    public String getDateiEndung() {
        return c_str(DateiEndung);
    }

    public void setDateiEndung(String dateiEndung) {
        this.DateiEndung = dateiEndung;
    }

    @JsonProperty("DatumZeit")
    public Date getDatumZeit() {
        return this.DatumZeit;
    }

    public void setDatumZeit(Date datumZeit) {
        this.DatumZeit = datumZeit;
    }

    @JsonProperty("DateiKByte")
    public String getDateiKByte() {
        return c_str(DateiKByte);
    }

    public void setDateiKByte(String dateiKByte) {
        this.DateiKByte = dateiKByte;
    }

    @JsonProperty("Daten")
    public Object getDaten() {
        return this.Daten;
    }

    public void setDaten(Object daten) {
        this.Daten = daten;
    }

    @JsonProperty("DateiName")
    public String getDateiName() {
        return c_str(DateiName);
    }

    public void setDateiName(String dateiName) {
        this.DateiName = dateiName;
    }

    @JsonProperty("KzImage")
    public int getKzImage() {
        return KzImage;
    }

    public void setKzImage(int kzImage) {
        this.KzImage = kzImage;
    }

    // Returns the raw DateiGUID field without passing it through c_str.
    @Override
    public String toString() {
        return DateiGUID;
    }
}
