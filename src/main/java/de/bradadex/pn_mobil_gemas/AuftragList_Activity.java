/*
 * Shows the appointment list (AuftragTermin) in a RecyclerView, filtered either by a status plus a
 * from/to date range or by one column value such as the order number. A tapped entry opens its
 * details in a side fragment on two-pane layouts, otherwise in AuftragDetail_Activity. Setup in
 * onCreate deletes old data, fills the list, starts a one-second Handler loop that reloads when
 * the stored Einst refresh flag is set, and schedules repeating BackgroundReceiver broadcasts. All
 * widgets share one ListenerClick, which dispatches by view identity or tag. The status filter
 * lives in mFilterStatus; the date fields are rewritten by refresh() from the stored default
 * filter number.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragTermin;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragTerminDS;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragTerminList;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.SachbearbeiterDS;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.Status.StatusList;
import de.bradadex.pn_mobil_gemas.Test.DemoDaten;
import de.bradadex.pn_mobil_gemas.WCF.BackgroundReceiver;
import de.bradadex.pn_mobil_gemas.WCF.BadgeUtils;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.Styles;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.Widget.addButton;
import de.bradadex.pn_mobil_gemas.Widget.addButtonStatus;
import de.bradadex.pn_mobil_gemas.Widget.addImageButton;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;
import de.bradadex.pn_mobil_gemas.afLibs.afIcon;

import java.util.List;

/**
 * Implements OnResponseStringListener so DlgDateTime_Fragment can hand a picked date back through
 * onResponseString.
 */
public class AuftragList_Activity extends AppCompatActivity implements DlgDateTime_Fragment.OnResponseStringListener {
    /**
     * Set from getBaseContext() in onCreate; used for Einst lookups, widget wrappers and error
     * messages.
     */
    private Context mContext;
    /**
     * The single click listener handed to every wrapper widget and filter button; it tells them
     * apart by reference or tag.
     */
    private ListenerClick mListenerClick;

