/*
 * Renumbers orders on the device from a server change list whose shape is
 * GetAuftraegeNrChangesMobilResult.List, an array of order numbers. onPreExecute counts that list
 * and can show a spinner. For each number, doInBackground first downloads that order's renumbering
 * record into the static jsonAuftrag. ParseJson then reads that field, moves the order and its
 * dependent records to the new number, and the task confirms the pickup to the server. The
 * download must run right before ParseJson, because ParseJson takes no argument and reads whatever
 * the last download stored.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitList;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosList;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatList;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHisList;
import de.bradadex.pn_mobil_gemas.Checkliste.Checkliste;
import de.bradadex.pn_mobil_gemas.Checkliste.ChecklisteList;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Termin.TerminList;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments are the base URL as the execute argument, String progress values and an
 * Integer result that is 1 for success and 0 for failure.
 */
public class AsyncAuftragChangesFromServerToMobilTask extends AsyncTask<String, String, Integer> { // <doinbackground aktion, onprogress aktion ,result>

	private Context ctx;
	private ProgressDialog pDialog;
	private static final String TAG = "Http Connection";

	private JSONObject jsonAuftraegeChanges;
	/**
	 * This field is static, so every instance of the task shares it;
	 * WS_AuftragNrChangesFromServerToMobil writes it and ParseJson reads it.
	 */
	static JSONObject jsonAuftrag;

	private String firmaNr;
	private String mitarbeiterNr;
	private String mitarbeiterPW;
	/**
	 * Unboxed in every if, so a null here throws NullPointerException; all pDialog use is guarded
	 * by this flag, since the dialog exists only when it is true.
	 */
	private Boolean withProgressDialog;


	public AsyncAuftragChangesFromServerToMobilTask(Context ctx, JSONObject jsonAuftraegeChanges, String firmaNr,
												   String mitarbeiterNr, String mitarbeiterPW, Boolean withProgressDialog) {
		this.ctx = ctx;
		this.jsonAuftraegeChanges = jsonAuftraegeChanges;
		this.firmaNr = firmaNr;
		this.mitarbeiterNr = mitarbeiterNr;
		this.mitarbeiterPW = mitarbeiterPW;
		this.withProgressDialog = withProgressDialog;
	}

