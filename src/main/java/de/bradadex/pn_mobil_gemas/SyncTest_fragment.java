/*
 * Offers a test dialog with one button per server exchange: sending spooled orders and documents,
 * and fetching orders, order-number changes, documents, settings, master data, status and
 * articles, plus a full sync. Open adds the fragment as a dialog, and onCreateView binds all nine
 * buttons to one ListenerClick. Each click first checks four stored values from Einst. It then
 * builds a REST URL from the service URL, an endpoint name, company number, employee number and
 * URL-encoded password, and starts the matching AsyncTask. Results are handled inside those tasks;
 * onTaskCompleted here only logs what it receives.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Spool.SpoolList;
import de.bradadex.pn_mobil_gemas.WCF.AsyncEinstFromServerToMobilTask;
import de.bradadex.pn_mobil_gemas.WCF.AsyncGetAuftraegeNrChangesMobilTask;
import de.bradadex.pn_mobil_gemas.WCF.Get_AuftragList;
import de.bradadex.pn_mobil_gemas.WCF.Get_Dokument;
import de.bradadex.pn_mobil_gemas.WCF.Get_StammList;
import de.bradadex.pn_mobil_gemas.WCF.Get_Status;
import de.bradadex.pn_mobil_gemas.WCF.Put_Auftrag;
import de.bradadex.pn_mobil_gemas.WCF.Put_Dokument;
import de.bradadex.pn_mobil_gemas.WCF.TaskCompleted;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.sync.sync;

public class SyncTest_fragment extends DialogFragment implements TaskCompleted {

    private Context mContext;
    private OnFragmentInteractionListener mListener;

    public static SyncTest_fragment newInstance() {
        return new SyncTest_fragment();
    }

    /**
     * Adds the fragment under the tag "Sync" without a container and returns true once the commit
     * is queued. It returns false after reporting an exception through af.msgErr.
     */
    static public boolean Open(Context context, FragmentManager fragmentManager) {
        try{
            SyncTest_fragment f = newInstance();
            fragmentManager
                    .beginTransaction()
                    .add(f, "Sync")
                    .commit();
            return true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }

        return false;
    }

    ButtonPlus        btnSenden;               // -> HTTP
    ButtonPlus        btnGetAuftrag;           // <- HTTP
    ButtonPlus        btnGetAuftragNr;         // <- HTTP
    ButtonPlus        btnGetDokumente;         // <- HTTP
    ButtonPlus        btnGetEinstellungen;     // <- HTTP
    ButtonPlus        btnGetStammdaten;        // <- HTTP
    ButtonPlus        btnGetStatus;            // <- HTTP
    ButtonPlus        btnGetArtikel;           // <- HTTP
    ButtonPlus        btnSync;                 // <-> HTTP


    public SyncTest_fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTaskCompleted(String Result) {
        // Logs the result string under the tag "GetAuftrag", whichever task delivered it.
        Log.d("GetAuftrag", Result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.synctest, container, false);
        // ButtonPlus and every click handler need mContext, so it is set before the buttons are
        // built.
        mContext = getContext();

        // One listener serves all buttons and tells them apart by comparing the clicked view with
        // each ButtonPlus.button.
        ListenerClick listenerClick = new ListenerClick();
        btnSenden                       = new ButtonPlus(mContext, v, R.id.btnSenden, listenerClick);
        btnGetAuftrag                   = new ButtonPlus(mContext, v, R.id.btnGetAuftrag, listenerClick);
        btnGetAuftragNr                 = new ButtonPlus(mContext, v, R.id.btnGetAuftragNr, listenerClick);
        btnGetDokumente                 = new ButtonPlus(mContext, v, R.id.btnGetDokumente, listenerClick);
        btnGetEinstellungen             = new ButtonPlus(mContext, v, R.id.btnGetEinstellungen, listenerClick);
        btnGetStammdaten                = new ButtonPlus(mContext, v, R.id.btnGetStammdaten, listenerClick);
        btnGetStatus                    = new ButtonPlus(mContext, v, R.id.btnGetStatus, listenerClick);
        btnGetArtikel                   = new ButtonPlus(mContext, v, R.id.btnGetArtikel, listenerClick);
        btnSync                         = new ButtonPlus(mContext, v, R.id.btnSync, listenerClick);


        return v;
    }

    /**
     * Forwards the URI only while a listener is set. onDetach clears it, so no call reaches a
     * detached host.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog window size is applied again after returning to it.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }




    /**
     * The checks run in order, and the first empty value shows a long toast and ends the click. So
     * every button, including Artikel and Sync, requires all four values before it does anything.
     */
    class ListenerClick  implements View.OnClickListener {
        @Override public void onClick(View v) {
            try {
                if ("".equals(Einst.getWSUrl(mContext))) {
                    Toast.makeText(mContext, "Es wurde keine Webservice-URL festgelegt \nVorgang wird abgebrochen", Toast.LENGTH_LONG).show();
                    return;
                };
                if ("".equals(Einst.getFirmaNr(mContext))) {
                    Toast.makeText(mContext, "Es wurde keine Firmen-Nr festgelegt \nVorgang wird abgebrochen", Toast.LENGTH_LONG).show();
                    return;
                };
                if ("".equals(Einst.getMitarbeiterNr(mContext))) {
                    Toast.makeText(mContext, "Es wurde keine Mitarbeiter-Nr festgelegt \nVorgang wird abgebrochen", Toast.LENGTH_LONG).show();
                    return;
                };
                if ("".equals(Einst.getMitarbeiterPasswort(mContext))) {
                    Toast.makeText(mContext, "Es wurde kein Mitarbeiter-Passwort festgelegt \nVorgang wird abgebrochen", Toast.LENGTH_LONG).show();
                    return;
                };

                // Sends queued items: each Spool row's getKey is used as the XML payload, and its
                // table name picks the task, with "Auftrag" going to Put_Auftrag and
                // "DokumentDatei" to Put_Dokument. Rows with other table names are skipped. Each
                // task also receives the row's spool ID, and all tasks are started inside this
                // loop without waiting for one another.
                if (v == btnSenden.button) {
                    SpoolList list = new SpoolList(mContext);
                    list.readItems(false);
                    for( Spool spool : list.ITEMS) {
                        String tab = spool.getTabelle();
                        String xml = spool.getKey();
                        if (tab.equals("Auftrag")) {
                            AsyncTask pc_task = new Put_Auftrag(mContext, xml, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), spool.getID(), true, true).execute();
                        }
                        if (tab.equals("DokumentDatei")) {
                            AsyncTask pc_task = new Put_Dokument(mContext, xml, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), spool.getID(), true, true).execute();
                        }

                    }
                } else if (v == btnGetAuftrag.button) {
                    // Only the password passes through Uri.encode, so characters such as '/' or
                    // '?' stay inside one path segment; for example "a/b" becomes "a%2Fb". Company
                    // and employee numbers are inserted unchanged.
                    String RestUrl = Einst.getWSUrl(mContext) + "/GetAuftraegeMobil/" + Einst.getFirmaNr(mContext) + "/" + Einst.getMitarbeiterNr(mContext) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mContext));
                    // The task also receives the raw credentials, and the URL is handed to execute
                    // as its single parameter.
                    AsyncTask pc_task = new Get_AuftragList(mContext, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), true, true ).execute(RestUrl);
                } else if (v == btnGetAuftragNr.button) {
                    String RestUrl = Einst.getWSUrl(mContext) + "/GetAuftraegeNrChangesMobil/" + Einst.getFirmaNr(mContext) + "/" + Einst.getMitarbeiterNr(mContext) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mContext));
                    AsyncTask pc_task = new AsyncGetAuftraegeNrChangesMobilTask(mContext, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), true, true ).execute(RestUrl);
                } else if (v == btnGetDokumente.button) {
                    String RestUrl = Einst.getWSUrl(mContext) + "/GetDokumenteMobil/" + Einst.getFirmaNr(mContext) + "/" + Einst.getMitarbeiterNr(mContext) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mContext));
                    AsyncTask pc_task = new Get_Dokument(mContext, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), true, true ).execute(RestUrl);
                } else if (v == btnGetEinstellungen.button) {
                    // The settings and status URLs carry one more path segment, the value of
                    // Einst.getEinstID or Einst.getStatusID respectively.
                    String RestUrl = Einst.getWSUrl(mContext) + "/EinstFromServerToMobil/" + Einst.getFirmaNr(mContext) + "/" + Einst.getMitarbeiterNr(mContext) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mContext)) + "/" + Einst.getEinstID(mContext);
                    AsyncTask pc_task = new AsyncEinstFromServerToMobilTask(mContext, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), true, true ).execute(RestUrl);
                } else if (v == btnGetStammdaten.button) {
                    String RestUrl = Einst.getWSUrl(mContext) + "/GetStammListMobile/" + Einst.getFirmaNr(mContext) + "/" + Einst.getMitarbeiterNr(mContext) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mContext));
                    AsyncTask pc_task = new Get_StammList(mContext, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), true, true ).execute(RestUrl);
                } else if (v == btnGetStatus.button) {
                    String RestUrl = Einst.getWSUrl(mContext) + "/StatusFromServerToMobil/" + Einst.getFirmaNr(mContext) + "/" + Einst.getMitarbeiterNr(mContext) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mContext)) + "/" + Einst.getStatusID(mContext);
                    // Get_Status takes one boolean flag fewer than the other download tasks.
                    AsyncTask pc_task = new Get_Status(mContext, Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext), true ).execute(RestUrl);
                } else if (v == btnGetArtikel.button) {
                    // The article download and the full sync receive only the context and build
                    // their requests inside those calls.
                    Artikel.download(mContext);
                } else if (v == btnSync.button) {
                    sync.All(mContext);
                }
            } catch (Exception ex) {
                // Any exception from reading settings, building a URL or starting a task is
                // reported here instead of propagating out of the click.
                af.msgErr(mContext, ex);
            }
        }
    }
}
