/*
 * Five distinct int codes, 1 to 5, kept as named constants for filter choices.
 */
package de.bradadex.pn_mobil_gemas.afLibs;

public class afconst {
	public static final int FILTER_HEUTE=2;
	public static final int FILTER_ALLE=1;
	public static final int FILTER_GESTERN_BIS_MORGEN=3;
	public static final int FILTER_DIESE_WOCHE=4;
	public static final int FILTER_NAECHSTE_WOCHE=5;

}
