/*
 * StartServiceReceiver starts this service. For each handled intent, the IntentService worker
 * thread waits the configured sync interval and then runs a full sync without progress UI. Any
 * exception from the wait or the sync is shown through af.msgErr. Intents are handled one at a
 * time, so a second start waits until the first sleep and sync are done.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.sync.sync;

public class WCF_Service extends IntentService {

    public WCF_Service() {
        super("WCF-Service");
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
       Log.d("WCF-Service", "WCF-Service destroyed");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
            Context context = this.getApplicationContext();
            try {
                Log.d("WCF-Service", "WCF-Service ist ready for AsyncTasks");
                int SET_SYNC_MINUTES = Einst.getSyncIntervall(context);
                // Values of 1 or less become one minute; for example 0 gives 60000 ms and 5 gives
                // 300000 ms.
                SET_SYNC_MINUTES = SET_SYNC_MINUTES > 1 ? SET_SYNC_MINUTES : 1;
                SET_SYNC_MINUTES = (60000 * SET_SYNC_MINUTES);
                // Blocks the worker thread rather than the UI thread, so the sync starts only
                // after the full wait.
                Thread.sleep(SET_SYNC_MINUTES);
                sync.AllWithoutProgress(context);
            } catch (Exception ex) {
                af.msgErr(context, ex);
            }
        }

}
