/*
 * Reads typed values from a JSONObject without throwing. A missing key, a JSON null or an
 * unreadable value yields a default: null for arrays and dates, false, "", 0.0 or 0. The scalar
 * readers take the value as a string and parse it, and the date readers go through c_str.
 */
package de.bradadex.pn_mobil_gemas.afLibs;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class afJson {

	public static JSONArray getArray(JSONObject pObjekt,String pElement) {
		JSONArray JSONobject =null;
		try {
			JSONobject = pObjekt.getJSONArray(pElement);
		} catch (Exception e) {
			// nichts tun
		}
		return JSONobject;
	}
	
	public static Boolean c_bool(JSONObject pObjekt,String pElement) {
		Boolean ReturnValue=false;
		try {
    		// parseBoolean gives true only for the text true, in any letter case; anything else
    		// gives false.
    		if (!pObjekt.isNull(pElement)) {
    	        ReturnValue=Boolean.parseBoolean(pObjekt.getString(pElement).toString());
	        } 
		} catch (Exception e) {
			ReturnValue=false;
		}
		return ReturnValue;
	}
	public static Date c_date(JSONObject pObjekt,String pElement) {
		Date ReturnValue=null;
		try {
			// The default pattern has no fraction or zone part. The parser stops after the
			// seconds, so such trailing text is ignored and the time is read in the default zone.
			ReturnValue =c_date(pObjekt,pElement,"yyyy-MM-dd'T'HH:mm:ss");
		} catch (Exception e) {
			ReturnValue=null;
		}
		return ReturnValue;
	}
	
	public static Date c_date(JSONObject pObjekt,String pElement,String pDateFormat) {
		Date ReturnValue=null;
		try {
			if (!pObjekt.isNull(pElement)) {
				SimpleDateFormat sdf = new SimpleDateFormat(pDateFormat);
				ReturnValue  = sdf.parse(c_str(pObjekt,pElement)); 
			} 
		} catch (Exception e) {
			ReturnValue=null;
		}
		return ReturnValue;
	}
	public static String c_str(JSONObject pObjekt,String pElement) {
		String ReturnValue="";
		try {
    		if (pObjekt.isNull(pElement)) {
    			ReturnValue="";
    		} else {
    			ReturnValue=pObjekt.getString(pElement).toString();
    		}
		} catch (Exception e) {
			ReturnValue="";
		}
		return ReturnValue;
	}
	
	public static Double c_dbl(JSONObject pObjekt,String pElement) {
		Double ReturnValue=0.0;
		try {
    		if (!pObjekt.isNull(pElement)) {
    	        ReturnValue=Double.parseDouble(pObjekt.getString(pElement).toString());
	        } 
		} catch (Exception e) {
			ReturnValue=0.0;
		}
		return ReturnValue;
	}
	public static Integer c_int(JSONObject pObjekt,String pElement) {
		Integer ReturnValue=0;
		try {
    		if (!pObjekt.isNull(pElement)) {
    	        // Text such as 3.5 does not parse as an int and yields 0.
    	        ReturnValue=Integer.parseInt(pObjekt.getString(pElement).toString());
	        } 
		} catch (Exception e) {
			ReturnValue=0;
		}
		return ReturnValue;
	}

}
