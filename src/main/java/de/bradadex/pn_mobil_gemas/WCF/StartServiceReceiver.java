/*
 * Starts WCF_Service when it receives a broadcast whose action is ACTION_ALARM_RECEIVER; null
 * intents and any other action are ignored, so only this alarm action triggers a sync run.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class StartServiceReceiver extends BroadcastReceiver {

    public static final String ACTION_ALARM_RECEIVER = "ACTION_ALARM_RECEIVER";
    public static final String TAG = "StartServiceReceiver";

     private Calendar c = Calendar.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // The constant's own string is compared, so the alarm intent must carry exactly that
            // action.
            if (ACTION_ALARM_RECEIVER.equals(action)) {
                // Starts the WCF_Service
                Intent startServiceIntent = new Intent(context, WCF_Service.class);
                context.startService(startServiceIntent);
                Log.d("AlarmReceiver", "Called context.startService from AlarmReceiver.onReceive");
            }
        }
    }
}
