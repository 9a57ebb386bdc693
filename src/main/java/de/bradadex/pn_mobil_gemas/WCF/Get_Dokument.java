/*
 * Fetches a JSON reply that names the documents to download for one company, employee and
 * password, then acts on it on the UI thread. doInBackground parses the body into the static
 * jasonDokumente and returns 1. onPostExecute reads GetDokumenteMobilResult from that same field,
 * logs ErrorText when ErrorNr is 99, and otherwise starts Get_DokumentU only if List is not JSON
 * null. The settings task at the end is started after the document handling whatever ret was, so
 * both tasks can be running at once.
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

/**
 * Downloads the list of documents waiting for this employee. On success it hands the list to
 * Get_DokumentU, and unless singleCall is set it then starts the settings sync. Result 1 means a
 * non-empty HTTP 200 body was read and parsed; 0 means anything else.
 */
public class Get_Dokument extends AsyncTask <String, String, Integer> {
    /**
     * Shared by all instances: doInBackground assigns it and onPostExecute reads it later on the
     * UI thread, so another instance that finishes its download in between would replace the
     * object this one sees.
     */
    static JSONObject jasonDokumente;
    private final static String TAG = "Http Connection";
    private ProgressDialog pDialog;
    private Context ctx;
    private String firmaNr = "";
    private String mitarbeiterNr = "";
    private String mitarbeiterPW = "";
    private Boolean withProgressDialog = false;

    /**
     * Read only at the end of onPostExecute, where it alone decides whether the settings task
     * starts, whatever the download result.
     */
    private Boolean singleCall = false; // wenn specified = true, dann Methode nicht nachgelagert starten !!!!!!!!