	@Override
	protected void onPreExecute() {
		// update the UI immediately after the task is executed
		super.onPreExecute();
		System.out.println("Starting Download");
		if (withProgressDialog) {
			pDialog = new ProgressDialog(ctx);
		}

		// Stays 0 if the expected keys are missing; the error is logged and the dialog still
		// opens, showing 0.
		Integer lenght = 0;
		try {
			lenght = AsyncAuftragChangesFromServerToMobilTask.this.jsonAuftraegeChanges.
					getJSONObject("GetAuftraegeNrChangesMobilResult").
					getJSONArray("List").length();
		} catch (JSONException e) {
			e.printStackTrace();
			ErrLog.add(ctx, e);
		}

		if (withProgressDialog) {
			// The plural text is used only above 1, so a count of 0 or 1 gets the singular
			// "Auftrag".
			if (lenght > 1) {
				pDialog.setMessage("Lade " + lenght + " Aufträge vom Server... Bitte warten...");
			} else {
				pDialog.setMessage("Lade " + lenght + " Auftrag vom Server... Bitte warten...");
			}
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Not cancelable, so the dialog stays until onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		// update the progress
		if (withProgressDialog) {
			// Expects numeric strings; anything else throws NumberFormatException.
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}
	}

	/**
	 * GETs one order's renumbering record and parses it into jsonAuftrag. It returns 1 only when
	 * the body parsed as JSON, and 0 on a non-200 status, a content length of 0 or any exception.
	 * getContentLength returns -1 when the length is unknown, so such responses are still read.
	 */
	private Integer WS_AuftragNrChangesFromServerToMobil(String downloadUrl) {
		Integer result = 0;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(downloadUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("content-type", "binary/data");
			// Both timeouts are 400000 ms, which is 400 seconds.
			conn.setReadTimeout(400000);
			conn.setConnectTimeout(400000);
			conn.setDoInput(true);
			conn.setRequestMethod("GET");

			int fileLength;

			// Will return the response code of the request attempt
			int responsecode = conn.getResponseCode();

			// Checking if the response code from the server is "OK"
			if (responsecode == HttpURLConnection.HTTP_OK) {

				fileLength = conn.getContentLength();

				// Can be usefull to check if the server was able to response with any content
				if (fileLength != 0) {

					String responseJson;
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"), 8);
						StringBuilder sb = new StringBuilder();
						String line;
						while ((line = reader.readLine()) != null) {
							sb.append(line + "\n");
						}
						reader.close();

						responseJson = sb.toString();
					} catch (Exception e) {
						Log.e("Buffer Error", "Error converting result " + e.toString());
						ErrLog.add(ctx, e);
						// With an empty string the JSONObject constructor below throws, so result
						// stays 0.
						responseJson = "";
					}

					try {
						// On a parse failure the previous jsonAuftrag stays, but result is 0, so
						// ParseJson is not reached for this order.
						jsonAuftrag = new JSONObject(responseJson);
						result = 1;
					} catch (JSONException e) {
						Log.e("JSON Parser", "Error parsing data " + e.toString());
						ErrLog.add(ctx, e);
					}

				} else {
					result = 0;
				}
			} else {
				result = 0;
			}

		} catch (Exception ex) {
			Log.d(TAG, String.valueOf(ex.getLocalizedMessage()));
			ErrLog.add(ctx, ex);
		} finally {
			// Runs on every path, including exceptions.
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Tells the server that the change for one order was picked up. It returns 1 when the response
	 * parses and its ErrorNr is not 99, and 0 otherwise.
	 */
	private Integer WS_SetMobilAuftragNrChangesAbgeholtOK(String downloadUrl) { //url
		Integer result = 0;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(downloadUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("content-type", "charset=UTF-8");
			conn.setReadTimeout(400000);
			conn.setConnectTimeout(400000);
			conn.setDoInput(true);
			conn.setRequestMethod("GET");

			int fileLength;

			// Will return the response code of the request attempt
			int responsecode = conn.getResponseCode();

			// Checking if the response code from the server is "OK"
			if (responsecode == HttpURLConnection.HTTP_OK) {

				fileLength = conn.getContentLength();

				// Can be usefull to check if the server was able to response with any content
				if (fileLength != 0) {

					String responseJson;
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"), 8);
						StringBuilder sb = new StringBuilder();
						String line;
						while ((line = reader.readLine()) != null) {
							sb.append(line + "\n");
						}
						reader.close();

						responseJson = sb.toString();
					} catch (Exception e) {
						Log.e("Buffer Error", "Error converting result " + e.toString());
						ErrLog.add(ctx, e);
						responseJson = "";
					}

					try {
						JSONObject jsonResult = new JSONObject(responseJson);
						// For example ErrorNr 0 gives 1, ErrorNr 99 leaves 0, and a missing key
						// throws JSONException, which also leaves 0.
						if (jsonResult.getJSONObject("SetMobilAuftragNrChangesAbgeholtOKResult").getInt("ErrorNr") != 99)
							result = 1;
					} catch (JSONException e) {
						Log.e("JSON Parser", "Error parsing data " + e.toString());
						ErrLog.add(ctx, e);
					}

				} else {
					result = 0;
				}
			} else {
				result = 0;
			}

		} catch (Exception ex) {
			Log.d(TAG, String.valueOf(ex.getLocalizedMessage()));
			ErrLog.add(ctx, ex);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Precondition: jsonAuftrag holds a freshly downloaded record, since only JSONException is
	 * caught here. Returns 1 only when the local order was renumbered.
	 */
	public Integer ParseJson() {
		Integer result = 0;
		try {

			JSONObject jsonObject = new JSONObject();
			JSONObject jsonAuftr = jsonAuftrag.getJSONObject("AuftragNrChangesFromServerToMobilResult");
			Integer errorNr = jsonAuftr.getInt("ErrorNr");
			String auftragNr = jsonAuftr.getString("AuftragNr");
			String auftragNrNew = jsonAuftr.getString("AuftragNrNew");
			// ErrorNr 99 is handled as a server error: its ErrorText is logged and nothing is
			// changed locally.
			if (errorNr != 99) {


				// Dependent records move only if the order itself was renamed; if ChangeNr returns
				// false, nothing else changes and no confirmation is sent.
				if (Auftrag.ChangeNr(ctx, auftragNr, auftragNrNew)) {
					//AuftragPos

					AuftragPosList mAuftragPosList = new AuftragPosList(ctx);
					// The same pattern repeats for six record types: read all rows under the old
					// number, set the new number, update each row.
					mAuftragPosList.readItemsByAuftragNr(auftragNr);
					for (AuftragPos auftragPos : mAuftragPosList.ITEMS) {
						auftragPos.setAuftragNr(auftragNrNew);
						auftragPos.update();
					}

					//AuftragPosMat

					AuftragPosMatList mAuftragPosMatList = new AuftragPosMatList(ctx);
					mAuftragPosMatList.readItemsByAuftragNr(auftragNr);
					for (AuftragPosMat auftragPosMat : mAuftragPosMatList.ITEMS) {
						auftragPosMat.setAuftragNr(auftragNrNew);
						auftragPosMat.update();
					}

					//Termin

					TerminList mTerminList = new TerminList(ctx);
					mTerminList.readItemsByAuftragNr(auftragNr);
					for (Termin termin : mTerminList.ITEMS) {
						termin.setAuftragNr(auftragNrNew);
						termin.update();
					}

					//Arbeitszeit

					ArbeitszeitList mArbeitszeitList = new ArbeitszeitList(ctx);
					mArbeitszeitList.readItemsByAuftragNr(auftragNr);
					for (Arbeitszeit arbeitszeit : mArbeitszeitList.ITEMS) {
						arbeitszeit.setAuftragNr(auftragNrNew);
						arbeitszeit.update();
					}

					//BelegHis

					BelegHisList mBelegHisList = new BelegHisList(ctx);
					mBelegHisList.readItemsByAuftragNr(auftragNr);
					for (BelegHis belegHis : mBelegHisList.ITEMS) {
						belegHis.setAuftragNr(auftragNrNew);
						belegHis.update();
					}

					//Checkliste

					ChecklisteList mChecklisteList = new ChecklisteList(ctx);
					mChecklisteList.readItemsByAuftragNr(auftragNr);
					for (Checkliste checkliste : mChecklisteList.ITEMS) {
						checkliste.setAuftragNr(auftragNrNew);
						checkliste.update();
					}

					// The import history entry is recorded under the old number.
					ImportHis.Add(ctx, "Auftrag", auftragNr);  //changed nr
					// These flags make the order list and the sync list refresh.
					Einst.setRefresh_Auftragliste(ctx, true);

					Einst.setRefresh_Syncliste(ctx, true);


					result = 1;
				}
			} else {
				// Read only in the error branch; if the key is missing, the JSONException is
				// caught below.
				String errorText = jsonAuftr.getString("ErrorText");
				ErrLog.add(ctx, errorText, "AsyncAuftragChangesFromServerToMobilTask.getAuftragU");
			}


		} catch (JSONException e) {
			e.printStackTrace();
			ErrLog.add(ctx, e);
		}
		return result;

	}

	@Override
	protected Integer doInBackground(String... urls) {
		Integer success = 0;

		try {

			JSONObject jsonObject = new JSONObject();

			// A JSONException here, or on any entry, ends the whole loop with success 0.
			JSONArray jsonAuftragNummern = jsonAuftraegeChanges.getJSONObject("GetAuftraegeNrChangesMobilResult").getJSONArray("List");

			for (int i = 0; i < jsonAuftragNummern.length(); i++) {
				String auftrag = jsonAuftragNummern.getString(i).toString();

				// urls[0] must be given; each number is appended as a path segment.
				String downloadUrl = urls[0] + "/" + auftrag;
				if (WS_AuftragNrChangesFromServerToMobil(downloadUrl) == 1) {
					// Confirmation is sent only when both the download and the local renumbering
					// succeeded.
					if (ParseJson() == 1) {
						// also set on server
						String updateUrl = Einst.getWSUrl(ctx) + "/SetMobilAuftragNrChangesAbgeholtOK/" + firmaNr + "/" + mitarbeiterNr + "/" + Uri.encode(mitarbeiterPW) + "/" + auftrag;
						if (WS_SetMobilAuftragNrChangesAbgeholtOK(updateUrl) == 1) {
							System.out.println("WS_SetMobilAuftragNrChangesAbgeholtOK success");
						}
					}
				}
			}


			// Set to 1 even when single orders failed; only errors reading the list give 0.
			success = 1;


		} catch (JSONException e) {
			e.printStackTrace();
			ErrLog.add(ctx, e);
			success = 0;
		}


		return success;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// when the task is completed, this method will be called
        /*
        Use the result to update the UI elements
         */
		if (withProgressDialog) {
			// The dialog is dismissed either way; the result only decides whether a failure is
			// logged.
			if (pDialog.isShowing()) {
				if (result == 1) {
					System.out.println("Downloaded");
					pDialog.dismiss();

				} else {
					System.out.println("AuftragNrChangesFromServerToMobil Download failed");
					ErrLog.add(ctx, "AuftragNrChangesFromServerToMobil Download failed", "AsyncAuftragChangesFromServerToMobilTask");
					pDialog.dismiss();
				}
			}
		} else {
			if (result == 1) {
				System.out.println("Downloaded");
			} else {
				System.out.println("AuftragNrChangesFromServerToMobil Download failed");
				ErrLog.add(ctx, "AuftragNrChangesFromServerToMobil Download failed", "AsyncAuftragChangesFromServerToMobilTask");
			}
		}
	}

	/**
	 * Takes Integer parameters, while the task's progress type is String, so AsyncTask sends
	 * publishProgress values to the String version above.
	 */
	protected void onProgressUpdate(Integer... progress) {
		// update the progress
		if (withProgressDialog) {
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgress(progress[0]);
		}
	}
}
