package de.bradadex.pn_mobil_gemas.FormProperties;

import android.content.Context;

/**
 * Exposes the package-private generated FormProperties table access as a public class.
 */
public class FormPropertiesDS extends AutoCode_FormPropertiesDS {
    public FormPropertiesDS(Context c) {
        super(c);
    }
}
