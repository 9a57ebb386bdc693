/*
 * Adds queue logic on top of the generated Spool bean: Add records that a table/key pair needs
 * sending, and setGesendet stamps an entry as sent. A pair has at most one unsent entry through
 * Add, because an existing unsent row is overwritten by ID instead of a second one being inserted.
 * The static delete and count helpers pass straight to SpoolDS and report errors through
 * af.msgErr.
 */
package de.bradadex.pn_mobil_gemas.Spool;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class Spool extends AutoCode_Spool {

	public Spool(Context context) {
		super(context);
	}

	public static int isExistAndNotGesendet(Context context, String Tbl, String Key){
		int rc = 0;
		try{
			rc = SpoolDS.isExistAndNotGesendet(context, Tbl, Key);
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}

	public static boolean setGesendet(Context context, int iD){
		boolean rc = false;
		try{
			Spool item = new Spool(context);
			// rc below reflects only that no exception escaped; neither the read result nor the
			// update count is checked.
			item.read(iD);
			item.setGesendet(afDate.Now());
			item.update();
			rc = true;
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}
	
	public static boolean Add(Context context, String Tbl, String Key){
		boolean rc = false;
		try{
			// Default UserText is the table and key joined by a space, for example Tbl "X" and Key
			// "17" give "X 17".
			rc = Add(context, Tbl, Key, Tbl + " " + Key);
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}

	public static boolean Add(Context context, String Tbl, String Key, String UserText){
		boolean rc = false;
		try{
			Spool item = new Spool(context);
			item.setTabelle(Tbl);
			item.setKey(Key);
			item.setUserText(UserText);			
			item.setErstellt(afDate.Now());
			
			// A positive ID means an unsent row for this pair exists; save then replaces it,
			// refreshing Erstellt and UserText and leaving Gesendet empty.
			int iID = isExistAndNotGesendet(context, Tbl, Key);
			if (iID>0){
				item.setID(iID);
				item.save();
			}else{
				// No unsent row exists, so a new row gets an AUTOINCREMENT ID.
				item.insert();
			}
			//Bei einem Auftrag wird die Arbeitszeit benachrichtigt
			if (Tbl.equalsIgnoreCase(AuftragDS.Tbl))
				Arbeitszeit.onAddSpool(context, Key);
			rc = true;
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}
	
	public String getDisplay_Erstellt(){
		return afDate.getDisplay_DateTime(getErstellt());
	}

	public String getDisplay_Gesendet(){
		return afDate.getDisplay_DateTime(getGesendet());
	}

	public static boolean deleteAll(Context context){
		boolean rc = false;
		try{
			rc = SpoolDS.deleteAll(context);
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}

	public static boolean deleteZuSenden(Context context){
		boolean rc = false;
		try{
			rc = SpoolDS.deleteZuSenden(context);
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}
	
	public static boolean deleteGesendet(Context context){
		boolean rc = false;
		try{
			rc = SpoolDS.deleteGesendet(context);
    	}catch(Exception e){
			af.msgErr(context, e);
    	}
		return rc;
	}
}
