/*
 * Wraps the platform date picker and time picker in a DialogFragment that reports the chosen value
 * as a display string. The two Open overloads put the mode ("Date" or anything else, meaning
 * time), the current value and a delivery flag into the arguments. The flag decides whether the
 * result goes to the hosting activity or to a target fragment. onCreateDialog reads the arguments,
 * casts the receiver to OnResponseStringListener, seeds the picker from the given string or from
 * the current time, and builds the matching picker. Its listener passes the formatted result
 * through onResponseString.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Calendar;
import java.util.Date;

public class DlgDateTime_Fragment extends DialogFragment{

    // region Definitionen
    public static String EINST_DATE_OR_TIME = "argDateOrTime";
    /**
     * Values expected in EINST_DATE_OR_TIME; only EINST_DATE is tested, so any other value opens
     * the time picker.
     */
    public static String EINST_DATE = "Date";
    public static String EINST_TIME = "Time";
    private String einstDataOrTime;
    public static String ARG_STR_DATE_OR_TIME = "argStrDateOrTime";
    public static String ARG_ZIEL_FRAGMENT = "argZielFragment";
    private String argStrDataOrTime;
    /**
     * True when the result goes to the target fragment, false when it goes to the hosting
     * activity.
     */
    private boolean argZielFragmment;
    private OnResponseStringListener mOnResponseStringListener;
    private Activity mActivity;
    // endregion

    public interface OnResponseStringListener{
        void onResponseString(String DateOrTime);
    }

    /**
     * Variant that returns the result to the hosting activity, which must implement
     * OnResponseStringListener.
     */
    public static boolean Open(final Context context, final FragmentManager fragmentManager, final String DateOrTimeEinst, final String strDateOrTime){
        DlgDateTime_Fragment dlg = new DlgDateTime_Fragment();
        try {
            Bundle data = new Bundle();
            data.putString(EINST_DATE_OR_TIME, DateOrTimeEinst);
            data.putString(ARG_STR_DATE_OR_TIME, strDateOrTime);
            data.putBoolean(ARG_ZIEL_FRAGMENT, false); //Übergabe an Activity
            dlg.setArguments(data);
            fragmentManager.beginTransaction().add(dlg, "DatumsDialog").commit();
            return true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
            return false;
        }
    }
    /**
     * Variant that returns the result to targetFragment, which must implement
     * OnResponseStringListener; targetCode is stored only as the target request code.
     */
    public static boolean Open(final Context context, final Fragment targetFragment, int targetCode, final FragmentManager fragmentManager, final String DateOrTimeEinst, final String strDateOrTime){
        DlgDateTime_Fragment dlg = new DlgDateTime_Fragment();
        try {
            Bundle data = new Bundle();
            data.putString(EINST_DATE_OR_TIME, DateOrTimeEinst);
            data.putString(ARG_STR_DATE_OR_TIME, strDateOrTime);
            data.putBoolean(ARG_ZIEL_FRAGMENT, true); //Übergabe an Fragment
            dlg.setArguments(data);
            dlg.setTargetFragment(targetFragment, targetCode);
            fragmentManager.beginTransaction().add(dlg, "DatumsDialog").commit();
            return true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
            return false;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mActivity = getActivity();
        try {
            // Hides the soft keyboard before the picker appears.
            af.Keyboard_hide(mActivity);

            // get arguments
            einstDataOrTime = getArguments().getString(EINST_DATE_OR_TIME);
            argStrDataOrTime = getArguments().getString(ARG_STR_DATE_OR_TIME);
            argZielFragmment = getArguments().getBoolean(ARG_ZIEL_FRAGMENT);

            // A receiver that does not implement the interface makes the cast throw; the error is
            // reported and mOnResponseStringListener stays null.
            if (argZielFragmment) // Übergabe an Fragment
                mOnResponseStringListener = (OnResponseStringListener) getTargetFragment();
            else // Übergabe an Activity
                mOnResponseStringListener = (OnResponseStringListener) mActivity;
        } catch (Exception ex) {
            af.msgErr(null, ex);
        }

        // Matched case-insensitively, so "date" also opens the date picker.
        if (einstDataOrTime.equalsIgnoreCase(EINST_DATE)) {
            Date date = afDate.DateFromDisplayDate(argStrDataOrTime); // retrieve Date Value
            Calendar calender = Calendar.getInstance(); // create the DatePickerDialog with this data
            // An unparseable string starts from now. A parsed date not after the cut-off from
            // afDate.c_date(2000, 1, 1) leaves the calendar at its current time, so a date in 1990
            // opens on today.
            if (date == null) date = afDate.Now();
            if (date.after(afDate.c_date(2000, 1, 1))) // if date is valid
                calender.setTime(date);
            int year = calender.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is
            // passed on unchanged.
            int month = calender.get(Calendar.MONTH);
            int day = calender.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() { // Listener
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // return data to Activity or Fragment
                    mOnResponseStringListener.onResponseString(afDate.getDisplay_Date(year,monthOfYear,dayOfMonth));
                }
            };
            return new DatePickerDialog(mActivity, onDateSetListener, year, month, day);
        }
        else
        {
            String strTime = argStrDataOrTime; // retrieve Time Value
            Date dateTime = afDate.c_Time(strTime); // retrieve Date Value
            Calendar mcurrentTime = Calendar.getInstance(); // create the TimePickerDialog with this data
            int hour;
            // Only a five-character string counts as a time. If its hour is 0 the current hour
            // replaces it but the parsed minute stays: a parsed hour 0 with minute 15 opens at the
            // current hour with minute 15.
            if (af.c_len(strTime) == 5) { // if time is valid
                mcurrentTime.setTime(dateTime);
                hour = dateTime.getHours();
                if (hour == 0)
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            }
            else {
                // Any other length, including empty or null, starts the picker at the current
                // time.
                mcurrentTime.setTime(afDate.Now());
                hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            }
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                @Override // Listener
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    mOnResponseStringListener.onResponseString(afDate.getDisplay_Time(selectedHour,selectedMinute));
                }
            };
            TimePickerDialog timePickerDialog;
            // The last argument selects the 24-hour view.
            timePickerDialog = new TimePickerDialog(mActivity, onTimeSetListener, hour, minute,true);
            return timePickerDialog;
        }

    }

}
