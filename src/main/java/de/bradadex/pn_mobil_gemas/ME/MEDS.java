/*
 * Extends the ME table access with a case-insensitively sorted list of all values and a delete of
 * every row.
 */
package de.bradadex.pn_mobil_gemas.ME;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;

public class MEDS extends AutoCode_MEDS {

	public MEDS(Context pContext)
	{
		super(pContext);
	}
	
    public ArrayList<String> Read_ArrStrList(String ME){
    	
    	DBLib.GetTbl_Count(mContext, Tbl, "");
        if(af.c_len(ME)>0) {
            DBLib.GetTbl_Count(mContext, Tbl, Col.ME+" = "+DatabaseUtils.sqlEscapeString(ME));
        }
    	
       ArrayList<String> ret =new ArrayList<>();
   	   // Example: rows b, A, c with ME "B" give B, A, c; B is put first and the stored b is
   	   // skipped as equal ignoring case. The given value is added even when it is not stored.
   	   String sSQL="Select "+Col.ME+ " From "+Tbl +" Order By "+Col.ME+" COLLATE NOCASE;";
       try {
   			open();
   			Cursor curModule= db.rawQuery(sSQL	, null);
   			curModule.moveToFirst();
   			// the given entry comes first, the others follow without duplicating it
   			if(af.c_len(ME)>0)
	   			ret.add(ME);
   			while (!curModule.isAfterLast()) {
   				String nr=DBLib.curGetString(curModule,Col.ME);
   				if(!nr.equalsIgnoreCase(ME))
   					ret.add(nr);
	        	curModule.moveToNext();
	        }
	        curModule.close();
	    	close();
   		} catch (Exception e) {
   			af.msgErr(mContext,e);
   		}
   		return ret;
   }
    public static boolean deleteAll(Context pContext){
    	boolean ret=false;
    	try  {
    		// True whenever execSQL does not throw; the table stays, only its rows go.
    		DBLib.execSQL(pContext, "Delete FROM "+Tbl );
    		ret=true;
    	}catch ( Exception e) {
			af.msgErr(pContext,e);
		}
    	return ret;
    }

}
