/*
 * Holds one AnlagenMesswerte record as a plain object for Jackson to write as JSON. The
 * constructor copies the record's two GUIDs, date, two remarks, staff number, sixty text slots and
 * last-mobile-update date into protected fields through the setters. Serialization then reads the
 * values back through the annotated getters. The text getters pass each value through af.c_str
 * before it leaves the object, while the two Date getters hand out the stored reference unchanged.
 * The class-level order list and the per-getter key names together fix both the spelling and the
 * order of the keys in the output.
 */
package de.bradadex.pn_mobil_gemas.AnlagenMesswerte;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 * Jackson writes the properties in exactly this order. A property missing from this list is
 * written after all the listed ones, so a new property needs an entry here as well as an annotated
 * getter.
 */
@JsonPropertyOrder({
  "MesswGUID",
  "MesswAnlGUID",
  "MesswDatum",
  "MesswBemerkung",
  "MesswKurzBemerkung",
  "MesswMitarbeiterNr",
  "Messw01",
  "Messw02",
  "Messw03",
  "Messw04",
  "Messw05",
  "Messw06",
  "Messw07",
  "Messw08",
  "Messw09",
  "Messw10",
  "Messw11",
  "Messw12",
  "Messw13",
  "Messw14",
  "Messw15",
  "Messw16",
  "Messw17",
  "Messw18",
  "Messw19",
  "Messw20",
  "Messw21",
  "Messw22",
  "Messw23",
  "Messw24",
  "Messw25",
  "Messw26",
  "Messw27",
  "Messw28",
  "Messw29",
  "Messw30",
  "Messw31",
  "Messw32",
  "Messw33",
  "Messw34",
  "Messw35",
  "Messw36",
  "Messw37",
  "Messw38",
  "Messw39",
  "Messw40",
  "Messw41",
  "Messw42",
  "Messw43",
  "Messw44",
  "Messw45",
  "Messw46",
  "Messw47",
  "Messw48",
  "Messw49",
  "Messw50",
  "Messw51",
  "Messw52",
  "Messw53",
  "Messw54",
  "Messw55",
  "Messw56",
  "Messw57",
  "Messw58",
  "Messw59",
  "Messw60",
  "MesswLastUpdateMobil"
})
public class AnlagenMesswerteJson {

  // The fields are protected, and Jackson's default detection only picks up public fields. So the
  // values reach the JSON only through the public getters below.
  protected String MesswGUID;
  protected String MesswAnlGUID;
  // Stored as a java.util.Date. Whether it appears in JSON as a number or as a text date depends
  // on how the writing mapper is configured, not on this class.
  protected Date MesswDatum;
  protected String MesswBemerkung;
  protected String MesswKurzBemerkung;
  protected String MesswMitarbeiterNr;
  // Messw01 to Messw60 are sixty uniform text slots, each with its own field, key, getter and
  // setter. Adding or removing a slot means changing the field list, the order list, the
  // constructor and the accessor pair together.
  protected String Messw01;
  protected String Messw02;
  protected String Messw03;
  protected String Messw04;
  protected String Messw05;
  protected String Messw06;
  protected String Messw07;
  protected String Messw08;
  protected String Messw09;
  protected String Messw10;
  protected String Messw11;
  protected String Messw12;
  protected String Messw13;
  protected String Messw14;
  protected String Messw15;
  protected String Messw16;
  protected String Messw17;
  protected String Messw18;
  protected String Messw19;
  protected String Messw20;
  protected String Messw21;
  protected String Messw22;
  protected String Messw23;
  protected String Messw24;
  protected String Messw25;
  protected String Messw26;
  protected String Messw27;
  protected String Messw28;
  protected String Messw29;
  protected String Messw30;
  protected String Messw31;
  protected String Messw32;
  protected String Messw33;
  protected String Messw34;
  protected String Messw35;
  protected String Messw36;
  protected String Messw37;
  protected String Messw38;
  protected String Messw39;
  protected String Messw40;
  protected String Messw41;
  protected String Messw42;
  protected String Messw43;
  protected String Messw44;
  protected String Messw45;
  protected String Messw46;
  protected String Messw47;
  protected String Messw48;
  protected String Messw49;
  protected String Messw50;
  protected String Messw51;
  protected String Messw52;
  protected String Messw53;
  protected String Messw54;
  protected String Messw55;
  protected String Messw56;
  protected String Messw57;
  protected String Messw58;
  protected String Messw59;
  protected String Messw60;
  // The second Date field. Like MesswDatum, its getter skips af.c_str, so a null stored here is
  // returned as null.
  protected Date MesswLastUpdateMobil;

