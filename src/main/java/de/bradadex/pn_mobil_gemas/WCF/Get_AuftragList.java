/*
 * Fetches the employee's order list from the web service in the background and, depending on the
 * reply, starts further tasks. doInBackground sends a GET to the URL passed as the first parameter
 * and stores the parsed JSON in a static field. onPostExecute then reads GetAuftraegeMobilResult
 * from that field on the UI thread. It starts Get_AuftragListU with the same JSON when a list is
 * present, or updates the stored login flag on error 99. Unless the task was built as a single
 * call, it then starts AsyncGetAuftraegeNrChangesMobilTask, which continues the sync chain.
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
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

//Diese von AsyncTask stammende Klasse führt im Hintergrund eine Funktion aus, ohne die GUI zu beeinflussen.
//Der Parameter ist die URL des WebService-Aufrufs, der die Auftragsliste liefert.
//Ist die Liste vorhanden, wird Get_AuftragListU zur Verarbeitung gestartet.

public class Get_AuftragList extends AsyncTask<String, String, Integer> {

    private static final String TAG = "Http Connection";
    /**
     * Static and shared between instances; get_AuftragList sets it only when parsing succeeds, and
     * onPostExecute reads it only when the result is 1.
     */
    static JSONObject mJasonAuftraege;

    private Context mCtx;
    private Boolean mWithProgressDialog;
    private ProgressDialog mProgressDialog;
    private String mFirmaNr = "";
    private String mMitarbeiterNr = "";
    private String mMitarbeiterPW = "";
    /**
     * When false, onPostExecute starts the follow-up changes task whatever the outcome of this
     * one.
     */
    private Boolean mSingleCall;

    public Get_AuftragList(Context context, String FirmaNr, String MitarbeiterNr, String MitarbeiterPW, Boolean WithProgressDialog, Boolean SingleCall) {
        mCtx = context;
        mFirmaNr = FirmaNr;
        mMitarbeiterNr = MitarbeiterNr;
        mMitarbeiterPW = MitarbeiterPW;
        mWithProgressDialog = WithProgressDialog;
        mSingleCall = SingleCall;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("Suche Aufträge vom Server ...");
        // The dialog cannot be cancelled; onPostExecute later checks whether it is still showing
        // to decide whether to process the reply.
        if(mWithProgressDialog){
            mProgressDialog = new ProgressDialog(mCtx);
            mProgressDialog.setMessage("Suche Aufträge vom Server ... Bitte warten ...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if(mWithProgressDialog){
            // values[0] must hold a decimal integer string, otherwise parseInt throws on the UI
            // thread.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));
        }
    }

    @Override
    protected Integer doInBackground(String... params) {
        Integer result = 0;
        // Any exception escaping get_AuftragList is logged and mapped to 0, the same code used for
        // HTTP or parse failures.
        try {
            //Get Auftragsliste
            result = get_AuftragList(params);

        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            ErrLog.add(mCtx, e);
            result = 0;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Without a dialog the result is always processed; with one, processing runs only while
        // the dialog is still showing, so a dialog dismissed elsewhere suppresses it.
        Boolean bInProgress = true;
        if(mWithProgressDialog){
            bInProgress = mProgressDialog.isShowing();
        }
        if(bInProgress){
            if (result == 1) {
                //Ergebnis ist da. Der Parameter result ist das Ergebnis der Methode doInBackground().
                System.out.println("Get_AuftragList.onPostExecute.Downloaded");
                if(mWithProgressDialog){
                    mProgressDialog.dismiss();
                }
                //Datenanalyse
                try {
                    JSONObject jsonResponse = new JSONObject();
                    // Expected reply shape: an object GetAuftraegeMobilResult holding List,
                    // ErrorNr and ErrorText; a missing key throws JSONException, which is logged
                    // below and ends processing in this branch.
                    jsonResponse = mJasonAuftraege.getJSONObject("GetAuftraegeMobilResult");
                    String listAuftragList = jsonResponse.getString("List");
                    Integer iErrorNr = Integer.valueOf(jsonResponse.getInt("ErrorNr"));
                    // Only ErrorNr 99 is treated as an error; any other number, including 0, goes
                    // on to the list check.
                    if(iErrorNr != 99) {
                        // getString turns a JSON null into the text null, so both a Java null and
                        // that literal string mean there are no new orders. Otherwise Uri.encode
                        // percent-encodes the password for the follow-up URL, so a password such
                        // as a/b becomes a%2Fb and stays one path segment.
                        if (listAuftragList != null && !"null".equals(listAuftragList)) {
                            //Parameter für Get_AuftragListU vorbereiten
                            String[] myTaskParams = {Einst.getWSUrl(mCtx) + "/AuftragFromServerToMobil/" + mFirmaNr + "/" + mMitarbeiterNr + "/" + Uri.encode(mMitarbeiterPW)};

                            //Starte AsyncTask Get_AuftragListU um Auftragsdaten zu verarbeiten
                            new Get_AuftragListU(mCtx, mJasonAuftraege, mFirmaNr, mMitarbeiterNr, mMitarbeiterPW, mWithProgressDialog).execute(myTaskParams);
                        } else {
                            //keine neuen Aufträge vorhanden
                            if (mWithProgressDialog) {
                            }
                        }
                    } else {
                        //Fehler aufgetreten
                        String sErrorText =  jsonResponse.getString("ErrorText");
                        // The login flag set here is what AsyncSetMobileVersionNrTask checks
                        // before uploading; only this exact error text marks the login as failed,
                        // and any other text with ErrorNr 99 marks it as OK.
                        if (sErrorText.equals("Anmeldung ist nicht korrekt")){
                            Einst.setAnmeldungOK(mCtx, false);
                        } else {
                            Einst.setAnmeldungOK(mCtx, true);
                        }

                        if(mWithProgressDialog) {
                            ErrLog.add(mCtx, sErrorText, "");
                        } else {
                            ErrLog.add(mCtx, sErrorText, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrLog.add(mCtx, e);
                }

            } else {
                System.out.println("Download GetAuftraegeMobil failed");
                // With a dialog, a failure only dismisses it; only runs without a dialog write a
                // failure entry to the error log.
                if(mWithProgressDialog){
                    mProgressDialog.dismiss();
                } else {
                    ErrLog.add(mCtx, "Download - GetAuftraegeMobil fehlgeschlagen", "");
                }
            }
        }
        // Runs even when the reply was skipped or failed. The URL and credentials are read again
        // from the settings rather than taken from the constructor. The task runs on the thread
        // pool, so it can overlap with Get_AuftragListU, which was started with execute.
        if(!mSingleCall){
            try {
                //URL: GetAuftraegeNrChangesMobil
                String[] myTaskParams = {
                        Einst.getWSUrl(mCtx) + "/GetAuftraegeNrChangesMobil/" + Einst.getFirmaNr(mCtx) + "/" +
                                Einst.getMitarbeiterNr(mCtx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mCtx))
                };
                AsyncGetAuftraegeNrChangesMobilTask myTask = new AsyncGetAuftraegeNrChangesMobilTask(mCtx, Einst.getFirmaNr(mCtx), Einst.getMitarbeiterNr(mCtx), Einst.getMitarbeiterPasswort(mCtx), mWithProgressDialog, false);
                myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myTaskParams);
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                ErrLog.add(mCtx, e);
            }
        }
    }

    //Fortschritt anzeigen
    protected void onProgressUpdate(Integer... progress) {
        if(mWithProgressDialog){
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }
    }

    //get Auftragsliste
    protected Integer get_AuftragList(String... params) {
        // Returns 1 only when the server answers HTTP 200 and the body parses as a JSON object;
        // any other outcome returns 0, and exceptions are logged rather than thrown.
        Integer result = 0;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(params[0]);
            conn = (HttpURLConnection) url
                    .openConnection();
            conn.setRequestProperty("content-type", "binary/data");
            // Read and connect timeouts are 400 000 ms each, which is six minutes and forty
            // seconds.
            conn.setReadTimeout(400000);
            conn.setConnectTimeout(400000);

            conn.setDoInput(true);
            conn.setRequestMethod("GET");

            int statusCode = conn.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                int filelength = conn.getContentLength(); //Gesamtgröße in Bytes

                // getContentLength returns -1 when the length is unknown, so only an explicit
                // length of 0 skips reading; a reply with -1 is still read.
                if(filelength != 0){

                    //Jasondatei vom Server auslesen
                    String sJason;

                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"), 8);
                        StringBuilder sbJason = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null){
                            // Line breaks are put back as \n, which the JSON parser treats as
                            // whitespace.
                            sbJason.append(line + "\n");
                        }
                        sJason = sbJason.toString();
                    }catch(Exception e){
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                        ErrLog.add(mCtx, e);
                        // An empty string here makes the JSONObject constructor below throw, so a
                        // read failure ends with result 0.
                        sJason = "";
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e) {
                                Log.e("Buffer Error", "Error closing reader " + e.toString());
                            }
                        }
                    }

                    try {
                        mJasonAuftraege = new JSONObject(sJason);
                        result = 1;
                    } catch (JSONException e) {
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                        ErrLog.add(mCtx, e);
                    }
                } else {
                    result = 0;
                }
            } else {
                result = 0;
            }
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            ErrLog.add(mCtx, e);
        } finally {
            // The connection is released on every path, including after exceptions.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

}
