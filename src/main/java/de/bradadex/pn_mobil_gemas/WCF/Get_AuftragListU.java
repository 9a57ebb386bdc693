/*
 * Imports orders from a web service into the app's local storage as a background task. The caller
 * passes in a JSON list of order numbers. For each number, the worker thread downloads that
 * order's detail JSON over HTTP GET and keeps it in the static mJsonAuftrag. getAuftragU then
 * writes the Auftrag header and its related AuftragPos, AuftragPosMat, Termin, Arbeitszeit,
 * BelegHis, AuftragStatusHis, AuftragAddData, Kdn, KdnObj, Anlagen, AnlagenMesswerte and
 * AnlagenTypen records through the model classes. Each order that is stored raises a notification
 * and is confirmed back to the server, and a successful confirmation updates the launcher badge.
 * An optional progress dialog is shown on the UI thread from onPreExecute until onPostExecute
 * dismisses it.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Anlagen.Anlagen;
import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenDS;
import de.bradadex.pn_mobil_gemas.Anlagen.AutoCode_AnlagenDS;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerte;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AutoCode_AnlagenMesswerteDS;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypen;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypenDS;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AutoCode_AnlagenTypenDS;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.AutoCode_ArbeitszeitDS;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AutoCode_AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AuftragAddData;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AuftragAddDataDS;
import de.bradadex.pn_mobil_gemas.AuftragAddData.AutoCode_AuftragAddDataDS;
import de.bradadex.pn_mobil_gemas.AuftragList_Activity;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AutoCode_AuftragPosDS;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatDS;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AutoCode_AuftragPosMatDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AutoCode_AuftragStatusHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.AutoCode_BelegHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisDS;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisList;
import de.bradadex.pn_mobil_gemas.Calendar.Calendar;
import de.bradadex.pn_mobil_gemas.Checkliste.AutoCode_ChecklisteDS;
import de.bradadex.pn_mobil_gemas.Checkliste.Checkliste;
import de.bradadex.pn_mobil_gemas.Checkliste.ChecklisteDS;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.Kdn.AutoCode_KdnDS;
import de.bradadex.pn_mobil_gemas.Kdn.Kdn;
import de.bradadex.pn_mobil_gemas.Kdn.KdnDS;
import de.bradadex.pn_mobil_gemas.KdnObj.AutoCode_KdnObjDS;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObj;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObjDS;
import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.Termin.AutoCode_TerminDS;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Termin.TerminDS;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;
import de.bradadex.pn_mobil_gemas.afLibs.afJson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task takes String arguments, where args[0] is the base URL for order details, and String
 * progress values. It returns 1 when the order list could be processed and 0 otherwise.
 */
public class Get_AuftragListU extends AsyncTask<String, String, Integer> {
	/**
	 * Holds the parsed detail response of the order that getAuftrag downloaded most recently, and
	 * getAuftragU reads it right afterwards, so the two calls must stay paired in that order.
	 * Because it is static, every instance of this class shares it.
	 */
	static JSONObject mJsonAuftrag;
	private ProgressDialog mProgressDialog;
	private Context mCtx;
	private String mFirmaNr;
	private String mMitarbeiterNr;
	private String mMitarbeiterPW;
	/**
	 * The caller's response. It must contain GetAuftraegeMobilResult with an array List whose
	 * entries are order numbers; each number is appended to the detail URL.
	 */
	private JSONObject mJsonAuftraege;
	/**
	 * Number of entries in the order list, counted in onPreExecute. It stays 0 if the list cannot
	 * be read, and then the singular dialog text is chosen.
	 */
	private Integer mAnz = 0;
	private static final String TAG = "Http Connection";
	private NotificationManager mNotifyManager;
	private Notification.Builder mBuilder;
	/**
	 * Created once per task rather than per order, so each imported order adds one line and the
	 * expanded notification lists every order imported in this run.
	 */
	private Notification.InboxStyle mInboxStyle = new Notification.InboxStyle();
	/**
	 * When false, mProgressDialog is never created, so every dialog access below is guarded by
	 * this flag.
	 */
	private Boolean mWithProgressDialog;

	// constructor
	public Get_AuftragListU(Context ctx, JSONObject jsonAuftraege,
			String FirmaNr, String MitarbeiterNr, String MitarbeiterPW,
			Boolean withProgressDialog) {
		// The constructor only stores the arguments. No network or JSON work starts until the task
		// is executed.
		this.mCtx = ctx;
		this.mJsonAuftraege = jsonAuftraege;
		this.mFirmaNr = FirmaNr;
		this.mMitarbeiterNr = MitarbeiterNr;
		this.mMitarbeiterPW = MitarbeiterPW;
		this.mWithProgressDialog = withProgressDialog;
	}

	/**
	 * Runs on the UI thread before doInBackground, so the dialog text can already include the
	 * number of orders.
	 */
	protected void onPreExecute() {
		super.onPreExecute();
		System.out.println("Starting Download");
		// The dialog is created before the list is counted so that its message can be set from the
		// count below.
		if (mWithProgressDialog)
			mProgressDialog = new ProgressDialog(mCtx);

		try {
			// Counts the order numbers. For example, a list with three entries gives mAnz 3 and
			// the plural text. A missing key is logged and mAnz stays 0.
			mAnz = mJsonAuftraege.getJSONObject("GetAuftraegeMobilResult")
					.getJSONArray("List").length();
		} catch (JSONException e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}

		if (mWithProgressDialog) {
			// A count of 0 or 1 selects the singular word "Auftrag", and 2 or more selects
			// "Aufträge".
			if (mAnz > 1) {
				mProgressDialog.setMessage("Lade " + mAnz
						+ " Auftr\u00e4ge vom Server... Bitte warten...");
			} else {
				mProgressDialog.setMessage("Lade " + mAnz
						+ " Auftrag vom Server... Bitte warten...");
			}
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setMax(100);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Not cancelable, so a back press cannot close the dialog while orders are being
			// written.
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}
	}

	/**
	 * Runs on the worker thread. Any exception from the download and import chain is caught and
	 * logged here, and the task then reports 0 instead of crashing.
	 */
	protected Integer doInBackground(String... args) {
		Integer result = 0;

		try {
			// args[0] must be present. It is the base URL to which each order number is appended.
			result = getAuftragList(args);
		} catch (Exception ex) {
			ex.printStackTrace();
			ErrLog.add(mCtx, ex);
		}

		return result;
	}

