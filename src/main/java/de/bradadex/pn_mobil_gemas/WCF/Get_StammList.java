/*
 * Downloads master-data (Stammdaten) JSON from a server in the background, then decides on the UI
 * thread whether to start a follow-up download. doInBackground sends a GET to the first
 * parameter's URL, parses the body into jsonResult, and also copies it into the static
 * jsonStammDaten. onPostExecute reads the GetStammListMobileResult object: when ErrorNr is not 99
 * and ListID is not "null", it starts Get_StammListU with a StammFromServerToMobil URL, and when
 * ErrorNr is 99 it logs ErrorText. Unless singleCall is true, it then starts Get_Status for the
 * current status, whatever the download outcome. An optional progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute.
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

public class Get_StammList extends AsyncTask<String, String, Integer> {

    private static final String TAG = "Http Connection";
    private ProgressDialog pDialog;
    private Context ctx;
    private String firmaNr = "";
    private String mitarbeiterNr = "";
    private String mitarbeiterPW = "";
    private Boolean withProgressDialog;
    private Boolean singleCall;
    /**
     * Shared by all instances and overwritten by every successful parse, so it holds the most
     * recently downloaded result.
     */
    static JSONObject jsonStammDaten;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs in that order.
     */
    private JSONObject jsonResult;

    /**
     * The password is stored as given and is only URL-encoded when the follow-up URL is built;
     * both Boolean flags are unboxed later, so they must not be null.
     */
    public Get_StammList(Context ctx, String __firmaNr, String __mitarbeiterNr, String __mitarbeiterPW, Boolean __withProgressDialog, Boolean __singleCall) {

        this.ctx = ctx;
        firmaNr = __firmaNr;
        mitarbeiterNr = __mitarbeiterNr;
        withProgressDialog = __withProgressDialog;
        mitarbeiterPW  = __mitarbeiterPW ;
        singleCall = __singleCall;

    }

    protected void onPreExecute() {

        super.onPreExecute();

        System.out.println("Suche Stammdaten auf dem Server ...");
        if (withProgressDialog) {
            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage("Suche Stammdaten auf dem Server ... Bitte warten ...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    /**
     * Parses the first progress value as an integer, so a non-numeric string throws
     * NumberFormatException.
     */
    protected void onProgressUpdate(String... progress) {
        if (withProgressDialog) {
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }
    }

    @Override
    protected  Integer doInBackground(String... params) {

        // Result flag read by onPostExecute: 1 means the body was parsed as JSON, 0 covers every
        // other outcome.
        Integer iReturn = 0;

        HttpURLConnection c = null;
        try {
            // params[0] must be a full URL; a missing or malformed value ends in the outer catch
            // and returns 0.
            URL url = new URL(params[0]);

            c = (HttpURLConnection) url.openConnection();
            c.setRequestProperty("content-type", "binary/data");
            // Both timeouts are in milliseconds, so 400000 allows 400 seconds.
            c.setReadTimeout(400000);
            c.setConnectTimeout(400000);
            c.setDoInput(true);
            c.setRequestMethod("GET");

            // Sends the request; only status 200 goes on to read the body.
            int responseCode = c.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK) {
                // getContentLength returns -1 when the length is unknown, so only an explicit
                // zero-length response skips reading.
                if (c.getContentLength() != 0) {
                    String webServiceResult = "";

                    try {

                        BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"), 8);

                        StringBuilder sb = new StringBuilder();
                        String line = null;

                        // readLine strips line endings, so each line is re-appended with "\n"; the
                        // JSON parser ignores that extra whitespace.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }

                        reader.close();
                        webServiceResult = sb.toString();
                    } catch (Exception e) {
                        ErrLog.add(ctx, e);
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                    }
                    // try parse the string to a JSON object
                    try {
                        // If reading failed part-way, webServiceResult is still empty, so parsing
                        // throws and iReturn stays 0.
                        jsonResult = new JSONObject(webServiceResult);
                        jsonStammDaten = jsonResult;
                        iReturn = 1;
                    } catch (JSONException e) {
                        ErrLog.add(ctx, e);
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                    }
                } else {
                    iReturn = 0;
                }
            } else {
                iReturn = 0;
            }
        } catch (Exception e) {
            ErrLog.add(ctx, e);
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
        } finally {
            // Closing the connection in finally frees it on success and on every exception.
            if (c != null) {
                c.disconnect();
            }
        }

        return iReturn;
        // return the int value as flag, if a file was downloaded or not, which
        // will be checked in the next method.
    }

    protected void onPostExecute(Integer value) {

        Boolean bGo = false;

        // With a dialog, the result is handled only while the dialog is still showing; without
        // one, it is always handled.
        if (withProgressDialog) {bGo = pDialog.isShowing();} else {bGo = true;}
        if (bGo) {
            // the next operation should only be executed when result = 1 and
            // the download has been successfully completed
            if (value == 1) {
                System.out.println("Get_StammList.onPostExecute.Downloaded");
                if (withProgressDialog) {pDialog.dismiss();}
                try {
                    JSONObject getStammListMobileResult = new JSONObject();
                    getStammListMobileResult = jsonResult.getJSONObject("GetStammListMobileResult");
                    String listID = getStammListMobileResult.getString("ListID");
                    String listTable = getStammListMobileResult.getString("ListTable");
                    Integer errorNr = getStammListMobileResult.getInt("ErrorNr");

                    // ErrorNr 99 is the case in which the server sends an ErrorText to log.
                    if (errorNr != 99) {
                        if (!"null".equals(listID)) {
                            // Only the password is URL-encoded; firmaNr and mitarbeiterNr are
                            // inserted into the path as they are.
                            String wsUrl = (Einst.getWSUrl(ctx) + "/StammFromServerToMobil/" + firmaNr + "/" + mitarbeiterNr + "/" + Uri.encode(mitarbeiterPW) );

                            Get_StammListU m_Get_StammListU = null;
                            // The whole parsed response, not only the ListID, is handed to the
                            // next task.
                            m_Get_StammListU = new Get_StammListU(ctx, jsonResult, firmaNr, mitarbeiterNr, mitarbeiterPW, withProgressDialog);
                            m_Get_StammListU.execute(wsUrl);
                        } else {
                            // When a dialog is used, a missing list is not logged.
                            if (withProgressDialog == false) {
                                ErrLog.add(ctx, "Keine Stammdaten zum Abruf verfügbar", "");
                            }
                        }
                    } else {
                        String errorText = getStammListMobileResult.getString("ErrorText");
                        if (withProgressDialog) {
                            ErrLog.add(ctx, errorText, "");
                        } else {
                            ErrLog.add(ctx, errorText, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrLog.add(ctx, e);
                }
            } else {
                System.out.println("Download GetAuftraegeMobil failed");
                // On failure, the dialog is closed when there is one; otherwise the failure is
                // logged.
                if (withProgressDialog) {pDialog.dismiss();} else {ErrLog.add(ctx, "Download - GetAuftraegeMobil fehlgeschlagen", "");}
            }
        }

        // Checke den aktuellen Status
        if (singleCall == false) {
            // Runs after every result, including failures, and builds the status URL from the
            // settings in Einst rather than from the constructor arguments.
            try {
                String wsUrl = (Einst.getWSUrl(ctx) + "/StatusFromServerToMobil/" + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx)) + "/" + Einst.getStatusID(ctx));
                Get_Status m_Get_Status = null;
                m_Get_Status = new Get_Status(ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx), Einst.getMitarbeiterPasswort(ctx), withProgressDialog);
                // The thread-pool executor lets the status check run alongside Get_StammListU,
                // which execute() places on the default serial executor.
                m_Get_Status.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wsUrl);
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                ErrLog.add(ctx, e);
            }
        }
    }

    protected void onProgressUpdate(Integer... progress) {
        if (withProgressDialog) {
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgress(progress[0]);
        }
    }

}