  // Copies every value from the item, in the same order as the key list above. Any exception,
  // including a null item, ends the copy at that point and is rethrown as an unchecked exception,
  // so no partly copied object is returned.
  public AnlagenMesswerteJson(AnlagenMesswerte item) {
    try {
      // AnlagenMesswerte auslesen
      setMesswGUID(item.getMesswGUID());
      setMesswAnlGUID(item.getMesswAnlGUID());
      // setMesswDatum keeps the same Date reference the item returns and no copy is taken here.
      // Later changes to that Date object would therefore also show in this instance.
      setMesswDatum(item.getMesswDatum());
      setMesswBemerkung(item.getMesswBemerkung());
      setMesswKurzBemerkung(item.getMesswKurzBemerkung());
      setMesswMitarbeiterNr(item.getMesswMitarbeiterNr());
      // The sixty slots are copied one to one by number. A slot left out here keeps a null field,
      // and its getter then returns whatever af.c_str gives for null.
      setMessw01(item.getMessw01());
      setMessw02(item.getMessw02());
      setMessw03(item.getMessw03());
      setMessw04(item.getMessw04());
      setMessw05(item.getMessw05());
      setMessw06(item.getMessw06());
      setMessw07(item.getMessw07());
      setMessw08(item.getMessw08());
      setMessw09(item.getMessw09());
      setMessw10(item.getMessw10());
      setMessw11(item.getMessw11());
      setMessw12(item.getMessw12());
      setMessw13(item.getMessw13());
      setMessw14(item.getMessw14());
      setMessw15(item.getMessw15());
      setMessw16(item.getMessw16());
      setMessw17(item.getMessw17());
      setMessw18(item.getMessw18());
      setMessw19(item.getMessw19());
      setMessw20(item.getMessw20());
      setMessw21(item.getMessw21());
      setMessw22(item.getMessw22());
      setMessw23(item.getMessw23());
      setMessw24(item.getMessw24());
      setMessw25(item.getMessw25());
      setMessw26(item.getMessw26());
      setMessw27(item.getMessw27());
      setMessw28(item.getMessw28());
      setMessw29(item.getMessw29());
      setMessw30(item.getMessw30());
      setMessw31(item.getMessw31());
      setMessw32(item.getMessw32());
      setMessw33(item.getMessw33());
      setMessw34(item.getMessw34());
      setMessw35(item.getMessw35());
      setMessw36(item.getMessw36());
      setMessw37(item.getMessw37());
      setMessw38(item.getMessw38());
      setMessw39(item.getMessw39());
      setMessw40(item.getMessw40());
      setMessw41(item.getMessw41());
      setMessw42(item.getMessw42());
      setMessw43(item.getMessw43());
      setMessw44(item.getMessw44());
      setMessw45(item.getMessw45());
      setMessw46(item.getMessw46());
      setMessw47(item.getMessw47());
      setMessw48(item.getMessw48());
      setMessw49(item.getMessw49());
      setMessw50(item.getMessw50());
      setMessw51(item.getMessw51());
      setMessw52(item.getMessw52());
      setMessw53(item.getMessw53());
      setMessw54(item.getMessw54());
      setMessw55(item.getMessw55());
      setMessw56(item.getMessw56());
      setMessw57(item.getMessw57());
      setMessw58(item.getMessw58());
      setMessw59(item.getMessw59());
      setMessw60(item.getMessw60());
      // Copied last, matching its place at the end of the key order. The copy order itself has no
      // effect on the JSON layout, which only the order list decides.
      setMesswLastUpdateMobil(item.getMesswLastUpdateMobil());
    } catch (Exception e) {
      // Wrapping the exception in a RuntimeException means the constructor declares no checked
      // exceptions. Callers get the original exception as its cause.
      throw new RuntimeException(e);
    }
  }

  // The annotation fixes the key as MesswGUID with a capital M. Without it, Jackson would derive
  // the name from the getter and lower-case the first letter.
  @JsonProperty("MesswGUID")
  public String getMesswGUID() {
  // Returns the field after af.c_str, so both the JSON and any caller see that helper's result
  // rather than the raw stored value.
  return af.c_str(MesswGUID);
}

