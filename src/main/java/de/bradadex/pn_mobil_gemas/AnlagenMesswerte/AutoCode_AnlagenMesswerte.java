/*
 * Carries one measurement record: identifiers, a date, remarks, an employee number, sixty string
 * value slots and a last-update date, with accessors and database calls that hand this object to
 * AnlagenMesswerteDS. String getters pass the stored field through af.c_str, while the two Date
 * getters return the field unchanged. save, update, insert and read each build a new
 * AnlagenMesswerteDS from the stored context; delete and isExist are static and take the context
 * as a parameter. Every database method catches exceptions, reports them through af.msgErr and
 * then returns its default of 0 or false.
 */
package de.bradadex.pn_mobil_gemas.AnlagenMesswerte;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

/**
 * Declared without an access modifier, so the type name is visible only inside this package; its
 * public methods still reach other code through any public type that inherits them.
 */
class AutoCode_AnlagenMesswerte {
	
	//#region Attribute
	protected Context mContext;
	/**
	 * Identifier of this record; toString returns it through af.c_str, so string concatenation or
	 * String.valueOf on the object yields this value instead of the default class-and-hash text.
	 */
	protected String mMesswGUID;
	protected String mMesswAnlGUID;
	/**
	 * AnlagenMesswerteList builds its map key from this date with af.c_str, so records sharing a
	 * key collide there; the getter returns the stored Date object itself, not a copy.
	 */
	protected Date mMesswDatum;
	protected String mMesswBemerkung;
	protected String mMesswKurzBemerkung;
	protected String mMesswMitarbeiterNr;
	/**
	 * First of sixty value slots, mMessw01 to mMessw60, all kept as String; each has a plain
	 * setter and a getter that passes the field through af.c_str.
	 */
	protected String mMessw01;
	protected String mMessw02;
	protected String mMessw03;
	protected String mMessw04;
	protected String mMessw05;
	protected String mMessw06;
	protected String mMessw07;
	protected String mMessw08;
	protected String mMessw09;
	protected String mMessw10;
	protected String mMessw11;
	protected String mMessw12;
	protected String mMessw13;
	protected String mMessw14;
	protected String mMessw15;
	protected String mMessw16;
	protected String mMessw17;
	protected String mMessw18;
	protected String mMessw19;
	protected String mMessw20;
	protected String mMessw21;
	protected String mMessw22;
	protected String mMessw23;
	protected String mMessw24;
	protected String mMessw25;
	protected String mMessw26;
	protected String mMessw27;
	protected String mMessw28;
	protected String mMessw29;
	protected String mMessw30;
	protected String mMessw31;
	protected String mMessw32;
	protected String mMessw33;
	protected String mMessw34;
	protected String mMessw35;
	protected String mMessw36;
	protected String mMessw37;
	protected String mMessw38;
	protected String mMessw39;
	protected String mMessw40;
	protected String mMessw41;
	protected String mMessw42;
	protected String mMessw43;
	protected String mMessw44;
	protected String mMessw45;
	protected String mMessw46;
	protected String mMessw47;
	protected String mMessw48;
	protected String mMessw49;
	protected String mMessw50;
	protected String mMessw51;
	protected String mMessw52;
	protected String mMessw53;
	protected String mMessw54;
	protected String mMessw55;
	protected String mMessw56;
	protected String mMessw57;
	protected String mMessw58;
	protected String mMessw59;
	protected String mMessw60;
	/**
	 * Second Date field; like mMesswDatum it is stored and returned by reference, without going
	 * through af.c_str.
	 */
	protected Date mMesswLastUpdateMobil;
	
	//#endregion Attribute

	//#region Konstruktor
	public AutoCode_AnlagenMesswerte(Context lContext){

		try{
			// Kept for every later database call and for error reporting; save, update, insert and
			// read all build their AnlagenMesswerteDS from it.
			mContext = lContext;
		}
		catch(Exception e)
		{
			af.msgErr(mContext, e);
		}
	}
	//#endregion Konstruktor


