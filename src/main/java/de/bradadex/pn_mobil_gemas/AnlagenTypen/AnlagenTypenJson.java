/*
 * Holds one record of 121 string values (one AnlTypeBez value, sixty AnlFld values and sixty
 * MesswFld values) and exposes them to Jackson as a flat JSON object. The only constructor copies
 * every value out of an AnlagenTypen through its getters and stores it unchanged through the
 * matching setters. On output, Jackson reads each value through a public getter that carries an
 * explicit @JsonProperty key and passes the stored field through af.c_str, so the text written is
 * the result of that call, not the raw field. @JsonPropertyOrder fixes the key order of the
 * written object. Instances are mutable, and a setter called after construction changes what the
 * next serialization writes.
 */
package de.bradadex.pn_mobil_gemas.AnlagenTypen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({
	"AnlTypeBez",
	"AnlFld01",
	"AnlFld02",
	"AnlFld03",
	"AnlFld04",
	"AnlFld05",
	"AnlFld06",
	"AnlFld07",
	"AnlFld08",
	"AnlFld09",
	"AnlFld10",
	"AnlFld11",
	"AnlFld12",
	"AnlFld13",
	"AnlFld14",
	"AnlFld15",
	"AnlFld16",
	"AnlFld17",
	"AnlFld18",
	"AnlFld19",
	"AnlFld20",
	"AnlFld21",
	"AnlFld22",
	"AnlFld23",
	"AnlFld24",
	"AnlFld25",
	"AnlFld26",
	"AnlFld27",
	"AnlFld28",
	"AnlFld29",
	"AnlFld30",
	"AnlFld31",
	"AnlFld32",
	"AnlFld33",
	"AnlFld34",
	"AnlFld35",
	"AnlFld36",
	"AnlFld37",
	"AnlFld38",
	"AnlFld39",
	"AnlFld40",
	"AnlFld41",
	"AnlFld42",
	"AnlFld43",
	"AnlFld44",
	"AnlFld45",
	"AnlFld46",
	"AnlFld47",
	"AnlFld48",
	"AnlFld49",
	"AnlFld50",
	"AnlFld51",
	"AnlFld52",
	"AnlFld53",
	"AnlFld54",
	"AnlFld55",
	"AnlFld56",
	"AnlFld57",
	"AnlFld58",
	"AnlFld59",
	"AnlFld60",
	"MesswFld01",
	"MesswFld02",
	"MesswFld03",
	"MesswFld04",
	"MesswFld05",
	"MesswFld06",
	"MesswFld07",
	"MesswFld08",
	"MesswFld09",
	"MesswFld10",
	"MesswFld11",
	"MesswFld12",
	"MesswFld13",
	"MesswFld14",
	"MesswFld15",
	"MesswFld16",
	"MesswFld17",
	"MesswFld18",
	"MesswFld19",
	"MesswFld20",
	"MesswFld21",
	"MesswFld22",
	"MesswFld23",
	"MesswFld24",
	"MesswFld25",
	"MesswFld26",
	"MesswFld27",
	"MesswFld28",
	"MesswFld29",
	"MesswFld30",
	"MesswFld31",
	"MesswFld32",
	"MesswFld33",
	"MesswFld34",
	"MesswFld35",
	"MesswFld36",
	"MesswFld37",
	"MesswFld38",
	"MesswFld39",
	"MesswFld40",
	"MesswFld41",
	"MesswFld42",
	"MesswFld43",
	"MesswFld44",
	"MesswFld45",
	"MesswFld46",
	"MesswFld47",
	"MesswFld48",
	"MesswFld49",
	"MesswFld50",
	"MesswFld51",
	"MesswFld52",
	"MesswFld53",
	"MesswFld54",
	"MesswFld55",
	"MesswFld56",
	"MesswFld57",
	"MesswFld58",
	"MesswFld59",
	"MesswFld60"
})

public class AnlagenTypenJson {

	// Sixty AnlFld values, each stored exactly as the constructor or a setter passed it, null
	// included. The fields are protected, so code in the same package or in a subclass can assign
	// them directly without going through the setters. Any check placed only in a setter does not
	// cover such writes.
	protected String AnlFld01;
	protected String AnlFld02;
	protected String AnlFld03;
	protected String AnlFld04;
	protected String AnlFld05;
	protected String AnlFld06;
	protected String AnlFld07;
	protected String AnlFld08;
	protected String AnlFld09;
	protected String AnlFld10;
	protected String AnlFld11;
	protected String AnlFld12;
	protected String AnlFld13;
	protected String AnlFld14;
	protected String AnlFld15;
	protected String AnlFld16;
	protected String AnlFld17;
	protected String AnlFld18;
	protected String AnlFld19;
	protected String AnlFld20;
	protected String AnlFld21;
	protected String AnlFld22;
	protected String AnlFld23;
	protected String AnlFld24;
	protected String AnlFld25;
	protected String AnlFld26;
	protected String AnlFld27;
	protected String AnlFld28;
	protected String AnlFld29;
	protected String AnlFld30;
	protected String AnlFld31;
	protected String AnlFld32;
	protected String AnlFld33;
	protected String AnlFld34;
	protected String AnlFld35;
	protected String AnlFld36;
	protected String AnlFld37;
	protected String AnlFld38;
	protected String AnlFld39;
	protected String AnlFld40;
	protected String AnlFld41;
	protected String AnlFld42;
	protected String AnlFld43;
	protected String AnlFld44;
	protected String AnlFld45;
	protected String AnlFld46;
	protected String AnlFld47;
	protected String AnlFld48;
	protected String AnlFld49;
	protected String AnlFld50;
	protected String AnlFld51;
	protected String AnlFld52;
	protected String AnlFld53;
	protected String AnlFld54;
	protected String AnlFld55;
	protected String AnlFld56;
	protected String AnlFld57;
	protected String AnlFld58;
	protected String AnlFld59;
	protected String AnlFld60;
	
