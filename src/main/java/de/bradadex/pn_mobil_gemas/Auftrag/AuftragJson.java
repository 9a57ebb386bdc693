/*
 * Turns one Auftrag into a flat bean that Jackson can write as JSON. The constructor copies each
 * value from the Auftrag getters through the matching setters into protected fields, and Jackson
 * then reads them back through the getters annotated with @JsonProperty. Key names and output
 * order come from the annotations, not from Jackson's default bean naming. Each String getter
 * returns its field through af.c_str, while the Date, int and boolean getters return the field as
 * stored. Setters store values unchanged, so af.c_str is applied only when a value is read, never
 * when it is stored.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({ "Datum", "AbgeschlossenDat", "Kategorie", "AuftragText", "AuftragTextDurchgef", "Notiz", "Sachbearbeiter", "MitarbNr", "AuftragErteiltdurch", "KdnSuchbegriff", "KdnName1", "KdnName2", "KdnName3", "KdnStrasse", "KdnPLZ", "KdnOrt", "KdnAnsprechpartner", "Objekt", "Montagestelle", "ObjSuchbegriff", "ObjName1", "ObjName2", "ObjName3", "ObjStrasse", "ObjPLZ", "ObjOrt", "ObjAnsprechpartner", "AnlGUID", "NrTempMobil", "Status", "StatusU", "StatusDatumZeit", "Wiedervorlage", "RptNr", "LastUpdateFirma", "LastUpdateMobil", "AuftragGUID", "ObjLaengengrad", "ObjBreitengrad", "AuftragNr", "AuftragErteiltdurchTel", "KzGesperrt", "KzNotfall", "AuftragTyp", "SachbearbeiterTel", "Projekt", "MitarbText", "KdnAnrede", "KdnTel1", "KdnTel2", "KdnTel3", "KdnMail", "ObjAnrede", "ObjTel1", "ObjTel2", "ObjTel3", "ObjMail", "KdnNr", "ArtikelTreeID", "Buchungskreis" })
public class AuftragJson  {

    // The Date fields keep whatever Date object was set, including null. This class does no date
    // formatting or conversion of its own.
    protected Date Datum;
    protected Date AbgeschlossenDat;
    // String fields may hold null because the setters assign the value unchanged. Only the getters
    // pass the value through af.c_str, so reading a field directly inside this class can give a
    // different value than its getter.
    protected String Kategorie;
    protected String AuftragText;
    protected String AuftragTextDurchgef;
    protected String Notiz;
    protected String Sachbearbeiter;
    protected String MitarbNr;
    protected String AuftragErteiltdurch;
    protected String KdnSuchbegriff;
    protected String KdnName1;
    protected String KdnName2;
    protected String KdnName3;
    protected String KdnStrasse;
    protected String KdnPLZ;
    protected String KdnOrt;
    protected String KdnAnsprechpartner;
    protected String Objekt;
    protected String Montagestelle;
    protected String ObjSuchbegriff;
    protected String ObjName1;
    protected String ObjName2;
    protected String ObjName3;
    protected String ObjStrasse;
    protected String ObjPLZ;
    protected String ObjOrt;
    protected String ObjAnsprechpartner;
    protected String AnlGUID;
    protected String NrTempMobil;
    protected String Status;
    protected String StatusU;
    protected Date StatusDatumZeit;
    protected Date Wiedervorlage;
    // RptNr and ArtikelTreeID are primitive ints. They default to 0 and always carry a number, so
    // they can never be null in the written output.
    protected int RptNr;
    protected Date LastUpdateFirma;
    protected Date LastUpdateMobil;
    protected String AuftragGUID;
    // The coordinates are kept as text, not as numbers. Like every other String they only pass
    // through af.c_str on read, and no parsing or range check happens here.
    protected String ObjLaengengrad;
    protected String ObjBreitengrad;
    protected String AuftragNr;
    protected String AuftragErteiltdurchTel;
    // KzGesperrt and KzNotfall are primitive booleans that default to false. An unset flag
    // therefore looks the same as a flag that was explicitly set to false.
    protected boolean KzGesperrt;
    protected boolean KzNotfall;
    protected String AuftragTyp;
    protected String SachbearbeiterTel;
    protected String Projekt;
    protected String MitarbText;
    protected String KdnAnrede;
    protected String KdnTel1;
    protected String KdnTel2;
    protected String KdnTel3;
    protected String KdnMail;
    protected String ObjAnrede;
    protected String ObjTel1;
    protected String ObjTel2;
    protected String ObjTel3;
    protected String ObjMail;
    protected String KdnNr;
    protected int ArtikelTreeID;
    protected String Buchungskreis;


    /**
     * Konstruktor für AuftragJson
     *
     * @param o Auftrag
     */
    public AuftragJson (Auftrag o) {
        // Fields are copied one by one in this order. If any getter of o throws, the exception is
        // rethrown as an unchecked exception and no object is returned. A null o fails the same way.
        try {
            // The setters assign directly, so each field ends up holding exactly what the matching
            // Auftrag getter returned at this moment. No values are trimmed or defaulted during
            // the copy.
            setDatum(o.getDatum());
            setAbgeschlossenDat(o.getAbgeschlossenDat());
            setKategorie(o.getKategorie());
            setAuftragText(o.getAuftragText());
            setAuftragTextDurchgef(o.getAuftragTextDurchgef());
            setNotiz(o.getNotiz());
            setSachbearbeiter(o.getSachbearbeiter());
            setMitarbNr(o.getMitarbNr());
            setAuftragErteiltdurch(o.getAuftragErteiltdurch());
            setKdnSuchbegriff(o.getKdnSuchbegriff());
            setKdnName1(o.getKdnName1());
            setKdnName2(o.getKdnName2());
            setKdnName3(o.getKdnName3());
            setKdnStrasse(o.getKdnStrasse());
            setKdnPLZ(o.getKdnPLZ());
            setKdnOrt(o.getKdnOrt());
            setKdnAnsprechpartner(o.getKdnAnsprechpartner());
            setObjekt(o.getObjekt());
            setMontagestelle(o.getMontagestelle());
            setObjSuchbegriff(o.getObjSuchbegriff());
            setObjName1(o.getObjName1());
            setObjName2(o.getObjName2());
            setObjName3(o.getObjName3());
            setObjStrasse(o.getObjStrasse());
            setObjPLZ(o.getObjPLZ());
            setObjOrt(o.getObjOrt());
            setObjAnsprechpartner(o.getObjAnsprechpartner());
            setAnlGUID(o.getAnlGUID());
            setNrTempMobil(o.getNrTempMobil());
            setStatus(o.getStatus());
            setStatusU(o.getStatusU());
            setStatusDatumZeit(o.getStatusDatumZeit());
            setWiedervorlage(o.getWiedervorlage());
            // This int is copied as is, so the value 0 from the Auftrag stays 0 here.
            setRptNr(o.getRptNr());
            setLastUpdateFirma(o.getLastUpdateFirma());
            setLastUpdateMobil(o.getLastUpdateMobil());
            setAuftragGUID(o.getAuftragGUID());
            setObjLaengengrad(o.getObjLaengengrad());
            setObjBreitengrad(o.getObjBreitengrad());
            setAuftragNr(o.getAuftragNr());
            setAuftragErteiltdurchTel(o.getAuftragErteiltdurchTel());
            // The boolean flags are copied straight across, with no mapping between them and the
            // Status strings.
            setKzGesperrt(o.getKzGesperrt());
            setKzNotfall(o.getKzNotfall());
            setAuftragTyp(o.getAuftragTyp());
            setSachbearbeiterTel(o.getSachbearbeiterTel());
            setProjekt(o.getProjekt());
            setMitarbText(o.getMitarbText());
            setKdnAnrede(o.getKdnAnrede());
            setKdnTel1(o.getKdnTel1());
            setKdnTel2(o.getKdnTel2());
            setKdnTel3(o.getKdnTel3());
            setKdnMail(o.getKdnMail());
            setObjAnrede(o.getObjAnrede());
            setObjTel1(o.getObjTel1());
            setObjTel2(o.getObjTel2());
            setObjTel3(o.getObjTel3());
            setObjMail(o.getObjMail());
            setKdnNr(o.getKdnNr());
            setArtikelTreeID(o.getArtikelTreeID());
            setBuchungskreis(o.getBuchungskreis());
        } catch (Exception e) {
            // Keeps the original exception as the cause, so the stack trace still shows which
            // getter failed. The constructor can declare no checked exception because of this
            // wrapping.
            throw new RuntimeException(e);
        }
    }


    // The explicit name keeps the capitalised key "Datum". Without it, Jackson would derive the
    // name "datum" from the getter name. The protected field is not auto-detected by Jackson's
    // default visibility, so this getter is what produces the property.
    @JsonProperty("Datum")
    public Date getDatum() {return Datum;}
    // The setters carry no annotation and store the value unchanged, including null. The
    // constructor uses them to fill the fields.
    public void setDatum(Date value) {this.Datum = value;}

    @JsonProperty("AbgeschlossenDat")
    public Date getAbgeschlossenDat() {return AbgeschlossenDat;}
    public void setAbgeschlossenDat(Date value) {this.AbgeschlossenDat = value;}

    // Unlike the Date getters, this getter returns af.c_str(Kategorie) rather than the raw field.
    // The text written for "Kategorie" is therefore the af.c_str result.
    @JsonProperty("Kategorie")
    public String getKategorie() {
        return af.c_str(Kategorie);
    }
    public void setKategorie(String value) {this.Kategorie = value;}

    @JsonProperty("AuftragText")
    public String getAuftragText() {
        return af.c_str(AuftragText);
    }
    public void setAuftragText(String value) {this.AuftragText = value;}

    @JsonProperty("AuftragTextDurchgef")
    public String getAuftragTextDurchgef() {
        return af.c_str(AuftragTextDurchgef);
    }
    public void setAuftragTextDurchgef(String value) {this.AuftragTextDurchgef = value;}

    @JsonProperty("Notiz")
    public String getNotiz() {
        return af.c_str(Notiz);
    }
    public void setNotiz(String value) {this.Notiz = value;}

    @JsonProperty("Sachbearbeiter")
    public String getSachbearbeiter() {
        return af.c_str(Sachbearbeiter);
    }
    public void setSachbearbeiter(String value) {this.Sachbearbeiter = value;}

    // MitarbNr is a String, so any leading zeros or letters in it are kept exactly as set.
    @JsonProperty("MitarbNr")
    public String getMitarbNr() {
        return af.c_str(MitarbNr);
    }
    public void setMitarbNr(String value) {this.MitarbNr = value;}

    @JsonProperty("AuftragErteiltdurch")
    public String getAuftragErteiltdurch() {
        return af.c_str(AuftragErteiltdurch);
    }
    public void setAuftragErteiltdurch(String value) {this.AuftragErteiltdurch = value;}

    @JsonProperty("KdnSuchbegriff")
    public String getKdnSuchbegriff() {
        return af.c_str(KdnSuchbegriff);
    }
    public void setKdnSuchbegriff(String value) {this.KdnSuchbegriff = value;}

    @JsonProperty("KdnName1")
    public String getKdnName1() {
        return af.c_str(KdnName1);
    }
    public void setKdnName1(String value) {this.KdnName1 = value;}

    @JsonProperty("KdnName2")
    public String getKdnName2() {
        return af.c_str(KdnName2);
    }
    public void setKdnName2(String value) {this.KdnName2 = value;}

    @JsonProperty("KdnName3")
    public String getKdnName3() {
        return af.c_str(KdnName3);
    }
    public void setKdnName3(String value) {this.KdnName3 = value;}

    @JsonProperty("KdnStrasse")
    public String getKdnStrasse() {
        return af.c_str(KdnStrasse);
    }
    public void setKdnStrasse(String value) {this.KdnStrasse = value;}

    @JsonProperty("KdnPLZ")
    public String getKdnPLZ() {
        return af.c_str(KdnPLZ);
    }
    public void setKdnPLZ(String value) {this.KdnPLZ = value;}

    @JsonProperty("KdnOrt")
    public String getKdnOrt() {
        return af.c_str(KdnOrt);
    }
    public void setKdnOrt(String value) {this.KdnOrt = value;}

    @JsonProperty("KdnAnsprechpartner")
    public String getKdnAnsprechpartner() {
        return af.c_str(KdnAnsprechpartner);
    }
    public void setKdnAnsprechpartner(String value) {this.KdnAnsprechpartner = value;}

    @JsonProperty("Objekt")
    public String getObjekt() {
        return af.c_str(Objekt);
    }
    public void setObjekt(String value) {this.Objekt = value;}

    @JsonProperty("Montagestelle")
    public String getMontagestelle() {
        return af.c_str(Montagestelle);
    }
    public void setMontagestelle(String value) {this.Montagestelle = value;}

    @JsonProperty("ObjSuchbegriff")
    public String getObjSuchbegriff() {
        return af.c_str(ObjSuchbegriff);
    }
    public void setObjSuchbegriff(String value) {this.ObjSuchbegriff = value;}

    @JsonProperty("ObjName1")
    public String getObjName1() {
        return af.c_str(ObjName1);
    }
    public void setObjName1(String value) {this.ObjName1 = value;}

    @JsonProperty("ObjName2")
    public String getObjName2() {
        return af.c_str(ObjName2);
    }
    public void setObjName2(String value) {this.ObjName2 = value;}

    @JsonProperty("ObjName3")
    public String getObjName3() {
        return af.c_str(ObjName3);
    }
    public void setObjName3(String value) {this.ObjName3 = value;}

    @JsonProperty("ObjStrasse")
    public String getObjStrasse() {
        return af.c_str(ObjStrasse);
    }
    public void setObjStrasse(String value) {this.ObjStrasse = value;}

    @JsonProperty("ObjPLZ")
    public String getObjPLZ() {
        return af.c_str(ObjPLZ);
    }
    public void setObjPLZ(String value) {this.ObjPLZ = value;}

    @JsonProperty("ObjOrt")
    public String getObjOrt() {
        return af.c_str(ObjOrt);
    }
    public void setObjOrt(String value) {this.ObjOrt = value;}

    @JsonProperty("ObjAnsprechpartner")
    public String getObjAnsprechpartner() {
        return af.c_str(ObjAnsprechpartner);
    }
    public void setObjAnsprechpartner(String value) {this.ObjAnsprechpartner = value;}

    @JsonProperty("AnlGUID")
    public String getAnlGUID() {
        return af.c_str(AnlGUID);
    }
    public void setAnlGUID(String value) {this.AnlGUID = value;}

    // From here on, each getter is written on a single line. Each one follows the same rule as the
    // multi-line getters above: String values through af.c_str, other types returned raw.
    @JsonProperty("NrTempMobil")
    public String getNrTempMobil() {return af.c_str(NrTempMobil); }
    public void setNrTempMobil(String value) {this.NrTempMobil = value;}

    @JsonProperty("Status")
    public String getStatus() {return af.c_str(Status); }
    public void setStatus(String value) {this.Status = value;}

    @JsonProperty("StatusU")
    public String getStatusU() {return af.c_str(StatusU); }
    public void setStatusU(String value) {this.StatusU = value;}

    // StatusDatumZeit is returned without af.c_str or any other conversion. A null set here
    // therefore reaches Jackson as null.
    @JsonProperty("StatusDatumZeit")
    public Date getStatusDatumZeit() {return StatusDatumZeit;}
    public void setStatusDatumZeit(Date value) {this.StatusDatumZeit = value;}

    @JsonProperty("Wiedervorlage")
    public Date getWiedervorlage() {return Wiedervorlage;}
    public void setWiedervorlage(Date value) {this.Wiedervorlage = value;}

    @JsonProperty("RptNr")
    public int getRptNr() {return RptNr;}
    public void setRptNr(int value) {this.RptNr = value;}

    // LastUpdateFirma and LastUpdateMobil are two separate Dates. This class neither compares them
    // nor derives one from the other.
    @JsonProperty("LastUpdateFirma")
    public Date getLastUpdateFirma() {return LastUpdateFirma;}
    public void setLastUpdateFirma(Date value) {this.LastUpdateFirma = value;}

    @JsonProperty("LastUpdateMobil")
    public Date getLastUpdateMobil() {return LastUpdateMobil;}
    public void setLastUpdateMobil(Date value) {this.LastUpdateMobil = value;}

    // AuftragGUID is handled as plain text. No check is made on its format or length.
    @JsonProperty("AuftragGUID")
    public String getAuftragGUID() {return af.c_str(AuftragGUID); }
    public void setAuftragGUID(String value) {this.AuftragGUID = value;}

    @JsonProperty("ObjLaengengrad")
    public String getObjLaengengrad() {return af.c_str(ObjLaengengrad); }
    public void setObjLaengengrad(String value) {this.ObjLaengengrad = value;}

    @JsonProperty("ObjBreitengrad")
    public String getObjBreitengrad() {return af.c_str(ObjBreitengrad); }
    public void setObjBreitengrad(String value) {this.ObjBreitengrad = value;}

    // AuftragNr is the key that AuftragList uses for ITEM_MAP. Here it is only a copied value,
    // with no check for empty or duplicate numbers.
    @JsonProperty("AuftragNr")
    public String getAuftragNr() {return af.c_str(AuftragNr); }
    public void setAuftragNr(String value) {this.AuftragNr = value;}

    @JsonProperty("AuftragErteiltdurchTel")
    public String getAuftragErteiltdurchTel() {return af.c_str(AuftragErteiltdurchTel); }
    public void setAuftragErteiltdurchTel(String value) {this.AuftragErteiltdurchTel = value;}

    // The flag getter uses the get prefix rather than is. The explicit @JsonProperty name fixes
    // the key as "KzGesperrt" either way.
    @JsonProperty("KzGesperrt")
    public boolean getKzGesperrt() {return KzGesperrt;}
    public void setKzGesperrt(boolean value) {this.KzGesperrt = value;}

    @JsonProperty("KzNotfall")
    public boolean getKzNotfall() {return KzNotfall;}
    public void setKzNotfall(boolean value) {this.KzNotfall = value;}

    @JsonProperty("AuftragTyp")
    public String getAuftragTyp() {return af.c_str(AuftragTyp); }
    public void setAuftragTyp(String value) {this.AuftragTyp = value;}

    @JsonProperty("SachbearbeiterTel")
    public String getSachbearbeiterTel() {return af.c_str(SachbearbeiterTel); }
    public void setSachbearbeiterTel(String value) {this.SachbearbeiterTel = value;}

    @JsonProperty("Projekt")
    public String getProjekt() {return af.c_str(Projekt); }
    public void setProjekt(String value) {this.Projekt = value;}

    @JsonProperty("MitarbText")
    public String getMitarbText() {return af.c_str(MitarbText); }
    public void setMitarbText(String value) {this.MitarbText = value;}

    @JsonProperty("KdnAnrede")
    public String getKdnAnrede() {return af.c_str(KdnAnrede); }
    public void setKdnAnrede(String value) {this.KdnAnrede = value;}

    @JsonProperty("KdnTel1")
    public String getKdnTel1() {return af.c_str(KdnTel1); }
    public void setKdnTel1(String value) {this.KdnTel1 = value;}

    @JsonProperty("KdnTel2")
    public String getKdnTel2() {return af.c_str(KdnTel2); }
    public void setKdnTel2(String value) {this.KdnTel2 = value;}

    @JsonProperty("KdnTel3")
    public String getKdnTel3() {return af.c_str(KdnTel3); }
    public void setKdnTel3(String value) {this.KdnTel3 = value;}

    @JsonProperty("KdnMail")
    public String getKdnMail() {return af.c_str(KdnMail); }
    public void setKdnMail(String value) {this.KdnMail = value;}

    @JsonProperty("ObjAnrede")
    public String getObjAnrede() {return af.c_str(ObjAnrede); }
    public void setObjAnrede(String value) {this.ObjAnrede = value;}

    @JsonProperty("ObjTel1")
    public String getObjTel1() {return af.c_str(ObjTel1); }
    public void setObjTel1(String value) {this.ObjTel1 = value;}

    @JsonProperty("ObjTel2")
    public String getObjTel2() {return af.c_str(ObjTel2); }
    public void setObjTel2(String value) {this.ObjTel2 = value;}

    @JsonProperty("ObjTel3")
    public String getObjTel3() {return af.c_str(ObjTel3); }
    public void setObjTel3(String value) {this.ObjTel3 = value;}

    @JsonProperty("ObjMail")
    public String getObjMail() {return af.c_str(ObjMail); }
    public void setObjMail(String value) {this.ObjMail = value;}

    @JsonProperty("KdnNr")
    public String getKdnNr() {return af.c_str(KdnNr); }
    public void setKdnNr(String value) {this.KdnNr = value;}

    // Because this is an int, an unset ArtikelTreeID is written as 0. A reader of the JSON cannot
    // tell it apart from a real id of 0.
    @JsonProperty("ArtikelTreeID")
    public int getArtikelTreeID() {return ArtikelTreeID;}
    public void setArtikelTreeID(int value) {this.ArtikelTreeID = value;}

    // Buchungskreis is the last entry in @JsonPropertyOrder. A property added after it must also
    // be appended to that list to keep its place at the end.
    @JsonProperty("Buchungskreis")
    public String getBuchungskreis() {return af.c_str(Buchungskreis); }
    public void setBuchungskreis(String value) {this.Buchungskreis = value;}
}
