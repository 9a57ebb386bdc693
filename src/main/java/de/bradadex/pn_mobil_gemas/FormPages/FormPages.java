/*
 * Public FormPages record type; it only forwards the Context to its base class.
 */
package de.bradadex.pn_mobil_gemas.FormPages;

import android.content.Context;

public class FormPages extends AutoCode_FormPages {

	public FormPages(Context context) {
		super(context);
	}
}
