/*
 * Holds one record of 121 string values: a type description plus two numbered runs of sixty fields
 * each. The record converts to and from JSON through Jackson annotations and is persisted through
 * AnlagenTypenDS. Each getter passes its field through c_str and carries a JSON name equal to the
 * field name without the m prefix, while the class-level order annotation fixes the sequence of
 * those names in output. Instance persistence calls build a fresh AnlagenTypenDS from the stored
 * Context and hand this object to it; delete and isExist need only a Context and an ID. Every
 * persistence method catches exceptions, reports them through msgErr and returns 0 or false
 * instead of throwing.
 */
package de.bradadex.pn_mobil_gemas.AnlagenTypen;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import static de.bradadex.pn_mobil_gemas.afLibs.af.c_str;
import static de.bradadex.pn_mobil_gemas.afLibs.af.msgErr;

@JsonPropertyOrder({"AnlTypeBez", "AnlFld01", "AnlFld02", "AnlFld03", "AnlFld04", "AnlFld05", "AnlFld06", "AnlFld07", "AnlFld08", "AnlFld09", "AnlFld10", "AnlFld11", "AnlFld12", "AnlFld13", "AnlFld14", "AnlFld15", "AnlFld16", "AnlFld17", "AnlFld18", "AnlFld19", "AnlFld20", "AnlFld21", "AnlFld22", "AnlFld23", "AnlFld24", "AnlFld25", "AnlFld26", "AnlFld27", "AnlFld28", "AnlFld29", "AnlFld30", "AnlFld31", "AnlFld32", "AnlFld33", "AnlFld34", "AnlFld35", "AnlFld36", "AnlFld37", "AnlFld38", "AnlFld39", "AnlFld40", "AnlFld41", "AnlFld42", "AnlFld43", "AnlFld44", "AnlFld45", "AnlFld46", "AnlFld47", "AnlFld48", "AnlFld49", "AnlFld50", "AnlFld51", "AnlFld52", "AnlFld53", "AnlFld54", "AnlFld55", "AnlFld56", "AnlFld57", "AnlFld58", "AnlFld59", "AnlFld60", "MesswFld01", "MesswFld02", "MesswFld03", "MesswFld04", "MesswFld05", "MesswFld06", "MesswFld07", "MesswFld08", "MesswFld09", "MesswFld10", "MesswFld11", "MesswFld12", "MesswFld13", "MesswFld14", "MesswFld15", "MesswFld16", "MesswFld17", "MesswFld18", "MesswFld19", "MesswFld20", "MesswFld21", "MesswFld22", "MesswFld23", "MesswFld24", "MesswFld25", "MesswFld26", "MesswFld27", "MesswFld28", "MesswFld29", "MesswFld30", "MesswFld31", "MesswFld32", "MesswFld33", "MesswFld34", "MesswFld35", "MesswFld36", "MesswFld37", "MesswFld38", "MesswFld39", "MesswFld40", "MesswFld41", "MesswFld42", "MesswFld43", "MesswFld44", "MesswFld45", "MesswFld46", "MesswFld47", "MesswFld48", "MesswFld49", "MesswFld50", "MesswFld51", "MesswFld52", "MesswFld53", "MesswFld54", "MesswFld55", "MesswFld56", "MesswFld57", "MesswFld58", "MesswFld59", "MesswFld60"})
class AutoCode_AnlagenTypen {

