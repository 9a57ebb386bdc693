/*
 * Entry points for a synchronisation round that only start background tasks and return without
 * waiting for them. Pending spool rows are sent first: rows of table Auftrag go out through
 * Put_Auftrag. Only when there are none are DokumentDatei rows sent through Put_Dokument. Only
 * when neither kind is pending does the round fetch data from the web service. All tasks run on
 * AsyncTask.THREAD_POOL_EXECUTOR, so several uploads can run in parallel.
 */
package de.bradadex.pn_mobil_gemas.sync;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Spool.SpoolList;
import de.bradadex.pn_mobil_gemas.WCF.AsyncGetDataGUIDToMobilTask;
import de.bradadex.pn_mobil_gemas.WCF.AsyncSetMobileVersionNrTask;
import de.bradadex.pn_mobil_gemas.WCF.Get_AuftragList;
import de.bradadex.pn_mobil_gemas.WCF.Put_Auftrag;
import de.bradadex.pn_mobil_gemas.WCF.Put_Dokument;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.af_Network;

public class sync {
    /**
     * Checks login first, then network, and shows a toast for either failure. With one Auftrag and
     * one DokumentDatei row in the spool, only the Auftrag is sent in this call and the document
     * waits for a later one.
     */
    static public void All(Context c){
        Boolean hasSpool = false;
        try {
            if(Einst.getAnmeldungOK(c)){
                if(af_Network.isNetworkAvailable(c)){

                    hasSpool = false;
                    SpoolList items = new SpoolList(c);
                    items.readItems(false);
                    for(Spool spool : items.ITEMS){
                        String tabelle = spool.getTabelle();
                        String key = spool.getKey();
                        // Rows are matched by exact, case-sensitive table name; rows of other
                        // tables are skipped.
                        if(tabelle.equals("Auftrag")){
                            hasSpool = true;
                            // Each pending row gets its own task, carrying its spool ID together
                            // with the stored company, employee and password.
                            Put_Auftrag put_auftrag = new Put_Auftrag(c,
                                            key,
                                            Einst.getFirmaNr(c),
                                            Einst.getMitarbeiterNr(c),
                                            Einst.getMitarbeiterPasswort(c),
                                            spool.getID(),
                                            true,
                                            false);
                            put_auftrag.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        }
                    }


                    Boolean hasDokumentSpool = false;

                    if(hasSpool == false){
                        // The spool is read again into a fresh list before the document pass.
                        SpoolList items2 = new SpoolList(c);
                        items2.readItems(false);
                        for(Spool spool : items2.ITEMS){
                            String tabelle = spool.getTabelle();
                            String key = spool.getKey();
                            if(tabelle.equals("DokumentDatei")){
                                hasDokumentSpool = true;
                                Put_Dokument put_dokument = new Put_Dokument(c,
                                        key,
                                        Einst.getFirmaNr(c),
                                        Einst.getMitarbeiterNr(c),
                                        Einst.getMitarbeiterPasswort(c),
                                        spool.getID(),
                                        true,
                                        false);
                                put_dokument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                            }
                        }
                        if(hasSpool == false && hasDokumentSpool == false){
                            // The password is passed through Uri.encode because it forms a path
                            // segment; characters such as '/' or '?' would otherwise split or end
                            // the path. This URL is the only execute parameter Get_AuftragList
                            // receives.
                            String getAuftraegeMobilURL = Einst.getWSUrl(c) + "/GetAuftraegeMobil/" + Einst.getFirmaNr(c) + "/" + Einst.getMitarbeiterNr(c) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(c));
                            Get_AuftragList get_auftrag = new Get_AuftragList(c,
                                    Einst.getFirmaNr(c),
                                    Einst.getMitarbeiterNr(c),
                                    Einst.getMitarbeiterPasswort(c),
                                    true,
                                    false);
                            get_auftrag.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,  getAuftraegeMobilURL);
                        }

                    }
                }else{
                    Toast.makeText(c, "Kein Internet verfügbar", Toast.LENGTH_LONG).show();
                }
            }
            else{
                Toast.makeText(c, "Anmeldung ist nicht korrekt. Bitte prüfen Sie ihre Zugangsdaten", Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            af.msgErr(c,e);
        }
    }
    /**
     * Quiet variant of All. It does nothing when Einst.getStopSync is true and shows no toast on a
     * missing login or network. It passes false where All passes true to the upload tasks. It ends
     * with AsyncGetDataGUIDToMobilTask on /GetDataGUID instead of Get_AuftragList.
     */
    static public void AllWithoutProgress(Context c){
        Boolean hasSpool = false;
        try {
            if(!Einst.getStopSync(c)){
                Log.d("AllWithoutProgress", "Sync started");
                if(Einst.getAnmeldungOK(c)){
                    if(af_Network.isNetworkAvailable(c)){
                        // Started before the spool check, so it runs on every round that passes
                        // the stop, login and network checks, whether or not uploads are pending.
                        AsyncSetMobileVersionNrTask.start(c);
                        hasSpool = false;
                        SpoolList items = new SpoolList(c);
                        items.readItems(false);
                        for(Spool spool : items.ITEMS){
                            String tabelle = spool.getTabelle();
                            String key = spool.getKey();
                            if(tabelle.equals("Auftrag")){
                                hasSpool = true;
                                Put_Auftrag put_auftrag = new Put_Auftrag(c,
                                                key,
                                                Einst.getFirmaNr(c),
                                                Einst.getMitarbeiterNr(c),
                                                Einst.getMitarbeiterPasswort(c),
                                                spool.getID(),
                                                false,
                                                false);
                                put_auftrag.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                            }
                        }


                        Boolean hasDokumentSpool = false;

                        if(hasSpool == false){
                            SpoolList items2 = new SpoolList(c);
                            items2.readItems(false);
                            for(Spool spool : items2.ITEMS){
                                String tabelle = spool.getTabelle();
                                String key = spool.getKey();
                                if(tabelle.equals("DokumentDatei")){
                                    hasDokumentSpool = true;
                                    Put_Dokument put_dokument =new Put_Dokument(c,
                                            key,
                                            Einst.getFirmaNr(c),
                                            Einst.getMitarbeiterNr(c),
                                            Einst.getMitarbeiterPasswort(c),
                                            spool.getID(),
                                            false,
                                            false);
                                    put_dokument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                                }
                            }
                            if(hasSpool == false && hasDokumentSpool == false){
                                // Same URL shape as in All, with the GetDataGUID path and the
                                // encoded password as the last segment.
                                String getDataGUIDToMobilURL = Einst.getWSUrl(c) + "/GetDataGUID/" + Einst.getFirmaNr(c) + "/" + Einst.getMitarbeiterNr(c) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(c));
                                new AsyncGetDataGUIDToMobilTask(c,Einst.getFirmaNr(c),Einst.getMitarbeiterNr(c),Einst.getMitarbeiterPasswort(c),false,false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,  getDataGUIDToMobilURL);
                            }

                        }
                    }
                }
            }
        }catch (Exception e){
            // Exceptions raised here, such as from reading the spool, go to af.msgErr; failures
            // inside the started tasks happen later on other threads and are not caught here.
            af.msgErr(c,e);
        }
    }
}