	/**
	 * Runs on the UI thread with the value from doInBackground. Without a dialog, showDialog stays
	 * true and only console output happens. With a dialog that is no longer showing, nothing is
	 * done.
	 */
	protected void onPostExecute(Integer result) {
		Boolean showDialog = true;
		if (mWithProgressDialog)
			showDialog = mProgressDialog.isShowing();

		if (showDialog) {
			// A result of 1 only means the list was walked. Individual orders inside it may still
			// have failed to download or import.
			if (result == 1) {
				System.out.println("Downloaded");
				String msg = "";
				// A text is built only for two or more orders; for 0 or 1 orders msg stays empty.
				switch (mAnz) {
				case 0:
					break;
				case 1:
					break;
				default:
					msg =  "Sie haben " + mAnz + " Auftr\u00e4ge empfangen";
				}

				if (mWithProgressDialog)
					mProgressDialog.dismiss();
			} else {
				System.out
						.println("AuftragFromServerToMobil  Download failed");
				if (mWithProgressDialog)
					mProgressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		// The first progress value is parsed as a whole number. A non-numeric string would throw
		// NumberFormatException on the UI thread.
		if (mWithProgressDialog)
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
	}

	/**
	 * Walks the order list in the order given. For each number it downloads the detail, imports
	 * it, raises or updates the notification, and confirms the pickup to the server. The
	 * confirmation and the badge happen only for orders that getAuftragU stored successfully.
	 */
	protected Integer getAuftragList(String... args) {
		Integer result = 0;
		String auftrag = "";
		JSONObject json = null;

		try {
			json = new JSONObject();
			// Throws JSONException when GetAuftraegeMobilResult or List is missing, which makes
			// the whole run return 0 before any order is touched.
			json = mJsonAuftraege.getJSONObject("GetAuftraegeMobilResult");
			JSONArray jList = json.getJSONArray("List");

			// One notification ID is chosen per run, in the range 65 to 80: nextInt(16) gives 0 to
			// 15, so a draw of 7 yields 72. Every notify below reuses this ID, so each new order
			// replaces the previous notification instead of adding another one.
			int notieID = new Random().nextInt(16) + 65;
			// Counts the orders imported in this run. The count feeds the notification number, the
			// inbox title and the badge value.
			int akt = 0;
			for (int i = 0; i < jList.length(); i++) {

				// getString turns the entry into text, so a numeric entry becomes its decimal form
				// before it is put into URLs and texts.
				auftrag = jList.getString(i).toString();

				// Builds the detail URL from the base URL, a slash and the order number. For
				// example, base "X" and order "123" give "X/123".
				if (getAuftrag(args[0] + "/" + auftrag) == 1) {
					
					// Import runs only after a successful download. A failed download leaves the
					// previous order's JSON in mJsonAuftrag, and skipping the import here keeps
					// that JSON from being imported a second time.
					if (getAuftragU() == 1) {
						akt += 1;

						// Uses request code 0 with FLAG_UPDATE_CURRENT, so all notifications in
						// the run share one PendingIntent that opens AuftragList_Activity when
						// tapped.
						Intent i1 = new Intent(mCtx, AuftragList_Activity.class);

						PendingIntent contentIntent = PendingIntent
								.getActivity(mCtx, 0, i1, PendingIntent.FLAG_UPDATE_CURRENT);

						// Notification
						mNotifyManager = (NotificationManager) mCtx
								.getSystemService(Context.NOTIFICATION_SERVICE);
						// A fresh builder is made per order, but the same mInboxStyle is attached
						// each time, so its lines accumulate across orders.
						mBuilder = new Notification.Builder(mCtx);
						mBuilder.setContentTitle("Neue Auftr\u00e4ge")
								.setContentText("Auftrag " + auftrag)
								.setNumber(akt).setLights(Color.BLUE, 1000,
										1000).setPriority(Notification.PRIORITY_MAX).setSmallIcon(
										R.mipmap.ic_launcher)
								.setOngoing(false)
								.setContentIntent(contentIntent)
								.setVibrate(new long[] { 0, 1000, 200, 1000 })
								.setAutoCancel(true);

						// The expanded title carries the running count. After the third imported
						// order it reads "Neue Aufträge: 3".
						mInboxStyle.setBigContentTitle("Neue Auftr\u00e4ge: "
								+ akt);
						mInboxStyle.addLine("Auftrag " + auftrag);
						mBuilder.setStyle(mInboxStyle);
						mNotifyManager.notify(notieID, mBuilder.build());

						// SetMobilAuftragAbgeholtOK
						if (putAuftragAbgeholtOK(Einst.getWSUrl(mCtx)
								+ "/SetMobilAuftragAbgeholtOK/" + mFirmaNr + "/"
								+ mMitarbeiterNr + "/" + Uri.encode(mMitarbeiterPW) + "/"
								+ auftrag) == 1) {
							System.out.println("WS_AuftragGesendetOK success");
							// The badge is set to the running count only when the server accepted
							// the confirmation.
							BadgeUtils.setBadge(mCtx, akt);
						}
					}
				}
			}
			// Reached once the whole list has been walked, even if single orders failed. Only a
			// JSONException on the list or its entries gives 0 here, and other exceptions
			// propagate to doInBackground.
			result = 1;
		} catch (JSONException je) {
			je.printStackTrace();
			ErrLog.add(mCtx, je);
			result = 0;
		}
		return result;
	}

	/**
	 * Issues a GET on the confirmation link. It returns 1 for HTTP 200 with a content length other
	 * than 0; an unknown length, reported as -1, also passes. The body is read and parsed only to
	 * log problems, and a read or parse failure is logged without changing the result of 1.
	 * Network errors give 0.
	 */
	private Integer putAuftragAbgeholtOK(String link) {
		Integer result = 0;
		HttpURLConnection c = null;
		BufferedReader reader = null;
		JSONObject jObj = null;
		String json = "";

		try {

			URL url = new URL(link);
			c = (HttpURLConnection) url.openConnection();
			c.setRequestProperty("content-type", "charset=UTF-8");
			// Both timeouts are in milliseconds, so 400000 allows 400 seconds each for connecting
			// and for reading.
			c.setReadTimeout(400000); // setting the read timeout
			c.setConnectTimeout(400000);
			c.setDoInput(true);
			c.setRequestMethod("GET");

			// Reading the response code sends the request. Any status other than 200 returns 0
			// without reading the body.
			int statusCode = c.getResponseCode();

			if (statusCode == HttpURLConnection.HTTP_OK) {

				if (c.getContentLength() != 0) {
					try {
						// Reads the body line by line through an 8-character buffer and re-adds a
						// newline after each line.
						reader = new BufferedReader(new InputStreamReader(
								c.getInputStream(), "UTF-8"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line + "\n");
						}
						json = sb.toString();
					} catch (Exception e) {
						Log.e("Buffer Error",
								"Error converting result " + e.toString());
						ErrLog.add(mCtx, e);
					}

					try {
						jObj = new JSONObject(json);
					} catch (JSONException e) {
						Log.e("JSON Parser",
								"Error parsing data " + e.toString());
						ErrLog.add(mCtx, e);
					}

					result = 1;
				} else
					result = 0;
			} else
				result = 0;

		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
			ErrLog.add(mCtx, e);
	
		} finally {
			// The finally block closes the reader and disconnects on every path, including after
			// caught exceptions. Close errors are ignored so they cannot replace the result.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
			if (c != null)
				c.disconnect();
		}
		return result;
	}

	/**
	 * Downloads one order's detail JSON with a GET request. On success, meaning HTTP 200, a
	 * content length other than 0, and a body that reads and parses, it stores the parsed object
	 * in the static mJsonAuftrag and returns 1. A read or parse failure returns 0 early, and
	 * network exceptions are logged and also give 0.
	 */
	private Integer getAuftrag(String link) {
		Integer result = 0;
		HttpURLConnection c = null;
		BufferedReader reader = null;
		String json = "";

		try {

			URL url = new URL(link);
			c = (HttpURLConnection) url.openConnection();
			c.setRequestProperty("content-type", "binary/data");
			c.setReadTimeout(400000); // setting the read timeout
			c.setConnectTimeout(400000);
			c.setDoInput(true);
			c.setRequestMethod("GET");

			int statusCode = c.getResponseCode();

			if (statusCode == HttpURLConnection.HTTP_OK) {

				// A length of -1, meaning unknown or chunked, also passes this check. Only an
				// explicit empty body is rejected.
				if (c.getContentLength() != 0) {
					try {
						reader = new BufferedReader(new InputStreamReader(
								c.getInputStream(), "UTF-8"), 8);
						StringBuilder sb = new StringBuilder();
						String line = null;
						while ((line = reader.readLine()) != null) {
							sb.append(line + "\n");
						}
						json = sb.toString();
					} catch (Exception e) {
						Log.e("Buffer Error",
								"Error converting result " + e.toString());
						ErrLog.add(mCtx, e);
						// Returning here still runs the finally block, so the reader and the
						// connection are released.
						return 0;
					}

					try {
						// The static field is replaced only when parsing succeeds. On a parse
						// error it keeps the previous order's data, and the 0 returned below stops
						// getAuftragU from reading it.
						mJsonAuftrag = new JSONObject(json);
					} catch (JSONException e) {
						Log.e("JSON Parser",
								"Error parsing data " + e.toString());
						ErrLog.add(mCtx, e);
						return 0;
					}

					result = 1;
				} else
					result = 0;
			} else
				result = 0;

		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
			ErrLog.add(mCtx, e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
			if (c != null)
				c.disconnect();
		}
		return result;
	}

	/**
	 * Imports the order held in mJsonAuftrag from its AuftragFromServerToMobilResult object. A
	 * cancelled order only locks the local copy and removes its appointments. Otherwise the JSON
	 * string in Daten is parsed, the Auftrag rows are upserted, and all related tables are
	 * imported. The method returns 1 on success and 0 on any exception, and getAuftragList uses
	 * that value to decide whether to notify and confirm.
	 */
	private Integer getAuftragU() {
		JSONObject json = null;
		String jsonStrDaten = "";
		JSONObject jsonDaten = null;

		String AuftragNr = "";
		Long AuftragRowid = (long) 0;

		JSONObject item = null;

		try {
			json = new JSONObject();
			// Throws if the key is missing, which the outer catch turns into 0.
			json = mJsonAuftrag.getJSONObject("AuftragFromServerToMobilResult");

			// The comparison is case-sensitive, so only the exact text "True" selects the
			// cancellation branch; any other value goes on to read Daten.
			if (json.getString("Storno").equals("True")) {
				String auftragNr = json.getString("AuftragNr");
				// A cancelled order that exists locally is kept and flagged through
				// setKzGesperrt(true) and update. An order unknown on the device gets no record at
				// all.
				if (Auftrag.isExist(mCtx, auftragNr)) {
					Auftrag a = new Auftrag(mCtx, auftragNr);
					a.setKzGesperrt(true);
					a.update();
				}
				// Runs whether or not the order exists locally. No child data is imported for a
				// cancelled order.
				Termin.deleteWithCalendarByAuftragNr(mCtx, auftragNr);

				// Records the import and sets both refresh flags so the order and sync lists
				// reload for a cancellation as well.
				ImportHis.Add(mCtx, "Auftrag", auftragNr);
				Einst.setRefresh_Auftragliste(mCtx, true);
				Einst.setRefresh_Syncliste(mCtx, true);
			} else {
				// Daten carries a second JSON document as a string, so it is parsed again. Its
				// arrays are named after the table names, such as AuftragPosDS.Tbl.
				jsonStrDaten = json.getString("Daten");
				jsonDaten = new JSONObject(jsonStrDaten);

				try {
					// If the Auftrag array is missing, a JSONException leads to a return of 0
					// before anything is stored.
					JSONArray ja = jsonDaten.getJSONArray("Auftrag");
					AutoCode_AuftragDS.Col c;
					Auftrag auftrag;

					// AuftragTyp and AuftragNr keep the values of the last array item. The related
					// tables below are then imported once, for that order number.
					String AuftragTyp = "";
					for (int i = 0; i < ja.length(); i++) {
						item = ja.getJSONObject(i);
						c = new AutoCode_AuftragDS.Col();
						auftrag = new Auftrag(mCtx);

						// Read separately for the existence check below. The same value is also
						// set on the entity further down.
						AuftragNr = afJson.c_str(item, c.AuftragNr);
						AuftragTyp = afJson.c_str(item, c.AuftragTyp);
						auftrag.setDatum(afJson.c_date(item, c.Datum));
						auftrag.setAbgeschlossenDat(afJson.c_date(item,
								c.AbgeschlossenDat));
						auftrag.setKategorie(afJson.c_str(item, c.Kategorie));
						auftrag.setAuftragText(afJson.c_str(item, c.AuftragText));
						auftrag.setAuftragTextDurchgef(afJson.c_str(item,
								c.AuftragTextDurchgef));
						auftrag.setNotiz(afJson.c_str(item, c.Notiz));
						auftrag.setSachbearbeiter(afJson.c_str(item,
								c.Sachbearbeiter));
						auftrag.setMitarbNr(afJson.c_str(item, c.MitarbNr));
						auftrag.setAuftragErteiltdurch(afJson.c_str(item,
								c.AuftragErteiltdurch));

						auftrag.setKdnSuchbegriff(afJson.c_str(item,
								c.KdnSuchbegriff));
						auftrag.setKdnName1(afJson.c_str(item, c.KdnName1));
						auftrag.setKdnName2(afJson.c_str(item, c.KdnName2));
						auftrag.setKdnName3(afJson.c_str(item, c.KdnName3));
						auftrag.setKdnStrasse(afJson.c_str(item, c.KdnStrasse));
						auftrag.setKdnPLZ(afJson.c_str(item, c.KdnPLZ));
						auftrag.setKdnOrt(afJson.c_str(item, c.KdnOrt));
						auftrag.setKdnAnsprechpartner(afJson.c_str(item,
								c.KdnAnsprechpartner));

						auftrag.setObjekt(afJson.c_str(item, c.Objekt));
						auftrag.setMontagestelle(afJson.c_str(item,
								c.Montagestelle));
						auftrag.setObjSuchbegriff(afJson.c_str(item,
								c.ObjSuchbegriff));
						auftrag.setObjName1(afJson.c_str(item, c.ObjName1));
						auftrag.setObjName2(afJson.c_str(item, c.ObjName2));
						auftrag.setObjName3(afJson.c_str(item, c.ObjName3));
						auftrag.setObjStrasse(afJson.c_str(item, c.ObjStrasse));
						auftrag.setObjPLZ(afJson.c_str(item, c.ObjPLZ));
						auftrag.setObjOrt(afJson.c_str(item, c.ObjOrt));
						auftrag.setObjAnsprechpartner(afJson.c_str(item,
								c.ObjAnsprechpartner));

						auftrag.setAnlGUID(afJson.c_str(item, c.AnlGUID));

						auftrag.setNrTempMobil(afJson.c_str(item,
								c.NrTempMobil));
						auftrag.setStatus(afJson.c_str(item, c.Status));
						auftrag.setStatusU(afJson.c_str(item, c.StatusU));
						auftrag.setStatusDatumZeit(afJson.c_date(item,
								c.StatusDatumZeit));
						auftrag.setWiedervorlage(afJson.c_date(item,
								c.Wiedervorlage));
						// RptNr and ArtikelTreeID are read as whole numbers through c_int; the
						// fields before this go through the string and date helpers.
						auftrag.setRptNr(afJson.c_int(item, c.RptNr));
						auftrag.setLastUpdateFirma(afJson.c_date(item,
								c.LastUpdateFirma));
						auftrag.setLastUpdateMobil(afJson.c_date(item,
								c.LastUpdateMobil));
						auftrag.setAuftragGUID(afJson.c_str(item, c.AuftragGUID));
						auftrag.setObjLaengengrad(afJson.c_str(item,
								c.ObjLaengengrad));
						auftrag.setObjBreitengrad(afJson.c_str(item,
								c.ObjBreitengrad));
						auftrag.setAuftragNr(afJson.c_str(item, c.AuftragNr));
						auftrag.setAuftragErteiltdurchTel(afJson.c_str(item,
								c.AuftragErteiltdurchTel));

						// KzGesperrt and KzNotfall are read as booleans through c_bool.
						auftrag.setKzGesperrt(afJson.c_bool(item, c.KzGesperrt));
						auftrag.setKzNotfall(afJson.c_bool(item, c.KzNotfall));
						auftrag.setAuftragTyp(afJson.c_str(item, c.AuftragTyp));
						auftrag.setSachbearbeiterTel(afJson.c_str(item, c.SachbearbeiterTel));
						auftrag.setProjekt(afJson.c_str(item, c.Projekt));

						auftrag.setMitarbText(afJson.c_str(item, c.MitarbText));

						auftrag.setKdnAnrede(afJson.c_str(item, c.KdnAnrede));
						auftrag.setKdnTel1(afJson.c_str(item, c.KdnTel1));
						auftrag.setKdnTel2(afJson.c_str(item, c.KdnTel2));
						auftrag.setKdnTel3(afJson.c_str(item, c.KdnTel3));
						auftrag.setKdnMail(afJson.c_str(item, c.KdnMail));
						auftrag.setObjAnrede(afJson.c_str(item, c.ObjAnrede));
						auftrag.setObjTel1(afJson.c_str(item, c.ObjTel1));
						auftrag.setObjTel2(afJson.c_str(item, c.ObjTel2));
						auftrag.setObjTel3(afJson.c_str(item, c.ObjTel3));
						auftrag.setObjMail(afJson.c_str(item, c.ObjMail));
						auftrag.setKdnNr(afJson.c_str(item, c.KdnNr));
						auftrag.setArtikelTreeID(afJson.c_int(item, c.ArtikelTreeID));

						auftrag.setBuchungskreis(afJson.c_str(item, c.Buchungskreis));

						// The order number decides between update and insert. Only the insert
						// branch assigns AuftragRowid.
						if (Auftrag.isExist(mCtx, AuftragNr)) {
							auftrag.update();
						} else {
							AuftragRowid = auftrag.insert();
							System.out.print(AuftragRowid);
						}
					}

					// AuftragRowid stays 0 when the order was updated, so this check passes. After
					// an insert it holds the value that insert returned, and the related tables
					// are skipped only when that value is negative.
					if (AuftragRowid >= 0) {
						getAuftragUPos(jsonDaten);

						// Material positions are imported only for type "B"; the check ignores
						// case, so "b" also matches.
						if (AuftragTyp.equalsIgnoreCase("B"))
						{
							getAuftragUPosMat(jsonDaten);
						}

						// Each helper catches and logs its own errors and returns 1, so a broken
						// table does not stop the following imports or change this method's
						// result.
						getAuftragUTermin(jsonDaten, AuftragNr);

						getAuftragUArbeitszeit(jsonDaten);
						getAuftragUBelegHis(jsonDaten, AuftragNr);
						getAuftragUStatusHis(jsonDaten, AuftragNr);
						getAuftragUAddData(jsonDaten, AuftragNr);

						getAuftragUKdn(jsonDaten);
						getAuftragUKdnObj(jsonDaten);

						getAuftragUAnlagen(jsonDaten);
						getAuftragUAnlagenMesswerte(jsonDaten);
						getAuftragUAnlagenTypen(jsonDaten);

						// The import is recorded and the lists are flagged for refresh only after
						// every related table has been processed.
						ImportHis.Add(mCtx, "Auftrag", AuftragNr);
						Einst.setRefresh_Auftragliste(mCtx, true);
						Einst.setRefresh_Syncliste(mCtx, true);
					}
				} catch (JSONException je) {
					je.printStackTrace();
					ErrLog.add(mCtx, je);
					return 0;
				}
			}

		}

		catch (Exception e) {
			// Catches everything else, for example a missing AuftragFromServerToMobilResult or
			// Storno key, or mJsonAuftrag never having been set. Any of these gives 0.
			e.printStackTrace();
			ErrLog.add(mCtx, e);
			return 0;
		}

		return 1;
	}

	/**
	 * Maps each element of the AuftragPos array to an AuftragPos and writes it with
	 * insertFromFirma. If afJson.getArray yields null, the method does nothing. A failing element
	 * is logged and skipped while the rest continue, and the result is always 1.
	 */
	private Integer getAuftragUPos(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;
		AuftragPos pos;

		String Tbl_Pos = AuftragPosDS.Tbl;

		// The column-name holder is created once and reused for every element.
		AutoCode_AuftragPosDS.Col c = new AutoCode_AuftragPosDS.Col();

		try {

			ja = afJson.getArray(json, Tbl_Pos);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						pos = new AuftragPos(mCtx);

						pos.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						pos.setPosIDFirma(afJson.c_int(jo, c.PosIDFirma));
						pos.setPosNrInt(afJson.c_int(jo, c.PosNrInt));
						pos.setPosNr(afJson.c_str(jo, c.PosNr));
						pos.setPosArt(afJson.c_str(jo, c.PosArt));
						pos.setIdentNr(afJson.c_str(jo, c.IdentNr));
						pos.setKurztext(afJson.c_str(jo, c.Kurztext));
						pos.setLangtext(afJson.c_str(jo, c.Langtext));
						pos.setVPE(afJson.c_dbl(jo, c.VPE));
						// ME is read with JSONObject.getString instead of the afJson helper, so a
						// missing ME key throws JSONException and that whole position is skipped.
						pos.setME(jo.getString(c.ME));
						pos.setMenge(afJson.c_dbl(jo, c.Menge));
						pos.setEK(afJson.c_dbl(jo, c.EK));
						pos.setAufschlag(afJson.c_dbl(jo, c.Aufschlag));
						pos.setVK(afJson.c_dbl(jo, c.VK));
						pos.setKzGesperrt(afJson.c_int(jo, c.KzGesperrt));
						pos.setPosID(afJson.c_int(jo, c.PosID));
						pos.setTitelID(afJson.c_str(jo, c.TitelID));
						pos.setPosGUID(afJson.c_str(jo, c.PosGUID));

						pos.insertFromFirma();

					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Handles AuftragPosMat elements the same way as positions, writing each with insertFromFirma.
	 * Aufschlag, VK and TitelID are not read here. It is called only for orders of type "B".
	 */
	private Integer getAuftragUPosMat(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;

		String Tbl_Mat = AuftragPosMatDS.Tbl;

		try {

			ja = afJson.getArray(json, Tbl_Mat);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);

						AutoCode_AuftragPosMatDS.Col c = new AutoCode_AuftragPosMatDS.Col();

						AuftragPosMat mat = new AuftragPosMat(mCtx);

						mat.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						mat.setPosIDFirma(afJson.c_int(jo, c.PosIDFirma));
						mat.setPosNrInt(afJson.c_int(jo, c.PosNrInt));
						mat.setPosNr(afJson.c_str(jo, c.PosNr));
						mat.setPosArt(afJson.c_str(jo, c.PosArt));
						mat.setIdentNr(afJson.c_str(jo, c.IdentNr));
						mat.setKurztext(afJson.c_str(jo, c.Kurztext));
						mat.setLangtext(afJson.c_str(jo, c.Langtext));
						mat.setVPE(afJson.c_dbl(jo, c.VPE));
						// Like the positions, a missing ME key throws here and drops that material
						// row.
						mat.setME(jo.getString(c.ME));
						mat.setMenge(afJson.c_dbl(jo, c.Menge));
						mat.setEK(afJson.c_dbl(jo, c.EK));
						mat.setKzGesperrt(afJson.c_int(jo, c.KzGesperrt));
						mat.setPosID(afJson.c_int(jo, c.PosID));
						mat.setPosGUID(afJson.c_str(jo, c.PosGUID));

						mat.insertFromFirma();

					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Rebuilds the appointments of one order. Termin.deleteWithCalendarByAuftragNr is called for
	 * the given order number before the array is read, so that call happens even when no
	 * appointment array is present. Each element is then upserted by its GUID. Row errors are
	 * logged and skipped, and the result is always 1.
	 */
	private Integer getAuftragUTermin(JSONObject json, String auftragNr) {
		JSONArray ja = null;
		JSONObject jo;

		String Tbl_Termin = TerminDS.Tbl;

		try {
			AutoCode_TerminDS.Col c;

			Termin.deleteWithCalendarByAuftragNr(mCtx, auftragNr);

			ja = afJson.getArray(json, Tbl_Termin);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						c = new AutoCode_TerminDS.Col();
						Termin termin = new Termin(mCtx);

						termin.setTerminGUID(afJson.c_str(jo, c.TerminGUID));
						termin.setMitarbNr(afJson.c_str(jo, c.MitarbNr));
						termin.setVonDatumZeit(afJson.c_date(jo, c.VonDatumZeit));
						termin.setBisDatumZeit(afJson.c_date(jo, c.BisDatumZeit));
						termin.setSuchbegriff(afJson.c_str(jo, c.Suchbegriff));
						termin.setBeschreibung(afJson.c_str(jo, c.Beschreibung));
						termin.setMeldeDatumZeit(afJson.c_date(jo, c.MeldeDatumZeit));
						termin.setLastUpdate(afJson.c_date(jo, c.LastUpdate));

						termin.setMitarbText(afJson.c_str(jo, c.MitarbText));
						termin.setKzGanztaegig(afJson.c_bool(jo, c.KzGanztaegig));
						termin.setOrt(afJson.c_str(jo, c.Ort));
						termin.setEventID(afJson.c_int(jo, c.EventID));
						termin.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						termin.setKzFix(afJson.c_bool(jo, c.KzFix));
						termin.setFarbe(afJson.c_str(jo, c.Farbe));

						// only appointments of the own employee go into the device calendar
						if (Einst.getMitarbeiterNr(mCtx).equals(afJson.c_str(jo, c.MitarbNr))) {
							try {
								// Looks up the event ID by the appointment's GUID and hands it to
								// createEntry. The returned long is narrowed to int and stored as
								// EventID. If this fails, the error is logged and the appointment
								// is still saved with the EventID from the JSON.
								int eventID = Termin.getEventIdByGUID(mCtx, termin.getTerminGUID());
								Calendar cal = new Calendar(mCtx);
								long retval = cal.createEntry(termin.getAuftragNr() + " " + termin.getSuchbegriff(), termin.getBeschreibung(), termin.getOrt(),
										termin.getVonDatumZeit(), termin.getBisDatumZeit(), termin.getTerminGUID(), eventID);

								termin.setEventID((int) retval);

							} catch (Exception e) {
								e.printStackTrace();
								ErrLog.add(mCtx, e);
							}
						}

						// The GUID decides whether an existing row is updated or a new one is
						// inserted.
						if (Termin.isExist(mCtx, termin.getTerminGUID()))
							termin.update();
						else
							termin.insert();

					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Upserts working-time rows from the Arbeitszeit array by ArbeitszeitGUID. The date fields are
	 * parsed with the server's timestamp pattern. Row errors are logged and skipped, and the
	 * result is always 1.
	 */
	private Integer getAuftragUArbeitszeit(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;

		String Tbl_Arbeitszeit = ArbeitszeitDS.Tbl;

		AutoCode_ArbeitszeitDS.Col c;
		// The pattern has a literal T between date and time, and no zone or fractional seconds.
		String dateFirma = "yyyy-MM-dd'T'HH:mm:ss";

		try {
			ja = afJson.getArray(json, Tbl_Arbeitszeit);

			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);

						c = new AutoCode_ArbeitszeitDS.Col();

						Arbeitszeit arbeitszeit = new Arbeitszeit(mCtx);

						arbeitszeit.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						arbeitszeit.setArbeitszeitGUID(afJson.c_str(jo, c.ArbeitszeitGUID));
						arbeitszeit.setMitarbNr(afJson.c_str(jo, c.MitarbNr));
						arbeitszeit.setMitarbText(afJson.c_str(jo, c.MitarbText));
						arbeitszeit.setVonDatumZeit(afJson.c_date(jo, c.VonDatumZeit, dateFirma));
						arbeitszeit.setBisDatumZeit(afJson.c_date(jo, c.BisDatumZeit, dateFirma));
						// Pause is parsed as a date-time with the same pattern, not as a number.
						arbeitszeit.setPause(afJson.c_date(jo, c.Pause, dateFirma));
						arbeitszeit.setStunden(afJson.c_dbl(jo, c.Stunden));
						arbeitszeit.setArbeiten(afJson.c_str(jo, c.Arbeiten));
						arbeitszeit.setLohnartNr(afJson.c_str(jo, c.LohnartNr));
						// The flag is set to true for every row received from the server, whatever
						// the JSON says.
						arbeitszeit.setAnFirmaGesendet(true);

						if (Arbeitszeit.isExist(mCtx, arbeitszeit.getArbeitszeitGUID()))
							arbeitszeit.update();
						else
							arbeitszeit.insert();

					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Replaces the BelegHis rows of one order, but only when the response contains the array. The
	 * existing rows for the order are deleted first and the received ones are inserted. A single
	 * try surrounds the whole insert loop, so an error in one row ends the loop: rows before it
	 * stay inserted, and the deleted rows are not restored.
	 */
	private Integer getAuftragUBelegHis(JSONObject json, String auftragNr) {
		JSONArray ja = null;
		JSONObject jo;
		String Tbl_BelegHis = BelegHisDS.Tbl;
		String dateFirma = "yyyy-MM-dd'T'HH:mm:ss";

		AutoCode_BelegHisDS.Col c;

		int i = 0;

		try {
			ja = afJson.getArray(json, Tbl_BelegHis);
			if (ja != null) {

				// replace the existing history of this order
				BelegHisList bhl = new BelegHisList(mCtx);
				// Loads the current rows of this order into bhl.ITEMS, and each one is then
				// deleted by its HisID.
				bhl.readItemsByAuftragNr(auftragNr);

				for (BelegHis bh : bhl.ITEMS)
				{
					BelegHis.delete(mCtx, bh.getHisID());
				}
				
				try {
					for (i = 0; i < ja.length(); i++) {
						jo = ja.getJSONObject(i);
						c = new AutoCode_BelegHisDS.Col();
						BelegHis beleghis = new BelegHis(mCtx);

						beleghis.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						beleghis.setAuftragText(afJson.c_str(jo, c.AuftragText));
						beleghis.setMitarbNr(afJson.c_str(jo, c.MitarbNr));
						beleghis.setAuftragTextDurchgef(afJson.c_str(jo, c.AuftragTextDurchgef));
						beleghis.setBelegartNr(afJson.c_str(jo, c.BelegartNr));
						// The string and date fields go through the afJson helpers, with the
						// server pattern for Datum.
						beleghis.setDatum(afJson.c_date(jo, c.Datum, dateFirma));
						beleghis.setKdnNr(afJson.c_str(jo, c.KdnNr));
						beleghis.setMitarbMatchcode(afJson.c_str(jo, c.MitarbMatchcode));
						beleghis.setNotiz(afJson.c_str(jo, c.Notiz));
						beleghis.setObjekt(afJson.c_str(jo, c.Objekt));
						beleghis.setPostexte(afJson.c_str(jo, c.Postexte));

						beleghis.insert();

					}
				} catch (Exception e) {
					e.printStackTrace();
					ErrLog.add(mCtx, e);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Maps each element of the Checkliste array to a Checkliste, with its dates parsed by the
	 * server pattern, and stores it through save. Row errors are logged and skipped, and the
	 * result is always 1.
	 */
	private Integer getAuftragUCheckListe(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;
		String Tbl_Checkliste = ChecklisteDS.Tbl;

		AutoCode_ChecklisteDS.Col c;
		Checkliste checkliste;

		String dateFirma = "yyyy-MM-dd'T'HH:mm:ss";

		try {
			ja = afJson.getArray(json, Tbl_Checkliste);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						c = new AutoCode_ChecklisteDS.Col();
						checkliste = new Checkliste(mCtx);

						checkliste.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						checkliste.setWert(afJson.c_str(jo, c.Wert));
						checkliste.setTab(afJson.c_str(jo, c.Tab));
						checkliste.setGrp(afJson.c_str(jo, c.Grp));
						checkliste.setUserBez(afJson.c_str(jo, c.UserBez));
						checkliste.setBeschreibung(afJson.c_str(jo, c.Beschreibung));
						checkliste.setArt(afJson.c_str(jo, c.Art));
						checkliste.setChecklisteGUID(afJson.c_str(jo, c.ChecklisteGUID));
						checkliste.setDatErstellt(afJson.c_date(jo, c.DatErstellt, dateFirma));
						checkliste.setFeld(afJson.c_str(jo, c.Feld));
						checkliste.setkzGesperrt(afJson.c_int(jo, c.kzGesperrt));
						checkliste.setLastUpdate(afJson.c_date(jo, c.LastUpdate, dateFirma));

						checkliste.save();

					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Adds AuftragStatusHis rows with insertFromFirma and deletes nothing beforehand. The
	 * auftragNr parameter is not read. Row errors are logged and skipped, and the result is always
	 * 1.
	 */
	private Integer getAuftragUStatusHis(JSONObject json, String auftragNr) {
		JSONArray ja = null;
		JSONObject jo;
		String Tbl_StatusHis = AuftragStatusHisDS.Tbl;
		AutoCode_AuftragStatusHisDS.Col c;
		String dateFirma = "yyyy-MM-dd'T'HH:mm:ss";

		try {
			ja = afJson.getArray(json, Tbl_StatusHis);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						c = new AutoCode_AuftragStatusHisDS.Col();
						AuftragStatusHis statushis = new AuftragStatusHis(mCtx);

						statushis.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						// When the helper yields an empty string for the GUID, a random UUID is
						// set instead, so every stored row carries a non-empty GUID.
						if (afJson.c_str(jo, c.GUID).equals(""))
							statushis.setGUID(UUID.randomUUID().toString());
						else
							statushis.setGUID(afJson.c_str(jo, c.GUID));
						statushis.setStatus(afJson.c_str(jo, c.Status));
						statushis.setStatusU(afJson.c_str(jo, c.StatusU));
						statushis.setStatusDatumZeit(afJson.c_date(jo, c.StatusDatumZeit, dateFirma));
						statushis.setSachbearbeiter(afJson.c_str(jo, c.Sachbearbeiter));
						statushis.setStatusBemerkungen(afJson.c_str(jo, c.StatusBemerkungen));
						statushis.setWiedervorlage(afJson.c_date(jo, c.Wiedervorlage, dateFirma));
						statushis.setKategorie(afJson.c_str(jo, c.Kategorie));

						statushis.insertFromFirma();

					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Replaces the extra field and value pairs of one order. AuftragAddData.deleteByAuftragNr is
	 * called for the order before the array is looked up, so it runs even when the array is
	 * absent. Each received pair is then inserted. Row errors are logged and skipped, and the
	 * result is always 1.
	 */
	private Integer getAuftragUAddData(JSONObject json, String auftragNr) {
		JSONArray ja = null;
		JSONObject jo;
		String Tbl_AddData = AuftragAddDataDS.Tbl;
		AutoCode_AuftragAddDataDS.Col c;

		try {
			AuftragAddData.deleteByAuftragNr(mCtx, auftragNr);

			ja = afJson.getArray(json, Tbl_AddData);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						c = new AutoCode_AuftragAddDataDS.Col();

						AuftragAddData adddata = new AuftragAddData(mCtx);
						adddata.setAuftragNr(afJson.c_str(jo, c.AuftragNr));
						adddata.setFeldName(afJson.c_str(jo, c.FeldName));
						adddata.setFeldWert(afJson.c_str(jo, c.FeldWert));

						adddata.insert();

					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}
		return 1;
	}

	/**
	 * Copies each element of the Kdn array into a Kdn and writes it with insertFromFirma. If the
	 * array is absent, nothing happens. Row errors are logged and skipped, and the result is
	 * always 1.
	 */
	private Integer getAuftragUKdn(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;
		Kdn kdn;
		String Tbl_Kunde = KdnDS.Tbl;
		AutoCode_KdnDS.Col c = new AutoCode_KdnDS.Col();

		try {
			ja = afJson.getArray(json, Tbl_Kunde);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						kdn = new Kdn(mCtx);

						kdn.setKdnNr(afJson.c_str(jo, c.KdnNr));
						kdn.setKdnSuchbegriff(afJson.c_str(jo, c.KdnSuchbegriff));
						kdn.setKdnAnrede(afJson.c_str(jo, c.KdnAnrede));
						kdn.setKdnName1(afJson.c_str(jo, c.KdnName1));
						kdn.setKdnName2(afJson.c_str(jo, c.KdnName2));
						kdn.setKdnName3(afJson.c_str(jo, c.KdnName3));
						kdn.setKdnStrasse(afJson.c_str(jo, c.KdnStrasse));
						kdn.setKdnPLZ(afJson.c_str(jo, c.KdnPLZ));
						kdn.setKdnOrt(afJson.c_str(jo, c.KdnOrt));
						kdn.setKdnTel1(afJson.c_str(jo, c.KdnTel1));
						kdn.setKdnTel2(afJson.c_str(jo, c.KdnTel2));
						kdn.setKdnTel3(afJson.c_str(jo, c.KdnTel3));
						kdn.setKdnMail(afJson.c_str(jo, c.KdnMail));
						kdn.setKdnAnsprechpartner(afJson.c_str(jo, c.KdnAnsprechpartner));
						kdn.setKdnBemerkungen(afJson.c_str(jo, c.KdnBemerkungen));
						kdn.setKdnHinweis(afJson.c_str(jo, c.KdnHinweis));
						// KdnLastUpdateMobil is parsed with the default c_date overload, not the
						// server pattern used for the history tables.
						kdn.setKdnLastUpdateMobil(afJson.c_date(jo, c.KdnLastUpdateMobil));

						kdn.insertFromFirma();
					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}

		return 1;
	}

	/**
	 * Copies each element of the KdnObj array, including the coordinate strings, into a KdnObj and
	 * writes it with insertFromFirma. Row errors are logged and skipped, and the result is always
	 * 1.
	 */
	private Integer getAuftragUKdnObj(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;
		KdnObj object;
		String Tbl_Object = KdnObjDS.Tbl;
		AutoCode_KdnObjDS.Col c = new AutoCode_KdnObjDS.Col();

		try {
			ja = afJson.getArray(json, Tbl_Object);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						object = new KdnObj(mCtx);

						object.setObjKdnNr(afJson.c_str(jo, c.ObjKdnNr));
						object.setObjekt(afJson.c_str(jo, c.Objekt));
						object.setObjSuchbegriff(afJson.c_str(jo, c.ObjSuchbegriff));
						object.setObjAnrede(afJson.c_str(jo, c.ObjAnrede));
						object.setObjName1(afJson.c_str(jo, c.ObjName1));
						object.setObjName2(afJson.c_str(jo, c.ObjName2));
						object.setObjName3(afJson.c_str(jo, c.ObjName3));
						object.setObjStrasse(afJson.c_str(jo, c.ObjStrasse));
						object.setObjPLZ(afJson.c_str(jo, c.ObjPLZ));
						object.setObjOrt(afJson.c_str(jo, c.ObjOrt));
						object.setObjAnsprechpartner(afJson.c_str(jo, c.ObjAnsprechpartner));
						object.setObjTel1(afJson.c_str(jo, c.ObjTel1));
						object.setObjTel2(afJson.c_str(jo, c.ObjTel2));
						object.setObjTel3(afJson.c_str(jo, c.ObjTel3));
						object.setObjMail(afJson.c_str(jo, c.ObjMail));
						object.setObjBemerkungen(afJson.c_str(jo, c.ObjBemerkungen));
						object.setObjHinweis(afJson.c_str(jo, c.ObjHinweis));
						object.setObjBreitengrad(afJson.c_str(jo, c.ObjBreitengrad));
						object.setObjLaengengrad(afJson.c_str(jo, c.ObjLaengengrad));

						object.setObjLastUpdateMobil(afJson.c_date(jo, c.ObjLastUpdateMobil));

						object.insertFromFirma();
					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}

		return 1;
	}

	/**
	 * Copies each element of the Anlagen array into an Anlagen record. That covers its GUID, the
	 * customer and object keys, the type, the last-maintenance date and the 60 generic fields
	 * Anl01 to Anl60, all kept as strings. Each record is written with insertFromFirma. Row errors
	 * are logged and skipped, and the result is always 1.
	 */
	private Integer getAuftragUAnlagen(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;
		Anlagen anlagen;
		String Tbl = AnlagenDS.Tbl;
		AutoCode_AnlagenDS.Col c = new AutoCode_AnlagenDS.Col();

		try {
			ja = afJson.getArray(json, Tbl);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						anlagen = new Anlagen(mCtx);

						anlagen.setAnlGUID(afJson.c_str(jo, c.AnlGUID));
						anlagen.setAnlKdnNr(afJson.c_str(jo, c.AnlKdnNr));
						anlagen.setAnlObjekt(afJson.c_str(jo, c.AnlObjekt));
						anlagen.setAnlTypeBez(afJson.c_str(jo, c.AnlTypeBez));
						anlagen.setAnlHinweis(afJson.c_str(jo, c.AnlHinweis));
						anlagen.setAnlSpezielles(afJson.c_str(jo, c.AnlSpezielles));
						anlagen.setAnlLetzteWartung(afJson.c_date(jo, c.AnlLetzteWartung));

						anlagen.setAnl01(afJson.c_str(jo, c.Anl01));
						anlagen.setAnl02(afJson.c_str(jo, c.Anl02));
						anlagen.setAnl03(afJson.c_str(jo, c.Anl03));
						anlagen.setAnl04(afJson.c_str(jo, c.Anl04));
						anlagen.setAnl05(afJson.c_str(jo, c.Anl05));
						anlagen.setAnl06(afJson.c_str(jo, c.Anl06));
						anlagen.setAnl07(afJson.c_str(jo, c.Anl07));
						anlagen.setAnl08(afJson.c_str(jo, c.Anl08));
						anlagen.setAnl09(afJson.c_str(jo, c.Anl09));
						anlagen.setAnl10(afJson.c_str(jo, c.Anl10));
						anlagen.setAnl11(afJson.c_str(jo, c.Anl11));
						anlagen.setAnl12(afJson.c_str(jo, c.Anl12));
						anlagen.setAnl13(afJson.c_str(jo, c.Anl13));
						anlagen.setAnl14(afJson.c_str(jo, c.Anl14));
						anlagen.setAnl15(afJson.c_str(jo, c.Anl15));
						anlagen.setAnl16(afJson.c_str(jo, c.Anl16));
						anlagen.setAnl17(afJson.c_str(jo, c.Anl17));
						anlagen.setAnl18(afJson.c_str(jo, c.Anl18));
						anlagen.setAnl19(afJson.c_str(jo, c.Anl19));
						anlagen.setAnl20(afJson.c_str(jo, c.Anl20));
						anlagen.setAnl21(afJson.c_str(jo, c.Anl21));
						anlagen.setAnl22(afJson.c_str(jo, c.Anl22));
						anlagen.setAnl23(afJson.c_str(jo, c.Anl23));
						anlagen.setAnl24(afJson.c_str(jo, c.Anl24));
						anlagen.setAnl25(afJson.c_str(jo, c.Anl25));
						anlagen.setAnl26(afJson.c_str(jo, c.Anl26));
						anlagen.setAnl27(afJson.c_str(jo, c.Anl27));
						anlagen.setAnl28(afJson.c_str(jo, c.Anl28));
						anlagen.setAnl29(afJson.c_str(jo, c.Anl29));
						anlagen.setAnl30(afJson.c_str(jo, c.Anl30));
						anlagen.setAnl31(afJson.c_str(jo, c.Anl31));
						anlagen.setAnl32(afJson.c_str(jo, c.Anl32));
						anlagen.setAnl33(afJson.c_str(jo, c.Anl33));
						anlagen.setAnl34(afJson.c_str(jo, c.Anl34));
						anlagen.setAnl35(afJson.c_str(jo, c.Anl35));
						anlagen.setAnl36(afJson.c_str(jo, c.Anl36));
						anlagen.setAnl37(afJson.c_str(jo, c.Anl37));
						anlagen.setAnl38(afJson.c_str(jo, c.Anl38));
						anlagen.setAnl39(afJson.c_str(jo, c.Anl39));
						anlagen.setAnl40(afJson.c_str(jo, c.Anl40));
						anlagen.setAnl41(afJson.c_str(jo, c.Anl41));
						anlagen.setAnl42(afJson.c_str(jo, c.Anl42));
						anlagen.setAnl43(afJson.c_str(jo, c.Anl43));
						anlagen.setAnl44(afJson.c_str(jo, c.Anl44));
						anlagen.setAnl45(afJson.c_str(jo, c.Anl45));
						anlagen.setAnl46(afJson.c_str(jo, c.Anl46));
						anlagen.setAnl47(afJson.c_str(jo, c.Anl47));
						anlagen.setAnl48(afJson.c_str(jo, c.Anl48));
						anlagen.setAnl49(afJson.c_str(jo, c.Anl49));
						anlagen.setAnl50(afJson.c_str(jo, c.Anl50));
						anlagen.setAnl51(afJson.c_str(jo, c.Anl51));
						anlagen.setAnl52(afJson.c_str(jo, c.Anl52));
						anlagen.setAnl53(afJson.c_str(jo, c.Anl53));
						anlagen.setAnl54(afJson.c_str(jo, c.Anl54));
						anlagen.setAnl55(afJson.c_str(jo, c.Anl55));
						anlagen.setAnl56(afJson.c_str(jo, c.Anl56));
						anlagen.setAnl57(afJson.c_str(jo, c.Anl57));
						anlagen.setAnl58(afJson.c_str(jo, c.Anl58));
						anlagen.setAnl59(afJson.c_str(jo, c.Anl59));
						anlagen.setAnl60(afJson.c_str(jo, c.Anl60));

						anlagen.insertFromFirma();
					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}

		return 1;
	}

	/**
	 * Copies each element of the AnlagenMesswerte array into an AnlagenMesswerte record. That
	 * covers its own GUID, the GUID of the Anlagen row it belongs to, the date, the remarks, the
	 * employee number and the 60 string fields Messw01 to Messw60. Each record is written with
	 * insertFromFirma. Row errors are logged and skipped, and the result is always 1.
	 */
	private Integer getAuftragUAnlagenMesswerte(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;
		AnlagenMesswerte messwerte;
		String Tbl = AnlagenMesswerteDS.Tbl;
		AutoCode_AnlagenMesswerteDS.Col c = new AutoCode_AnlagenMesswerteDS.Col();

		try {
			ja = afJson.getArray(json, Tbl);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						messwerte = new AnlagenMesswerte(mCtx);

						messwerte.setMesswGUID(afJson.c_str(jo, c.MesswGUID));
						messwerte.setMesswAnlGUID(afJson.c_str(jo, c.MesswAnlGUID));
						messwerte.setMesswDatum(afJson.c_date(jo, c.MesswDatum));
						messwerte.setMesswBemerkung(afJson.c_str(jo, c.MesswBemerkung));
						messwerte.setMesswKurzBemerkung(afJson.c_str(jo, c.MesswKurzBemerkung));
						messwerte.setMesswMitarbeiterNr(afJson.c_str(jo, c.MesswMitarbeiterNr));

						messwerte.setMessw01(afJson.c_str(jo, c.Messw01));
						messwerte.setMessw02(afJson.c_str(jo, c.Messw02));
						messwerte.setMessw03(afJson.c_str(jo, c.Messw03));
						messwerte.setMessw04(afJson.c_str(jo, c.Messw04));
						messwerte.setMessw05(afJson.c_str(jo, c.Messw05));
						messwerte.setMessw06(afJson.c_str(jo, c.Messw06));
						messwerte.setMessw07(afJson.c_str(jo, c.Messw07));
						messwerte.setMessw08(afJson.c_str(jo, c.Messw08));
						messwerte.setMessw09(afJson.c_str(jo, c.Messw09));
						messwerte.setMessw10(afJson.c_str(jo, c.Messw10));
						messwerte.setMessw11(afJson.c_str(jo, c.Messw11));
						messwerte.setMessw12(afJson.c_str(jo, c.Messw12));
						messwerte.setMessw13(afJson.c_str(jo, c.Messw13));
						messwerte.setMessw14(afJson.c_str(jo, c.Messw14));
						messwerte.setMessw15(afJson.c_str(jo, c.Messw15));
						messwerte.setMessw16(afJson.c_str(jo, c.Messw16));
						messwerte.setMessw17(afJson.c_str(jo, c.Messw17));
						messwerte.setMessw18(afJson.c_str(jo, c.Messw18));
						messwerte.setMessw19(afJson.c_str(jo, c.Messw19));
						messwerte.setMessw20(afJson.c_str(jo, c.Messw20));
						messwerte.setMessw21(afJson.c_str(jo, c.Messw21));
						messwerte.setMessw22(afJson.c_str(jo, c.Messw22));
						messwerte.setMessw23(afJson.c_str(jo, c.Messw23));
						messwerte.setMessw24(afJson.c_str(jo, c.Messw24));
						messwerte.setMessw25(afJson.c_str(jo, c.Messw25));
						messwerte.setMessw26(afJson.c_str(jo, c.Messw26));
						messwerte.setMessw27(afJson.c_str(jo, c.Messw27));
						messwerte.setMessw28(afJson.c_str(jo, c.Messw28));
						messwerte.setMessw29(afJson.c_str(jo, c.Messw29));
						messwerte.setMessw30(afJson.c_str(jo, c.Messw30));
						messwerte.setMessw31(afJson.c_str(jo, c.Messw31));
						messwerte.setMessw32(afJson.c_str(jo, c.Messw32));
						messwerte.setMessw33(afJson.c_str(jo, c.Messw33));
						messwerte.setMessw34(afJson.c_str(jo, c.Messw34));
						messwerte.setMessw35(afJson.c_str(jo, c.Messw35));
						messwerte.setMessw36(afJson.c_str(jo, c.Messw36));
						messwerte.setMessw37(afJson.c_str(jo, c.Messw37));
						messwerte.setMessw38(afJson.c_str(jo, c.Messw38));
						messwerte.setMessw39(afJson.c_str(jo, c.Messw39));
						messwerte.setMessw40(afJson.c_str(jo, c.Messw40));
						messwerte.setMessw41(afJson.c_str(jo, c.Messw41));
						messwerte.setMessw42(afJson.c_str(jo, c.Messw42));
						messwerte.setMessw43(afJson.c_str(jo, c.Messw43));
						messwerte.setMessw44(afJson.c_str(jo, c.Messw44));
						messwerte.setMessw45(afJson.c_str(jo, c.Messw45));
						messwerte.setMessw46(afJson.c_str(jo, c.Messw46));
						messwerte.setMessw47(afJson.c_str(jo, c.Messw47));
						messwerte.setMessw48(afJson.c_str(jo, c.Messw48));
						messwerte.setMessw49(afJson.c_str(jo, c.Messw49));
						messwerte.setMessw50(afJson.c_str(jo, c.Messw50));
						messwerte.setMessw51(afJson.c_str(jo, c.Messw51));
						messwerte.setMessw52(afJson.c_str(jo, c.Messw52));
						messwerte.setMessw53(afJson.c_str(jo, c.Messw53));
						messwerte.setMessw54(afJson.c_str(jo, c.Messw54));
						messwerte.setMessw55(afJson.c_str(jo, c.Messw55));
						messwerte.setMessw56(afJson.c_str(jo, c.Messw56));
						messwerte.setMessw57(afJson.c_str(jo, c.Messw57));
						messwerte.setMessw58(afJson.c_str(jo, c.Messw58));
						messwerte.setMessw59(afJson.c_str(jo, c.Messw59));
						messwerte.setMessw60(afJson.c_str(jo, c.Messw60));

						// MesswLastUpdateMobil is not read from the JSON; every received row gets
						// the value returned by afDate.nullDate.
						messwerte.setMesswLastUpdateMobil(afDate.nullDate());

						messwerte.insertFromFirma();
					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}

		return 1;
	}

	/**
	 * Copies each element of the AnlagenTypen array into an AnlagenTypen record, keyed by
	 * AnlTypeBez, with the 60 AnlFld and 60 MesswFld strings. Each record is written with
	 * insertFromFirma. Row errors are logged and skipped, and the result is always 1.
	 */
	private Integer getAuftragUAnlagenTypen(JSONObject json) {
		JSONArray ja = null;
		JSONObject jo;
		AnlagenTypen typen;
		String Tbl = AnlagenTypenDS.Tbl;
		AutoCode_AnlagenTypenDS.Col c = new AutoCode_AnlagenTypenDS.Col();

		try {
			ja = afJson.getArray(json, Tbl);
			if (ja != null) {
				for (int i = 0; i < ja.length(); i++) {
					try {
						jo = ja.getJSONObject(i);
						typen = new AnlagenTypen(mCtx);

						typen.setAnlTypeBez(afJson.c_str(jo, c.AnlTypeBez));
						typen.setAnlFld01(afJson.c_str(jo, c.AnlFld01));
						typen.setAnlFld02(afJson.c_str(jo, c.AnlFld02));
						typen.setAnlFld03(afJson.c_str(jo, c.AnlFld03));
						typen.setAnlFld04(afJson.c_str(jo, c.AnlFld04));
						typen.setAnlFld05(afJson.c_str(jo, c.AnlFld05));
						typen.setAnlFld06(afJson.c_str(jo, c.AnlFld06));
						typen.setAnlFld07(afJson.c_str(jo, c.AnlFld07));
						typen.setAnlFld08(afJson.c_str(jo, c.AnlFld08));
						typen.setAnlFld09(afJson.c_str(jo, c.AnlFld09));
						typen.setAnlFld10(afJson.c_str(jo, c.AnlFld10));
						typen.setAnlFld11(afJson.c_str(jo, c.AnlFld11));
						typen.setAnlFld12(afJson.c_str(jo, c.AnlFld12));
						typen.setAnlFld13(afJson.c_str(jo, c.AnlFld13));
						typen.setAnlFld14(afJson.c_str(jo, c.AnlFld14));
						typen.setAnlFld15(afJson.c_str(jo, c.AnlFld15));
						typen.setAnlFld16(afJson.c_str(jo, c.AnlFld16));
						typen.setAnlFld17(afJson.c_str(jo, c.AnlFld17));
						typen.setAnlFld18(afJson.c_str(jo, c.AnlFld18));
						typen.setAnlFld19(afJson.c_str(jo, c.AnlFld19));
						typen.setAnlFld20(afJson.c_str(jo, c.AnlFld20));
						typen.setAnlFld21(afJson.c_str(jo, c.AnlFld21));
						typen.setAnlFld22(afJson.c_str(jo, c.AnlFld22));
						typen.setAnlFld23(afJson.c_str(jo, c.AnlFld23));
						typen.setAnlFld24(afJson.c_str(jo, c.AnlFld24));
						typen.setAnlFld25(afJson.c_str(jo, c.AnlFld25));
						typen.setAnlFld26(afJson.c_str(jo, c.AnlFld26));
						typen.setAnlFld27(afJson.c_str(jo, c.AnlFld27));
						typen.setAnlFld28(afJson.c_str(jo, c.AnlFld28));
						typen.setAnlFld29(afJson.c_str(jo, c.AnlFld29));
						typen.setAnlFld30(afJson.c_str(jo, c.AnlFld30));
						typen.setAnlFld31(afJson.c_str(jo, c.AnlFld31));
						typen.setAnlFld32(afJson.c_str(jo, c.AnlFld32));
						typen.setAnlFld33(afJson.c_str(jo, c.AnlFld33));
						typen.setAnlFld34(afJson.c_str(jo, c.AnlFld34));
						typen.setAnlFld35(afJson.c_str(jo, c.AnlFld35));
						typen.setAnlFld36(afJson.c_str(jo, c.AnlFld36));
						typen.setAnlFld37(afJson.c_str(jo, c.AnlFld37));
						typen.setAnlFld38(afJson.c_str(jo, c.AnlFld38));
						typen.setAnlFld39(afJson.c_str(jo, c.AnlFld39));
						typen.setAnlFld40(afJson.c_str(jo, c.AnlFld40));
						typen.setAnlFld41(afJson.c_str(jo, c.AnlFld41));
						typen.setAnlFld42(afJson.c_str(jo, c.AnlFld42));
						typen.setAnlFld43(afJson.c_str(jo, c.AnlFld43));
						typen.setAnlFld44(afJson.c_str(jo, c.AnlFld44));
						typen.setAnlFld45(afJson.c_str(jo, c.AnlFld45));
						typen.setAnlFld46(afJson.c_str(jo, c.AnlFld46));
						typen.setAnlFld47(afJson.c_str(jo, c.AnlFld47));
						typen.setAnlFld48(afJson.c_str(jo, c.AnlFld48));
						typen.setAnlFld49(afJson.c_str(jo, c.AnlFld49));
						typen.setAnlFld50(afJson.c_str(jo, c.AnlFld50));
						typen.setAnlFld51(afJson.c_str(jo, c.AnlFld51));
						typen.setAnlFld52(afJson.c_str(jo, c.AnlFld52));
						typen.setAnlFld53(afJson.c_str(jo, c.AnlFld53));
						typen.setAnlFld54(afJson.c_str(jo, c.AnlFld54));
						typen.setAnlFld55(afJson.c_str(jo, c.AnlFld55));
						typen.setAnlFld56(afJson.c_str(jo, c.AnlFld56));
						typen.setAnlFld57(afJson.c_str(jo, c.AnlFld57));
						typen.setAnlFld58(afJson.c_str(jo, c.AnlFld58));
						typen.setAnlFld59(afJson.c_str(jo, c.AnlFld59));
						typen.setAnlFld60(afJson.c_str(jo, c.AnlFld60));

						typen.setMesswFld01(afJson.c_str(jo, c.MesswFld01));
						typen.setMesswFld02(afJson.c_str(jo, c.MesswFld02));
						typen.setMesswFld03(afJson.c_str(jo, c.MesswFld03));
						typen.setMesswFld04(afJson.c_str(jo, c.MesswFld04));
						typen.setMesswFld05(afJson.c_str(jo, c.MesswFld05));
						typen.setMesswFld06(afJson.c_str(jo, c.MesswFld06));
						typen.setMesswFld07(afJson.c_str(jo, c.MesswFld07));
						typen.setMesswFld08(afJson.c_str(jo, c.MesswFld08));
						typen.setMesswFld09(afJson.c_str(jo, c.MesswFld09));
						typen.setMesswFld10(afJson.c_str(jo, c.MesswFld10));
						typen.setMesswFld11(afJson.c_str(jo, c.MesswFld11));
						typen.setMesswFld12(afJson.c_str(jo, c.MesswFld12));
						typen.setMesswFld13(afJson.c_str(jo, c.MesswFld13));
						typen.setMesswFld14(afJson.c_str(jo, c.MesswFld14));
						typen.setMesswFld15(afJson.c_str(jo, c.MesswFld15));
						typen.setMesswFld16(afJson.c_str(jo, c.MesswFld16));
						typen.setMesswFld17(afJson.c_str(jo, c.MesswFld17));
						typen.setMesswFld18(afJson.c_str(jo, c.MesswFld18));
						typen.setMesswFld19(afJson.c_str(jo, c.MesswFld19));
						typen.setMesswFld20(afJson.c_str(jo, c.MesswFld20));
						typen.setMesswFld21(afJson.c_str(jo, c.MesswFld21));
						typen.setMesswFld22(afJson.c_str(jo, c.MesswFld22));
						typen.setMesswFld23(afJson.c_str(jo, c.MesswFld23));
						typen.setMesswFld24(afJson.c_str(jo, c.MesswFld24));
						typen.setMesswFld25(afJson.c_str(jo, c.MesswFld25));
						typen.setMesswFld26(afJson.c_str(jo, c.MesswFld26));
						typen.setMesswFld27(afJson.c_str(jo, c.MesswFld27));
						typen.setMesswFld28(afJson.c_str(jo, c.MesswFld28));
						typen.setMesswFld29(afJson.c_str(jo, c.MesswFld29));
						typen.setMesswFld30(afJson.c_str(jo, c.MesswFld30));
						typen.setMesswFld31(afJson.c_str(jo, c.MesswFld31));
						typen.setMesswFld32(afJson.c_str(jo, c.MesswFld32));
						typen.setMesswFld33(afJson.c_str(jo, c.MesswFld33));
						typen.setMesswFld34(afJson.c_str(jo, c.MesswFld34));
						typen.setMesswFld35(afJson.c_str(jo, c.MesswFld35));
						typen.setMesswFld36(afJson.c_str(jo, c.MesswFld36));
						typen.setMesswFld37(afJson.c_str(jo, c.MesswFld37));
						typen.setMesswFld38(afJson.c_str(jo, c.MesswFld38));
						typen.setMesswFld39(afJson.c_str(jo, c.MesswFld39));
						typen.setMesswFld40(afJson.c_str(jo, c.MesswFld40));
						typen.setMesswFld41(afJson.c_str(jo, c.MesswFld41));
						typen.setMesswFld42(afJson.c_str(jo, c.MesswFld42));
						typen.setMesswFld43(afJson.c_str(jo, c.MesswFld43));
						typen.setMesswFld44(afJson.c_str(jo, c.MesswFld44));
						typen.setMesswFld45(afJson.c_str(jo, c.MesswFld45));
						typen.setMesswFld46(afJson.c_str(jo, c.MesswFld46));
						typen.setMesswFld47(afJson.c_str(jo, c.MesswFld47));
						typen.setMesswFld48(afJson.c_str(jo, c.MesswFld48));
						typen.setMesswFld49(afJson.c_str(jo, c.MesswFld49));
						typen.setMesswFld50(afJson.c_str(jo, c.MesswFld50));
						typen.setMesswFld51(afJson.c_str(jo, c.MesswFld51));
						typen.setMesswFld52(afJson.c_str(jo, c.MesswFld52));
						typen.setMesswFld53(afJson.c_str(jo, c.MesswFld53));
						typen.setMesswFld54(afJson.c_str(jo, c.MesswFld54));
						typen.setMesswFld55(afJson.c_str(jo, c.MesswFld55));
						typen.setMesswFld56(afJson.c_str(jo, c.MesswFld56));
						typen.setMesswFld57(afJson.c_str(jo, c.MesswFld57));
						typen.setMesswFld58(afJson.c_str(jo, c.MesswFld58));
						typen.setMesswFld59(afJson.c_str(jo, c.MesswFld59));
						typen.setMesswFld60(afJson.c_str(jo, c.MesswFld60));

						typen.insertFromFirma();
					} catch (Exception e) {
						e.printStackTrace();
						ErrLog.add(mCtx, e);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(mCtx, e);
		}

		return 1;
	}

	/**
	 * An overload that takes Integer values. When a dialog exists, it sets a maximum of 100 and
	 * uses the first value directly as the progress, so values are expected in the range 0 to 100.
	 */
	protected void onProgressUpdate(Integer... args) {
		if (mWithProgressDialog) {
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setMax(100);
			mProgressDialog.setProgress(args[0]);
		}
	}
}
