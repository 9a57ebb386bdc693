/*
 * Holds one Sachbearbeiter record as a bean with six properties, whose Jackson annotations fix the
 * JSON names and their order. The instance methods save, update, insert and read each build a new
 * SachbearbeiterDS from the stored context and pass this object to it. The static delete and
 * isExist need only a context and a name. Every persistence method catches any exception, reports
 * it through msgErr and returns its default of 0 or false, so that value alone cannot tell a
 * failure apart from a real result.
 */
package de.bradadex.pn_mobil_gemas.Sachbearbeiter;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import static de.bradadex.pn_mobil_gemas.afLibs.af.c_str;
import static de.bradadex.pn_mobil_gemas.afLibs.af.msgErr;

@JsonPropertyOrder({"Name","Tel","EMail","Bemerkungen","isMarkiert","isNew"})
class AutoCode_Sachbearbeiter {

	public AutoCode_Sachbearbeiter(Context context) {
		try { mContext = context; }
		catch(Exception e) { msgErr( mContext, e ); }
	}

	// Eigenschaftsfelder
	protected String mName;
	// String getters pass the field through c_str, so JSON output, toString and the data-source
	// writes all see the same conversion.
	@JsonProperty("Name")
	public String getName() {return c_str(mName); }
	public void setName(String sNew) {mName = sNew; }

	protected String mTel;
	@JsonProperty("Tel")
	public String getTel() {return c_str(mTel); }
	public void setTel(String sNew) {mTel = sNew; }

	protected String mEMail;
	@JsonProperty("EMail")
	public String getEMail() {return c_str(mEMail); }
	public void setEMail(String sNew) {mEMail = sNew; }

	protected String mBemerkungen;
	@JsonProperty("Bemerkungen")
	public String getBemerkungen() {return c_str(mBemerkungen); }
	public void setBemerkungen(String sNew) {mBemerkungen = sNew; }

	// Flags are plain ints; Sachbearbeiter writes -1 for set and 0 for cleared, and a flag never
	// set stays 0.
	protected int misMarkiert;
	@JsonProperty("isMarkiert")
	public int getisMarkiert() {return misMarkiert; }
	public void setisMarkiert(int iNew) {misMarkiert = iNew; }

	protected int misNew;
	@JsonProperty("isNew")
	public int getisNew() {return misNew; }
	public void setisNew(int iNew) {misNew = iNew; }


	/**
	 * Bezeichnung des Objektes
	 */
	@Override
	public String toString() {
		// The name is both the label and the primary key in the table's create statement.
		return c_str(mName);
	}


	//******************************************************************
	//*** Methoden mit Zugriff auf die Tabelle

	public long save() {
		// Hinzufügen, ansonsten Update
		long id = 0;
		try {
			// A new SachbearbeiterDS is built for each call; the id stays 0 if that call throws.
			id = new SachbearbeiterDS(mContext).save(this);
		}
		catch(Exception e) { msgErr( mContext, e ); }
		return id;
	}

	/** update()<br>
	 * @return long id
	 */
	public long update() {
		long id = 0;
		try {
			id = new SachbearbeiterDS(mContext).update(this);
		}
		catch(Exception e) { msgErr( mContext, e ); }
		return id;
	}

	/** insert()<br>
	 * @return long id
	 */
	public long insert() {
		long id = 0;
		try {
			id = new SachbearbeiterDS(mContext).insert(this);
		}
		catch(Exception e) { msgErr( mContext, e ); }
		return id;
	}

	/** delete()<br>
	 * @param context Context
	 * @param sName String
	 * @return boolean
	 */
	public static boolean delete(Context context, String sName) {
		boolean bOK = false;
		try {
			bOK = SachbearbeiterDS.delete(context, sName);
		}
		catch(Exception e) { msgErr( context, e ); }
		return bOK;
	}

	/** isExist(Context context, String sName)<br>
	 * Existiert der Datensatz
	 * @param context Context
	 * @param sName String
	 * @return boolean bExist
	 */
	public static boolean isExist(Context context, String sName) {
		boolean bExist = false;
		try {
			bExist = SachbearbeiterDS.isExist(context, sName);
		}
		catch(Exception e) { msgErr( context, e ); }
		return bExist;
	}

	/** read(String sName)<br>
	 * @param sName String
	 * @return boolean bExist
	 */
	public boolean read(String sName) {
		boolean bExist = false;
		try {
			// A false result also comes back when the call throws, so it does not prove the record
			// is absent.
			bExist = new SachbearbeiterDS(mContext).read(this, sName);
		}
		catch(Exception e) { msgErr( mContext, e ); }
		return bExist;
	}

	/**
	 * Eigene Membervariable(n)
	 */
	protected Context mContext;

}
