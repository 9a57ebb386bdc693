/*
 * Fetches status settings from a server in the background, parses the JSON reply and replaces
 * three local tables (Status, StatusU, StatusFolge) with the rows it carries. onPreExecute may
 * show a spinner dialog. doInBackground reads the body into the static jasonStatus and then calls
 * ParseJson, which clears and refills each table in turn, writes import history and sets the sync
 * list to refresh. ParseJson sets errorText on the worker thread, and onPostExecute reads it
 * afterwards to decide what to log through ErrLog.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ParseException;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.Status.AutoCode_StatusDS;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.StatusFolge.AutoCode_StatusFolgeDS;
import de.bradadex.pn_mobil_gemas.StatusFolge.StatusFolge;
import de.bradadex.pn_mobil_gemas.StatusU.AutoCode_StatusUDS;
import de.bradadex.pn_mobil_gemas.StatusU.StatusU;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task result is 1 when the download and every table import succeeded, and 0 otherwise.
 */
public class Get_Status extends AsyncTask<String, String, Integer> {

	private ProgressDialog pDialog;
	private static final String TAG = "Http Connection";
	private String firmaNr = "";
	private String mitarbeiterNr = "";
	private String mitarbeiterPW = "";

	/**
	 * Static, so all instances share it; ParseJson reads whatever doInBackground stored here last.
	 */
	static JSONObject jasonStatus;
	/**
	 * Stays empty until ParseJson reads ErrorText; onPostExecute checks for empty to pick its log
	 * message.
	 */
	private String errorText = "";
	private Context ctx;
	/**
	 * pDialog is created only when this is true, so each use of pDialog below is guarded by it.
	 */
	private Boolean withProgressDialog;

	public Get_Status(Context ctx, String firmaNr, String mitarbeiterNr,
			String mitarbeiterPW, Boolean withProgressDialog) {
		this.ctx = ctx;
		this.firmaNr = firmaNr;
		this.mitarbeiterNr = mitarbeiterNr;
		this.mitarbeiterPW = mitarbeiterPW;
		this.withProgressDialog = withProgressDialog;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		System.out.println("Suche Status-Einstellungen auf dem Server ...");
		if (withProgressDialog) {
			// Progress Dialog 
			pDialog = new ProgressDialog(ctx);
			pDialog.setMessage("Suche Status-Einstellungen auf dem Server ... Bitte warten ...");
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		if (withProgressDialog) {
			// progress[0] must be numeric text; anything else makes Integer.parseInt throw.
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}
	}

	@Override
	protected Integer doInBackground(String... params) {

		URL url;
		int response = 0;
		HttpURLConnection connection = null;

		try {

			// params[0] must be the full request URL; a missing or bad value throws, which the
			// outer catch turns into result 0.
			url = new URL(params[0]);
			connection = (HttpURLConnection) url
					.openConnection();
			connection.setRequestProperty("content-type", "binary/data");
			// Both timeouts are 400000 ms, that is 400 seconds.
			connection.setReadTimeout(400000);
			connection.setConnectTimeout(400000);
			connection.setDoInput(true);
			connection.setRequestMethod("GET");

			// Any status other than 200 gives 0 without reading the body.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// The body is read unless the server sends a Content-Length of 0, which counts as
				// failure; -1, when the length is unknown, is read as well.
				if (connection.getContentLength() != 0) {
					// reads an InputStream from the server and returns it as a
					// String
					String result;
					BufferedReader reader = null;

					try {
						// Read data from server
						InputStream in = connection.getInputStream();
						reader = new BufferedReader(new InputStreamReader(in,
								"UTF-8"), 8);
						StringBuilder sb = new StringBuilder();

						String line = null;
						while ((line = reader.readLine()) != null) {
							// Each line gets a newline appended, which leaves the JSON meaning
							// unchanged.
							sb.append(line + "\n");
						}
						result = sb.toString();
					} catch (Exception e) {
						ErrLog.add(ctx, e);
						Log.e("Buffer Error",
								"Error converting result " + e.toString());
						// An empty result makes the JSONObject constructor below throw, so a read
						// failure ends as 0.
						result = "";
					} finally {
						if (reader != null) {
							try {
								reader.close();
							} catch (Exception e) {
							}
						}
					}

					// parse JSON data
					try {
						jasonStatus = new JSONObject(result);
					} catch (JSONException e) {
						ErrLog.add(ctx, e);
						Log.e("JSON Parser",
								"Error parsing data " + e.toString());
						// The finally block still disconnects after this early return.
						return 0;
					}
					// ParseJson returns 1 only when the response parsed, ErrorNr is not 99 and
					// every table in Daten was loaded.
					long importOk = ParseJson();
					if (importOk == 1)
						response = 1;
					else
						response = 0;
				} else {
					response = 0;
				}
			} else {
				response = 0;
			}
		} catch (Exception e) {
			// Covers URL, I/O and runtime failures, including any from ParseJson; response keeps
			// its value of 0 in these cases.
			ErrLog.add(ctx, e);
			Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
		} finally {
			if (connection != null) {
				// Runs on every path, early returns included.
				connection.disconnect();
			}
		}

		return response;
	}