  // The setters carry no annotation and do no conversion; they store the argument exactly as
  // given.
  public void setMesswGUID(String value) {
  this.MesswGUID = value;
}

  @JsonProperty("MesswAnlGUID")
  public String getMesswAnlGUID() {
  return af.c_str(MesswAnlGUID);
}

  public void setMesswAnlGUID(String value) {
  this.MesswAnlGUID = value;
}

  // Unlike the text getters, the Date getters return the stored object itself, so callers share
  // the same mutable Date.
  @JsonProperty("MesswDatum")
  public Date getMesswDatum() {
  return MesswDatum;
}

  // Accepts null without any check. A null date is then passed straight through by the getter.
  public void setMesswDatum(Date value) {
  this.MesswDatum = value;
}

  @JsonProperty("MesswBemerkung")
  public String getMesswBemerkung() {
  return af.c_str(MesswBemerkung);
}

  public void setMesswBemerkung(String value) {
  this.MesswBemerkung = value;
}

  @JsonProperty("MesswKurzBemerkung")
  public String getMesswKurzBemerkung() {
  return af.c_str(MesswKurzBemerkung);
}

  public void setMesswKurzBemerkung(String value) {
  this.MesswKurzBemerkung = value;
}

  // The staff number is held as text, not as a number, so any leading zeros or non-digit
  // characters reach the JSON unchanged.
  @JsonProperty("MesswMitarbeiterNr")
  public String getMesswMitarbeiterNr() {
  return af.c_str(MesswMitarbeiterNr);
}

  public void setMesswMitarbeiterNr(String value) {
  this.MesswMitarbeiterNr = value;
}

  // Every slot getter follows this pattern: a fixed key equal to the field name, and the value
  // passed through af.c_str. If a key does not match its entry in the order list, that slot is
  // written after the listed keys instead of in its numbered place.
  @JsonProperty("Messw01")
  public String getMessw01() {
  return af.c_str(Messw01);
}

  // The slot setters store the value unchanged. Any normalising only happens on the way out,
  // through the matching getter.
  public void setMessw01(String value) {
  this.Messw01 = value;
}

  @JsonProperty("Messw02")
  public String getMessw02() {
  return af.c_str(Messw02);
}

  public void setMessw02(String value) {
  this.Messw02 = value;
}

  @JsonProperty("Messw03")
  public String getMessw03() {
  return af.c_str(Messw03);
}

  public void setMessw03(String value) {
  this.Messw03 = value;
}

  @JsonProperty("Messw04")
  public String getMessw04() {
  return af.c_str(Messw04);
}

  public void setMessw04(String value) {
  this.Messw04 = value;
}

  @JsonProperty("Messw05")
  public String getMessw05() {
  return af.c_str(Messw05);
}

  public void setMessw05(String value) {
  this.Messw05 = value;
}

  @JsonProperty("Messw06")
  public String getMessw06() {
  return af.c_str(Messw06);
}

  public void setMessw06(String value) {
  this.Messw06 = value;
}

  @JsonProperty("Messw07")
  public String getMessw07() {
  return af.c_str(Messw07);
}

  public void setMessw07(String value) {
  this.Messw07 = value;
}

  @JsonProperty("Messw08")
  public String getMessw08() {
  return af.c_str(Messw08);
}

  public void setMessw08(String value) {
  this.Messw08 = value;
}

  @JsonProperty("Messw09")
  public String getMessw09() {
  return af.c_str(Messw09);
}

  public void setMessw09(String value) {
  this.Messw09 = value;
}

  @JsonProperty("Messw10")
  public String getMessw10() {
  return af.c_str(Messw10);
}

  public void setMessw10(String value) {
  this.Messw10 = value;
}

  @JsonProperty("Messw11")
  public String getMessw11() {
  return af.c_str(Messw11);
}

  public void setMessw11(String value) {
  this.Messw11 = value;
}

  @JsonProperty("Messw12")
  public String getMessw12() {
  return af.c_str(Messw12);
}

  public void setMessw12(String value) {
  this.Messw12 = value;
}

  @JsonProperty("Messw13")
  public String getMessw13() {
  return af.c_str(Messw13);
}

  public void setMessw13(String value) {
  this.Messw13 = value;
}

  @JsonProperty("Messw14")
  public String getMessw14() {
  return af.c_str(Messw14);
}

  public void setMessw14(String value) {
  this.Messw14 = value;
}

