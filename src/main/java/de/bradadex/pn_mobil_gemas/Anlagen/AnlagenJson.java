/*
 * Turns an Anlagen record into a Jackson-annotated object that can be written out as JSON. The
 * constructor reads sixty-eight values from the Anlagen instance through its getters and stores
 * them in matching protected fields through this class's own setters. On serialization, Jackson
 * calls the getters annotated with @JsonProperty and writes the properties in the order given by
 * @JsonPropertyOrder. Every String getter hands its field to af.c_str before returning it, while
 * the two Date getters return their field unchanged. The setters stay public, so the values can
 * still be changed after construction and before serialization.
 */
package de.bradadex.pn_mobil_gemas.Anlagen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({
        "AnlGUID",
        "AnlKdnNr",
        "AnlObjekt",
        "AnlTypeBez",
        "AnlHinweis",
        "AnlSpezielles",
        "AnlLetzteWartung",
        "Anl01",
        "Anl02",
        "Anl03",
        "Anl04",
        "Anl05",
        "Anl06",
        "Anl07",
        "Anl08",
        "Anl09",
        "Anl10",
        "Anl11",
        "Anl12",
        "Anl13",
        "Anl14",
        "Anl15",
        "Anl16",
        "Anl17",
        "Anl18",
        "Anl19",
        "Anl20",
        "Anl21",
        "Anl22",
        "Anl23",
        "Anl24",
        "Anl25",
        "Anl26",
        "Anl27",
        "Anl28",
        "Anl29",
        "Anl30",
        "Anl31",
        "Anl32",
        "Anl33",
        "Anl34",
        "Anl35",
        "Anl36",
        "Anl37",
        "Anl38",
        "Anl39",
        "Anl40",
        "Anl41",
        "Anl42",
        "Anl43",
        "Anl44",
        "Anl45",
        "Anl46",
        "Anl47",
        "Anl48",
        "Anl49",
        "Anl50",
        "Anl51",
        "Anl52",
        "Anl53",
        "Anl54",
        "Anl55",
        "Anl56",
        "Anl57",
        "Anl58",
        "Anl59",
        "Anl60",
        "AnlLastUpdateMobil"
})
public class AnlagenJson {
    // Jackson takes each property's value from its annotated getter, so for the String fields the
    // JSON holds the result of af.c_str on the stored value, not the stored value itself.
    protected String AnlGUID;
    protected String AnlKdnNr;
    protected String AnlObjekt;
    protected String AnlTypeBez;
    protected String AnlHinweis;
    protected String AnlSpezielles;
    // Unlike the String fields, this Date is never passed through af.c_str, and a null stays null
    // in the getter. With Jackson's default settings a non-null Date is written as a number of
    // milliseconds since the epoch, and a null as JSON null.
    protected Date   AnlLetzteWartung;
    // Sixty numbered String slots, Anl01 to Anl60, each with its own field, constructor line,
    // annotated getter and setter, all following the same pattern; the number in each name is the
    // only thing that tells them apart in this class.
    protected String Anl01;
    protected String Anl02;
    protected String Anl03;
    protected String Anl04;
    protected String Anl05;
    protected String Anl06;
    protected String Anl07;
    protected String Anl08;
    protected String Anl09;
    protected String Anl10;
    protected String Anl11;
    protected String Anl12;
    protected String Anl13;
    protected String Anl14;
    protected String Anl15;
    protected String Anl16;
    protected String Anl17;
    protected String Anl18;
    protected String Anl19;
    protected String Anl20;
    protected String Anl21;
    protected String Anl22;
    protected String Anl23;
    protected String Anl24;
    protected String Anl25;
    protected String Anl26;
    protected String Anl27;
    protected String Anl28;
    protected String Anl29;
    protected String Anl30;
    protected String Anl31;
    protected String Anl32;
    protected String Anl33;
    protected String Anl34;
    protected String Anl35;
    protected String Anl36;
    protected String Anl37;
    protected String Anl38;
    protected String Anl39;
    protected String Anl40;
    protected String Anl41;
    protected String Anl42;
    protected String Anl43;
    protected String Anl44;
    protected String Anl45;
    protected String Anl46;
    protected String Anl47;
    protected String Anl48;
    protected String Anl49;
    protected String Anl50;
    protected String Anl51;
    protected String Anl52;
    protected String Anl53;
    protected String Anl54;
    protected String Anl55;
    protected String Anl56;
    protected String Anl57;
    protected String Anl58;
    protected String Anl59;
    protected String Anl60;
    // Second Date field, handled like AnlLetzteWartung, and placed last in the property order, so
    // it is the final property in the written JSON.
    protected Date   AnlLastUpdateMobil;

