/*
 * Holds the fields of one KdnObj as a plain object for Jackson. The constructor copies every value
 * from a KdnObj, and Jackson reads the values through the annotated getters. Each String getter
 * passes its field through af.c_str, so the JSON shows the result of that call, while the date is
 * returned untouched. Setters store values as given, so af.c_str applies only on reading.
 */
package de.bradadex.pn_mobil_gemas.KdnObj;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({"ObjKdnNr", "Objekt", "ObjSuchbegriff", "ObjAnrede", "ObjName1", "ObjName2", "ObjName3",
        "ObjStrasse", "ObjPLZ", "ObjOrt", "ObjAnsprechpartner", "ObjTel1", "ObjTel2", "ObjTel3",
        "ObjMail", "ObjBemerkungen", "ObjHinweis", "ObjBreitengrad", "ObjLaengengrad", "ObjLastUpdateMobil"})
public class KdnObjJson {
    // The fields are protected and carry no annotation. Jackson's default detection takes only
    // public fields, so it sees these only through the getters, and each key is written once.
    protected String ObjKdnNr;
    protected String Objekt;
    protected String ObjSuchbegriff;
    protected String ObjAnrede;
    protected String ObjName1;
    protected String ObjName2;
    protected String ObjName3;
    protected String ObjStrasse;
    protected String ObjPLZ;
    protected String ObjOrt;
    protected String ObjAnsprechpartner;
    protected String ObjTel1;
    protected String ObjTel2;
    protected String ObjTel3;
    protected String ObjMail;
    protected String ObjBemerkungen;
    protected String ObjHinweis;
    protected String ObjBreitengrad;
    protected String ObjLaengengrad;
    // This is the only field that is not a String. It is neither passed through af.c_str nor
    // converted here, so its JSON form depends on how the ObjectMapper that writes it handles
    // dates.
    protected Date ObjLastUpdateMobil;

