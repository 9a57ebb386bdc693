package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Liste aller Items der Tabelle de.bradadex.pn_mobil_gemas.Auftrag, gelesen mit der jeweiligen DS
 *
 */
public class AuftragList {

    /**
     * Liste mit allen Zeilen der Tabelle
     */
    public List<Auftrag> ITEMS = new ArrayList<>();

    /**
     * Map der primären Keys
     */
    public Map<String, Auftrag> ITEM_MAP = new HashMap<>();

    /**
     * Konstruktor
     * @param c     Main-Context
     */
    public AuftragList(Context c){ this.mContext = c; }

    /**
     * Main-Context
     */
    private Context mContext;

    /**
     * bei der letzten Abfrage wurde kein Datensatz gefunden
     */
    private boolean mNoMatch = false;
    /**
     * This is false until a read has run.
     */
    public boolean isNomatch() {
        return mNoMatch;
    }
    public void setNomatch(boolean nomatch) {
        this.mNoMatch = nomatch;
    }

    /**
     * Fügt dem Resultat ein Item hinzu
     *
     * @param item Item
     */
    public void addItem(Auftrag item) {
        try {
            ITEMS.add(item);
            // The map is keyed by AuftragNr. A duplicate number replaces the earlier map entry,
            // while both items stay in ITEMS, so the two collections can differ in size.
            ITEM_MAP.put(item.getAuftragNr(), item);
        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
    }


    /**
     * Holt Daten aus der Datenbank
     *
     * @param where   WHERE-Klausel
     */
    public void readItems(String where){
        try {
            AuftragDS DS = new AuftragDS(mContext);
            // This adds to the existing ITEMS and ITEM_MAP without clearing them. Afterwards,
            // isNomatch reflects only this read.
            DS.ReadItems(this, where);
        }catch (Exception ex){
            af.msgErr(mContext, ex);
        }
    }

}