    /**
     * The three credentials here only build the Get_DokumentU URL; the settings task reads
     * company, employee and password from Einst, and the URL for this task's own request comes
     * from execute.
     */
    public Get_Dokument(Context ctx, String firmaNr, String mitarbeiterNr, String mitarbeiterPW, Boolean withProgressDialog, Boolean singleCall){
        this.ctx = ctx;
        this.firmaNr = firmaNr;
        this.mitarbeiterNr = mitarbeiterNr;
        this.mitarbeiterPW = mitarbeiterPW;
        this.withProgressDialog = withProgressDialog;
        this.singleCall = singleCall;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();

        System.out.println("Suche Dokumente vom Server ...");

        // pDialog exists only when this flag is set, and every later use of it checks the same
        // flag, since it is null otherwise.
        if (withProgressDialog) {
            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage("Suche Dokumente vom Server ... Bitte warten ...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the dialog closes only through the dismiss calls in
            // onPostExecute.
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // values[0] must be a decimal integer string, or Integer.parseInt throws.
        if (withProgressDialog)
            pDialog.setProgress(Integer.parseInt(values[0]));
    }

    @Override
    protected Integer doInBackground(String... wcfUrl) {

        Integer ret = 0;
        try{
            URL url = new URL(wcfUrl[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("content-type", "binary/data");
            final int timeOutInMs = 400000;
            connection.setReadTimeout(timeOutInMs);
            connection.setConnectTimeout(timeOutInMs);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                // A response without a Content-Length header reports -1 and is read; an empty body
                // leaves ret at 0.
                int length = connection.getContentLength();
                if(length != 0)
                {
                    String result = "";
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"),8);
                        StringBuilder sb = new StringBuilder();

                        String line = null;
                        while ((line = reader.readLine()) != null)
                        {
                            // readLine strips line endings, so each line gets a newline back; for
                            // JSON this is only whitespace.
                            sb.append(line + "\n");
                        }
                        reader.close();
                        result = sb.toString();
                    } catch (Exception e) {
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                        ErrLog.add(ctx, e);
                    }

                    // If reading threw, result is still the empty string, which JSONObject
                    // rejects, so ret stays 0 instead of being set for a partly read body.
                    try
                    {
                        jasonDokumente = new JSONObject(result);
                        ret = 1;
                    } catch (JSONException e)
                    {
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                        ErrLog.add(ctx, e);
                    }
                }
            }
            connection.disconnect();
        }
        catch(Exception ex){
            // Any failure from building the URL through reading the status ends here, and the
            // method returns 0.
            Log.d("Http Connection", String.valueOf(ex.getLocalizedMessage()));
            ErrLog.add(ctx, ex);
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Integer ret)
    {
        // Without a dialog the result is always handled; with one, only while the dialog still
        // shows.
        Boolean pDialogShow = true;
        if (withProgressDialog) pDialogShow = pDialog.isShowing();

        if (pDialogShow){
            if(ret == 1){
                System.out.println("Downloaded");
                if (withProgressDialog) pDialog.dismiss();

                JSONObject jsonObj = new JSONObject();
                try {
                    // Expects GetDokumenteMobilResult to hold List, ErrorNr and ErrorText; a
                    // missing key throws JSONException, which is only logged.
                    jsonObj = jasonDokumente.getJSONObject("GetDokumenteMobilResult");
                    String List = jsonObj.getString("List");
                    Integer ErrNr = Integer.valueOf(jsonObj.getInt("ErrorNr"));
                    if (ErrNr != 99) {
                        // getString returns the text null for a JSON null, so the check compares
                        // with that string, not with Java null.
                        if (!"null".equals(List)) {   // wenn in der WCF-Methode eine Liste mit zu ladenen Dokumenten gefüllt wurde ...
                            String wcfUrl = Einst.getWSUrl(ctx) + "/DokumentFromServerToMobil/"
                                    + firmaNr + "/" + mitarbeiterNr + "/" + Uri.encode(mitarbeiterPW);

                            // Passes the whole reply, not just List; Get_DokumentU reads
                            // GetDokumenteMobilResult.List itself and appends each entry to
                            // wcfUrl.
                            new Get_DokumentU(ctx, jasonDokumente, firmaNr, mitarbeiterNr, mitarbeiterPW, withProgressDialog).execute(wcfUrl);
                        } else {
                            if (withProgressDialog) {
                            }
                        }
                    } else {
                        String Err = jsonObj.getString("ErrorText");
                        if (withProgressDialog) {
                            ErrLog.add(ctx, Err, "");
                        } else {
                            ErrLog.add(ctx, Err, "");
                        }
                    }
                } catch (JSONException e1) {
                    ErrLog.add(ctx, e1);
                    e1.printStackTrace();
                }
            } else {
                System.out.println("Download GetDokumenteMobil failed");

                if (withProgressDialog) {
                    // With a dialog the failure is shown only by closing it; without one it is
                    // written to ErrLog.
                    pDialog.dismiss();
                } else {
                    ErrLog.add(ctx, "Download - GetDokumenteMobil fehlgeschlagen", "");
                }
            }
        }

        // wenn specified = true, dann Methode nicht nachgelagert starten !!!!!!!!!
        if (!singleCall) {
            // Reached for ret 0 as well, and even when the dialog was no longer showing.
            try {
                // With a dialog the settings task starts every time; in the background case it
                // starts only when the stored old and new DataGUID_Firma differ.
                if (withProgressDialog) {
                    String wcfUrl = Einst.getWSUrl(ctx) + "/EinstFromServerToMobil/"
                            + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx))
                            + "/" + Einst.getEinstID(ctx);
                    // Put on the thread pool rather than the default serial executor, so it does
                    // not queue behind Get_DokumentU, which was started with execute.
                    new AsyncEinstFromServerToMobilTask(this.ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx)
                            , Einst.getMitarbeiterPasswort(ctx), this.withProgressDialog, false)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{wcfUrl});
                } else {
                    if (!Einst.getDataGUID_Firma_Old(ctx).equals(Einst.getDataGUID_Firma_New(ctx))) {
                        String wcfUrl = Einst.getWSUrl(ctx) + "/EinstFromServerToMobil/"
                                + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx))
                                + "/" + Einst.getEinstID(ctx);
                        new AsyncEinstFromServerToMobilTask(this.ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx)
                                , Einst.getMitarbeiterPasswort(ctx), this.withProgressDialog, false)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{wcfUrl});

                        // Marked as handled when the task is started, before its result is known,
                        // so later runs without a dialog skip the sync until the new value changes
                        // again.
                        Einst.setDataGUID_Firma_Old(ctx, Einst.getDataGUID_Firma_New(ctx));
                    }
                }
            } catch (Exception ex) {
                Log.d("Http Connection", String.valueOf(ex.getLocalizedMessage()));
                ErrLog.add(ctx, ex);
            }
        }
    }

    /**
     * Puts the dialog on a 0 to 100 scale before applying the value.
     */
    protected void onProgressUpdate(Integer... values) {
        if (withProgressDialog) {
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgress(values[0]);
        }
    }
}
