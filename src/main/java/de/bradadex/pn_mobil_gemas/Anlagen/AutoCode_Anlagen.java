/*
 * Holds one record of the Anlagen data as plain fields with getter and setter pairs, and hands the
 * whole object to AnlagenDS to save, update, insert, read, delete or check for existence. Getters
 * pass stored values through af.c_str or afDate.c_date, while setters store whatever they are
 * given. The instance persistence methods each build a fresh AnlagenDS from the Context passed to
 * the constructor, so that Context must be set before any of them run; delete and isExist are
 * static and take their own Context. Any exception in these calls is reported through af.msgErr
 * and turned into a 0 or false result instead of propagating.
 */
package de.bradadex.pn_mobil_gemas.Anlagen;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

/**
 * The class is package-private, so only code in this package can create it or call its methods.
 * Its fields are protected, so code in the same package can read them directly and see the raw
 * stored values rather than the getters' converted results.
 */
class AutoCode_Anlagen {
    /**
     * Context shared by every instance persistence call and by error reporting. It is set only in
     * the constructor, and no setter exists, so it cannot be replaced later.
     */
    protected Context mContext;

    /**
     * The assignment sits inside a try whose catch reports through af.msgErr. Because the catch
     * passes mContext, it uses whatever the field holds at that moment.
     */
    public AutoCode_Anlagen(Context pContext){
       try{
          mContext = pContext;

          }catch(Exception ex){
             af.msgErr(mContext,ex);
       }
    }
   /**
    * Key of the record. It is passed to AnlagenDS by read, delete and isExist, and its converted
    * value is returned by toString.
    */
   protected String mAnlGUID;
	protected String mAnlKdnNr;
	protected String mAnlObjekt;
	protected String mAnlTypeBez;
	protected String mAnlHinweis;
	protected String mAnlSpezielles;
	/**
	 * Unlike the text fields, this and mAnlLastUpdateMobil hold a java.util.Date, and their
	 * getters go through afDate.c_date instead of af.c_str.
	 */
	protected Date mAnlLetzteWartung;
	/**
	 * First of sixty numbered text slots, mAnl01 to mAnl60. Each slot has its own getter and
	 * setter below and follows the same pattern. No method in this class reads a slot apart from
	 * its own getter.
	 */
	protected String mAnl01;
	protected String mAnl02;
	protected String mAnl03;
	protected String mAnl04;
	protected String mAnl05;
	protected String mAnl06;
	protected String mAnl07;
	protected String mAnl08;
	protected String mAnl09;
	protected String mAnl10;
	protected String mAnl11;
	protected String mAnl12;
	protected String mAnl13;
	protected String mAnl14;
	protected String mAnl15;
	protected String mAnl16;
	protected String mAnl17;
	protected String mAnl18;
	protected String mAnl19;
	protected String mAnl20;
	protected String mAnl21;
	protected String mAnl22;
	protected String mAnl23;
	protected String mAnl24;
	protected String mAnl25;
	protected String mAnl26;
	protected String mAnl27;
	protected String mAnl28;
	protected String mAnl29;
	protected String mAnl30;
	protected String mAnl31;
	protected String mAnl32;
	protected String mAnl33;
	protected String mAnl34;
	protected String mAnl35;
	protected String mAnl36;
	protected String mAnl37;
	protected String mAnl38;
	protected String mAnl39;
	protected String mAnl40;
	protected String mAnl41;
	protected String mAnl42;
	protected String mAnl43;
	protected String mAnl44;
	protected String mAnl45;
	protected String mAnl46;
	protected String mAnl47;
	protected String mAnl48;
	protected String mAnl49;
	protected String mAnl50;
	protected String mAnl51;
	protected String mAnl52;
	protected String mAnl53;
	protected String mAnl54;
	protected String mAnl55;
	protected String mAnl56;
	protected String mAnl57;
	protected String mAnl58;
	protected String mAnl59;
	protected String mAnl60;
	/**
	 * Second Date field. It has no special handling in this class, and it reaches storage only as
	 * part of the whole object handed to AnlagenDS.
	 */
	protected Date mAnlLastUpdateMobil;
	
