/*
 * Adds the app's error-capture entry points on top of the generated record. The add methods
 * collect the error text, a shortened stack trace, the firm and employee numbers from Einst and
 * device data from android.os.Build. They insert the record and then purge old entries. Both add
 * methods catch every Exception themselves, so they can be called from other catch blocks. Senden
 * hands the stored log to an asynchronous upload task.
 */
package de.bradadex.pn_mobil_gemas.ErrLog;

import android.content.Context;
import android.os.Build;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.WCF.AsyncErrLogFromMobilToServerTask;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

public class ErrLog extends AutoCode_ErrLog {

	// === Konstruktor-Erweiterungen ===
	public ErrLog(Context mContext) {
		super(mContext);
	}

	// === Functions static ===
	static public boolean add(Context mContext, Exception ex) {
		boolean blnRet = false;
		try {
			// StackTrace aufbereiten (max. 3 Zeilen)
			String strST = "";
			// Keeps at most the first three frames, separated by a blank line. The prefix
			// "de.bradadex.pn_mobil." is removed and a space is put before "(", e.g.
			// "de.bradadex.pn_mobil.A.b(A.java:5)" becomes "A.b (A.java:5)".
			int i = 0;
			for (StackTraceElement st : ex.getStackTrace()) {
				i++;
				if (i > 3) break;
				String stToAdd = st.toString().replace("de.bradadex.pn_mobil.", "").replace("(", " (");
				if (af.c_len(strST) == 0)
					strST = stToAdd;
				else
					strST = strST + "\n\n" + stToAdd;
			}
			// A failure while building the trace is swallowed and gives false; otherwise the
			// result is that of the three-argument add.
			return add(mContext, ex.toString(), strST);
		} catch (Exception e) {
			// Fehler hier bewusst ignorieren
		}
		return blnRet;
	}

	static public boolean add(Context mContext, String strErrString, String strDetails) {
		boolean blnRet = false;
		try {
			ErrLog item = new ErrLog(mContext);
			item.setErrString(strErrString);
			item.setStackTrace(strDetails);
			item.setFirmaNr(Einst.getFirmaNr(mContext));
			item.setMitarbeiterNr(Einst.getMitarbeiterNr(mContext));
			// The Einst value is converted with af.c_int to fit the integer column.
			item.setVersionBuO(af.c_int(Einst.getIsBuoVersion(mContext)));
			item.setBuild_Manufakturer(Build.MANUFACTURER);
			item.setBuild_Model(Build.MODEL);
			item.setBuild_SDK(Build.VERSION.SDK_INT);
			item.setBuild_Release(Build.VERSION.RELEASE);
			item.setDatumZeit(afDate.Now());
			// insert's result is not checked, so true is returned once this line and the purge
			// have run without an exception.
			item.insert();
			// Löschen alle Fehler, die älter sind als 14 Tage
			deleteOlderThan(mContext, 14);
			blnRet = true;
		} catch (Exception e) {
		}
		return blnRet;
	}

	static public boolean deleteOlderThan(Context mContext, int days) {
		boolean blnRet = false;
		try {
			blnRet = ErrLogDS.deleteOlderThan(mContext, days);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	static public boolean deleteAll(Context mContext) {
		boolean blnRet = false;
		try {
			blnRet = ErrLogDS.deleteAll(mContext);
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return blnRet;
	}

	static public boolean Senden(Context mContext) {
		try {
			AsyncErrLogFromMobilToServerTask task = new AsyncErrLogFromMobilToServerTask(
					mContext,
					Einst.getFirmaNr(mContext),
					Einst.getMitarbeiterNr(mContext),
					Einst.getMitarbeiterPasswort(mContext));
			// execute starts the upload in the background; Senden returns false in every case, so
			// its result says nothing about the upload.
			task.execute();
		} catch (Exception e) {
			af.msgErr(mContext, e);
		}
		return false;
	}

	// === GetDisplay ===
	public String getDisplay_DatumZeit() {
		return afDate.getDisplay_DateTime(getDatumZeit());
	}
}
