/*
 * Queries the Anlagen table for the rows matching a customer number and object, and builds one new
 * Anlagen per cursor row through cur2Item.
 */
package de.bradadex.pn_mobil_gemas.Anlagen;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AnlagenDS extends AutoCode_AnlagenDS {

    public AnlagenDS(Context context) {
        super(context);
    }

    /**
     * Liest alle Anlagen eines Objekts eines Kunden in das {@link AnlagenList}-Objekt
     *
     * @param items Zielliste
     * @param kdnNr Kundennummer
     * @param objekt Objekt
     */
    public void readItemsByObjekt(AnlagenList items, String kdnNr, String objekt) {
        try {
            String sqlWhere = Col.AnlKdnNr  + " = ? AND " + Col.AnlObjekt  + " = ?";

            // Rows come back sorted by Anl01; String.valueOf turns a null kdnNr or objekt into the
            // text null.
            Cursor c = db.query(Tbl, Cols, sqlWhere,
                    new String[]{String.valueOf(kdnNr), String.valueOf(objekt)}, null,
                    null, Col.Anl01);

            // With no matching rows, isAfterLast is already true, so the list stays unchanged.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                Anlagen anl = new Anlagen(mContext);
                cur2Item(anl, c);
                items.addItem(anl);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
}