	public String getAnlGUID() {
				
			// The value returned comes from af.c_str, not from the field itself. As a result, a
			// caller may see something different from what setAnlGUID stored, depending on that
			// helper.
			return af.c_str(this.mAnlGUID);
		}
	/**
	 * The value is stored unchecked. A null or duplicate key is accepted here, and any consequence
	 * shows up only when AnlagenDS uses it.
	 */
	public void setAnlGUID(String pValue) {
		this.mAnlGUID = pValue;
			
		}
	public String getAnlKdnNr() {
				
			return af.c_str(this.mAnlKdnNr);
		}
	public void setAnlKdnNr(String pValue) {
		this.mAnlKdnNr = pValue;
			
		}
	public String getAnlObjekt() {
				
			return af.c_str(this.mAnlObjekt);
		}
	public void setAnlObjekt(String pValue) {
		this.mAnlObjekt = pValue;
			
		}
	public String getAnlTypeBez() {
				
			return af.c_str(this.mAnlTypeBez);
		}
	public void setAnlTypeBez(String pValue) {
		this.mAnlTypeBez = pValue;
			
		}
	public String getAnlHinweis() {
				
			return af.c_str(this.mAnlHinweis);
		}
	public void setAnlHinweis(String pValue) {
		this.mAnlHinweis = pValue;
			
		}
	public String getAnlSpezielles() {
				
			return af.c_str(this.mAnlSpezielles);
		}
	public void setAnlSpezielles(String pValue) {
		this.mAnlSpezielles = pValue;
			
		}
	public Date getAnlLetzteWartung() {
				
			// The date is returned after conversion by afDate.c_date, so callers get that helper's
			// result rather than the raw field.
			return afDate.c_date(this.mAnlLetzteWartung);
		}
	/**
	 * The Date reference is stored as passed, so later changes to that object by the caller are
	 * also seen through this field.
	 */
	public void setAnlLetzteWartung(Date pValue) {
		this.mAnlLetzteWartung = pValue;
			
		}
	/**
	 * Same pattern as every numbered slot. The getter converts through af.c_str, and the setter
	 * stores the raw value.
	 */
	public String getAnl01() {
				
			return af.c_str(this.mAnl01);
		}
	public void setAnl01(String pValue) {
		this.mAnl01 = pValue;
			
		}
	public String getAnl02() {
				
			return af.c_str(this.mAnl02);
		}
	public void setAnl02(String pValue) {
		this.mAnl02 = pValue;
			
		}
	public String getAnl03() {
				
			return af.c_str(this.mAnl03);
		}
	public void setAnl03(String pValue) {
		this.mAnl03 = pValue;
			
		}
	public String getAnl04() {
				
			return af.c_str(this.mAnl04);
		}
	public void setAnl04(String pValue) {
		this.mAnl04 = pValue;
			
		}
	public String getAnl05() {
				
			return af.c_str(this.mAnl05);
		}
	public void setAnl05(String pValue) {
		this.mAnl05 = pValue;
			
		}
	public String getAnl06() {
				
			return af.c_str(this.mAnl06);
		}
	public void setAnl06(String pValue) {
		this.mAnl06 = pValue;
			
		}
	public String getAnl07() {
				
			return af.c_str(this.mAnl07);
		}
	public void setAnl07(String pValue) {
		this.mAnl07 = pValue;
			
		}
	public String getAnl08() {
				
			return af.c_str(this.mAnl08);
		}
	public void setAnl08(String pValue) {
		this.mAnl08 = pValue;
			
		}
	public String getAnl09() {
				
			return af.c_str(this.mAnl09);
		}
	public void setAnl09(String pValue) {
		this.mAnl09 = pValue;
			
		}
	public String getAnl10() {
				
			return af.c_str(this.mAnl10);
		}
	public void setAnl10(String pValue) {
		this.mAnl10 = pValue;
			
		}
	public String getAnl11() {
				
			return af.c_str(this.mAnl11);
		}
	public void setAnl11(String pValue) {
		this.mAnl11 = pValue;
			
		}
	public String getAnl12() {
				
			return af.c_str(this.mAnl12);
		}
	public void setAnl12(String pValue) {
		this.mAnl12 = pValue;
			
		}
	public String getAnl13() {
				
			return af.c_str(this.mAnl13);
		}
	public void setAnl13(String pValue) {
		this.mAnl13 = pValue;
			
		}
	public String getAnl14() {
				
			return af.c_str(this.mAnl14);
		}
	public void setAnl14(String pValue) {
		this.mAnl14 = pValue;
			
		}
	public String getAnl15() {
				
			return af.c_str(this.mAnl15);
		}
	public void setAnl15(String pValue) {
		this.mAnl15 = pValue;
			
		}
	public String getAnl16() {
				
			return af.c_str(this.mAnl16);
		}
	public void setAnl16(String pValue) {
		this.mAnl16 = pValue;
			
		}
	public String getAnl17() {
				
			return af.c_str(this.mAnl17);
		}
	public void setAnl17(String pValue) {
		this.mAnl17 = pValue;
			
		}
	public String getAnl18() {
				
			return af.c_str(this.mAnl18);
		}
	public void setAnl18(String pValue) {
		this.mAnl18 = pValue;
			
		}
	public String getAnl19() {
				
			return af.c_str(this.mAnl19);
		}
	public void setAnl19(String pValue) {
		this.mAnl19 = pValue;
			
		}
	public String getAnl20() {
				
			return af.c_str(this.mAnl20);
		}
	public void setAnl20(String pValue) {
		this.mAnl20 = pValue;
			
		}
	public String getAnl21() {
				
			return af.c_str(this.mAnl21);
		}
	public void setAnl21(String pValue) {
		this.mAnl21 = pValue;
			
		}
	public String getAnl22() {
				
			return af.c_str(this.mAnl22);
		}
	public void setAnl22(String pValue) {
		this.mAnl22 = pValue;
			
		}
	public String getAnl23() {
				
			return af.c_str(this.mAnl23);
		}
	public void setAnl23(String pValue) {
		this.mAnl23 = pValue;
			
		}
	public String getAnl24() {
				
			return af.c_str(this.mAnl24);
		}
	public void setAnl24(String pValue) {
		this.mAnl24 = pValue;
			
		}
	public String getAnl25() {
				
			return af.c_str(this.mAnl25);
		}
	public void setAnl25(String pValue) {
		this.mAnl25 = pValue;
			
		}
	public String getAnl26() {
				
			return af.c_str(this.mAnl26);
		}
	public void setAnl26(String pValue) {
		this.mAnl26 = pValue;
			
		}
	public String getAnl27() {
				
			return af.c_str(this.mAnl27);
		}
	public void setAnl27(String pValue) {
		this.mAnl27 = pValue;
			
		}
	public String getAnl28() {
				
			return af.c_str(this.mAnl28);
		}
	public void setAnl28(String pValue) {
		this.mAnl28 = pValue;
			
		}
	public String getAnl29() {
				
			return af.c_str(this.mAnl29);
		}
	public void setAnl29(String pValue) {
		this.mAnl29 = pValue;
			
		}
	public String getAnl30() {
				
			return af.c_str(this.mAnl30);
		}
	public void setAnl30(String pValue) {
		this.mAnl30 = pValue;
			
		}
	public String getAnl31() {
				
			return af.c_str(this.mAnl31);
		}
	public void setAnl31(String pValue) {
		this.mAnl31 = pValue;
			
		}
	public String getAnl32() {
				
			return af.c_str(this.mAnl32);
		}
	public void setAnl32(String pValue) {
		this.mAnl32 = pValue;
			
		}
	public String getAnl33() {
				
			return af.c_str(this.mAnl33);
		}
	public void setAnl33(String pValue) {
		this.mAnl33 = pValue;
			
		}
	public String getAnl34() {
				
			return af.c_str(this.mAnl34);
		}
	public void setAnl34(String pValue) {
		this.mAnl34 = pValue;
			
		}
	public String getAnl35() {
				
			return af.c_str(this.mAnl35);
		}
	public void setAnl35(String pValue) {
		this.mAnl35 = pValue;
			
		}
	public String getAnl36() {
				
			return af.c_str(this.mAnl36);
		}
	public void setAnl36(String pValue) {
		this.mAnl36 = pValue;
			
		}
	public String getAnl37() {
				
			return af.c_str(this.mAnl37);
		}
	public void setAnl37(String pValue) {
		this.mAnl37 = pValue;
			
		}
	public String getAnl38() {
				
			return af.c_str(this.mAnl38);
		}
	public void setAnl38(String pValue) {
		this.mAnl38 = pValue;
			
		}
	public String getAnl39() {
				
			return af.c_str(this.mAnl39);
		}
	public void setAnl39(String pValue) {
		this.mAnl39 = pValue;
			
		}
	public String getAnl40() {
				
			return af.c_str(this.mAnl40);
		}
	public void setAnl40(String pValue) {
		this.mAnl40 = pValue;
			
		}
	public String getAnl41() {
				
			return af.c_str(this.mAnl41);
		}
	public void setAnl41(String pValue) {
		this.mAnl41 = pValue;
			
		}
	public String getAnl42() {
				
			return af.c_str(this.mAnl42);
		}
	public void setAnl42(String pValue) {
		this.mAnl42 = pValue;
			
		}
	public String getAnl43() {
				
			return af.c_str(this.mAnl43);
		}
	public void setAnl43(String pValue) {
		this.mAnl43 = pValue;
			
		}
	public String getAnl44() {
				
			return af.c_str(this.mAnl44);
		}
	public void setAnl44(String pValue) {
		this.mAnl44 = pValue;
			
		}
	public String getAnl45() {
				
			return af.c_str(this.mAnl45);
		}
	public void setAnl45(String pValue) {
		this.mAnl45 = pValue;
			
		}
	public String getAnl46() {
				
			return af.c_str(this.mAnl46);
		}
	public void setAnl46(String pValue) {
		this.mAnl46 = pValue;
			
		}
	public String getAnl47() {
				
			return af.c_str(this.mAnl47);
		}
	public void setAnl47(String pValue) {
		this.mAnl47 = pValue;
			
		}
	public String getAnl48() {
				
			return af.c_str(this.mAnl48);
		}
	public void setAnl48(String pValue) {
		this.mAnl48 = pValue;
			
		}
	public String getAnl49() {
				
			return af.c_str(this.mAnl49);
		}
	public void setAnl49(String pValue) {
		this.mAnl49 = pValue;
			
		}
	public String getAnl50() {
				
			return af.c_str(this.mAnl50);
		}
	public void setAnl50(String pValue) {
		this.mAnl50 = pValue;
			
		}
	public String getAnl51() {
				
			return af.c_str(this.mAnl51);
		}
	public void setAnl51(String pValue) {
		this.mAnl51 = pValue;
			
		}
	public String getAnl52() {
				
			return af.c_str(this.mAnl52);
		}
	public void setAnl52(String pValue) {
		this.mAnl52 = pValue;
			
		}
	public String getAnl53() {
				
			return af.c_str(this.mAnl53);
		}
	public void setAnl53(String pValue) {
		this.mAnl53 = pValue;
			
		}
	public String getAnl54() {
				
			return af.c_str(this.mAnl54);
		}
	public void setAnl54(String pValue) {
		this.mAnl54 = pValue;
			
		}
	public String getAnl55() {
				
			return af.c_str(this.mAnl55);
		}
	public void setAnl55(String pValue) {
		this.mAnl55 = pValue;
			
		}
	public String getAnl56() {
				
			return af.c_str(this.mAnl56);
		}
	public void setAnl56(String pValue) {
		this.mAnl56 = pValue;
			
		}
	public String getAnl57() {
				
			return af.c_str(this.mAnl57);
		}
	public void setAnl57(String pValue) {
		this.mAnl57 = pValue;
			
		}
	public String getAnl58() {
				
			return af.c_str(this.mAnl58);
		}
	public void setAnl58(String pValue) {
		this.mAnl58 = pValue;
			
		}
	public String getAnl59() {
				
			return af.c_str(this.mAnl59);
		}
	public void setAnl59(String pValue) {
		this.mAnl59 = pValue;
			
		}
	public String getAnl60() {
				
			return af.c_str(this.mAnl60);
		}
	public void setAnl60(String pValue) {
		this.mAnl60 = pValue;
			
		}
	/**
	 * Same conversion path as getAnlLetzteWartung, through afDate.c_date.
	 */
	public Date getAnlLastUpdateMobil() {
				
			return afDate.c_date(this.mAnlLastUpdateMobil);
		}
	public void setAnlLastUpdateMobil(Date pValue) {
		this.mAnlLastUpdateMobil = pValue;
			
		}

	
		/**
		 * Returns the long produced by AnlagenDS.save for this object. If anything throws, the
		 * error is shown and 0 is returned. For example, if creating the AnlagenDS fails, lRet
		 * keeps its starting value 0 and the caller receives 0.
		 */
		public long save(){
		   long lRet =0;
		  try{
		  
		  // A new AnlagenDS is created on every call from mContext. No data source is kept between
		  // calls, so repeated saves each build their own.
		  AnlagenDS ds = new AnlagenDS(mContext);
		  lRet =ds.save(this);
		  
		  }catch(Exception ex){
		     // The exception is consumed here. Callers must inspect the return value, because no
		     // exception reaches them.
		     af.msgErr(mContext,ex);
		  }
		return (lRet);
		}

