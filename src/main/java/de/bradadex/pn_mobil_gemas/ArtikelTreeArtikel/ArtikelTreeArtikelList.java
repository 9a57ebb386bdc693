/*
 * Holds tree articles in two views that addItem keeps in step: an ordered list and a map keyed by
 * the ID as a string. readItemsByTreeID creates its own data source, opens it, lets it fill this
 * list through addItem and closes it again.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtikelTreeArtikelList {

   public List<ArtikelTreeArtikel> ITEMS = new ArrayList<ArtikelTreeArtikel>();

   public Map<String, ArtikelTreeArtikel> ITEM_MAP = new HashMap<String, ArtikelTreeArtikel>();

   private Context mContext;

   public ArtikelTreeArtikelList(Context context){
      mContext = context;
   }

	public void addItem(ArtikelTreeArtikel item){
		try{

			ITEMS.add(item);
			// If two items share an ID, the map keeps only the later one while ITEMS holds both.
			ITEM_MAP.put(af.c_str(item.getID()), item);

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
	}




	/**
	 * Appends to whatever the list already holds; earlier items are not cleared first.
	 */
	public void readItemsByTreeID(int ArtikelTreeID){
		try{

			ArtikelTreeArtikelDS ds = new ArtikelTreeArtikelDS(mContext);
			ds.open();
			   ds.ReadItemsByTreeID(this, ArtikelTreeID);
			ds.close();
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
	}


}