    // Backs both getAnlTypeBez and toString, so a change here shows up in JSON output and anywhere
    // the object is turned into text. It starts as null until a setter or subclass assigns it.
    protected String mAnlTypeBez;
    // First of sixty AnlFld fields numbered with two digits, 01 to 60. The setters store what they
    // receive without checks, so null, empty or duplicate values are all kept as given.
    protected String mAnlFld01;
    protected String mAnlFld02;
    protected String mAnlFld03;
    protected String mAnlFld04;
    protected String mAnlFld05;
    protected String mAnlFld06;
    protected String mAnlFld07;
    protected String mAnlFld08;
    protected String mAnlFld09;
    protected String mAnlFld10;
    protected String mAnlFld11;
    protected String mAnlFld12;
    protected String mAnlFld13;
    protected String mAnlFld14;
    protected String mAnlFld15;
    protected String mAnlFld16;
    protected String mAnlFld17;
    protected String mAnlFld18;
    protected String mAnlFld19;
    protected String mAnlFld20;
    protected String mAnlFld21;
    protected String mAnlFld22;
    protected String mAnlFld23;
    protected String mAnlFld24;
    protected String mAnlFld25;
    protected String mAnlFld26;
    protected String mAnlFld27;
    protected String mAnlFld28;
    protected String mAnlFld29;
    // Fields in this run are independent of one another. Code that loops over them by number has
    // to go through the named getters, because the class exposes no indexed access.
    protected String mAnlFld30;
    protected String mAnlFld31;
    protected String mAnlFld32;
    protected String mAnlFld33;
    protected String mAnlFld34;
    protected String mAnlFld35;
    protected String mAnlFld36;
    protected String mAnlFld37;
    protected String mAnlFld38;
    protected String mAnlFld39;
    protected String mAnlFld40;
    protected String mAnlFld41;
    protected String mAnlFld42;
    protected String mAnlFld43;
    protected String mAnlFld44;
    protected String mAnlFld45;
    protected String mAnlFld46;
    protected String mAnlFld47;
    protected String mAnlFld48;
    protected String mAnlFld49;
    protected String mAnlFld50;
    protected String mAnlFld51;
    protected String mAnlFld52;
    protected String mAnlFld53;
    protected String mAnlFld54;
    protected String mAnlFld55;
    protected String mAnlFld56;
    protected String mAnlFld57;
    protected String mAnlFld58;
    protected String mAnlFld59;
    // Last AnlFld field. Adding a 61st would take a field, a getter with its own @JsonProperty, a
    // setter, and an entry in the order list above. Without the list entry, the new property would
    // land after MesswFld60 in output.
    protected String mAnlFld60;
    // Second run of sixty fields, MesswFld01 to MesswFld60, with the same string-only, unchecked
    // storage as the AnlFld run. In JSON output it follows all sixty AnlFld properties.
    protected String mMesswFld01;
    protected String mMesswFld02;
    protected String mMesswFld03;
    protected String mMesswFld04;
    protected String mMesswFld05;
    protected String mMesswFld06;
    protected String mMesswFld07;
    protected String mMesswFld08;
    protected String mMesswFld09;
    protected String mMesswFld10;
    protected String mMesswFld11;
    protected String mMesswFld12;
    protected String mMesswFld13;
    protected String mMesswFld14;
    protected String mMesswFld15;
    protected String mMesswFld16;
    protected String mMesswFld17;
    protected String mMesswFld18;
    protected String mMesswFld19;
    protected String mMesswFld20;
    protected String mMesswFld21;
    protected String mMesswFld22;
    protected String mMesswFld23;
    protected String mMesswFld24;
    protected String mMesswFld25;
    protected String mMesswFld26;
    protected String mMesswFld27;
    protected String mMesswFld28;
    protected String mMesswFld29;
    protected String mMesswFld30;
    protected String mMesswFld31;
    protected String mMesswFld32;
    protected String mMesswFld33;
    protected String mMesswFld34;
    protected String mMesswFld35;
    protected String mMesswFld36;
    protected String mMesswFld37;
    protected String mMesswFld38;
    protected String mMesswFld39;
    protected String mMesswFld40;
    protected String mMesswFld41;
    protected String mMesswFld42;
    protected String mMesswFld43;
    protected String mMesswFld44;
    protected String mMesswFld45;
    protected String mMesswFld46;
    protected String mMesswFld47;
    protected String mMesswFld48;
    protected String mMesswFld49;
    protected String mMesswFld50;
    protected String mMesswFld51;
    protected String mMesswFld52;
    protected String mMesswFld53;
    protected String mMesswFld54;
    protected String mMesswFld55;
    protected String mMesswFld56;
    protected String mMesswFld57;
    protected String mMesswFld58;
    protected String mMesswFld59;
    // Last MesswFld field; its property is the 121st and final one in serialized output.
    protected String mMesswFld60;


    // Context used for every AnlagenTypenDS instance created by save, update, insert and read, and
    // for passing errors to msgErr. It has no getter and is not public, so Jackson's default
    // detection leaves it out of the JSON.
    protected Context mContext;

    // The only constructor, so every instance is created with a Context. Jackson cannot use it
    // without extra configuration, because it takes an argument with no @JsonCreator annotation.
    public AutoCode_AnlagenTypen(Context context) {
        try {
            // This is the only place in the shown code that sets the context. If null is passed,
            // the instance persistence methods later hand a null context to AnlagenTypenDS.
            mContext = context;
        } catch (Exception err) {
            // Errors are reported here rather than thrown, so construction never fails at this
            // point.
            msgErr(mContext, err);
        }
    }

    // The name given here is the JSON key. Jackson joins this getter and setAnlTypeBez into one
    // property, so the same key is used when reading JSON into the setter. The other getters
    // follow the same pattern.
    @JsonProperty("AnlTypeBez")
    public String getAnlTypeBez() {
        // The raw field goes through c_str on the way out. What JSON output and callers see is
        // c_str's result, not necessarily the stored reference.
        return c_str(mAnlTypeBez);
    }

    // Stores the argument unchanged, with no c_str conversion. Any normalisation happens only on
    // read, in the getter.
    public void setAnlTypeBez(String anlTypeBez) {
        this.mAnlTypeBez = anlTypeBez;
    }
    // Serialized under the key AnlFld01, the second property in output after AnlTypeBez.
    @JsonProperty("AnlFld01")
    public String getAnlFld01() {
        // Same c_str pass-through as every getter in this class; none of them returns its field
        // directly.
        return c_str(mAnlFld01);
    }

    // Plain assignment with no validation. The matching JSON key for reading is AnlFld01, taken
    // from the getter's annotation.
    public void setAnlFld01(String anlFld01) {
        this.mAnlFld01 = anlFld01;
    }
    @JsonProperty("AnlFld02")
    public String getAnlFld02() {
        return c_str(mAnlFld02);
    }

