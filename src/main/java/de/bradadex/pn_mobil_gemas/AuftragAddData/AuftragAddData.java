/*
 * Concrete class for one AuftragAddData row that only adds a Context constructor to the generated
 * base.
 */
package de.bradadex.pn_mobil_gemas.AuftragAddData;

import android.content.Context;

public class AuftragAddData extends AutoCode_AuftragAddData {
	// Custom Methoden
	public AuftragAddData(Context context) {
		super(context);
	}
}
