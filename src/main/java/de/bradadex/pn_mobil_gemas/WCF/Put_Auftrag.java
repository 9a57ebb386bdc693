/*
 * Uploads one order (Auftrag) and its related local records to the server as a background task,
 * then optionally continues the sync chain. In the background step, GetAuftragJsonData serializes
 * the order, its positions, materials, appointments, work times, status history, installations and
 * their measurements into one Jackson payload. That payload goes into an envelope with credentials
 * and status, and is POSTed to the web service. onPostExecute then reads the server's ErrorNr from
 * the static response. On success it marks the spool entry as sent and resets the update date of
 * every installation collected in mAnlagenGesendet. Unless singleCall is set, it then starts
 * document uploads or a data fetch.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.bradadex.pn_mobil_gemas.Anlagen.Anlagen;
import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenJson;
import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenList;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerte;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerteJson;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerteList;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitJson;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitList;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragJson;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosJson;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosList;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatJson;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatList;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisJson;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHisList;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Spool.SpoolList;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Termin.TerminJson;
import de.bradadex.pn_mobil_gemas.Termin.TerminList;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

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

/**
 * Progress values arrive as Strings, and the Integer result is 1 only when the server answered
 * HTTP 200 with a parsable JSON line, otherwise 0.
 */
public class Put_Auftrag extends AsyncTask<String, String, Integer>{
    private static final String TAG = "Http Connection";
    private ProgressDialog mProgressDialog;
    private String mAuftragNr = "";
    private String mFirmaNr = "";
    private String mMitarbeiterNr = "";
    private String mMitarbeiterPW = "";
    private Context mCtx;
    /**
     * Static, so every instance shares it. It is written in doInBackground only on the HTTP 200
     * path and read in onPostExecute only when the result is 1.
     */
    private static JSONObject mJsonResponse;
    /**
     * Spool entry that is marked as sent once the server reports ErrorNr "0".
     */
    private Integer mSpoolID;
    private Boolean mWithProgressDialog;
    /**
     * When false, onPostExecute goes on to upload pending documents or start the next fetch,
     * regardless of whether this upload succeeded.
     */
    private Boolean mSingleCall;
    /**
     * Filled on the background thread by GetAuftragJsonData and consumed on the UI thread in
     * onPostExecute, so the payload must be built before the result is handled.
     */
    private List<Anlagen> mAnlagenGesendet = new ArrayList<>();

