/*
 * Public article tree node that adds only a constructor to AutoCode_ArtikelTree.
 */
package de.bradadex.pn_mobil_gemas.ArtikelTree;

import android.content.Context;

public class ArtikelTree extends AutoCode_ArtikelTree {
	public ArtikelTree(Context context) {
		super(context);
	}
}