	// Declared between the two numbered groups. It is still written first in the JSON object
	// because of the order list on the class, and the constructor also sets it first.
	protected String AnlTypeBez;
	
	// Sixty MesswFld values, handled like the AnlFld group: stored raw, emitted through af.c_str
	// in the getters, and written after AnlFld60. The two groups share no state, and each getter
	// and setter touches only its own field.
	protected String MesswFld01;
	protected String MesswFld02;
	protected String MesswFld03;
	protected String MesswFld04;
	protected String MesswFld05;
	protected String MesswFld06;
	protected String MesswFld07;
	protected String MesswFld08;
	protected String MesswFld09;
	protected String MesswFld10;
	protected String MesswFld11;
	protected String MesswFld12;
	protected String MesswFld13;
	protected String MesswFld14;
	protected String MesswFld15;
	protected String MesswFld16;
	protected String MesswFld17;
	protected String MesswFld18;
	protected String MesswFld19;
	protected String MesswFld20;
	protected String MesswFld21;
	protected String MesswFld22;
	protected String MesswFld23;
	protected String MesswFld24;
	protected String MesswFld25;
	protected String MesswFld26;
	protected String MesswFld27;
	protected String MesswFld28;
	protected String MesswFld29;
	protected String MesswFld30;
	protected String MesswFld31;
	protected String MesswFld32;
	protected String MesswFld33;
	protected String MesswFld34;
	protected String MesswFld35;
	protected String MesswFld36;
	protected String MesswFld37;
	protected String MesswFld38;
	protected String MesswFld39;
	protected String MesswFld40;
	protected String MesswFld41;
	protected String MesswFld42;
	protected String MesswFld43;
	protected String MesswFld44;
	protected String MesswFld45;
	protected String MesswFld46;
	protected String MesswFld47;
	protected String MesswFld48;
	protected String MesswFld49;
	protected String MesswFld50;
	protected String MesswFld51;
	protected String MesswFld52;
	protected String MesswFld53;
	protected String MesswFld54;
	protected String MesswFld55;
	protected String MesswFld56;
	protected String MesswFld57;
	protected String MesswFld58;
	protected String MesswFld59;
	protected String MesswFld60;

