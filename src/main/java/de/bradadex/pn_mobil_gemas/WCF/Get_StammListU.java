/*
 * Downloads changed master data tables from a server in a background task and writes them into the
 * local database. The caller passes a JSON object whose GetStammListMobileResult holds parallel
 * ListID, ListTable and ListKzSQL arrays. doInBackground compares each ID with the ID stored per
 * table in Einst, and for each table that differs fetches params[0] + "/" + ID through
 * WS_StammFromServerToMobil, which leaves the parsed reply in the static jsonStamm. Tables flagged
 * "True" carry SQL text run by DBLib.execSQL; the others carry JSON rows that ParseJson writes
 * record by record. Each successful import adds a history entry, stores the new ID and flags the
 * sync list for refresh, while an optional spinner dialog runs from onPreExecute to onPostExecute.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Buero.Buero;
import de.bradadex.pn_mobil_gemas.Buero.BueroDS;
import de.bradadex.pn_mobil_gemas.Buero.BueroList;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.Lohnart.AutoCode_LohnartDS;
import de.bradadex.pn_mobil_gemas.Lohnart.Lohnart;
import de.bradadex.pn_mobil_gemas.ME.AutoCode_MEDS;
import de.bradadex.pn_mobil_gemas.ME.ME;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.AutoCode_MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.Sachbearbeiter;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.SachbearbeiterDS;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.SachbearbeiterList;
import de.bradadex.pn_mobil_gemas.afLibs.af;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first execute argument is the base service URL, progress values arrive as strings, and the
 * Integer result is 1 when the table list could be walked and 0 when reading it failed with a
 * JSONException.
 */
public class Get_StammListU extends AsyncTask<String, String, Integer> {

    /**
     * Raw reply text of the most recent download by WS_StammFromServerToMobil, overwritten on
     * every request.
     */
    String json = "";
    /**
     * Static, so one value is shared by every instance of this task; it holds the last reply
     * parsed successfully, and doInBackground and ParseJson read it right after a download returns
     * 1.
     */
    static JSONObject jsonStamm;

    // TAG for debugging
    private static final String TAG = "Http Connection";
    private Context ctx;

    /**
     * Expected to contain GetStammListMobileResult with the arrays ListID, ListTable and
     * ListKzSQL, all read by the same index.
     */
    private JSONObject jsonStammDaten;
    private Boolean copySuccess;
    private String downloadFile;
    private String tableName;
    private String Stamm_RequestID;
    private ProgressDialog pDialog;

    private String firmaNr;
    private String mitarbeiterNr;
    private String mitarbeiterPW;
    /**
     * Boxed flag that is unboxed in onPreExecute, the progress handlers and onPostExecute to
     * decide whether pDialog exists and is used.
     */
    private Boolean withProgressDialog;


    /**
     * Only stores the arguments; nothing is read or downloaded until the task is executed.
     */
    public Get_StammListU(Context ctx, JSONObject jsonStammDaten, String firmaNr,
                          String mitarbeiterNr, String mitarbeiterPW, Boolean withProgressDialog) {
        this.ctx = ctx;
        this.jsonStammDaten = jsonStammDaten;
        this.firmaNr = firmaNr;
        this.mitarbeiterNr = mitarbeiterNr;
        this.mitarbeiterPW = mitarbeiterPW;
        this.withProgressDialog = withProgressDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.out.println("Starting Download");

        // The dialog is created here on the UI thread, before doInBackground starts, so that later
        // callbacks can update and dismiss it.
        if (withProgressDialog) {
           pDialog = new ProgressDialog(ctx);
        }



        JSONObject ja_obj = null;
        JSONArray ja_lId = null;
        Integer anzahl = 0;
        try {
            // The ID count is read only to build the dialog message; on a JSONException the error
            // is logged and the message still shows with a count of 0.
            ja_obj = jsonStammDaten.getJSONObject("GetStammListMobileResult");
            ja_lId = ja_obj.getJSONArray("ListID");
            // ListTable is looked up before the count is taken, so a missing ListTable array also
            // throws and leaves anzahl at 0.
            ja_obj.getJSONArray("ListTable");

            anzahl = ja_lId.length();
        } catch (JSONException e) {
            ErrLog.add(ctx,e);
            e.printStackTrace();
        }

        if (this.withProgressDialog) {
            if (anzahl>1) {
                this.pDialog.setMessage("Lade " + anzahl + " Stammdaten vom Server... Bitte warten...");
            } else {
                this.pDialog.setMessage("Lade " + anzahl + " Stammdaten vom Server... Bitte warten...");
            }
            this.pDialog.setIndeterminate(false);
            this.pDialog.setMax(100);
            this.pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            this.pDialog.setCancelable(false);
            this.pDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        if (this.withProgressDialog) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }
    }

