/*
 * Represents one row of the Spool table as a bean whose JSON names and order are fixed by the
 * Jackson annotations. The persistence methods each create a new SpoolDS and pass this object to
 * it. Failures are reported through af.msgErr, and the methods then return 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Spool;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.Date;

@JsonPropertyOrder({ "ID", "Tabelle", "Key", "UserText", "Erstellt", "Gesendet" })
class AutoCode_Spool {
 protected Context mContext;public AutoCode_Spool(Context context) {try {mContext = context;} catch (Exception e) { af.msgErr(mContext, e); } } 
 // Row key; read fills it from the database, and insert leaves it unset because the database
 // assigns it.
 protected int mID ;
 @JsonProperty("ID")
 public int getID(){
	 return this.mID; 
 } 
 public void setID(int Value){
	 this.mID = Value; 
 } 
 protected String mTabelle ;
 @JsonProperty("Tabelle")
 public String getTabelle(){
	 return af.c_str(this.mTabelle); 
 } 
 public void setTabelle(String Value){
	 this.mTabelle = Value; 
 } 
 protected String mKey ;
 @JsonProperty("Key")
 public String getKey(){
	 return af.c_str(this.mKey); 
 } 
 public void setKey(String Value){
	 this.mKey = Value; 
 } 
 protected String mUserText ;
 @JsonProperty("UserText")
 public String getUserText(){
	 return af.c_str(this.mUserText); 
 } 
 public void setUserText(String Value){
	 this.mUserText = Value; 
 } 
 protected Date mErstellt ;
 @JsonProperty("Erstellt")
 public Date getErstellt(){
	 return this.mErstellt; 
 } 
 public void setErstellt(Date Value){
	 this.mErstellt = Value; 
 } 
 protected Date mGesendet ;
 @JsonProperty("Gesendet")
 public Date getGesendet(){
	 return this.mGesendet; 
 } 
 public void setGesendet(Date Value){
	 this.mGesendet = Value; 
 } 

// Writes with SQLite replace, including the ID, so an existing row with the same ID is
// overwritten; the result is the row id, or -1 when the write fails.
public long save(){
	  long rc =0;
	  try{
	    rc = new SpoolDS(mContext).save(this);
	  }catch(Exception e){
	    af.msgErr(mContext, e);
	  }  
	  return rc;  
	}

// Matches the row by the current ID and returns the number of rows changed, so an ID with no row
// gives 0.
public long update(){
	  long rc =0;
	  try{
	    rc = new SpoolDS(mContext).update(this);
	  }catch(Exception e){
	    af.msgErr(mContext, e);
	  }  
	  return rc;  
	}
	
// Omits the ID so the AUTOINCREMENT column assigns a new one; this object's mID is not updated
// afterwards.
public long insert(){
	  long rc =0;
	  try{
	    rc = new SpoolDS(mContext).insert(this);
	  }catch(Exception e){
	    af.msgErr(mContext, e);
	  }  
	  return rc;  
	}

public static boolean delete(Context mContext, int ID){
	boolean rc =false;
	  try{
	    rc = SpoolDS.delete(mContext,ID);		  
	  }catch(Exception e){
	    af.msgErr(mContext, e);
	  }  
	  return rc;
	 }

// Where is inserted as the value compared with the ID column, not as a full condition.
public static boolean isExist(Context mContext, String Where){
		boolean rc =false;
		  try{
		    rc = SpoolDS.isExist(mContext,Where);
		  }catch(Exception e){
		    af.msgErr(mContext, e);
		  }  
		  return rc;  
		}

	public boolean read(int ID){
		boolean rc =false;
		try{
			rc = new SpoolDS(mContext).read(this, ID);
		}catch(Exception e){
		 af.msgErr(mContext, e);
		}  
		return rc;  
	}
	
  @Override
  public String toString(){
    return af.c_str(this.mID);
  }  
  
}
