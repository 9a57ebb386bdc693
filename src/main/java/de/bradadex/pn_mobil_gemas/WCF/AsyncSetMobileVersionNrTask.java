/*
 * Uploads the app's version string to the web service in the background and records any error the
 * server reports. The constructor reads company number, employee number, password and version
 * once. start runs a new instance on the thread pool. doInBackground posts these values as JSON to
 * /SetMobileAppVersion, but only while the stored login is marked OK, and keeps the parsed reply
 * in a static field. onPostExecute then reads ErrorNr and ErrorText from that field on the UI
 * thread. The task returns 1 only for an HTTP 200 reply whose first line parses as JSON, and 0
 * otherwise.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.R;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class AsyncSetMobileVersionNrTask extends AsyncTask<String, String, Integer> {

    private static final String TAG = "Http Connection";
    private String mFirmaNr = "";
    private String mMitarbeiterNr = "";
    private String mMitarbeiterPW = "";
    private String mVersionNr = "";
    private Context mContext;
    /**
     * Static, so one reply object is shared by all instances; doInBackground writes it just before
     * returning 1, and onPostExecute reads it only for that result.
     */
    private static JSONObject jsonResponse;

    /**
     * Values are read once here, so settings changed after construction do not reach the upload;
     * if a read throws, the remaining fields keep their empty defaults and the error is shown
     * through af.msgErr.
     */
    public AsyncSetMobileVersionNrTask(Context context) {
        try {
            mContext = context;
            mFirmaNr = Einst.getFirmaNr(mContext);
            mMitarbeiterNr = Einst.getMitarbeiterNr(mContext);
            mMitarbeiterPW = Einst.getMitarbeiterPasswort(mContext);
            mVersionNr = context.getString(R.string.app_version);
        } catch (Exception e){
            af.msgErr(context, e);
        }
    }

    //return TRUE wenn gestartet wurde
    public static boolean start(Context mCtx) {
        boolean bStarted = false;
        try {
            AsyncSetMobileVersionNrTask myTask = new AsyncSetMobileVersionNrTask(mCtx);
            myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            bStarted = true;
        } catch (Exception e){
            af.msgErr(mCtx, e);
        }
        return bStarted;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("AsyncSetMobileVersionNrTask.onPreExecute.Starting Upload");
    }

    @Override
    protected void onProgressUpdate(String... values) {

    }

    @Override
    protected Integer doInBackground(String... params) {
        Integer result = 0;

        try {
            // Skips the request entirely when the login is not marked OK, and the result stays 0;
            // Get_AuftragList sets that flag from the server's error text.
            if (Einst.getAnmeldungOK(mContext)) {
                JSONObject jsonBody = new JSONObject();
                String sBody = "";
                // The version goes under the key Daten; if building the body throws, sBody stays
                // an empty string and that string is what gets posted.
                try {
                    sBody = new JSONStringer().object()
                            .key("FirmaNr").value(mFirmaNr)
                            .key("MitarbeiterNr").value(mMitarbeiterNr)
                            .key("MitarbeiterPW").value(mMitarbeiterPW)
                            .key("Daten").value(mVersionNr)
                            .endObject()
                            .toString();
                } catch (JSONException e) {
                    ErrLog.add(mContext, e);
                }

                String apiName = "/SetMobileAppVersion";
                URL url = new URL(Einst.getWSUrl(mContext) + apiName);
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                try {
                conn.setRequestProperty("Content-Type",
                        "application/json");
                conn.setRequestProperty("Accept", "application/json");
                conn.setReadTimeout(60 * 1000);
                conn.setConnectTimeout(60 * 1000); // milliseconds
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.connect();
                // Closing the writer completes the request body; getResponseCode below then waits
                // for the server's answer.
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(sBody);
                wr.close();

                String response = "";

                int statusCode = conn.getResponseCode();
                Log.d("TRAFFIC", "StatusCode: " + conn.getResponseMessage().toString());
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(conn.getInputStream()));
                    try {
                        // Only the first line of the reply is read, so the JSON must arrive on a
                        // single line for the parse to see all of it.
                        response = in.readLine();
                        jsonResponse = new JSONObject(response);
                    } finally {
                        in.close();
                    }
                    result = 1;
                } else {
                    result = 0;
                }
                } finally {
                    conn.disconnect();
                }
            }

        } catch (Exception e) {
            // Any failure, such as a malformed URL, a network error or an unparseable reply, is
            // logged and turns the result into 0.
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            ErrLog.add(mContext, e);
            result = 0;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // A result of 1 means doInBackground has just stored a parsed reply, so jsonResponse is
        // read only on this path.
        if (result == 1) {
            System.out.println("Downloaded");

            //Auswertung
            //Ist die ErrorNr nicht 0, Fehlermeldung protokollieren
            String sErrorNr = null;
            try {
                sErrorNr = jsonResponse.getString("ErrorNr");
            } catch (JSONException e) {
                e.printStackTrace();
                ErrLog.add(mContext, e);
            }

            // ErrorNr is compared as text, so only the exact string 0 counts as success; if the
            // key is missing, sErrorNr stays null and only the JSONException is logged.
            if (sErrorNr != null && !sErrorNr.equals("0")) {
                try {
                    ErrLog.add(mContext, "Versions-Nr konnte nicht zum Server hochgeladen werden. Folgender Fehler ist aufgetreten "+jsonResponse.getString("ErrorText").toString(), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrLog.add(mContext, e);
                }
            }

        } else {
            System.out.println("Upload failed");
        }
    }

    protected void onProgressUpdate(Integer... progress) {

    }

}