    public void setAnlFld02(String anlFld02) {
        this.mAnlFld02 = anlFld02;
    }
    @JsonProperty("AnlFld03")
    public String getAnlFld03() {
        return c_str(mAnlFld03);
    }

    public void setAnlFld03(String anlFld03) {
        this.mAnlFld03 = anlFld03;
    }
    @JsonProperty("AnlFld04")
    public String getAnlFld04() {
        return c_str(mAnlFld04);
    }

    public void setAnlFld04(String anlFld04) {
        this.mAnlFld04 = anlFld04;
    }
    @JsonProperty("AnlFld05")
    public String getAnlFld05() {
        return c_str(mAnlFld05);
    }

    public void setAnlFld05(String anlFld05) {
        this.mAnlFld05 = anlFld05;
    }
    @JsonProperty("AnlFld06")
    public String getAnlFld06() {
        return c_str(mAnlFld06);
    }

    public void setAnlFld06(String anlFld06) {
        this.mAnlFld06 = anlFld06;
    }
    @JsonProperty("AnlFld07")
    public String getAnlFld07() {
        return c_str(mAnlFld07);
    }

    public void setAnlFld07(String anlFld07) {
        this.mAnlFld07 = anlFld07;
    }
    @JsonProperty("AnlFld08")
    public String getAnlFld08() {
        return c_str(mAnlFld08);
    }

    public void setAnlFld08(String anlFld08) {
        this.mAnlFld08 = anlFld08;
    }
    @JsonProperty("AnlFld09")
    public String getAnlFld09() {
        return c_str(mAnlFld09);
    }

    public void setAnlFld09(String anlFld09) {
        this.mAnlFld09 = anlFld09;
    }
    @JsonProperty("AnlFld10")
    public String getAnlFld10() {
        return c_str(mAnlFld10);
    }

    public void setAnlFld10(String anlFld10) {
        this.mAnlFld10 = anlFld10;
    }
    @JsonProperty("AnlFld11")
    public String getAnlFld11() {
        return c_str(mAnlFld11);
    }

    public void setAnlFld11(String anlFld11) {
        this.mAnlFld11 = anlFld11;
    }
    @JsonProperty("AnlFld12")
    public String getAnlFld12() {
        return c_str(mAnlFld12);
    }

    public void setAnlFld12(String anlFld12) {
        this.mAnlFld12 = anlFld12;
    }
    @JsonProperty("AnlFld13")
    public String getAnlFld13() {
        return c_str(mAnlFld13);
    }

    public void setAnlFld13(String anlFld13) {
        this.mAnlFld13 = anlFld13;
    }
    @JsonProperty("AnlFld14")
    public String getAnlFld14() {
        return c_str(mAnlFld14);
    }

    public void setAnlFld14(String anlFld14) {
        this.mAnlFld14 = anlFld14;
    }
    @JsonProperty("AnlFld15")
    public String getAnlFld15() {
        return c_str(mAnlFld15);
    }

    public void setAnlFld15(String anlFld15) {
        this.mAnlFld15 = anlFld15;
    }
    @JsonProperty("AnlFld16")
    public String getAnlFld16() {
        return c_str(mAnlFld16);
    }

    public void setAnlFld16(String anlFld16) {
        this.mAnlFld16 = anlFld16;
    }
    @JsonProperty("AnlFld17")
    public String getAnlFld17() {
        return c_str(mAnlFld17);
    }

    public void setAnlFld17(String anlFld17) {
        this.mAnlFld17 = anlFld17;
    }
    @JsonProperty("AnlFld18")
    public String getAnlFld18() {
        return c_str(mAnlFld18);
    }

    public void setAnlFld18(String anlFld18) {
        this.mAnlFld18 = anlFld18;
    }
    @JsonProperty("AnlFld19")
    public String getAnlFld19() {
        return c_str(mAnlFld19);
    }

    public void setAnlFld19(String anlFld19) {
        this.mAnlFld19 = anlFld19;
    }
    @JsonProperty("AnlFld20")
    public String getAnlFld20() {
        return c_str(mAnlFld20);
    }

    public void setAnlFld20(String anlFld20) {
        this.mAnlFld20 = anlFld20;
    }
    @JsonProperty("AnlFld21")
    public String getAnlFld21() {
        return c_str(mAnlFld21);
    }

    public void setAnlFld21(String anlFld21) {
        this.mAnlFld21 = anlFld21;
    }
    @JsonProperty("AnlFld22")
    public String getAnlFld22() {
        return c_str(mAnlFld22);
    }

    public void setAnlFld22(String anlFld22) {
        this.mAnlFld22 = anlFld22;
    }
    // AnlFld23 is the 24th property in output (1 + 23). The key's two-digit number must match the
    // field's, since both the order list and the annotation name it literally.
    @JsonProperty("AnlFld23")
    public String getAnlFld23() {
        return c_str(mAnlFld23);
    }

    public void setAnlFld23(String anlFld23) {
        this.mAnlFld23 = anlFld23;
    }
    @JsonProperty("AnlFld24")
    public String getAnlFld24() {
        return c_str(mAnlFld24);
    }

