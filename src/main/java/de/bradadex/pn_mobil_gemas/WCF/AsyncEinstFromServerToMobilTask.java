/*
 * Fetches settings from a server with an HTTP GET, stores each received setting through Einst and
 * then, unless singleCall is set, starts a Get_StammList task. doInBackground reads the whole
 * response body, parses it into the shared static jasonEinst and calls ParseJson under a class
 * lock. ParseJson returns 1 when the settings were applied or the server sent none, and records
 * the server's ErrorText for onPostExecute. onPostExecute closes the optional spinner, logs
 * failures to ErrLog and then chains the follow-up request on the thread pool executor.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Einst.AutoCode_EinstDS;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncEinstFromServerToMobilTask extends AsyncTask<String, String, Integer> {


	private Context ctx;
	private String firmaNr = "";
	private String mitarbeiterNr = "";
	private String mitarbeiterPW = "";
	/**
	 * Filled from the server's ErrorText by ParseJson; when it stays empty, onPostExecute logs a
	 * generic failure message instead.
	 */
	private String errorText = "";
	/**
	 * When false, onPostExecute starts the Get_StammList request after handling the result.
	 */
	private Boolean singleCall;
	/**
	 * When false no dialog is created and pDialog stays null, so every dialog access is guarded by
	 * this flag.
	 */
	private Boolean withProgressDialog;

	private ProgressDialog pDialog;
	private static final String TAG = "Http Connection";

	public AsyncEinstFromServerToMobilTask(Context ctx,String pFirmaNr,String pmitarbeiterNr,String pMitarbeiterPW, Boolean pWithProgressDialog, Boolean pSingleCall) {
		
		this.ctx = ctx;
		this.firmaNr = pFirmaNr;
		this.mitarbeiterNr = pmitarbeiterNr;
		this.mitarbeiterPW = pMitarbeiterPW;
		this.withProgressDialog = pWithProgressDialog;
		this.singleCall = pSingleCall;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		System.out.println("Suche Einstellungen auf dem Server ...");

		if (this.withProgressDialog)
		{
			pDialog = new ProgressDialog(ctx);
			pDialog.setMessage("Suche Einstellungen auf dem Server ... Bitte warten ...");
	
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
	}

	@Override
	protected void onProgressUpdate(String... values) {
		if (this.withProgressDialog)
			pDialog.setProgress(Integer.parseInt(values[0]));

	}

	@Override
	protected Integer doInBackground(String... params) {
		HttpURLConnection c = null;
		Integer iRet = 0;

		try {
	
			URL url = new URL(params[0]);
			c = (HttpURLConnection) url.openConnection();
			c.setRequestProperty("content-type", "binary/data");
			c.setReadTimeout(400000);
			c.setConnectTimeout(400000);
			c.setDoInput(true);
			c.setRequestMethod("GET");
			int responseCode = c.getResponseCode();
			// A non-200 response yields 0 without reading the body.
			if (responseCode != HttpURLConnection.HTTP_OK)
			{
				iRet = 0;
				
			}else{
				
				int fileLength = c.getContentLength();
				// A zero Content-Length leaves the result at 0. An unknown (-1) length is still
				// read and parsed.
				if (fileLength != 0) {
					
					// transfer JSON
					String resultString = "";
					
					try {
				        BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"), 8);
				        StringBuilder builder = new StringBuilder();
		
				        String line = null;
				        while ((line = reader.readLine()) != null) 
				        {
				        	// Lines are rejoined with "\n"; line breaks between JSON tokens are
				        	// plain whitespace, so parsing is unaffected.
				        	builder.append(line + "\n");
				        }
				        reader.close();
				        resultString = builder.toString();
				    } catch (Exception e) {
				        Log.e("Buffer Error", "Error converting result " + e.toString());
				        ErrLog.add(this.ctx, e);
				    }
					
					
					try {
						// jasonEinst is static and shared by all instances. A failed parse skips
						// ParseJson, and the lock keeps instances from reading each other's object.
						synchronized (AsyncEinstFromServerToMobilTask.class) {
							jasonEinst = new JSONObject(resultString);
							if (this.ParseJson() == 1)
								iRet = 1;
						}
				    } catch (JSONException e) {
				        Log.e("JSON Parser", "Error parsing data " + e.toString());
				        ErrLog.add(this.ctx, e);
				    }
			
				}
			}
		
		} catch (Exception e) {
			Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
			ErrLog.add(this.ctx, e);
		} finally {
			if (c != null)
				c.disconnect();
		}

		return iRet;
	}

	@Override
	protected void onPostExecute(Integer result) {

		Boolean bDoOnPostExecute = true;
		
		// With a dialog, the result is handled only while it is still showing; without one it is
		// always handled.
		if (this.withProgressDialog)
			bDoOnPostExecute = pDialog.isShowing();
		
		if (bDoOnPostExecute) {
			if (result == 1) {
				System.out.println("Downloaded");

				if (this.withProgressDialog)
					pDialog.dismiss();

			} else {

				System.out.println("Download EinstFromServerToMobil failed");

				if (this.withProgressDialog)
					pDialog.dismiss();

				
				if (!"".equals(this.errorText))
				{
					if (this.withProgressDialog)
						ErrLog.add(this.ctx, this.errorText, "");
					else
						ErrLog.add(this.ctx, this.errorText, "");
					
				}else{
					
					if (this.withProgressDialog)
						ErrLog.add(this.ctx, "Download - EinstFromServerToMobil fehlgeschlagen", "");
					else
						ErrLog.add(this.ctx, "Download - EinstFromServerToMobil fehlgeschlagen", "");
				}
				
			}
		}
		
		// The chained request starts whatever the result was, using settings read back through
		// Einst rather than the constructor arguments.
		if (!this.singleCall)
		{
		
			try {
						
				// Builds WSUrl/GetStammListMobile/firma/mitarbeiter/password, with only the
				// password percent-encoded by Uri.encode.
				String params = Einst.getWSUrl(this.ctx)	+ "/GetStammListMobile/" + Einst.getFirmaNr(this.ctx) + "/" + Einst.getMitarbeiterNr(this.ctx) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(this.ctx));
				
				Get_StammList getStammlist = new Get_StammList(this.ctx,Einst.getFirmaNr(this.ctx),Einst.getMitarbeiterNr(this.ctx),Einst.getMitarbeiterPasswort(this.ctx),this.withProgressDialog,false);	
				// executeOnExecutor runs the task on the thread pool instead of the default serial
				// executor, so it does not wait behind other AsyncTasks.
				getStammlist.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
				
			} catch (Exception e) {
				Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
				ErrLog.add(this.ctx, e);
			}
		}
		
	}

	/**
	 * Shared by all instances; doInBackground writes it inside the class lock and ParseJson reads
	 * it from there.
	 */
	static JSONObject jasonEinst;


	/**
	 * Returns 1 when ErrorNr is not 99 and either Daten is the literal text "null" or every entry
	 * of its Einst array was saved. Returns 0 for ErrorNr 99 or any JSON error, and entries saved
	 * before an error stay saved. Example: Daten with two Einst entries saves both values and
	 * takes the settings ID from the first one.
	 */
	public Integer ParseJson() {
		Integer iRet = 0;

		JSONArray subEinst;
		JSONObject currObj;
		

		try {
			JSONObject obj = null;

			obj = jasonEinst;
			
			JSONObject jsonSub = obj.getJSONObject("EinstFromServerToMobilResult");

			Integer iErrorNr = jsonSub.getInt("ErrorNr");
			this.errorText = jsonSub.getString("ErrorText");
						
			if (iErrorNr != 99) {
			
				// Daten is a JSON text carried inside a string, so it is parsed a second time
				// below.
				String sDaten = jsonSub.getString("Daten");
				
				if (!"null".equals(sDaten)){
					jsonSub = new JSONObject(sDaten);
	
					/************************************************************/
					// Get the Einst
					subEinst = jsonSub.getJSONArray("Einst");
					// loop through Einst
					for (int i = 0; i < subEinst.length(); i++) {
						
						currObj = subEinst.getJSONObject(i);
						
						new AutoCode_EinstDS.Col();
						
						// Missing or null Name, Wert or DateiTyp fields are saved as empty
						// strings.
						Einst.saveValue(ctx, JsonObject_GetString(currObj, AutoCode_EinstDS.Col.Name), JsonObject_GetString(currObj, AutoCode_EinstDS.Col.Wert),JsonObject_GetString(currObj, "DateiTyp"));
						
						if (i == 0)
						{
							Einst.setEinstID(ctx,JsonObject_GetString(currObj, "ID"));
						}
					
					}
					
					// Import history and the refresh flag are updated only when Daten held data.
					ImportHis.Add(ctx,"Einst","");
					Einst.setRefresh_Syncliste(ctx,true);
					iRet=1;
				
				}else{

					iRet=1;

					
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ErrLog.add(this.ctx, e);
		} catch (ParseException e) {
			e.printStackTrace();
			ErrLog.add(this.ctx, e);
		}

		return iRet;
	}
	
	
	/**
	 * True only for the text "true" in any letter case; missing, null or other values give false.
	 */
	private Boolean JsonObject_GetBooleanFromString(JSONObject pObj, String pColumnName) throws java.text.ParseException, JSONException{
		Boolean b = false;
		
		try {
			if (!pObj.isNull(pColumnName))			
				b= Boolean.parseBoolean(pObj.getString(pColumnName).toString());
		}catch(Exception e){
			b = false;
		}
		
		return b;
	}
	
	/**
	 * Returns null when the field is missing, null or does not match pDateFormat.
	 */
	private Date JsonObject_GetDateFromString(JSONObject pObj, String pColumnName, String pDateFormat) throws java.text.ParseException, JSONException{
		Date d  = null;
		
		try {
			if (!pObj.isNull(pColumnName))
			{
				DateFormat  df= new SimpleDateFormat(pDateFormat);
				d = df.parse(JsonObject_GetString(pObj, pColumnName));
				
			}
		}catch(Exception e){
			d = null;
		}
		
		
		return d;
	}

	/**
	 * Returns "" for a missing or null field and for any exception, so callers never receive null.
	 */
	private String JsonObject_GetString(JSONObject pObj, String pColumnName) throws JSONException{
		String s = "" ;
		try {
			if (!pObj.isNull(pColumnName)){		
				s = pObj.getString(pColumnName).toString();
			}else{
				s = "";
			}
		}catch(Exception e){
			s = "";
		}
		return s;
	}
	/**
	 * Missing, null or non-numeric values give 0.
	 */
	private Double JsonObject_GetDoubleFromString(JSONObject pObj, String pColumnName) throws JSONException{
		Double d = 0d ;
		try {
			if (!pObj.isNull(pColumnName))
				d = Double.parseDouble(pObj.getString(pColumnName).toString());
			else
				d= 0d;
		}catch(Exception e){
			d = 0d;
		}
		
		return d;
	}
	
	/**
	 * Missing, null or non-integer values such as "1.5" give 0.
	 */
	private Integer JsonObject_GetIntegerFromString(JSONObject pObj, String pColumnName) throws JSONException{
		Integer i = 0;
		
		try {
			if (!pObj.isNull(pColumnName))
				i= Integer.parseInt(pObj.getString(pColumnName).toString());
			else
				i= 0;
		}catch(Exception e){
			i = 0;
		}
		
		return i;
	}

	/**
	 * Integer overload; it changes the dialog only when one was created.
	 */
	protected void onProgressUpdate(Integer... values) {
		if (this.withProgressDialog)
		{
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgress(values[0]);
		}
	}


	
}
