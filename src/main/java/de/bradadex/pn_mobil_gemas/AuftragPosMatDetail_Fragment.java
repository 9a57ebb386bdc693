/*
 * Shows a dialog for editing one material position of an order and writes the changes back when
 * the dialog stops. Open packs the order number, position ID and edit mode into the arguments and
 * sets the calling fragment as target. onCreate reads those arguments, and onCreateView then loads
 * the position, builds the widgets, fills them and locks fields according to the edit mode.
 * Pressing Enter in the article number field looks the article up; if none is found, an article
 * search opens, and its OK result makes Refresh reread the position. onStop saves unless the
 * position was deleted, calls delNullItemsByAuftragNr for the order and reports RESULT_OK to the
 * target fragment.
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
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.ME.ME;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.SpinnerPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.dlg;

import java.util.ArrayList;

public class AuftragPosMatDetail_Fragment extends DialogFragment {
    public static final String ARG_AUFTRAG_NR = "AuftragNr";
    public static final String ARG_POSID = "PosID";
    public static final int DLG_ARTIKEL_SUCHE = 6;
    public static final String ARG_AUFTRAG_EDITMODE = "EDITMODE";

    public static final int EDITMODE_NOTHING = 0; // Nix darf geändert werden
    public static final int EDITMODE_ALL = 1;
    public static final int EDITMODE_ONLY_MENGE = 2;

    private OnFragmentInteractionListener mListener;
    EditTextPlus txtPosNr;
    EditTextPlus txtIdentNr;
    EditTextPlus txtKurztext;
    EditTextPlus txtLangtext;
    EditTextPlus txtMenge;
    SpinnerPlus spiME;
    ImageButtonPlus btnClose;
    ImageButtonPlus btnDelPos;
    private Context mContext;
    private String mAuftragNr;
    private int mPosID;
    private AuftragPosMat mAuftragPosMat;
    /**
     * Set only after btnDelPos_Click has deleted the position, so that onStop does not save the
     * fields of a deleted position.
     */
    private boolean mDoDelete=false;
    /**
     * Becomes true once the user picks a unit that differs from the record's unit, so that Refresh
     * keeps that choice after rereading the record.
     */
    private boolean mMEGewaehlt=false;
    /**
     * The arguments overwrite this in onCreate; a Bundle without the key yields 0, which is
     * EDITMODE_NOTHING.
     */
    private int mEditMode=EDITMODE_ALL;
    /**
     * The article number last shown or looked up; IdentNr_OnUpdate compares the typed number
     * against it to decide whether a lookup is needed.
     */
    private String mOldIdentNr;

    public AuftragPosMatDetail_Fragment() {
        // Required empty public constructor
    }

    /**
     * Returns true once the add transaction is committed; on an exception it shows the error via
     * af.msgErr and returns false.
     */
    static public boolean Open(Context contex, FragmentManager fragmentManager, Fragment targetFragment, String AuftragNr, int PosID, int EditMode, int requestCode) {
        AuftragPosMatDetail_Fragment f = new AuftragPosMatDetail_Fragment();

        try {
            Bundle data = new Bundle();
            data.putInt(ARG_POSID, PosID);
            data.putInt(ARG_AUFTRAG_EDITMODE, EditMode);
            data.putString(ARG_AUFTRAG_NR, AuftragNr);
            f.setArguments(data);

            // onStop later sends its result to this target fragment with this request code, so the
            // target must not be null.
            f.setTargetFragment(targetFragment, requestCode);
            // Adding the DialogFragment with only a tag and no container shows it as a dialog.
            fragmentManager.beginTransaction().add(f, "DatumsDialog").commit();
            return true;
        } catch (Exception ex) {
            af.msgErr(contex, ex);
        }
        return false;
    }

    class ListenerClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The wrappers register this listener on their inner views, so the click target is
            // compared with those inner views and not with the wrappers.
            if (view==btnClose.imageButton) {
                closeFragment();
            } else if (view==btnDelPos.imageButton) {
                btnDelPos_Click();
            } else if (view==txtMenge.editText) {
                // Tapping the quantity field opens the quantity dialog from dlg instead of plain
                // typing.
                dlg.EditTextPlus_Menge(mContext, txtMenge);
            }
        }
    }

    class ListenerKey implements View.OnKeyListener {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {

            // The action is not checked, so both key down and key up of Enter call
            // IdentNr_OnUpdate; on the second call the number already equals mOldIdentNr and no
            // lookup runs. Returning false leaves the key to the EditText's own handling.
            if ((i == KeyEvent.KEYCODE_ENTER) && (view == txtIdentNr.editText)) {
                IdentNr_OnUpdate();
            }

            return false;
        }
    }


    class ListenerItemSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The spinner's first automatic selection matches the record's unit and so leaves the
            // flag unset. Example: the record has "Stk" and the user picks "m", which sets the
            // flag and puts "m" into the record, where save later stores it.
            if (adapterView==spiME.spinner) { String str = (String)adapterView.getItemAtPosition(i); if (!str.equals(mAuftragPosMat.getME())) mMEGewaehlt=true; mAuftragPosMat.setME(str); }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                mAuftragNr = getArguments().getString(ARG_AUFTRAG_NR);
                mPosID = getArguments().getInt(ARG_POSID);
                mEditMode = getArguments().getInt(ARG_AUFTRAG_EDITMODE);
           }
        } catch (Exception ex) {
            af.msgErr(getContext(), ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mContext = getContext();
        View view = inflater.inflate(R.layout.auftragposmat_detail, container, false);

        mAuftragPosMat = new AuftragPosMat(getActivity());

        try {
            // The record must be read before the widgets are filled and before the record's unit
            // is used for the spinner list.
            mAuftragPosMat.read(mPosID);

            // Listener erzeugen
            ListenerClick clickListener = new ListenerClick();
            ListenerKey keyListener = new ListenerKey();
            ListenerItemSelected IS_Listener = new ListenerItemSelected();

            btnClose=new ImageButtonPlus(mContext, view, R.id.btnClose, clickListener);
            btnDelPos=new ImageButtonPlus(mContext, view, R.id.btnDelPos, clickListener);

            txtPosNr = new EditTextPlus(mContext, view, R.id.txtPosNr);
            txtIdentNr = new EditTextPlus(mContext, view, R.id.txtIdentNr, keyListener);
            txtKurztext=new EditTextPlus(mContext, view, R.id.txtKurztext);
            txtLangtext=new EditTextPlus(mContext, view, R.id.txtLangtext);
            txtMenge=new EditTextPlus(mContext, view, R.id.txtMenge, clickListener);

            // Spinner
            ArrayList<String> ME_List = ME.read_ArrList(mContext, mAuftragPosMat.getME());
            spiME = new SpinnerPlus(mContext, view, R.id.spiME, ME_List, IS_Listener);

            // Werte zuweisen
            txtPosNr.setString(mAuftragPosMat.getPosNr());
            mOldIdentNr=mAuftragPosMat.getIdentNr();
            txtIdentNr.setString(mOldIdentNr);
            txtKurztext.setString(mAuftragPosMat.getKurztext());
            txtLangtext.setString(mAuftragPosMat.getLangtext());
            txtMenge.setDouble(mAuftragPosMat.getMenge(), 2);

            // Wenn die Position von der Firma ist, darf nur die Menge geödert werden...
            if ((mAuftragPosMat.getPosIDFirma()>0) && (mEditMode==EDITMODE_ALL)) {
                mEditMode=EDITMODE_ONLY_MENGE;
            }

            // Both restricted modes lock every field except the quantity; only EDITMODE_NOTHING
            // also hides the delete button and locks the quantity.
            if ((mEditMode==EDITMODE_NOTHING) || (mEditMode==EDITMODE_ONLY_MENGE)) {
                txtPosNr.setEnabled(false);
                txtIdentNr.setEnabled(false);
                txtKurztext.setEnabled(false);
                txtLangtext.setEnabled(false);
                spiME.setEnabled(false);
                if (mEditMode!=EDITMODE_ONLY_MENGE) {
                    btnDelPos.imageButton.setVisibility(View.INVISIBLE);
                    txtMenge.setEnabled(false);
                }
            }

            txtIdentNr.setFocus();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }

        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * With read true the position is reread from storage before the fields are refilled; with
     * false only the fields are refilled from the record in memory. The spinner is not refilled in
     * either case.
     */
    private void Refresh(boolean read) {
        try {
            if (read) {
                String me = mAuftragPosMat.getME();
                mAuftragPosMat.read(mPosID);
                // A unit the user chose stays; otherwise the reread unit of the article is kept.
                if (mMEGewaehlt) mAuftragPosMat.setME(me);
            }

            txtPosNr.setString(mAuftragPosMat.getPosNr());
            mOldIdentNr=mAuftragPosMat.getIdentNr();
            txtIdentNr.setString(mOldIdentNr);
            txtKurztext.setString(mAuftragPosMat.getKurztext());
            txtLangtext.setString(mAuftragPosMat.getLangtext());
            txtMenge.setDouble(mAuftragPosMat.getMenge(), 2);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The save runs before delNullItemsByAuftragNr, so that call sees the stored values,
            // including a quantity set to 0 by the delete button.
            if (!mDoDelete) save();

            AuftragPosMat.delNullItemsByAuftragNr(mContext, mAuftragNr);

            // Antworte der aufrufenden Form, dass die Liste der Positionen neu aufbereitet werden muss ...
            Intent data=getActivity().getIntent();
            // The target is told RESULT_OK on every stop, whether the position was saved, deleted
            // or left unchanged, with the activity's own intent as data.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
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
     * Text fields pass through af.c_str before being stored; the unit is not set here because the
     * spinner listener has already written it into the record.
     */
    private void save() {
        try {
            mAuftragPosMat.setPosNr(af.c_str(txtPosNr.getString()));
            mAuftragPosMat.setIdentNr(af.c_str(txtIdentNr.getString()));
            mAuftragPosMat.setKurztext(af.c_str(txtKurztext.getString()));
            mAuftragPosMat.setLangtext(af.c_str(txtLangtext.getString()));
            mAuftragPosMat.setMenge(txtMenge.getDouble());

            mAuftragPosMat.save();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    private void btnDelPos_Click() {
        try {
            // Only full editing deletes the record; quantity-only mode zeroes the quantity
            // instead, and any other mode just shows a toast.
            if (mEditMode==EDITMODE_ALL) {
                AuftragPosMat.delete(mContext, mAuftragPosMat.getAuftragNr(), mAuftragPosMat.getPosID());
                mDoDelete=true;
                // Removing the fragment leads to onStop, where mDoDelete, now set, skips the save.
                closeFragment();
            } else if (mEditMode==EDITMODE_ONLY_MENGE) {
                // Menge auf 0 setzen, als so tun als wenn das gelöscht wird...
                txtMenge.setDouble(0, 2);
                mAuftragPosMat.setMenge(0);
            } else {
                af.msgToast(mContext, mContext.getString(R.string.msgPosSchreibGeschuetzt));
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * Removal goes through the activity's support fragment manager and triggers the save and
     * report logic in onStop.
     */
    private void closeFragment() {
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(this).commit();
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the article search opened by IdentNr_OnUpdate is handled here; a cancelled search
        // leaves the fields as they are.
        if (requestCode==DLG_ARTIKEL_SUCHE) {
            if (resultCode== Activity.RESULT_OK) { Refresh(true); }
        }
    }

    /**
     * Runs when Enter is pressed in the article number field. An existing article fills the short
     * and long text; an unknown number shows a toast and opens the article search with the typed
     * number, the order and the position.
     */
    private void IdentNr_OnUpdate() {
        try {
            String identNr = txtIdentNr.getString();

            // mOldIdentNr holds the number shown when the dialog opened or was last refreshed, or
            // the last one looked up here.
            if (!identNr.equalsIgnoreCase(mOldIdentNr)) {
                Artikel artikel = new Artikel(mContext, identNr);
                if (!artikel.isNomatch()) {
                    txtKurztext.setString(artikel.getKurztext());
                    txtLangtext.setString(artikel.getLangtext());
                    mOldIdentNr=identNr;
                } else {
                    af.msgToast(mContext, "Artikel nicht vorhanden ...");
                    ArtikelSuche_Fragment.Open(mContext, getFragmentManager(), this, DLG_ARTIKEL_SUCHE, mAuftragNr, mPosID, true, identNr);
                }
            }

            // Stored even when the article was not found, so pressing Enter again on the same
            // unknown number does not reopen the search.
            mOldIdentNr = identNr;
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