	// Because this is the only constructor, every instance starts as a copy of an AnlagenTypen.
	// Each value is read through p's getter and stored as returned, and af.c_str is not applied at
	// this point. For example, "abc" from p.getAnlFld01() sits in AnlFld01 as "abc" and goes
	// through af.c_str only when getAnlFld01() is called later.
	public AnlagenTypenJson(AnlagenTypen p) {
		// Everything sits in one try block, so an exception from any call ends the copying at that
		// point. Fields set before it keep their values and all later ones stay null. With p null,
		// the first call throws and every field stays null. The exception is passed on wrapped in a
		// RuntimeException, so the caller receives no partly copied instance.
		try {
			
			// The copy runs in the same order as the JSON keys: this value, then AnlFld01 to
			// AnlFld60, then MesswFld01 to MesswFld60. The fields already filled when a call
			// throws are therefore the ones at the front of the key order.
			setAnlTypeBez(p.getAnlTypeBez());
			
			// Each setter must pair with the getter of the same number, and nothing checks the
			// pairing. Writing setAnlFld12(p.getAnlFld21()) would compile and quietly store the
			// value read for 21 under key AnlFld12. A new field also needs its own line here, or
			// it stays null in every instance.
			setAnlFld01(p.getAnlFld01());
			setAnlFld02(p.getAnlFld02());
			setAnlFld03(p.getAnlFld03());
			setAnlFld04(p.getAnlFld04());
			setAnlFld05(p.getAnlFld05());
			setAnlFld06(p.getAnlFld06());
			setAnlFld07(p.getAnlFld07());
			setAnlFld08(p.getAnlFld08());
			setAnlFld09(p.getAnlFld09());
			setAnlFld10(p.getAnlFld10());
			setAnlFld11(p.getAnlFld11());
			setAnlFld12(p.getAnlFld12());
			setAnlFld13(p.getAnlFld13());
			setAnlFld14(p.getAnlFld14());
			setAnlFld15(p.getAnlFld15());
			setAnlFld16(p.getAnlFld16());
			setAnlFld17(p.getAnlFld17());
			setAnlFld18(p.getAnlFld18());
			setAnlFld19(p.getAnlFld19());
			setAnlFld20(p.getAnlFld20());
			setAnlFld21(p.getAnlFld21());
			setAnlFld22(p.getAnlFld22());
			setAnlFld23(p.getAnlFld23());
			setAnlFld24(p.getAnlFld24());
			setAnlFld25(p.getAnlFld25());
			setAnlFld26(p.getAnlFld26());
			setAnlFld27(p.getAnlFld27());
			setAnlFld28(p.getAnlFld28());
			setAnlFld29(p.getAnlFld29());
			setAnlFld30(p.getAnlFld30());
			setAnlFld31(p.getAnlFld31());
			setAnlFld32(p.getAnlFld32());
			setAnlFld33(p.getAnlFld33());
			setAnlFld34(p.getAnlFld34());
			setAnlFld35(p.getAnlFld35());
			setAnlFld36(p.getAnlFld36());
			setAnlFld37(p.getAnlFld37());
			setAnlFld38(p.getAnlFld38());
			setAnlFld39(p.getAnlFld39());
			setAnlFld40(p.getAnlFld40());
			setAnlFld41(p.getAnlFld41());
			setAnlFld42(p.getAnlFld42());
			setAnlFld43(p.getAnlFld43());
			setAnlFld44(p.getAnlFld44());
			setAnlFld45(p.getAnlFld45());
			setAnlFld46(p.getAnlFld46());
			setAnlFld47(p.getAnlFld47());
			setAnlFld48(p.getAnlFld48());
			setAnlFld49(p.getAnlFld49());
			setAnlFld50(p.getAnlFld50());
			setAnlFld51(p.getAnlFld51());
			setAnlFld52(p.getAnlFld52());
			setAnlFld53(p.getAnlFld53());
			setAnlFld54(p.getAnlFld54());
			setAnlFld55(p.getAnlFld55());
			setAnlFld56(p.getAnlFld56());
			setAnlFld57(p.getAnlFld57());
			setAnlFld58(p.getAnlFld58());
			setAnlFld59(p.getAnlFld59());
			setAnlFld60(p.getAnlFld60());
			
			// The same one-to-one copy for the MesswFld group, numbers 01 to 60. It starts only
			// after all sixty AnlFld values have been copied.
			setMesswFld01(p.getMesswFld01());
			setMesswFld02(p.getMesswFld02());
			setMesswFld03(p.getMesswFld03());
			setMesswFld04(p.getMesswFld04());
			setMesswFld05(p.getMesswFld05());
			setMesswFld06(p.getMesswFld06());
			setMesswFld07(p.getMesswFld07());
			setMesswFld08(p.getMesswFld08());
			setMesswFld09(p.getMesswFld09());
			setMesswFld10(p.getMesswFld10());
			setMesswFld11(p.getMesswFld11());
			setMesswFld12(p.getMesswFld12());
			setMesswFld13(p.getMesswFld13());
			setMesswFld14(p.getMesswFld14());
			setMesswFld15(p.getMesswFld15());
			setMesswFld16(p.getMesswFld16());
			setMesswFld17(p.getMesswFld17());
			setMesswFld18(p.getMesswFld18());
			setMesswFld19(p.getMesswFld19());
			setMesswFld20(p.getMesswFld20());
			setMesswFld21(p.getMesswFld21());
			setMesswFld22(p.getMesswFld22());
			setMesswFld23(p.getMesswFld23());
			setMesswFld24(p.getMesswFld24());
			setMesswFld25(p.getMesswFld25());
			setMesswFld26(p.getMesswFld26());
			setMesswFld27(p.getMesswFld27());
			setMesswFld28(p.getMesswFld28());
			setMesswFld29(p.getMesswFld29());
			setMesswFld30(p.getMesswFld30());
			setMesswFld31(p.getMesswFld31());
			setMesswFld32(p.getMesswFld32());
			setMesswFld33(p.getMesswFld33());
			setMesswFld34(p.getMesswFld34());
			setMesswFld35(p.getMesswFld35());
			setMesswFld36(p.getMesswFld36());
			setMesswFld37(p.getMesswFld37());
			setMesswFld38(p.getMesswFld38());
			setMesswFld39(p.getMesswFld39());
			setMesswFld40(p.getMesswFld40());
			setMesswFld41(p.getMesswFld41());
			setMesswFld42(p.getMesswFld42());
			setMesswFld43(p.getMesswFld43());
			setMesswFld44(p.getMesswFld44());
			setMesswFld45(p.getMesswFld45());
			setMesswFld46(p.getMesswFld46());
			setMesswFld47(p.getMesswFld47());
			setMesswFld48(p.getMesswFld48());
			setMesswFld49(p.getMesswFld49());
			setMesswFld50(p.getMesswFld50());
			setMesswFld51(p.getMesswFld51());
			setMesswFld52(p.getMesswFld52());
			setMesswFld53(p.getMesswFld53());
			setMesswFld54(p.getMesswFld54());
			setMesswFld55(p.getMesswFld55());
			setMesswFld56(p.getMesswFld56());
			setMesswFld57(p.getMesswFld57());
			setMesswFld58(p.getMesswFld58());
			setMesswFld59(p.getMesswFld59());
			setMesswFld60(p.getMesswFld60());
		
		
		} catch (Exception ex) {
			// The original exception is kept as the cause, so its type and message stay reachable
			// through getCause(). Wrapping it this way also means the constructor needs no throws
			// clause for any checked exception that a getter of p might declare.
			throw new RuntimeException(ex);
		}
	}

	// Without this annotation Jackson would derive the key anlTypeBez from the getter name, with
	// the first letter lowercased. The explicit name keeps the key spelled like the field and like
	// its entry in the order list.
	@JsonProperty("AnlTypeBez")
	public String getAnlTypeBez() {
		// Every read goes through af.c_str, both for JSON output and for direct callers, so the
		// result is what that call returns rather than the field itself. The read never changes
		// the stored field.
		return af.c_str(AnlTypeBez);
	}
	
