/*
 * Adds two order-based queries to the generated data source: one loads an order's rows into a
 * DokumentDateiList, the other counts the order's rows whose DateiBez starts with Unterschrift.
 */
package de.bradadex.pn_mobil_gemas.DokumentDatei;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import de.bradadex.pn_mobil_gemas.DB.DBLib;

import static de.bradadex.pn_mobil_gemas.afLibs.af.*;

public class DokumentDateiDS extends AutoCode_DokumentDateiDS {
    /**
     * Holds the same context as the inherited mContext; both are set from the constructor
     * argument.
     */
    Context mContext;

    public DokumentDateiDS(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Rows come back ordered by the DatumZeit text. Each row becomes a new DokumentDatei; when
     * File_GetSizeKB reports 0 for its DateiName, the row is deleted instead of added, so neither
     * the list nor the table keeps that entry.
     */
    public void ReadItemsByAuftragNr(DokumentDateiList mBildList, String mAuftragNr) {
        open();
        try {
            Cursor dbCur = db.query(Tbl, Cols, Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(mAuftragNr)), null, null, null, Col.DatumZeit);
            dbCur.moveToFirst();
            while (dbCur.isAfterLast() == false) {
                DokumentDatei dokBild = new DokumentDatei(mContext);
                cur2Item(dokBild, dbCur);
                if (File_GetSizeKB(mContext, dokBild.getDateiName()) == 0) {
                    // wenn Daten nicht existieren Eintrag wieder loeschen
                    delete(mContext, dokBild.getDateiGUID());
                } else {
                    mBildList.addItem(dokBild);
                }
                dbCur.moveToNext();
            }
            dbCur.close();
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        close();
    }

    public static int getCountUnterschriftByAuftragNr(Context context, String mAuftragNr) {
        int ret = 0;
        try {
            // Matches the order number exactly and any DateiBez beginning with Unterschrift;
            // because SQLite's LIKE ignores ASCII case, unterschrift also counts.
            String sqlCmd =
                      Col.AuftragNr + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(mAuftragNr)) + " and "
                    + Col.DateiBez  + " LIKE 'Unterschrift%'";

            ret = DBLib.GetTbl_Count(context, Tbl, sqlCmd);
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }


}