    public void setAnlFld24(String anlFld24) {
        this.mAnlFld24 = anlFld24;
    }
    @JsonProperty("AnlFld25")
    public String getAnlFld25() {
        return c_str(mAnlFld25);
    }

    public void setAnlFld25(String anlFld25) {
        this.mAnlFld25 = anlFld25;
    }
    @JsonProperty("AnlFld26")
    public String getAnlFld26() {
        return c_str(mAnlFld26);
    }

    public void setAnlFld26(String anlFld26) {
        this.mAnlFld26 = anlFld26;
    }
    @JsonProperty("AnlFld27")
    public String getAnlFld27() {
        return c_str(mAnlFld27);
    }

    public void setAnlFld27(String anlFld27) {
        this.mAnlFld27 = anlFld27;
    }
    @JsonProperty("AnlFld28")
    public String getAnlFld28() {
        return c_str(mAnlFld28);
    }

    public void setAnlFld28(String anlFld28) {
        this.mAnlFld28 = anlFld28;
    }
    @JsonProperty("AnlFld29")
    public String getAnlFld29() {
        return c_str(mAnlFld29);
    }

    public void setAnlFld29(String anlFld29) {
        this.mAnlFld29 = anlFld29;
    }
    @JsonProperty("AnlFld30")
    public String getAnlFld30() {
        return c_str(mAnlFld30);
    }

    public void setAnlFld30(String anlFld30) {
        this.mAnlFld30 = anlFld30;
    }
    @JsonProperty("AnlFld31")
    public String getAnlFld31() {
        return c_str(mAnlFld31);
    }

    public void setAnlFld31(String anlFld31) {
        this.mAnlFld31 = anlFld31;
    }
    @JsonProperty("AnlFld32")
    public String getAnlFld32() {
        return c_str(mAnlFld32);
    }

    public void setAnlFld32(String anlFld32) {
        this.mAnlFld32 = anlFld32;
    }
    @JsonProperty("AnlFld33")
    public String getAnlFld33() {
        return c_str(mAnlFld33);
    }

    public void setAnlFld33(String anlFld33) {
        this.mAnlFld33 = anlFld33;
    }
    @JsonProperty("AnlFld34")
    public String getAnlFld34() {
        return c_str(mAnlFld34);
    }

    public void setAnlFld34(String anlFld34) {
        this.mAnlFld34 = anlFld34;
    }
    @JsonProperty("AnlFld35")
    public String getAnlFld35() {
        return c_str(mAnlFld35);
    }

    public void setAnlFld35(String anlFld35) {
        this.mAnlFld35 = anlFld35;
    }
    // Getters in this run differ only in the field they read and their JSON key; a copy-paste slip
    // in either would silently map JSON to the wrong field.
    @JsonProperty("AnlFld36")
    public String getAnlFld36() {
        return c_str(mAnlFld36);
    }

    public void setAnlFld36(String anlFld36) {
        this.mAnlFld36 = anlFld36;
    }
    @JsonProperty("AnlFld37")
    public String getAnlFld37() {
        return c_str(mAnlFld37);
    }

    public void setAnlFld37(String anlFld37) {
        this.mAnlFld37 = anlFld37;
    }
    @JsonProperty("AnlFld38")
    public String getAnlFld38() {
        return c_str(mAnlFld38);
    }

    public void setAnlFld38(String anlFld38) {
        this.mAnlFld38 = anlFld38;
    }
    @JsonProperty("AnlFld39")
    public String getAnlFld39() {
        return c_str(mAnlFld39);
    }

    public void setAnlFld39(String anlFld39) {
        this.mAnlFld39 = anlFld39;
    }
    @JsonProperty("AnlFld40")
    public String getAnlFld40() {
        return c_str(mAnlFld40);
    }

    public void setAnlFld40(String anlFld40) {
        this.mAnlFld40 = anlFld40;
    }
    @JsonProperty("AnlFld41")
    public String getAnlFld41() {
        return c_str(mAnlFld41);
    }

    public void setAnlFld41(String anlFld41) {
        this.mAnlFld41 = anlFld41;
    }
    @JsonProperty("AnlFld42")
    public String getAnlFld42() {
        return c_str(mAnlFld42);
    }

    public void setAnlFld42(String anlFld42) {
        this.mAnlFld42 = anlFld42;
    }
    @JsonProperty("AnlFld43")
    public String getAnlFld43() {
        return c_str(mAnlFld43);
    }

    public void setAnlFld43(String anlFld43) {
        this.mAnlFld43 = anlFld43;
    }
    @JsonProperty("AnlFld44")
    public String getAnlFld44() {
        return c_str(mAnlFld44);
    }

    public void setAnlFld44(String anlFld44) {
        this.mAnlFld44 = anlFld44;
    }
    @JsonProperty("AnlFld45")
    public String getAnlFld45() {
        return c_str(mAnlFld45);
    }

    public void setAnlFld45(String anlFld45) {
        this.mAnlFld45 = anlFld45;
    }
    @JsonProperty("AnlFld46")
    public String getAnlFld46() {
        return c_str(mAnlFld46);
    }

