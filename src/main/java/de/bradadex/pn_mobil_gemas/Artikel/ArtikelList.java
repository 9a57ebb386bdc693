/*
 * Collects articles in insertion order in `ITEMS` and keyed by `IdentNr` in `ITEM_MAP`.
 * `readFtsItems` fills both through an `ArtikelDS` full-text search.
 */
package de.bradadex.pn_mobil_gemas.Artikel;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtikelList {

    public List<Artikel> ITEMS = new ArrayList<Artikel>();
    public Map<String, Artikel> ITEM_MAP = new HashMap<String, Artikel>();
    private Context mContext;

    public ArtikelList(Context context) {
        mContext=context;
    }
    public void addItem(Artikel item) {
        try {
            ITEMS.add(item);
            // For a duplicate `IdentNr` the list keeps both entries while the map keeps only the
            // later one.
            ITEM_MAP.put(item.getIdentNr(), item);
        } catch (Exception ee) {
            af.msgErr(mContext, ee);
        }
    }

    public void readFtsItems(String SearchText) {
        try {
            ArtikelDS ds = new ArtikelDS(mContext);
            // Must come before `ds.readFtsItems`, which queries the inherited `db` that `open()`
            // sets.
            ds.open();
            ds.readFtsItems(this, SearchText);
            ds.close();
        } catch (Exception ee) {
            af.msgErr(mContext, ee);
        }
    }
}