  @JsonProperty("Messw15")
  public String getMessw15() {
  return af.c_str(Messw15);
}

  public void setMessw15(String value) {
  this.Messw15 = value;
}

  @JsonProperty("Messw16")
  public String getMessw16() {
  return af.c_str(Messw16);
}

  public void setMessw16(String value) {
  this.Messw16 = value;
}

  @JsonProperty("Messw17")
  public String getMessw17() {
  return af.c_str(Messw17);
}

  public void setMessw17(String value) {
  this.Messw17 = value;
}

  @JsonProperty("Messw18")
  public String getMessw18() {
  return af.c_str(Messw18);
}

  public void setMessw18(String value) {
  this.Messw18 = value;
}

  @JsonProperty("Messw19")
  public String getMessw19() {
  return af.c_str(Messw19);
}

  public void setMessw19(String value) {
  this.Messw19 = value;
}

  @JsonProperty("Messw20")
  public String getMessw20() {
  return af.c_str(Messw20);
}

  public void setMessw20(String value) {
  this.Messw20 = value;
}

  @JsonProperty("Messw21")
  public String getMessw21() {
  return af.c_str(Messw21);
}

  public void setMessw21(String value) {
  this.Messw21 = value;
}

  @JsonProperty("Messw22")
  public String getMessw22() {
  return af.c_str(Messw22);
}

  public void setMessw22(String value) {
  this.Messw22 = value;
}

  @JsonProperty("Messw23")
  public String getMessw23() {
  return af.c_str(Messw23);
}

  public void setMessw23(String value) {
  this.Messw23 = value;
}

  @JsonProperty("Messw24")
  public String getMessw24() {
  return af.c_str(Messw24);
}

  public void setMessw24(String value) {
  this.Messw24 = value;
}

  @JsonProperty("Messw25")
  public String getMessw25() {
  return af.c_str(Messw25);
}

  public void setMessw25(String value) {
  this.Messw25 = value;
}

  @JsonProperty("Messw26")
  public String getMessw26() {
  return af.c_str(Messw26);
}

  public void setMessw26(String value) {
  this.Messw26 = value;
}

  @JsonProperty("Messw27")
  public String getMessw27() {
  return af.c_str(Messw27);
}

  public void setMessw27(String value) {
  this.Messw27 = value;
}

  @JsonProperty("Messw28")
  public String getMessw28() {
  return af.c_str(Messw28);
}

  public void setMessw28(String value) {
  this.Messw28 = value;
}

  @JsonProperty("Messw29")
  public String getMessw29() {
  return af.c_str(Messw29);
}

  public void setMessw29(String value) {
  this.Messw29 = value;
}

  // The pattern continues unchanged up to Messw60. Each key string is typed out separately, so a
  // typo in one would change only that one key in the output.
  @JsonProperty("Messw30")
  public String getMessw30() {
  return af.c_str(Messw30);
}

  public void setMessw30(String value) {
  this.Messw30 = value;
}

  @JsonProperty("Messw31")
  public String getMessw31() {
  return af.c_str(Messw31);
}

  public void setMessw31(String value) {
  this.Messw31 = value;
}

  @JsonProperty("Messw32")
  public String getMessw32() {
  return af.c_str(Messw32);
}

  public void setMessw32(String value) {
  this.Messw32 = value;
}

  @JsonProperty("Messw33")
  public String getMessw33() {
  return af.c_str(Messw33);
}

  public void setMessw33(String value) {
  this.Messw33 = value;
}

  @JsonProperty("Messw34")
  public String getMessw34() {
  return af.c_str(Messw34);
}

  public void setMessw34(String value) {
  this.Messw34 = value;
}

  @JsonProperty("Messw35")
  public String getMessw35() {
  return af.c_str(Messw35);
}

  public void setMessw35(String value) {
  this.Messw35 = value;
}

  @JsonProperty("Messw36")
  public String getMessw36() {
  return af.c_str(Messw36);
}

  public void setMessw36(String value) {
  this.Messw36 = value;
}

  @JsonProperty("Messw37")
  public String getMessw37() {
  return af.c_str(Messw37);
}

  public void setMessw37(String value) {
  this.Messw37 = value;
}

  @JsonProperty("Messw38")
  public String getMessw38() {
  return af.c_str(Messw38);
}

  public void setMessw38(String value) {
  this.Messw38 = value;
}

