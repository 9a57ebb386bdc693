/*
 * Maps icon names to drawable resource ids. Each public name field holds the same text as the name
 * of its drawable. getIconID compares the given name against every field in turn and returns the
 * matching R.drawable id, or 0 when none matches.
 */
package de.bradadex.pn_mobil_gemas.afLibs;

import de.bradadex.pn_mobil_gemas.R;

public class afIcon {
	public static String contract = "contract";
	/**
	 * Matching is exact and case-sensitive, and a null name throws from compareTo without being
	 * caught. The checks have no else, so all of them run and the last match wins if two fields
	 * ever hold the same text. The fields are not final, so reassigning one changes which name
	 * maps to its drawable.
	 */
	public static int getIconID (String pName) {
		int retIcon=0;
		//----------------------------------------------------
		if (pName.compareTo(delete)==0) {
			retIcon=R.drawable.delete;
		}
		if (pName.compareTo(hardhat)==0) {
			retIcon=R.drawable.hardhat;
		}
		if (pName.compareTo(hammer)==0) {
			retIcon=R.drawable.hammer;
		}
		if (pName.compareTo(pliers)==0) {
			retIcon=R.drawable.pliers;
		}
		if (pName.compareTo(pylon)==0) {
			retIcon=R.drawable.pylon;
		}
		if (pName.compareTo(screwdriver)==0) {
			retIcon=R.drawable.screwdriver;
		}
		if (pName.compareTo(sign_warning)==0) {
			retIcon=R.drawable.sign_warning;
		}
		if (pName.compareTo(wrench)==0) {
			retIcon=R.drawable.wrench;
		}
		if (pName.compareTo(about)==0) {
			retIcon=R.drawable.about;
		}
		if (pName.compareTo(bullet_square_orange)==0) {
			retIcon=R.drawable.bullet_square_orange;
		}
		if (pName.compareTo(bullet_square_blue)==0) {
			retIcon=R.drawable.bullet_square_blue;
		}
		if (pName.compareTo(bullet_square_green)==0) {
			retIcon=R.drawable.bullet_square_green;
		}
		if (pName.compareTo(bullet_square_grey)==0) {
			retIcon=R.drawable.bullet_square_grey;
		}
		if (pName.compareTo(bullet_square_red)==0) {
			retIcon=R.drawable.bullet_square_red;
		}
		if (pName.compareTo(bullet_square_yellow)==0) {
			retIcon=R.drawable.bullet_square_yellow;
		}
		if (pName.compareTo(check_orange)==0) {
			retIcon=R.drawable.check_orange;
		}
		if (pName.compareTo(check_yellow)==0) {
			retIcon=R.drawable.check_yellow;
		}
		if (pName.compareTo(check_green)==0) {
			retIcon=R.drawable.check_green;
		}
		if (pName.compareTo(bullet_triangle_blue)==0) {
			retIcon=R.drawable.bullet_triangle_blue;
		}
		if (pName.compareTo(bullet_triangle_blue_u)==0) {
			retIcon=R.drawable.bullet_triangle_blue_u;
		}
		if (pName.compareTo(construction_barrier)==0) {
			retIcon=R.drawable.construction_barrier;
		}
		if (pName.compareTo(contract)==0) {
			retIcon=R.drawable.contract;
		}
		return retIcon;
	}
	/**
	 * Static fields are set when the class loads, so declaring them after getIconID makes no
	 * difference to the lookups.
	 */
	public static String about = "about";
	public static String construction_barrier = "construction_barrier";
	public static String delete = "delete";
	public static String hammer = "hammer";
	public static String hardhat = "hardhat";
	public static String pliers = "pliers";
	public static String pylon = "pylon";
	public static String screwdriver = "screwdriver";
	public static String sign_warning = "sign_warning";
	public static String wrench = "wrench";
	public static String bullet_square_blue ="bullet_square_blue";
	public static String bullet_square_green ="bullet_square_green";
	public static String bullet_square_grey ="bullet_square_grey";
	public static String bullet_square_orange ="bullet_square_orange";
	public static String bullet_square_red ="bullet_square_red";
	public static String bullet_square_yellow ="bullet_square_yellow";

	
	public static String check_orange ="check_orange";
	public static String check_green ="check_green";
	public static String check_yellow ="check_yellow";
	public static String bullet_triangle_blue="bullet_triangle_blue";
	public static String bullet_triangle_blue_u="bullet_triangle_blue_u";
}
