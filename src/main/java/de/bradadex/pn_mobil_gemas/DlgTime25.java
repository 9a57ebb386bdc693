/*
 * Shows a scrollable dialog of time buttons and sends the chosen value back to the fragment that
 * opened it. open() creates the dialog through newInstance(), which stores the time string and
 * pause flag as arguments, and sets the caller as target fragment. onCreate reads the arguments
 * back. onCreateView then builds the list and scrolls it. The list is a cancel row, 24 hour rows
 * with one full-hour button and three quarter-hour buttons each, and a second cancel row. All
 * buttons share one click listener, which reads the clicked button's tag and reports it through
 * the target fragment's onActivityResult.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import de.bradadex.pn_mobil_gemas.afLibs.af;

public class DlgTime25 extends DialogFragment {

    ScrollView scrollView;
    LinearLayout LL_Liste;
    ListenerClick_btn mlistenerClick_btn;
    private Context mContext;

    /**
     * Extra key for the result Intent; the cancel buttons return an empty string under this same
     * key.
     */
    public static final String RESULT_ZEIT_STR = "RESULT_ZEIT_STR";

    // the fragment initialization parameters
    private static final String ARG_ZEIT_STR = "ARG_ZEIT_STR";
    private static final String ARG_IS_PAUSE = "ARG_IS_PAUSE";

    private String argZeitStr;
    private boolean argIsPause;

    /**
     * Arguments go into a Bundle so they survive fragment re-creation, which also needs the empty
     * public constructor. If building the Bundle throws, the exception is swallowed and the
     * fragment comes back without arguments, so onCreate keeps the defaults null and false.
     */
    public static DlgTime25 newInstance(String zeitStr, boolean isPause)
    {
        DlgTime25 fragment = new DlgTime25();
        try
        {
            Bundle args = new Bundle();
            args.putString(ARG_ZEIT_STR, zeitStr);
            args.putBoolean(ARG_IS_PAUSE, isPause);
            fragment.setArguments(args);
        } catch (Exception e) {  }
        return fragment;
    }

    /**
     * The target fragment and requestCode are where the click listener reports back. Adding a
     * DialogFragment through a transaction under the tag "DlgText" shows it as a dialog. Failures
     * go to af.msgErr with the caller's context.
     */
    public static void open(Context context, Fragment fragment, int requestCode,
                            FragmentManager fm, String zeitStr, boolean isPause)
    {
        try
        {
            DlgTime25 frm = newInstance(zeitStr, isPause);
            frm.setTargetFragment(fragment, requestCode);
            fm.beginTransaction().add(frm, "DlgText").commit();
        }
        catch(Exception e) { af.msgErr(context, e); }
    }

    public DlgTime25() { // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            if (getArguments() != null) {
                argZeitStr = getArguments().getString(ARG_ZEIT_STR);
                argIsPause = getArguments().getBoolean(ARG_IS_PAUSE);
            }
        }
        catch(Exception e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retView = null;
        mContext = getContext();
        try
        {
            // Inflate the layout for this fragment
            retView = inflater.inflate(R.layout.dlg_time25_fragment, container, false);
            LL_Liste= (LinearLayout)retView.findViewById(R.id.LL_Liste);
            scrollView = (ScrollView)retView.findViewById(R.id.scrollView);
            // The listener must exist before refresh(), because every button created there gets
            // this same instance.
            mlistenerClick_btn = new ListenerClick_btn();
            refresh();

            // Posting puts off the scroll until the view has been laid out; scrolling here
            // directly would act on a ScrollView with no measured content. Unless the dialog is
            // for a pause, the list starts 300 dp down, converted to pixels for the screen
            // density.
            scrollView.post(new Runnable() {
                public void run() {
                    if (!argIsPause) {
                        int scroll = af.DP2Pixel(mContext, 300);
                        scrollView.scrollTo(0, scroll);
                    }
                }
            });
        }
        catch(Exception e) { af.msgErr(mContext, e);   }
        return retView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Rows are appended to LL_Liste in order: a cancel row, hour rows 0 to 23, then a second
     * cancel row, so cancel can be reached at both ends of the scroll. Nothing clears LL_Liste
     * first, so a second call would append the rows again.
     */
    private void refresh() //Tabelle zeichnen
    {
        int iMax = 24;
        try
        {
            refresh_Abbrechen();

          for (int i = 0; i < iMax; i++){ refresh_zeile(i); }

            refresh_Abbrechen();
        }
        catch (Exception e) { af.msgErr(mContext, e); }
    }

    /**
     * Each button's text equals its tag, because the click handler takes its result from the tag.
     * For index 8 the hour button is "08:00", and the quarter tags join "08", a colon and af.c_str
     * of 15, 30 and 45.
     */
    private void refresh_zeile(int index)
    {
        try
        {
            int Height = af.DP2Pixel(mContext, 40);
            int buttonWidth = af.DP2Pixel(mContext, 60);

            int iHour       = index;
            String h        = String.format("%02d", index);
            String hlbl     = h + ":00";
            String htag     = hlbl;

            LinearLayout llZeile = new LinearLayout(mContext); llZeile.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams HlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llZeile.setLayoutParams(HlParam); llZeile.setPadding(10, 10, 10, 10);

            //1. Hour, z.B. 08:00------------------------
                Button btHour = new Button(mContext);
                LinearLayout.LayoutParams HourlLayout = new LinearLayout.LayoutParams(buttonWidth, Height);
                btHour.setLayoutParams(HourlLayout);
                btHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                btHour.setText(hlbl); btHour.setTag(htag); btHour.setPadding(5, 5, 5, 5);
                btHour.setBackgroundResource(R.drawable.btn_blau2);
                btHour.setOnClickListener(mlistenerClick_btn);
                llZeile.addView(btHour);

            //2. Minute, z.B. 08:15, 08:30, 08:45------------------------
                int MineIndex=0;
                // i runs from 1 to 3, giving minute offsets 15, 30 and 45; minute 0 is covered by
                // the hour button.
                for (int i = 1; i < 4; i++)
                {
                    MineIndex = 15 * i;
                    Button btMine = new Button(mContext);
                    LinearLayout.LayoutParams MinelLayout = new LinearLayout.LayoutParams(buttonWidth, Height);
                    // The 10 px left margin separates the quarter buttons; the hour button has
                    // none.
                    MinelLayout.setMargins(10, 0, 0, 0);
                    btMine.setLayoutParams(MinelLayout);
                    btMine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    String mtag = String.format("%02d", iHour) + ":" + af.c_str(MineIndex);
                    btMine.setText(mtag); btMine.setTag(mtag); btMine.setPadding(5, 5, 5, 5);
                    btMine.setBackgroundResource(R.drawable.btn_normal);
                    btMine.setOnClickListener(mlistenerClick_btn);
                    llZeile.addView(btMine);
                }

            LL_Liste.addView(llZeile);

            //Aktuelle Zeile  in den Fokus ziehen----------------------------------
            int FocusZeile=13;
            // Only the "13:00" hour button is made focusable; all other buttons keep their default
            // focusability.
            if (index == FocusZeile) {btHour.setFocusable(true);};
        }
        catch (Exception ex) { af.msgErr(mContext, ex);  }
    }




    /**
     * Builds a row with a single 125 dp button tagged "Abbrechen", the value the click listener
     * treats as cancel.
     */
    private void refresh_Abbrechen()
    {
        try
        {
            int Height = af.DP2Pixel(mContext, 40);
            int buttonWidth = af.DP2Pixel(mContext, 125);

            String blbl     = "Abbrechen";
            String btag     = "Abbrechen";


            LinearLayout llZeile = new LinearLayout(mContext); llZeile.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams HlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llZeile.setLayoutParams(HlParam); llZeile.setPadding(10, 10, 10, 10);

            //Abbrechen-Button------------------------
            Button btHour = new Button(mContext);
            LinearLayout.LayoutParams HourlLayout = new LinearLayout.LayoutParams(buttonWidth, Height);
            btHour.setLayoutParams(HourlLayout);
            btHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            btHour.setText(blbl); btHour.setTag(btag); btHour.setPadding(5, 5, 5, 5);
            btHour.setBackgroundResource(R.drawable.btn_normal);
            btHour.setOnClickListener(mlistenerClick_btn);
            llZeile.addView(btHour);

            LL_Liste.addView(llZeile);
        }
        catch (Exception ex) { af.msgErr(mContext, ex);  }
    }

    public void onButtonPressed(Uri uri) { }

    class ListenerClick_btn implements View.OnClickListener {
        @Override
        public void onClick(View v)
        {
            try {
                boolean isAbbrechen = false;
                // The tag holds either a time string or "Abbrechen"; the comparison ignores case.
                String resultZeitStr = af.c_str(v.getTag().toString());
                if (resultZeitStr.equalsIgnoreCase("Abbrechen")) { isAbbrechen = true; }

                Intent intent = new Intent();
                // Cancel reports RESULT_CANCELED with an empty string. Any other button reports
                // RESULT_OK with its tag, such as "13:00". Both then dismiss. The target fragment
                // is set only when the dialog is opened through open(); without it the call
                // throws, the exception goes to af.msgErr, and the dialog stays open.
                if (isAbbrechen) {
                    intent.putExtra(RESULT_ZEIT_STR, "");
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
                    dismiss();
                }
                else {
                    intent.putExtra(RESULT_ZEIT_STR, resultZeitStr);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dismiss();
                }
            } catch (Exception ex) { af.msgErr(mContext, ex); }
        }
    }
}
