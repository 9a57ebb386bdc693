package de.bradadex.pn_mobil_gemas.WCF;

import android.content.Context;
import android.content.Intent;

import de.bradadex.pn_mobil_gemas.AuftragList_Activity;
import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Launcher icon badge. Android has no public badge API for this; the count is sent as the common
 * BADGE_COUNT_UPDATE broadcast, which launchers with badge support read and all others ignore.
 * On Android 8+ launchers take the badge from the notification number instead.
 */
public class BadgeUtils {

	/**
	 * Sets the badge of the launcher activity AuftragList_Activity to count; 0 or less clears it.
	 * Safe from worker threads. Never throws; without launcher support nothing happens.
	 */
	public static void setBadge(Context pContext, int count) {
		try {
			if (pContext != null) {
				// negative Werte als 0 senden (Badge löschen)
				int iCount = (count < 0) ? 0 : count;
				Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
				intent.putExtra("badge_count", iCount);
				intent.putExtra("badge_count_package_name", pContext.getPackageName());
				intent.putExtra("badge_count_class_name", AuftragList_Activity.class.getName());
				pContext.sendBroadcast(intent);
			}
		} catch (Exception e) {
			af.msgErr(null, e);
		}
	}
}
