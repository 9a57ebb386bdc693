/*
 * Public data source for ChecklisteFeld rows; it adds nothing to AutoCode_ChecklisteFeldDS.
 */
package de.bradadex.pn_mobil_gemas.ChecklisteFeld;

import android.content.Context;

public class ChecklisteFeldDS extends AutoCode_ChecklisteFeldDS {

    public ChecklisteFeldDS(Context context) {
        super(context);
    }
}
