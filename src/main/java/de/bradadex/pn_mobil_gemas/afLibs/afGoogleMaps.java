/*
 * Hands an address to a map app and turns an address into coordinates. openMap with street, place
 * and country joins the parts through af.sTrennerS with ", " and passes the result to the
 * single-string openMap. That version builds a directions URL and tries the Google Maps app first,
 * then any app that handles the URL. LatLongFromGivenAddress asks the platform Geocoder for one
 * match and logs through ErrLog when none comes back.
 */
package de.bradadex.pn_mobil_gemas.afLibs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class afGoogleMaps {

	public static boolean openMap (Context pContext,String pStrasse,String pOrt,String pLand) {
		// ---------------------------------------------------------
		String sAddress;
		//----------------------------------------------------------
		try {
			sAddress=af.sTrennerS(pStrasse,", ", pOrt);
			sAddress=af.sTrennerS(sAddress,", ",pLand);
			return openMap(pContext,sAddress);
		} catch (Exception e) {
			af.msgErr(pContext, e);		
		}
		return false;
	}
	public static boolean openMap (Context pContext, String pAdresse) {
		// ---------------------------------------------------------
		String GEO_URI_HTTP = "http://maps.google.de/maps?daddr=%s";
		String url;
		Intent i;
		//----------------------------------------------------------
		try  {
			// Only &, # and ? are percent-encoded, so & cannot start a new parameter and # cannot
			// start a fragment inside the address; other characters are passed as given.
			url=String.format(Locale.GERMAN, GEO_URI_HTTP, pAdresse.replace("&", "%26").replace("#", "%23").replace("?", "%3F"));
			i= new Intent("android.intent.action.VIEW", Uri.parse(url));
			i.setPackage("com.google.android.apps.maps");
			try {
			    pContext.startActivity(i);
			} catch (ActivityNotFoundException ex) {
				// Google Maps nicht installiert: beliebigen Viewer versuchen
				try {
					Intent intent =new Intent("android.intent.action.VIEW",Uri.parse(url));
					pContext.startActivity(intent);
				} catch (ActivityNotFoundException e3) {
					af.msgToast(pContext, pContext.getString(R.string.errMapInstall)); 
				}
			}
			// Returns true also when no app could open the URL and only the toast appeared; false
			// comes back only after another exception went to af.msgErr.
			return true;
		} catch(Exception e) {
			af.msgErr(pContext, e);
		}
		return false;
	}
	
	
	public static LatLng LatLongFromGivenAddress(Context pContext,String address) {
		//---------------------------------
		Geocoder coder;
		List<Address> address_liste;
		Address location;
		LatLng p1 = null;
		//---------------------------------
		coder = new Geocoder(pContext);
		try {    
			address_liste = coder.getFromLocationName(address, 1);
			if (address_liste == null) {
				ErrLog.add(pContext, address+" konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");
			} else {
				if (address_liste.size()>0) {
					location = address_liste.get(0);
					location.getLatitude();
					location.getLongitude();
					p1 = new LatLng((location.getLatitude()), location.getLongitude());
				} else {
					ErrLog.add(pContext, address+" konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
			ErrLog.add(pContext,address+" "+e.getMessage(),Arrays.toString(e.getStackTrace()));
		}
		return p1;
	}
}
