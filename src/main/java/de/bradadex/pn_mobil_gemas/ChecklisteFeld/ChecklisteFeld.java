/*
 * Concrete checklist field type; all of its state and storage come from AutoCode_ChecklisteFeld.
 */
package de.bradadex.pn_mobil_gemas.ChecklisteFeld;

import android.content.Context;

class ChecklisteFeld extends AutoCode_ChecklisteFeld {

    public ChecklisteFeld(Context context) {
        super(context);
    }
}