    /**
     * Returns 1 only when the GET answers HTTP 200, the content length is not 0, and the body is
     * read and parsed into jsonStamm; every other path returns 0. An unknown content length of -1
     * also passes the length check here.
     */
    private Integer WS_StammFromServerToMobil(String vTargetURL){

        URL myURL;
        HttpURLConnection myConnection = null;
        Integer i_Status = 0;

        try {

            myURL = new URL(vTargetURL);

            // Get a URLConnection object for
            // the URL.
            myConnection = (HttpURLConnection) myURL.openConnection();

            // Set some of the options.
            myConnection.setRequestProperty("content-type", "binary/data");

            // Both timeouts are 400000 ms, so a silent server can hold the background thread for
            // up to 400 seconds per phase.
            myConnection.setReadTimeout(400000);
            myConnection.setConnectTimeout(400000);
            myConnection.setDoInput(true);
            myConnection.setRequestMethod("GET");

            int responseCode = myConnection.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK)
            {
                if (myConnection.getContentLength() != 0) {

                    // Load the requests into a BufferedReader for easier reading
                    // Convert the InputStream to a String
                    String line = null;
                    BufferedReader reader = null;
                    try {
                        // The body is decoded as UTF-8 through a reader with an 8-character
                        // buffer.
                        reader = new BufferedReader(new InputStreamReader(myConnection.getInputStream(), "UTF-8"), 8);
                        StringBuilder sb = new StringBuilder();

                        while ((line = reader.readLine()) != null) {
                            // Each line gets a "\n" appended, which adds a trailing newline; JSON
                            // parsing ignores that whitespace.
                            sb.append(line + "\n");
                        }

                        json = sb.toString();
                    } catch (Exception e) {
                        ErrLog.add(ctx, e);
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                        // Returning inside the try still runs the finally blocks, so the reader is
                        // closed and the connection disconnected.
                        return 0;
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    // try parse the string to a JSON object
                    try {
                        // On a parse failure jsonStamm keeps its earlier value, but the method
                        // returns 0, so callers do not read it.
                        jsonStamm = new JSONObject(json);
                    } catch (JSONException e) {
                        ErrLog.add(ctx, e);
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                        return 0;
                    }

                    i_Status = 1;
                } else {
                    i_Status = 0;
                }

            } else {
                i_Status = 0;
            }

        } catch (Exception e) {
            // URL, connection and stream errors end up here; i_Status is still 0, so the method
            // reports failure.
            ErrLog.add(ctx,e);
            Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
        } finally {
            if (myConnection != null) {
                // The connection is released on every path, including the early returns above.
                myConnection.disconnect();
            }
        }


        return i_Status;


    }