	//#region Getter / Setter
	public String getMesswGUID(){
		// String getters convert on the way out through af.c_str while setters store the argument
		// untouched, so the field itself holds exactly what was last set.
		return af.c_str(mMesswGUID);
	}
	public void setMesswGUID(String lMesswGUID){
		mMesswGUID = lMesswGUID;
	}
	public String getMesswAnlGUID(){
		return af.c_str(mMesswAnlGUID);
	}
	public void setMesswAnlGUID(String lMesswAnlGUID){
		mMesswAnlGUID = lMesswAnlGUID;
	}
	public Date getMesswDatum(){
		// Returns the field itself; since java.util.Date is mutable, a caller that changes the
		// returned object changes this record's date too, and any map key derived from it
		// afterwards.
		return mMesswDatum;
	}
	public void setMesswDatum(Date lMesswDatum){
		// Stores the caller's Date reference as is, so later changes to that object by the caller
		// show up in this record.
		mMesswDatum = lMesswDatum;
	}
	public String getMesswBemerkung(){
		return af.c_str(mMesswBemerkung);
	}
	public void setMesswBemerkung(String lMesswBemerkung){
		mMesswBemerkung = lMesswBemerkung;
	}
	public String getMesswKurzBemerkung(){
		return af.c_str(mMesswKurzBemerkung);
	}
	public void setMesswKurzBemerkung(String lMesswKurzBemerkung){
		mMesswKurzBemerkung = lMesswKurzBemerkung;
	}
	public String getMesswMitarbeiterNr(){
		return af.c_str(mMesswMitarbeiterNr);
	}
	public void setMesswMitarbeiterNr(String lMesswMitarbeiterNr){
		mMesswMitarbeiterNr = lMesswMitarbeiterNr;
	}
	/**
	 * From here to mMessw60 every getter and setter follows the same shape, so adding or renaming
	 * a slot means touching the field and both accessors.
	 */
	public String getMessw01(){
		return af.c_str(mMessw01);
	}
	public void setMessw01(String lMessw01){
		mMessw01 = lMessw01;
	}
	public String getMessw02(){
		return af.c_str(mMessw02);
	}
	public void setMessw02(String lMessw02){
		mMessw02 = lMessw02;
	}
	public String getMessw03(){
		return af.c_str(mMessw03);
	}
	public void setMessw03(String lMessw03){
		mMessw03 = lMessw03;
	}
	public String getMessw04(){
		return af.c_str(mMessw04);
	}
	public void setMessw04(String lMessw04){
		mMessw04 = lMessw04;
	}
	public String getMessw05(){
		return af.c_str(mMessw05);
	}
	public void setMessw05(String lMessw05){
		mMessw05 = lMessw05;
	}
	public String getMessw06(){
		return af.c_str(mMessw06);
	}
	public void setMessw06(String lMessw06){
		mMessw06 = lMessw06;
	}
	public String getMessw07(){
		return af.c_str(mMessw07);
	}
	public void setMessw07(String lMessw07){
		mMessw07 = lMessw07;
	}
	public String getMessw08(){
		return af.c_str(mMessw08);
	}
	public void setMessw08(String lMessw08){
		mMessw08 = lMessw08;
	}
	public String getMessw09(){
		return af.c_str(mMessw09);
	}
	public void setMessw09(String lMessw09){
		mMessw09 = lMessw09;
	}
	public String getMessw10(){
		return af.c_str(mMessw10);
	}
	public void setMessw10(String lMessw10){
		mMessw10 = lMessw10;
	}
	public String getMessw11(){
		return af.c_str(mMessw11);
	}
	public void setMessw11(String lMessw11){
		mMessw11 = lMessw11;
	}
	public String getMessw12(){
		return af.c_str(mMessw12);
	}
	public void setMessw12(String lMessw12){
		mMessw12 = lMessw12;
	}
	public String getMessw13(){
		return af.c_str(mMessw13);
	}
	public void setMessw13(String lMessw13){
		mMessw13 = lMessw13;
	}
	public String getMessw14(){
		return af.c_str(mMessw14);
	}
	public void setMessw14(String lMessw14){
		mMessw14 = lMessw14;
	}
	public String getMessw15(){
		return af.c_str(mMessw15);
	}
	public void setMessw15(String lMessw15){
		mMessw15 = lMessw15;
	}
	public String getMessw16(){
		return af.c_str(mMessw16);
	}
	public void setMessw16(String lMessw16){
		mMessw16 = lMessw16;
	}
	public String getMessw17(){
		return af.c_str(mMessw17);
	}
	public void setMessw17(String lMessw17){
		mMessw17 = lMessw17;
	}
	public String getMessw18(){
		return af.c_str(mMessw18);
	}
	public void setMessw18(String lMessw18){
		mMessw18 = lMessw18;
	}
	public String getMessw19(){
		return af.c_str(mMessw19);
	}
	public void setMessw19(String lMessw19){
		mMessw19 = lMessw19;
	}
	public String getMessw20(){
		return af.c_str(mMessw20);
	}
	public void setMessw20(String lMessw20){
		mMessw20 = lMessw20;
	}
	public String getMessw21(){
		return af.c_str(mMessw21);
	}
	public void setMessw21(String lMessw21){
		mMessw21 = lMessw21;
	}
	public String getMessw22(){
		return af.c_str(mMessw22);
	}
	public void setMessw22(String lMessw22){
		mMessw22 = lMessw22;
	}
	public String getMessw23(){
		return af.c_str(mMessw23);
	}
	public void setMessw23(String lMessw23){
		mMessw23 = lMessw23;
	}
	public String getMessw24(){
		return af.c_str(mMessw24);
	}
	public void setMessw24(String lMessw24){
		mMessw24 = lMessw24;
	}
	public String getMessw25(){
		return af.c_str(mMessw25);
	}
	public void setMessw25(String lMessw25){
		mMessw25 = lMessw25;
	}
	public String getMessw26(){
		return af.c_str(mMessw26);
	}
	public void setMessw26(String lMessw26){
		mMessw26 = lMessw26;
	}
	public String getMessw27(){
		return af.c_str(mMessw27);
	}
	public void setMessw27(String lMessw27){
		mMessw27 = lMessw27;
	}
	public String getMessw28(){
		return af.c_str(mMessw28);
	}
	public void setMessw28(String lMessw28){
		mMessw28 = lMessw28;
	}
	public String getMessw29(){
		return af.c_str(mMessw29);
	}
	public void setMessw29(String lMessw29){
		mMessw29 = lMessw29;
	}
	public String getMessw30(){
		return af.c_str(mMessw30);
	}
	public void setMessw30(String lMessw30){
		mMessw30 = lMessw30;
	}
	public String getMessw31(){
		return af.c_str(mMessw31);
	}
	public void setMessw31(String lMessw31){
		mMessw31 = lMessw31;
	}
	public String getMessw32(){
		return af.c_str(mMessw32);
	}
	public void setMessw32(String lMessw32){
		mMessw32 = lMessw32;
	}
	public String getMessw33(){
		return af.c_str(mMessw33);
	}
	public void setMessw33(String lMessw33){
		mMessw33 = lMessw33;
	}
	public String getMessw34(){
		return af.c_str(mMessw34);
	}
	public void setMessw34(String lMessw34){
		mMessw34 = lMessw34;
	}
	public String getMessw35(){
		return af.c_str(mMessw35);
	}
	public void setMessw35(String lMessw35){
		mMessw35 = lMessw35;
	}
	public String getMessw36(){
		return af.c_str(mMessw36);
	}
	public void setMessw36(String lMessw36){
		mMessw36 = lMessw36;
	}
	public String getMessw37(){
		return af.c_str(mMessw37);
	}
	public void setMessw37(String lMessw37){
		mMessw37 = lMessw37;
	}
	public String getMessw38(){
		return af.c_str(mMessw38);
	}
	public void setMessw38(String lMessw38){
		mMessw38 = lMessw38;
	}
	public String getMessw39(){
		return af.c_str(mMessw39);
	}
	public void setMessw39(String lMessw39){
		mMessw39 = lMessw39;
	}
	public String getMessw40(){
		return af.c_str(mMessw40);
	}
	public void setMessw40(String lMessw40){
		mMessw40 = lMessw40;
	}
	public String getMessw41(){
		return af.c_str(mMessw41);
	}
	public void setMessw41(String lMessw41){
		mMessw41 = lMessw41;
	}
	public String getMessw42(){
		return af.c_str(mMessw42);
	}
	public void setMessw42(String lMessw42){
		mMessw42 = lMessw42;
	}
	public String getMessw43(){
		return af.c_str(mMessw43);
	}
	public void setMessw43(String lMessw43){
		mMessw43 = lMessw43;
	}
	public String getMessw44(){
		return af.c_str(mMessw44);
	}
	public void setMessw44(String lMessw44){
		mMessw44 = lMessw44;
	}
	public String getMessw45(){
		return af.c_str(mMessw45);
	}
	public void setMessw45(String lMessw45){
		mMessw45 = lMessw45;
	}
	public String getMessw46(){
		return af.c_str(mMessw46);
	}
	public void setMessw46(String lMessw46){
		mMessw46 = lMessw46;
	}
	public String getMessw47(){
		return af.c_str(mMessw47);
	}
	public void setMessw47(String lMessw47){
		mMessw47 = lMessw47;
	}
	public String getMessw48(){
		return af.c_str(mMessw48);
	}
	public void setMessw48(String lMessw48){
		mMessw48 = lMessw48;
	}
	public String getMessw49(){
		return af.c_str(mMessw49);
	}
	public void setMessw49(String lMessw49){
		mMessw49 = lMessw49;
	}
	public String getMessw50(){
		return af.c_str(mMessw50);
	}
	public void setMessw50(String lMessw50){
		mMessw50 = lMessw50;
	}
	public String getMessw51(){
		return af.c_str(mMessw51);
	}
	public void setMessw51(String lMessw51){
		mMessw51 = lMessw51;
	}
	public String getMessw52(){
		return af.c_str(mMessw52);
	}
	public void setMessw52(String lMessw52){
		mMessw52 = lMessw52;
	}
	public String getMessw53(){
		return af.c_str(mMessw53);
	}
	public void setMessw53(String lMessw53){
		mMessw53 = lMessw53;
	}
	public String getMessw54(){
		return af.c_str(mMessw54);
	}
	public void setMessw54(String lMessw54){
		mMessw54 = lMessw54;
	}
	public String getMessw55(){
		return af.c_str(mMessw55);
	}
	public void setMessw55(String lMessw55){
		mMessw55 = lMessw55;
	}
	public String getMessw56(){
		return af.c_str(mMessw56);
	}
	public void setMessw56(String lMessw56){
		mMessw56 = lMessw56;
	}
	public String getMessw57(){
		return af.c_str(mMessw57);
	}
	public void setMessw57(String lMessw57){
		mMessw57 = lMessw57;
	}
	public String getMessw58(){
		return af.c_str(mMessw58);
	}
	public void setMessw58(String lMessw58){
		mMessw58 = lMessw58;
	}
	public String getMessw59(){
		return af.c_str(mMessw59);
	}
	public void setMessw59(String lMessw59){
		mMessw59 = lMessw59;
	}
	public String getMessw60(){
		// Last value slot; there is no indexed accessor, so code walking all sixty values must
		// call each getter by name.
		return af.c_str(mMessw60);
	}
	public void setMessw60(String lMessw60){
		mMessw60 = lMessw60;
	}
	public Date getMesswLastUpdateMobil(){
		return mMesswLastUpdateMobil;
	}
	public void setMesswLastUpdateMobil(Date lMesswLastUpdateMobil){
		mMesswLastUpdateMobil = lMesswLastUpdateMobil;
	}

