package de.bradadex.pn_mobil_gemas.Sachbearbeiter;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.DB.DBLib;

import java.util.ArrayList;

import static de.bradadex.pn_mobil_gemas.afLibs.af.msgErr;
import static de.bradadex.pn_mobil_gemas.afLibs.af.sTrennerS;

public class Sachbearbeiter extends AutoCode_Sachbearbeiter {

	public Sachbearbeiter(Context context) {
		super(context);
	}

	/** Test_Create(Context context)<br>
	 * Erzeugen Tabelle mit x Sachbearbeitern
	 * @param context Context
	 */
	public static void Test_Create(Context context) {
		try {
			int i;
			String sSQL = "";
			String sValue = "";

			sSQL = "DELETE FROM " + SachbearbeiterDS.Tbl;
			DBLib.execSQL(context, sSQL);
			for(i = 1; i <= 3500; i++) {
				sValue = sTrennerS(sValue, ",", "('Sach" + i + "','Sachbearbeiter" + i + "')");
			}
			// One INSERT carries 3500 rows, ('Sach1','Sachbearbeiter1') to
			// ('Sach3500','Sachbearbeiter3500'), into Name and Bemerkungen. Tel, EMail, isMarkiert
			// and isNew stay NULL. OR IGNORE skips names that already exist.
			sSQL = "INSERT OR IGNORE INTO " + SachbearbeiterDS.Tbl + " (" + AutoCode_SachbearbeiterDS.Col.Name + ", " + AutoCode_SachbearbeiterDS.Col.Bemerkungen + ") VALUES " + sValue;
			DBLib.execSQL(context, sSQL);
		}
		catch(Exception e) { msgErr(context, e); }
	}

	/** Save<br>
	 * @param context Context
	 * @param sKey String
	 * @param sTel String
	 * @param sEMail String
	 * @param sBemerkungen String
	 * @return boolean
	 */
	public static boolean Save(Context context, String sKey, String sTel, String sEMail, String sBemerkungen) {
		boolean bOK = false;
		Sachbearbeiter item = new Sachbearbeiter(context);
		try {
			// read fills item, so an existing row keeps its Name and isMarkiert and gets the new
			// contact data, while a new row starts unmarked. Both branches set isNew to -1.
			if (item.read(sKey)) {
				item.setisNew(-1);
				item.setTel(sTel);
				item.setEMail(sEMail);
				item.setBemerkungen(sBemerkungen);
				item.setisNew(-1);
				item.save();
			}
			else {
				item.setName(sKey);
				item.setTel(sTel);
				item.setEMail(sEMail);
				item.setBemerkungen(sBemerkungen);
				item.setisNew(-1);
				item.setisMarkiert(0);
				item.save();
			}
			// True even if save returned -1 or 0, since save reports its own errors.
			bOK = true;
		}
		catch(Exception e) { msgErr( context, e ); }
		return bOK;
	}

	/** Read_ArrListMarkiert(Context context)<br>
	 * @param context Context
	 * @return ArrayList<String>
	 */
	public static ArrayList<String> Read_ArrListMarkiert(Context context) {
		// Stays null if creating the service or reading throws.
		ArrayList<String> arrList = null;
		SachbearbeiterDS service = null;
		try {
			service = new SachbearbeiterDS(context);
			arrList = service.Read_ArrListBuO();
		}
		catch(Exception e) { msgErr(context, e); }
		return arrList;
	}

	/** Read_ArrList(Context context, String sWhere, String ZuErstErgebnis)<br>
	 * @param context Context
	 * @return ArrayList<String>
	 */
	public static ArrayList<String> Read_ArrList(Context context, String sWhere, String ZuErstErgebnis) {
		ArrayList<String> arrList = null;
		SachbearbeiterDS service = null;
		try {
			service = new SachbearbeiterDS(context);
			arrList = service.Read_ArrList(sWhere, ZuErstErgebnis);
		}
		catch(Exception e) { msgErr(context, e); }
		return arrList;
	}



	/** SetOld_all(Context context)<br>
	 * @param context Context
	 */
	public static void SetOld_all(Context context) {
		try {
			SachbearbeiterDS.SetOld_all(context);
		}
		catch(Exception e) { msgErr(context, e); }
	}

	/** DelOld_all(Context context)<br>
	 * @param context Context
	 */
	public static void DelOld_all(Context context) {
		try {
			SachbearbeiterDS.DelOld_all(context);
		}
		catch(Exception e) { msgErr(context, e); }
	}

	/** deleteAll(Context context)<br>
	 * Löscht alle Sachbearbeiter<br>
	 * @param context Context
	 * @return boolean
	 */
	public static boolean deleteAll(Context context) {
		boolean bSuccess = false;
		try {
			bSuccess = SachbearbeiterDS.deleteAll(context);
		}
		catch(Exception e) { msgErr(context, e); }
		return bSuccess;
	}

	/** SetMarkiert<br>
	 * @param context Context
	 * @param sKey String
	 * @param bMarkiert boolean
	 * @return boolean
	 */
	public static boolean SetMarkiert(Context context, String sKey, boolean bMarkiert) {
		boolean bOK = false;
		Sachbearbeiter item = new Sachbearbeiter(context);
		try {
			// An unknown key changes nothing but still returns true. -1 marks the row, 0 unmarks
			// it.
			if (item.read(sKey)) {
				if (bMarkiert) {
					item.setisMarkiert(-1);
				}
				else {
					item.setisMarkiert(0);
				}
				item.save();
			}
			bOK = true;
		}
		catch(Exception e) { msgErr( context, e ); }
		return bOK;
	}

}
