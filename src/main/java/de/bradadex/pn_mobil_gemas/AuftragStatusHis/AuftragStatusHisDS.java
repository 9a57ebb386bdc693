/*
 * Adds order-specific queries to the inherited status-history table access. One loads all entries
 * of an order into a list; the other looks up an entry's GUID by order number and timestamp.
 */
package de.bradadex.pn_mobil_gemas.AuftragStatusHis;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class AuftragStatusHisDS extends AutoCode_AuftragStatusHisDS {
    public AuftragStatusHisDS (Context context) {
        super(context);
    }

    public void ReadItemsByAuftragNr(AuftragStatusHisList list, String AuftragNr){
        try{
            open();
            // quotes are doubled so the value stays inside the SQL string literal
            String escaped = String.valueOf(AuftragNr).replace("'", "''");
            Cursor cr = db.query(Tbl, Cols, Col.AuftragNr + " = '" + escaped + "'", null, null, null, Col.StatusDatumZeit + " DESC");

            // On an empty result isAfterLast is already true, so the loop body never runs. Each
            // row becomes a new AuftragStatusHis, added in descending StatusDatumZeit order.
            cr.moveToFirst();
            while(cr.isAfterLast() == false) {
                AuftragStatusHis item = new AuftragStatusHis(mContext);
                cur2Item(item, cr);
                list.addItem(item);
                cr.moveToNext();
            }
            cr.close();
        } catch (Exception e){
            af.msgErr(mContext, e);
        }
        close();
    }

    /**
     * Returns "" when StatusDatumZeit is empty, and otherwise the value DBLib finds. The timestamp
     * is compared as text, so it must be in the stored format.
     */
    public static String FindGUID(Context context, String AuftragNr, String StatusDatumZeit){
        String result = "";
        try{
            if (af.c_len(StatusDatumZeit) > 0) {
                String Bed = Col.AuftragNr + " = '" + String.valueOf(AuftragNr).replace("'", "''") + "' and " +
                        Col.StatusDatumZeit + " = '" + StatusDatumZeit.replace("'", "''") + "'";
                result = DBLib.GetTbl_Value_Str(context, Tbl, Bed,  Col.GUID);
            }
        } catch (Exception e){
            af.msgErr(context, e);
        }
        return result;
    }
}
