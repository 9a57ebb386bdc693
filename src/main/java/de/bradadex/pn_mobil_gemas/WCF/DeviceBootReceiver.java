/*
 * Once the device has finished booting, schedules a repeating wake-up alarm that broadcasts to
 * BackgroundReceiver, which in turn starts WCF_Service, unless synchronization is stopped in the
 * settings.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class DeviceBootReceiver extends BroadcastReceiver {
    @Override
    /**
     * Wird bei BOOT_COMPLETED - also wenn das Smartphone neu gestartet wurde - aufgerufen
     */
    public void onReceive(Context context, Intent intent) {
        try{
            // Broadcasts with any other action are ignored.
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
                if(!Einst.getStopSync(context)) {
                    // Request code 0 and an explicit intent for BackgroundReceiver define the
                    // broadcast that the alarm sends.
                    PendingIntent service = PendingIntent.getBroadcast(context, 0, new Intent(context, BackgroundReceiver.class), 0);
                    // The alarm uses RTC_WAKEUP, starts now and has a 250 ms interval;
                    // setInexactRepeating lets the system batch firings, so the actual gaps can be
                    // much longer.
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    //Der BackgroundReceiver wird wiederholt gestartet
                    alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis(),
                            250,
                            service);

                    //anzeigen, dass die Synchronisation wieder gestartet ist
                    Einst.setStopSync(context, false);
                }
            }
        } catch (Exception e){
            af.msgErr(context, e);
        }
    }
}