    public void setAnlFld46(String anlFld46) {
        this.mAnlFld46 = anlFld46;
    }
    @JsonProperty("AnlFld47")
    public String getAnlFld47() {
        return c_str(mAnlFld47);
    }

    public void setAnlFld47(String anlFld47) {
        this.mAnlFld47 = anlFld47;
    }
    @JsonProperty("AnlFld48")
    public String getAnlFld48() {
        return c_str(mAnlFld48);
    }

    public void setAnlFld48(String anlFld48) {
        this.mAnlFld48 = anlFld48;
    }
    @JsonProperty("AnlFld49")
    public String getAnlFld49() {
        return c_str(mAnlFld49);
    }

    public void setAnlFld49(String anlFld49) {
        this.mAnlFld49 = anlFld49;
    }
    @JsonProperty("AnlFld50")
    public String getAnlFld50() {
        return c_str(mAnlFld50);
    }

    public void setAnlFld50(String anlFld50) {
        this.mAnlFld50 = anlFld50;
    }
    @JsonProperty("AnlFld51")
    public String getAnlFld51() {
        return c_str(mAnlFld51);
    }

    public void setAnlFld51(String anlFld51) {
        this.mAnlFld51 = anlFld51;
    }
    @JsonProperty("AnlFld52")
    public String getAnlFld52() {
        return c_str(mAnlFld52);
    }

    public void setAnlFld52(String anlFld52) {
        this.mAnlFld52 = anlFld52;
    }
    @JsonProperty("AnlFld53")
    public String getAnlFld53() {
        return c_str(mAnlFld53);
    }

    public void setAnlFld53(String anlFld53) {
        this.mAnlFld53 = anlFld53;
    }
    @JsonProperty("AnlFld54")
    public String getAnlFld54() {
        return c_str(mAnlFld54);
    }

    public void setAnlFld54(String anlFld54) {
        this.mAnlFld54 = anlFld54;
    }
    @JsonProperty("AnlFld55")
    public String getAnlFld55() {
        return c_str(mAnlFld55);
    }

    public void setAnlFld55(String anlFld55) {
        this.mAnlFld55 = anlFld55;
    }
    @JsonProperty("AnlFld56")
    public String getAnlFld56() {
        return c_str(mAnlFld56);
    }

    public void setAnlFld56(String anlFld56) {
        this.mAnlFld56 = anlFld56;
    }
    @JsonProperty("AnlFld57")
    public String getAnlFld57() {
        return c_str(mAnlFld57);
    }

    public void setAnlFld57(String anlFld57) {
        this.mAnlFld57 = anlFld57;
    }
    @JsonProperty("AnlFld58")
    public String getAnlFld58() {
        return c_str(mAnlFld58);
    }

    public void setAnlFld58(String anlFld58) {
        this.mAnlFld58 = anlFld58;
    }
    @JsonProperty("AnlFld59")
    public String getAnlFld59() {
        return c_str(mAnlFld59);
    }

    public void setAnlFld59(String anlFld59) {
        this.mAnlFld59 = anlFld59;
    }
    // Last AnlFld getter; its key AnlFld60 is the 61st property, directly before the MesswFld run.
    @JsonProperty("AnlFld60")
    public String getAnlFld60() {
        return c_str(mAnlFld60);
    }

    // Stores the value as given. Nothing clears or resets the other fields when one changes.
    public void setAnlFld60(String anlFld60) {
        this.mAnlFld60 = anlFld60;
    }

    // First MesswFld getter; its key MesswFld01 is the 62nd property in output (1 + 60 + 1).
    @JsonProperty("MesswFld01")
    public String getMesswFld01() {
        return c_str(mMesswFld01);
    }

    // Stores the value unchanged. The getter applies c_str when the value is read back.
    public void setMesswFld01(String messwFld01) {
        this.mMesswFld01 = messwFld01;
    }

    @JsonProperty("MesswFld02")
    public String getMesswFld02() {
        return c_str(mMesswFld02);
    }

    public void setMesswFld02(String messwFld02) {
        this.mMesswFld02 = messwFld02;
    }

    @JsonProperty("MesswFld03")
    public String getMesswFld03() {
        return c_str(mMesswFld03);
    }

    public void setMesswFld03(String messwFld03) {
        this.mMesswFld03 = messwFld03;
    }

    @JsonProperty("MesswFld04")
    public String getMesswFld04() {
        return c_str(mMesswFld04);
    }

    public void setMesswFld04(String messwFld04) {
        this.mMesswFld04 = messwFld04;
    }

    @JsonProperty("MesswFld05")
    public String getMesswFld05() {
        return c_str(mMesswFld05);
    }

    public void setMesswFld05(String messwFld05) {
        this.mMesswFld05 = messwFld05;
    }

    @JsonProperty("MesswFld06")
    public String getMesswFld06() {
        return c_str(mMesswFld06);
    }

    public void setMesswFld06(String messwFld06) {
        this.mMesswFld06 = messwFld06;
    }

    @JsonProperty("MesswFld07")
    public String getMesswFld07() {
        return c_str(mMesswFld07);
    }

    public void setMesswFld07(String messwFld07) {
        this.mMesswFld07 = messwFld07;
    }

