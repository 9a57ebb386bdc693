/*
 * Uploads one locally stored document to the web service as Base64 inside JSON, then records the
 * outcome. GetDokumentJsonData reads the file and serializes it with Jackson, doInBackground wraps
 * that in the login payload and POSTs it, and onPostExecute reads the reply. The reply reaches
 * onPostExecute through the static jsonResponse field, which all instances share. On an ErrorNr of
 * "0" the spool entry is marked as sent; in every case, unless singleCall is set, a follow-up task
 * is started afterwards.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiJson;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.Spool.Spool;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Params are not read; progress values arrive as strings; the result is 1 only after an HTTP 200
 * with a reply that parses, otherwise 0.
 */
@SuppressWarnings("deprecation")
public class Put_Dokument extends AsyncTask<String, String, Integer> {

    private static final String TAG = "Http Connection";
    /**
     * Static, so it is shared by all instances; it is written in doInBackground and read in
     * onPostExecute, and it holds only the parsed first line of the reply.
     */
    private static JSONObject jsonResponse;
    private Context ctx;
    private Boolean withProgressDialog;
    private String dateiNr = "";
    private String firmaNr = "";
    private String mitarbeiterNr = "";
    private String mitarbeiterPW = "";
    private String auftragNr = "";
    /**
     * Handed to Spool.setGesendet when the server answers with ErrorNr "0".
     */
    private Integer spoolID;
    /**
     * When false, onPostExecute starts a follow-up task whatever the upload result.
     */
    private Boolean singleCall;

    private ProgressDialog pDialog;

    public Put_Dokument(Context context, String aDateiNr, String aFirmaNr, String aMitarbeiterNr, String aMitarbeiterPW, Integer aSpoolID, Boolean aWithProgressDialog, Boolean aSingleCall) {
        super();
        ctx = context;
        dateiNr = aDateiNr;
        firmaNr = aFirmaNr;
        mitarbeiterNr = aMitarbeiterNr;
        mitarbeiterPW = aMitarbeiterPW;
        spoolID = aSpoolID;
        withProgressDialog = aWithProgressDialog;
        singleCall = aSingleCall;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        System.out.println("Starting Download");
        // pDialog is created only here, so it stays null without the flag, and every later use of
        // it is guarded by the same flag.
        if (withProgressDialog) {
            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage("Dokument " + dateiNr + " wird zum Server hochgeladen ... Bitte warten ...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        if (withProgressDialog) {
            // Each progress string must parse as an integer, or Integer.parseInt throws
            // NumberFormatException.
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }
    }

    @Override
    protected Integer doInBackground(String... params) {

        Integer result = 0;

        String dokDaten = null;
        try {
            dokDaten = GetDokumentJsonData();
        } catch(IOException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        }
        // A missing file, a read error or a failed serialization yields "" or null, so nothing is
        // sent and the result stays 0.
        if (dokDaten == null || dokDaten.isEmpty()) {
            return result;
        }

        HttpURLConnection request = null;
        try {

            // The record is read again here only to get the order number for the payload.
            DokumentDatei lo = new DokumentDatei(ctx);
            lo.read(dateiNr);
            auftragNr = lo.getAuftragNr();

            JSONObject jsonObject = new JSONObject();
            String jsonStrPost = "";

            // If building fails, the error is logged and jsonStrPost keeps its empty value, which
            // is what gets written as the body.
            try {
                // Daten carries the whole Jackson JSON text as one string value, so it is nested,
                // escaped JSON inside the outer object.
                jsonStrPost = new JSONStringer()
                        .object()
                        .key("FirmaNr").value(firmaNr)
                        .key("MitarbeiterNr").value(mitarbeiterNr)
                        .key("MitarbeiterPW").value(mitarbeiterPW)
                        .key("DateiNr").value(dateiNr)
                        .key("Daten").value(dokDaten)
                        .key("AuftragNr").value(auftragNr)
                        .endObject().toString();

            } catch (JSONException e) {
                ErrLog.add(ctx, e);
            }

            URL urlToRequest = new URL(Einst.getWSUrl(ctx) + "/" + "DokumentFromMobilToServer");
            request = (HttpURLConnection) urlToRequest.openConnection();

            request.setRequestProperty("Content-Type", "application/json");
            request.setRequestProperty("Accept", "application/json");
            // 400000 ms is 400 seconds, for both reading and connecting.
            request.setReadTimeout(400000);
            request.setConnectTimeout(400000);
            request.setDoInput(true);
            request.setDoOutput(true);
            request.setRequestMethod("POST");
            request.connect();

            // The body is written after connect, and closing the writer flushes it before
            // getResponseCode waits for the reply.
            OutputStreamWriter wr = new OutputStreamWriter(request.getOutputStream());
            wr.write(jsonStrPost);
            wr.close();

            int statusCode = request.getResponseCode();
            Log.d("TRAFFIC", "StatusCode: " + request.getResponseMessage().toString());

            // Any other status leaves the result at 0, and the body is not read.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(request.getInputStream()));
                // Only the first line is parsed, so the reply must be a single-line JSON object;
                // invalid text throws JSONException, which is caught below with the result left at
                // 0.
                String line = bufferedReader.readLine();
                jsonResponse = new JSONObject(line);
                bufferedReader.close();

                result = 1;
            }
        } catch (Exception e) {
            // Malformed URL, I/O and JSON failures all end here: they are logged and the result
            // stays 0.
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            ErrLog.add(ctx, e);
        } finally {
            // Runs on every path once a connection was opened.
            if (request != null) {
                request.disconnect();
            }
        }

        return result;
    }


