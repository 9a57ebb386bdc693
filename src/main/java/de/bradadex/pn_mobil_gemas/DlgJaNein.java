/*
 * Asks a yes/no question in a DialogFragment and reports the answer to a target fragment. open
 * builds the dialog through newInstance, which stores the question in the arguments, sets the
 * target fragment and request code, and adds the dialog through a transaction. onCreate reads the
 * question text and onCreateView shows it. The click listener calls the target's onActivityResult
 * with RESULT_JA or RESULT_NEIN and the request code, then dismisses the dialog. Independently, a
 * host activity implementing OnFragmentInteractionListener is stored in onAttach and cleared in
 * onDetach.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class DlgJaNein extends DialogFragment {
    // the fragment initialization parameters
    public static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Passed as resultCode to the target's onActivityResult; the target tells the answers apart by
     * these values.
     */
    public static final int RESULT_NEIN = 0;
    public static final int RESULT_JA = 1;

    private String argText;

    // UI
    // --------------------------------------------------------------------
    ButtonPlus btnJa;
    ButtonPlus btnNein;
    TextViewPlus lblText;

    // Other
    // --------------------------------------------------------------------
    private Context mContext;
    private OnFragmentInteractionListener mListener;

    public DlgJaNein() {
        // Required empty public constructor
    }
    public static DlgJaNein newInstance(String text) {
        DlgJaNein fragment = new DlgJaNein();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * targetFragment has to be non-null, because both buttons call onActivityResult on it. Errors
     * while adding the dialog are only reported.
     */
    public static void open(Context context, Fragment targetFragment, int targetRequestCode, FragmentManager fragmentManager, String text)
    {
        try {
            DialogFragment dlg = DlgJaNein.newInstance(text);
            dlg.setTargetFragment(targetFragment, targetRequestCode);
            fragmentManager.beginTransaction().add(dlg, "Dlg Ja Nein").commit();
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments argText stays null, and that is what lblText receives.
        if (getArguments() != null) {
            argText = getArguments().getString(ARG_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // If inflating fails the method returns null and the error is reported.
            view = inflater.inflate(R.layout.dlg_ja_nein, container, false);
            mContext = getContext();

            /// ListenerClasses initialisieren
            ListenerClick_btn mListenerClickBtn = new ListenerClick_btn();

            // UI
            btnJa = new ButtonPlus(mContext, view, R.id.btnJa, mListenerClickBtn);
            btnNein = new ButtonPlus(mContext, view, R.id.btnNein, mListenerClickBtn);
            lblText = new TextViewPlus(mContext, view, R.id.lblText);
            lblText.setString(argText);

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return view;
    }


    public void onButtonPressed(Uri uri) {
        // Forwards only when the host activity implemented the interface at attach time; otherwise
        // the call does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the detached host is no longer called.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes the dialog window on each resume; mContext is set in onCreateView, which runs
        // before this.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    /// region ListenerClasses
    class ListenerClick_btn implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            // The answer goes to the target as a result code, with the hosting activity's own
            // launch intent as the data argument, and the dialog closes only after the target has
            // been called.
            if (v == btnJa.button) {
                Fragment targetFragment = getTargetFragment();
                int targetRequestCode = getTargetRequestCode();
                targetFragment.onActivityResult(targetRequestCode, RESULT_JA, getActivity().getIntent());
                dismiss();
            }
            else if (v == btnNein.button)
            {
                Fragment targetFragment = getTargetFragment();
                int targetRequestCode = getTargetRequestCode();
                // Same path as "Ja", with RESULT_NEIN as the result code.
                targetFragment.onActivityResult(targetRequestCode, RESULT_NEIN, getActivity().getIntent());
                dismiss();
            }

        }
    }

    /// endregion

    /// region onFragmentInteractionListener
    public interface OnFragmentInteractionListener {
        /**
         * Implemented by a host activity to receive a URI from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    /// endregion
}