    @JsonProperty("MesswFld08")
    public String getMesswFld08() {
        return c_str(mMesswFld08);
    }

    public void setMesswFld08(String messwFld08) {
        this.mMesswFld08 = messwFld08;
    }

    @JsonProperty("MesswFld09")
    public String getMesswFld09() {
        return c_str(mMesswFld09);
    }

    public void setMesswFld09(String messwFld09) {
        this.mMesswFld09 = messwFld09;
    }

    @JsonProperty("MesswFld10")
    public String getMesswFld10() {
        return c_str(mMesswFld10);
    }

    public void setMesswFld10(String messwFld10) {
        this.mMesswFld10 = messwFld10;
    }

    @JsonProperty("MesswFld11")
    public String getMesswFld11() {
        return c_str(mMesswFld11);
    }

    public void setMesswFld11(String messwFld11) {
        this.mMesswFld11 = messwFld11;
    }

    @JsonProperty("MesswFld12")
    public String getMesswFld12() {
        return c_str(mMesswFld12);
    }

    public void setMesswFld12(String messwFld12) {
        this.mMesswFld12 = messwFld12;
    }

    @JsonProperty("MesswFld13")
    public String getMesswFld13() {
        return c_str(mMesswFld13);
    }

    public void setMesswFld13(String messwFld13) {
        this.mMesswFld13 = messwFld13;
    }

    @JsonProperty("MesswFld14")
    public String getMesswFld14() {
        return c_str(mMesswFld14);
    }

    public void setMesswFld14(String messwFld14) {
        this.mMesswFld14 = messwFld14;
    }

    @JsonProperty("MesswFld15")
    public String getMesswFld15() {
        return c_str(mMesswFld15);
    }

    public void setMesswFld15(String messwFld15) {
        this.mMesswFld15 = messwFld15;
    }

    @JsonProperty("MesswFld16")
    public String getMesswFld16() {
        return c_str(mMesswFld16);
    }

    public void setMesswFld16(String messwFld16) {
        this.mMesswFld16 = messwFld16;
    }

    @JsonProperty("MesswFld17")
    public String getMesswFld17() {
        return c_str(mMesswFld17);
    }

    public void setMesswFld17(String messwFld17) {
        this.mMesswFld17 = messwFld17;
    }

    @JsonProperty("MesswFld18")
    public String getMesswFld18() {
        return c_str(mMesswFld18);
    }

    public void setMesswFld18(String messwFld18) {
        this.mMesswFld18 = messwFld18;
    }

    @JsonProperty("MesswFld19")
    public String getMesswFld19() {
        return c_str(mMesswFld19);
    }

    public void setMesswFld19(String messwFld19) {
        this.mMesswFld19 = messwFld19;
    }

    @JsonProperty("MesswFld20")
    public String getMesswFld20() {
        return c_str(mMesswFld20);
    }

    public void setMesswFld20(String messwFld20) {
        this.mMesswFld20 = messwFld20;
    }

    @JsonProperty("MesswFld21")
    public String getMesswFld21() {
        return c_str(mMesswFld21);
    }

    public void setMesswFld21(String messwFld21) {
        this.mMesswFld21 = messwFld21;
    }

    @JsonProperty("MesswFld22")
    public String getMesswFld22() {
        return c_str(mMesswFld22);
    }

    public void setMesswFld22(String messwFld22) {
        this.mMesswFld22 = messwFld22;
    }

    @JsonProperty("MesswFld23")
    public String getMesswFld23() {
        return c_str(mMesswFld23);
    }

    public void setMesswFld23(String messwFld23) {
        this.mMesswFld23 = messwFld23;
    }

    @JsonProperty("MesswFld24")
    public String getMesswFld24() {
        return c_str(mMesswFld24);
    }

    public void setMesswFld24(String messwFld24) {
        this.mMesswFld24 = messwFld24;
    }

    @JsonProperty("MesswFld25")
    public String getMesswFld25() {
        return c_str(mMesswFld25);
    }

    public void setMesswFld25(String messwFld25) {
        this.mMesswFld25 = messwFld25;
    }

    @JsonProperty("MesswFld26")
    public String getMesswFld26() {
        return c_str(mMesswFld26);
    }

    public void setMesswFld26(String messwFld26) {
        this.mMesswFld26 = messwFld26;
    }

    @JsonProperty("MesswFld27")
    public String getMesswFld27() {
        return c_str(mMesswFld27);
    }

    public void setMesswFld27(String messwFld27) {
        this.mMesswFld27 = messwFld27;
    }

    @JsonProperty("MesswFld28")
    public String getMesswFld28() {
        return c_str(mMesswFld28);
    }

    public void setMesswFld28(String messwFld28) {
        this.mMesswFld28 = messwFld28;
    }

    @JsonProperty("MesswFld29")
    public String getMesswFld29() {
        return c_str(mMesswFld29);
    }

    public void setMesswFld29(String messwFld29) {
        this.mMesswFld29 = messwFld29;
    }

    @JsonProperty("MesswFld30")
    public String getMesswFld30() {
        return c_str(mMesswFld30);
    }

