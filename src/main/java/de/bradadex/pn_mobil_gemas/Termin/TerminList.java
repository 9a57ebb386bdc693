/*
 * Collects appointments in insertion order in ITEMS and indexes them by TerminGUID in ITEM_MAP.
 * Each read method creates a TerminDS, opens it, lets it append rows through addItem and closes
 * it. Calling a read method twice therefore appends the rows again.
 */
package de.bradadex.pn_mobil_gemas.Termin;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminList     {
    private Context mContext;
    public List<Termin> ITEMS = new ArrayList<Termin>();
    public Map<String, Termin> ITEM_MAP = new HashMap<String, Termin>();

    public TerminList(Context context) {
        super();
        mContext = context;
    }

    /**
     * Items with the same TerminGUID all stay in ITEMS, while ITEM_MAP keeps only the last one
     * added.
     */
    public void addItem(Termin item) {
        try {
            ITEMS.add(item);
            ITEM_MAP.put(item.getTerminGUID(), item);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }


    public void readAllItemsFromToday(String mitarbNr) {
        try {
            TerminDS dsTermin = new TerminDS(mContext);
            dsTermin.open();
            dsTermin.readAllItemsFromToday(this, mitarbNr);
            dsTermin.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * mDays counts days back from now, as in TerminDS.readAllItemsFrom.
     */
    public void readAllItemsFrom(int mDays, String mitarbNr) {
        try {
            TerminDS dsTermin = new TerminDS(mContext);
            dsTermin.open();
            dsTermin.readAllItemsFrom(this, mDays, mitarbNr);
            dsTermin.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void readAllItems() {
        try {
            TerminDS dsTermin = new TerminDS(mContext);
            dsTermin.open();
            dsTermin.readAllItems(this);
            dsTermin.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void readItemsByAuftragNr (String auftragNr) {
        try {
            TerminDS dsTermin = new TerminDS(mContext);
            dsTermin.open();
            dsTermin.readItemsByAuftragNr(this, auftragNr);
            dsTermin.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
}