  @JsonProperty("Messw39")
  public String getMessw39() {
  return af.c_str(Messw39);
}

  public void setMessw39(String value) {
  this.Messw39 = value;
}

  @JsonProperty("Messw40")
  public String getMessw40() {
  return af.c_str(Messw40);
}

  public void setMessw40(String value) {
  this.Messw40 = value;
}

  @JsonProperty("Messw41")
  public String getMessw41() {
  return af.c_str(Messw41);
}

  public void setMessw41(String value) {
  this.Messw41 = value;
}

  @JsonProperty("Messw42")
  public String getMessw42() {
  return af.c_str(Messw42);
}

  public void setMessw42(String value) {
  this.Messw42 = value;
}

  @JsonProperty("Messw43")
  public String getMessw43() {
  return af.c_str(Messw43);
}

  public void setMessw43(String value) {
  this.Messw43 = value;
}

  @JsonProperty("Messw44")
  public String getMessw44() {
  return af.c_str(Messw44);
}

  public void setMessw44(String value) {
  this.Messw44 = value;
}

  @JsonProperty("Messw45")
  public String getMessw45() {
  return af.c_str(Messw45);
}

  public void setMessw45(String value) {
  this.Messw45 = value;
}

  @JsonProperty("Messw46")
  public String getMessw46() {
  return af.c_str(Messw46);
}

  public void setMessw46(String value) {
  this.Messw46 = value;
}

  @JsonProperty("Messw47")
  public String getMessw47() {
  return af.c_str(Messw47);
}

  public void setMessw47(String value) {
  this.Messw47 = value;
}

  @JsonProperty("Messw48")
  public String getMessw48() {
  return af.c_str(Messw48);
}

  public void setMessw48(String value) {
  this.Messw48 = value;
}

  @JsonProperty("Messw49")
  public String getMessw49() {
  return af.c_str(Messw49);
}

  public void setMessw49(String value) {
  this.Messw49 = value;
}

  @JsonProperty("Messw50")
  public String getMessw50() {
  return af.c_str(Messw50);
}

  public void setMessw50(String value) {
  this.Messw50 = value;
}

  @JsonProperty("Messw51")
  public String getMessw51() {
  return af.c_str(Messw51);
}

  public void setMessw51(String value) {
  this.Messw51 = value;
}

  @JsonProperty("Messw52")
  public String getMessw52() {
  return af.c_str(Messw52);
}

  public void setMessw52(String value) {
  this.Messw52 = value;
}

  @JsonProperty("Messw53")
  public String getMessw53() {
  return af.c_str(Messw53);
}

  public void setMessw53(String value) {
  this.Messw53 = value;
}

  @JsonProperty("Messw54")
  public String getMessw54() {
  return af.c_str(Messw54);
}

  public void setMessw54(String value) {
  this.Messw54 = value;
}

  @JsonProperty("Messw55")
  public String getMessw55() {
  return af.c_str(Messw55);
}

  public void setMessw55(String value) {
  this.Messw55 = value;
}

  @JsonProperty("Messw56")
  public String getMessw56() {
  return af.c_str(Messw56);
}

  public void setMessw56(String value) {
  this.Messw56 = value;
}

  @JsonProperty("Messw57")
  public String getMessw57() {
  return af.c_str(Messw57);
}

  public void setMessw57(String value) {
  this.Messw57 = value;
}

  @JsonProperty("Messw58")
  public String getMessw58() {
  return af.c_str(Messw58);
}

  public void setMessw58(String value) {
  this.Messw58 = value;
}

  @JsonProperty("Messw59")
  public String getMessw59() {
  return af.c_str(Messw59);
}

  public void setMessw59(String value) {
  this.Messw59 = value;
}

  // Messw60 is the last numbered slot. In the order list it comes just before
  // MesswLastUpdateMobil, which keeps that date at the end of every written object.
  @JsonProperty("Messw60")
  public String getMessw60() {
  return af.c_str(Messw60);
}

  public void setMessw60(String value) {
  this.Messw60 = value;
}

  // Like the getter for MesswDatum, this one has no af.c_str step and returns the stored
  // reference, or null.
  @JsonProperty("MesswLastUpdateMobil")
  public Date getMesswLastUpdateMobil() {
  return MesswLastUpdateMobil;
}

  // The constructor sets this field through this setter, as its last copy step.
  public void setMesswLastUpdateMobil(Date value) {
  this.MesswLastUpdateMobil = value;
}

}