    public void setMesswFld30(String messwFld30) {
        this.mMesswFld30 = messwFld30;
    }

    @JsonProperty("MesswFld31")
    public String getMesswFld31() {
        return c_str(mMesswFld31);
    }

    public void setMesswFld31(String messwFld31) {
        this.mMesswFld31 = messwFld31;
    }

    @JsonProperty("MesswFld32")
    public String getMesswFld32() {
        return c_str(mMesswFld32);
    }

    public void setMesswFld32(String messwFld32) {
        this.mMesswFld32 = messwFld32;
    }

    @JsonProperty("MesswFld33")
    public String getMesswFld33() {
        return c_str(mMesswFld33);
    }

    public void setMesswFld33(String messwFld33) {
        this.mMesswFld33 = messwFld33;
    }

    @JsonProperty("MesswFld34")
    public String getMesswFld34() {
        return c_str(mMesswFld34);
    }

    public void setMesswFld34(String messwFld34) {
        this.mMesswFld34 = messwFld34;
    }

    @JsonProperty("MesswFld35")
    public String getMesswFld35() {
        return c_str(mMesswFld35);
    }

    public void setMesswFld35(String messwFld35) {
        this.mMesswFld35 = messwFld35;
    }

    @JsonProperty("MesswFld36")
    public String getMesswFld36() {
        return c_str(mMesswFld36);
    }

    public void setMesswFld36(String messwFld36) {
        this.mMesswFld36 = messwFld36;
    }

    @JsonProperty("MesswFld37")
    public String getMesswFld37() {
        return c_str(mMesswFld37);
    }

    public void setMesswFld37(String messwFld37) {
        this.mMesswFld37 = messwFld37;
    }

    @JsonProperty("MesswFld38")
    public String getMesswFld38() {
        return c_str(mMesswFld38);
    }

    public void setMesswFld38(String messwFld38) {
        this.mMesswFld38 = messwFld38;
    }

    @JsonProperty("MesswFld39")
    public String getMesswFld39() {
        return c_str(mMesswFld39);
    }

    public void setMesswFld39(String messwFld39) {
        this.mMesswFld39 = messwFld39;
    }

    @JsonProperty("MesswFld40")
    public String getMesswFld40() {
        return c_str(mMesswFld40);
    }

    public void setMesswFld40(String messwFld40) {
        this.mMesswFld40 = messwFld40;
    }

    @JsonProperty("MesswFld41")
    public String getMesswFld41() {
        return c_str(mMesswFld41);
    }

    // The setter name setMesswFld41 and the getter's key MesswFld41 must stay aligned for Jackson
    // to treat them as one property when reading JSON.
    public void setMesswFld41(String messwFld41) {
        this.mMesswFld41 = messwFld41;
    }

    @JsonProperty("MesswFld42")
    public String getMesswFld42() {
        return c_str(mMesswFld42);
    }

    public void setMesswFld42(String messwFld42) {
        this.mMesswFld42 = messwFld42;
    }

    @JsonProperty("MesswFld43")
    public String getMesswFld43() {
        return c_str(mMesswFld43);
    }

    public void setMesswFld43(String messwFld43) {
        this.mMesswFld43 = messwFld43;
    }

    @JsonProperty("MesswFld44")
    public String getMesswFld44() {
        return c_str(mMesswFld44);
    }

    public void setMesswFld44(String messwFld44) {
        this.mMesswFld44 = messwFld44;
    }

    @JsonProperty("MesswFld45")
    public String getMesswFld45() {
        return c_str(mMesswFld45);
    }

    public void setMesswFld45(String messwFld45) {
        this.mMesswFld45 = messwFld45;
    }

    @JsonProperty("MesswFld46")
    public String getMesswFld46() {
        return c_str(mMesswFld46);
    }

    public void setMesswFld46(String messwFld46) {
        this.mMesswFld46 = messwFld46;
    }

    @JsonProperty("MesswFld47")
    public String getMesswFld47() {
        return c_str(mMesswFld47);
    }

    public void setMesswFld47(String messwFld47) {
        this.mMesswFld47 = messwFld47;
    }

    @JsonProperty("MesswFld48")
    public String getMesswFld48() {
        return c_str(mMesswFld48);
    }

    public void setMesswFld48(String messwFld48) {
        this.mMesswFld48 = messwFld48;
    }

    @JsonProperty("MesswFld49")
    public String getMesswFld49() {
        return c_str(mMesswFld49);
    }

    public void setMesswFld49(String messwFld49) {
        this.mMesswFld49 = messwFld49;
    }

    @JsonProperty("MesswFld50")
    public String getMesswFld50() {
        return c_str(mMesswFld50);
    }

    public void setMesswFld50(String messwFld50) {
        this.mMesswFld50 = messwFld50;
    }

    @JsonProperty("MesswFld51")
    public String getMesswFld51() {
        return c_str(mMesswFld51);
    }

    public void setMesswFld51(String messwFld51) {
        this.mMesswFld51 = messwFld51;
    }

    @JsonProperty("MesswFld52")
    public String getMesswFld52() {
        return c_str(mMesswFld52);
    }