	// Stores the value as given, null included, without calling af.c_str. That call runs only
	// later, when the getter reads the field.
	public void setAnlTypeBez(String value) {
		this.AnlTypeBez = value;
	}
	
	// Every numbered getter below has the same shape: an explicit key equal to the field name,
	// where Jackson's default would be anlFld01, and a return of af.c_str on the field. A change
	// to how values are emitted must therefore be made in each of the 121 getters, or in af.c_str,
	// which every one of them calls.
	@JsonProperty("AnlFld01")
	public String getAnlFld01() {
		return af.c_str(AnlFld01);
	}

	// Setters only assign. The constructor uses them, so any check added to a setter also runs for
	// every value copied from AnlagenTypen. An exception thrown there would end the copying
	// and reach the caller wrapped in a RuntimeException.
	public void setAnlFld01(String value) {
		this.AnlFld01 = value;
	}

	@JsonProperty("AnlFld02")
	public String getAnlFld02() {
		return af.c_str(AnlFld02);
	}

	public void setAnlFld02(String value) {
		this.AnlFld02 = value;
	}

	@JsonProperty("AnlFld03")
	public String getAnlFld03() {
		return af.c_str(AnlFld03);
	}

	public void setAnlFld03(String value) {
		this.AnlFld03 = value;
	}

	@JsonProperty("AnlFld04")
	public String getAnlFld04() {
		return af.c_str(AnlFld04);
	}

	public void setAnlFld04(String value) {
		this.AnlFld04 = value;
	}

	@JsonProperty("AnlFld05")
	public String getAnlFld05() {
		return af.c_str(AnlFld05);
	}

	public void setAnlFld05(String value) {
		this.AnlFld05 = value;
	}

	@JsonProperty("AnlFld06")
	public String getAnlFld06() {
		return af.c_str(AnlFld06);
	}

	public void setAnlFld06(String value) {
		this.AnlFld06 = value;
	}

	@JsonProperty("AnlFld07")
	public String getAnlFld07() {
		return af.c_str(AnlFld07);
	}

	public void setAnlFld07(String value) {
		this.AnlFld07 = value;
	}

	@JsonProperty("AnlFld08")
	public String getAnlFld08() {
		return af.c_str(AnlFld08);
	}

	public void setAnlFld08(String value) {
		this.AnlFld08 = value;
	}

	@JsonProperty("AnlFld09")
	public String getAnlFld09() {
		return af.c_str(AnlFld09);
	}

	public void setAnlFld09(String value) {
		this.AnlFld09 = value;
	}

	// Names are zero-padded to two digits, so the key for ten is AnlFld10 and the key for one is
	// AnlFld01, never AnlFld1. The annotation string, the order list entry and the field name are
	// three separate literals that must agree.
	@JsonProperty("AnlFld10")
	public String getAnlFld10() {
		return af.c_str(AnlFld10);
	}

	public void setAnlFld10(String value) {
		this.AnlFld10 = value;
	}

	@JsonProperty("AnlFld11")
	public String getAnlFld11() {
		return af.c_str(AnlFld11);
	}

	public void setAnlFld11(String value) {
		this.AnlFld11 = value;
	}

	@JsonProperty("AnlFld12")
	public String getAnlFld12() {
		return af.c_str(AnlFld12);
	}

	public void setAnlFld12(String value) {
		this.AnlFld12 = value;
	}

	@JsonProperty("AnlFld13")
	public String getAnlFld13() {
		return af.c_str(AnlFld13);
	}

	public void setAnlFld13(String value) {
		this.AnlFld13 = value;
	}

	@JsonProperty("AnlFld14")
	public String getAnlFld14() {
		return af.c_str(AnlFld14);
	}

	public void setAnlFld14(String value) {
		this.AnlFld14 = value;
	}

	@JsonProperty("AnlFld15")
	public String getAnlFld15() {
		return af.c_str(AnlFld15);
	}

	public void setAnlFld15(String value) {
		this.AnlFld15 = value;
	}

	@JsonProperty("AnlFld16")
	public String getAnlFld16() {
		return af.c_str(AnlFld16);
	}

	public void setAnlFld16(String value) {
		this.AnlFld16 = value;
	}

	@JsonProperty("AnlFld17")
	public String getAnlFld17() {
		return af.c_str(AnlFld17);
	}

	public void setAnlFld17(String value) {
		this.AnlFld17 = value;
	}

	@JsonProperty("AnlFld18")
	public String getAnlFld18() {
		return af.c_str(AnlFld18);
	}

	public void setAnlFld18(String value) {
		this.AnlFld18 = value;
	}

	@JsonProperty("AnlFld19")
	public String getAnlFld19() {
		return af.c_str(AnlFld19);
	}

	public void setAnlFld19(String value) {
		this.AnlFld19 = value;
	}

	@JsonProperty("AnlFld20")
	public String getAnlFld20() {
		return af.c_str(AnlFld20);
	}

	public void setAnlFld20(String value) {
		this.AnlFld20 = value;
	}

	@JsonProperty("AnlFld21")
	public String getAnlFld21() {
		return af.c_str(AnlFld21);
	}

	public void setAnlFld21(String value) {
		this.AnlFld21 = value;
	}

	@JsonProperty("AnlFld22")
	public String getAnlFld22() {
		return af.c_str(AnlFld22);
	}

	public void setAnlFld22(String value) {
		this.AnlFld22 = value;
	}