	//#endregion Getter / Setter

	//#region Datenbankfunktionen

	public long save(){
		// Starts at 0 and is replaced only by the result of AnlagenMesswerteDS.save, so 0 comes
		// back both after a caught exception and whenever save itself returns 0.
		long lID = 0;
		try{
			AnlagenMesswerteDS lobjDS = new AnlagenMesswerteDS(mContext);
			// A new AnlagenMesswerteDS is built for this single call and the whole object is
			// handed to it; unlike AnlagenMesswerteList, nothing here calls open or close on it.
			lID = lobjDS.save(this);
		}
		catch(Exception e){
			af.msgErr(mContext, e);
		}
		return lID;
	}
	
	public long update(){
		// Same pattern as save: 0 is the result after any caught exception, so a caller cannot
		// tell a failed update from a returned 0.
		long lID = 0;
		try{
			AnlagenMesswerteDS lobjDS = new AnlagenMesswerteDS(mContext);
			lID = lobjDS.update(this);
		}
		catch(Exception e){
			af.msgErr(mContext, e);
		}
		return lID;
	}
	
	public long insert(){
		long lID = 0;
		try{
			AnlagenMesswerteDS lobjDS = new AnlagenMesswerteDS(mContext);
			// Hands the whole object to AnlagenMesswerteDS.insert; the returned long is passed on
			// unchanged.
			lID = lobjDS.insert(this);
		}
		catch(Exception e){
			af.msgErr(mContext, e);
		}
		return lID;
	}
	
