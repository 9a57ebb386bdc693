package de.bradadex.pn_mobil_gemas.afLibs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state from ConnectivityManager (needs ACCESS_NETWORK_STATE). No method throws; errors
 * are logged and the "no network" default is returned. Strings are never null.
 */
public class af_Network {

	/**
	 * True when there is an active network that is connected. A null context or any error gives
	 * false.
	 */
	public static boolean isNetworkAvailable(Context pContext) {
		boolean ReturnValue = false;
		try {
			ReturnValue = getConnectedNetwork(pContext) != null;
		} catch (Exception e) {
			af.msgErr(null, e);
			ReturnValue = false;
		}
		return ReturnValue;
	}

	/**
	 * "WiFi" for a connected WLAN, "Mobile" for a connected mobile network, otherwise ""
	 * (no network, not connected, or another type such as Ethernet).
	 */
	public static String getNetworkType(Context pContext) {
		String retStr = "";
		try {
			NetworkInfo ni = getConnectedNetwork(pContext);
			if (ni != null) {
				if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
					retStr = "WiFi";
				} else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
					retStr = "Mobile";
				}
			}
		} catch (Exception e) {
			af.msgErr(null, e);
			retStr = "";
		}
		return retStr;
	}

	/**
	 * Generation of the connected mobile network from its subtype: "2G", "3G" or "4G"; "" when
	 * the active network is not a connected mobile one or the subtype is unknown. LTE, IWLAN and
	 * 5G (NR) give "4G", because callers test for "4G" as "fast enough for downloads".
	 */
	public static String getNetworkClass(Context pContext) {
		String retStr = "";
		try {
			NetworkInfo ni = getConnectedNetwork(pContext);
			if (ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Subtype = TelephonyManager.NETWORK_TYPE_*, ohne READ_PHONE_STATE lesbar
				switch (ni.getSubtype()) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
					case TelephonyManager.NETWORK_TYPE_GSM:
						retStr = "2G";
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
						retStr = "3G";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
					case TelephonyManager.NETWORK_TYPE_IWLAN:
					case TelephonyManager.NETWORK_TYPE_NR:
						// 5G zählt wie 4G (mindestens so schnell)
						retStr = "4G";
						break;
					default:
						retStr = "";
						break;
				}
			}
		} catch (Exception e) {
			af.msgErr(null, e);
			retStr = "";
		}
		return retStr;
	}

	/**
	 * The active network when it is connected, else null (also for a null context).
	 */
	private static NetworkInfo getConnectedNetwork(Context pContext) {
		if (pContext == null) return null;
		ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = (cm == null) ? null : cm.getActiveNetworkInfo();
		return (ni != null && ni.isConnected()) ? ni : null;
	}
}
