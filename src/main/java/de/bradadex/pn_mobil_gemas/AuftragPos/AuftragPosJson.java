/*
 * Carries one order position as a flat object for Jackson: the constructor copies every value from
 * an AutoCode_AuftragPos through its getters, and serialisation then reads the values back through
 * the annotated getters. Field names are capitalised like the JSON keys, and each getter carries
 * an explicit @JsonProperty so the key keeps exactly that spelling. Most string getters pass their
 * field through af.c_str on the way out, while numbers are returned as stored.
 */
package de.bradadex.pn_mobil_gemas.AuftragPos;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Fixes the key order of the serialised object; PosGUID comes last here but second in
 * AutoCode_AuftragPos, so JSON from the two classes lists the same keys in a different order.
 * Jackson writes properties missing from this list after the listed ones.
 */
@JsonPropertyOrder({ "PosID", "TitelID", "AuftragNr", "KzGesperrt", "PosIDFirma", "PosNrInt", "PosNr",
        "PosArt", "IdentNr", "Kurztext", "Langtext", "VPE", "ME", "Menge", "EK", "Aufschlag", "VK", "PosGUID" })
public class AuftragPosJson {
    protected String PosArt, IdentNr, Kurztext, Langtext;
    protected String   AuftragNr, ME, PosNr, TitelID, PosGUID;
    protected int KzGesperrt, PosIDFirma, PosNrInt, PosID;
    // Prices, surcharge, quantity and packing unit are doubles, so the JSON carries them as
    // floating-point numbers.
    protected double EK, Aufschlag, Menge, VPE, VK;

    // Copies all eighteen values from the source; the strings arrive already passed through
    // af.c_str, because the source's getters apply it.
    public AuftragPosJson(AutoCode_AuftragPos pos) {
        setAuftragNr(pos.getAuftragNr());
        setAufschlag(pos.getAufschlag());
        setEK(pos.getEK());
        setIdentNr(pos.getIdentNr());
        setKurztext(pos.getKurztext());
        setKzGesperrt(pos.getKzGesperrt());
        setLangtext(pos.getLangtext());
        setME(pos.getME());
        setMenge(pos.getMenge());
        setPosArt(pos.getPosArt());
        setPosID(pos.getPosID());
        setPosIDFirma(pos.getPosIDFirma());
        setPosNr(pos.getPosNr());
        setPosNrInt(pos.getPosNrInt());
        setVK(pos.getVK());
        setVPE(pos.getVPE());
        setTitelID(pos.getTitelID());
        setPosGUID(pos.getPosGUID());
    }

    @JsonProperty("PosID")
    public int getPosID() {
        return PosID;
    }

    public void setPosID(int posID) {
        this.PosID = posID;
    }

    // Unlike the other string getters, returns the field as stored, without af.c_str; a value
    // copied by the constructor has already been through af.c_str in the source getter.
    @JsonProperty("TitelID")
    public String getTitelID() {
        return TitelID;
    }

    public void setTitelID(String titelID) {
        this.TitelID = titelID;
    }

    @JsonProperty("AuftragNr")
    public String getAuftragNr() {
        return af.c_str(AuftragNr);
    }

    public void setAuftragNr(String auftragNr) {
        this.AuftragNr = auftragNr;
    }

    @JsonProperty("KzGesperrt")
    public int getKzGesperrt() {
        return KzGesperrt;
    }

    public void setKzGesperrt(int kzGesperrt) {
        this.KzGesperrt = kzGesperrt;
    }

    @JsonProperty("PosIDFirma")
    public int getPosIDFirma() {
        return PosIDFirma;
    }

    public void setPosIDFirma(int posIDFirma) {
        this.PosIDFirma = posIDFirma;
    }

    @JsonProperty("PosNrInt")
    public int getPosNrInt() {
        return PosNrInt;
    }

    public void setPosNrInt(int posNrInt) {
        this.PosNrInt = posNrInt;
    }

    @JsonProperty("PosNr")
    public String getPosNr() {
        return af.c_str(PosNr);
    }

    public void setPosNr(String posNr) {
        this.PosNr = posNr;
    }

    @JsonProperty("PosArt")
    public String getPosArt() {
        return af.c_str(PosArt);
    }

    public void setPosArt(String posArt) {
        this.PosArt = posArt;
    }

    @JsonProperty("IdentNr")
    public String getIdentNr() {
        return af.c_str(IdentNr);
    }

    public void setIdentNr(String identNr) {
        this.IdentNr = identNr;
    }

    @JsonProperty("Kurztext")
    public String getKurztext() {
        return af.c_str(Kurztext);
    }

    public void setKurztext(String kurztext) {
        this.Kurztext = kurztext;
    }

    @JsonProperty("Langtext")
    public String getLangtext() {
        return af.c_str(Langtext);
    }

    public void setLangtext(String langtext) {
        this.Langtext = langtext;
    }

    @JsonProperty("VPE")
    public double getVPE() {
        return VPE;
    }

    public void setVPE(double VPE) {
        this.VPE = VPE;
    }

    @JsonProperty("ME")
    public String getME() {
        return af.c_str(ME);
    }

    public void setME(String ME) {
        this.ME = ME;
    }

    @JsonProperty("Menge")
    public double getMenge() {
        return Menge;
    }

    public void setMenge(double menge) {
        this.Menge = menge;
    }

    @JsonProperty("EK")
    public double getEK() {
        return EK;
    }

    public void setEK(double EK) {
        this.EK = EK;
    }

    @JsonProperty("Aufschlag")
    public double getAufschlag() {
        return Aufschlag;
    }

    public void setAufschlag(double aufschlag) {
        this.Aufschlag = aufschlag;
    }

    @JsonProperty("VK")
    public double getVK() {
        return VK;
    }

    public void setVK(double VK) {
        this.VK = VK;
    }

    @JsonProperty("PosGUID")
    public String getPosGUID() {
        return af.c_str(PosGUID);
    }

    public void setPosGUID(String PosGUID) {
        this.PosGUID = PosGUID;
    }

    // Returns the raw Kurztext field, not the af.c_str form that getKurztext hands out.
    @Override
    public String toString(){
        return Kurztext;
    }

}