    public void setMesswFld52(String messwFld52) {
        this.mMesswFld52 = messwFld52;
    }

    @JsonProperty("MesswFld53")
    public String getMesswFld53() {
        return c_str(mMesswFld53);
    }

    public void setMesswFld53(String messwFld53) {
        this.mMesswFld53 = messwFld53;
    }

    @JsonProperty("MesswFld54")
    public String getMesswFld54() {
        return c_str(mMesswFld54);
    }

    public void setMesswFld54(String messwFld54) {
        this.mMesswFld54 = messwFld54;
    }

    @JsonProperty("MesswFld55")
    public String getMesswFld55() {
        return c_str(mMesswFld55);
    }

    public void setMesswFld55(String messwFld55) {
        this.mMesswFld55 = messwFld55;
    }

    @JsonProperty("MesswFld56")
    public String getMesswFld56() {
        return c_str(mMesswFld56);
    }

    public void setMesswFld56(String messwFld56) {
        this.mMesswFld56 = messwFld56;
    }

    @JsonProperty("MesswFld57")
    public String getMesswFld57() {
        return c_str(mMesswFld57);
    }

    public void setMesswFld57(String messwFld57) {
        this.mMesswFld57 = messwFld57;
    }

    @JsonProperty("MesswFld58")
    public String getMesswFld58() {
        return c_str(mMesswFld58);
    }

    public void setMesswFld58(String messwFld58) {
        this.mMesswFld58 = messwFld58;
    }

    @JsonProperty("MesswFld59")
    public String getMesswFld59() {
        return c_str(mMesswFld59);
    }

    public void setMesswFld59(String messwFld59) {
        this.mMesswFld59 = messwFld59;
    }

    // Last getter in the class; its key MesswFld60 is the 121st and final serialized property.
    @JsonProperty("MesswFld60")
    public String getMesswFld60() {
        return c_str(mMesswFld60);
    }

    // Last setter. Together with the other 120 setters, it gives a reader of JSON or a data source
    // a way to fill every field by name.
    public void setMesswFld60(String messwFld60) {
        this.mMesswFld60 = messwFld60;
    }
    // Writes this record through a new AnlagenTypenDS created with the stored context and returns
    // that call's long result. On an exception the error goes to msgErr and 0 is returned, so a 0
    // from the data source and a failure look the same to the caller.
    public long save() {
        // The default stays 0 unless the data-source call returns normally.
        long lret = 0;

        try {
            // A data-source object is created per call and not kept, so no connection or state
            // carries over between calls on this instance.
            lret = new AnlagenTypenDS(mContext).save(this);
        } catch (Exception err) {
            // Reporting uses the stored context; if the constructor got null, msgErr also gets
            // null here.
            msgErr(mContext, err);
        }

        return lret;
    }

    // Same shape as save, but delegates to AnlagenTypenDS.update. It returns that call's long
    // result, or 0 when an exception is caught.
    public long update() {
        long lret = 0;

        try {
            lret = new AnlagenTypenDS(mContext).update(this);
        } catch (Exception err) {
            msgErr(mContext, err);
        }

        return lret;
    }

    // Same shape as save, but delegates to AnlagenTypenDS.insert. As with save and update, a
    // caught exception yields 0.
    public long insert() {
        long lret = 0;

        try {
            lret = new AnlagenTypenDS(mContext).insert(this);
        } catch (Exception err) {
            msgErr(mContext, err);
        }

        return lret;
    }

    // Static, so it works without an instance and uses the context passed in, not mContext. It
    // returns the boolean from AnlagenTypenDS.delete, or false when that call throws.
    public static boolean delete(Context context, String ID) {
        boolean bret = false;

        try {
            // The ID is handed over as given; no check for null or empty IDs happens here.
            bret = AnlagenTypenDS.delete(context, ID);
        } catch (Exception err) {
            // Errors use the caller's context because a static method has no mContext.
            msgErr(context, err);
        }

        return bret;
    }

    // Static lookup that returns AnlagenTypenDS.isExist's answer for the ID. A false result means
    // either that the call said no or that it threw and msgErr was called.
    public static boolean isExist(Context context, String ID) {
        boolean bret = false;

        try {
            bret = AnlagenTypenDS.isExist(context, ID);
        } catch (Exception err) {
            msgErr(context, err);
        }

        return bret;
    }

    // Hands this instance and the ID to AnlagenTypenDS.read and returns its boolean result. Unlike
    // delete and isExist, it depends on the context stored by the constructor.
    public boolean read(String ID) {
        boolean bret = false;

        try {
            // Passing this lets the data source work on the same object the caller holds, so no
            // new record object is returned.
            bret = new AnlagenTypenDS(mContext).read(this, ID);
        } catch (Exception err) {
            // On an exception the method returns false. Any fields already changed before the
            // failure are not rolled back here.
            msgErr(mContext, err);
        }

        return bret;
    }

    // Not a getter, so Jackson does not serialize it. It only affects string conversion of the
    // object.
    @Override
    public String toString() {

        // Returns the same text as getAnlTypeBez, so code that converts a record to a string shows
        // its type description.
        return c_str(mAnlTypeBez);
    }
}