    /**
     * Imports one JSON-form table from jsonStamm and tags it with vStamm_RequestID. The reply's
     * Tabelle field, not the caller's table name, decides which local table is cleared and filled
     * and under which name the ID is stored.
     */
    public Integer ParseJson(String vStamm_RequestID){

        JSONObject jsonObj_AU = new JSONObject();
        Boolean anythingChanged = false;

        try {
            // The reply carries Daten as a JSON text and Tabelle as a table name; the parsed Daten
            // object must hold an array under that same name, e.g. Tabelle "Lohnarten" with Daten
            // {"Lohnarten":[...]}.
            jsonObj_AU = jsonStamm.getJSONObject("StammFromServerToMobilResult");
            String jsonDaten = JsonObject_GetString(jsonObj_AU, "Daten");
            // If Daten is absent JsonObject_GetString yields "", new JSONObject("") throws, and
            // the outer catch logs it before any table is touched.
            JSONObject jsonObject = new JSONObject(jsonDaten);
            String jsonTable = JsonObject_GetString(jsonObj_AU, "Tabelle");
            try {
                // A missing array throws here, before the clearing switch, so existing rows stay
                // intact.
                JSONArray jsonSubArray = jsonObject.getJSONArray(jsonTable);


                // Clearing step: MitarbBuero and Sachbearbeiter rows are only marked old so they
                // can be removed after the import, while ME, Mitarb and Lohnarten are deleted
                // outright. Because this runs before the row loop, an exception on a later row
                // leaves those three tables partly filled.
                switch (jsonTable) {
                    case "MitarbBuero":
                        Buero.SetOld_all(ctx);
                        break;
                    case "ME":
                        ME.deleteAll(ctx);
                        break;
                    case "Mitarb":
                        Mitarbeiter.deleteAll(ctx);
                        break;
                    case "Sachbearbeiter":
                        Sachbearbeiter.SetOld_all(ctx);
                        break;
                    case "Lohnarten":
                        Lohnart.deleteAll(ctx);
                        break;
                }


                BueroList bueroList = new BueroList(ctx);
                // Marked offices are loaded only for office-specific employee tables named
                // "Mitarb|" plus an office name, and only in the Buo version.
                if (Einst.getIsBuoVersion(ctx) && jsonTable.startsWith("Mitarb|")) {
                    bueroList.readItemsMarkiert();
                }

                for (int i = 0; i < jsonSubArray.length(); i++) {

                    JSONObject sub = jsonSubArray.getJSONObject(i);

                    if (Einst.getIsBuoVersion(ctx) && jsonTable.startsWith("Mitarb|")) {
                        // Each row is matched against every marked office; e.g. table "Mitarb|A"
                        // matches only the marked office named "A", so rows for an unmarked office
                        // are skipped.
                        for (Buero buero : bueroList.ITEMS) {
                            if (jsonTable.equals("Mitarb|" + buero.getName())) {
                                new AutoCode_MitarbeiterDS.Col();
                                Mitarbeiter m = new Mitarbeiter(ctx);
                                m.setMitarbNr(JsonObject_GetString(sub, "Nr"));
                                m.setMitarbText(JsonObject_GetString(sub, "Name1"));
                                m.setBuero(JsonObject_GetString(sub, "Buero"));

                                // Upsert by employee number, because this path removes only one
                                // office's employees beforehand, unlike the plain Mitarb case,
                                // which deletes everything and only inserts.
                                if (Mitarbeiter.isExist(ctx, JsonObject_GetString(sub, "Nr"))) {
                                    m.update();
                                } else {
                                    m.insert();
                                }

                                System.out.println("Add Mitarbeiter Buero");
                                anythingChanged = true;
                            }
                        }
                    }
                    // No case here matches a "Mitarb|..." name, so such tables are written only by
                    // the loop above.
                    switch (jsonTable) {
                        case "MitarbBuero":
                            // Only the Buero field of the row is passed on.
                            Buero.Save(ctx, JsonObject_GetString(sub, "Buero"));
                            anythingChanged = true;
                            break;
                        case "ME":
                            AutoCode_MEDS.Col m = new AutoCode_MEDS.Col();
                            ME mengenEinheit = new ME(ctx);
                            mengenEinheit.setME(JsonObject_GetString(sub, m.ME));
                            mengenEinheit.insert();
                            anythingChanged = true;
                            break;
                        case "Mitarb":
                            new AutoCode_MitarbeiterDS.Col();
                            Mitarbeiter mitarbeiter = new Mitarbeiter(ctx);
                            mitarbeiter.setMitarbNr(JsonObject_GetString(sub, "Nr"));
                            mitarbeiter.setMitarbText(JsonObject_GetString(sub, "Name1"));
                            mitarbeiter.setBuero(JsonObject_GetString(sub, "Buero"));
                            mitarbeiter.insert();
                            anythingChanged = true;
                            break;
                        case "Sachbearbeiter":
                            // The four fields are passed in this order: Name, Tel, Email,
                            // Bemerkungen.
                            Sachbearbeiter.Save(ctx,
                                    JsonObject_GetString(sub, "Name"),
                                    JsonObject_GetString(sub, "Tel"),
                                    JsonObject_GetString(sub, "Email"),
                                    JsonObject_GetString(sub, "Bemerkungen"));
                            anythingChanged = true;
                            break;
                        case "Lohnarten":
                            AutoCode_LohnartDS.Col lcol = new AutoCode_LohnartDS.Col();
                            Lohnart lohnart = new Lohnart(ctx);
                            lohnart.setLohnartNr(JsonObject_GetString(sub, lcol.LohnartNr));
                            lohnart.setLohnartText(JsonObject_GetString(sub, lcol.LohnartText));
                            lohnart.insert();
                            anythingChanged = true;
                            break;
                    }
                } // END Schleife
                // anythingChanged is set only when at least one row was written, so an empty array
                // records no history and stores no ID; the same table is requested again on the
                // next run.
                if (anythingChanged) {
                    ImportHis.Add(ctx, jsonTable, "");
                    Einst.setStammID(ctx, jsonTable, vStamm_RequestID);
                    Einst.setRefresh_Syncliste(ctx, true);

                    // DelOld_all pairs with the SetOld_all call before the loop and only runs
                    // after at least one row was saved; with an empty array, the rows marked old
                    // stay in place.
                    switch (jsonTable) {
                        case "MitarbBuero":
                            Buero.DelOld_all(ctx);
                            break;
                        case "Sachbearbeiter":
                            Sachbearbeiter.DelOld_all(ctx);
                            break;
                    }
                }

            } catch (JSONException e) {
                ErrLog.add(ctx,e);
                e.printStackTrace();
            }
        } catch (JSONException e1) {
            ErrLog.add(ctx,e1);
            e1.printStackTrace();
        }

        // Returns 1 on every path, including logged JSON errors, and the calls in doInBackground
        // ignore the value.
        return 1;
    }

