/*
 * Flat copy of a checklist item for JSON output through Jackson. The constructor takes every value
 * from a Checkliste, and each annotated getter becomes one JSON property, written in the order
 * fixed by @JsonPropertyOrder. String getters pass their field through af.c_str, while the int
 * flag and the two dates are returned as stored.
 */
package de.bradadex.pn_mobil_gemas.Checkliste;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({
        "ChecklisteGUID","AuftragNr","Art","Grp","UserBez","Tab","Feld","Wert","Beschreibung","kzGesperrt","DatErstellt","LastUpdate"
})

public class ChecklisteJson {

    protected String ChecklisteGUID;
    protected String AuftragNr;
    protected String Art;
    protected String Grp;
    protected String UserBez;
    protected String Tab;
    protected String Feld;
    protected String Wert;
    protected String Beschreibung;
    // Held as an int and written as a number; its JSON key is kzGesperrt, not the field name.
    protected int KzGesperrt;
    protected Date DatErstellt;
    protected Date LastUpdate;

    // Takes a snapshot at construction, so later setter calls on the Checkliste are not reflected
    // until a new ChecklisteJson is built.
    public ChecklisteJson(Checkliste checkliste) {
        setAuftragNr(checkliste.getAuftragNr());
        setArt(checkliste.getArt());
        setBeschreibung(checkliste.getBeschreibung());
        setChecklisteGUID(checkliste.getChecklisteGUID());

        setDatErstellt(checkliste.getDatErstellt());
        setFeld(checkliste.getFeld());
        setGrp(checkliste.getGrp());
        setkzGesperrt(checkliste.getkzGesperrt());

        setLastUpdate(checkliste.getLastUpdate());
        setTab(checkliste.getTab());
        setUserBez(checkliste.getUserBez());
        setWert(checkliste.getWert());
    }


    @JsonProperty("ChecklisteGUID")
    public String getChecklisteGUID() {
        // The serialized value is the result of af.c_str, not the raw field, so it can differ from
        // what toString returns.
        return af.c_str(this.ChecklisteGUID);
    }
    public void setChecklisteGUID(String ChecklisteGUID) {
        this.ChecklisteGUID = ChecklisteGUID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(this.AuftragNr);
    }
    public void setAuftragNr(String AuftragNr) {
        this.AuftragNr = AuftragNr;
    }

    @JsonProperty("Art")
    public String getArt() {
        return af.c_str(this.Art);
    }
    public void setArt(String Art) {
        this.Art = Art;
    }

    @JsonProperty("Grp")
    public String getGrp() {
        return af.c_str(this.Grp);
    }
    public void setGrp(String Grp) {
        this.Grp = Grp;
    }

    @JsonProperty("UserBez")
    public String getUserBez() {
        return af.c_str(this.UserBez);
    }
    public void setUserBez(String UserBez) {
        this.UserBez = UserBez;
    }

    @JsonProperty("Tab")
    public String getTab() {
        return af.c_str(this.Tab);
    }
    public void setTab(String Tab) {
        this.Tab = Tab;
    }

    @JsonProperty("Feld")
    public String getFeld() {
        return af.c_str(this.Feld);
    }
    public void setFeld(String Feld) {
        this.Feld = Feld;
    }

    @JsonProperty("Wert")
    public String getWert() {
        return af.c_str(this.Wert);
    }
    public void setWert(String Wert) {
        this.Wert = Wert;
    }

    @JsonProperty("Beschreibung")
    public String getBeschreibung() {
        return af.c_str(this.Beschreibung);
    }
    public void setBeschreibung(String Beschreibung) {
        this.Beschreibung = Beschreibung;
    }

    // The JSON key starts with a lowercase k, unlike the KzGesperrt key of ChecklisteFeld, so
    // clients reading both must handle the two spellings.
    @JsonProperty("kzGesperrt")
    public int getkzGesperrt() {
        return this.KzGesperrt;
    }
    public void setkzGesperrt(int kzGesperrt) {
        this.KzGesperrt = kzGesperrt;
    }


    // Dates are handed to Jackson as java.util.Date, so their JSON form depends on the
    // ObjectMapper settings, which by default write a millisecond timestamp.
    @JsonProperty("DatErstellt")
    public Date getDatErstellt() {
        return this.DatErstellt;
    }
    public void setDatErstellt(Date DatErstellt) {
        this.DatErstellt = DatErstellt;
    }

    @JsonProperty("LastUpdate")
    public Date getLastUpdate() {
        return this.LastUpdate;
    }
    public void setLastUpdate(Date LastUpdate) {
        this.LastUpdate = LastUpdate;
    }

    // Returns the raw GUID field without af.c_str, so it yields null if a null GUID was set.
    @Override
    public String toString() {
        return this.ChecklisteGUID;
    }
    
}
