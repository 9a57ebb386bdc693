/*
 * Asks the server for the current data GUIDs of the company and of the employee and stores them as
 * the "new" values in Einst. doInBackground downloads the body into the static jsonData, and
 * ParseJson then reads GetDataGUIDResult, keeps ErrorText and writes both GUIDs unless ErrorNr is
 * 99. Unless singleCall is set, onPostExecute compares stored old and new GUIDs. A changed
 * employee GUID starts Get_AuftragList; otherwise a changed company GUID starts
 * AsyncEinstFromServerToMobilTask. The matching old GUID is set to the new one right after the
 * start, so at most one follow-up runs per call.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ParseException;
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
Ermittelt die DataGUIDs von Firma und Mitarbeiter auf dem Server und
lädt bei Änderungen die Aufträge bzw. die Einstellungen vom Server
 */
public class AsyncGetDataGUIDToMobilTask extends AsyncTask<String, String, Integer> {

    private ProgressDialog pDialog;
    private Context ctx;
    private Boolean withProgressDialog;
    private static final String TAG = "Http Connection";
    private String firmaNr = "";
    private String mitarbeiterNr = "";
    private String mitarbeiterPW = "";
    /**
     * Filled by ParseJson from the server answer, even when the call succeeds. onPostExecute logs
     * it only when the result is not 1, and an empty value there means a network or parse failure.
     */
    private String errorText = "";
    private Integer go = 0;

    private Boolean singleCall;

    /**
     * Static and shared across instances. doInBackground fills it and ParseJson reads it on the
     * same background thread.
     */
    static JSONObject jsonData;