    /**
     * Yields true only when the value is "true" in any letter case; a missing key, a JSON null, or
     * any exception yields false.
     */
    private Boolean  JsonObject_GetBooleanFromString(JSONObject theObj,  String theParam) throws ParseException, JSONException {
        Boolean ok = false;
        try {
            if (!theObj.isNull(theParam))
            {
                String sVal = theObj.getString(theParam).toString();
                ok = Boolean.parseBoolean(sVal);
            }
        } catch (Exception ignored) {

        }

        return ok;
    }

    /**
     * sFormat is a SimpleDateFormat pattern; a missing key, a JSON null or an unparseable value
     * gives null, because the exception is swallowed.
     */
    private Date JsonObject_GetDateFromString(JSONObject theObj,  String theParam, String sFormat) throws ParseException, JSONException {
        Date ret = null;
        try {
            if (!theObj.isNull(theParam))
            {
                String sVal = JsonObject_GetString(theObj,theParam);
                ret = new SimpleDateFormat(sFormat).parse(sVal);
            }
        } catch (Exception ignored) {

        }

        return ret;
    }

    /**
     * Shared field reader: an absent key, a JSON null or any exception gives "", so callers get an
     * empty string instead of an error.
     */
    private String JsonObject_GetString(JSONObject theObj,  String theParam) throws JSONException {
        String ret = "";
        try {
            if (!theObj.isNull(theParam))
            {
                ret = theObj.getString(theParam);
            }
        } catch (Exception ignored) {

        }

        return ret;
    }

    /**
     * Defaults to 0.0; a value with a decimal comma such as "3,5" fails Double.parseDouble and
     * also gives 0.0.
     */
    private Double JsonObject_GetDoubleFromString(JSONObject theObj,  String theParam) throws JSONException {
        Double ret = 0.0;
        try {
            if (!theObj.isNull(theParam))
            {
                String sVal = theObj.getString(theParam).toString();
                ret = Double.parseDouble(sVal);
            }
        } catch (Exception ignored) {

        }

        return ret;
    }