	@JsonProperty("AnlFld23")
	public String getAnlFld23() {
		return af.c_str(AnlFld23);
	}

	public void setAnlFld23(String value) {
		this.AnlFld23 = value;
	}

	@JsonProperty("AnlFld24")
	public String getAnlFld24() {
		return af.c_str(AnlFld24);
	}

	public void setAnlFld24(String value) {
		this.AnlFld24 = value;
	}

	@JsonProperty("AnlFld25")
	public String getAnlFld25() {
		return af.c_str(AnlFld25);
	}

	public void setAnlFld25(String value) {
		this.AnlFld25 = value;
	}

	@JsonProperty("AnlFld26")
	public String getAnlFld26() {
		return af.c_str(AnlFld26);
	}

	public void setAnlFld26(String value) {
		this.AnlFld26 = value;
	}

	@JsonProperty("AnlFld27")
	public String getAnlFld27() {
		return af.c_str(AnlFld27);
	}

	public void setAnlFld27(String value) {
		this.AnlFld27 = value;
	}

	@JsonProperty("AnlFld28")
	public String getAnlFld28() {
		return af.c_str(AnlFld28);
	}

	public void setAnlFld28(String value) {
		this.AnlFld28 = value;
	}

	@JsonProperty("AnlFld29")
	public String getAnlFld29() {
		return af.c_str(AnlFld29);
	}

	public void setAnlFld29(String value) {
		this.AnlFld29 = value;
	}

	// The JSON key comes from the annotation string, not from the method name. Renaming the getter
	// keeps the key AnlFld30. Editing the string changes the key and also moves it out of the
	// listed order unless the order list is edited to match.
	@JsonProperty("AnlFld30")
	public String getAnlFld30() {
		return af.c_str(AnlFld30);
	}

	public void setAnlFld30(String value) {
		this.AnlFld30 = value;
	}

	@JsonProperty("AnlFld31")
	public String getAnlFld31() {
		return af.c_str(AnlFld31);
	}

	public void setAnlFld31(String value) {
		this.AnlFld31 = value;
	}

	@JsonProperty("AnlFld32")
	public String getAnlFld32() {
		return af.c_str(AnlFld32);
	}

	public void setAnlFld32(String value) {
		this.AnlFld32 = value;
	}

	@JsonProperty("AnlFld33")
	public String getAnlFld33() {
		return af.c_str(AnlFld33);
	}

	public void setAnlFld33(String value) {
		this.AnlFld33 = value;
	}

	@JsonProperty("AnlFld34")
	public String getAnlFld34() {
		return af.c_str(AnlFld34);
	}

	public void setAnlFld34(String value) {
		this.AnlFld34 = value;
	}

	@JsonProperty("AnlFld35")
	public String getAnlFld35() {
		return af.c_str(AnlFld35);
	}

	public void setAnlFld35(String value) {
		this.AnlFld35 = value;
	}

	@JsonProperty("AnlFld36")
	public String getAnlFld36() {
		return af.c_str(AnlFld36);
	}

	public void setAnlFld36(String value) {
		this.AnlFld36 = value;
	}

	@JsonProperty("AnlFld37")
	public String getAnlFld37() {
		return af.c_str(AnlFld37);
	}

	public void setAnlFld37(String value) {
		this.AnlFld37 = value;
	}

	@JsonProperty("AnlFld38")
	public String getAnlFld38() {
		return af.c_str(AnlFld38);
	}

	public void setAnlFld38(String value) {
		this.AnlFld38 = value;
	}

	@JsonProperty("AnlFld39")
	public String getAnlFld39() {
		return af.c_str(AnlFld39);
	}

	public void setAnlFld39(String value) {
		this.AnlFld39 = value;
	}

	@JsonProperty("AnlFld40")
	public String getAnlFld40() {
		return af.c_str(AnlFld40);
	}

	public void setAnlFld40(String value) {
		this.AnlFld40 = value;
	}

	@JsonProperty("AnlFld41")
	public String getAnlFld41() {
		return af.c_str(AnlFld41);
	}

	public void setAnlFld41(String value) {
		this.AnlFld41 = value;
	}

	@JsonProperty("AnlFld42")
	public String getAnlFld42() {
		return af.c_str(AnlFld42);
	}

	public void setAnlFld42(String value) {
		this.AnlFld42 = value;
	}

	@JsonProperty("AnlFld43")
	public String getAnlFld43() {
		return af.c_str(AnlFld43);
	}

	public void setAnlFld43(String value) {
		this.AnlFld43 = value;
	}

	@JsonProperty("AnlFld44")
	public String getAnlFld44() {
		return af.c_str(AnlFld44);
	}

	public void setAnlFld44(String value) {
		this.AnlFld44 = value;
	}

	@JsonProperty("AnlFld45")
	public String getAnlFld45() {
		return af.c_str(AnlFld45);
	}

	public void setAnlFld45(String value) {
		this.AnlFld45 = value;
	}

	@JsonProperty("AnlFld46")
	public String getAnlFld46() {
		return af.c_str(AnlFld46);
	}

	public void setAnlFld46(String value) {
		this.AnlFld46 = value;
	}

	@JsonProperty("AnlFld47")
	public String getAnlFld47() {
		return af.c_str(AnlFld47);
	}

	public void setAnlFld47(String value) {
		this.AnlFld47 = value;
	}

	@JsonProperty("AnlFld48")
	public String getAnlFld48() {
		return af.c_str(AnlFld48);
	}

