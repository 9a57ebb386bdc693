/*
 * Concrete checklist entry that inherits all fields and persistence from AutoCode_Checkliste.
 */
package de.bradadex.pn_mobil_gemas.Checkliste;

import android.content.Context;

public class Checkliste extends AutoCode_Checkliste
{
    public Checkliste(Context ctx)
    {
        super(ctx);
    }
}