    /**
     * Defaults to 0; a value such as "12.0" fails Integer.parseInt and also gives 0.
     */
    private Integer JsonObject_GetIntegerFromString(JSONObject theObj,  String theParam) throws JSONException {
        Integer ret = 0;
        try {
            if (!theObj.isNull(theParam))
            {
                String sVal = theObj.getString(theParam).toString();
                ret = Integer.parseInt(sVal);
            }
        } catch (Exception ignored) {

        }

        return ret;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Downloads the changed master data tables in a background thread


        JSONArray ja_lId = null;
        JSONArray ja_lTable = null;
        JSONArray ja_lKzSQL = null;

        JSONObject ja_obj = new JSONObject();

        try {
            // The three arrays are read by the same index j, so ListTable and ListKzSQL must be at
            // least as long as ListID; a shorter array throws a JSONException, which ends the
            // whole loop with result 0.
            ja_obj = jsonStammDaten.getJSONObject("GetStammListMobileResult");
            ja_lId = ja_obj.getJSONArray("ListID");
            ja_lTable = ja_obj.getJSONArray("ListTable");
            ja_lKzSQL = ja_obj.getJSONArray("ListKzSQL");

            for(int j =0; j<ja_lId.length(); j++) {
                String RequestId = ja_lId.getString(j).toString();
                this.Stamm_RequestID = RequestId;
                String Stamm_Table = ja_lTable.getString(j).toString();
                String sKzSQL = ja_lKzSQL.getString(j).toString();

                String daten = "";

                String einst_Stamm_RequestID = Einst.getStammID(ctx,Stamm_Table);
                // A table with no stored ID counts as "0"; e.g. stored "" against server ID "17"
                // compares 0 with 17 and triggers a download.
                if (einst_Stamm_RequestID.equals("")) {
                    einst_Stamm_RequestID = "0";
                }

                // The IDs are compared as numbers, so "007" equals "7"; any difference, including
                // a lower server ID, leads to a reload.
                if (Integer.parseInt(RequestId) != Integer.parseInt(einst_Stamm_RequestID)) {

                    // The marked offices are read once per changed table and used by both the SQL
                    // and the JSON branch.
                    BueroList bueroList = new BueroList(ctx);
                    if (Einst.getIsBuoVersion(ctx)) {
                        bueroList.readItemsMarkiert();
                    }

                    // Only the exact string "True" selects the SQL form; any other value, such as
                    // "true", takes the JSON branch below.
                    if (sKzSQL.equals("True")) {
                        if (Stamm_Table.startsWith("Mitarb|")) {
                            if (Einst.getIsBuoVersion(ctx)) {
                                for (Buero buero : bueroList.ITEMS) {
                                    // One download happens per matching office, and continue moves
                                    // on to the next office, not to the next table, when it fails.
                                    if (Stamm_Table.equals("Mitarb|" + buero.getName())) {


                                        if (WS_StammFromServerToMobil(params[0] + "/" + RequestId) != 1) {
                                            continue;
                                        }
                                        JSONObject jsonObj_AU = new JSONObject();
                                        // Reads the static reply that the successful call just
                                        // above stored.
                                        jsonObj_AU = jsonStamm.getJSONObject("StammFromServerToMobilResult");
                                        daten = JsonObject_GetString(jsonObj_AU, "Daten");


                                        if (Integer.parseInt(RequestId) != Integer.parseInt(einst_Stamm_RequestID)) {
                                            //**** Table abspeichern in DB ****

                                            //***** String -> SQL *****
                                            try {
                                                // The office's employees are deleted before the SQL
                                                // runs. If execSQL returns false or throws, they
                                                // stay deleted and the ID is not stored, so the next
                                                // run retries this table.
                                                Mitarbeiter.deleteByBuero(ctx, buero.getName());
                                                if (DBLib.execSQL(ctx, daten)) {
                                                    // Request als importiert markieren
                                                    ImportHis.Add(ctx, Stamm_Table, "");
                                                    Einst.setStammID(ctx, Stamm_Table, RequestId);
                                                    Einst.setRefresh_Syncliste(ctx, true);
                                                }
                                            } catch (Exception ex) {
                                                af.msgErr(ctx,ex);
                                            }


                                        }

                                    }
                                }
                            }

                        } else {

                            // Here continue skips straight to the next table index when the
                            // download fails.
                            if (WS_StammFromServerToMobil(params[0] + "/" + RequestId) != 1) {
                                continue;
                            }
                            JSONObject jsonObj_AU = new JSONObject();
                            jsonObj_AU = jsonStamm.getJSONObject("StammFromServerToMobilResult");
                            daten = JsonObject_GetString(jsonObj_AU, "Daten");


                            //**** Table abspeichern in DB ****

                            //***** String -> SQL *****
                            boolean sqlOk = true;
                            // Each known table is emptied and then refilled by the server's SQL
                            // text; a table name matching none of the cases runs no SQL.
                            switch (Stamm_Table) {
                                case "MitarbBuero":
                                    // The marked offices are remembered before deleteAll so their
                                    // marks can be restored: with A and B marked and new data
                                    // holding A and C, only A is marked again afterwards.
                                    BueroList bueroList_save = new BueroList(ctx);
                                    bueroList_save.readItemsMarkiert();

                                    Buero.deleteAll(ctx);

                                    try {
                                        sqlOk = DBLib.execSQL(ctx, daten);
                                    } catch (Exception m) {
                                        af.msgErr(ctx, m);
                                    }

                                    for (Buero buero : bueroList_save.ITEMS) {
                                        if (BueroDS.isExist(ctx, buero.getName())) {
                                            Buero.SetMarkiert(ctx, buero.getName(), true);
                                        }
                                    }
                                    break;
                                case "Sachbearbeiter":
                                    // Same approach as for offices: marks are saved by name, the
                                    // table is replaced, and the names that still exist are marked
                                    // again.
                                    SachbearbeiterList sachbearbeiterList = new SachbearbeiterList(ctx);
                                    sachbearbeiterList.readItemsMarkiert();

                                    Sachbearbeiter.deleteAll(ctx);

                                    try {
                                        sqlOk = DBLib.execSQL(ctx, daten);
                                    } catch (Exception ex1) {
                                        af.msgErr(ctx, ex1);
                                    }

                                    for (Sachbearbeiter sachbearbeiter : sachbearbeiterList.ITEMS) {
                                        if (SachbearbeiterDS.isExist(ctx, sachbearbeiter.getName())) {
                                            Sachbearbeiter.SetMarkiert(ctx, sachbearbeiter.getName(), true);
                                        }
                                    }
                                    break;
                                case "ME":
                                    // Plain replace: all rows are deleted, then the SQL from Daten
                                    // inserts the new set.
                                    ME.deleteAll(ctx);

                                    try {
                                        sqlOk = DBLib.execSQL(ctx, daten);
                                    } catch (Exception exe) {
                                        af.msgErr(ctx, exe);
                                    }
                                    break;
                                case "Mitarb":
                                    Mitarbeiter.deleteAll(ctx);
                                    try {
                                        sqlOk = DBLib.execSQL(ctx, daten);
                                    } catch (Exception exm) {
                                        af.msgErr(ctx, exm);
                                    }
                                    break;
                                case "Lohnarten":
                                    Lohnart.deleteAll(ctx);
                                    try {
                                        sqlOk = DBLib.execSQL(ctx, daten);
                                    } catch (Exception exl) {
                                        af.msgErr(ctx, exl);
                                    }
                                    break;
                            }

                            // Request als importiert markieren
                            if (sqlOk) {
                                // Only a false return from execSQL keeps the request unmarked, so
                                // the same ID is fetched again on the next run.
                                ImportHis.Add(ctx, Stamm_Table, "");
                                Einst.setStammID(ctx, Stamm_Table, RequestId);
                                Einst.setRefresh_Syncliste(ctx, true);
                            }

                        }
                    } else {

                        // JSON form for office employee tables: each matching marked office gets
                        // its own download, then that office's employees are cleared and ParseJson
                        // upserts the rows.
                        if (Stamm_Table.startsWith("Mitarb|")) {
                            if (Einst.getIsBuoVersion(ctx)) {
                                for (Buero buero : bueroList.ITEMS) {
                                    if (Stamm_Table.equals("Mitarb|" + buero.getName())) {

                                        Integer i_Result = WS_StammFromServerToMobil(params[0] + "/" + RequestId);
                                        if (i_Result == 1) {
                                            // Deletion happens only after a successful download,
                                            // so a failed fetch keeps the office's existing
                                            // employees.
                                            Mitarbeiter.deleteByBuero(ctx, buero.getName());
                                            this.ParseJson(RequestId);
                                        }

                                    }
                                }
                            }

                        } else {

                            // For all other tables ParseJson does its own clearing, based on the
                            // Tabelle field of the reply.
                            Integer i_Result = WS_StammFromServerToMobil(params[0] + "/" + RequestId);
                            if (i_Result == 1) {
                                this.ParseJson(RequestId);
                            }

                        }

                    }
                }

            }
            // Reached even when single tables failed to download or import; those are skipped
            // silently and retried on a later run because their IDs were not stored.
            return 1;
        } catch (JSONException e) {
            // A JSONException from the list or from reading jsonStamm stops the loop, so the
            // tables after it are not processed in this run.
            ErrLog.add(ctx,e);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Sends a GET and returns 1 when the server answers HTTP 200 with a positive content length,
     * whether or not the body could be read or parsed. Unlike WS_StammFromServerToMobil, an
     * unknown length of -1 gives 0 here.
     */
    private Integer WS_StammdatenAbgeholtOK (String vTargetURL) {

        URL myURL;
        HttpURLConnection myConnection = null;
        Integer i_Status = 0;

        try {

            myURL = new URL(vTargetURL);

            // Get a URLConnection object for
            // the URL.
            myConnection = (HttpURLConnection) myURL.openConnection();

            // Set some of the options.
            myConnection.setRequestProperty("content-type", "charset=UTF-8");

            myConnection.setReadTimeout(400000);
            myConnection.setConnectTimeout(400000);
            myConnection.setDoInput(true);
            myConnection.setRequestMethod("GET");

            int responseCode = myConnection.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK)
            {
                if (myConnection.getContentLength() > 0) {

                    // Load the requests into a BufferedReader for easier reading
                    // Convert the InputStream to a String
                    String json = "";
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(myConnection.getInputStream(), "UTF-8"), 8);
                        StringBuilder sb = new StringBuilder();

                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }

                        json = sb.toString();
                    } catch (Exception e) {
                        ErrLog.add(ctx, e);
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                    }

                    // try parse the string to a JSON object
                    try {
                        // The body is parsed only so that invalid JSON gets logged; the object
                        // itself is discarded.
                        new JSONObject(json);
                    } catch (JSONException e) {
                        ErrLog.add(ctx, e);
                        Log.e("JSON Parser", "Error parsing data " + e.toString());
                    }

                    // Set even when the read or parse steps above only logged an error.
                    i_Status = 1;
                } else {
                    i_Status = 0;
                }

            } else {
                i_Status = 0;
            }


        } catch (Exception e) {
            ErrLog.add(ctx,e);
            Log.d (TAG, e.getLocalizedMessage());
        }


        return i_Status;


    }

    @Override
    protected void onPostExecute(Integer result) {
        // Without a dialog isDialog stays true, so the result is still handled; with a dialog,
        // nothing happens if it is no longer showing.
        Boolean isDialog = true;
        if (this.withProgressDialog) {
            isDialog = this.pDialog.isShowing();
        }


        if (isDialog) {
            if (result == 1) {
                System.out.println("Get_StammListU.onPostExecute.Downloaded");

                if (this.withProgressDialog) {
                    this.pDialog.dismiss();
                }


            } else {

                System.out.println("AuftragFromServerToMobil" + "  " + "Download failed");

                if (this.withProgressDialog) {
                    this.pDialog.dismiss();
                } else {
                    // Without a dialog, the only trace of a failed run is this ErrLog entry.
                    ErrLog.add(ctx,"Aufträge konnten nicht heruntergeladen werden","");
                }

            }

        }


    }

    /**
     * Integer overload that sets the range to 0–100 and applies progress[0] directly, with no
     * string parsing.
     */
    protected void onProgressUpdate(Integer... progress) {
        // setting progress percentage
        if (this.withProgressDialog) {
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgress(progress[0]);
        }
    }

}
