/*
 * Adds list queries on the Form table that fill a FormList with new Form beans, newest Datum
 * first. The caller must call open() before these methods and close() after them, as
 * FormList.readItemsByAuftragNr does, because readItems uses the db field without opening it.
 */
package de.bradadex.pn_mobil_gemas.Form;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class FormDS extends AutoCode_FormDS {

    public FormDS(Context context) {
        super(context);
    }


    public void readItemsByAuftragNr(FormList items, String AuftragNr) {
        try {
            readItems(items, Col.AuftragNr + " = '" + String.valueOf(AuftragNr).replace("'", "''") + "'");
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void readItemsVorlagen(FormList items) {
        try {
            // Selects only the rows whose Vorlage column is -1.
            readItems(items, Col.Vorlage + " = -1");
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public void readItems(FormList items, String filter) {
        try {
            Cursor  c = db.query(Tbl, Cols, filter, null, null, null, Col.Datum + " DESC");
            c.moveToFirst();
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            while (!c.isAfterLast())
            {
                Form item = new Form(mContext);
                cur2Item(item, c);
                items.addItem(item);
                c.moveToNext();
            }
            c.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }



}