    // This is the only constructor, and there is no no-argument one, so Jackson cannot create this
    // class from JSON without extra configuration. Fields are copied in declaration order inside a
    // single try block. If any getter of anlagen throws, the exception is rethrown as an unchecked
    // exception and no object is returned. A null anlagen fails on the first call in the same way.
    public AnlagenJson(Anlagen anlagen){
        // Each value is read once from anlagen and written through the setter rather than to the
        // field directly, so any logic later added to a setter also applies here.
        try {
            // The copies follow field declaration order, so if one getter fails, the fields before
            // it have been set but the half-filled object is never handed to the caller.
            setAnlGUID(anlagen.getAnlGUID());
            setAnlKdnNr(anlagen.getAnlKdnNr());
            setAnlObjekt(anlagen.getAnlObjekt());
            setAnlTypeBez(anlagen.getAnlTypeBez());
            setAnlHinweis(anlagen.getAnlHinweis());
            setAnlSpezielles(anlagen.getAnlSpezielles());
            // setAnlLetzteWartung stores the Date reference it receives without making a copy, so
            // this object and the source share whatever instance the Anlagen getter returns.
            setAnlLetzteWartung(anlagen.getAnlLetzteWartung());
            // The sixty numbered values are copied in ascending order, Anl01 first, matching both
            // the field list and the JSON order, which makes a missing or swapped line easy to
            // spot by comparing the three lists.
            setAnl01(anlagen.getAnl01());
            setAnl02(anlagen.getAnl02());
            setAnl03(anlagen.getAnl03());
            setAnl04(anlagen.getAnl04());
            setAnl05(anlagen.getAnl05());
            setAnl06(anlagen.getAnl06());
            setAnl07(anlagen.getAnl07());
            setAnl08(anlagen.getAnl08());
            setAnl09(anlagen.getAnl09());
            setAnl10(anlagen.getAnl10());
            setAnl11(anlagen.getAnl11());
            setAnl12(anlagen.getAnl12());
            setAnl13(anlagen.getAnl13());
            setAnl14(anlagen.getAnl14());
            setAnl15(anlagen.getAnl15());
            setAnl16(anlagen.getAnl16());
            setAnl17(anlagen.getAnl17());
            setAnl18(anlagen.getAnl18());
            setAnl19(anlagen.getAnl19());
            setAnl20(anlagen.getAnl20());
            setAnl21(anlagen.getAnl21());
            setAnl22(anlagen.getAnl22());
            setAnl23(anlagen.getAnl23());
            setAnl24(anlagen.getAnl24());
            setAnl25(anlagen.getAnl25());
            setAnl26(anlagen.getAnl26());
            setAnl27(anlagen.getAnl27());
            setAnl28(anlagen.getAnl28());
            setAnl29(anlagen.getAnl29());
            setAnl30(anlagen.getAnl30());
            setAnl31(anlagen.getAnl31());
            setAnl32(anlagen.getAnl32());
            setAnl33(anlagen.getAnl33());
            setAnl34(anlagen.getAnl34());
            setAnl35(anlagen.getAnl35());
            setAnl36(anlagen.getAnl36());
            setAnl37(anlagen.getAnl37());
            setAnl38(anlagen.getAnl38());
            setAnl39(anlagen.getAnl39());
            setAnl40(anlagen.getAnl40());
            setAnl41(anlagen.getAnl41());
            setAnl42(anlagen.getAnl42());
            setAnl43(anlagen.getAnl43());
            setAnl44(anlagen.getAnl44());
            setAnl45(anlagen.getAnl45());
            setAnl46(anlagen.getAnl46());
            setAnl47(anlagen.getAnl47());
            setAnl48(anlagen.getAnl48());
            setAnl49(anlagen.getAnl49());
            setAnl50(anlagen.getAnl50());
            setAnl51(anlagen.getAnl51());
            setAnl52(anlagen.getAnl52());
            setAnl53(anlagen.getAnl53());
            setAnl54(anlagen.getAnl54());
            setAnl55(anlagen.getAnl55());
            setAnl56(anlagen.getAnl56());
            setAnl57(anlagen.getAnl57());
            setAnl58(anlagen.getAnl58());
            setAnl59(anlagen.getAnl59());
            // Anl60 is the last numbered slot; a further slot would need its own field, a line in
            // this constructor, a getter with @JsonProperty, a setter and an entry in
            // @JsonPropertyOrder.
            setAnl60(anlagen.getAnl60());
            setAnlLastUpdateMobil(anlagen.getAnlLastUpdateMobil());
        }catch(Exception e){
            // Wrapping keeps the original exception as the cause, so its type and stack trace stay
            // visible to the caller; catching Exception also catches unchecked exceptions such as
            // a NullPointerException, which are wrapped the same way.
            throw new RuntimeException(e);
        }
    }

