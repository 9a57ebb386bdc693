/*
 * Adds a read by tree ID to the generated table access class. It queries the rows of one tree,
 * sorted by IdentNr, copies each row into a new item with cur2Item and appends it to the given
 * list. The caller must call open() first, because the query runs on the inherited db field.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ArtikelTreeArtikelDS extends AutoCode_ArtikelTreeArtikelDS {

    public ArtikelTreeArtikelDS(Context context) {
        super(context);
    }

    public void ReadItemsByTreeID(ArtikelTreeArtikelList lst, int ArtikelTreeID) {
        try {
            String Where = Col.ArtikelTreeID + " = " + ArtikelTreeID;
            Cursor cur = db.query(Tbl, Cols, Where, null, null, null, Col.IdentNr);

            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and the list is left unchanged.
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                ArtikelTreeArtikel item = new ArtikelTreeArtikel(mContext);
                cur2Item(item, cur);
                lst.addItem(item);
            }
            cur.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }
}
