/*
 * Holds Anlagen records in a list in insertion order and in a map keyed by each record's Anl01;
 * readItemsByObjekt hands this list to an AnlagenDS, which reads records for the given AnlKunde
 * and AnlObjekt into it.
 */
package de.bradadex.pn_mobil_gemas.Anlagen;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Liste der Anlagen, zusätzlich nach Anl01 abrufbar
 */
//---------------------------------------------------------------------------------------------------
public class AnlagenList {

    public List<Anlagen>      ITEMS    = new ArrayList<>();
    public Map<String,Anlagen> ITEM_MAP = new HashMap<>();
    private Context mContext;

    public AnlagenList(Context context){
        mContext = context;
    }

    public void addItem(final Anlagen item) {
        try{
            ITEMS.add(item);
            // A second item with the same Anl01 replaces the first in ITEM_MAP while ITEMS keeps
            // both, so the two collections can differ in size.
            ITEM_MAP.put(item.getAnl01(), item);
        }catch(Exception e){af.msgErr(mContext, e);}
    }

    public void readItemsByObjekt(String AnlKunde, String AnlObjekt){
        try {
            AnlagenDS ds = new AnlagenDS(mContext);
            //open database connection
            ds.open();
            // close runs only when open and the read finish without an exception; any exception
            // goes to af.msgErr and is not rethrown.
            ds.readItemsByObjekt(this, AnlKunde, AnlObjekt);
            //close database connection
            ds.close();
        }catch(Exception e){af.msgErr(mContext, e);}
    }
}
//---------------------------------------------------------------------------------------------------
