/*
 * Receives the repeating alarm that DeviceBootReceiver sets up and starts WCF_Service each time it
 * fires; a failure to start is reported through af.msgErr instead of being thrown.
 */
package de.bradadex.pn_mobil_gemas.WCF;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class BackgroundReceiver extends BroadcastReceiver {
    @Override
    //Wird vom Alarm aus DeviceBootReceiver gestartet
    public void onReceive(Context context, Intent intent) {
        try{
            Intent service = new Intent(context, WCF_Service.class);
            context.startService(service);
        } catch (Exception e){
            af.msgErr(context, e);
        }
    }
}
