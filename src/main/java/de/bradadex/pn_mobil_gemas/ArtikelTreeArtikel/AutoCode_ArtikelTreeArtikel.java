/*
 * Holds one tree-article row (ID, tree ID, IdentNr) and passes each persistence call to a new data
 * source object built on the same context. The Jackson annotations fix the JSON names and order of
 * the three getter properties. Each wrapper reports a failure through af.msgErr and then returns
 * its default of 0 or false.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import de.bradadex.pn_mobil_gemas.afLibs.af;

@JsonPropertyOrder({"ID","ArtikelTreeID","IdentNr"})
class AutoCode_ArtikelTreeArtikel {

	protected Context	mContext;

	protected int	mID;
	
	protected int	mArtikelTreeID;
	
	protected String	mIdentNr;
	

    public AutoCode_ArtikelTreeArtikel(Context context) {
		try{
			mContext = context;
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
      }



   @JsonProperty("ID")  
   public int getID(){
	  return mID;
   }

   public void setID(int value){
	  mID = value ;
   }

   @JsonProperty("ArtikelTreeID")  
   public int getArtikelTreeID(){
	  return mArtikelTreeID;
   }

   public void setArtikelTreeID(int value){
	  mArtikelTreeID = value ;
   }

   // Returns the field passed through af.c_str rather than the raw stored value.
   @JsonProperty("IdentNr")  
   public String getIdentNr(){
	  return af.c_str(mIdentNr);
   }

   public void setIdentNr(String value){
	  mIdentNr = value;
   }



	// save also writes the ID, so an existing row with that ID is replaced. insert leaves the ID
	// out so that SQLite assigns one, and update changes the row that matches the current ID.
	public long save(){
		long result = 0;
		try{

			ArtikelTreeArtikelDS ds = new ArtikelTreeArtikelDS(mContext);
			result = ds.save(this);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
		return result;
	}

	public long update(){
		long result = 0;
		try{

			ArtikelTreeArtikelDS ds = new ArtikelTreeArtikelDS(mContext);
			result = ds.update(this);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}

		return result;

	}

	public long insert(){
		long result = 0;
		try{

			ArtikelTreeArtikelDS ds = new ArtikelTreeArtikelDS(mContext);
			result = ds.insert(this);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
		return result;
	}


	// Static, because deleting needs only a context and the ID, not a loaded item.
	public static boolean delete(Context context, int ID){
		boolean result = false;
		try{

			result = ArtikelTreeArtikelDS.delete(context,ID);

		}catch(Exception ex){
			af.msgErr(context, ex);
		}
		
		return result;
	}

	public static boolean isExist(Context context, String ID){
		boolean result = false;
		try{

			result = ArtikelTreeArtikelDS.isExist(context,ID);

		}catch(Exception ex){
			af.msgErr(context, ex);
		}
		
		return result;
	}

	// Fills this object's fields from the row with the given ID; returns false when no row
	// matches.
	public boolean read(int ID){
		boolean result = false;
		try{

			ArtikelTreeArtikelDS ds = new ArtikelTreeArtikelDS(mContext);
			result = ds.read(this, ID);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
		
		return result;
	}


   // Uses the ID, converted with af.c_str, as the text form.
   @Override
	public String toString(){
		return af.c_str(getID());
	}

}
