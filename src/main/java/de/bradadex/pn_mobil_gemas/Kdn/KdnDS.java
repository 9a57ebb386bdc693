/*
 * Reads many rows into a KdnList, one new Kdn per row. It uses db directly, so open() must be
 * called first, as KdnList.readItems does.
 */
package de.bradadex.pn_mobil_gemas.Kdn;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class KdnDS extends AutoCode_KdnDS {

    public KdnDS(Context context) {
        super(context);
    }

    public void readItems(KdnList kdnList, String where) {
        try {
            // The where text goes in unbound, and null returns every row.
            Cursor cur = db.query(Tbl, Cols, where, null, null, null, AutoCode_KdnDS.Col.KdnSuchbegriff);
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                Kdn kdn = new Kdn(mContext);
                cur2Item(kdn, cur);
                kdnList.addItem(kdn);
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
}
