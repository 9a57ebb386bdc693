/*
 * Extends the generated data source with two table-wide operations: reading every ImportHis row
 * into an ImportHisList, newest Datum first, and deleting all rows with a single statement.
 */
package de.bradadex.pn_mobil_gemas.ImportHis;

import android.content.Context;
import android.database.Cursor;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Was wann importiert wurde.
 *
 * */
public class ImportHisDS extends AutoCode_ImportHisDS {

    public ImportHisDS(Context context) {
        super(context);
    }


    /**
     * Creates a new ImportHis for each row and passes it to liste.addItem. Returns true only if at
     * least one row was read. On an exception it returns false at once without reaching close().
     */
    public boolean ReadItems (ImportHisList liste ) {
        boolean erg = false;
        try {
            open();
            Cursor cur = db.query(Tbl, Cols, null, null, null, null, Col.Datum + " DESC");
            // On an empty table the cursor is already after the last row, so the loop does not run
            // and erg stays false.
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                ImportHis item = new ImportHis(mContext);
                cur2Item(item, cur);
                liste.addItem(item);
                cur.moveToNext();
                erg = true;
            }
            cur.close();
        } catch (Exception e) {
            af.msgErr(mContext, e);
            return false;
        }
        close();



        return erg;
    }

    /**
     * Returns true whenever execSQL does not throw, whether or not any rows existed.
     */
    public static boolean deleteAll ( Context context) {

        boolean erg = false;
        try {
            DBLib.execSQL(context, "Delete FROM " + Tbl );
            erg= true;

        }
        catch (Exception e) {
            af.msgErr(context, e );
        }
        return erg;
    }


}
