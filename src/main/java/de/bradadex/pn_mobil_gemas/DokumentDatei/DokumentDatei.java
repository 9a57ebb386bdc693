/*
 * Adds file-aware behaviour on top of the generated row object. Deleting removes the file named by
 * DateiName as well as its row, and saving measures that file before the row is written and then
 * passes the record to Spool.Add.
 */
package de.bradadex.pn_mobil_gemas.DokumentDatei;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Spool.Spool;

import static de.bradadex.pn_mobil_gemas.afLibs.af.*;

public class DokumentDatei extends AutoCode_DokumentDatei {
    public DokumentDatei(Context context) {
        super(context);
    }

    /**
     * Hides the base version. It reads the order's rows through DokumentDateiList, which already
     * drops rows whose file size is reported as 0, and then deletes each remaining row and its
     * file one by one.
     */
    public static boolean deleteByAuftragNr(Context context, String mAuftragNr) {
        boolean ret = false;
        try {
            DokumentDateiList dokBilder = new DokumentDateiList(context);
            dokBilder.readItemsByAuftragNr(mAuftragNr);
            for (DokumentDatei dokBild : dokBilder.ITEMS) {
                dokBild.delete();
            }
            ret = true;
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }

    public void delete() {
        try {
            DokumentDateiDS.delete(mContext, getDateiGUID());
            File_Delete(getDateiName());
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
    }

    @Override
    public long save() {
        // The size is taken from the file on disk, so the stored DateiKByte matches that file
        // whatever value was set before.
        mDateiKByte = c_str(File_GetSizeKB(mContext, mDateiName));
        long currID = super.save();
        try {
            Spool.Add(mContext, DokumentDateiDS.Tbl ,mDateiGUID, mDateiBez);
        } catch (Exception ex) {
            msgErr(mContext, ex);
        }
        return currID;
    }

    public static int getCountUnterschriftByAuftragNr (Context context, String mAuftragNr) {
        int ret = 0;
        try {
            ret = DokumentDateiDS.getCountUnterschriftByAuftragNr(context, mAuftragNr);
        } catch (Exception ex) {
            msgErr(context, ex);
        }
        return ret;
    }
}