	public void setAnlFld48(String value) {
		this.AnlFld48 = value;
	}

	@JsonProperty("AnlFld49")
	public String getAnlFld49() {
		return af.c_str(AnlFld49);
	}

	public void setAnlFld49(String value) {
		this.AnlFld49 = value;
	}

	@JsonProperty("AnlFld50")
	public String getAnlFld50() {
		return af.c_str(AnlFld50);
	}

	// A null passed here is stored as null and later handed to af.c_str by the getter. What
	// appears in the JSON for it depends on that call.
	public void setAnlFld50(String value) {
		this.AnlFld50 = value;
	}

	@JsonProperty("AnlFld51")
	public String getAnlFld51() {
		return af.c_str(AnlFld51);
	}

	public void setAnlFld51(String value) {
		this.AnlFld51 = value;
	}

	@JsonProperty("AnlFld52")
	public String getAnlFld52() {
		return af.c_str(AnlFld52);
	}

	public void setAnlFld52(String value) {
		this.AnlFld52 = value;
	}

	@JsonProperty("AnlFld53")
	public String getAnlFld53() {
		return af.c_str(AnlFld53);
	}

	public void setAnlFld53(String value) {
		this.AnlFld53 = value;
	}

	@JsonProperty("AnlFld54")
	public String getAnlFld54() {
		return af.c_str(AnlFld54);
	}

	public void setAnlFld54(String value) {
		this.AnlFld54 = value;
	}

	@JsonProperty("AnlFld55")
	public String getAnlFld55() {
		return af.c_str(AnlFld55);
	}

	public void setAnlFld55(String value) {
		this.AnlFld55 = value;
	}

	@JsonProperty("AnlFld56")
	public String getAnlFld56() {
		return af.c_str(AnlFld56);
	}

	public void setAnlFld56(String value) {
		this.AnlFld56 = value;
	}

	@JsonProperty("AnlFld57")
	public String getAnlFld57() {
		return af.c_str(AnlFld57);
	}

	public void setAnlFld57(String value) {
		this.AnlFld57 = value;
	}

	@JsonProperty("AnlFld58")
	public String getAnlFld58() {
		return af.c_str(AnlFld58);
	}

	public void setAnlFld58(String value) {
		this.AnlFld58 = value;
	}

	@JsonProperty("AnlFld59")
	public String getAnlFld59() {
		return af.c_str(AnlFld59);
	}

	public void setAnlFld59(String value) {
		this.AnlFld59 = value;
	}

	// Last key of the AnlFld group; in the written object MesswFld01 follows it directly. A
	// further AnlFld value needs its own field, an annotated getter, a setter, an order entry
	// placed before MesswFld01 to keep the groups together, and a constructor line that reads a
	// matching getter on AnlagenTypen.
	@JsonProperty("AnlFld60")
	public String getAnlFld60() {
		return af.c_str(AnlFld60);
	}

	public void setAnlFld60(String value) {
		this.AnlFld60 = value;
	}
	
	// First of the MesswFld getters, built the same way as the AnlFld ones: an explicit key
	// matching the field, with the value passed through af.c_str.
	@JsonProperty("MesswFld01")
	public String getMesswFld01() {
		return af.c_str(MesswFld01);
	}
	
	// A plain assignment like the AnlFld setters. The constructor calls it with p.getMesswFld01()
	// only after all sixty AnlFld values are copied.
	public void setMesswFld01(String value) {
		this.MesswFld01 = value;
	}
	
	@JsonProperty("MesswFld02")
	public String getMesswFld02() {
		return af.c_str(MesswFld02);
	}

	public void setMesswFld02(String value) {
		this.MesswFld02 = value;
	}

	@JsonProperty("MesswFld03")
	public String getMesswFld03() {
		return af.c_str(MesswFld03);
	}

	public void setMesswFld03(String value) {
		this.MesswFld03 = value;
	}

	@JsonProperty("MesswFld04")
	public String getMesswFld04() {
		return af.c_str(MesswFld04);
	}

	public void setMesswFld04(String value) {
		this.MesswFld04 = value;
	}

	@JsonProperty("MesswFld05")
	public String getMesswFld05() {
		return af.c_str(MesswFld05);
	}
	
	public void setMesswFld05(String value) {
		this.MesswFld05 = value;
	}
	
	@JsonProperty("MesswFld06")
	public String getMesswFld06() {
		return af.c_str(MesswFld06);
	}

	public void setMesswFld06(String value) {
		this.MesswFld06 = value;
	}

	@JsonProperty("MesswFld07")
	public String getMesswFld07() {
		return af.c_str(MesswFld07);
	}

	public void setMesswFld07(String value) {
		this.MesswFld07 = value;
	}

	@JsonProperty("MesswFld08")
	public String getMesswFld08() {
		return af.c_str(MesswFld08);
	}
	
	public void setMesswFld08(String value) {
		this.MesswFld08 = value;
	}
	
	@JsonProperty("MesswFld09")
	public String getMesswFld09() {
		return af.c_str(MesswFld09);
	}

	public void setMesswFld09(String value) {
		this.MesswFld09 = value;
	}

	@JsonProperty("MesswFld10")
	public String getMesswFld10() {
		return af.c_str(MesswFld10);
	}

	// Each instance holds its own references. Setting a value here does not reach the AnlagenTypen
	// it was copied from, and later changes to that source are not seen here.
	public void setMesswFld10(String value) {
		this.MesswFld10 = value;
	}

