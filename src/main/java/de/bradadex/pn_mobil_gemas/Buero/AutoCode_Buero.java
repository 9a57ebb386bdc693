/*
 * Holds one office row (Name, isMarkiert, isNew) with fixed Jackson property names and order for
 * JSON. It passes itself to a fresh BueroDS for each read, save, update or insert, while the
 * static delete and isExist need only a name. Every method reports exceptions through af.msgErr
 * and then returns 0 or false instead of throwing. A 0 or false result therefore covers both a
 * failure and a missing row.
 */
package de.bradadex.pn_mobil_gemas.Buero;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({ "Name", "isMarkiert", "isNew" })
class AutoCode_Buero {
   protected String mName; 
   // Used as a flag. The Buero and BueroDS code writes and queries -1 for set and 0 for not set.
   protected int misMarkiert; 
   protected int misNew; 
   
   protected Context mContext;
   
   public AutoCode_Buero (Context context){
   	try{
   		mContext = context;
   	}
   	catch (Exception e){
   		af.msgErr(mContext, e); 
   	}      	 	
   }  
  	
	@JsonProperty("Name") 
	public String getName(){
		return af.c_str(mName);
	}
	public void setName(String m){
		mName = m;
	}   	
	
	@JsonProperty("isMarkiert") 
	public int getisMarkiert(){
		return misMarkiert;
	}
	public void setisMarkiert(int m){
		misMarkiert = m;
	}   	
	
	@JsonProperty("isNew") 
	public int getisNew(){
		return misNew;
	}
	public void setisNew(int m){
		misNew = m;
	}   	

	// Writes with SQL REPLACE, so an existing row with the same Name is overwritten. Returns the
	// row id, -1 on rejection, or 0 after an exception.
	public long save(){
		try{
			return new BueroDS(mContext).save(this);		
		}
		catch (Exception e){
			af.msgErr(mContext, e); 
		}      	 	
		return 0;
	}
	
	// Changes only the two flags of the row whose Name matches and returns the count of affected
	// rows; Name itself is not changed.
	public long update(){
		try{
			return new BueroDS(mContext).update(this);		
		}
		catch (Exception e){
			af.msgErr(mContext, e); 
		}      	 	
		return 0;
	}
	
	// Returns -1 if a row with this Name already exists, because Name is the primary key.
	public long insert(){
		try{
			return new BueroDS(mContext).insert(this);		
		}
		catch (Exception e){
			af.msgErr(mContext, e); 
		}      	 	
		return 0;
	}

	static public boolean delete(Context context, String c_Name) {
		try{
			return BueroDS.delete(context, c_Name);
		}
		catch (Exception e){
			af.msgErr(context, e); 
		}      	 				
		return false;
	 }
	
	static public boolean isExist(Context context, String c_Name) {
		try{
			return BueroDS.isExist(context, c_Name);
		}
		catch (Exception e){
			af.msgErr(context, e); 
		}      	 				
		return false;
	 }

    // Fills this object from the row with the given Name. If no row matches, it returns false and
    // leaves the fields unchanged.
    public boolean read(String c_Name){
		try{
			return new BueroDS(mContext).read(this, c_Name);
		}
		catch (Exception e){
			af.msgErr(mContext, e); 
		}      	 				
		return false;
	}
	
	// BueroList uses this string as the ITEM_MAP key.
	@Override
	public String toString() {
		return af.c_str(mName);
	}

}
