/*
 * Intent service that logs a message on each start command and then leaves queuing and stopping to
 * IntentService.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

public class WCFIntentService extends IntentService {

    public WCFIntentService ()
    {
        // The worker thread gets an empty name.
        super("");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "Nachricht");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

    }
}
