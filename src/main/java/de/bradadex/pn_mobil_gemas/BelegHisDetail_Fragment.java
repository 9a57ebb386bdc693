/*
 * Shows the details of one document history entry in a read-only dialog. Open stores the history
 * ID in the arguments, and onCreate reads it back. onCreateView loads the entry once through
 * BelegHis and copies five of its values into text views. onResume enlarges the dialog window, and
 * nothing is written back.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

/**
 * Dialog showing the details of a document history entry.
 */
public class BelegHisDetail_Fragment extends DialogFragment {
    public static final String ARG_HIS_ID = "ARG_HIS_ID";
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then passed to BelegHis.
     */
    private int argHisID;
    private Context mContext;
    private TextViewPlus txtBelegartNr;
    private TextViewPlus txtDatum;
    private TextViewPlus txtAuftragText;
    private TextViewPlus txtAuftragTextDurchgef;
    private TextViewPlus txtPostexte;
    private BelegHis mBelegHis;

    public BelegHisDetail_Fragment() {
    }

    /**
     * Opens the dialog for the given history ID; returns false if it could not be opened.
     */
    static public boolean Open(FragmentManager fragmentManager, int HisID) {
        try {
            BelegHisDetail_Fragment f = new BelegHisDetail_Fragment();

            Bundle data = new Bundle();
            data.putInt(ARG_HIS_ID, HisID);
            f.setArguments(data);

            // Adding the fragment with only a tag and no container shows it as a dialog.
            fragmentManager.beginTransaction().add(f, "Beleghistorie Details").commit();
            return true;
        } catch (Exception ex) {
            // No message is shown here; the caller learns of the failure only through the false
            // result.
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argHisID=getArguments().getInt(ARG_HIS_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beleghis_detail, container, false);

        mContext=getContext();

        txtBelegartNr=new TextViewPlus(mContext, view, R.id.belegartNr);
        txtDatum=new TextViewPlus(mContext, view, R.id.datum);
        txtAuftragText=new TextViewPlus(mContext, view, R.id.auftragText);
        txtAuftragTextDurchgef=new TextViewPlus(mContext, view, R.id.auftragTextDurchgef);
        txtPostexte=new TextViewPlus(mContext, view, R.id.postexte);

        // The entry is loaded on each view creation and not cached across recreations; its values
        // are shown as returned by its getters.
        mBelegHis = new BelegHis(mContext, argHisID);

        txtBelegartNr.setString(mBelegHis.getBelegartNr());
        txtDatum.setString(mBelegHis.getDisplay_Datum());
        txtAuftragText.setString(mBelegHis.getAuftragText());
        txtAuftragTextDurchgef.setString(mBelegHis.getAuftragTextDurchgef());
        txtPostexte.setString(mBelegHis.getPostexte());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists by onResume, so it is resized to its maximum size here.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }
}