	/**
	 * Static so a record can be removed by GUID alone without loading it; errors are reported with
	 * the passed context because no instance context exists here.
	 */
	public static boolean delete(Context lContext, String lGUID){
		boolean lRet = false;
		try{
			lRet = AnlagenMesswerteDS.delete(lContext, lGUID);
		}
		catch(Exception e){
			af.msgErr(lContext, e);
		}
		return lRet;
	}
	
	/**
	 * Static check by GUID; false is returned both when AnlagenMesswerteDS.isExist reports false
	 * and when an exception is caught and reported.
	 */
	public static boolean isExist(Context lContext, String lGUID){
		boolean lRet = false;
		try{
			lRet = AnlagenMesswerteDS.isExist(lContext, lGUID);
		}
		catch(Exception e){
			af.msgErr(lContext, e);
		}
		return lRet;
	}
	
	/**
	 * Passes this instance and the GUID to AnlagenMesswerteDS.read, so the result lands in this
	 * object instead of a new one; its boolean is passed back, and false also after a caught
	 * exception.
	 */
	public boolean read(String lGUID){
		boolean lRet = false;
		try{
			AnlagenMesswerteDS lobjDS = new AnlagenMesswerteDS(mContext);
			lRet = lobjDS.read(this, lGUID);
		}
		catch(Exception e){
			af.msgErr(mContext, e);
		}
		return lRet;
	}

	//#endregion Datenbankfunktionen

	//#region Toll-Funktionen
	@Override
	public String toString(){
  		// Uses the same af.c_str conversion as getMesswGUID, so the text always matches that
  		// getter.
  		return af.c_str(mMesswGUID);
  	}
	//#endregion Toll-Funktionen

}
