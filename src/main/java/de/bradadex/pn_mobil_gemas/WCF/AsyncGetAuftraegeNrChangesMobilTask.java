/*
 * Fetches, from the URL it is given, the server's list of order numbers that have changed. When
 * that list is present, it starts AsyncAuftragChangesFromServerToMobilTask with the parsed
 * response and an AuftragNrChangesFromServerToMobil URL built from this task's credentials.
 * doInBackground reads the whole body into the static jasonAuftraegeChanges and returns 1 when it
 * parses. onPostExecute reads GetAuftraegeNrChangesMobilResult and treats ErrorNr 99 as a server
 * error to be logged. Unless singleCall is set, it then starts Get_Dokument on the thread pool
 * with credentials read from Einst, even when this step failed.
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

/*
Ermittelt die Liste aller Auftragnummern mit Änderungen auf dem Server und
ruft anschließend einen Task auf, welcher die Änderungen der Aufträge vom Server herunterlädt
 */
public class AsyncGetAuftraegeNrChangesMobilTask extends AsyncTask<String, String, Integer> {

    private ProgressDialog pDialog;
    private Context ctx;
    private Boolean withProgressDialog;
    private static final String TAG = "Http Connection";
    private String firmaNr = "";
    private String mitarbeiterNr = "";
    private String mitarbeiterPW = "";
    private Boolean singleCall;

    /**
     * Static and shared across instances. It is set in doInBackground, read in onPostExecute and
     * passed unchanged to the follow-up changes task.
     */
    static JSONObject jasonAuftraegeChanges;

    /**
     * With WithProgressDialog false, pDialog stays null, and every dialog access below is guarded
     * by this flag. SingleCall true stops the chain after this step. The flag is handed on to both
     * follow-up tasks.
     */
    public AsyncGetAuftraegeNrChangesMobilTask(Context context, String FirmaNr, String MitarbeiterNr, String MitarbeiterPW, Boolean WithProgressDialog, Boolean SingleCall)
    {
        this.ctx = context;
        this.firmaNr = FirmaNr;
        this.mitarbeiterNr = MitarbeiterNr;
        this.mitarbeiterPW = MitarbeiterPW;
        this.withProgressDialog = WithProgressDialog;
        this.singleCall = SingleCall;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("Suche geänderte Aufträge vom Server ...");
        if (withProgressDialog) {
            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage("Suche geänderte Aufträge vom Server ... Bitte warten ...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.setCancelable(false);
            pDialog.show();
        }

    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // Setting progress percentage
        if (withProgressDialog) {
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }
    }

    /**
     * url[0] must be the complete request URL. The result is 1 only for HTTP 200 with a content
     * length other than 0 and a body that parses as JSON.
     */
    @Override
    protected Integer doInBackground(String... url) {
        Integer result = 0;
        HttpURLConnection urlConnection = null;
        try {
            URL Downurl = new URL(url[0]);

            urlConnection = (HttpURLConnection) Downurl.openConnection();
            urlConnection.setRequestProperty("content-type", "binary/data");
            urlConnection.setReadTimeout(400000);
            urlConnection.setConnectTimeout(400000);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                // getContentLength returns -1 when the length is unknown, for example with chunked
                // transfer, so only an explicit Content-Length of 0 skips reading.
                long contentSize = urlConnection.getContentLength();
                if (contentSize != 0) {
                    BufferedReader reader = null;
                    String data;
                    try {
                        // The 8-character buffer only limits chunk size; readLine still returns
                        // whole lines.
                        reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        data = sb.toString();
                    } catch (Exception e) {
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                        ErrLog.add(ctx, e);
                        // With data set to "", the parse below throws JSONException, so the result
                        // stays 0.
                        data = "";
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Exception e) {
                                Log.e("Buffer Error", "Error closing reader " + e.toString());
                            }
                        }
                    }

                    // try to parse the string to a JSON object
                    try {
                        // If parsing fails, the static keeps whatever an earlier run stored, but
                        // the result stays 0, so onPostExecute does not read it.
                        jasonAuftraegeChanges = new JSONObject(data);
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
        } catch (Exception e) {
            // The result is still 0 at any point where this can be reached, so it is returned as a
            // failure.
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            ErrLog.add(ctx, e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Without a dialog this stays true, so the result is always handled. With a dialog, the
        // result is handled only while the dialog is still showing.
        Boolean pDialogShowing = true;
        if (withProgressDialog) {
            pDialogShowing = pDialog.isShowing();
        }
        if (pDialogShowing) {
            if (result == 1) {
                System.out.println("Downloaded");
                if (withProgressDialog) {
                    pDialog.dismiss();
                }
                try {
                    JSONObject jObject = new JSONObject();
                    // The result object must hold List and ErrorNr. A missing key throws
                    // JSONException, which is logged below, and no changes task is started.
                    jObject = jasonAuftraegeChanges.getJSONObject("GetAuftraegeNrChangesMobilResult");
                    String List = jObject.getString("List");
                    Integer ErrorNr = Integer.valueOf(jObject.getInt("ErrorNr"));
                    if (ErrorNr != 99) {
                        // getString turns a JSON null into the text "null", so a server answer
                        // with no list starts no follow-up.
                        if (!"null".equals(List)) {
                            // The password is URL-encoded with Uri.encode because it becomes a
                            // path segment; company and staff numbers are inserted as they are.
                            String WSUrl = Einst.getWSUrl(ctx) + "/AuftragNrChangesFromServerToMobil/" + firmaNr + "/" + mitarbeiterNr + "/" + Uri.encode(mitarbeiterPW);
                            //AuftraegeFromServerToMobil und andere Änderungen der Zugewiesenen Mitarbeiter rundzum den Auftrag
                            AsyncAuftragChangesFromServerToMobilTask Task = new AsyncAuftragChangesFromServerToMobilTask(ctx, jasonAuftraegeChanges, firmaNr, mitarbeiterNr, mitarbeiterPW, withProgressDialog);
                            // execute uses AsyncTask's default serial executor, unlike the
                            // documents task below, which runs on the thread pool.
                            Task.execute(WSUrl);
                        } else {
                            if (withProgressDialog == true){
                            }
                        }
                    } else {
                        // ErrorNr 99 marks a server-side error; its ErrorText is recorded the same
                        // way in either dialog mode.
                        String ErrorText = jObject.getString("ErrorText");
                        if (withProgressDialog) {
                            ErrLog.add(ctx, ErrorText, "");
                        } else {
                            ErrLog.add(ctx, ErrorText, "");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrLog.add(ctx, e);
                }

            } else {
                // On failure a dialog is only dismissed; without a dialog the failure is written
                // to the error log instead.
                System.out.println("Download GetAuftraegeMobil failed");
                if (withProgressDialog) {
                    pDialog.dismiss();
                } else
                {
                    ErrLog.add(ctx, "Download - GetAuftraegeMobil fehlgeschlagen", "");
                }
            }
        }
        // Runs whether the download succeeded or not, and even when a dialog was no longer
        // showing.
        if(!singleCall) {
            //hole die Dokumente
            try {
                String WSUrl = Einst.getWSUrl(ctx) + "/GetDokumenteMobil/" + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx));
                Get_Dokument task = new Get_Dokument(ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx), Einst.getMitarbeiterPasswort(ctx), withProgressDialog, false);
                // On the thread pool, the documents task can run in parallel with the changes task
                // started above.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, WSUrl);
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
