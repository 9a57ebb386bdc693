/*
 * Settings dialog for the firm number, employee number, password and web-service URL, all loaded
 * from and saved to Einst. A switch turns background sync on or off: it schedules or cancels a
 * repeating alarm broadcast to BackgroundReceiver and stores a stop flag. OK saves the fields and,
 * when a network is available, starts an async credential check against the web service before
 * closing. Cancel just closes. Stopping the fragment marks the order list for refresh. Static and
 * private helpers insert a calendar event, request missing permissions and look up a calendar id.
 */
package de.bradadex.pn_mobil_gemas;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.WCF.AsyncCheckMitarbCredentialsTask;
import de.bradadex.pn_mobil_gemas.WCF.BackgroundReceiver;
import de.bradadex.pn_mobil_gemas.WCF.BadgeUtils;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.af_Network;

import java.util.Calendar;
import java.util.TimeZone;

public class Einst_Fragment extends DialogFragment {
    private OnFragmentInteractionListener mListener;
    private Context mContext;

    EditTextPlus txtFirmaNr; EditTextPlus txtMitarbeiterNr;
    EditTextPlus txtMitarbeiterPasswort;EditTextPlus txtWSUrl;
    ButtonPlus btnOK; ButtonPlus btnBuero; ButtonPlus btnSachbearbeiter; ButtonPlus btnAbbrechen;
    SwitchCompat switchSyncButton;
    /**
     * The credential-check task is kept in a field; a new one is created on each save with a
     * network.
     */
    AsyncCheckMitarbCredentialsTask task;

