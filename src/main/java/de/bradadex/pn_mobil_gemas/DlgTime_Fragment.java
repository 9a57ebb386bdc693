/*
 * Shows a 24-hour time picker seeded from an EditText in the host activity, whose view id comes
 * from the arguments, and writes the picked time back into that EditText.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TimePicker;

import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.Calendar;
import java.util.Date;

public class DlgTime_Fragment extends DialogFragment {
    public static String ARG_ID_EDITTEXT = "idEditText";
    public static String ARG_TABLE = "argTable";

    private int argIdEditText;
    private String argTable;
    private EditText editText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the time from the EditText, or the current time, as the default values for the picker
        int hour=0; int minute = 0;
        try
        {
            af.Keyboard_hide(getActivity());
            argIdEditText = getArguments().getInt(ARG_ID_EDITTEXT);
            editText = (EditText) getActivity().findViewById(argIdEditText);
            String sTime = af.c_str(editText.getText());
            Date dTime = afDate.c_Time(sTime);
            Calendar c = Calendar.getInstance();
            // Only a five-character text is used as the start time; anything else falls back to
            // the current time.
            if (af.c_len(sTime) != 5) { dTime = afDate.Now(); }
            c.setTime(dTime);
            // Hour comes from the Date itself, with a fallback to the calendar's HOUR_OF_DAY when
            // it is 0; minute comes from the calendar set to the same Date.
            hour   = dTime.getHours();  if (hour == 0) { hour = c.get(Calendar.HOUR_OF_DAY); }
            minute = c.get(Calendar.MINUTE);
        }
        catch (Exception ex) { af.msgErr(null, ex);  ex.printStackTrace(); minute = 0; }

        // Create a new instance of TimePickerDialog and return it
        TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The listener keeps a reference to editText from onCreateDialog, so the result
                // goes to that same field.
                editText.setText(afDate.getDisplay_Time(hourOfDay, minute));
            }
        };
        return new TimePickerDialog(getActivity(), timeListener, hour, minute, true);
    }
}