    // The explicit name keeps the capital letters exactly as written. Without it Jackson would
    // derive the name from the getter by its bean rules, lowercasing the leading capital, so
    // getAnlGUID would give anlGUID, and the entry AnlGUID in the property order would no longer
    // match.
    @JsonProperty("AnlGUID")
    public String getAnlGUID(){ return af.c_str(AnlGUID); }

    // Setters are plain assignments with no check or trimming, so a null or any other value is
    // stored as given; the getter applies af.c_str to it on every read, not here.
    public void setAnlGUID(String value){ AnlGUID = value; }

    @JsonProperty("AnlKdnNr")
    public String getAnlKdnNr(){ return af.c_str(AnlKdnNr); }

    public void setAnlKdnNr(String value){ AnlKdnNr = value; }

    @JsonProperty("AnlObjekt")
    public String getAnlObjekt(){ return af.c_str(AnlObjekt); }

    public void setAnlObjekt(String value){ AnlObjekt = value; }

    @JsonProperty("AnlTypeBez")
    public String getAnlTypeBez(){ return af.c_str(AnlTypeBez); }

    public void setAnlTypeBez(String value){ AnlTypeBez = value; }

    @JsonProperty("AnlHinweis")
    public String getAnlHinweis(){ return af.c_str(AnlHinweis); }

    public void setAnlHinweis(String value){ AnlHinweis = value; }

    @JsonProperty("AnlSpezielles")
    public String getAnlSpezielles(){ return af.c_str(AnlSpezielles); }

    public void setAnlSpezielles(String value){ AnlSpezielles = value; }

    // Returns the stored Date object itself, not a copy, so a caller that changes it through
    // Date's setters changes this object's value too.
    @JsonProperty("AnlLetzteWartung")
    public Date getAnlLetzteWartung(){ return AnlLetzteWartung; }

    // Accepts null; the getter then also returns null.
    public void setAnlLetzteWartung(Date value){ AnlLetzteWartung = value; }

    // Same pattern as the header String getters: the JSON name is fixed by the annotation, and the
    // value written is af.c_str applied to the field at the time of the call, so a change made
    // through setAnl01 after construction shows up in the next serialization.
    @JsonProperty("Anl01")
    public String getAnl01(){ return af.c_str(Anl01); }

    public void setAnl01(String value){ Anl01 = value; }

    @JsonProperty("Anl02")
    public String getAnl02(){ return af.c_str(Anl02); }

    public void setAnl02(String value){ Anl02 = value; }

    @JsonProperty("Anl03")
    public String getAnl03(){ return af.c_str(Anl03); }

    public void setAnl03(String value){ Anl03 = value; }

    @JsonProperty("Anl04")
    public String getAnl04(){ return af.c_str(Anl04); }

    public void setAnl04(String value){ Anl04 = value; }

    @JsonProperty("Anl05")
    public String getAnl05(){ return af.c_str(Anl05); }

    public void setAnl05(String value){ Anl05 = value; }

    @JsonProperty("Anl06")
    public String getAnl06(){ return af.c_str(Anl06); }

    public void setAnl06(String value){ Anl06 = value; }

    @JsonProperty("Anl07")
    public String getAnl07(){ return af.c_str(Anl07); }

    public void setAnl07(String value){ Anl07 = value; }

    @JsonProperty("Anl08")
    public String getAnl08(){ return af.c_str(Anl08); }

    public void setAnl08(String value){ Anl08 = value; }

    @JsonProperty("Anl09")
    public String getAnl09(){ return af.c_str(Anl09); }

