/*
 * Article search dialog. The user types a search text, doSuchen turns it into a full-text query,
 * and the matching articles fill a RecyclerView. Tapping an article either refreshes an existing
 * order position from it, for a positive position id, or copies it into the order. The result code
 * is handed to the target fragment in onStop. Open packs the order number, position id, material
 * flag and optional search word into the arguments that onCreate reads.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.Artikel.ArtikelList;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.dlg;

import java.util.List;

public class ArtikelSuche_Fragment extends DialogFragment {

    public static final String ARG_AUFTRAG_NR = "ARG_AUFTRAG_NR";
    public static final String ARG_POS_ID = "ARG_POS_ID";
    public static final String ARG_IS_Mat = "ARG_IS_Mat";
    public static final String ARG_SUCHWERT = "ARG_SUCHWERT";
    private String argAuftragNr;
    private int argPosID;
    private boolean argIsMat;
    private String argSuchwert;
    private OnListFragmentArtikelSucheInteractionListener mListener;
    /**
     * Stays 0 (Activity.RESULT_CANCELED) until Liste_onClick records a successful pick as
     * RESULT_OK.
     */
    private int mResultCode=0;
    private Context mContext;


    RecyclerView rViewArt;
    ImageButtonPlus btnSuche;
    ImageButtonPlus btnDel;
    EditTextPlus txtSuche;



    public ArtikelSuche_Fragment() {}

    /**
     * Sets the target fragment and request code that onStop reports back to, and adds the fragment
     * with no container so it shows as a dialog.
     */
    public static boolean Open(Context context, FragmentManager fragmentManager, Fragment targetFragment, int requestCode, String AuftragNr, int AuftragPosID, boolean IsMat, String SearchWord){
        boolean b = false;
        try {
            ArtikelSuche_Fragment dialogFragment = new ArtikelSuche_Fragment();

            Bundle bDialog = new Bundle();
            bDialog.putString(ArtikelSuche_Fragment.ARG_AUFTRAG_NR, AuftragNr);
            bDialog.putInt(ArtikelSuche_Fragment.ARG_POS_ID, AuftragPosID);
            bDialog.putBoolean(ArtikelSuche_Fragment.ARG_IS_Mat, IsMat);
            bDialog.putString(ArtikelSuche_Fragment.ARG_SUCHWERT, SearchWord);

            dialogFragment.setArguments(bDialog);

            dialogFragment.setTargetFragment(targetFragment, requestCode);

            (fragmentManager.beginTransaction()).add(dialogFragment, "Artikelsuche").commit();
            b = true;
        } catch (Exception ex){ af.msgErr(context, ex);
        }
        return b;
    }

    /**
     * Same as the full overload with an empty search word, so the dialog opens without an initial
     * search.
     */
    public static boolean Open(Context context, FragmentManager fragmentManager, Fragment targetFragment, int requestCode, String AuftragNr, int AuftragPosID, boolean IsMat){
        try {
            return Open(context, fragmentManager, targetFragment, requestCode, AuftragNr, AuftragPosID, IsMat, "");
        } catch (Exception ex){ af.msgErr(context, ex);
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                argAuftragNr = getArguments().getString(ARG_AUFTRAG_NR);
                // A missing position id reads as 0, which sends a tap to the copy branch of
                // Liste_onClick.
                argPosID = getArguments().getInt(ARG_POS_ID);
                argIsMat = getArguments().getBoolean(ARG_IS_Mat);
                argSuchwert = getArguments().getString(ARG_SUCHWERT);
            }
        } catch (Exception ex){ af.msgErr(null, ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.artikelsuche_list, container, false);
        mContext=getContext();
        try {
            ListenerClick listenerClick = new ListenerClick();
            ListenerKey listenerKey = new ListenerKey();
            ListenerItemSelected lList = new ListenerItemSelected();

            txtSuche = new EditTextPlus(mContext, view, R.id.txtSuche, listenerKey);
            btnSuche = new ImageButtonPlus(mContext, view, R.id.btnSuche, listenerClick);
            btnDel = new ImageButtonPlus(mContext, view, R.id.btnDel, listenerClick);
            // The keyboard is shown and the search box focused so typing can start at once.
            af.Keyboard_show(getActivity());
            txtSuche.setFocus();


            rViewArt = (RecyclerView) view.findViewById(R.id.artikel_list);
            ArtikelList liste = new ArtikelList(mContext);
            // Before any search the list shows the items of a newly built ArtikelList.
            rViewArt.setAdapter(new ArtikelSuche_RecyclerViewAdapter(liste.ITEMS, mListener));

            // A preset search word is put into the box and searched immediately.
            if (af.c_len(argSuchwert)>0) {
                txtSuche.setString(argSuchwert);
                doSuchen();
            }

        } catch (Exception ex){ af.msgErr(mContext, ex);
        }
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // no dialog when embedded in an activity container
        if (getDialog() != null) {
            af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        try {
            // The result is sent on every stop. It is RESULT_OK only after a successful pick,
            // otherwise 0, which is RESULT_CANCELED. When no target fragment was set, nothing
            // is sent.
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), mResultCode, getActivity().getIntent());
            }
        } catch (Exception ex){ af.msgErr(mContext, ex);
        }
    }


    private void doSuchen(){
        try {
            // Spaces become wildcards and a trailing wildcard is added; "abc def" becomes
            // "abc*def*", and an empty box gives "*".
            String SuchWert = txtSuche.getString().replace(" ","*") + "*";

            ArtikelList artikelListe = new ArtikelList(mContext);
            artikelListe.readFtsItems(SuchWert);
            // Each search replaces the adapter instead of updating the old one.
            rViewArt.setAdapter(new ArtikelSuche_RecyclerViewAdapter(artikelListe.ITEMS, mListener));

            af.Keyboard_hide(getActivity());
        } catch (Exception ex){
            af.msgErr(mContext, ex);
            ex.printStackTrace();
        }
    }

    private void closeFragment(){
        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception ex){af.msgErr(mContext, ex);
        }
    }

    /**
     * A positive position id refreshes that material or normal position from the article. The
     * result is RESULT_OK only if the refresh returns true, and the dialog closes either way.
     * Otherwise the article is copied into the order, RESULT_OK is set without checking the
     * outcome, and this branch does not call closeFragment.
     */
    private void Liste_onClick(String ArtNr){
        try {
            if (argPosID > 0) {
                if (argIsMat) {
                    if (AuftragPosMat.RefreshFromArtikel(mContext, argPosID, ArtNr)) {
                        mResultCode=Activity.RESULT_OK;
                    }
                } else {
                    if (AuftragPos.RefreshFromArtikel(mContext, argPosID, ArtNr)) {
                        mResultCode=Activity.RESULT_OK;
                    }
                }
                closeFragment();
            }else {
                dlg.MengeCopyArtikel2AuftragPos(mContext, argAuftragNr, ArtNr, argIsMat);
                mResultCode=Activity.RESULT_OK;
            }
        } catch (Exception ex){af.msgErr(mContext, ex);
        }
    }

    public interface OnListFragmentArtikelSucheInteractionListener {
        void onListFragmentInteraction(Artikel item);
    }



    public class ArtikelSuche_RecyclerViewAdapter extends RecyclerView.Adapter<ArtikelSuche_RecyclerViewAdapter.ViewHolder> {
        private final List<Artikel> mValues;
        private final OnListFragmentArtikelSucheInteractionListener mListener;

        public ArtikelSuche_RecyclerViewAdapter(List<Artikel> items, OnListFragmentArtikelSucheInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.artikelsuche_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The bound article is kept on the holder so the click listener can pass it on.
            holder.mItem = mValues.get(position);
            holder.mIdentNrView.setText(mValues.get(position).getIdentNr());
            holder.mKurztextView.setText(mValues.get(position).getKurztext());
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                    // The ident number is taken back from the bound text view and drives
                    // Liste_onClick.
                    String IdentNr= holder.mIdentNrView.getText().toString();
                    ArtikelSuche_Fragment.this.Liste_onClick(IdentNr);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mIdentNrView;
            public final TextView mKurztextView;
            public Artikel mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mIdentNrView = (TextView) view.findViewById(R.id.identnr);
                mKurztextView = (TextView) view.findViewById(R.id.kurztext);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mKurztextView.getText() + "'";
            }
        }
    }

    class ListenerClick implements View.OnClickListener
    {
        @Override
        public void onClick (View clickedView)
        {
            if (clickedView == btnSuche.imageButton){
                doSuchen();
            } else if (clickedView == btnDel.imageButton){
                txtSuche.setString("");
                doSuchen();
            }
        }
    }

    class ListenerKey implements View.OnKeyListener
    {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
            // Only Enter in the search box starts a search. Returning false leaves the key event
            // to the default handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && v == txtSuche.editText){
                doSuchen();
            }
            return false;
        }
    }

    /**
     * Both callbacks are empty.
     */
    class ListenerItemSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
