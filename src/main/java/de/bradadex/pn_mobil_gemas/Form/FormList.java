/*
 * Collects Form beans both in load order and by FormGUID, and loads them for one AuftragNr through
 * FormDS.
 */
package de.bradadex.pn_mobil_gemas.Form;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormList {

    private Context mContext;

    public List<Form> ITEMS = new ArrayList<Form>();
    public Map<String, Form> ITEM_MAP = new HashMap<String, Form>();


    public FormList(Context context) {
        mContext = context;
    }


    public void addItem(Form item) {
        try {
            ITEMS.add(item);
            // A repeated FormGUID adds a second list entry but replaces the map entry, so ITEMS
            // and ITEM_MAP can differ in size.
            ITEM_MAP.put(af.c_str(item.getFormGUID()), item);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Appends to the existing items without clearing them; open() has to come before the read
     * because FormDS.readItems relies on the db field that open() sets.
     */
    public void readItemsByAuftragNr(String AuftragId) {
        try {
            FormDS ds = new FormDS(mContext);
            ds.open();
            ds.readItemsByAuftragNr(this, AuftragId);
            ds.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }



}
