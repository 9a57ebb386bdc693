/*
 * Edits one position of an order in a dialog and persists it when the dialog stops. Open packs the
 * order number, position ID and edit mode into the arguments and adds the dialog with a target
 * fragment and request code. onCreateView loads the position, may narrow the edit mode, binds the
 * widgets, fills them through Refresh and disables fields to match the mode. Pressing Enter in the
 * ident field looks up the article, and an unknown one opens ArtikelSuche_Fragment, whose result
 * triggers Refresh(true). onStop saves unless the position was deleted, runs
 * delNullItemsByAuftragNr for the order and reports RESULT_OK to the target fragment.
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
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.ME.ME;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.SpinnerPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.dlg;

import java.util.ArrayList;

public class AuftragPosDetail_Fragment extends DialogFragment {
    public static final String ARG_POSID = "PosID";
    /**
     * ID of the position record that is read in onCreateView and written back in save.
     */
    private int mPosID;

    /**
     * NOTHING disables every input and hides delete; ALL allows everything; ONLY_MENGE leaves only
     * the quantity and the delete button, which then just sets the quantity to zero.
     */
    public final static int    EDITMODE_NOTHING    = 0;
    public final static int    EDITMODE_ALL        = 1;
    public final static int    EDITMODE_ONLY_MENGE = 2;

    public static final String ARG_AUFTRAG_EDITMODE = "EDITMODE";
    /**
     * The default ALL applies only without arguments; with arguments but no mode key, getInt
     * yields 0, which is EDITMODE_NOTHING.
     */
    private int mEditMode=EDITMODE_ALL;

    public static final String ARG_AUFTRAG_NR = "AuftragNr";
    private String mAuftragNr;

    /**
     * Set after a delete, so onStop skips saving a record that no longer exists.
     */
    private boolean mDoDelete = false;
    /**
     * Becomes true once the user picks a unit different from the stored one, so that Refresh(true)
     * keeps the choice.
     */
    private boolean mMEGewaehlt = false;

    private OnFragmentInteractionListener mListener;
    private Context mContext;

    private AuftragPos mAuftragPos;
    /**
     * Last accepted ident; IdentNr_OnUpdate looks up an article only when the entered text differs
     * from it, ignoring case.
     */
    private String    mOldIdentNr;


    EditTextPlus txtPosNr;
    EditTextPlus txtIdentNr;
    EditTextPlus txtKurztext;
    EditTextPlus txtLangtext;
    EditTextPlus txtMenge;
    SpinnerPlus  spiME;
    ImageButtonPlus btnClose;
    ImageButtonPlus btnDelPos;

    /**
     * Request code passed to the article search and matched again in onActivityResult.
     */
    public static final int    DLG_ARTIKEL_SUCHE    = 6;

    /**
     * Opens this fragment as a dialog for the given position.
     *
     * @return true if the dialog transaction was committed.
     */
    public static boolean Open(Context aContext, FragmentManager aFragmentManger,Fragment aTarget, String AuftragNr, int PosID,int EditMode,int RequestCode) {
    boolean bResult = false;
    AuftragPosDetail_Fragment dialog = new AuftragPosDetail_Fragment();
        try {
            Bundle args = new Bundle();
            args.putString(ARG_AUFTRAG_NR,AuftragNr);
            args.putInt(ARG_POSID,PosID);
            args.putInt(ARG_AUFTRAG_EDITMODE,EditMode);
            dialog.setArguments(args);
            // The target fragment gets its result from onStop through onActivityResult with this
            // RequestCode.
            dialog.setTargetFragment(aTarget, RequestCode);
            // commit() only schedules the transaction, so true means it was queued without an
            // exception, not that the dialog is already visible.
            FragmentTransaction transaction = aFragmentManger.beginTransaction().add(dialog, "DatumsDialog");
            transaction.commit();
            bResult = true;
        }
        catch (Exception e) {
            af.msgErr(aContext,e);
        }
        return bResult;
    }

    public AuftragPosDetail_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                // getInt returns 0 for a missing key, so a missing position ID reads as 0.
                mPosID = getArguments().getInt(ARG_POSID);
                mEditMode = getArguments().getInt(ARG_AUFTRAG_EDITMODE);
                mAuftragNr = getArguments().getString(ARG_AUFTRAG_NR);
            }
        }
        catch (Exception e) {
            af.msgErr(getContext(),e);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.auftragpos_detail, container, false);
        mAuftragPos = new AuftragPos(getActivity());
        try {

            mAuftragPos.read(mPosID);
            // Positions with a company position ID above zero are restricted: ALL drops to
            // ONLY_MENGE, while NOTHING stays NOTHING.
            if (mAuftragPos.getPosIDFirma() > 0) {
                if (mEditMode == EDITMODE_ALL) {
                    mEditMode = EDITMODE_ONLY_MENGE;
                }
            }
            ListenerClick       mListClick = new ListenerClick();

            ListenerKey         mListKey   = new ListenerKey();
            ListenerItemSelected mListItemSelected     = new ListenerItemSelected();

            btnClose      = new ImageButtonPlus(mContext,view, R.id.btnClose,mListClick);
            btnDelPos     = new ImageButtonPlus(mContext,view, R.id.btnDelPos,mListClick);

            txtPosNr      =  new EditTextPlus(mContext,view, R.id.txtPosNr);
            // The key listener lets Enter in the ident field trigger the article lookup.
            txtIdentNr    =  new EditTextPlus(mContext,view, R.id.txtIdentNr,mListKey);
            txtKurztext   =  new EditTextPlus(mContext,view, R.id.txtKurztext);
            txtLangtext   =  new EditTextPlus(mContext,view, R.id.txtLangtext);
            // Taps on the quantity field go through ListenerClick to dlg.EditTextPlus_Menge.
            txtMenge      =  new EditTextPlus(mContext,view, R.id.txtMenge,mListClick);
            // The unit list is built by ME.read_ArrList with the position's current unit passed
            // in.
            ArrayList<String> me_sort=ME.read_ArrList(mContext,mAuftragPos.getME());
            if (mEditMode == EDITMODE_NOTHING || mEditMode == EDITMODE_ONLY_MENGE) {
                // The SpinnerPlus variant with the trailing true is chosen in both restricted
                // modes and the plain one in ALL.
                spiME         =  new SpinnerPlus(mContext, view, R.id.spiME, me_sort, mListItemSelected, true);
            }
            else {
                spiME         =  new SpinnerPlus(mContext, view, R.id.spiME, me_sort, mListItemSelected);
            }

            // Fields are filled from the loaded position before they are disabled below.
            Refresh(false);
            /* Wenn der Modus KeineBearbeitung war ... alle felder auf disabeld setzen. */
            if (mEditMode == EDITMODE_NOTHING || mEditMode == EDITMODE_ONLY_MENGE) {
                txtPosNr.setEnabled(false);
                txtIdentNr.setEnabled(false);
                txtKurztext.setEnabled(false);
                txtLangtext.setEnabled(false);
                // In ONLY_MENGE the quantity and delete button stay usable; only NOTHING also
                // hides delete and locks the quantity.
                if (mEditMode != EDITMODE_ONLY_MENGE) {
                    btnDelPos.imageButton.setVisibility(View.INVISIBLE);
                    txtMenge.setEnabled(false);
                }
            }
            txtIdentNr.setFocus();
        }
        catch (Exception e) {
            af.msgErr(mContext,e);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        af.DlgFragment_setMaxSize(mContext,getDialog().getWindow());
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // onStop runs every time the fragment stops being visible, so the position can be
            // saved and the target notified more than once.
            if (!mDoDelete) {
                save();
            }
            // Runs even after a delete, on the order number taken from the arguments.
            AuftragPos.delNullItemsByAuftragNr(mContext,mAuftragNr);
            // The activity's own intent is passed as the result data.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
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
     * The unit is not set here because the spinner listener already writes it straight into
     * mAuftragPos.
     */
    private void save() {
        try {
            mAuftragPos.setPosNr(af.c_str(txtPosNr.getString()));
            mAuftragPos.setIdentNr(af.c_str(txtIdentNr.getString()));
            mAuftragPos.setKurztext(af.c_str(txtKurztext.getString()));
            mAuftragPos.setLangtext(af.c_str(txtLangtext.getString()));
            mAuftragPos.setMenge(txtMenge.getDouble());
            mAuftragPos.save();
        }
        catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }


    private void btnDelPos_Click() {
        try{
            // >>>> Löschvorgang Starten ...  dort steht alles drin
            if (mEditMode == EDITMODE_ALL) {
                // Deletes the record, marks it so onStop will not save it again, then closes the
                // dialog.
                AuftragPos.delete(mContext, mAuftragPos.getAuftragNr(), mAuftragPos.getPosID());
                mDoDelete = true;
                closeFragment();
            }
            else
            if (mEditMode == EDITMODE_ONLY_MENGE) {
                // In ONLY_MENGE the position is kept and its quantity set to 0; since save reads
                // txtMenge, the zero is written in onStop.
                txtMenge.setDouble(0, 2);
                mAuftragPos.setMenge(0);
            }
            else {
                af.msgToast(mContext, mContext.getString(R.string.msgPosSchreibGeschuetzt));
            }
        }
        catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void closeFragment(){
        try {
            // Removing the fragment stops it, which runs onStop and with it the save and the
            // result to the target.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
        }
        catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nach erfolgreicher Artikelsuche die Position neu laden
        if (requestCode == DLG_ARTIKEL_SUCHE && resultCode == Activity.RESULT_OK) {
            // Rereads the position from storage so the fields show the record after the article
            // search.
            Refresh(true);
        }
    }

    private void Refresh(boolean ReadFromDB) {
        try {
            if (ReadFromDB) {
                // The unit is captured before read() overwrites it, so a unit the user picked can
                // be put back.
                String sME = mAuftragPos.getME();
                mAuftragPos.read(mPosID);
                // A unit the user chose stays; otherwise the reread unit of the article is kept.
                if (mMEGewaehlt) mAuftragPos.setME(sME);
            }
            txtPosNr.setString(mAuftragPos.getPosNr());
            // The baseline is reset to the reread ident so it is not treated as new input on the
            // next Enter.
            mOldIdentNr = mAuftragPos.getIdentNr();
            txtIdentNr.setString(mOldIdentNr);
            txtKurztext.setString(mAuftragPos.getKurztext());
            txtLangtext.setString(mAuftragPos.getLangtext());
            // The quantity is shown with 2 decimal places.
            txtMenge.setDouble(mAuftragPos.getMenge(),2);
        }
        catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    private void IdentNr_OnUpdate() {
        try {
            String aIdentNr = txtIdentNr.getString();
            //Artikel read
            if (!aIdentNr.equalsIgnoreCase(mOldIdentNr)) {
                Artikel mArtikel = new Artikel(mContext, aIdentNr);
                if (!mArtikel.isNomatch()) {
                    txtKurztext.setString(mArtikel.getKurztext());
                    txtLangtext.setString(mArtikel.getLangtext());
                    mOldIdentNr = aIdentNr;
                }
                else {
                    af.msgToast(mContext,"Artikel nicht vorhanden ...");
                    // The current text is handed to the search as its starting value, together
                    // with the position ID and order number.
                    ArtikelSuche_Fragment.Open(mContext, getFragmentManager(), this, DLG_ARTIKEL_SUCHE, mAuftragNr, mPosID,false,aIdentNr);
                }
            }
            // The baseline moves even when the article was not found, so a second Enter on the
            // same unknown ident does not open the search again.
            mOldIdentNr = aIdentNr;
        }
        catch (Exception e) {
            af.msgErr(mContext,e);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    //*****************************************************************
    // Klasse für die Bearbeitung der Buttons
    class ListenerClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == btnClose.imageButton) {
                closeFragment();
            }
            else if (v == btnDelPos.imageButton) {
                btnDelPos_Click();
            }
            else if (v == txtMenge.editText) {
                dlg.EditTextPlus_Menge(mContext,txtMenge);
            }
        }
    }


    //*****************************************************************
    // Klasse zum handeln der SpinnerEvents
    class ListenerItemSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
            if (parent == spiME.spinner) {
                String sME=(String)parent.getItemAtPosition(position);
                // Once set, the flag stays true for the life of the dialog, even if the original
                // unit is chosen again.
                if (!sME.equals(mAuftragPos.getME())) mMEGewaehlt = true;
                mAuftragPos.setME(sME);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    //*****************************************************************
    // Klasse zum handeln der EventListener
    class ListenerKey implements View.OnKeyListener {
        @Override
        public boolean onKey(View v,int keyCode, KeyEvent event) {
            // onKey fires for both key down and key up; on the second call the ident equals
            // mOldIdentNr, so the lookup runs only once.
            if (keyCode == KeyEvent.KEYCODE_ENTER){
                if (v == txtIdentNr.editText) {
                    IdentNr_OnUpdate();
                }
            }
            // Returning false leaves the key event to the default handling of the field.
            return false;
        }
    }
}
