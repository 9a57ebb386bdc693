/*
 * Import history entry built on the generated base: it adds a display form of Datum, a static Add
 * that records a Tabelle/Key pair stamped with the current time, and a static deleteAll that
 * clears the ImportHis table through ImportHisDS.
 */
package de.bradadex.pn_mobil_gemas.ImportHis;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/**
 * Was wann importiert wurde.
 *
 * */
public class ImportHis extends AutoCode_ImportHis {


    public ImportHis(Context context) {
        super(context);
    }

    public String getDisplay_Datum() {
        return afDate.getDisplay_DateTime(getDatum());
    }



    /**
     * For example, tabelle "Kdn" and key "12" give the UserText "Kdn 12". Returns true whenever no
     * exception escapes, because the value returned by insert() is not checked.
     */
    public static boolean Add(Context context, String tabelle, String key) {
        try {
            ImportHis item = new ImportHis(context);
            item.setTabelle(tabelle);
            item.setKey(key);
            item.setUserText(tabelle + " " + key);
            item.setDatum(afDate.Now());
            item.insert();
            return true;
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return false;
    }


    /**
     * Removes every row in the table; returns what ImportHisDS.deleteAll reports, or false if an
     * exception occurs.
     */
    public static boolean deleteAll ( Context context) {
        boolean result = false;
        try {
            result = ImportHisDS.deleteAll(context);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
        return result;
    }

    
}
