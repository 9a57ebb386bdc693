/*
 * The public type for StatusFolge rows: it inherits fields and persistence from
 * AutoCode_StatusFolge and adds deleteAll, which empties the table through StatusFolgeDS.
 */
package de.bradadex.pn_mobil_gemas.StatusFolge;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class StatusFolge extends AutoCode_StatusFolge {

    public StatusFolge(Context context)    {
        super(context);
    }

    public static boolean deleteAll(Context context) {
        boolean ret = false;
        try {
            ret = StatusFolgeDS.deleteAll(context);
        }
        catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return ret;
    }

}
