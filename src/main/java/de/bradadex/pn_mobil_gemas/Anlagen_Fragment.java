/*
 * Shows one equipment record, looked up by its GUID, in a dialog with a caption, two free-text
 * fields and one row per typed value field, and writes the edits back to storage. Open and
 * newInstance put the GUID into the arguments, and onCreate reads it back. onCreateView wires the
 * widgets and builds the value rows. onViewStateRestored then restores the edit mode and calls
 * refresh, which fills the texts and sets whether they can be edited. The edit button switches to
 * edit mode, and save runs on every onStop, matching each value editor to its field number through
 * the view tag.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Anlagen.Anlagen;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypen;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.Styles;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.ArrayList;

public class Anlagen_Fragment extends DialogFragment {
    private OnFragmentInteractionListener mListener;
    private static final String ARG_ANLGUID = "anlGUID";
    private String mAnlGUID;
    private Anlagen mAnlagen;
    /**
     * Edit mode starts false, so the dialog opens read-only; onSaveInstanceState stores it under
     * MODUS_BEARBEITEN so it survives recreation.
     */
    private boolean mBearbeiten=false;
    private Context mContext;
    static String MODUS_BEARBEITEN= "MODUS_BEARBEITEN";

    TextViewPlus lblAnlTypeBez;
    EditTextPlus txtAnlHinweis;
    EditTextPlus txtAnlSpezielles;
    ImageButtonPlus btnClose;
    ButtonPlus btnMesswerte;
    ButtonPlus btnBearbeiten;
    LinearLayout LL_Liste;
    static int TEXT_SIZE_NORMAL = 16;
    /**
     * The field loop in createAnlViews runs from 1 while i < ANL_COUNT, so it visits field numbers
     * 1 to 29.
     */
    static int ANL_COUNT = 30;

    /**
     * Value editors in the order they were added to LL_Liste; refresh and save walk this list, and
     * each editor's tag carries its field number.
     */
    ArrayList<EditText> mEtAnlWert = new ArrayList<EditText>();

    public Anlagen_Fragment() {
        // Required empty public constructor
    }

    /**
     * If building the arguments throws, the fragment is still returned without arguments, and
     * onCreate then leaves mAnlGUID null.
     */
    public static Anlagen_Fragment newInstance(String anlGUID) {
        Anlagen_Fragment fragment = new Anlagen_Fragment();
        try {
            Bundle args = new Bundle();
            args.putString(ARG_ANLGUID, anlGUID);
            fragment.setArguments(args);
        } catch (Exception ignored) {}
        return fragment;
    }

    /**
     * Adds the dialog with no container under the tag "Anlage"; true only means the transaction
     * was committed, and FragmentTransaction.commit runs it later, not immediately.
     */
    public static boolean Open(Context context, FragmentManager fragmentManager, String anlGUID){
        boolean b = false;
        try {
            Anlagen_Fragment dialogFragment = Anlagen_Fragment.newInstance(anlGUID);
            (fragmentManager.beginTransaction()).add(dialogFragment, "Anlage").commit();
            b = true;
        } catch (Exception ex){ af.msgErr(context, ex);
        }
        return b;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mAnlGUID = getArguments().getString(ARG_ANLGUID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.anlage, container, false);
        try {
            mContext = view.getContext();

            ListenerClick listenerClick = new ListenerClick();

            btnClose = new ImageButtonPlus(mContext, view, R.id.btnClose, listenerClick);
            btnMesswerte = new ButtonPlus(mContext, view, R.id.btnMesswerte, listenerClick);
            btnBearbeiten = new ButtonPlus(mContext, view, R.id.btnBearbeiten, listenerClick);

            lblAnlTypeBez = new TextViewPlus(mContext, view, R.id.lblAnlTypeBez);
            txtAnlHinweis = new EditTextPlus(mContext, view, R.id.txtAnlHinweis);
            txtAnlSpezielles = new EditTextPlus(mContext, view, R.id.txtAnlSpezielles);

            LL_Liste = (LinearLayout) view.findViewById(R.id.LL_Liste);

            // The rows are built once per view creation; refresh later only changes their
            // focusability and colour, it does not rebuild them.
            createAnlViews();

        } catch (Exception ex){af.msgErr(mContext,ex);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putBoolean(MODUS_BEARBEITEN, mBearbeiten);
        } catch (Exception ex){af.msgErr(mContext,ex);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        try {
            // On first creation savedInstanceState is null, so mBearbeiten keeps its false
            // default.
            if (savedInstanceState != null) {
                mBearbeiten= savedInstanceState.getBoolean(MODUS_BEARBEITEN);
            }
            // This runs after onCreateView, so the label, text fields and value editors that
            // refresh touches already exist.
            refresh();
        } catch (Exception ex){af.msgErr(mContext,ex);
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        try {
            // Saving on every stop persists the texts whenever the dialog is closed or the app
            // goes to the background, even in read-only mode, where the unchanged values are
            // written back.
            save();
        }catch (Exception ex){af.msgErr(mContext,ex);};
    }

    @Override
    public void onResume(){
        super.onResume();
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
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


    /**
     * Removes itself through the activity's support fragment manager.
     */
    private void closeFragment(){
        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception ex){af.msgErr(mContext, ex);
        }
    }

    /**
     * Reads the record and its type, then adds a row for each field whose type label passes the
     * length check. Index counts only the rows actually added, so it equals the editor's position
     * in mEtAnlWert. Example: labels on fields 1 and 3 only, so field 1 becomes Index 0 and field
     * 3 becomes Index 1 with tag 3.
     */
    private void createAnlViews(){
        try {
            mAnlagen = new Anlagen(mContext);
            // If the record cannot be read, no rows are added and mEtAnlWert stays empty.
            if (mAnlagen.read(mAnlGUID)) {
                AnlagenTypen anlagenTypen = new AnlagenTypen(mContext);
                anlagenTypen.read(mAnlagen.getAnlTypeBez());
                int Index=0;
                for (int i = 1; i < ANL_COUNT; i++) {
                    String anlFld = anlagenTypen.getAnlFld(i);
                    String anlWert= mAnlagen.getAnl(i);
                    if (af.c_len(anlFld) > 0) {
                        addView_Anlage(i, Index, anlFld, anlWert);
                        Index++;
                    }
                }
            }
        }catch (Exception ex){af.msgErr(mContext, ex);
        }
    }

    /**
     * Builds a fresh Anlagen from storage and replaces mAnlagen with it. Any change held only in
     * the old object is therefore lost unless save ran first.
     */
    private void refresh(){
        try {
            mAnlagen = new Anlagen(mContext);
            if (mAnlagen.read(mAnlGUID)) {
                lblAnlTypeBez.setString(mAnlagen.getAnlTypeBez());
                txtAnlHinweis.setString(mAnlagen.getAnlHinweis());
                txtAnlSpezielles.setString(mAnlagen.getAnlSpezielles());

                AnlagenTypen anlagenTypen = new AnlagenTypen(mContext);
                anlagenTypen.read(mAnlagen.getAnlTypeBez());

                // Edit mode enables the two text fields and makes the value editors focusable.
                // Read-only mode disables the text fields and only removes focusability from the
                // value editors, marking them with the disabled colour.
                if (mBearbeiten) {
                    txtAnlHinweis.setEnabled(true);
                    txtAnlSpezielles.setEnabled(true);
                    for (EditText editTextWert : mEtAnlWert) {
                        editTextWert.setFocusableInTouchMode(true);
                        editTextWert.setFocusable(true);
                        editTextWert.setBackgroundColor(Styles.COLOR_EDITTEXT_ENABLED);
                    }
                } else {
                    txtAnlHinweis.setEnabled(false);
                    txtAnlSpezielles.setEnabled(false);
                    for (EditText editTextWert : mEtAnlWert) {
                        editTextWert.setFocusableInTouchMode(false);
                        editTextWert.setFocusable(false);
                        editTextWert.setBackgroundColor(Styles.COLOR_EDITTEXT_DISABLED);
                    }
                }
            }
        }catch (Exception ex){ af.msgErr(mContext, ex); }
    }

    /**
     * Appends a thin separator, then a horizontal row holding the caption and an editor for the
     * value. Both have width 0 and weight 5, so they split the row equally.
     */
    private void addView_Anlage(int AnlNr, int Index, String CaptionText, String ValueText) {
        try {
            ImageView linie_view = new ImageView(mContext);
            // The separator is 1 pixel high across the full width, and FIT_XY stretches the
            // drawable to fill it.
            linie_view.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            linie_view.setImageResource(R.drawable.linie_grau_px);
            linie_view.setPadding(10, 10, 10, 10);
            linie_view.setScaleType(ImageView.ScaleType.FIT_XY);
            LL_Liste.addView(linie_view);

            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);

            TextView txtCaption = new TextView(mContext);
            LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5f);
            txtCaption.setLayoutParams(captionParams);
            txtCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_NORMAL);
            txtCaption.setText(CaptionText);
            txtCaption.setPadding(10, 10, 10, 10);
            linearLayout.addView(txtCaption);

            EditText editTextWert = new EditText(mContext);
            LinearLayout.LayoutParams ettWertkParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5f);
            editTextWert.setLayoutParams(ettWertkParams);
            editTextWert.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_NORMAL);
            editTextWert.setText(ValueText);
            // White is only the starting colour; refresh overwrites it with the enabled or
            // disabled colour.
            editTextWert.setBackgroundColor(Color.WHITE);
            editTextWert.setPadding(5,5, 5, 5);
            // the tag holds the field number the value belongs to
            editTextWert.setTag(AnlNr);
            mEtAnlWert.add(editTextWert);
            // get(Index) is the editor just added only because createAnlViews passes the number of
            // rows already added.
            linearLayout.addView(mEtAnlWert.get(Index));

            LL_Liste.addView(linearLayout);

        }catch (Exception ex){af.msgErr(mContext, ex);
        }
    }

    /**
     * Copies the hint, the special text and every editor's value into mAnlagen, using each
     * editor's tag as the field number, then persists the record. If mAnlagen is still null
     * because view creation failed, the thrown exception is caught here.
     */
    private void save(){
        try {
            mAnlagen.setAnlHinweis(txtAnlHinweis.getString());
            mAnlagen.setAnlSpezielles(txtAnlSpezielles.getString());
            for (int i = 0; i < mEtAnlWert.size(); i++) {
                String wert= af.c_str( mEtAnlWert.get(i).getText() );
                mAnlagen.setAnl((Integer) mEtAnlWert.get(i).getTag(), wert);
            }
            mAnlagen.save();
        }catch (Exception ex){ af.msgErr(mContext, ex);}
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Tells the buttons apart by comparing the clicked view with the underlying view of each
     * wrapper widget.
     */
    class ListenerClick implements View.OnClickListener
    {
        @Override
        public void onClick (View clickedView)
        {
            if (clickedView == btnClose.imageButton){
                closeFragment();
            } else if (clickedView == btnMesswerte.button){
                // Opens the measured-values dialog for the same GUID and equipment type.
                AnlagenMesswerte_Fragment.Open(mContext, getFragmentManager(), mAnlGUID, mAnlagen.getAnlTypeBez());
            } else  if (clickedView == btnBearbeiten.button){
                // The time stamp and the current texts must be saved before refresh, because
                // refresh reloads mAnlagen from storage; mBearbeiten is set first so refresh
                // enables editing.
                mAnlagen.setAnlLastUpdateMobil(afDate.Now());
                mBearbeiten=true;
                save();
                refresh();
            }
        }
    }

}
