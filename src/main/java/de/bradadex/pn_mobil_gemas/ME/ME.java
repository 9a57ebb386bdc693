/*
 * Adds static helpers to the ME record: a sorted list read through MEDS, deleting every row, and
 * saving one value.
 */
package de.bradadex.pn_mobil_gemas.ME;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

public class ME extends AutoCode_ME {
	public ME(Context pContext) {
		super(pContext);
	}
	public static ArrayList<String> read_ArrList(Context pContext, String ME){
		ArrayList<String> lst=null;
		try {
			lst = new MEDS(pContext).Read_ArrStrList(ME);
		}catch(Exception e){
			af.msgErr(pContext,e);
		}
		return lst;
	}
	public static boolean deleteAll(Context pContext){
		boolean ret=false;
		try {
			ret = MEDS.deleteAll(pContext);
		}catch(Exception e){
			af.msgErr(pContext,e);
		}
		return ret;
	}
	public static boolean Save(Context pContext, String ME){
		boolean ret=false;
		try {
			ME o=new ME(pContext);
			o.setME(ME);
			// save replaces, so an existing value still counts as success; -1 or the 0 left by an
			// exception gives false.
			ret = o.save() > 0;
		}catch(Exception e){
			af.msgErr(pContext,e);
		}
		return ret;
	}
}
