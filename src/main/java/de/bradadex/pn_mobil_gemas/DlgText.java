/*
 * Shows one text in a dialog, either read-only or editable and written back to one column of one
 * Auftrag row. openNurAnzeigen opens the read-only form with an empty Auftrag number. openTable
 * and openTableAdr first turn a table into a string through DBLib or DBLibAdr and then show it the
 * same way. newInstance stores the values as arguments, onCreate reads them back and onCreateView
 * fills the label and text. btnOK writes the text only when an Auftrag number was given, notifies
 * the target fragment and closes.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.Auftrag.AutoCode_AuftragDS;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DB.DBLibAdr;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class DlgText extends DialogFragment {

    public static final String ARG_AUFTRAGNR = "ARG_AUFTRAGNR";
    public static final String ARG_FELD = "ARG_FELD";
    public static final String ARG_TEXT = "ARG_TEXT";
    public static final String ARG_LABEL = "ARG_LABEL";
    /**
     * When true, the text field cannot take focus and the cancel button is hidden, so only OK is
     * left to close.
     */
    public static final String ARG_NUR_ANZEIGEN = "ARG_NUR_ANZEIGEN";

    private String argAuftragNr;
    private String argFeld;
    private String argText;
    private String argLabel;
    private boolean argNurAnzeigen;

    private OnFragmentInteractionListener mListener;
    private Context mContext;
    private ListenerClick_btn mListenerClick;

    TextViewPlus lblText;
    EditTextPlus txtText;
    ButtonPlus btnAbbrechen, btnOK;

    public DlgText() {
        // Required empty public constructor
    }

    public static DlgText newInstance(String auftragNr, String feld, String text, String label, boolean nurAnzeigen) {
        DlgText fragment = new DlgText();
        Bundle args = new Bundle();
        args.putString(ARG_AUFTRAGNR, auftragNr);
        args.putString(ARG_FELD, feld);
        args.putString(ARG_TEXT, text);
        args.putString(ARG_LABEL, label);
        args.putBoolean(ARG_NUR_ANZEIGEN, nurAnzeigen);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * No target fragment is set here. That works because btnOK calls the target only for a
     * non-empty Auftrag number, and here it is "".
     */
    public static void openNurAnzeigen(Context context, FragmentManager fragMgr, String label, String text) {
        try {
            DlgText frag = DlgText.newInstance("", "", text, label, true);
            fragMgr.beginTransaction().add(frag, "DlgText").commit();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }
    /**
     * The label becomes "Tabelle " plus the table name, for example "Tabelle Auftrag". where and
     * order go unchanged to DBLib.ReadTable_AsString.
     */
    public static void openTable(Context context, FragmentManager fragMgr, String tableName, String where, String order) {
        try {
            String sTable = DBLib.ReadTable_AsString(context, tableName, where, order);
            openNurAnzeigen(context, fragMgr, "Tabelle " + tableName, sTable);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }
    /**
     * Works like openTable, but reads through DBLibAdr and passes the result through af.c_str
     * before showing it.
     */
    public static void openTableAdr(Context context, FragmentManager fragMgr, String tableName, String where, String order) {
        try {
            String sTable = DBLibAdr.ReadTable_AsString(context, tableName, where, order);
            sTable = af.c_str(sTable);
            openNurAnzeigen(context, fragMgr, "Tabelle " + tableName, sTable);
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argAuftragNr = getArguments().getString(ARG_AUFTRAGNR);
            argFeld = getArguments().getString(ARG_FELD);
            argText = getArguments().getString(ARG_TEXT);
            argLabel = getArguments().getString(ARG_LABEL);
            argNurAnzeigen = getArguments().getBoolean(ARG_NUR_ANZEIGEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = null;
        try {
            view = inflater.inflate(R.layout.dlg_text, container, false);

            mContext = getContext();
            mListenerClick = new ListenerClick_btn();

            txtText = new EditTextPlus(mContext, view, R.id.txtText, mListenerClick);
            btnAbbrechen = new ButtonPlus(mContext, view, R.id.btnAbbrechen, mListenerClick);
            btnOK = new ButtonPlus(mContext, view, R.id.btnOK, mListenerClick);
            lblText = new TextViewPlus(mContext, view,R.id.lblText);

            lblText.setString(argLabel);
            txtText.setString(argText);
            // Read-only mode: the text is still shown, but it cannot be focused.
            if (argNurAnzeigen) {
                txtText.editText.setFocusable(false);
                btnAbbrechen.button.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return view;
    }

    /**
     * Forwards uri to the host only if onAttach found that it implements
     * OnFragmentInteractionListener; otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps only a host that implements the interface. onDetach clears it, so no reference is
        // held after detaching.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * An empty Auftrag number, as from openNurAnzeigen, skips both the write and the target
     * callback and only closes. Otherwise the text goes into column argFeld of the matching
     * AuftragDS row, and the target is notified before the dialog closes. argAuftragNr must be
     * non-null here.
     */
    public void btnOK() {
        try {
            if (argAuftragNr.length() > 0) {
                // Escape single quotes so the number stays inside the SQL literal
                String where = AutoCode_AuftragDS.Col.AuftragNr + " = '" + argAuftragNr.replace("'", "''") + "'";
                DBLib.SetTblValue(mContext, AuftragDS.Tbl, where, argFeld, txtText.getString());
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
            }
            dismiss();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Cancel only closes the dialog, while OK goes through btnOK, which may write before closing.
     */
    class ListenerClick_btn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == btnAbbrechen.button) {
                dismiss();
            }
            else if (v == btnOK.button) {
                btnOK();
            }
        }
    }
}
