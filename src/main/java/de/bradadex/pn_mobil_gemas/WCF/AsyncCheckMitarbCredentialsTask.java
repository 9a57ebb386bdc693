/*
 * Checks an employee login against the web service and stores the outcome in Einst. doInBackground
 * makes a GET to the full URL given as urls[0] and parses the body into the static
 * jsonCredentials. onPostExecute runs on the UI thread and reads CheckMitarbCredentialsResult from
 * it. ErrorNr 99 sets AnmeldungOK to false, any other number sets it to true, and each case shows
 * a toast. The firm, employee and password fields are stored but not used to build the request.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncCheckMitarbCredentialsTask extends AsyncTask<String, String, Integer> { // <doinbackground aktion, onprogress aktion ,result>

	private Context ctx;
	private static final String TAG = "Http Connection";
	/**
	 * This field is static and shared by all instances; it is written on the background thread and
	 * read in onPostExecute.
	 */
	static JSONObject jsonCredentials;
	private String firmaNr="";
	private String mitarbeiterNr="";
	private String mitarbeiterPW="";
	private String errorText="";
	private Integer errorNr=0;


	public AsyncCheckMitarbCredentialsTask(Context ctx, String firmaNr, String mitarbeiterNr, String mitarbeiterPW) {
		this.ctx = ctx;
		this.firmaNr = firmaNr;
		this.mitarbeiterNr = mitarbeiterNr;
		this.mitarbeiterPW = mitarbeiterPW;
	}

	@Override
	protected void onPreExecute() {
		// update the UI immediately after the task is executed
		super.onPreExecute();
		System.out.println("Prüfe Anmeldung ...");
	}

	@Override
	protected void onProgressUpdate(String... progress) {

	}


	@Override
	protected Integer doInBackground(String... urls) {
		Integer success = 0;
		int fileLength;

		// The caller must pass the complete check URL, including any credentials.
		String HostUrl = urls[0];

			try {


				URL url = new URL(HostUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("content-type", "binary/data");
				conn.setReadTimeout(400000);
				conn.setConnectTimeout(400000);
				conn.setDoInput(true);
				conn.setRequestMethod("GET");

				// Will return the response code of the request attempt
				int responsecode = conn.getResponseCode();

				// Checking if the response code from the server is "OK"
				if (responsecode == HttpURLConnection.HTTP_OK) {

					// A length of -1 (unknown) still goes on to the read.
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
							// An empty body makes the parse below fail, so success stays 0.
							responseJson = "";
						}

							try {
								jsonCredentials = new JSONObject(responseJson);
								// Success here means only that the reply was valid JSON; whether
								// the login is valid is decided in onPostExecute.
								success = 1;

							} catch (JSONException e) {
								Log.e("JSON Parser", "Error parsing data " + e.toString());
								ErrLog.add(ctx, e);
							}

					} else {
						success = 0;
					}
				}
				else {
					success = 0;
				}
				conn.disconnect();

			} catch (Exception ex) {
				// Any network error leaves success at 0.
				Log.d(TAG, String.valueOf(ex.getLocalizedMessage()));
				ErrLog.add(ctx,ex);

			}





		return success;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// when the task is completed, this method will be called
        /*
        Use the result to update the UI elements
         */
		if (result == 1) {
			System.out.println("AsyncCheckMitarbCredentialsTask.onPostExecute.Downloaded");


			try {

				JSONObject jsonObject = new JSONObject();
				// A missing key throws JSONException, which is logged, and no AnmeldungOK value is
				// written.
				JSONObject jsonCreds = jsonCredentials.getJSONObject("CheckMitarbCredentialsResult");
				errorNr = jsonCreds.getInt("ErrorNr");
				errorText = jsonCreds.getString("ErrorText");
				// For example ErrorNr 99 gives false with the error toast, while 0 or any other
				// value gives true.
				if (errorNr == 99 ) {
					Einst.setAnmeldungOK(ctx, false);
					Toast.makeText(ctx, "Anmeldung ist nicht korrekt. Bitte prüfen Sie ihre Zugangsdaten", Toast.LENGTH_LONG).show();
				} else {
					Einst.setAnmeldungOK(ctx, true);
					Toast.makeText(ctx, "Anmeldung ist korrekt.", Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ErrLog.add(ctx,e);
			}

		} else {
			System.out.println("Download CheckMitarbCredentials failed");
			// Shows and stores errorText only if it is non-empty; otherwise only the generic
			// failure is logged.
			if (!errorText.equals("")) {
				Einst.setAnmeldungOK(ctx, false);
				Toast.makeText(ctx, errorText, Toast.LENGTH_LONG).show();
				ErrLog.add(ctx, errorText, "");
			} else {
				ErrLog.add(ctx, "Download - CheckMitarbCredentials fehlgeschlagen", "");
			}
		}
	}



	protected void onProgressUpdate(Integer... progress) {


	}


}