    public Put_Auftrag(Context ctx, String auftragNr, String firmaNr, String mitarbeiterNr, String mitarbeiterPW, Integer spoolID, Boolean withProgressDialog, Boolean singleCall){
        this.mCtx = ctx;
        this.mAuftragNr = auftragNr; this.mFirmaNr = firmaNr; this.mMitarbeiterNr = mitarbeiterNr; this.mMitarbeiterPW = mitarbeiterPW;
        this.mSpoolID = spoolID; this.mWithProgressDialog = withProgressDialog;
        this.mSingleCall = singleCall;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("Starting Download");

        // The dialog exists only when this flag is true; every other use of mProgressDialog checks
        // the same flag, because the field stays null otherwise.
        if (mWithProgressDialog) {
            // Progress Dialog
            mProgressDialog = new ProgressDialog(mCtx);
            mProgressDialog.setMessage("Auftrag " + mAuftragNr + " wird zum Server hochgeladen ... Bitte warten ...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(String ... params) {
        if (mWithProgressDialog) {
            // Expects params[0] to be a numeric string such as "50"; parseInt throws on anything
            // else.
            mProgressDialog.setProgress(Integer.parseInt(params[0]));
        }
    }

    @Override
    protected Integer doInBackground(String ... params) {
        // Stays 0 unless the HTTP exchange below completes and the body parses, so every early
        // return and exception reports failure.
        Integer ok = 0;
        String bodyResponse = ""; String firmaNr = ""; String mitarbeiterNr = ""; String mitarbeiterPW = ""; String auftragNr = ""; String status = ""; String statusU = "";

        // Values come from the constructor, not from params[]
        firmaNr = this.mFirmaNr; auftragNr = this.mAuftragNr;
        mitarbeiterNr = this.mMitarbeiterNr; mitarbeiterPW = this.mMitarbeiterPW;
        String jsonAuftrag = "";

        // Null means building the payload failed; the task then ends with 0 without opening any
        // connection.
        jsonAuftrag = GetAuftragJsonData(auftragNr);
        if (jsonAuftrag == null) {
            return ok;
        }

        // The order is read again here only to send Status and StatusU in the envelope next to the
        // payload.
        Auftrag auftrag = new Auftrag(mCtx);
        auftrag.read(auftragNr);
        status = auftrag.getStatus();
        statusU = auftrag.getStatusU();

        HttpURLConnection conn = null;
        try {
            JSONObject jsonObject = new JSONObject();
            String json = "";
            try {
                // Daten is added as a string value, so the server receives the Jackson payload as
                // an escaped JSON string inside the envelope, not as a nested object. If
                // JSONStringer throws, json stays empty and that empty body is still posted.
                json =
                        new JSONStringer()
                                .object()
                                .key("FirmaNr").value(firmaNr)
                                .key("MitarbeiterNr").value(mitarbeiterNr)
                                .key("MitarbeiterPW").value(mitarbeiterPW)
                                .key("AuftragNr").value(auftragNr)
                                .key("Daten").value(jsonAuftrag)
                                .key("Status").value(status)
                                .key("StatusU").value(statusU)
                                .endObject()
                                .toString();

            } catch (JSONException e) {
                ErrLog.add(mCtx, e);
            }


            URL url = new URL(Einst.getWSUrl(mCtx) +"/AuftragFromMobilToServer");
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            // 400000 ms is 400 seconds, used for both connecting and reading.
            conn.setReadTimeout(400000 /* milliseconds */);
            conn.setConnectTimeout(400000/* milliseconds */);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.connect();

            // OutputStreamWriter without a charset uses the platform default encoding. Closing it
            // flushes the body, which must happen before getResponseCode sends the request and
            // waits for the reply.
            OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
            out.write(json);

            out.close();

            int HttpResult = conn.getResponseCode();
            Log.d("TRAFFIC", "StatusCode: " + conn.getResponseMessage().toString());
            if (HttpResult == HttpURLConnection.HTTP_OK) {

                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Only the first line of the body is read, so the server's JSON object must arrive
                // on a single line.
                bodyResponse = in.readLine();

                // A body that is not valid JSON throws here, and the outer catch leaves ok at 0.
                mJsonResponse = new JSONObject(bodyResponse);

                in.close();
                ok = 1;
            } else {
                ok = 0;
            }

        } catch (Exception e) {
            // Catches network errors, timeouts and parse errors alike; ok keeps 0 because it is
            // set to 1 only after the body was parsed.
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
            ErrLog.add(mCtx, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return ok;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        // With a dialog, the result is handled only if the dialog is still showing; without one
        // the condition is always true. For example, flag false gives true and goes straight to
        // the result check.
        if (mWithProgressDialog ? mProgressDialog.isShowing() : true) {
            if (integer.intValue() == 1) {
                System.out.println("Downloaded");
                if (mWithProgressDialog) {mProgressDialog.dismiss();}

                String errorNr = null;
                try {
                    // If ErrorNr is missing, errorNr stays null, and the check below treats null
                    // like any non-"0" value, as an error.
                    errorNr = mJsonResponse.getString("ErrorNr");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrLog.add(mCtx, e);
                }

                if (!"0".equals(errorNr)) {
                    try {
                        String errText = mJsonResponse.getString("ErrorText").toString();
                        // Only this exact server text marks the login as failed. Any other server
                        // error sets AnmeldungOK to true, because the credentials were evidently
                        // accepted.
                        if (errText.equals("Anmeldedaten des Mitarbeiters sind nicht korrekt")) {
                            Einst.setAnmeldungOK(mCtx, false);
                        } else {
                            Einst.setAnmeldungOK(mCtx, true);
                        }
                        ErrLog.add(mCtx, "Auftrag " + mAuftragNr + " konnte nicht zum Server hochgeladen werden. Folgender Fehler ist aufgetreten " + mJsonResponse.getString("ErrorText").toString(), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrLog.add(mCtx, e);
                    }
                } else {
                    // Auftrag wurde korrekt  in der Datenbank des Servers abgespeichert
                    // Eintrag in der Spooltabelle als gesendet markieren
                    Spool.setGesendet(mCtx, this.mSpoolID);
                    // Daten der mobilen Anlagen wurden an den Server gesendet
                    // UpdateDatum auf NullDate setzen, im gespeicherten Stand der Anlage
                    for (Anlagen item : mAnlagenGesendet) {
                        // read reloads the stored installation by its GUID, so the reset applies
                        // to the current saved state; entries that can no longer be read are
                        // skipped.
                        if (item.read(item.getAnlGUID())) {
                            item.setAnlLastUpdateMobil(afDate.nullDate());
                            item.save();
                        }
                    }
                    // Sets the flag that asks for the sync list to be refreshed.
                    Einst.setRefresh_Syncliste(mCtx, true);
                }
            } else {
                // On failure only the dialog is dismissed; the spool entry is not marked as sent
                // and no installation date is reset.
                System.out.println("Download failed");
                if (mWithProgressDialog) {mProgressDialog.dismiss();}
            }
        }

        // Runs after both successful and failed uploads, so the chain continues either way.
        if (!mSingleCall) {
            // Prüfen ob alle mobilen Daten zum Server hochgeladen wurden
            try {
                Boolean getDokumentDatei = false;
                SpoolList spoolList = new SpoolList(mCtx);
                spoolList.readItems(false);
                for (Spool item : spoolList.ITEMS) {
                    String tabelle = item.getTabelle();
                    String itemID = item.getKey();
                    // Each DokumentDatei spool entry starts its own Put_Dokument in parallel on
                    // the thread pool, with singleCall false so each continues the chain itself.
                    // Entries for other tables are not handled here.
                    if (tabelle.equals("DokumentDatei")) {
                        getDokumentDatei = true;
                        new Put_Dokument(mCtx, itemID, Einst.getFirmaNr(mCtx), Einst.getMitarbeiterNr(mCtx), Einst.getMitarbeiterPasswort(mCtx), item.getID(), mWithProgressDialog, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                }
                // A fetch starts only when no document upload was started. With a dialog it
                // fetches the order list; without one it starts the GUID data task. The password
                // is Uri-encoded because it becomes a URL path segment.
                if (!getDokumentDatei) {
                    if (mWithProgressDialog) {
                        String url = Einst.getWSUrl(mCtx) + "/GetAuftraegeMobil/" + Einst.getFirmaNr(mCtx) + "/" + Einst.getMitarbeiterNr(mCtx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mCtx));
                        new Get_AuftragList(mCtx, Einst.getFirmaNr(mCtx), Einst.getMitarbeiterNr(mCtx), Einst.getMitarbeiterPasswort(mCtx), mWithProgressDialog, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String(url));
                    } else {
                        String url = Einst.getWSUrl(mCtx) + "/GetDataGUID/" + Einst.getFirmaNr(mCtx) + "/" + Einst.getMitarbeiterNr(mCtx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mCtx));
                        new AsyncGetDataGUIDToMobilTask(mCtx, Einst.getFirmaNr(mCtx), Einst.getMitarbeiterNr(mCtx), Einst.getMitarbeiterPasswort(mCtx), false, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String(url));
                    }
                }

            } catch (Exception ex) {
                Log.d(TAG, String.valueOf(ex.getLocalizedMessage()));
                ErrLog.add(mCtx, ex);
            }
        }
    }

    /**
     * Switches the dialog to determinate mode with a 0–100 range and shows progress[0], but only
     * when the dialog exists.
     */
    protected void onProgressUpdate(Integer... progress) {
        if (mWithProgressDialog) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }
    }

    /**
     * Builds the Jackson payload for one order and returns it as a string, or null if
     * serialization or any database step fails. Every list is wrapped in its own Json class before
     * it is serialized.
     */
    private String GetAuftragJsonData(String auftragNr) {

        String jsonData = null;
        try {
            List<AuftragJson> auftragJsonList = new ArrayList<>();
            Auftrag auftrag = new Auftrag(mCtx);
            auftrag.read(auftragNr);
            AuftragJson auftragJson = new AuftragJson(auftrag);
            auftragJsonList.add(auftragJson);

            AuftragPosList auftragPosList = new AuftragPosList(mCtx);
            auftragPosList.readItemsByAuftragNr(auftragNr);
            List<AuftragPosJson> auftragPosJsonList = new ArrayList<>();
            for (AuftragPos item : auftragPosList.ITEMS) {
                // A PosIDFirma of 0 is replaced by 1 and saved locally before serialization, so
                // the stored record changes too, not only the payload.
                if (item.getPosIDFirma() == 0) {
                    item.setPosIDFirma(1);
                    item.save();
                }
                AuftragPosJson auftragPosJson = new AuftragPosJson(item);
                auftragPosJsonList.add(auftragPosJson);
            }

            AuftragPosMatList auftragPosMatList = new AuftragPosMatList(mCtx);
            auftragPosMatList.readItemsByAuftragNr(auftragNr);
            List<AuftragPosMatJson> auftragPosMatJsonList = new ArrayList<>();
            for (AuftragPosMat item : auftragPosMatList.ITEMS) {
                if (item.getPosIDFirma() == 0) {
                    item.setPosIDFirma(1);
                    item.save();
                }
                AuftragPosMatJson auftragPosMatJson = new AuftragPosMatJson(item);
                auftragPosMatJsonList.add(auftragPosMatJson);
            }

            TerminList terminList = new TerminList(mCtx);
            terminList.readItemsByAuftragNr(auftragNr);
            List<TerminJson> terminJsonList = new ArrayList<>();
            for (Termin item : terminList.ITEMS) {
                TerminJson terminJson = new TerminJson(item);
                terminJsonList.add(terminJson);
            }

            ArbeitszeitList arbeitszeitList = new ArbeitszeitList(mCtx);
            arbeitszeitList.readItemsByAuftragNr(auftragNr);
            List<ArbeitszeitJson> arbeitszeitJsonList = new ArrayList<>();
            for (Arbeitszeit item : arbeitszeitList.ITEMS) {
                ArbeitszeitJson arbeitszeitJson  = new ArbeitszeitJson(item);
                arbeitszeitJsonList.add(arbeitszeitJson);
            }

            AuftragStatusHisList auftragStatusHisList = new AuftragStatusHisList(mCtx);
            auftragStatusHisList.readItemsByAuftragNr(auftragNr);
            List<AuftragStatusHisJson> auftragStatusHisJsonList = new ArrayList<>();
            for (AuftragStatusHis item : auftragStatusHisList.ITEMS) {
                AuftragStatusHisJson auftragStatusHisJson  = new AuftragStatusHisJson(item);
                auftragStatusHisJsonList.add(auftragStatusHisJson);
            }

            AnlagenList anlagenList = new AnlagenList(mCtx);
            // Installations are selected by the order's customer number and object, not by order
            // number, so all installations of that object are sent.
            anlagenList.readItemsByObjekt(auftrag.getKdnNr(), auftrag.getObjekt());
            List<AnlagenJson> anlagenJsonList = new ArrayList<>();
            List<AnlagenMesswerteJson> anlagenMesswerteJsonList = new ArrayList<>();
            for (Anlagen item : anlagenList.ITEMS) {
                AnlagenJson anlagenJson   = new AnlagenJson(item);
                anlagenJsonList.add((anlagenJson));

                // Suche der zugehörigen Anlagen Messwerte
                AnlagenMesswerteList anlagenMesswerteList = new AnlagenMesswerteList(mCtx);
                // Measurements from all installations are flattened into one list; their link to
                // an installation must be carried inside each measurement record.
                anlagenMesswerteList.readItemsByAnlGUIDNeu(item.getAnlGUID());
                for (AnlagenMesswerte messwerte : anlagenMesswerteList.ITEMS) {
                    AnlagenMesswerteJson anlagenMesswerteJson = new AnlagenMesswerteJson(messwerte);
                    anlagenMesswerteJsonList.add(anlagenMesswerteJson);
                }

                // Daten der mobilen Anlage werden an den Server gesendet; ihr UpdateDatum wird erst
                // nach seiner Bestätigung zurückgesetzt
                mAnlagenGesendet.add(item);
            }

            // The eight lists become the sections of one object that Jackson serializes together.
            AuftragJackson auftragJackson = new AuftragJackson();
            auftragJackson.setAuftrag(auftragJsonList);
            auftragJackson.setAuftragPos(auftragPosJsonList);
            auftragJackson.setAuftragPosMat(auftragPosMatJsonList);
            auftragJackson.setTermin(terminJsonList);
            auftragJackson.setArbeitszeit(arbeitszeitJsonList);
            auftragJackson.setAuftragStatusHis(auftragStatusHisJsonList);
            auftragJackson.setAnlagen(anlagenJsonList);
            auftragJackson.setAnlagenMesswerte(anlagenMesswerteJsonList);


            ObjectMapper mapper = new ObjectMapper();
            // Dates are written as day.month.year hours:minutes:seconds on a 24-hour clock, in the
            // device's default time zone.
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            mapper.setDateFormat(df);
            try {

                // On any Jackson exception jsonData stays null, which makes doInBackground return
                // 0 without sending.
                jsonData = mapper.writeValueAsString(auftragJackson);
            } catch (JsonGenerationException e) {
                e.printStackTrace();
                ErrLog.add(mCtx, e);
            } catch (JsonMappingException e) {
                e.printStackTrace();
                ErrLog.add(mCtx, e);
            } catch (IOException e) {
                e.printStackTrace();
                ErrLog.add(mCtx, e);
            }
        } catch (Exception ex) {
            // Any other failure, such as a database read, is reported through af.msgErr, and null
            // is returned.
            af.msgErr(mCtx, ex);
        }
        return jsonData;

    }

}
