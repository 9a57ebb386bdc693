/*
 * Adds two read queries to the generated article data source. One is a case-insensitive lookup by
 * `IdentNr` into a given `Artikel`; the other is a full-text search over `fts_artikel` that fills
 * an `ArtikelList`. Both use the inherited `db`, so the caller opens the data source first and
 * closes it afterwards, as `Artikel.readByIdentNr` and `ArtikelList.readFtsItems` do.
 */
package de.bradadex.pn_mobil_gemas.Artikel;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class ArtikelDS extends AutoCode_ArtikelDS {


    // Constructor
    public ArtikelDS(Context context) {
        super(context);
    }

    // cur2FtsItem
    private Artikel cur2FtsItem(Cursor cur) {
        // Copies only the six columns read below; other fields keep their defaults, and an error
        // yields null.
        Artikel ret = null;
        try {
            ret = new Artikel(mContext);

            ret.setIdentNr(DBLib.curGetString(cur,Col.IdentNr));
            ret.setLfKennz(DBLib.curGetString(cur,Col.LfKennz));
            ret.setArtikelNr(DBLib.curGetString(cur,Col.ArtikelNr));
            ret.setKurztext(DBLib.curGetString(cur,Col.Kurztext));
            ret.setLangtext(DBLib.curGetString(cur,Col.Langtext));
            ret.setEAN(DBLib.curGetString(cur,Col.EAN));

        } catch (Exception ee) {
            af.msgErr(mContext, ee);
            ret = null;
        }
        return ret;
    }

    // readItemByIdentNr
    public Artikel readItemByIdentNr(Artikel item, String IdentNr) {
        // `COLLATE NOCASE` ignores ASCII case, so searching "ab12" finds a row stored as "AB12".
        String strSQL="SELECT * FROM " + AutoCode_ArtikelDS.Tbl + " WHERE IdentNr = ? COLLATE NOCASE;";
        try {
            Cursor cur = db.rawQuery(strSQL,new String[]{String.valueOf(IdentNr)});
            cur.moveToFirst();
            // On an empty result `moveToFirst` fails and `isAfterLast` is true, so the no-match
            // flag is set; otherwise only the first row is copied.
            if (!cur.isAfterLast()) {
                cur2Item(item,cur);
                item.setNomatch(false);
            } else item.setNomatch(true);
            cur.close();
        } catch (Exception ee) {
            af.msgErr(mContext,ee);
        }
        return item;

    }

    // readFtsItems
    public void readFtsItems(ArtikelList list,String searchText) {
        String strSQL;
        try {

            // A null or empty search text runs no query and leaves the list unchanged.
            if (searchText != null && !searchText.isEmpty()) {
                // The bound text is parsed with the full-text `MATCH` syntax, and at most 100 hits
                // are returned.
                strSQL = "Select * From fts_artikel where fts_artikel match ? LIMIT 100;";

                Cursor cur = db.rawQuery(strSQL, new String[]{searchText});
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    Artikel newArtikel = cur2FtsItem(cur);
                    list.addItem(newArtikel);
                    cur.moveToNext();
                }
                cur.close();
            }
        } catch (Exception ee) {
            af.msgErr(mContext, ee);
        }
    }

}
