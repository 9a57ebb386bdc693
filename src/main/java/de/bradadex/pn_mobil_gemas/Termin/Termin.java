package de.bradadex.pn_mobil_gemas.Termin;

import android.content.Context;

import de.bradadex.pn_mobil_gemas.Calendar.Calendar;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.util.ArrayList;
import java.util.Date;

public class Termin extends AutoCode_Termin {
	
	// Konstruktoren -----------------------------------------------------
	public Termin(Context context){
		super(context);
		
	}
	
	//Lösche alle Termine einer AuftragNr samt den zugehörigen Einträgen im internen Kalender
	public static boolean deleteWithCalendarByAuftragNr(Context context, String auftragNr) {
		boolean  ret = false;
		try{
			TerminList termineList = new TerminList(context);
			termineList.readItemsByAuftragNr(auftragNr);
			// Deleted one by one instead of via deleteByAuftragNr so that each Termin's calendar
			// event goes too. ret is true even if single deletes failed; those report their own
			// errors.
			for (Termin item : termineList.ITEMS) {
				item.deleteWithCalendar(context);
			}
			ret = true;
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		return ret;
	}
	
	public boolean deleteWithCalendar(Context context){
			boolean  ret = false;		
			try {
				// ret reflects only the database delete. The calendar event is removed afterwards
				// whether or not that succeeded, and only when EventID is above 0.
				ret = Termin.delete(context, getTerminGUID());
				//Interne Eventeinträge werden auch gelöscht
				//Erstelle Calendar Objekt für den Zugriff auf den internen Kalender des Smartphones
				Calendar cal = new Calendar(mContext);
				//Wenn es einen Eintrag zur EvenntID gibt (int > 0) dann lösche den Eintrag
				if (getEventID()>0){
				cal.deleteEventByEventID(getEventID());
				}
				
			} catch (Exception ex) {
				af.msgErr(context, ex);
			}
			return ret;
	}

	public static ArrayList<String> read_MitarbArrStrList(Context context, String mitarbNr) {
		 ArrayList<String> ret = new ArrayList<String>();
				try{
				
					TerminDS ds = new TerminDS(context);
					ds.open();
					ret = ds.read_MitarbArrStrList(mitarbNr);
					ds.close(); 
				
				}catch (Exception ex){
					af.msgErr(context, ex);	
				}
				return ret;
		}
	
	// Trägt den Termin im internen Kalender ein, wenn er dem eingestellten Mitarbeiter gehört
	public void save2Calendar() {
		try{
		// Case is ignored when comparing with the configured MitarbeiterNr. The new event ID is
		// only set on this object, so save() must follow to keep it in the table. The long ID is
		// cast to int.
		if (getMitarbNr().equalsIgnoreCase(Einst.getMitarbeiterNr(mContext))) {
			//Erstelle Calendar Objekt für den Zugriff auf den internen Kalender des Smartphones
			Calendar cal = new Calendar(mContext);
			//Erstelle Eintrag im internen Kalender des Smartphones und gib die ID zurück
			setEventID((int) cal.createEntry(getAuftragNr()+" "+getSuchbegriff(), getBeschreibung(), getOrt(), getVonDatumZeit(), getBisDatumZeit(),getTerminGUID(),getEventID()));
		}
		}catch (Exception ex){
			af.msgErr(mContext, ex);	
		}
	}

	//LÖsche Kalender lösche dann alle Termine und Erzuege neu, die verknüpft sind
		public static void syncCalendar(Context context) {
			// The calendar is deleted before the events are created again, so the recreated events
			// are not removed with it.
			try{
			//todo keine Zeitberechnungen auf die lokale Zeit anwenden ACHTUNG JAHRESWECHSEL
			//Erstelle Calendar Objekt für den Zugriff auf den internen Kalender des Smartphones
			Calendar cal = new Calendar(context);
			//Lösche "PN Mobil" Kalender in DB
			cal.deleteCalendar("PN Mobil");
			//Erzeuge die Kalendereinträge neu aus der Termin DB
			cal.createEventsFromTerminDB(28);
			}catch (Exception ex){
				af.msgErr(context, ex);	
			}
		}
		//todo read StrList andere Funktionen statt statisch lieber Objektbezogen
	public String readStrList(String auftragNr) {
		try{
			String ret = "";
	 		TerminDS ds = new TerminDS(mContext);
	 		ds.open();
	 		ret = ds.getList2Str(auftragNr);
	 		ds.close(); 
	 		return ret;
	 		}catch (Exception ex){
	 			af.msgErr(mContext, ex);
	 			// Callers get the same empty string here as for an empty result.
	 			return ""; 
	 		}
		}
		//todo im cursor KZGanztagig benutzen
		// Finde größtes Datum zu einem Datensatz einer bestimmten AuftragNr
		public static String getMaxTerminByAuftragNr(Context context, String auftragNr) {
			String ret = "";

			try {

				String strWhere = AutoCode_TerminDS.Col.AuftragNr+" = '"+String.valueOf(auftragNr).replace("'", "''")+"'";
				// VonDatumZeit is a Text column, so the maximum comes from string comparison. It
				// is the latest date only if DateTime2DBStr writes a format that sorts
				// chronologically.
				ret = DBLib.GetTbl_MaxValue_Str(context, TerminDS.Tbl, strWhere, AutoCode_TerminDS.Col.VonDatumZeit);

			} catch (Exception ex) {
				af.msgErr(context, ex);
			}
			return ret;

		}
		
		public static int getEventIdByGUID(Context context, String terminGUID) {
			int ret = 0;

			try {
				ret = TerminDS.getEventIdByTerminGUID(context, terminGUID);
				
			} catch (Exception ex) {
				af.msgErr(context, ex);
			}
			return ret;
		}

		
		public static int getCount(Context context, String auftragNr, Date datum) {
			
			int ret = 0;

			try {
				// 0 comes back both when no Termin matches and after a reported exception.
				ret = TerminDS.getCount(context, auftragNr, datum);
				
			} catch (Exception ex) {
				af.msgErr(context, ex);
			} 
			
			return ret;
		}

}
