/*
 * Public FormPages data source; it only forwards the Context to its base class.
 */
package de.bradadex.pn_mobil_gemas.FormPages;

import android.content.Context;

public class FormPagesDS extends AutoCode_FormPagesDS {

	public FormPagesDS(Context context) {
		super(context);
	}
}