    public void setAnl09(String value){ Anl09 = value; }

    @JsonProperty("Anl10")
    public String getAnl10(){ return af.c_str(Anl10); }

    public void setAnl10(String value){ Anl10 = value; }

    @JsonProperty("Anl11")
    public String getAnl11(){ return af.c_str(Anl11); }

    public void setAnl11(String value){ Anl11 = value; }

    @JsonProperty("Anl12")
    public String getAnl12(){ return af.c_str(Anl12); }

    public void setAnl12(String value){ Anl12 = value; }

    @JsonProperty("Anl13")
    public String getAnl13(){ return af.c_str(Anl13); }

    public void setAnl13(String value){ Anl13 = value; }

    @JsonProperty("Anl14")
    public String getAnl14(){ return af.c_str(Anl14); }

    public void setAnl14(String value){ Anl14 = value; }

    @JsonProperty("Anl15")
    public String getAnl15(){ return af.c_str(Anl15); }

    public void setAnl15(String value){ Anl15 = value; }

    @JsonProperty("Anl16")
    public String getAnl16(){ return af.c_str(Anl16); }

    public void setAnl16(String value){ Anl16 = value; }

    @JsonProperty("Anl17")
    public String getAnl17(){ return af.c_str(Anl17); }

    public void setAnl17(String value){ Anl17 = value; }

    @JsonProperty("Anl18")
    public String getAnl18(){ return af.c_str(Anl18); }

    public void setAnl18(String value){ Anl18 = value; }

    @JsonProperty("Anl19")
    public String getAnl19(){ return af.c_str(Anl19); }

    public void setAnl19(String value){ Anl19 = value; }

    @JsonProperty("Anl20")
    public String getAnl20(){ return af.c_str(Anl20); }

    public void setAnl20(String value){ Anl20 = value; }

    @JsonProperty("Anl21")
    public String getAnl21(){ return af.c_str(Anl21); }

    public void setAnl21(String value){ Anl21 = value; }

    @JsonProperty("Anl22")
    public String getAnl22(){ return af.c_str(Anl22); }

    public void setAnl22(String value){ Anl22 = value; }

    @JsonProperty("Anl23")
    public String getAnl23(){ return af.c_str(Anl23); }

    public void setAnl23(String value){ Anl23 = value; }

    @JsonProperty("Anl24")
    public String getAnl24(){ return af.c_str(Anl24); }

    public void setAnl24(String value){ Anl24 = value; }

    @JsonProperty("Anl25")
    public String getAnl25(){ return af.c_str(Anl25); }

    public void setAnl25(String value){ Anl25 = value; }

    @JsonProperty("Anl26")
    public String getAnl26(){ return af.c_str(Anl26); }

    public void setAnl26(String value){ Anl26 = value; }

    @JsonProperty("Anl27")
    public String getAnl27(){ return af.c_str(Anl27); }

    public void setAnl27(String value){ Anl27 = value; }

    @JsonProperty("Anl28")
    public String getAnl28(){ return af.c_str(Anl28); }

    public void setAnl28(String value){ Anl28 = value; }

    @JsonProperty("Anl29")
    public String getAnl29(){ return af.c_str(Anl29); }

    public void setAnl29(String value){ Anl29 = value; }

    @JsonProperty("Anl30")
    public String getAnl30(){ return af.c_str(Anl30); }

    public void setAnl30(String value){ Anl30 = value; }

    @JsonProperty("Anl31")
    public String getAnl31(){ return af.c_str(Anl31); }

    public void setAnl31(String value){ Anl31 = value; }

    @JsonProperty("Anl32")
    public String getAnl32(){ return af.c_str(Anl32); }

    public void setAnl32(String value){ Anl32 = value; }

    @JsonProperty("Anl33")
    public String getAnl33(){ return af.c_str(Anl33); }

    public void setAnl33(String value){ Anl33 = value; }

    @JsonProperty("Anl34")
    public String getAnl34(){ return af.c_str(Anl34); }

    public void setAnl34(String value){ Anl34 = value; }

    @JsonProperty("Anl35")
    public String getAnl35(){ return af.c_str(Anl35); }

    public void setAnl35(String value){ Anl35 = value; }

    @JsonProperty("Anl36")
    public String getAnl36(){ return af.c_str(Anl36); }

    public void setAnl36(String value){ Anl36 = value; }

