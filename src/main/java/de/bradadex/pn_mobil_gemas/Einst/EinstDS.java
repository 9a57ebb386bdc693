/*
 * Passes the context unchanged to AutoCode_EinstDS and adds nothing else.
 */
package de.bradadex.pn_mobil_gemas.Einst;

import android.content.Context;

public class EinstDS extends AutoCode_EinstDS {
    public EinstDS(Context context) {
        super(context);
    }
}
