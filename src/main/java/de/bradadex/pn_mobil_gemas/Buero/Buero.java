/*
 * Adds the flag logic to the office record, using -1 for set and 0 for not set. Save, SetOld_all
 * and DelOld_all work together. Calling SetOld_all, then Save for each current name, then
 * DelOld_all leaves only the names saved in between, and each keeps its isMarkiert value.
 */
package de.bradadex.pn_mobil_gemas.Buero;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Buero extends AutoCode_Buero {

	public Buero(Context context) {
		super(context);
	}
	
	/**
	 * An existing row keeps its isMarkiert and only gets isNew = -1, while a new row starts
	 * unmarked. Returns true when nothing throws, even if save() returned 0 or -1.
	 */
	static public boolean Save(Context context, String c_Name){
		boolean ret = false;
		try{
			Buero B  = new Buero(context);
			if(B.read(c_Name)){
				B.setisNew(-1);
				B.save();										
			}
			else{
				B.setName(c_Name);
				B.setisNew(-1);
				B.setisMarkiert(0);
				B.save();										
			}
			ret = true;		 		
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
		return ret;
	}

    /**
     * When no row has this name, it writes nothing but still returns true. Otherwise it writes
     * isMarkiert as -1 or 0 and keeps isNew.
     */
    static public boolean SetMarkiert(Context context, String c_Name, boolean markieren){
		boolean ret = false;
		try{
			Buero B  = new Buero(context);
			if(B.read(c_Name)){
                if(markieren){
                    B.setisMarkiert(-1);
                }
                else{
                    B.setisMarkiert(0);
                }
				B.save();
			}
			ret = true;
		}
		catch (Exception e){
			af.msgErr(context, e);
		}
		return ret;
	}

	/**
	 * Sets isNew to 0 on every row, which marks all rows as old before the names are saved again.
	 */
	static public void SetOld_all(Context context){
		try{
			BueroDS.SetOld_all(context);
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
	}
	
	/**
	 * Removes every row whose isNew is still 0.
	 */
	static public void DelOld_all(Context context){
		try{
			BueroDS.DelOld_all(context);
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
	}

	 static public boolean deleteAll(Context context) {
		try{       		
			return BueroDS.deleteAll(context);			
		}			
		catch (Exception e){
			af.msgErr(context, e); 
		}        	       	                          
		return false;
	 }

}