	@JsonProperty("MesswFld11")
	public String getMesswFld11() {
		return af.c_str(MesswFld11);
	}
	
	public void setMesswFld11(String value) {
		this.MesswFld11 = value;
	}
	
	@JsonProperty("MesswFld12")
	public String getMesswFld12() {
		return af.c_str(MesswFld12);
	}

	public void setMesswFld12(String value) {
		this.MesswFld12 = value;
	}

	@JsonProperty("MesswFld13")
	public String getMesswFld13() {
		return af.c_str(MesswFld13);
	}

	public void setMesswFld13(String value) {
		this.MesswFld13 = value;
	}

	@JsonProperty("MesswFld14")
	public String getMesswFld14() {
		return af.c_str(MesswFld14);
	}
	
	public void setMesswFld14(String value) {
		this.MesswFld14 = value;
	}
	
	@JsonProperty("MesswFld15")
	public String getMesswFld15() {
		return af.c_str(MesswFld15);
	}

	public void setMesswFld15(String value) {
		this.MesswFld15 = value;
	}

	@JsonProperty("MesswFld16")
	public String getMesswFld16() {
		return af.c_str(MesswFld16);
	}

	public void setMesswFld16(String value) {
		this.MesswFld16 = value;
	}

	@JsonProperty("MesswFld17")
	public String getMesswFld17() {
		return af.c_str(MesswFld17);
	}
	
	public void setMesswFld17(String value) {
		this.MesswFld17 = value;
	}
	
	@JsonProperty("MesswFld18")
	public String getMesswFld18() {
		return af.c_str(MesswFld18);
	}

	public void setMesswFld18(String value) {
		this.MesswFld18 = value;
	}

	@JsonProperty("MesswFld19")
	public String getMesswFld19() {
		return af.c_str(MesswFld19);
	}

	public void setMesswFld19(String value) {
		this.MesswFld19 = value;
	}

	@JsonProperty("MesswFld20")
	public String getMesswFld20() {
		return af.c_str(MesswFld20);
	}
	
	public void setMesswFld20(String value) {
		this.MesswFld20 = value;
	}
	
	@JsonProperty("MesswFld21")
	public String getMesswFld21() {
		return af.c_str(MesswFld21);
	}

	public void setMesswFld21(String value) {
		this.MesswFld21 = value;
	}

	@JsonProperty("MesswFld22")
	public String getMesswFld22() {
		return af.c_str(MesswFld22);
	}

	public void setMesswFld22(String value) {
		this.MesswFld22 = value;
	}

	@JsonProperty("MesswFld23")
	public String getMesswFld23() {
		return af.c_str(MesswFld23);
	}
	
	public void setMesswFld23(String value) {
		this.MesswFld23 = value;
	}
	
	@JsonProperty("MesswFld24")
	public String getMesswFld24() {
		return af.c_str(MesswFld24);
	}

	public void setMesswFld24(String value) {
		this.MesswFld24 = value;
	}

	@JsonProperty("MesswFld25")
	public String getMesswFld25() {
		return af.c_str(MesswFld25);
	}

	public void setMesswFld25(String value) {
		this.MesswFld25 = value;
	}

	@JsonProperty("MesswFld26")
	public String getMesswFld26() {
		return af.c_str(MesswFld26);
	}
	
	public void setMesswFld26(String value) {
		this.MesswFld26 = value;
	}
	
	@JsonProperty("MesswFld27")
	public String getMesswFld27() {
		return af.c_str(MesswFld27);
	}

	public void setMesswFld27(String value) {
		this.MesswFld27 = value;
	}

	@JsonProperty("MesswFld28")
	public String getMesswFld28() {
		return af.c_str(MesswFld28);
	}

	public void setMesswFld28(String value) {
		this.MesswFld28 = value;
	}

	@JsonProperty("MesswFld29")
	public String getMesswFld29() {
		return af.c_str(MesswFld29);
	}
	
	public void setMesswFld29(String value) {
		this.MesswFld29 = value;
	}
	
	// af.c_str is called afresh on every read and nothing is cached. Serializing one instance
	// calls it once per annotated getter, 121 times in all, and reading the same getter twice
	// calls it twice.
	@JsonProperty("MesswFld30")
	public String getMesswFld30() {
		return af.c_str(MesswFld30);
	}

	public void setMesswFld30(String value) {
		this.MesswFld30 = value;
	}

	@JsonProperty("MesswFld31")
	public String getMesswFld31() {
		return af.c_str(MesswFld31);
	}

	public void setMesswFld31(String value) {
		this.MesswFld31 = value;
	}

	@JsonProperty("MesswFld32")
	public String getMesswFld32() {
		return af.c_str(MesswFld32);
	}
	
	public void setMesswFld32(String value) {
		this.MesswFld32 = value;
	}
	
	@JsonProperty("MesswFld33")
	public String getMesswFld33() {
		return af.c_str(MesswFld33);
	}

	public void setMesswFld33(String value) {
		this.MesswFld33 = value;
	}

	@JsonProperty("MesswFld34")
	public String getMesswFld34() {
		return af.c_str(MesswFld34);
	}

	public void setMesswFld34(String value) {
		this.MesswFld34 = value;
	}

	@JsonProperty("MesswFld35")
	public String getMesswFld35() {
		return af.c_str(MesswFld35);
	}
	
	public void setMesswFld35(String value) {
		this.MesswFld35 = value;
	}
	
