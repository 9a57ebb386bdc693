/*
 * Adds order-level logic on top of the generated order record: renumbering, hint text from
 * customer and object, cascading deletes, purging of old finished or locked orders, address
 * formatting, and pre-checks before a status or signature may be set. Most methods are static,
 * take a context and an order number, and reach other modules' tables through those modules'
 * static helpers. Instance methods work on the fields loaded by read(AuftragNr). Errors are
 * reported through af.msgErr, and the method then returns its default value.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import android.content.Context;
import android.database.DatabaseUtils;
import android.support.v4.app.FragmentManager;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AuftragAddData;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.Checkliste.Checkliste;
import de.bradadex.pn_mobil_gemas.DlgText;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Kdn.Kdn;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObj;
import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.ArrayList;

public class Auftrag extends AutoCode_Auftrag {

	
	public Auftrag(Context context) {
		super(context);
	}

	/**
	 * Loads the order at once, so getters can be used right after construction.
	 */
	public Auftrag(Context context, String AuftragNr) {
		super(context);
		try{
		
			read(AuftragNr);
			
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}	
	}


   // Changes the AuftragNr, if the old one exists and the new one is still free
   public static boolean ChangeNr(Context context, String OldAuftragNr, String NewAuftragNr) {
      boolean result = false;
      try {
         // Both checks run before the rename, so an existing order is never overwritten; if either
         // check fails the result stays false.
         if (isExist(context, OldAuftragNr)) {
            if (!isExist(context, NewAuftragNr)) {

               AuftragDS.ChangeNr(context, OldAuftragNr, NewAuftragNr);

               result = true;
            }
         }

      } catch (Exception ex) {
         af.msgErr(context, ex);
      }
      return result;
   }

	/**
	 * Shows the hint only when it is non-empty, with a heading line in front.
	 */
	public static void HinweisMsg_toast(Context context,String AuftragNr) {
		try{
			
			String Hinweis = getHinweis(context, AuftragNr);

         if (af.c_len(Hinweis) > 0) {
				af.msgToast(context, "Hinweis\n" + Hinweis);
         }
      } catch (Exception ex) {
         af.msgErr(context, ex);
      }
   }

	public static void HinweisMsg_OK(Context context, String AuftragNr, FragmentManager fm){
		try{
			
			String Hinweis = getHinweis(context, AuftragNr);

			// Unlike the toast variant, this opens the dialog even when the hint is empty.
			DlgText.openNurAnzeigen(context, fm, "Hinweis", Hinweis);
			
      } catch (Exception ex) {
         af.msgErr(context, ex);
      }
   }
	
	/**
	 * Builds the hint from the order's customer and object. In the BuO version only the object
	 * hint is used. Otherwise a non-empty customer hint comes first with a blank line after it, so
	 * customer "A" and object "B" give "A\n\nB".
	 */
	public static String getHinweis(Context context, String AuftragNr ){
		String result = "";

		try{

			Auftrag auftrag = new Auftrag(context, AuftragNr);
			String ObjHinweis = KdnObj.getObjHinweis(context,auftrag.getKdnNr(), auftrag.getObjekt()); 
			String KdnHinweis = Kdn.getKdnHinweis(context, auftrag.getKdnNr());
			
			if(Einst.getIsBuoVersion(context) == true){
				result = ObjHinweis;
			}else{
			
				result = ObjHinweis;
				if(af.c_len(KdnHinweis)>0) {
					result = KdnHinweis + "\n" + "\n" +  ObjHinweis;
				}
			}
				
		}catch(Exception ex){
			af.msgErr(context, ex);
		}
		return result;
	}


	public static boolean deleteWithChilds(Context context, String AuftragNr){

		boolean result = false;
		try{


			// The result reflects only the deletion of the order row. The child deletions run even
			// if that deletion returned false, and an exception in any of them sets the result to
			// false.
			result = delete(context,AuftragNr);

			Arbeitszeit.deleteByAuftragNr(context,AuftragNr);
			AuftragAddData.deleteByAuftragNr(context,AuftragNr);
			AuftragPos.deleteByAuftragNr(context, AuftragNr);
			AuftragPosMat.deleteByAuftragNr(context,AuftragNr);
			AuftragStatusHis.deleteByAuftragNr(context,AuftragNr);
			BelegHis.deleteByAuftragNr(context, AuftragNr);
			Checkliste.deleteByAuftragNr(context,AuftragNr);
			DokumentDatei.deleteByAuftragNr(context, AuftragNr);
			Termin.deleteByAuftragNr(context,AuftragNr);


		}catch(Exception ex){
			result = false;
			af.msgErr(context, ex);
		}

		return result;
	}

	/**
	 * Deletes, with their child rows, orders whose status time lies before the cutoff and that are
	 * either finished or locked. With DelOldDataDays = 30, for example, the cutoff is now minus 30
	 * days, formatted by Date2DBStr and compared as text.
	 */
	public static void deleteOldData(Context context){
		try{

			AuftragList Lst = new AuftragList(context);

			int DelOldDataDays = Einst.getDelOldDataDays(context);
			String StrDate = afDate.Date2DBStr(afDate.addDays(afDate.Now(), (DelOldDataDays * -1)));

			String Where = "";
			// The parentheses make the date test apply to both alternatives, the finished status
			// and the lock flag.
			Where = "(" + AuftragDS.Col.StatusDatumZeit + " < '" + StrDate + "') AND ( ";
			Where += "Status" + " = '" + Status.getStatusAbgeschlossen(context) + "' OR " + AuftragDS.Col.KzGesperrt + " = 1" + ")";


			Lst.readItems(Where);
			for (Auftrag item : Lst.ITEMS) {
				deleteWithChilds(context, item.getAuftragNr());
				// The list is flagged for refresh once per deleted order, so nothing is flagged
				// when no order matches.
				Einst.setRefresh_Auftragliste(context, true);
			}



		}catch(Exception ex){
			af.msgErr(context, ex);
		}
	}


	/**
	 * Acts only when an order number is loaded: it sets the lock flag and removes the order's
	 * appointments together with their calendar entries.
	 */
	public void setMitarbStorno(){
		try{

			if(isExist() == true){

				setKzGesperrt(true);

				Termin.deleteWithCalendarByAuftragNr(mContext, getAuftragNr());

			}

		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
	}


	public static ArrayList<String> Read_ArrList(Context context){
		ArrayList<String> Arr = null;
		try{

			AuftragDS ds = new AuftragDS(context);
			// An empty filter string is passed to read all rows; returns null if the call throws.
			Arr = ds.Read_ArrList("");

		}catch(Exception ex){
			af.msgErr(context, ex);
		}
		return Arr;
	}


	/**
	 * Counts the object as existing when it holds a non-empty order number; the database is not
	 * queried.
	 */
	public boolean isExist(){
		boolean result  = false;

		try{
		
			if(af.c_len(getAuftragNr())>0){
				result = true;
			}
			
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
		
		return result;
	}

	/**
	 * Postcode and town are first combined with af.sLeerS, as are salutation and first name. Name
	 * 2, name 3, street and town are then each added with af.sNLs, in that order.
	 */
	public String getKdnAdresse(){
		String result = "";
		try{
		
			String Ort = af.sLeerS( mKdnPLZ, mKdnOrt);

			result = mKdnAnrede;
			result = af.sLeerS(result, mKdnName1);
			result = af.sNLs(result, mKdnName2);
			result = af.sNLs(result, mKdnName3);
			result = af.sNLs(result, mKdnStrasse);
			result = af.sNLs(result, Ort);
	
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}	
		return result;
	}
	
	
	/**
	 * Built the same way as the customer address, with mMontagestelle added as the last part.
	 */
	public String getObjAdresse(){
		String result = "";
		try{
		
			String Ort = af.sLeerS( mObjPLZ, mObjOrt);

			result = mObjAnrede;
			result = af.sLeerS(result, mObjName1);
			result = af.sNLs(result, mObjName2);
			result = af.sNLs(result, mObjName3);
			
			result = af.sNLs(result, mObjStrasse);
			result = af.sNLs(result, Ort);
			result = af.sNLs(result, mMontagestelle);
	
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
		return result;
	}	


	/**
	 * Joins town, postcode and street, in that order, with ", " through af.sTrennerS.
	 */
	public String getObjAdresseMap(){
		String result = "";
		try{
			result   = af.sTrennerS(mObjOrt, ", ", mObjPLZ);
			result = af.sTrennerS(result, ", ", mObjStrasse);
	
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
		return result;
	}	
	

	public String getKdnAdresseMap(){
		String result = "";
		try{
			result   = af.sTrennerS(mKdnOrt, ", ", mKdnPLZ);
			result = af.sTrennerS(result, ", ", mKdnStrasse);
	
		}catch(Exception ex){
			af.msgErr(mContext, ex);
		}
		return result;
	}


	public String getDisplayAbgeschlossenDat(){
		String Result = "";
		try{


			Result = afDate.getDisplay_Date(mAbgeschlossenDat);

		} catch(Exception ex){
			af.msgErr(mContext, ex);
		}

		return  Result;
	}


	public boolean readOK = false;

	
	/**
	 * With fixed order sequence switched on and the new status equal to the commissioned one, this
	 * blocks the change when another order has a commissioned appointment that starts yesterday or
	 * later but before this order's latest appointment. For example, if this order's latest
	 * appointment is tomorrow and another order has a commissioned one today, a toast is shown and
	 * false is returned. Any other status, or the setting switched off, gives true; an exception
	 * gives false.
	 */
	private static boolean CheckBuO_SetStatus_FesteAuftragsFolge(Context context, String AuftragNr, String NewStatus) {
		boolean result = false;
		try {

			// Allowed unless an earlier commissioned appointment of another order is still open
			boolean allowed = true;

			if(Einst.getFesteAuftragsfolge(context) == true){

				String Status_Beauftragt = Status.getStatusBeauftragt(context);
				String MaxTermin = Termin.getMaxTerminByAuftragNr(context, AuftragNr);

				if (NewStatus.equalsIgnoreCase(Status_Beauftragt) == true) {

					// Values from settings and the order number are escaped with sqlEscapeString;
					// the timestamp for yesterday is built in code and quoted directly.
					String Where = AuftragTerminDS.Col.Status + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(Status_Beauftragt)) + " AND "
							+ AuftragTerminDS.Col.VonDatumZeit + " >= '" + afDate.DateTime2DBStr(afDate.Yesterday()) + "' AND "
							+ AuftragTerminDS.Col.VonDatumZeit + " < " + DatabaseUtils.sqlEscapeString(String.valueOf(MaxTermin)) + " AND "
							+ AuftragTerminDS.Col.AuftragNr + " <> " + DatabaseUtils.sqlEscapeString(String.valueOf(AuftragNr));

					AuftragTerminList auftragTerminList = new AuftragTerminList(context);
					auftragTerminList.readItems(Where);

					if (auftragTerminList.ITEMS.size() > 0) {
						af.msgToast(context, R.string.msgStatusCheck_False);
						allowed = false;
					}
				}
			}

			result = allowed;
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		return result;
	}
	


	/**
	 * Applies only in the BuO version, where it requires service positions, material positions,
	 * working times and a signature document. Every missing item is gathered into one toast
	 * instead of stopping at the first. Only when all are present does the fixed-sequence check
	 * decide. Outside BuO the result stays true.
	 */
	public static boolean CheckBuO_SetStatus(Context context, String AuftragNr, String NewStatus) {
		boolean result = true;
		try {
			
			if (Einst.getIsBuoVersion(context) == true) {

				// Default Result = true !
				String text = "";

				// The first message sets text; each later message is appended to it with af.sNLs.
				if (AuftragPos.getCountByAuftragNr(context, AuftragNr) == 0) {
					result = false;
					text = "- Keine Leistungspositionen vorhanden!";
				}

				if (AuftragPosMat.getCountByAuftragNr(context, AuftragNr) == 0) {
					result = false;
					text = af.sNLs(text, "- Keine Materialpositionen vorhanden!");
				}

				if (Arbeitszeit.getCountByAuftragNr(context, AuftragNr) == 0) {
					result = false;
					text = af.sNLs(text, "- Keine Arbeitzszeiten vorhanden!");
				}

				if (DokumentDatei.getCountUnterschriftByAuftragNr(context, AuftragNr) == 0) {
					result = false;
					text = af.sNLs(text, "- Keine Unterschrift vorhanden!");
				}

				if (result == true) {
					result = CheckBuO_SetStatus_FesteAuftragsFolge(context, AuftragNr, NewStatus);
				} else {
					af.msgToast(context, af.sNLs("Es kann kein Status gesetzt werden:", text));
				}
			}
			
		} catch (Exception ex) {
			af.msgErr(context, ex);
		}
		
		return result;
	}


	/**
	 * Runs the same checks as CheckBuO_SetStatus except the signature count, and its toast says
	 * the signature cannot be given yet.
	 */
	public static boolean CheckBuO_SetSignatur(Context context, String AuftragNr, String NewStatus) {
		boolean result = true;
		try {

			if (Einst.getIsBuoVersion(context) == true) {

				// Default Result = true !
				String text = "";

				if (AuftragPos.getCountByAuftragNr(context, AuftragNr) == 0) {
					result = false;
					text = "- Keine Leistungspositionen vorhanden!";
				}

				if (AuftragPosMat.getCountByAuftragNr(context, AuftragNr) == 0) {
					result = false;
					text = af.sNLs(text, "- Keine Materialpositionen vorhanden!");
				}

				if (Arbeitszeit.getCountByAuftragNr(context, AuftragNr) == 0) {
					result = false;
					text = af.sNLs(text, "- Keine Arbeitzszeiten vorhanden!");
				}

				if (result == true) {
					result = CheckBuO_SetStatus_FesteAuftragsFolge(context, AuftragNr, NewStatus);
				} else {
					af.msgToast(context, af.sNLs("Unterschrift kann noch nicht get\u00e4tigt werden:", text));
				}
			}

		} catch (Exception ex) {
			af.msgErr(context, ex);
		}

		return result;
	}

	
	
	
	
		
}