    public Einst_Fragment() { // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Einst_Fragment.
     */
    public static Einst_Fragment newInstance() {
        return new Einst_Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.einst, container, false);
        try
        {
            mContext = getContext();
            ListenerClick mlistenerClick = new ListenerClick();
            // Each wrapper binds to its view id in the inflated layout.
            txtFirmaNr                      = new EditTextPlus(mContext, view, R.id.FirmaNr);
            txtMitarbeiterNr                = new EditTextPlus(mContext, view, R.id.MitarbeiterNr);
            txtMitarbeiterPasswort          = new EditTextPlus(mContext, view, R.id.MitarbeiterPasswort);
            txtWSUrl                        = new EditTextPlus(mContext, view, R.id.WSUrl);

            btnBuero = new ButtonPlus(mContext, view, R.id.btnBuero, mlistenerClick);
            btnSachbearbeiter = new ButtonPlus(mContext, view, R.id.btnSachbearbeiter, mlistenerClick);
            btnAbbrechen = new ButtonPlus(mContext, view, R.id.btnAbbrechen, mlistenerClick);
            btnOK = new ButtonPlus(mContext, view, R.id.btnOK, mlistenerClick);

            switchSyncButton = (SwitchCompat) view.findViewById(R.id.swSync);

            // The switch shows the stored stop flag inverted: checked means sync is running.
            if(Einst.getStopSync(mContext))
            {
                switchSyncButton.setChecked(false);
                switchSyncButton.setText(getString(R.string.lblSyncInActive));
            }
            else
            {
                switchSyncButton.setChecked(true);
                switchSyncButton.setText(getString(R.string.lblSyncActive));
            }

            switchSyncButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        Intent intent = new Intent(mContext, BackgroundReceiver.class);
                        // Both branches build the same intent with request code 0, so the
                        // PendingIntents match and cancel() below removes the alarm scheduled
                        // here.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
                        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
                        // The first trigger is now and the repeat interval argument is 250 ms;
                        // setInexactRepeating lets the system shift and batch deliveries.
                        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 250, pendingIntent);
                        // Re-enabling sync resets the app badge count to 0.
                        BadgeUtils.setBadge(mContext, 0);
                        Einst.setStopSync(mContext, false);
                        switchSyncButton.setText(getString(R.string.lblSyncActive));
                    } else {
                        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(mContext, BackgroundReceiver.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
                        alarmManager.cancel(pendingIntent);
                        // The stop flag is stored so the next opening shows the switch off.
                        Einst.setStopSync(mContext, true);
                        switchSyncButton.setText(R.string.lblSyncInActive);
                    }
                }
            });

            // INVISIBLE hides the office and clerk buttons but keeps their space in the layout.
            if (!Einst.getIsBuoVersion(mContext)) {
                btnBuero.button.setVisibility(View.INVISIBLE);
                btnSachbearbeiter.button.setVisibility(View.INVISIBLE);
            }

            // The fields are filled from stored settings each time the view is created, so unsaved
            // edits from an earlier opening are dropped.
            txtFirmaNr.setString(Einst.getFirmaNr(mContext));
            txtMitarbeiterNr.setString(Einst.getMitarbeiterNr(mContext));
            txtMitarbeiterPasswort.setString(Einst.getMitarbeiterPasswort(mContext));
            txtWSUrl.setString(Einst.getWSUrl(mContext));
        }
        catch(Exception e) { af.msgErr(mContext, e);  }
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resizing happens in onResume because the dialog window exists only after onCreateDialog,
        // which runs after onCreateView.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    /**
     * Forwards to the listener only while one is set; onDetach clears it.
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

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every close, through OK or cancel alike, so the order list is flagged to reload
        // either way.
        try {Einst.setRefresh_Auftragliste(mContext, true);} catch (Exception ex) { af.msgErr(mContext, ex); }
    }

    /**
     * The fields are stored before startTask() runs, because it reads its values back from Einst.
     * Without a network the values stay saved but go unchecked, and only a toast appears.
     */
    private void save()
    {
        try
        {
            Einst.setFirmaNr(mContext, af.c_str(txtFirmaNr.getString()));
            Einst.setMitarbeiterNr(mContext, af.c_str(txtMitarbeiterNr.getString()));
            Einst.setMitarbeiterPasswort(mContext, af.c_str(txtMitarbeiterPasswort.getString()));
            Einst.setWSUrl(mContext, af.c_str(txtWSUrl.getString()));

            if (af_Network.isNetworkAvailable(mContext)) { startTask(); } //CheckCredentials
            else { af.msgToast(mContext, "Kein Internet verf\u00fcgbar"); }
        }
        catch(Exception ex) { af.msgErr(mContext, ex);  }
    }

    protected void startTask()
    {
        // Only the password is Uri.encode'd, so a password "a/b" becomes "a%2Fb" and stays one
        // path segment; firm and employee numbers are inserted as stored.
        String wsUrl = Einst.getWSUrl(mContext) + "/CheckMitarbCredentials/" + Einst.getFirmaNr(mContext) + "/" + Einst.getMitarbeiterNr(mContext) + "/" + Uri.encode(Einst.getMitarbeiterPasswort(mContext));
        task = new AsyncCheckMitarbCredentialsTask(getActivity(), Einst.getFirmaNr(mContext), Einst.getMitarbeiterNr(mContext), Einst.getMitarbeiterPasswort(mContext));
        // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead of queuing
        // it on the serial default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wsUrl);
    }

    private void openBuero() {try { Bueros_Fragment.Open(mContext, getFragmentManager());  } catch (Exception ex) { af.msgErr(mContext, ex); } }
    private void openSachbearbeiter() {try { Sachbearbeiter_Fragment.Open(mContext, getFragmentManager());  } catch (Exception ex) { af.msgErr(mContext, ex); } }
    /**
     * The fragment is removed through the activity's support fragment manager, and then the back
     * stack is popped once.
     */
    private void closeFragment()
    {
        try
        {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            getActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception ex) { af.msgErr(mContext, ex);  }
    }
    class ListenerClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Buttons are matched by comparing the clicked view with each wrapper's button; OK
            // saves, and so starts the check, before the dialog closes.
            if (v == btnAbbrechen.button) { closeFragment();}
            else if (v == btnOK.button) { save(); closeFragment(); }
            else if (v == btnBuero.button) { openBuero(); }
            else if (v == btnSachbearbeiter.button) { openSachbearbeiter(); }
        }
    }



    /**
     * stringa_rappOp is split on "/" into a 1-based month and a day. For "3/15" the month index is
     * 2 and the day 15. The year is fixed by the code. Fewer than two parts throw
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public static Uri createEventWithName(Context ctx, long id_calendar, String name_event,
                                          String stringa_rappOp) {
        int calendar_id = (int) id_calendar;
        String[] op;
        op = stringa_rappOp.split("/");
        // start date
        Calendar startTime = Calendar.getInstance();
        // Only year, month and day are set; hour, minute and second keep the current time from
        // getInstance(), so start and end differ by at most the time between the two calls.
        startTime.set(2012,
                Integer.parseInt(op[0]) - 1,
                Integer.parseInt(op[1]));
        long startMillis = startTime.getTimeInMillis();
        // end date
        Calendar endTime = Calendar.getInstance();
        endTime.set(2012,
                Integer.parseInt(op[0]) - 1,
                Integer.parseInt(op[1]));
        long endMillis = endTime.getTimeInMillis();

        ContentValues event = new ContentValues();

        event.put("title", name_event);

        // start date
        event.put("dtstart", startMillis);
        // end date
        event.put("dtend", endMillis);
        event.put("calendar_id", calendar_id);
        Log.d("aggiungo a calendario", Integer.toString(calendar_id));
        event.put("eventTimezone", TimeZone.getDefault().getID());

        // Without WRITE_CALENDAR the method returns null and inserts nothing; it does not request
        // the permission itself.
        int permissionCheck = ContextCompat.checkSelfPermission(ctx,Manifest.permission.WRITE_CALENDAR);
        if(permissionCheck== PackageManager.PERMISSION_GRANTED)
            return ctx.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        return null;
    }



    /**
     * Requests all the given permissions together if any one is missing; the answer arrives with
     * callbackId. An empty list requests nothing.
     */
    private void checkPermissions(int callbackId, String... permissionsId) {
        boolean permissions = true;
        for (String p : permissionsId) {
            permissions = permissions && ContextCompat.checkSelfPermission(mContext, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (!permissions)
            ActivityCompat.requestPermissions(getActivity(), permissionsId, callbackId);
    }



    // Returns the primary calendar's id, otherwise the last calendar's id, or 1 if there is none
    private int getCalendarId(Context ctx) {
        Cursor mCursor = ctx.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, new String[]{
                CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.IS_PRIMARY},
                null, null, null);

        try {
            // Column indexes follow the projection order: 0 is _ID, 2 the display name, 4
            // IS_PRIMARY.
            if (mCursor.moveToFirst()) {
                long appo;
                do {
                    String CName = mCursor.getString(2);
                    appo = mCursor.getLong(0);
                    String CPrim = mCursor.getString(4);
                    if (CPrim.equals("1")) {
                        return (int) appo;
                    }
                    Log.e("Calendar Id : ", appo + " : " + CName + " : " + CPrim);
                } while (mCursor.moveToNext());
                return (int) appo;
            }
            return 1;
        } finally {
            // The finally block closes the cursor after the early return of a primary calendar as
            // well.
            mCursor.close();
        }
    }

    /**
     * Callback a host can implement to receive URIs passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