    /**
     * mTxtDlgReturn is the date field that receives the next onResponseString value; it is
     * assigned only in ListenerClick, just before a date picker opens.
     */
    private EditTextPlus mTxtDlgReturn , txtFilterVonDatum , txtFilterBisDatum;
    /**
     * Status passed to readItems; empty means no status filter, and refresh() turns "Alle" into
     * empty.
     */
    private String mFilterStatus = "";
    private LinearLayout mLLDemo, mLLFilter;
    private ButtonPlus btnDemoLoad, btnDemoDel;
    private TextViewPlus lblVondatum;
    /**
     * True only when the layout contains auftrag_detail_container; decides fragment versus
     * activity when an item is tapped.
     */
    private boolean mTwoPane;
    /**
     * mActiveFilterView is the filter button currently shown with the btn_markiert background.
     */
    private View mRecyclerView, mActiveFilterView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass result is returned unchanged, so the inflated items are shown only if
        // that call reports true.
        boolean b =  super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_app, menu);
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the event, even when opening the screen threw
        // and the exception went to af.msgErr.
        switch (item.getItemId()) {
            case R.id.menuEinst: {
                try {
                    Einst_Fragment dialog = Einst_Fragment.newInstance();
                    // Added by tag without a container id, so the fragment has no place in this
                    // layout.
                    getSupportFragmentManager().beginTransaction().add(dialog, "Einst").commit();
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
                return true;
            }
            case R.id.menuErrLog: {
                try {
                    ErrLog_Fragment dialog = ErrLog_Fragment.newInstance();
                    getSupportFragmentManager().beginTransaction().add(dialog, "ErrLog").commit();
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
                return true;
            }
            case R.id.menuSync: {
                try {
                    Sync_Fragment.Open(mContext, getSupportFragmentManager());
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
                return true;
            }
            case R.id.menuInfo: {
                try {
                    Info_Fragment.Open(mContext, getSupportFragmentManager());
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
                return true;
            }
            case R.id.menuBetreuer: {
                try {
                        Intent intent = new Intent(this, Betreuer_Activity.class);
                        startActivity(intent);
                } catch (Exception ex) {
                    af.msgErr(mContext, ex);
                }
                return true;
            }
            default:
                // Unhandled ids go to the superclass, which keeps toolbar and home handling
                // intact.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(de.bradadex.pn_mobil_gemas.R.layout.activity_auftrag_list);
            mContext = getBaseContext();
            mListenerClick = new ListenerClick();

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setTitle(getTitle());

            // Only the two-pane layout has the detail container; there the caption is cleared
            // until an item is chosen.
            if (findViewById(R.id.auftrag_detail_container) != null) {
                mTwoPane = true;
                ((TextView) findViewById(R.id.caption)).setText("");
            }

            mLLDemo = (LinearLayout) findViewById(R.id.LLDemo);
            // Each wrapper takes this activity, a view id and the shared listener; ListenerClick
            // later compares clicked views with their button or editText fields.
            btnDemoLoad = new ButtonPlus(mContext, this, R.id.btnDemoLoad, mListenerClick);
            btnDemoDel = new ButtonPlus(mContext,  this, R.id.btnDemoDel, mListenerClick);
            lblVondatum = new TextViewPlus(mContext, this, R.id.lblVonDatum, mListenerClick);
            txtFilterBisDatum = new EditTextPlus(mContext, this, R.id.filterBisDatum, mListenerClick);
            txtFilterVonDatum = new EditTextPlus(mContext, this, R.id.filterVonDatum, mListenerClick);
            mLLFilter = (LinearLayout) findViewById(R.id.LLFilter);

            // Alte Aufträge entfernen ..
            Auftrag.deleteOldData(mContext);

            mRecyclerView = findViewById(R.id.auftrag_list);
            // A separate try block, so an exception here does not skip the timer, alarm,
            // filter-button and permission setup below.
            try { refresh(); } catch (Exception ex) { ex.printStackTrace(); }

            // Starts the loop: each run reposts itself one second later.
            mRunnable.run();
            // The alarm starts now with RTC_WAKEUP and a 250 ms inexact interval. It is scheduled
            // only while the stored stop flag is false.
            if (!Einst.getStopSync(mContext)) {
                Intent intent = new Intent(this, BackgroundReceiver.class);
                PendingIntent pintent = PendingIntent.getBroadcast(this, 0, intent, 0);
                AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
                manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 250, pintent);
                Einst.setStopSync(mContext, false);
            }
            // The badge count is reset to 0 on create, resume and stop.
            BadgeUtils.setBadge(mContext, 0);
            // Runs after the first refresh; it resets mFilterStatus to empty and marks the "Alle"
            // button active.
            btnFilter_Init();
            // Asks for both calendar permissions under request code 42 if either is missing.
            checkPermissions(42, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
            af.Permission_WriteExtStorage(this);

        } catch (Exception ex) {
            af.msgToast(this, ex.toString());
        }
    }

    /**
     * ANDs the grant state of every permission; if any is missing the whole array is requested
     * again. For example, READ granted and WRITE denied gives false, so both are requested.
     */
    private void checkPermissions(int requestCode, String ... permissions) {
        // Check whether all requested permissions are granted
        boolean permissionCheck = true;
        for (String permission : permissions)
            permissionCheck = permissionCheck && ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;

        if (!permissionCheck)
            ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Writes the picked date into whichever field opened the picker, then reloads with the current
     * status and both date fields. The stored default filter is not changed, so the next refresh()
     * resets these dates from it.
     */
    @Override
    public void onResponseString(String value) {
        try {
            mTxtDlgReturn.setString(value);
            setupRecyclerView((RecyclerView) mRecyclerView, mFilterStatus, txtFilterVonDatum.getString(), txtFilterBisDatum.getString());
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    @Override
    protected void onResume() {
        // Restarts the one-second loop that onStop removed.
        super.onResume();
        mRunnable.run();
        BadgeUtils.setBadge(mContext, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the pending post halts the loop while the activity is stopped; it restarts only
        // through onResume.
        mHandler.removeCallbacks(mRunnable);
        BadgeUtils.setBadge(mContext, 0);
    }

    /**
     * Counts loop runs; incremented once per second while the loop is active.
     */
    private int mTick = 0;
    private final Handler mHandler = new Handler();
    /**
     * Polls Einst once a second. When other code sets the refresh flag, the list reloads within
     * about a second and the flag is cleared, so each request is handled once.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTick += 1;
            // The next run is posted before the check, so every run schedules its successor.
            mHandler.postDelayed(mRunnable, 1000);
            if (Einst.getRefresh_Auftragliste(mContext)) {
                refresh();
                Einst.setRefresh_Auftragliste(mContext, false);
            }
        }
    };


    /**
     * Rebuilds the date range from the stored default filter number and reloads the list. Filter 0
     * becomes 2 (today) only in the BuO version. Values 1 to 5 match the buttons in
     * Dlg_DatumVonBis; any other value gives today minus 180 days up to today plus 30 days. For
     * example, 0 outside the BuO version yields that 210-day window.
     */
    private void refresh() {
        try {
            if (mFilterStatus.equalsIgnoreCase("Alle")) mFilterStatus = "";
            int filter = Einst.getDefaultAuftragFilter(mContext);
            if (filter == 0) {
                if (Einst.getIsBuoVersion(mContext)) filter = 2;
            }

            if (filter == 1) { // Alle
                txtFilterVonDatum.setString("");
                txtFilterBisDatum.setString("");
            } else if (filter == 2) { // Heute
                txtFilterVonDatum.setDate(afDate.Now());
                txtFilterBisDatum.setDate(afDate.Now());
            } else if (filter == 3) { // Gestern bis Morgen
                txtFilterVonDatum.setDate(afDate.Yesterday());
                txtFilterBisDatum.setDate(afDate.Tomorrow());
            } else if (filter == 4) { // Diese Woche
                txtFilterVonDatum.setDate(afDate.WeekBegin(afDate.Now()));
                txtFilterBisDatum.setDate(afDate.WeekEnd(afDate.Now()));
            } else if (filter == 5) { // Nächste Woche
                txtFilterVonDatum.setDate(afDate.NextWeekBegin(afDate.Now()));
                txtFilterBisDatum.setDate(afDate.NextWeekEnd(afDate.Now()));
            } else {
                txtFilterVonDatum.setDate(afDate.addDays(afDate.Now(), -180));
                txtFilterBisDatum.setDate(afDate.addDays(afDate.Now(), 30));
            }
            // INVISIBLE alone still takes space, so zero-size layout params also collapse the demo
            // row.
            if (!Einst.getIsDemo(mContext)) {
                mLLDemo.setVisibility(View.INVISIBLE);
                mLLDemo.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            }
            setupRecyclerView((RecyclerView) mRecyclerView, mFilterStatus, txtFilterVonDatum.getString(), txtFilterBisDatum.getString());
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Searches by one column and value without dates, and clears the status filter so the next
     * status-based reload starts from no status.
     */
    private void refresh(String filterCol, String filterValue) {
        try {
            mFilterStatus = "";
            setupRecyclerView((RecyclerView) mRecyclerView, filterCol, filterValue);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Finishes the activity and starts it again with its own intent, so onCreate runs anew.
     */
    private void newLoad() {
        try {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Rebuilds the filter bar in order: "Alle" (marked active), the search image button tagged
     * "btnSuche", one button per status from StatusList.readItemsForAuftragList, and a final
     * "Gesperrt" button. ListenerClick reads each button's tag to pick the status filter.
     * mFilterStatus is reset to match the marked "Alle" button.
     */
    private void btnFilter_Init() {
        try {
            addButton btnFilter;
            mLLFilter.removeAllViews();

            btnFilter = new addButton(mContext, "Alle", mLLFilter, mListenerClick);
            new addImageButton(mContext, R.drawable.find, "btnSuche", mLLFilter, mListenerClick);
            setActiveFilterView(btnFilter.mButton);
            mFilterStatus = "";

            StatusList list = StatusList.readItemsForAuftragList(mContext);
            for (Status item : list.ITEMS) {
                afIcon.getIconID(item.getIconName());
                new addButtonStatus(mContext, item.getStatus(), mLLFilter, mListenerClick);
            }
            new addButtonStatus(mContext, "Gesperrt", mLLFilter, mListenerClick);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Restores the old button's normal background before marking the new one, so only one filter
     * looks selected; the null check covers the first call.
     */
    private void setActiveFilterView(View view) {
        try {
            if (mActiveFilterView != null)
                mActiveFilterView.setBackgroundResource(R.drawable.btn_normal);
            mActiveFilterView = view;
            mActiveFilterView.setBackgroundResource(R.drawable.btn_markiert);
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Opens the same sync fragment as the menuSync menu item.
     */
    private void btnSync_Click() {
        try {
            Sync_Fragment.Open(mContext, getSupportFragmentManager());
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Reached only after confirmation in Dlg_JaNein. After the demo data is created, the filter
     * bar is rebuilt because the status list may have changed, then the list is reloaded.
     */
    private void btnDemoLoad_Click() {
        try {
            Artikel.download(this);
            DemoDaten.create(mContext);
            btnFilter_Init();
            refresh();
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Same order as loading: delete, rebuild the filter buttons, reload.
     */
    private void btnDemoDel_Click() {
        try {
            DemoDaten.del(mContext);
            btnFilter_Init();
            refresh();
        } catch(Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Each range button stores its filter number (1 to 5) through Einst and calls refresh(), which
     * reads it back, so the choice persists for later refreshes. OK ignores the ranges: a
     * non-empty order number searches by AuftragNr, otherwise refresh() reapplies the stored
     * filter.
     */
    public void Dlg_DatumVonBis() {
        final Dialog dlg = new Dialog(this);
        try {
            dlg.setTitle("Zeitraum ausw\u00e4hlen ...");
            dlg.setContentView(R.layout.dlg_datum_vonbis);
            final EditText FilterAuftragNr = (EditText) dlg.findViewById(R.id.FilterAuftragNr);

            Button btnHeute = (Button) dlg.findViewById(R.id.btnHeute);
            btnHeute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numbers 2, 3, 4, 5 and 1 must match the branches in refresh().
                    Einst.setDefaultAuftragFilter(mContext, 2);
                    dlg.dismiss();
                    refresh();
                }
            });
            Button btnGesternBisMorgen = (Button) dlg.findViewById(R.id.btnGesternBisMorgen);
            btnGesternBisMorgen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Einst.setDefaultAuftragFilter(mContext, 3);
                    dlg.dismiss();
                    refresh();
                }
            });
            Button btnDieseWoche = (Button) dlg.findViewById(R.id.btnDieseWoche);
            btnDieseWoche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Einst.setDefaultAuftragFilter(mContext, 4);
                    dlg.dismiss();
                    refresh();
                }
            });
            Button btnNaechsteWoche = (Button) dlg.findViewById(R.id.btnNaechsteWoche);
            btnNaechsteWoche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Einst.setDefaultAuftragFilter(mContext, 5);
                    dlg.dismiss();
                    refresh();
                }
            });
            Button btnAlle = (Button) dlg.findViewById(R.id.btnAlle);
            btnAlle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Einst.setDefaultAuftragFilter(mContext, 1);
                    dlg.dismiss();
                    refresh();
                }
            });
            Button btnAbbrechen = (Button) dlg.findViewById(R.id.btnAbbrechen);
            btnAbbrechen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            Button btnOK = (Button) dlg.findViewById(R.id.btnOK);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The text is read before dismissing; the dialog closes in both cases.
                    String auftragNr = af.c_str(FilterAuftragNr.getText());
                    dlg.dismiss();
                    if (af.c_len(auftragNr) != 0) {
                        refresh(AuftragTerminDS.Col.AuftragNr, auftragNr);
                    } else {
                        refresh();
                    }

                }
            });
            dlg.show();
        } catch(Exception ex) {
            af.msgErr(this, ex);
        }
    }



    /**
     * Generic yes/no dialog. On "Ja" it runs the action matching the button that opened it,
     * compared by reference with the demo buttons; any other button only closes the dialog.
     */
    public void Dlg_JaNein(final View btn, String txt) {
        final Dialog dlg = new Dialog(this);
        try {
            dlg.setContentView(R.layout.dlg_ja_nein);

            TextView txtText = (TextView) dlg.findViewById(R.id.lblText);
            txtText.setText(txt);

            Button btnJa = (Button) dlg.findViewById(R.id.btnJa);
            btnJa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btn == btnDemoLoad.button)
                        btnDemoLoad_Click();
                    else if (btn == btnDemoDel.button)
                        btnDemoDel_Click();
                    dlg.dismiss();
                }
            });
            Button btnNein = (Button) dlg.findViewById(R.id.btnNein);
            btnNein.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            dlg.show();
        } catch(Exception ex) {
            af.msgErr(this, ex);
        }
    }

    /**
     * Gate before opening an order. It returns false in the BuO version when no Sachbearbeiter is
     * marked, shows a toast and opens Sachbearbeiter_Fragment. It also returns false when an
     * exception occurs, and true in every other case.
     */
    public boolean Check_BuOSachbearbeiterIsMarkiert() {
        boolean b = false;
        try {
            if ((Einst.getIsBuoVersion(mContext)) && (SachbearbeiterDS.getCount_isMarkiert(mContext)<=0)) {
                af.msgToast(mContext, mContext.getString(R.string.msgSachbVWAusw));
                Sachbearbeiter_Fragment.Open(mContext, getSupportFragmentManager());
            } else {
                b = true;
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return b;
    }

    /**
     * A new list and a new adapter are built on every call, so the whole list is replaced rather
     * than updated in place.
     */
    private void setupRecyclerView(@NonNull RecyclerView recyclerView, String filterStatus, String filterVonDatum, String filterBisDatum) {
        try {
            AuftragTerminList list = new AuftragTerminList(this);
            list.readItems(filterStatus, filterVonDatum, filterBisDatum);
            recyclerView.setAdapter(new SimpleItemRecyclerViewAdapter(list.ITEMS));
        } catch(Exception ex) {
            af.msgErr(this, ex);
        }
    }

    /**
     * Column/value variant used by the order-number search; status and dates are not applied.
     */
    private void setupRecyclerView(@NonNull RecyclerView recyclerView, String filterCol, String filterValue) {
        try {
            AuftragTerminList list = new AuftragTerminList(this);
            list.readItems(filterCol, filterValue);
            recyclerView.setAdapter(new SimpleItemRecyclerViewAdapter(list.ITEMS));
        } catch(Exception ex) {
            af.msgErr(this, ex);
        }
    }

    /**
     * Handles views in order: demo buttons open a confirmation, and date fields set mTxtDlgReturn
     * and open the date picker. Any other view is treated as a filter button by its tag. An empty
     * tag restores the old status. "btnSuche" restores it too and opens the search dialog, so the
     * search tag never becomes a status. Any other tag, e.g. "Gesperrt", becomes mFilterStatus, is
     * marked active and triggers a refresh.
     */
    class ListenerClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                if (v == btnDemoLoad.button)
                    Dlg_JaNein(v, mContext.getString(R.string.DlgDemoLoad));
                else if (v == btnDemoDel.button)
                    Dlg_JaNein(v, mContext.getString(R.string.DlgDemoDel));
                else if (v == txtFilterBisDatum.editText) {
                    // Must be set before the picker opens so that onResponseString writes into
                    // this field.
                    mTxtDlgReturn = txtFilterBisDatum;
                    DlgDateTime_Fragment.Open(mContext, getSupportFragmentManager(), DlgDateTime_Fragment.EINST_DATE, txtFilterBisDatum.getString());
                } else if (v == txtFilterVonDatum.editText) {
                    mTxtDlgReturn = txtFilterVonDatum;
                    DlgDateTime_Fragment.Open(mContext, getSupportFragmentManager(), DlgDateTime_Fragment.EINST_DATE, txtFilterVonDatum.getString());
                } else {
                    String oldFilterStatus = mFilterStatus;
                    mFilterStatus = af.c_str(v.getTag());
                    if (af.c_len(mFilterStatus) > 0) {
                        if (mFilterStatus.equalsIgnoreCase("btnSuche")) {
                            mFilterStatus = oldFilterStatus;
                            Dlg_DatumVonBis();
                        } else {
                            setActiveFilterView(v);
                            refresh();
                        }
                    } else {
                        mFilterStatus = oldFilterStatus;
                    }
                }
            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
        }
    }

    /**
     * Binds AuftragTermin rows to auftrag_list_item views and opens an order on tap.
     */
    public class SimpleItemRecyclerViewAdapter extends RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder> {
        private final List<AuftragTermin> mValues;
        /**
         * Taken from the parent view in onCreateViewHolder and used instead of the activity's
         * mContext inside this adapter.
         */
        private Context mContext;

        public SimpleItemRecyclerViewAdapter(List<AuftragTermin> items) {
            mValues = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            mContext = parent.getContext();
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.auftrag_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The item is stored on the holder so the click handler below reads the row currently
            // bound.
            holder.mItem = mValues.get(position);
            String status = holder.mItem.getStatus();
            String zeile2 = holder.mItem.getZeile2();
            boolean kzFix = holder.mItem.getKzFix();
            boolean kzNotfall = holder.mItem.getKzNotfall();

            // The row colour comes from getFarbe. A result of 0 sets a transparent background, so
            // recycled rows never keep an earlier colour.
            int color = af.RGBString2Color(holder.mItem.getFarbe());
            holder.mImgStatus.setImageResource(Status.getIconID(mContext, status));

            if (color != 0)
                holder.mLL_ItemRoot.setBackgroundColor(color);
            else
                holder.mLL_ItemRoot.setBackgroundColor(0);

            // An emergency overrides the row colour with red and adds a first line, e.g. zeile2
            // "X" becomes "Notfall!\nX".
            if (kzNotfall) {
                zeile2 = "Notfall!" + "\n" + zeile2;
                holder.mLL_ItemRoot.setBackgroundColor(Styles.COLOR_BACK_RED);
            } else {
                if (color != 0)
                    holder.mLL_ItemRoot.setBackgroundColor(color);
                else
                    holder.mLL_ItemRoot.setBackgroundColor(0);
            }

            // A fixed appointment is marked only on the appointment text, not on the whole row.
            if (kzFix) {
                holder.mTerminView.setBackgroundColor(Styles.COLOR_BACK_RED);
            } else {
                holder.mTerminView.setBackgroundColor(0);
            }

            // Gesperrt value 1 shows lock2. Otherwise the order's MitarbNr is compared
            // case-insensitively with the stored employee number: a match clears the icon with
            // resource 0, and a mismatch shows n_worker. Every branch sets an image, so recycled
            // holders keep no stale icon.
            if (holder.mItem.getKzGesperrt() == 1) {
                holder.mImgLock.setImageResource(R.drawable.lock2);
            } else {
                if (holder.mItem.getAuftrag_MitarbNr().equalsIgnoreCase(Einst.getMitarbeiterNr(mContext))) {
                    holder.mImgLock.setImageResource(0);
                } else {
                    holder.mImgLock.setImageResource(R.drawable.n_worker);
                }
            }

            holder.mAuftragNrView.setText(mValues.get(position).getAuftragNr());
            holder.mTerminView.setText(mValues.get(position).getTermin_DisplayStr());
            holder.mZeile2View.setText(zeile2);
            holder.mZeile3View.setText(mValues.get(position).getZeile3());

            // The listener is replaced on each bind and reads holder.mItem when tapped. Nothing
            // opens unless the Sachbearbeiter check passes; in two-pane mode the caption is set
            // and the detail fragment shown in place.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = view.getContext();
                    try {
                        if (Check_BuOSachbearbeiterIsMarkiert()) {
                            String auftragNr = holder.mItem.getAuftragNr();
                            if (mTwoPane) {
                                ((TextView) findViewById(R.id.caption)).setText("Auftrag " + holder.mItem.getAuftragNr());
                                AuftragDetail_Fragment.Open(mContext, getSupportFragmentManager(), auftragNr, true);
                            } else {
                                AuftragDetail_Activity.Open(context, auftragNr);
                            }
                        }
                    } catch (Exception ex) {
                        af.msgErr(context, ex);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per item read from the list.
            return mValues.size();
        }

        /**
         * Looks up the child views once per inflated row so binding does not search the view tree
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mAuftragNrView, mTerminView, mZeile2View, mZeile3View;
            public final ImageView mImgStatus, mImgLock;
            public AuftragTermin mItem;
            public final LinearLayout mLL_ItemRoot;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImgStatus = (ImageView) view.findViewById(R.id.imgStatus);
                mImgLock = (ImageView) view.findViewById(R.id.imgLock);
                mAuftragNrView = (TextView) view.findViewById(R.id.auftragnr);
                mTerminView = (TextView) view.findViewById(R.id.termin);
                mZeile2View = (TextView) view.findViewById(R.id.zeile2);
                mZeile3View = (TextView) view.findViewById(R.id.zeile3);
                mLL_ItemRoot = (LinearLayout) view.findViewById(R.id.LL_ItemRoot);
            }

            @Override
            public String toString() {
                // Adds the displayed order number to the default text to make holders easier to
                // identify in logs.
                return super.toString() + " '" + mAuftragNrView.getText() + "'";
            }
        }
    }
}
