/*
 * Reads the checklist rows for one order number into a ChecklisteList, oldest first. It reuses the
 * table, columns, database handle and row mapping inherited from AutoCode_ChecklisteDS.
 */
package de.bradadex.pn_mobil_gemas.Checkliste;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ChecklisteDS extends AutoCode_ChecklisteDS {

    public ChecklisteDS(Context context) {
        super(context);
    }

    /**
     * Requires open() to have run first, because it queries db directly;
     * ChecklisteList.readItemsByAuftragNr wraps this call in open and close.
     */
    public void readItemsByAuftragNr(ChecklisteList checklisteList, String pAuftragNr) {
        try {
            Cursor cursor = db.query(Tbl, Cols,
                    Col.AuftragNr + " = ?", new String[]{String.valueOf(pAuftragNr)},
                    null, null, Col.DatErstellt);

            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // adds nothing.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Checkliste checkliste = new Checkliste(mContext);
                cur2Item(checkliste, cursor);
                checklisteList.addItem(checkliste);
                cursor.moveToNext();
            }

            // clean up.
            cursor.close();

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }

    }

}
