/*
 * First step of a two-step file download: it fetches metadata for one file and, on success, starts
 * the real download. doInBackground makes a GET to urls[0] and parses the reply into the static
 * jsonDownload. It copies DownloadFileMetaResult.Filelength into the fileLength field. The result
 * codes are 1 for success, 2 for a non-200 status, 3 for a zero content length and 0 for parse or
 * other errors. Only 1 leads onPostExecute to build the DownloadFile URL and run AsyncDownloadTask
 * with the cache folder, the database folder and the announced length.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncDownloadMetaTask extends AsyncTask<String, String, Integer> { // <doinbackground aktion, onprogress aktion ,result>

	private Context ctx;
	private ProgressDialog pDialog;


	private static final String TAG = "Http Connection";

	final String HOME_PACKAGE_SONY = "com.sonyericsson.home";
	final String HOME_PACKAGE_SAMSUNG = "com.sec.android.app.launcher";
	final String HOME_PACKAGE_LG = "com.lge.launcher2";
	final String HOME_PACKAGE_HTC = "com.htc.launcher";
	final String HOME_PACKAGE_ANDROID = "com.android.launcher";
	final String HOME_PACKAGE_APEX = "com.anddoes.launcher";
	final String HOME_PACKAGE_ADW = "org.adw.launcher";
	final String HOME_PACKAGE_ADW_EX = "org.adwfreak.launcher";
	final String HOME_PACKAGE_NOVA = "com.teslacoilsw.launcher";

	private String mDBName;
	private String downloadFile;
	private String downloadPath;
	private String databasePath;
	private String mitarbeiter;
	private String mitarbeiterPW;
	private String firmaNr;
	private Boolean copySuccess = false;
	/**
	 * This field is static and shared across instances.
	 */
	static JSONObject jsonDownload;
	/**
	 * Set in doInBackground and read in onPostExecute; the local variable of the same name in
	 * doInBackground hides it, so it is written through this.
	 */
	private Integer fileLength = 0;


	public AsyncDownloadMetaTask(Context ctx, String mDBName, String downloadFile,
			String downloadPath, String databasePath,
			String mitarbeiter, String mitarbeiterPW, String firmaNr) {
		this.ctx = ctx;
		this.mDBName = mDBName;
		this.downloadFile = downloadFile;
		this.downloadPath = downloadPath;
		this.databasePath = databasePath;
		this.mitarbeiter = mitarbeiter;
		this.mitarbeiterPW = mitarbeiterPW;
		this.firmaNr = firmaNr;
	}

	@Override
	protected void onPreExecute() {
		// update the UI immediately after the task is executed
		super.onPreExecute();
		System.out.println("Starting Download");
	}

	@Override
	protected void onProgressUpdate(String... progress) {

	}

	@Override
	protected Integer doInBackground(String... urls) {
		Integer success = 0;
		// This local holds the HTTP content length of the metadata reply, not the file size.
		int fileLength;

		String HostUrl = urls[0];

		HttpURLConnection conn = null;
			try {


				URL url = new URL(HostUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("content-type", "binary/data");
				conn.setReadTimeout(400000);
				conn.setConnectTimeout(400000);
				conn.setDoInput(true);
				conn.setRequestMethod("GET");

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
							jsonDownload = new JSONObject(responseJson);

						} catch (JSONException e) {
							Log.e("JSON Parser", "Error parsing data " + e.toString());
							ErrLog.add(ctx, e);
							// Returns 0 early; the finally block still disconnects.
							return success;
						}

						JSONObject jsonObject = new JSONObject();
						// A missing key or field throws JSONException; the outer catch logs it and
						// success stays 0.
						JSONObject jsonAuftrag = jsonDownload.getJSONObject("DownloadFileMetaResult");
						// file size announced by the server, handed on to the actual download
						this.fileLength = jsonAuftrag.getInt("Filelength");

						success = 1;
				} else{

					// 3 means the server sent a content length of 0.
					success = 3;
				}

				} else{
					// 2 means the HTTP status was not 200.
					success = 2;
				}


			} catch (Exception ex) {
				Log.d(TAG, String.valueOf(ex.getLocalizedMessage()));
				ErrLog.add(ctx,ex);
			} finally {
				if (conn != null)
					conn.disconnect();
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
			System.out.println("Downloaded");
			try {

				// Built from Einst.getWSUrl rather than the metadata URL; only the password is
				// URL-encoded.
				String url = Einst.getWSUrl(ctx) + "/DownloadFile/" + firmaNr + "/"
						+ mitarbeiter + "/" + Uri.encode(mitarbeiterPW) + "/" + downloadFile;


				String Path = ctx.getCacheDir().toString(); // lokaler cache ordner von app

				// getDatabasePath gives the database file, and getParent gives its folder.
				String pathOfDb = ctx.getDatabasePath(mDBName).getParent();

				// Hands on the length announced by the server, read in doInBackground.
				new AsyncDownloadTask(ctx, mDBName, downloadFile,
						Path, pathOfDb,fileLength).execute(url);

			} catch (Exception e) {
				ErrLog.add(ctx,e);
				System.out.println(e.getMessage());
			}

		}
	}

	protected void onProgressUpdate(Integer... progress) {


	}


}