    /**
     * With WithProgressDialog false, pDialog stays null and every dialog access is guarded by the
     * flag. SingleCall true skips the GUID comparison and the follow-up tasks.
     */
    public AsyncGetDataGUIDToMobilTask(Context context, String FirmaNr, String MitarbeiterNr, String MitarbeiterPW, Boolean WithProgressDialog, Boolean SingleCall)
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
        System.out.println("Suche Daten auf dem Server ...");
        if (withProgressDialog) {
            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage("Suche Daten auf dem Server ... Bitte warten ...");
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
     * Returns 1 only for HTTP 200 with a content length other than 0, a body that parses as JSON,
     * and a ParseJson result of 1.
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
            int DownLoadStatusCode = urlConnection.getResponseCode();
            if (DownLoadStatusCode == HttpURLConnection.HTTP_OK) {

                // A length of -1 (unknown) is not 0, so the body is still read.
                long contentSize = urlConnection.getContentLength();
                if (contentSize != 0) {
                    BufferedReader reader = null;
                    String data;
                    try {
                        reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        reader.close();
                        data = sb.toString();
                    } catch (Exception e) {
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                        ErrLog.add(ctx, e);
                        // An empty string fails JSON parsing below, which returns 0 early; the
                        // finally block still disconnects.
                        data = "";
                    }

                    // try to parse the string to a JSON object
                    try {
                        jsonData = new JSONObject(data);
                    } catch (JSONException e) {
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                        ErrLog.add(ctx, e);
                        return result;
                    }
                    // ParseJson writes the new GUIDs into Einst here on the background thread,
                    // before onPostExecute compares them.
                    Integer JsonParseResult = ParseJson();
                    if (JsonParseResult == 1) {
                        result = 1;
                    }

                } else {
                    result = 0;
                }
            } else {
                result = 0;
            }
        } catch (Exception e) {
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
        // Without a dialog this stays true, so failures are always logged. With a dialog, they are
        // handled only while it is still showing.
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

            } else {
                System.out.println("Download EinstFromServerToMobil failed");
                if (withProgressDialog) {
                    pDialog.dismiss();
                }
                // A non-empty errorText comes from the server and is logged as it is. Otherwise a
                // generic download-failure message is recorded, the same in both dialog modes.
                if (!"".equals(errorText)) {
                    if (withProgressDialog) {
                        ErrLog.add(ctx, errorText, "");
                    } else {
                        ErrLog.add(ctx, errorText, "");
                    }
                } else
                {
                    if (withProgressDialog) {
                        ErrLog.add(ctx, "Download - EinstFromServerToMobil fehlgeschlagen", "");
                    } else {
                        ErrLog.add(ctx, "Download - EinstFromServerToMobil fehlgeschlagen", "");
                    }
                }
            }
        }

        // Runs whatever the result was. After a failed run, the "new" GUIDs keep their earlier
        // stored values, so the comparison uses those.
        if(!singleCall) {
            try {

                // The employee GUID is checked first. With old "A" and new "B", Get_AuftragList
                // starts and old becomes "B", so a later run with the same server GUID finds no
                // employee change. A pending company change then waits for a later run, because
                // its old value is not touched in this branch.
                if(!Einst.getDataGUID_Mitarbeiter_Old(ctx).equals(Einst.getDataGUID_Mitarbeiter_New(ctx))) {
                    //Aufträge laden
                    String WSUrl = Einst.getWSUrl(ctx) + "/GetAuftraegeMobil/" + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx));
                    Get_AuftragList Get_AuftragList_Task = new Get_AuftragList(ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx), Einst.getMitarbeiterPasswort(ctx), withProgressDialog, false);
                    Get_AuftragList_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, WSUrl);
                    // den DataGUID_Mitarbeiter_Old belegen
                    Einst.setDataGUID_Mitarbeiter_Old(ctx, Einst.getDataGUID_Mitarbeiter_New(ctx));
                }
                else
                {
                    if(!Einst.getDataGUID_Firma_Old(ctx).equals(Einst.getDataGUID_Firma_New(ctx)))
                    {
                        // Einstellungen laden
                        String WSUrl = Einst.getWSUrl(ctx) + "/EinstFromServerToMobil/" + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx)) + "/" + Einst.getEinstID(ctx);
                        AsyncEinstFromServerToMobilTask Einst_Task = new AsyncEinstFromServerToMobilTask(ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx), Einst.getMitarbeiterPasswort(ctx), withProgressDialog, false);
                        Einst_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, WSUrl);
                        // den DataGUID_Firma_Old belegen
                        Einst.setDataGUID_Firma_Old(ctx, Einst.getDataGUID_Firma_New(ctx));
                    }
                }

            }catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                ErrLog.add(ctx, e);
            }
        }


    }

    /**
     * ErrorNr, ErrorText, FirmaGUID and MitarbeiterGUID are all read before any write. A missing
     * key therefore throws JSONException and returns 0 with no GUID stored. ErrorText is read
     * before the GUIDs, so a missing GUID key still leaves the server text in errorText. Any
     * ErrorNr other than 99 counts as success and returns 1, including other non-zero codes.
     */
    public Integer ParseJson()
    {
        Integer ParseResult = 0;
        Integer ErrorNr = 0;

        try {
            JSONObject jObject = new JSONObject();
            jObject = jsonData.getJSONObject("GetDataGUIDResult");
            ErrorNr = Integer.valueOf(jObject.getInt("ErrorNr"));
            errorText = jObject.getString("ErrorText");
            String FirmaGUID = jObject.getString("FirmaGUID");
            String MitarbeiterGUID = jObject.getString("MitarbeiterGUID");
            if (ErrorNr != 99)
            {
                Einst.setDataGUID_Firma_New(ctx, FirmaGUID);
                Einst.setDataGUID_Mitarbeiter_New(ctx, MitarbeiterGUID);
                ParseResult = 1;
            } else
            {
                ParseResult = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
            ParseResult = 0;
        } catch (ParseException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
            ParseResult = 0;
        }
        return ParseResult;
    }

    protected void onProgressUpdate(Integer... progress) {
        if (withProgressDialog) {
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgress(progress[0]);
        }
    }
}
