/*
 * Holds the tree nodes read for one parent, both in load order and keyed by the string form of
 * their ID; readItemsByParentID opens an ArtikelTreeDS, lets it add each row through addItem, and
 * closes it.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTree;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtikelTreeList {

	public List<ArtikelTree> ITEMS = new ArrayList<ArtikelTree>();
	public Map<String, ArtikelTree> ITEM_MAP = new HashMap<String, ArtikelTree>();
	private Context mContext;

	public ArtikelTreeList(Context context) {
		mContext = context;
	}

	public void addItem(ArtikelTree item) {
		try {
			ITEMS.add(item);
			// With duplicate IDs both nodes stay in ITEMS, but the map keeps only the one added
			// last.
			ITEM_MAP.put(af.c_str(item.getID()), item);
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
	}

	public void readItemsByParentID(int ParentID) {
		try {
			ArtikelTreeDS ds = new ArtikelTreeDS(mContext);
			ds.open();
			ds.ReadItemsByParentID(this, ParentID);
			ds.close();
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
	}
}