    @JsonProperty("Anl37")
    public String getAnl37(){ return af.c_str(Anl37); }

    public void setAnl37(String value){ Anl37 = value; }

    @JsonProperty("Anl38")
    public String getAnl38(){ return af.c_str(Anl38); }

    public void setAnl38(String value){ Anl38 = value; }

    @JsonProperty("Anl39")
    public String getAnl39(){ return af.c_str(Anl39); }

    public void setAnl39(String value){ Anl39 = value; }

    @JsonProperty("Anl40")
    public String getAnl40(){ return af.c_str(Anl40); }

    public void setAnl40(String value){ Anl40 = value; }

    @JsonProperty("Anl41")
    public String getAnl41(){ return af.c_str(Anl41); }

    public void setAnl41(String value){ Anl41 = value; }

    @JsonProperty("Anl42")
    public String getAnl42(){ return af.c_str(Anl42); }

    public void setAnl42(String value){ Anl42 = value; }

    @JsonProperty("Anl43")
    public String getAnl43(){ return af.c_str(Anl43); }

    public void setAnl43(String value){ Anl43 = value; }

    @JsonProperty("Anl44")
    public String getAnl44(){ return af.c_str(Anl44); }

    public void setAnl44(String value){ Anl44 = value; }

    @JsonProperty("Anl45")
    public String getAnl45(){ return af.c_str(Anl45); }

    public void setAnl45(String value){ Anl45 = value; }

    @JsonProperty("Anl46")
    public String getAnl46(){ return af.c_str(Anl46); }

    public void setAnl46(String value){ Anl46 = value; }

    @JsonProperty("Anl47")
    public String getAnl47(){ return af.c_str(Anl47); }

    public void setAnl47(String value){ Anl47 = value; }

    @JsonProperty("Anl48")
    public String getAnl48(){ return af.c_str(Anl48); }

    public void setAnl48(String value){ Anl48 = value; }

    @JsonProperty("Anl49")
    public String getAnl49(){ return af.c_str(Anl49); }

    public void setAnl49(String value){ Anl49 = value; }

    @JsonProperty("Anl50")
    public String getAnl50(){ return af.c_str(Anl50); }

    public void setAnl50(String value){ Anl50 = value; }

    @JsonProperty("Anl51")
    public String getAnl51(){ return af.c_str(Anl51); }

    public void setAnl51(String value){ Anl51 = value; }

    @JsonProperty("Anl52")
    public String getAnl52(){ return af.c_str(Anl52); }

    public void setAnl52(String value){ Anl52 = value; }

    @JsonProperty("Anl53")
    public String getAnl53(){ return af.c_str(Anl53); }

    public void setAnl53(String value){ Anl53 = value; }

    @JsonProperty("Anl54")
    public String getAnl54(){ return af.c_str(Anl54); }

    public void setAnl54(String value){ Anl54 = value; }

    @JsonProperty("Anl55")
    public String getAnl55(){ return af.c_str(Anl55); }

    public void setAnl55(String value){ Anl55 = value; }

    @JsonProperty("Anl56")
    public String getAnl56(){ return af.c_str(Anl56); }

    public void setAnl56(String value){ Anl56 = value; }

    @JsonProperty("Anl57")
    public String getAnl57(){ return af.c_str(Anl57); }

    public void setAnl57(String value){ Anl57 = value; }

    @JsonProperty("Anl58")
    public String getAnl58(){ return af.c_str(Anl58); }

    public void setAnl58(String value){ Anl58 = value; }

    @JsonProperty("Anl59")
    public String getAnl59(){ return af.c_str(Anl59); }

    public void setAnl59(String value){ Anl59 = value; }

    @JsonProperty("Anl60")
    public String getAnl60(){ return af.c_str(Anl60); }

    public void setAnl60(String value){ Anl60 = value; }

    // Like getAnlLetzteWartung, returns the Date without af.c_str, so the form it takes in the
    // JSON depends only on how the ObjectMapper in use formats dates.
    @JsonProperty("AnlLastUpdateMobil")
    public Date getAnlLastUpdateMobil(){ return AnlLastUpdateMobil; }

    // Called from the constructor as the final copy; a failure in any earlier copy means it is
    // never reached.
    public void setAnlLastUpdateMobil(Date value){ AnlLastUpdateMobil = value; }

}