		/**
		 * Works like save but delegates to AnlagenDS.update. The same 0 result comes back when an
		 * exception is caught.
		 */
		public long update(){
			long lRet =0;
			try{
			  
			  AnlagenDS ds = new AnlagenDS(mContext);
			  lRet = ds.update(this);
			  
			  }catch(Exception ex){
			     af.msgErr(mContext,ex);
			  }
			return(lRet);
		}
		/**
		 * Works like save and update but delegates to AnlagenDS.insert. On exception it also
		 * returns 0, so a caller cannot tell a caught failure apart from a data source that itself
		 * returned 0.
		 */
		public long insert(){
			long lRet=0;
			try{
			  
			  AnlagenDS ds = new AnlagenDS(mContext);
			  lRet = ds.insert(this);
			  
			  }catch(Exception ex){
			     af.msgErr(mContext,ex);
			  }
			return(lRet);
		}
		/**
		 * Static, so a record can be removed by key without building or filling an instance. The
		 * Context argument is used both for the data source call and for error reporting.
		 */
		public static boolean  delete(Context pContext, String pAnlGUID){
			boolean bRet = false;		
			try{
			
		     // Whatever boolean AnlagenDS.delete returns is passed straight back. On exception
		     // bRet stays false, the same value the data source may return when it deletes
		     // nothing.
		     bRet =  AnlagenDS.delete(pContext, pAnlGUID);
			    
		   	}catch(Exception ex){
		   	  af.msgErr(pContext,ex);
		   	}
		   	return(bRet);
		}
		   /**
		    * Static check by key that forwards to AnlagenDS.isExist. On exception it reports the
		    * error and returns false, which reads the same as "no such record".
		    */
		   public static boolean isExist(Context pContext,String pAnlGUID){
		      boolean bRet = false;
		      try{
		      	
		     	 bRet = AnlagenDS.isExist(pContext,pAnlGUID);

		      }catch(Exception ex){
		              	af.msgErr(pContext,ex);
		      }
		      return(bRet);
		   }
		/**
		 * Asks AnlagenDS.read to fill this object for the given key and returns its boolean.
		 * Fields this instance already holds remain unless the data source overwrites them, and
		 * the result is false when an exception is caught.
		 */
		public boolean read(String pAnlGUID){
			boolean bRet = false;
			try{
				
				AnlagenDS ds = new AnlagenDS(mContext);
				// The object itself is passed as the target, so read changes this instance in
				// place rather than returning a new one.
				bRet = ds.read(this,pAnlGUID);
				
			}catch(Exception ex){
			 	 
				af.msgErr(mContext,ex);
			 	 
			}
			return(bRet);			
		}
		/**
		 * Returns the key converted through af.c_str, the same value getAnlGUID returns, so the
		 * text shown for an object is its GUID and not its other fields.
		 */
		@Override
		public String toString(){
		return af.c_str(this.mAnlGUID);
		}
	

}
