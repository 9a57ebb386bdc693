/*
 * Reads every ArtikelTree row with a given ParentID into an ArtikelTreeList, ordered by the Text
 * column.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTree;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ArtikelTreeDS extends AutoCode_ArtikelTreeDS {
	public ArtikelTreeDS(Context context) {
		super(context);
	}

    /**
     * Uses the db field directly and neither opens nor closes it, so open() must run first, as
     * ArtikelTreeList.readItemsByParentID does; when no row matches, isAfterLast is true at once
     * and the list stays unchanged.
     */
    public void ReadItemsByParentID(ArtikelTreeList list, int ParentID) {
        try {
            String whereClause = Col.ParentID + " = " + ParentID;
            Cursor cur = db.query(Tbl, Cols, whereClause, null, null, null, Col.Text);

            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                ArtikelTree item = new ArtikelTree(mContext);
                cur2Item(item, cur);
                list.addItem(item);

                cur.moveToNext();
            }
            cur.close();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }
}
