/*
 * Concrete data-access class for AuftragAddData rows that only adds a Context constructor to the
 * generated base.
 */
package de.bradadex.pn_mobil_gemas.AuftragAddData;

import android.content.Context;

public class AuftragAddDataDS extends  AutoCode_AuftragAddDataDS {
	// Custom Methoden
	public AuftragAddDataDS(Context context) {
		super(context);
	}
}
