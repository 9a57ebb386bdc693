/*
 * Holds a flat copy of one Kdn for Jackson to write as JSON, with keys equal to the Kdn column
 * names. The constructor copies values through the Kdn getters; Jackson then reads the annotated
 * getters, so strings reach the JSON as af.c_str returns them and the date as stored. The only
 * constructor takes a Kdn and nothing marks it as a creator, so Jackson cannot build this type
 * from JSON without further setup.
 */
package de.bradadex.pn_mobil_gemas.Kdn;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 * Fixes the key order of the output to the column order of AutoCode_KdnDS.Cols; a property added
 * to the class but not listed here is written after these.
 */
@JsonPropertyOrder({"KdnNr", "KdnSuchbegriff", "KdnAnrede", "KdnName1", "KdnName2", "KdnName3", "KdnStrasse", "KdnPLZ", "KdnOrt", "KdnTel1", "KdnTel2", "KdnTel3", "KdnMail", "KdnAnsprechpartner", "KdnBemerkungen", "KdnHinweis", "KdnLastUpdateMobil"})
public class KdnJson {

    // The fields are protected, which Jackson's default visibility does not pick up, so every
    // property comes from its getter and @JsonProperty name; a field without a getter is not
    // written.
    protected String KdnNr;
    protected String KdnSuchbegriff;
    protected String KdnAnrede;
    protected String KdnName1;
    protected String KdnName2;
    protected String KdnName3;
    protected String KdnStrasse;
    protected String KdnPLZ;
    protected String KdnOrt;
    protected String KdnTel1;
    protected String KdnTel2;
    protected String KdnTel3;
    protected String KdnMail;
    protected String KdnAnsprechpartner;
    protected String KdnBemerkungen;
    protected String KdnHinweis;
    protected Date KdnLastUpdateMobil;

    // Copies every field from kdn. An exception ends the copy and is rethrown as an unchecked
    // exception. A null kdn fails the same way.
    public KdnJson(Kdn kdn) {
        try {
            setKdnNr(kdn.getKdnNr());
            setKdnSuchbegriff(kdn.getKdnSuchbegriff());
            setKdnAnrede(kdn.getKdnAnrede());
            setKdnName1(kdn.getKdnName1());
            setKdnName2(kdn.getKdnName2());
            setKdnName3(kdn.getKdnName3());
            setKdnStrasse(kdn.getKdnStrasse());
            setKdnPLZ(kdn.getKdnPLZ());
            setKdnOrt(kdn.getKdnOrt());
            setKdnTel1(kdn.getKdnTel1());
            setKdnTel2(kdn.getKdnTel2());
            setKdnTel3(kdn.getKdnTel3());
            setKdnMail(kdn.getKdnMail());
            setKdnAnsprechpartner(kdn.getKdnAnsprechpartner());
            setKdnBemerkungen(kdn.getKdnBemerkungen());
            setKdnHinweis(kdn.getKdnHinweis());
            setKdnLastUpdateMobil(kdn.getKdnLastUpdateMobil());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // @JsonProperty keeps the upper-case key KdnNr, which Jackson would otherwise derive as kdnNr
    // from the getter name. Like every String getter here, it passes the value through af.c_str.
    @JsonProperty("KdnNr")
    public String getKdnNr() {
        return (af.c_str(KdnNr));
    }

    // Setters store the value unchanged, null included. Only the getters apply af.c_str, so the
    // field and the written value can differ.
    public void setKdnNr(String value) {
        this.KdnNr = value;
    }

    @JsonProperty("KdnSuchbegriff")
    public String getKdnSuchbegriff() {
        return (af.c_str(KdnSuchbegriff));
    }

    public void setKdnSuchbegriff(String value) {
        this.KdnSuchbegriff = value;
    }

    @JsonProperty("KdnAnrede")
    public String getKdnAnrede() {
        return (af.c_str(KdnAnrede));
    }

    public void setKdnAnrede(String value) {
        this.KdnAnrede = value;
    }

    @JsonProperty("KdnName1")
    public String getKdnName1() {
        return (af.c_str(KdnName1));
    }

    public void setKdnName1(String value) {
        this.KdnName1 = value;
    }

    @JsonProperty("KdnName2")
    public String getKdnName2() {
        return (af.c_str(KdnName2));
    }

    public void setKdnName2(String value) {
        this.KdnName2 = value;
    }

    @JsonProperty("KdnName3")
    public String getKdnName3() {
        return (af.c_str(KdnName3));
    }

    public void setKdnName3(String value) {
        this.KdnName3 = value;
    }

    @JsonProperty("KdnStrasse")
    public String getKdnStrasse() {
        return (af.c_str(KdnStrasse));
    }

    public void setKdnStrasse(String value) {
        this.KdnStrasse = value;
    }

    @JsonProperty("KdnPLZ")
    public String getKdnPLZ() {
        return (af.c_str(KdnPLZ));
    }

    public void setKdnPLZ(String value) {
        this.KdnPLZ = value;
    }

    @JsonProperty("KdnOrt")
    public String getKdnOrt() {
        return (af.c_str(KdnOrt));
    }

    public void setKdnOrt(String value) {
        this.KdnOrt = value;
    }

    @JsonProperty("KdnTel1")
    public String getKdnTel1() {
        return (af.c_str(KdnTel1));
    }

    public void setKdnTel1(String value) {
        this.KdnTel1 = value;
    }

    @JsonProperty("KdnTel2")
    public String getKdnTel2() {
        return (af.c_str(KdnTel2));
    }

    public void setKdnTel2(String value) {
        this.KdnTel2 = value;
    }

    @JsonProperty("KdnTel3")
    public String getKdnTel3() {
        return (af.c_str(KdnTel3));
    }

    public void setKdnTel3(String value) {
        this.KdnTel3 = value;
    }

    @JsonProperty("KdnMail")
    public String getKdnMail() {
        return (af.c_str(KdnMail));
    }

    public void setKdnMail(String value) {
        this.KdnMail = value;
    }

    @JsonProperty("KdnAnsprechpartner")
    public String getKdnAnsprechpartner() {
        return (af.c_str(KdnAnsprechpartner));
    }

    public void setKdnAnsprechpartner(String value) {
        this.KdnAnsprechpartner = value;
    }

    @JsonProperty("KdnBemerkungen")
    public String getKdnBemerkungen() {
        return (af.c_str(KdnBemerkungen));
    }

    public void setKdnBemerkungen(String value) {
        this.KdnBemerkungen = value;
    }

    @JsonProperty("KdnHinweis")
    public String getKdnHinweis() {
        return (af.c_str(KdnHinweis));
    }

    public void setKdnHinweis(String value) {
        this.KdnHinweis = value;
    }

    // Unlike the String getters, this returns the Date unchanged and possibly null. Whether it is
    // written as a number or as text depends on the ObjectMapper configuration.
    @JsonProperty("KdnLastUpdateMobil")
    public Date getKdnLastUpdateMobil() {
        return KdnLastUpdateMobil;
    }

    public void setKdnLastUpdateMobil(Date value) {
        // Keeps the Date object it is given, not a copy, so later changes to that object show up
        // here.
        this.KdnLastUpdateMobil = value;
    }

}
