/*
 * Jackson data holder for one bundle of order-related records exchanged with the web service, with
 * one list per record type under a fixed JSON property name. Field, getter and setter of each
 * property carry the same name annotation, so reading and writing use the same key even where the
 * Java names differ, as with setChecklist and getCheckliste. Lists start empty rather than null.
 * The getters return the live lists, so callers can add records directly before the object is
 * written.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenJson;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerteJson;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitJson;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragJson;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosJson;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatJson;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisJson;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.Checkliste.ChecklisteJson;
import de.bradadex.pn_mobil_gemas.Kdn.KdnJson;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObjJson;
import de.bradadex.pn_mobil_gemas.Termin.TerminJson;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL drops only properties whose list has been set to null; the default empty lists are
 * still written, as an empty array such as "Kdn": [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Auftrag",
        "AuftragPos",
        "AuftragPosMat",
        "Termin",
        "Arbeitszeit",
        "Checkliste",
        "BelegHis",
        "AuftragStatusHis",
        "Anlagen",
        "AnlagenMesswerte_Fragment",
        "Kdn",
        "KdnObj"
})
public class AuftragJackson {
    // Every list is initialized, so a freshly built object writes each property even when nothing
    // was added, and a getter returns null only after a setter stored null.
    @JsonProperty("Auftrag")
    private List<AuftragJson> auftrag = new ArrayList<>();
    @JsonProperty("AuftragPos")
    private List<AuftragPosJson> auftragPos = new ArrayList<>();
    @JsonProperty("AuftragPosMat")
    private List<AuftragPosMatJson> auftragPosMat = new ArrayList<>();
    @JsonProperty("Termin")
    private List<TerminJson> termin = new ArrayList<>();
    @JsonProperty("Arbeitszeit")
    private List<ArbeitszeitJson> arbeitszeit = new ArrayList<>();
    // The field name differs from the JSON key Checkliste; the annotation, not the field name,
    // decides the key.
    @JsonProperty("Checkliste")
    private List<ChecklisteJson> checklist = new ArrayList<>();
    // This list holds the BelegHis class itself rather than a separate Json variant like the other
    // lists.
    @JsonProperty("BelegHis")
    private List<BelegHis> belegHis = new ArrayList<>();
    @JsonProperty("AuftragStatusHis")
    private List<AuftragStatusHisJson> auftragStatusHis = new ArrayList<>();
    @JsonProperty("Anlagen")
    private List<AnlagenJson> anlagen = new ArrayList<>();
    @JsonProperty("AnlagenMesswerte")
    private List<AnlagenMesswerteJson> anlagenMesswerte = new ArrayList<>();
    @JsonProperty("Kdn")
    private List<KdnJson> kdn = new ArrayList<>();
    // The field name kdnobj differs in case from the accessors; the annotation fixes the key as
    // KdnObj.
    @JsonProperty("KdnObj")
    private List<KdnObjJson> kdnobj = new ArrayList<>();
    
    // Getters return the stored list itself, not a copy, so changes a caller makes show up in the
    // next serialization.
    @JsonProperty("Auftrag")
    public List<AuftragJson> getAuftrag() { return auftrag; }
    // Setters replace the list reference; passing null removes the property from the output
    // because of NON_NULL.
    @JsonProperty("Auftrag")
    public void setAuftrag(List<AuftragJson> auftrag) { this.auftrag = auftrag; }
    
    @JsonProperty("AuftragPos")
    public List<AuftragPosJson> getAuftragPos() { return auftragPos; }
    @JsonProperty("AuftragPos")
    public void setAuftragPos(List<AuftragPosJson> auftragPos) { this.auftragPos = auftragPos; }

    @JsonProperty("AuftragPosMat")
    public List<AuftragPosMatJson> getAuftragPosMat() { return auftragPosMat; }
    @JsonProperty("AuftragPosMat")
    public void setAuftragPosMat(List<AuftragPosMatJson> auftragPosMat) { this.auftragPosMat = auftragPosMat; }

    @JsonProperty("Termin")
    public List<TerminJson> getTermin() { return termin; }
    @JsonProperty("Termin")
    public void setTermin(List<TerminJson> termin) { this.termin = termin; }
    
    @JsonProperty("Arbeitszeit")
    public List<ArbeitszeitJson> getArbeitszeit() { return arbeitszeit; }
    @JsonProperty("Arbeitszeit")
    public void setArbeitszeit(List<ArbeitszeitJson> arbeitszeit) { this.arbeitszeit = arbeitszeit; }

    // Paired with setChecklist below; both carry the Checkliste annotation, which lets Jackson
    // treat them as one property despite the different method names.
    @JsonProperty("Checkliste")
    public List<ChecklisteJson> getCheckliste() { return checklist; }
    @JsonProperty("Checkliste")
    public void setChecklist(List<ChecklisteJson> checklist) { this.checklist = checklist; }
    
    @JsonProperty("BelegHis")
    public List<BelegHis> getBelegHis() { return belegHis; }
    @JsonProperty("BelegHis")
    public void setBelegHis(List<BelegHis> belegHis) { this.belegHis = belegHis; }
    
    @JsonProperty("AuftragStatusHis")
    public List<AuftragStatusHisJson> getAuftragStatusHis() { return auftragStatusHis; }
    @JsonProperty("AuftragStatusHis")
    public void setAuftragStatusHis(List<AuftragStatusHisJson> auftragStatusHis) { this.auftragStatusHis = auftragStatusHis; }

    @JsonProperty("Anlagen")
    public List<AnlagenJson> getAnlagen() { return anlagen; }
    @JsonProperty("Anlagen")
    public void setAnlagen(List<AnlagenJson> anlagen) { this.anlagen = anlagen; }

    @JsonProperty("AnlagenMesswerte")
    public List<AnlagenMesswerteJson> getAnlagenMesswerte() { return anlagenMesswerte; }
    @JsonProperty("AnlagenMesswerte")
    public void setAnlagenMesswerte(List<AnlagenMesswerteJson> anlagenMesswerte) { this.anlagenMesswerte = anlagenMesswerte; }
    
    @JsonProperty("Kdn")
    public List<KdnJson> getKdn() { return kdn; }
    @JsonProperty("Kdn")
    public void setKdn(List<KdnJson> kdn) { this.kdn = kdn; }

    @JsonProperty("KdnObj")
    public List<KdnObjJson> getKdnObj() { return kdnobj; }
    @JsonProperty("KdnObj")
    public void setKdnObj(List<KdnObjJson> kdnobj) { this.kdnobj = kdnobj; }

}
