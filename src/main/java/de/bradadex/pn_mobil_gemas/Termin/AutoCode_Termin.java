/*
 * Holds one appointment record in memory and passes it to TerminDS for storage. Callers fill the
 * fields through the setters or through read, then call save, insert or update, each of which
 * builds a fresh TerminDS from the stored Context. String getters route through af.c_str and Date
 * getters through afDate.c_date, so readers get those converted values rather than the raw fields.
 * The static delete, deleteByAuftragNr and isExist calls need no instance and take the Context as
 * a parameter. Every persistence method catches exceptions, reports them through af.msgErr and
 * returns 0 or false.
 */
package de.bradadex.pn_mobil_gemas.Termin;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Date;

class AutoCode_Termin {
	
	//Deklaration der Klassenvariablen
	protected String mTerminGUID;
	protected String mMitarbNr;
	protected Date mVonDatumZeit;
	protected Date mBisDatumZeit;
	protected String mSuchbegriff;
	protected String mBeschreibung;
	protected Date mMeldeDatumZeit;
	protected Date mLastUpdate;
	protected String mMitarbText;
	protected boolean mKzGanztaegig;
	protected String mOrt;
	protected int mEventID;
	protected String mAuftragNr;
	protected boolean mKzFix;
	protected String mFarbe;

	/**
	 * Set only by the constructor; save, insert, update and read hand it to TerminDS, and errors
	 * are reported against it.
	 */
	protected Context mContext; 
	
	// Konstruktoren -----------------------------------------------------
	public AutoCode_Termin(Context context){
		try{
			mContext = context;
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
	}
	// Getter und Setter ---------------------------------------------------
	public String getTerminGUID(){
		return af.c_str(mTerminGUID);
	}
	public void setTerminGUID(String value){
		mTerminGUID = value;
	}
	public String getMitarbNr(){
		return af.c_str(mMitarbNr);
	}
	public void setMitarbNr(String value){
		mMitarbNr = value;
	}
	public Date getVonDatumZeit(){
		return afDate.c_date(mVonDatumZeit);
	}
	public void setVonDatumZeit(Date value){
		mVonDatumZeit = value;
	}
	public Date getBisDatumZeit(){
		return afDate.c_date(mBisDatumZeit);
	}
	public void setBisDatumZeit(Date value){
		mBisDatumZeit = value;
	}
	public String getSuchbegriff(){
		return af.c_str(mSuchbegriff);
	}
	public void setSuchbegriff(String value){
		mSuchbegriff = value;
	}
	public String getBeschreibung(){
		return af.c_str(mBeschreibung);
	}
	public void setBeschreibung(String value){
		mBeschreibung = value;
	}
	public Date getMeldeDatumZeit(){
		return afDate.c_date(mMeldeDatumZeit);
	}
	public void setMeldeDatumZeit(Date value){
		mMeldeDatumZeit = value;
	}
	public Date getLastUpdate(){
		return afDate.c_date(mLastUpdate);
	}
	public void setLastUpdate(Date value){
		mLastUpdate = value;
	}
	public String getMitarbText(){
		return af.c_str(mMitarbText);
	}
	public void setMitarbText(String value){
		mMitarbText = value;
	}
	public boolean getKzGanztaegig(){
		return mKzGanztaegig;
	}
	public void setKzGanztaegig(boolean value){
		mKzGanztaegig = value;
	}
	public String getOrt(){
		return af.c_str(mOrt);
	}
	public void setOrt(String value){
		mOrt = value;
	}
	public int getEventID(){
		return mEventID;
	}
	public void setEventID(int value){
		mEventID = value;
	}
	public String getAuftragNr(){
		return af.c_str(mAuftragNr);
	}
	public void setAuftragNr(String value){
		mAuftragNr = value;
	}
	public boolean getKzFix(){
		return mKzFix;
	}
	public void setKzFix(boolean value){
		mKzFix = value;
	}
	public String getFarbe(){
		return af.c_str(mFarbe);
	}
	public void setFarbe(String value){
		mFarbe = value;
	}
	
	/*
	 * Speichert den Datensatz in der lokalen DB; ein vorhandener Datensatz
	 * mit gleicher TerminGUID wird dabei ersetzt
	 */
	public long save() {
		// ret stays 0 if an exception is caught before TerminDS returns; otherwise its result is
		// passed through unchanged.
		long ret = 0;
		try{
			TerminDS ds = new TerminDS(mContext); 
			ret = ds.save(this);
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
		return ret;
	}
	
	//Update Funktion DAT->SQLite
		public long update() {
			// Same pattern as save: a new TerminDS per call, and 0 if an exception is caught
			// before it returns.
			long ret = 0;
			try{
				TerminDS ds = new TerminDS(mContext); 
				ret = ds.update(this);
			} catch (Exception ex) {
				af.msgErr(mContext, ex);
			}
			return ret;
		}
		
	//Insert Funktion DAT->SQLite
		public long insert() {
			// Same pattern as save and update, with 0 if an exception is caught before TerminDS
			// returns.
			long ret = 0;
			try{
				TerminDS ds = new TerminDS(mContext); 
				ret = ds.insert(this);
			} catch (Exception ex) {
				af.msgErr(mContext, ex);
			}
			return ret;
		}
	
	// Statische Funktion: Löscht einen Datensatz anhand einer TerminGUID
	public static boolean delete(Context context, String terminGUID) {
		boolean ret = false;
		try{
			// Works on stored data only, so no loaded Termin object is needed; false can mean
			// either that TerminDS returned false or that an exception was caught.
			ret = TerminDS.delete(context, terminGUID);
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		return ret;
	}
	// Löscht alle Datensätze der Tabelle anhand einer AuftragNr
	public static boolean deleteByAuftragNr(Context context, String auftragNr) {
		boolean ret = false;
		try{
			ret = TerminDS.deleteByAuftragNr(context, auftragNr);
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		return ret;
	}

	// Statische Funktion: Überprüft, ob ein Datensatz existiert
	public static boolean isExist(Context context, String terminGUID) {
		boolean ret = false;
		
		try{
			ret = TerminDS.isExist(context, terminGUID);
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		return ret;
		
	}
	
	/*
	* read a Termine anhand einer TerminGUID. Daten werden direkt in 
	* dieses Objekt geschrieben
	*/
	public boolean read(String terminGUID) {
		// The loaded values go into this object's fields. A false result can come from TerminDS or
		// from a caught exception, so it does not by itself prove that the record is missing.
		boolean ret = false;
		try{
			TerminDS ds = new TerminDS(mContext);
			ret = ds.read(this, terminGUID);
		} catch (Exception ex) {
			af.msgErr(mContext, ex);
		}
		return ret;
	}

	
/* ListView ArrayAdapter kann dadurch der ArrayList automatisch
 * die TerminGUID als String Eintrag anzeigen, somit muss kein
 * zusätzliches String Array erstellt werden.
 */
	@Override
	public String toString(){
		// Uses the same af.c_str conversion as getTerminGUID, so list entries show exactly what
		// the getter returns.
		return af.c_str(mTerminGUID);
	}

}
