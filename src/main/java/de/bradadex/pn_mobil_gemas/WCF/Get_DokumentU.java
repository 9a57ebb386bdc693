/*
 * Downloads every document listed in a GetDokumenteMobil reply, writes the Base64 content of each
 * to a file in the pictures directory, stores it as a DokumentDatei record and then confirms it to
 * the server. doInBackground takes each List entry as a file GUID. WS_DokumentFromServerToMobil
 * fetches the base URL plus that GUID and leaves the reply in the static jsonDokument; ParseJson,
 * which takes no argument, then reads that field. SetMobilDokumentAbgeholtOK is called only when
 * both return 1. A failed entry is skipped and the loop goes on with the next one, and
 * onPostExecute flags Refresh_Syncliste in Einst when the run returned 1.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.DokumentDatei.AutoCode_DokumentDateiDS;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Einst.EinstConst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

public class Get_DokumentU extends AsyncTask<String, String, Integer> {
    private final static String TAG = "Http Connection";

    private ProgressDialog pDialog;
    private Context ctx;
    private String firmaNr = "";
    private String mitarbeiterNr = "";
    private String mitarbeiterPW = "";
    private Boolean withProgressDialog = false;

    /**
     * The full GetDokumenteMobil reply handed over by Get_Dokument; only its
     * GetDokumenteMobilResult.List array is read here.
     */
    private JSONObject jsonDokumente = null;
    /**
     * Static and overwritten by every fetch, so ParseJson sees whatever the most recent
     * WS_DokumentFromServerToMobil call of any instance stored.
     */
    static JSONObject jsonDokument = null;

    public Get_DokumentU(Context ctx, JSONObject jsonDokumente, String firmaNr, String mitarbeiterNr, String mitarbeiterPW, Boolean withProgressDialog){
        this.ctx = ctx;
        this.jsonDokumente = jsonDokumente;
        this.firmaNr = firmaNr;
        this.mitarbeiterNr = mitarbeiterNr;
        this.mitarbeiterPW = mitarbeiterPW;
        this.withProgressDialog = withProgressDialog;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
        System.out.println("Starting Download");

        // pDialog is created only under this flag and every later use checks it, since it stays
        // null otherwise.
        if (withProgressDialog) {
            pDialog = new ProgressDialog(ctx);
            pDialog.setMessage("Lade Dokumente vom Server... Bitte warten...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (withProgressDialog)
            pDialog.setProgress(Integer.parseInt(values[0]));
    }

    /**
     * Returns 1 for a non-empty HTTP 200 body that parses as JSON and 0 otherwise; the parsed object is stored in
     * jsonDokument.
     */
    private Integer WS_DokumentFromServerToMobil(String wcfUrl){
        Integer ret = 0;

        try{
            URL url = new URL(wcfUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("content-type", "binary/data");
            // 400000 ms, about 6.7 minutes, for both connect and read.
            final int timeOutInMs = 400000;
            connection.setReadTimeout(timeOutInMs);
            connection.setConnectTimeout(timeOutInMs);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                // -1 when the server sends no Content-Length; such responses are read as well.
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
                            sb.append(line + "\n");
                        }
                        result = sb.toString();
                        reader.close();
                    } catch (Exception e) {
                        ErrLog.add(ctx, e);
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                    }

                        // If reading threw, result is still empty and the parse fails, so a partly
                        // read body never yields 1.
                        try
                        {
                            jsonDokument = new JSONObject(result);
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
            Log.d("Http Connection", String.valueOf(ex.getLocalizedMessage()));
            ErrLog.add(ctx, ex);
        }

        return ret;
    }

    /**
     * Returns 1 for any non-empty HTTP 200 reply; the body is parsed and a parse error is logged,
     * but ret is set whatever the parse outcome, and 0 means a non-200 status, an empty body or a
     * connection error.
     */
    private Integer WS_DokumentAbgeholtOK(String wcfUrl){
        Integer ret = 0;

        try{
            URL url = new URL(wcfUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("content-type", "charset=UTF-8");
            final int timeOutInMs = 400000;
            connection.setReadTimeout(timeOutInMs);
            connection.setConnectTimeout(timeOutInMs);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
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
                            sb.append(line + "\n");
                        }
                        result = sb.toString();
                        reader.close();
                    } catch (Exception e) {
                        ErrLog.add(ctx, e);
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                    }

                    JSONObject jsonObj = null;
                    try
                    {
                        jsonObj = new JSONObject(result);
                    } catch (JSONException e)
                    {
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                        ErrLog.add(ctx, e);
                    }
                    ret = 1;
                }
            }
            connection.disconnect();
        }
        catch(Exception ex){
            Log.d("Http Connection", String.valueOf(ex.getLocalizedMessage()));
            ErrLog.add(ctx, ex);
        }

        return ret;
    }

    /**
     * Reads jsonDokument, so call it only after a successful fetch. Returns 1 once every record of
     * the Daten payload was stored.
     */
    public Integer ParseJson() {
        Integer ret = 0;

        JSONObject jo = null;
        try {
            jo = new JSONObject();
            // Daten is a string holding JSON text, so it is parsed a second time into jo.
            String DataResult = jsonDokument.getJSONObject("DokumentFromServerToMobilResult").getString("Daten");
            jo = new JSONObject(DataResult);

            String ParentNode = "DokumentDatei"; // WCF-Tabelle
            JSONArray jsonData = null;
            try {
                // A missing DokumentDatei array is caught by the inner handler and returns 0; an
                // empty array stores nothing and still returns 1.
                jsonData = jo.getJSONArray(ParentNode); // WCF-Tabelle
                for (int i = 0; i < jsonData.length(); i++)
                {
                    JSONObject oneRec = jsonData.getJSONObject(i);

                    // Col supplies the JSON key names used for every column below.
                    AutoCode_DokumentDateiDS.Col dsCol = new AutoCode_DokumentDateiDS.Col();
                    DokumentDatei ds = new DokumentDatei(ctx);

                    // JsonObject_GetString gives an empty string for a missing key or a JSON null,
                    // so the setters receive empty text, never null.
                    ds.setAuftragNr(JsonObject_GetString(oneRec, dsCol.AuftragNr));
                    ds.setDateiBez(JsonObject_GetString(oneRec, dsCol.DateiBez));
                    ds.setDateiEndung(JsonObject_GetString(oneRec, dsCol.DateiEndung));
                    ds.setDateiGUID(JsonObject_GetString(oneRec, dsCol.DateiGUID));
                    ds.setDateiKByte(JsonObject_GetString(oneRec, dsCol.DateiKByte));
                    // A missing value, or one not matching the pattern, leaves DatumZeit null
                    // because the helper swallows the ParseException.
                    ds.setDatumZeit(JsonObject_GetDateFromString(oneRec, dsCol.DatumZeit, "yyyy-MM-dd'T'HH:mm:ss"));

                    // The match is exact and case-sensitive, so KzImage is set to 1 only for the
                    // eight listed spellings; a mixed spelling like Jpg, or an ending like gif,
                    // sets nothing here.
                    switch (JsonObject_GetString(oneRec, dsCol.DateiEndung)) {
                        case "jpg":     ds.setKzImage(1);
                            break;
                        case "png":     ds.setKzImage(1);
                            break;
                        case "bmp":     ds.setKzImage(1);
                            break;
                        case "jpeg":    ds.setKzImage(1);
                            break;
                        case "JPG":     ds.setKzImage(1);
                            break;
                        case "JPEG":    ds.setKzImage(1);
                            break;
                        case "PNG":     ds.setKzImage(1);
                            break;
                        case "BMP":     ds.setKzImage(1);
                            break;
                    }

                    // Every document goes into the pictures directory, whether or not it is an
                    // image.
                    File imgDirectory = new File(EinstConst.getDirExt_Pictures().getPath());
                    // Verzeichnis anlegen, falls nicht vorhanden
                    if(imgDirectory.exists()==false&&!imgDirectory.isDirectory()){
                        imgDirectory.mkdir();
                    }

                    String sDaten = JsonObject_GetString(oneRec, dsCol.Daten);
                    // Daten carries the file content as Base64 text, and the decoded bytes are
                    // written unchanged.
                    byte[] bytes = Base64.decode(sDaten);

                    // The name is GUID, a dot and the ending, all from the server.
                    // getDateiInVerzeichnis throws IOException for a name that resolves outside
                    // the directory, which ends ParseJson with 0.
                    File datei = getDateiInVerzeichnis(imgDirectory, JsonObject_GetString(oneRec, dsCol.DateiGUID)
                            + "." + JsonObject_GetString(oneRec, dsCol.DateiEndung));
                    // Overwrites any existing file of that name; the finally block closes it even
                    // if the write fails.
                    FileOutputStream fos = new FileOutputStream(datei);
                    try {
                        fos.write(bytes);
                    } finally {
                        fos.close();
                    }

                    // Built from the same parts as the written file, but from the uncanonicalised
                    // directory path.
                    ds.setDateiName(EinstConst.getDirExt_Pictures().getPath() + "/"
                            + JsonObject_GetString(oneRec, dsCol.DateiGUID)
                            + "." + JsonObject_GetString(oneRec, dsCol.DateiEndung));

                    // Keyed by DateiGUID, so a document sent again updates its record instead of
                    // adding a second one.
                    if (DokumentDatei.isExist(this.ctx, ds.getDateiGUID())) {
                        ds.update();
                    } else {
                        ds.insert();
                    }

                    // Recorded in the import history only after the file and the record were
                    // stored.
                    ImportHis.Add(this.ctx, "Dokumente", JsonObject_GetString(oneRec, dsCol.DateiGUID));
                }
            } catch (JSONException e) {
                // Returning here, like the outer handlers below, leaves files and records already
                // written for earlier entries in place; later entries of the same reply are
                // skipped and 0 is returned.
                e.printStackTrace();
                ErrLog.add(ctx, e);
                return ret;
            }

            ret = 1;
        } catch (JSONException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        } catch (ParseException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        } catch (IOException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
        }

        return ret;
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before the check, so a name such as
     * ../x ends outside dir and throws. Appending the separator to dirPath keeps a sibling
     * directory whose name merely starts with the same text from passing as inside.
     */
    private File getDateiInVerzeichnis(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) dirPath = dirPath + File.separator;
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Ungültiger Dateiname: " + name);
        }
        return file;
    }

    /**
     * Boolean.parseBoolean gives true only for the text true in any letter case, so a value like 1
     * yields false; any exception also yields false.
     */
    private Boolean JsonObject_GetBooleanFromString(JSONObject pObj, String JsonElementName) throws ParseException, JSONException {
        Boolean ret = false;

        try {
            if (!pObj.isNull(JsonElementName)) { ret = Boolean.parseBoolean(pObj.getString(JsonElementName).toString());}
        } catch(Exception ignored) {}

        return ret;
    }

    /**
     * Returns null for a missing key, a JSON null or text not matching format. The pattern has no
     * zone, and SimpleDateFormat built this way parses in the device's default time zone and
     * locale.
     */
    private Date JsonObject_GetDateFromString(JSONObject pObj, String JsonElementName, String format) throws ParseException, JSONException {
        Date ret = null;

        try {
            if (!pObj.isNull(JsonElementName)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat(format);
                ret = dateFormat.parse(JsonObject_GetString(pObj, JsonElementName));
            }
        } catch(Exception ignored) {}

        return ret;
    }

    /**
     * Never returns null. getString turns numbers and booleans into their text, so a numeric
     * DateiKByte arrives as a string.
     */
    private String JsonObject_GetString(JSONObject pObj, String JsonElementName) throws JSONException {
        String ret = "";

        try {
            if (!pObj.isNull(JsonElementName)){ ret = pObj.getString(JsonElementName).toString();}
        } catch(Exception ignored) {}

        return ret;
    }

    /**
     * Reads the value as text and parses it, so both 1.5 and the string 1.5 give 1.5; anything
     * unparsable gives 0.0.
     */
    private Double JsonObject_GetDoubleFromString(JSONObject pObj, String JsonElementName) throws JSONException {

        Double ret = 0.0;

        try {
            if (!pObj.isNull(JsonElementName)) {ret = Double.parseDouble(pObj.getString(JsonElementName).toString());}
        } catch(Exception ignored) {}

        return ret;
    }

    /**
     * A value such as 1.0 fails Integer.parseInt and yields 0, as does any missing or JSON null
     * value.
     */
    private Integer JsonObject_GetIntegerFromString(JSONObject pObj, String JsonElementName) throws JSONException {

        Integer ret = 0;

        try {
            if (!pObj.isNull(JsonElementName)) {ret = Integer.parseInt(pObj.getString(JsonElementName).toString());}
        } catch(Exception ignored) {}

    return ret;
    }

    @Override
    protected Integer doInBackground(String... wcfUrl) {

        Integer ret = 0;
        JSONObject jo = null;
        try {
            jo = new JSONObject();
            JSONArray jsonData = null;

            // Set before the loop, so the result is 1 even if single documents fail; only an
            // unreadable List resets it to 0 in the catch.
            ret = 1;
            // Throws if List is JSON null, a case Get_Dokument checks before starting this task.
            jsonData = jsonDokumente.getJSONObject("GetDokumenteMobilResult").getJSONArray("List");

            for (int i = 0; i < jsonData.length(); i++) {
                // Each entry is a file GUID and becomes the last path segment of both the download
                // URL and the confirmation URL.
                String oneRec = jsonData.getString(i).toString();
                // ParseJson must follow this call directly, because it reads the static
                // jsonDokument that this call sets.
                if (WS_DokumentFromServerToMobil(wcfUrl[0] + "/" + oneRec) == 1) {
                    // Dokument Parsen und abspeichern
                    if (ParseJson() == 1) {
                        String tmpWcfUrl = Einst.getWSUrl(ctx) + "/SetMobilDokumentAbgeholtOK/"
                                + firmaNr + "/" + mitarbeiterNr + "/" + Uri.encode(mitarbeiterPW)
                                + "/" + oneRec; // oneRec ist die GUID einer DATEI !!

                        // The confirmation result only decides whether the console message is
                        // printed.
                        if (WS_DokumentAbgeholtOK(tmpWcfUrl) == 1) {
                            System.out.println("WS_DokumentGesendetOK success");
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ErrLog.add(ctx, e);
            ret = 0;
        }

        return ret;
    }

    @Override
    protected void onPostExecute(Integer ret)
    {
        Boolean pDialogShow = true;
        if (withProgressDialog) pDialogShow = pDialog.isShowing();

        // Without a dialog pDialogShow stays true, so Refresh_Syncliste is set for every ret of 1;
        // with a dialog, only while it still shows.
        if (pDialogShow){
            if(ret == 1){
                Einst.setRefresh_Syncliste(this.ctx, true);
                System.out.println("Downloaded");

                if (withProgressDialog) pDialog.dismiss();
            } else {
                System.out.println("DokumentFromServerToMobil  Download failed");
                if (withProgressDialog) pDialog.dismiss();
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