    @Override
    protected void onPostExecute(Integer result) {
        // With a dialog, the result is handled only while it is still showing; without one, it is
        // always handled.
        Boolean mainNext = true;
        if (withProgressDialog) {
            mainNext = pDialog.isShowing();
        }
        if (mainNext) {
            if (result == 1) {
                System.out.println("Downloaded");
                if (withProgressDialog) {
                    pDialog.dismiss();
                }

                // b stays null if ErrorNr is missing, and "0".equals(null) is false, so that case
                // goes to the error branch.
                String b = null;
                try {
                    b = jsonResponse.getString("ErrorNr");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrLog.add(ctx, e);
                }

                //Keine Fehlermeldung
                if ("0".equals(b)) {
                    // The spool entry counts as sent, and the sync list is flagged to reload.
                    Spool.setGesendet(ctx, spoolID);
                    Einst.setRefresh_Syncliste(ctx, true);

                } else { //Fehlermeldung
                    try {
                        String ErrorText = jsonResponse.getString("ErrorText").toString();
                        // Only this exact text marks the login as rejected; any other error text
                        // sets AnmeldungOK back to true.
                        if (ErrorText.equals("Anmeldedaten des Mitarbeiters sind nicht korrekt")) {
                            Einst.setAnmeldungOK(ctx, false);
                        } else { //Anmeldedaten sind Fehlerfrei, trotzdem ein Fehler
                            Einst.setAnmeldungOK(ctx, true);
                        }
                        ErrLog.add(ctx, "Dokument " + dateiNr + " konnte nicht zum Server hochgeladen werden. Folgender Fehler ist aufgetreten " + jsonResponse.getString("ErrorText").toString(), "");
                        if (withProgressDialog) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrLog.add(ctx, e);
                    }
                }

            } else {
                System.out.println("Download failed");
                if (withProgressDialog) {
                    pDialog.dismiss();
                }
            }
        }

        // Runs regardless of result or mainNext: with a dialog the order list is reloaded, without
        // one the GUID task runs; both get false as their last argument.
        if (!singleCall) {
            String urlToRequest = "";
            try {
                if (withProgressDialog) {
                    // Only the password is URI-encoded in the path; company and employee numbers
                    // are inserted as they are.
                    urlToRequest = Einst.getWSUrl(ctx) + "/" + "GetAuftraegeMobil" + "/" + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx));
                    new Get_AuftragList(ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx), Einst.getMitarbeiterPasswort(ctx), withProgressDialog, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlToRequest);

                } else {
                    urlToRequest = Einst.getWSUrl(ctx) + "/" + "GetDataGUID" + "/" + Einst.getFirmaNr(ctx) + "/" + Einst.getMitarbeiterNr(ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(ctx));
                    new AsyncGetDataGUIDToMobilTask(ctx, Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx), Einst.getMitarbeiterPasswort(ctx), withProgressDialog, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlToRequest);
                }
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

    /**
     * Gets the file path from the DokumentDatei record and reads the whole file, Base64-encoding
     * it into the record with KzImage 1. It then serializes a one-element DokumentJackson list
     * with Jackson. Returns "" when the file is missing or reading fails, and null when
     * serialization fails.
     */
    private String GetDokumentJsonData() throws IOException {
        String result = "";

        DokumentDatei dokDatei = new DokumentDatei(ctx);
        dokDatei.read(dateiNr);

        try {
            File file = new File(dokDatei.getDateiName());

            if (!file.exists()) {
                return "";
            }

            int size = (int) file.length();
            byte[] bytes = new byte[size];

            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();

            // Base64.DEFAULT inserts line breaks into the encoded text, so Daten contains
            // newlines.
            result = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
            dokDatei.setDaten(result);
            dokDatei.setKzImage(1);

        } catch (Exception e) {
            ErrLog.add(ctx, e);
            return "";
        }

        // The list always holds exactly this one record, converted to DokumentDateiJson.
        List<DokumentDatei> dokList = new ArrayList<>();
        dokList.add(dokDatei);
        List<DokumentDateiJson> dokToJsonList = new ArrayList<>();
        for (DokumentDatei dok : dokList) {
            dokToJsonList.add(new DokumentDateiJson(dok));
        }

        DokumentJackson objDokumentJackson = new DokumentJackson();
        objDokumentJackson.setDokumentDatei(dokToJsonList);

        ObjectMapper mapper = new ObjectMapper();
        // Date fields are written as day.month.year with 24-hour time to the second.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        mapper.setDateFormat(sdf);


        String jsonStr = null;
        try {
            jsonStr = mapper.writeValueAsString(objDokumentJackson);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        }
        return jsonStr;
    }
}