	@JsonProperty("MesswFld36")
	public String getMesswFld36() {
		return af.c_str(MesswFld36);
	}

	public void setMesswFld36(String value) {
		this.MesswFld36 = value;
	}

	@JsonProperty("MesswFld37")
	public String getMesswFld37() {
		return af.c_str(MesswFld37);
	}

	public void setMesswFld37(String value) {
		this.MesswFld37 = value;
	}

	@JsonProperty("MesswFld38")
	public String getMesswFld38() {
		return af.c_str(MesswFld38);
	}
	
	public void setMesswFld38(String value) {
		this.MesswFld38 = value;
	}
	
	@JsonProperty("MesswFld39")
	public String getMesswFld39() {
		return af.c_str(MesswFld39);
	}

	public void setMesswFld39(String value) {
		this.MesswFld39 = value;
	}

	@JsonProperty("MesswFld40")
	public String getMesswFld40() {
		return af.c_str(MesswFld40);
	}

	public void setMesswFld40(String value) {
		this.MesswFld40 = value;
	}

	@JsonProperty("MesswFld41")
	public String getMesswFld41() {
		return af.c_str(MesswFld41);
	}
	
	public void setMesswFld41(String value) {
		this.MesswFld41 = value;
	}
	
	@JsonProperty("MesswFld42")
	public String getMesswFld42() {
		return af.c_str(MesswFld42);
	}

	public void setMesswFld42(String value) {
		this.MesswFld42 = value;
	}

	@JsonProperty("MesswFld43")
	public String getMesswFld43() {
		return af.c_str(MesswFld43);
	}

	public void setMesswFld43(String value) {
		this.MesswFld43 = value;
	}

	@JsonProperty("MesswFld44")
	public String getMesswFld44() {
		return af.c_str(MesswFld44);
	}
	
	public void setMesswFld44(String value) {
		this.MesswFld44 = value;
	}
	
	@JsonProperty("MesswFld45")
	public String getMesswFld45() {
		return af.c_str(MesswFld45);
	}

	public void setMesswFld45(String value) {
		this.MesswFld45 = value;
	}

	@JsonProperty("MesswFld46")
	public String getMesswFld46() {
		return af.c_str(MesswFld46);
	}

	public void setMesswFld46(String value) {
		this.MesswFld46 = value;
	}

	@JsonProperty("MesswFld47")
	public String getMesswFld47() {
		return af.c_str(MesswFld47);
	}
	
	public void setMesswFld47(String value) {
		this.MesswFld47 = value;
	}
	
	@JsonProperty("MesswFld48")
	public String getMesswFld48() {
		return af.c_str(MesswFld48);
	}

	public void setMesswFld48(String value) {
		this.MesswFld48 = value;
	}

	@JsonProperty("MesswFld49")
	public String getMesswFld49() {
		return af.c_str(MesswFld49);
	}

	public void setMesswFld49(String value) {
		this.MesswFld49 = value;
	}

	@JsonProperty("MesswFld50")
	public String getMesswFld50() {
		return af.c_str(MesswFld50);
	}
	
	public void setMesswFld50(String value) {
		this.MesswFld50 = value;
	}
	
	@JsonProperty("MesswFld51")
	public String getMesswFld51() {
		return af.c_str(MesswFld51);
	}

	public void setMesswFld51(String value) {
		this.MesswFld51 = value;
	}

	@JsonProperty("MesswFld52")
	public String getMesswFld52() {
		return af.c_str(MesswFld52);
	}

	public void setMesswFld52(String value) {
		this.MesswFld52 = value;
	}

	@JsonProperty("MesswFld53")
	public String getMesswFld53() {
		return af.c_str(MesswFld53);
	}
	
	public void setMesswFld53(String value) {
		this.MesswFld53 = value;
	}
	
	@JsonProperty("MesswFld54")
	public String getMesswFld54() {
		return af.c_str(MesswFld54);
	}

	public void setMesswFld54(String value) {
		this.MesswFld54 = value;
	}

	@JsonProperty("MesswFld55")
	public String getMesswFld55() {
		return af.c_str(MesswFld55);
	}

	public void setMesswFld55(String value) {
		this.MesswFld55 = value;
	}

	@JsonProperty("MesswFld56")
	public String getMesswFld56() {
		return af.c_str(MesswFld56);
	}
	
	public void setMesswFld56(String value) {
		this.MesswFld56 = value;
	}
	
	@JsonProperty("MesswFld57")
	public String getMesswFld57() {
		return af.c_str(MesswFld57);
	}

	public void setMesswFld57(String value) {
		this.MesswFld57 = value;
	}

	@JsonProperty("MesswFld58")
	public String getMesswFld58() {
		return af.c_str(MesswFld58);
	}

	public void setMesswFld58(String value) {
		this.MesswFld58 = value;
	}

	@JsonProperty("MesswFld59")
	public String getMesswFld59() {
		return af.c_str(MesswFld59);
	}
	
	public void setMesswFld59(String value) {
		this.MesswFld59 = value;
	}
	
	// Last entry in the order list, so this key is the last one written in each object.
	@JsonProperty("MesswFld60")
	public String getMesswFld60() {
		return af.c_str(MesswFld60);
	}

	// Last setter of the set. Together with the others it gives each of the 121 fields one public
	// write path, which the constructor uses and which callers can use to change a value before
	// the object is written.
	public void setMesswFld60(String value) {
		this.MesswFld60 = value;
	}
}