	@Override
	protected void onPostExecute(Integer result) {

		Boolean showDialog;
		// If the dialog is no longer showing, nothing is done. Without a dialog, the result is
		// always handled.
		if (withProgressDialog) {
			showDialog = pDialog.isShowing();
		} else {
			showDialog = true;
		}

		if (showDialog) {
			if (result == 1) {
				System.out.println("Downloaded");
				if (withProgressDialog) {
					pDialog.dismiss();
				}
			} else {
				System.out.println("Download StatusFromServerToMobil failed");
				if (withProgressDialog) {
					pDialog.dismiss();
					// On this path an empty errorText logs nothing, while the path without a
					// dialog logs a generic message instead.
					if (!errorText.equals("")) {
						ErrLog.add(ctx, errorText, "");
					}
				} else {
					if (!errorText.equals("")) {
						ErrLog.add(ctx, errorText, "");
					} else {
						ErrLog.add(ctx,
								"Download - StatusFromServerToMobil fehlgeschlagen",
								"");
					}
				}
			}
		}
	}

	/**
	 * Expects {"StatusFromServerToMobilResult":{"ErrorNr":..,"ErrorText":..,"Daten":"..."}}, where
	 * Daten is a string that holds JSON and is parsed a second time. A missing key throws
	 * JSONException, caught at the end, and the method returns 0.
	 */
	public long ParseJson() {
		JSONObject jsonChildNode;
		long ret = 0;
		try {
			jsonChildNode = new JSONObject();
			jsonChildNode = jasonStatus
					.getJSONObject("StatusFromServerToMobilResult");

			Integer errorNr = jsonChildNode.getInt("ErrorNr");
			errorText = jsonChildNode.getString("ErrorText");
			// An ErrorNr of 99 skips the import and returns 0, with errorText left set for
			// onPostExecute.
			if (errorNr.intValue() != 99) {
				String jsonResult = jsonChildNode.getString("Daten");

				// When Daten reads as the text null, no table is touched but ret still becomes 1.
				if (!"null".equals(jsonResult)) {
					JSONObject jsonResultClass = new JSONObject(jsonResult);
					JSONArray jArray;

					// Status
					try {
						// delete table Status
						de.bradadex.pn_mobil_gemas.Status.Status.deleteAll(ctx);
						// get JSON Data
						jArray = jsonResultClass.getJSONArray("Status");
						// Rows are inserted one at a time. A JSONException at row 3 leaves rows 1
						// and 2 in the table.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObject = jArray.getJSONObject(i);
							AutoCode_StatusDS.Col colTab = new AutoCode_StatusDS.Col();

							de.bradadex.pn_mobil_gemas.Status.Status status = new de.bradadex.pn_mobil_gemas.Status.Status(ctx);
							// set Data
							status.setStatus(JsonObject_GetString(jObject,
									colTab.Status));
							status
									.setBeschreibung(JsonObject_GetString(
											jObject, colTab.Beschreibung));
							status.setKzAuthFirma(JsonObject_GetIntegerFromString(
									jObject, colTab.KzAuthFirma));
							status
									.setKzAuthMitarbeiter(JsonObject_GetIntegerFromString(
											jObject, colTab.KzAuthMitarbeiter));
							status.setIconIsFile(JsonObject_GetIntegerFromString(
									jObject, colTab.IconIsFile));
							status.setIconName(JsonObject_GetString(
									jObject, colTab.IconName));
							status.setIconFileBase64(JsonObject_GetString(
									jObject, colTab.IconFileBase64));
							status.setMasterStatus(JsonObject_GetString(
									jObject, colTab.MasterStatus));
							// ----------
							if (i == 0) {
								Einst.setStatusID(ctx,
										JsonObject_GetString(jObject, "ID"));
							}
							// insert data
							status.insert();
						}
						// change import-history
						ImportHis.Add(ctx, "Status", "");

						Einst.setRefresh_Syncliste(ctx, true);
					} catch (JSONException e) {
						ErrLog.add(ctx, e);
						e.printStackTrace();
						// The tables are incomplete: StatusID 0 has them all sent again
						Einst.setStatusID(ctx, "0");
						return ret;
					}
					// ---------

					// StatusU
					try {
						// delete table StatusU
						StatusU.deleteAll(ctx);
						// get JSON Data
						jArray = jsonResultClass.getJSONArray("StatusU");
						// Runs only after Status has been fully replaced. A failure here leaves
						// the new Status rows and their import history in place.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObject = jArray.getJSONObject(i);
							AutoCode_StatusUDS.Col colTab = new AutoCode_StatusUDS.Col();

							StatusU statusU = new StatusU(ctx);
							// set Data
							statusU.setStatus(JsonObject_GetString(jObject,
									colTab.Status));
							statusU.setStatusU(JsonObject_GetString(jObject,
									colTab.StatusU));
							statusU.setBemerkungen(JsonObject_GetString(
									jObject, colTab.Bemerkungen));
							// ----------

							// insert data
							statusU.insert();
						}
						// change import-history
						ImportHis.Add(ctx, "StatusU", "");

						Einst.setRefresh_Syncliste(ctx, true);
					} catch (JSONException e) {
						ErrLog.add(ctx, e);
						e.printStackTrace();
						// The tables are incomplete: StatusID 0 has them all sent again
						Einst.setStatusID(ctx, "0");
						return ret;
					}
					// ---------

					// StatusFolge
					try {
						// delete table StatusFolge
						StatusFolge.deleteAll(ctx);
						// get JSON Data
						jArray = jsonResultClass.getJSONArray("StatusFolge");
						// This is the last table. Its success lets execution fall through to ret =
						// 1.
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObject = jArray.getJSONObject(i);
							AutoCode_StatusFolgeDS.Col colTab = new AutoCode_StatusFolgeDS.Col();

							StatusFolge statusFolge = new StatusFolge(ctx);
							// set Data
							statusFolge.setStatus(JsonObject_GetString(jObject,
									colTab.Status));
							statusFolge.setFolgeStatus(JsonObject_GetString(
									jObject, colTab.FolgeStatus));
							// ----------

							// insert data
							statusFolge.insert();
						}
						// change import-history
						ImportHis.Add(ctx, "StatusFolge", "");

						Einst.setRefresh_Syncliste(ctx, true);
					} catch (JSONException e) {
						ErrLog.add(ctx, e);
						e.printStackTrace();
						// The tables are incomplete: StatusID 0 has them all sent again
						Einst.setStatusID(ctx, "0");
						return ret;
					}
					// ---------
				}
				// This is reached when Daten is skipped or all three tables were loaded. A table
				// block that caught a JSONException has already returned 0.
				ret = 1;
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ParseException e1) {
			e1.printStackTrace();
			ErrLog.add(ctx, e1);
		}
		return ret;
	}

	/**
	 * Like the other JsonObject_ helpers, a null or missing key returns the default, and any
	 * exception is swallowed with the default returned. Only text equal to "true", in any letter
	 * case, gives true.
	 */
	private Boolean JsonObject_GetBooleanFromString(JSONObject jObject,
			String name) throws java.text.ParseException, JSONException {
		Boolean ret = false;
		try {
			if (jObject.isNull(name) == false) {
				ret = Boolean.parseBoolean(jObject.getString(name).toString());
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Uses the caller's SimpleDateFormat pattern; missing or unparsable text gives null.
	 */
	private Date JsonObject_GetDateFromString(JSONObject jObject, String name,
			String format) throws java.text.ParseException, JSONException {
		Date ret = null;
		try {
			if (jObject.isNull(name) == false) {
				SimpleDateFormat sdf1 = new SimpleDateFormat(format);
				ret = sdf1.parse(JsonObject_GetString(jObject, name));
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * getString also returns numbers and booleans as their text. JSON null returns "" because of
	 * the isNull check.
	 */
	private String JsonObject_GetString(JSONObject jObject, String name)
			throws JSONException {
		String ret = "";
		try {
			if (jObject.isNull(name) == false) {
				ret = jObject.getString(name).toString();
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Text that is not a number, such as "abc", gives 0.0.
	 */
	private Double JsonObject_GetDoubleFromString(JSONObject jObject,
			String name) throws JSONException {
		Double ret = 0.0;
		try {
			if (jObject.isNull(name) == false) {
				ret = Double.parseDouble(jObject.getString(name).toString());
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Only whole-number text parses: "12" gives 12, while "1.5" throws NumberFormatException and
	 * gives 0.
	 */
	private Integer JsonObject_GetIntegerFromString(JSONObject jObject, String name)
			throws JSONException {
		Integer ret = 0;
		try {
			if (jObject.isNull(name) == false) {
				ret = Integer.parseInt(jObject.getString(name).toString());
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * An overload taking Integer values; the AsyncTask callback above takes String, matching the
	 * class's progress type.
	 */
	protected void onProgressUpdate(Integer... progress) {
		// setting progress percentage
		if (withProgressDialog) {
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgress(progress[0]);
		}
	}
}