    // Copies the fields of a KdnObj one by one. If a getter throws, the exception is rethrown as
    // an unchecked exception, so no partly copied object is returned.
    public KdnObjJson(KdnObj item) {
        try {
            setObjKdnNr(item.getObjKdnNr());
            setObjekt(item.getObjekt());
            setObjSuchbegriff(item.getObjSuchbegriff());
            setObjAnrede(item.getObjAnrede());
            setObjName1(item.getObjName1());
            setObjName2(item.getObjName2());
            setObjName3(item.getObjName3());
            setObjStrasse(item.getObjStrasse());
            setObjPLZ(item.getObjPLZ());
            setObjOrt(item.getObjOrt());
            setObjAnsprechpartner(item.getObjAnsprechpartner());
            setObjTel1(item.getObjTel1());
            setObjTel2(item.getObjTel2());
            setObjTel3(item.getObjTel3());
            setObjMail(item.getObjMail());
            setObjBemerkungen(item.getObjBemerkungen());
            setObjHinweis(item.getObjHinweis());
            setObjBreitengrad(item.getObjBreitengrad());
            setObjLaengengrad(item.getObjLaengengrad());
            setObjLastUpdateMobil(item.getObjLastUpdateMobil());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    // The explicit name keeps the key as ObjKdnNr. Without it Jackson would derive objKdnNr from
    // the getter name.
    @JsonProperty("ObjKdnNr")
    public String getObjKdnNr() {
        return af.c_str(ObjKdnNr);
    }

    // Stores the value as passed, null included. Only the getter applies af.c_str.
    public void setObjKdnNr(String value) {
        this.ObjKdnNr = value;
    }

    // Objekt is the second key value. Together with ObjKdnNr it selects one row in KdnObjDS.read
    // and isExist.
    @JsonProperty("Objekt")
    public String getObjekt() {
        return af.c_str(Objekt);
    }

    public void setObjekt(String value) {
        this.Objekt = value;
    }

    @JsonProperty("ObjSuchbegriff")
    public String getObjSuchbegriff() {
        return af.c_str(ObjSuchbegriff);
    }

    public void setObjSuchbegriff(String value) {
        this.ObjSuchbegriff = value;
    }

    @JsonProperty("ObjAnrede")
    public String getObjAnrede() {
        return af.c_str(ObjAnrede);
    }

    public void setObjAnrede(String value) {
        this.ObjAnrede = value;
    }

    @JsonProperty("ObjName1")
    public String getObjName1() {
        return af.c_str(ObjName1);
    }

    public void setObjName1(String value) {
        this.ObjName1 = value;
    }

    @JsonProperty("ObjName2")
    public String getObjName2() {
        return af.c_str(ObjName2);
    }

    public void setObjName2(String value) {
        this.ObjName2 = value;
    }

    @JsonProperty("ObjName3")
    public String getObjName3() {
        return af.c_str(ObjName3);
    }

    public void setObjName3(String value) {
        this.ObjName3 = value;
    }

    @JsonProperty("ObjStrasse")
    public String getObjStrasse() {
        return af.c_str(ObjStrasse);
    }

    public void setObjStrasse(String value) {
        this.ObjStrasse = value;
    }

    @JsonProperty("ObjPLZ")
    public String getObjPLZ() {
        return af.c_str(ObjPLZ);
    }

    public void setObjPLZ(String value) {
        this.ObjPLZ = value;
    }

    @JsonProperty("ObjOrt")
    public String getObjOrt() {
        return af.c_str(ObjOrt);
    }

    public void setObjOrt(String value) {
        this.ObjOrt = value;
    }

    @JsonProperty("ObjAnsprechpartner")
    public String getObjAnsprechpartner() {
        return af.c_str(ObjAnsprechpartner);
    }

    public void setObjAnsprechpartner(String value) {
        this.ObjAnsprechpartner = value;
    }

    @JsonProperty("ObjTel1")
    public String getObjTel1() {
        return af.c_str(ObjTel1);
    }

    public void setObjTel1(String value) {
        this.ObjTel1 = value;
    }

    @JsonProperty("ObjTel2")
    public String getObjTel2() {
        return af.c_str(ObjTel2);
    }

    public void setObjTel2(String value) {
        this.ObjTel2 = value;
    }

    @JsonProperty("ObjTel3")
    public String getObjTel3() {
        return af.c_str(ObjTel3);
    }

    public void setObjTel3(String value) {
        this.ObjTel3 = value;
    }

    @JsonProperty("ObjMail")
    public String getObjMail() {
        return af.c_str(ObjMail);
    }

    public void setObjMail(String value) {
        this.ObjMail = value;
    }

    // No length limit or trimming is applied to any String field here. The value goes out exactly
    // as af.c_str returns it.
    @JsonProperty("ObjBemerkungen")
    public String getObjBemerkungen() {
        return af.c_str(ObjBemerkungen);
    }

    public void setObjBemerkungen(String value) {
        this.ObjBemerkungen = value;
    }

    @JsonProperty("ObjHinweis")
    public String getObjHinweis() {
        return af.c_str(ObjHinweis);
    }

    public void setObjHinweis(String value) {
        this.ObjHinweis = value;
    }

    // ObjBreitengrad and ObjLaengengrad are kept as text like the other String fields, so no
    // number parsing or formatting happens here.
    @JsonProperty("ObjBreitengrad")
    public String getObjBreitengrad() {
        return af.c_str(ObjBreitengrad);
    }

    public void setObjBreitengrad(String value) {
        this.ObjBreitengrad = value;
    }

    @JsonProperty("ObjLaengengrad")
    public String getObjLaengengrad() {
        return af.c_str(ObjLaengengrad);
    }

    public void setObjLaengengrad(String value) {
        this.ObjLaengengrad = value;
    }

    // Returns the field directly. A KdnObj without a date gives null here, which Jackson writes as
    // JSON null unless the mapper is set to leave nulls out.
    @JsonProperty("ObjLastUpdateMobil")
    public Date getObjLastUpdateMobil() {
        return ObjLastUpdateMobil;
    }

    // Keeps the reference to the given Date, not a copy, so later changes to that Date object show
    // up here too.
    public void setObjLastUpdateMobil(Date ObjLastUpdateMobil) {
        this.ObjLastUpdateMobil = ObjLastUpdateMobil;
    }

}
