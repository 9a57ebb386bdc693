package de.bradadex.pn_mobil_gemas.AnlagenTypen;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds each Anlagentyp twice: in ITEMS in the order added, and in ITEM_MAP keyed by Bezeichnung.
 */
public class AnlagenTypenList {


    /**
     * An array of Items.
     */
    public List<AnlagenTypen> ITEMS = new ArrayList<>();

    /**
     * A map of Items, by AnlTypeBez.
     */
    public Map<String, AnlagenTypen> ITEM_MAP = new HashMap<String, AnlagenTypen>();

    private Context mContext;

    /**
     * Standard Konstruktor für den Bezugskontext
     *
     * @param context   Context
     */
    public AnlagenTypenList(final Context context)  {

        mContext = context;

    }

    /**
     * addItem
     *
     * @param item      AnlagentypItem
     *
     */
    public void addItem( AnlagenTypen item ) {

        try {

            ITEMS.add(item);

            // ITEMS is filled first. With a duplicate Bezeichnung the map keeps only the later
            // item, while ITEMS keeps both.
            ITEM_MAP.put(af.c_str(item.getAnlTypeBez()), item);

        }catch (Exception e)
        {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Items aus der Datenbank lesen
     */
    public void readItems() {

        try {

            // Items are appended, never replaced, so calling this twice puts every type into ITEMS
            // twice.
            AnlagenTypenDS AnlagenTypenDS = new AnlagenTypenDS(mContext);

            AnlagenTypenDS.open();
            AnlagenTypenDS.readItems(this);
            AnlagenTypenDS.close();

        }catch (Exception e)
        {
            af.msgErr(mContext, e);
        }

    }


}
