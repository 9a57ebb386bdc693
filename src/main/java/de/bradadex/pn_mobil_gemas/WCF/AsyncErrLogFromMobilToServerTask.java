/*
 * Uploads the locally stored error log to the server's ErrLogFromMobilToServer endpoint while a
 * spinner dialog that cannot be cancelled is shown. On the background thread, GetErrLogJsonData
 * reads the stored entries, wraps each in ErrLogJson and serializes the list with Jackson. That
 * string becomes the "Daten" value of a JSON body that also carries the company number, staff
 * number and password, and the body is POSTed. An HTTP 200 answer is kept in the static
 * jsonResponse and gives result 1. onPostExecute then checks its ErrorNr and records any value
 * other than "0" as a new error log entry with the server's ErrorText.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLogJson;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLogList;

import java.io.BufferedReader;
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

public class AsyncErrLogFromMobilToServerTask extends AsyncTask<String, String, Integer> {
    private ProgressDialog pDialog;
    private Context ctx;
    private static final String TAG = "Http Connection";
    private String firmaNr = "";
    private String mitarbeiterNr = "";
    private String mitarbeiterPW = "";
    /**
     * Static, so it is shared by every instance. It is written in doInBackground and read in
     * onPostExecute, but only when the result is 1.
     */
    private static JSONObject jsonResponse;

    public AsyncErrLogFromMobilToServerTask(Context context, String FirmaNr, String MitarbeiterNr, String MitarbeiterPW) {
        this.ctx = context;
        this.firmaNr = FirmaNr;
        this.mitarbeiterNr = MitarbeiterNr;
        this.mitarbeiterPW = MitarbeiterPW;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        System.out.println("AsyncErrLogFromMobilToServerTask.onPreExecute.Starting Upload");
        // The dialog is created on the UI thread before doInBackground starts. onPostExecute and
        // both onProgressUpdate methods use pDialog without a null check, so it must exist by
        // then.
        pDialog = new ProgressDialog(ctx);
        pDialog.setMessage("ErrorLog wird zum Server hochgeladen ... Bitte warten ...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * progress[0] must be a decimal integer: "40" sets 40 of the maximum 100, while a non-numeric
     * value throws NumberFormatException.
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        // Setting progress percentage
        pDialog.setProgress(Integer.parseInt(progress[0]));
    }

    /**
     * Returns 1 only when the POST got HTTP 200 and the first response line parsed as JSON. It
     * returns 0 when there is no log data, when the server answers with another status, or when
     * any exception occurs.
     */
    @Override
    protected Integer doInBackground(String... params) {
        Integer result = 0;
        String ErrLogJsonData = null;
        try {
            // An IOException while reading the stored entries is logged and leaves the data null,
            // which the check below turns into 0 without any network call.
            ErrLogJsonData = GetErrLogJsonData();
        } catch (IOException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        }

        // Null also arrives here when Jackson serialization failed inside GetErrLogJsonData.
        if (ErrLogJsonData == null || ErrLogJsonData.isEmpty()) {
            result = 0;
            return  result;
        }

        HttpURLConnection connection = null;
        try {

            URL url = null;
            JSONObject jsonRequest = new JSONObject();
            String postBody = "";
            try {
                // JSONStringer escapes the serialized log, so "Daten" holds the Jackson output as
                // one quoted string, not as a nested object.
                postBody = new JSONStringer()
                        .object()
                        .key("FirmaNr").value(firmaNr)
                        .key("MitarbeiterNr").value(mitarbeiterNr)
                        .key("MitarbeiterPW").value(mitarbeiterPW)
                        .key("Daten").value(ErrLogJsonData)

                        .endObject()
                        .toString();
            } catch (JSONException e) {
                // If building the body fails, postBody keeps its initial "" and the request below
                // is still sent with that empty body.
                ErrLog.add(ctx, e);
            }
            // The endpoint path is appended to the base URL that Einst.getWSUrl returns for this
            // context.
            url = new URL(Einst.getWSUrl(ctx)  + "/ErrLogFromMobilToServer");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // Both timeouts are 400000 ms, that is 400 seconds each.
            connection.setReadTimeout(400000);
            connection.setConnectTimeout(400000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.connect();
            // Closing the writer finishes the request body before getResponseCode waits for the
            // answer; the writer uses the platform default charset.
            OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
            out.write(postBody);
            out.close();
            int HttpResult = connection.getResponseCode();
            Log.d("TRAFFIC", "StatusCode: " + connection.getResponseMessage().toString());

            if (HttpResult == HttpURLConnection.HTTP_OK) {
                // Only the first line of the body is read and parsed; a parse failure lands in the
                // catch below and gives 0.
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = br.readLine();
                jsonResponse = new JSONObject(line);
                br.close();
                result = 1;

            } else
            {
                result = 0;
            }
        } catch (Exception e) {
            // This catches every exception from URL building, I/O and JSON parsing alike, records
            // it and forces 0.
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            ErrLog.add(ctx, e);
            result = 0;
        } finally {
            // The connection is released on every path, including after a failed parse.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {

        if(pDialog.isShowing());
        // On 1 the server's verdict is checked. ErrorNr "0" ends the upload with nothing more to
        // do. Any other value, or null when ErrorNr is missing, adds an error log entry that
        // carries the server's ErrorText.
        if (result == 1) {
            System.out.println("Downloaded");
            pDialog.dismiss();
            String errorNr = null;
            try {
                errorNr = jsonResponse.getString("ErrorNr");
            } catch (JSONException e) {
                e.printStackTrace();
                ErrLog.add(ctx, e);
            }
            if ("0".equals(errorNr)) {
            } else {
                try {
                    ErrLog.add(ctx, "ErrorLog konnte nicht zum Server hochgeladen werden." + " Folgender Fehler ist aufgetreten " + jsonResponse.getString("ErrorText").toString() , "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrLog.add(ctx, e);
                }

            }
        } else {
            // On 0 the dialog is only dismissed; causes were already recorded in doInBackground
            // where an exception occurred.
            System.out.println("Upload failed");
            pDialog.dismiss();
        }
    }

    protected void onProgressUpdate(Integer... progress) {
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgress(progress[0]);

    }

    /**
     * Reads every stored entry through ErrLogList.readItems, converts each to ErrLogJson, wraps
     * the list in ErrLogJackson and serializes it. It returns null only when serialization fails.
     * An empty entry list still yields a non-empty JSON string, so the upload is not skipped in
     * that case.
     */
    private String GetErrLogJsonData() throws IOException {
        ErrLogList ErrLogItems = new ErrLogList(ctx);
        ErrLogItems.readItems();

        List<ErrLogJson> ErrLogJsonList = new ArrayList<ErrLogJson>();
        for (ErrLog ErrLogItem : ErrLogItems.ITEMS)
        {
            ErrLogJson Item = new ErrLogJson(ErrLogItem);
            ErrLogJsonList.add(Item);
        }

        ErrLogJackson ErrLogJackson = new ErrLogJackson();
        ErrLogJackson.setErrLog(ErrLogJsonList);

        ObjectMapper mapper = new ObjectMapper();
        // Any Date values are written as text in day.month.year hour:minute:second form rather
        // than as numeric timestamps.
        mapper.setDateFormat(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss"));

        String jsonData = null;
        try {
            jsonData = mapper.writeValueAsString(ErrLogJackson);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        }

        return jsonData;

    }

}
