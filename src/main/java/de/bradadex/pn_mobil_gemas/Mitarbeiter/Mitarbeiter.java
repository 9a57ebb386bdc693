/*
 * Adds display and bulk helpers to the staff record. The two DisplayString forms build
 * name-and-number labels, one from given text and one by looking the name up through
 * MitarbeiterDS. Save keeps a record's office by reading before it writes, and deleteByBuero,
 * after its delete, stores "0" under a setting key made of the table name and office number.
 */
package de.bradadex.pn_mobil_gemas.Mitarbeiter;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

public class Mitarbeiter extends AutoCode_Mitarbeiter {
	public Mitarbeiter(Context pContext) {
		super(pContext);
	}
	public static ArrayList<String> read_ArrStrList(Context pContext, String MitarbNr, String MitarbText){
		ArrayList<String> lst=null;
		try {
			lst = new MitarbeiterDS(pContext).Read_ArrStrList(MitarbNr, MitarbText);
		}catch(Exception e){
			af.msgErr(pContext,e);
		}
		return lst;
	}
	public static String DisplayString(String MitarbeiterNr, String MitarbeiterText)
	{
		
		String ret="";
		
		try {
			// Example: name Meier with number 12 gives "Meier (12)"; when af.c_len of the number
			// is not positive only the name is returned.
			if (af.c_len(MitarbeiterNr) > 0)
				ret = MitarbeiterText + " (" + MitarbeiterNr + ")";
			else
				ret = MitarbeiterText;
		}catch(Exception e) {
			af.msgErr(null, e);
		}
		
		return ret;
	}
	public static String DisplayString(Context context, String MitarbeiterNr)
	{
		
		String ret="";
		
		try {
			// Unlike the two-text form, the number is always appended, even when empty, and the
			// name comes from getMitarbeiterText, which gives "" if its lookup throws.
			ret = getMitarbeiterText(context,MitarbeiterNr) + " (" + MitarbeiterNr + ")";
			
		}catch(Exception e) {
			af.msgErr(null, e);
		}
		
		return ret;
	}
	public static String getMitarbeiterText(Context context, String MitarbeiterNr)
	{
		String ret="";
		try {
			ret = MitarbeiterDS.getMitarbeiterText(context, MitarbeiterNr);

		}catch(Exception e){
			af.msgErr(context,e);
		}
		return ret;
	}
  
	/**
	 * Uses the raw fields rather than the af.c_str getters; an unset text is passed to DisplayString
	 * as an empty string.
	 */
	@Override 
    public String toString() {
    	String ret=""; 
    	try {
    		ret=DisplayString(mMitarbNr, mMitarbText == null ? "" : mMitarbText);
    	}catch(Exception e){
			af.msgErr(mContext,e);
		}
    	return ret;
    }
    public static boolean deleteAll(Context pContext){
    	boolean ret=false;
    	try {
    		ret = MitarbeiterDS.deleteAll(pContext);
    	}catch(Exception e){
			af.msgErr(pContext,e);
		}
    	return ret;
    }
    public static boolean deleteByBuero(Context pContext, String BueroNr){
    	boolean ret=false;
    	try {
    		ret = MitarbeiterDS.deleteByBuero(pContext,BueroNr);
			// For office 5 the key is "Mitarbeiter|5"; it is set only when the delete call did not
			// throw.
			Einst.setStammID(pContext,MitarbeiterDS.Tbl+"|"+BueroNr,"0");
    	}catch(Exception e){
			af.msgErr(pContext,e);
		}
    	return ret;
    }
	/**
	 * Buero is not set here. save() replaces the whole row, so a stored office for this number is
	 * read first and kept.
	 */
	public static boolean Save(Context pContext, String MitarbNr, String MitarbText){
		boolean ret=false;
		try {
			Mitarbeiter o=new Mitarbeiter(pContext);
			o.read(MitarbNr);
			o.setMitarbNr(MitarbNr);
			o.setMitarbText(MitarbText);
			ret = o.save() > 0;
		}catch(Exception e){
			af.msgErr(pContext,e);
		}
		return ret;
	}
}
