/*
 * Shows a dialog with one RecyclerView whose rows depend on the filter spinner: "Zu senden" and
 * "Gesendet" load Spool entries through SpoolList, and "Empfangen" loads ImportHis entries through
 * ImportHisList. Each of the two adapters passes a row tap to the host activity when the activity
 * implements the matching listener interface. The buttons start an article download, a customer
 * download (adressen.zip) or a full sync, or they delete the entries of the current filter. A
 * Handler runnable runs every second and rebuilds the list while the Einst flag refresh_Syncliste
 * is set, then clears the flag; the sync button sets that flag before sync.All. The timer starts
 * in onCreateView, is restarted in onResume and is removed in onStop and onDetach, and the screen
 * orientation stays locked until onStop.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHisList;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Spool.SpoolList;
import de.bradadex.pn_mobil_gemas.WCF.AsyncDownloadMetaTask;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.SpinnerPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.af_Network;
import de.bradadex.pn_mobil_gemas.sync.sync;

import java.util.List;

public class Sync_Fragment extends DialogFragment implements View.OnClickListener  {

    // Member
    private Context mContext;
    /**
     * A Handler created without arguments is bound to the looper of the thread that builds the
     * fragment, so every run of mRunnable, and every list rebuild it does, happens on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Counts the timer runs; mRunnable increments it once per run.
     */
    private int tick;

    // Listener (Activity implements Interface/en)
    private OnListFragmentInteractionListenerSpool mListenerSpool;
    private OnListFragmentInteractionListenerImportHis mListenerImportHis;

    /**
     * Holds the current spinner label. RecycleView_SetAdapter and btnDel_click act only on the
     * three exact labels, and any other text makes both switches do nothing. A null value would
     * throw from the String switch.
     */
    String mFilter;

    /**
     * Wrappers around the layout buttons; onClick tells them apart by comparing the clicked view
     * with each wrapper's imageButton reference.
     */
    ImageButtonPlus btnDel, btnGetArtikel, btnGetKunden, btnSync;
    RecyclerView recyclerView;
    SpinnerPlus spiFilter;

    /**
     * Attaches an empty arguments bundle, so getArguments() later returns a bundle and not null.
     */
    public static Sync_Fragment newInstance() {
        Sync_Fragment fragment = new Sync_Fragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment ;
    }

    /**
     * Adds the dialog through a plain transaction under the tag "Sende-Spool". True only means the
     * commit was scheduled without an exception; on failure the error is shown and false is
     * returned.
     */
    public static boolean Open(Context context, FragmentManager fm) {
        try {
            Sync_Fragment dialog = Sync_Fragment.newInstance();
            fm.beginTransaction().add(dialog, "Sende-Spool").commit();
            return true ;
        }
        catch(Exception e) {
            af.msgErr(context, e);
        }
        return false ;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();



    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle icicle) {
        View v = layoutInflater.inflate(R.layout.sync_list, viewGroup, false);
        // The context comes from the inflated view, and every later Einst, af and list call in
        // this fragment uses it.
        mContext = v.getContext();

        try {
            // Locks the current orientation while the dialog is visible; onStop switches back to
            // sensor rotation.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

            // -. alle Controls (bzw. Formulare) im Layout durchlaufen und mit dem Listener verbinden
            spiFilter = new SpinnerPlus(mContext, v, R.id.spiFilter, new ListenerItemSelected());
            // Each button registers this fragment as its click listener, and onClick dispatches on
            // the clicked view.
            btnGetArtikel = new ImageButtonPlus(mContext, v, R.id.btnGetArtikel, this);
            btnGetKunden = new ImageButtonPlus(mContext, v, R.id.btnGetKunden, this);
            btnSync = new ImageButtonPlus(mContext, v, R.id.btnSync, this);
            btnDel = new ImageButtonPlus(mContext, v, R.id.btnDel, this);

            // bei Bürovariante den Button verstecken
            if (Einst.getIsBuoVersion(mContext)) {
                // INVISIBLE and not GONE, so the hidden customer button still takes its place in
                // the layout.
                btnGetKunden.imageButton.setVisibility(View.INVISIBLE);
            }

            // Liste, Controls, usw.
            recyclerView = (RecyclerView) v.findViewById(R.id.listSpool);

            // The start value matches the "Zu senden" case, so the list first shows the unsent
            // spool entries.
            mFilter = "Zu senden";
            RecycleView_SetAdapter(mFilter);

            // Timer starten
            mRunnable.run();

        }
        catch(Exception e) {
            af.msgErr(mContext, e);
        }

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the listeners are already set when the first
        // adapter is built.
        if (context instanceof OnListFragmentInteractionListenerSpool) {
            mListenerSpool = (OnListFragmentInteractionListenerSpool) context;
        }
        if (context instanceof OnListFragmentInteractionListenerImportHis) {
            mListenerImportHis = (OnListFragmentInteractionListenerImportHis) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes the dialog window each time it resumes; getDialog() is only non-null while the
        // fragment shows as a dialog.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // The timer was already started in onCreateView. Removing it before posting keeps a single
        // self-reposting chain; without the removal the first resume would run two chains and tick
        // twice a second.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListenerSpool = null;
        mListenerImportHis = null;
        // The runnable reposts itself, so it has to be removed here or it keeps running after the
        // fragment has gone.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onStop(){
        super.onStop();
        // auf Auto-Rotation setzen
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // Stops the timer while the dialog is not visible; onResume starts it again.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == btnGetArtikel.imageButton) {
                Artikel.download(mContext);
            } else if (v == btnGetKunden.imageButton) {
                Sync_Fragment.download_Kunden(mContext);
            } else if (v == btnDel.imageButton) {
                btnDel_click();
            } else if (v == btnSync.imageButton) {
                // Both refresh flags are set before the sync starts, so the timer here rebuilds
                // the sync list on a later tick and the order-list flag is left for its own
                // reader.
                Einst.setRefresh_Syncliste(mContext, true);
                Einst.setRefresh_Auftragliste(mContext, true);
                sync.All(mContext);
            }
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Static, so it can run without a fragment instance. The download starts only when three
     * checks pass in order: the login is valid, a network is available, and the connection is WiFi
     * or mobile 4G. Each failed check only shows a toast.
     */
    public static void download_Kunden(Context context) {
        try {

            // Variablen
            String url, dbfile, zipfile, db_path, zip_path, username, password, firmanr;
            Boolean anmeldungOK;

            if (Einst.getIsDemo(context)) {
                firmanr = "Demo";
                username = "1001";
                // In demo mode fixed credentials are used: "demo" + "1001" gives the password
                // "demo1001", and the login always counts as valid.
                password = "demo" + username;
                anmeldungOK = true ;
            }
            else {
                firmanr = Einst.getFirmaNr(context);
                username = Einst.getMitarbeiterNr(context);
                password = Einst.getMitarbeiterPasswort(context);
                anmeldungOK = Einst.getAnmeldungOK(context);
            }

            if (anmeldungOK) {

                if (af_Network.isNetworkAvailable(context)) {

                    // WiFi is enough on its own, and a mobile connection passes only with network
                    // class "4G"; for example, a mobile 3G connection leaves wlanOK false and
                    // shows the toast.
                    Boolean wlanOK = false ;
                    if (af_Network.getNetworkType(context).equals("WiFi"))
                        wlanOK = true;
                    if (af_Network.getNetworkType(context).equals("Mobile") &&
                            af_Network.getNetworkClass(context).equals("4G"))
                        wlanOK = true;

                    if (wlanOK) {

                        url = Einst.getWSUrl(context);
                        // The credentials are path segments. Only the password is Uri-encoded, so
                        // reserved characters in it cannot split the path. In demo mode the result
                        // is base + "/DownloadFileMeta/Demo/1001/demo1001/adressen.zip".
                        url += "/DownloadFileMeta/" + firmanr + "/" + username + "/" + Uri.encode(password) + "/adressen.zip";
                        dbfile = "adressen.db";
                        zipfile = "adressen.zip";
                        // The zip goes to the cache directory, and db_path is the parent directory
                        // of the adressen.db database path.
                        zip_path = context.getCacheDir().toString();
                        context.getDatabasePath(dbfile).getAbsolutePath();
                        db_path = context.getDatabasePath(dbfile).getParent();

                        AsyncDownloadMetaTask metaTask = new AsyncDownloadMetaTask(context, dbfile, zipfile, zip_path, db_path, username, password, firmanr);
                        // execute runs the download asynchronously, so this method returns at once
                        // and the task itself deals with the result.
                        metaTask.execute(url);


                    } else {
                        af.msgToast(context, "Für den Download der Artikel benötigen Sie eine WiFi- oder 4G- Verbindung");
                    }
                } else {
                    af.msgToast(context, "Kein Internet verfügbar");
                }
            } else {
                af.msgToast(context, "Anmeldung ist nicht korrekt. Bitte prüfen Sie ihre Zugangsdaten");
            }
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    /**
     * Inner adapter for Spool rows. It keeps the list reference it is given; the fragment builds a
     * new adapter for each reload and does not change this list.
     */
    public class MySpoolRecyclerViewAdapter extends RecyclerView.Adapter<MySpoolRecyclerViewAdapter.ViewHolder> {

        private final List<Spool> mValues;
        private final OnListFragmentInteractionListenerSpool mListener;

        public MySpoolRecyclerViewAdapter(List<Spool> items, OnListFragmentInteractionListenerSpool listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sync_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The bound item is stored in the holder, so the click listener reports the item
            // currently bound to the row, even after the view is recycled.
            holder.mItem = mValues.get(position);
            holder.mUserText.setText(mValues.get(position).getUserText());

            holder.mErstellt.setText(mValues.get(position).getDisplay_Erstellt());
            holder.mGesendet.setText(mValues.get(position).getDisplay_Gesendet());

            // A new listener is attached on each bind; the null check covers hosts that do not
            // implement the Spool interface.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mUserText;
            public final TextView mErstellt;
            public final TextView mGesendet;
            public Spool mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mUserText = (TextView) view.findViewById(R.id.UserText);
                mErstellt = (TextView) view.findViewById(R.id.Erstellt);
                mGesendet = (TextView) view.findViewById(R.id.Gesendet);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mUserText.getText() + "'";
            }
        }
    }

    /**
     * Inner adapter for ImportHis rows, built the same way as the Spool adapter, with one date
     * column.
     */
    public class MyImportHisRecyclerViewAdapter extends RecyclerView.Adapter<MyImportHisRecyclerViewAdapter.ViewHolder> {

        private final List<ImportHis> mValues;
        private final OnListFragmentInteractionListenerImportHis mListener;

        public MyImportHisRecyclerViewAdapter(List<ImportHis> items, OnListFragmentInteractionListenerImportHis listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.importhis_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            holder.mUserText.setText(mValues.get(position).getUserText());

            holder.mDatum.setText(mValues.get(position).getDisplay_Datum());

            // A tap forwards the bound ImportHis item to the host's ImportHis listener.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListenerImportHis.onListFragmentInteraction(holder.mItem);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mUserText;
            public final TextView mDatum;
            public ImportHis mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mUserText = (TextView) view.findViewById(R.id.UserText);
                mDatum = (TextView) view.findViewById(R.id.Datum);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mUserText.getText() + "'";
            }
        }
    }

    // ClicksListener
    class ListenerItemSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Reacts only to the filter spinner. The selected item is cast to String, so the
                // spinner entries must be strings that match the labels in RecycleView_SetAdapter.
                if (parent == spiFilter.spinner) {
                    mFilter = (String) parent.getItemAtPosition(position);
                    RecycleView_SetAdapter(mFilter);
                }
            }
            catch(Exception e) {
                af.msgErr(mContext, e);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    public void RecycleView_SetAdapter(String filter) {
        try {
            // A label that matches no case leaves the current adapter in place; exceptions from
            // the loaders are caught below and shown.
            switch (filter) {
                case "Empfangen":
                    RecycleView_SetImportHis();
                    break;
                case "Gesendet":
                    // "Gesendet" loads the sent spool entries (true), and "Zu senden" below loads
                    // the unsent ones (false).
                    RecycleView_SetSpool(true);
                    break;
                case "Zu senden":
                    RecycleView_SetSpool(false);
                    break;
            }
        }
        catch(Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void RecycleView_SetSpool(boolean logic_gesendet) {
        try {
            // RecyclerView / Adapter setzen
            SpoolList spoolList = SpoolList.newInstance(mContext, logic_gesendet, logic_gesendet);
            // Each call loads the entries fresh and replaces the RecyclerView's adapter with a new
            // one.
            recyclerView.setAdapter(new MySpoolRecyclerViewAdapter(spoolList.ITEMS, mListenerSpool));
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
    public void RecycleView_SetImportHis() {
        try {
            // RecyclerView / Adapter setzen
            ImportHisList importHisList = ImportHisList.newInstance(mContext);
            // The ImportHis history is reloaded completely and shown through a new adapter.
            recyclerView.setAdapter(new MyImportHisRecyclerViewAdapter(importHisList.ITEMS, mListenerImportHis));
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Deletes every entry of the current filter at once, with no confirmation, and then rebuilds
     * the list. Exceptions reach the catch in onClick.
     */
    private void btnDel_click() {
        // Einträge löschen
        switch(mFilter){
            case "Zu senden":
                Spool.deleteZuSenden(mContext);
                break;
            case "Gesendet":
                Spool.deleteGesendet(mContext);
                break;
            case "Empfangen":
                ImportHis.deleteAll(mContext);
                break;
        }
        RecycleView_SetAdapter(mFilter);
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            tick++;
            // Reposting comes before the refresh, so the next tick is already scheduled even if
            // the code below throws; removeCallbacks in onStop and onDetach breaks the chain.
            mHandler.postDelayed(mRunnable, 1000);

            // Alle Sekunde wird geprüft, ob Daten für die Liste aufbereitet werden müssen --> (Einst / refresh_Syncliste)
            if (Einst.getRefresh_Syncliste(mContext)) {
                    RecycleView_SetAdapter(mFilter);
                    // The flag is cleared after the rebuild, so each set of the flag leads to one
                    // rebuild on the next tick.
                    Einst.setRefresh_Syncliste(mContext, false);
            }
        }
    };

    ///////////////////////////
    // Hilfsklassen
    //////////////////////////

    public interface OnListFragmentInteractionListenerSpool {
        /**
         * Implemented by the host activity to receive taps on Spool rows.
         */
        void onListFragmentInteraction(Spool item);
    }
    public interface OnListFragmentInteractionListenerImportHis {
        /**
         * Implemented by the host activity to receive taps on ImportHis rows.
         */
        void onListFragmentInteraction(ImportHis item);
    }

}
