/*
 * Concrete row type for the ArtikelTreeArtikel table; all its fields and persistence calls come
 * from the generated base class.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel;

import android.content.Context;

public class ArtikelTreeArtikel extends AutoCode_ArtikelTreeArtikel {

    public ArtikelTreeArtikel(Context context) {
        super(context);
    }
}
