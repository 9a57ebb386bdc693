/*
 * Shows a dialog listing offices ("Büro" records) as on/off switches so the user can mark or
 * unmark each one, with a name search. onCreateView wraps the layout views and calls Refresh,
 * which clears LL_Liste and adds one switch plus a divider per record through addSwitch. Every
 * switch shares mOnCheckedChangeListener, which writes the new state back through
 * Buero.SetMarkiert, keyed by the switch text. The buttons and the Enter key choose between the
 * full list, the marked list and a filtered list. When the dialog stops, unmarked offices may be
 * deleted, depending on a setting.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import de.bradadex.pn_mobil_gemas.Buero.AutoCode_BueroDS;
import de.bradadex.pn_mobil_gemas.Buero.Buero;
import de.bradadex.pn_mobil_gemas.Buero.BueroList;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.Styles;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Bueros_Fragment extends DialogFragment implements View.OnClickListener
{
    /// region Deklarationen
    // UI Declarations
    ButtonPlus btnMarkierte;
    /**
     * Each ButtonPlus or ImageButtonPlus wraps a layout view; onClick tells them apart by
     * comparing the clicked view with the wrapped button or imageButton.
     */
    ButtonPlus btnAlle;
    ImageButtonPlus btnSuche;
    TextViewPlus lblUeberschrift;
    EditTextPlus txtSuche;
    ScrollView scrollView;

    /**
     * Container that Refresh empties and refills; it holds only switches and their divider lines.
     */
    LinearLayout LL_Liste;

    // Listeners  -----------------------------------------------------------
    onCheckedChangeListener mOnCheckedChangeListener;

    // Other  --------------------------------------------------------------
    // --------------------------------------------------------------------
    private Context mContext;
    // endregion

    public Bueros_Fragment() {
        // Required empty public constructor
    }
    public static Bueros_Fragment newInstance() {
        Bueros_Fragment fragment = new Bueros_Fragment();
        return fragment;
    }
    /**
     * Adds the dialog through a fragment transaction under the tag "Büros" and returns true once
     * the commit is queued; any exception is reported through af.msgErr and gives false.
     */
    @SuppressWarnings("unused")
    public static boolean Open(Context context, FragmentManager fragmentManager){
        try {
            DialogFragment dlg = Bueros_Fragment.newInstance();
            fragmentManager.beginTransaction().add(dlg, "Büros").commit();
            return true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated outside the try, so the dialog still gets a view if wiring the
        // widgets fails; the error is only reported.
        View view = inflater.inflate(R.layout.texte_markieren, container, false);
        try {

            /// ListenerClasses initialisieren
            mContext = view.getContext();
            // The shared switch listener has to exist before Refresh runs below, because addSwitch
            // attaches it to every switch it creates.
            mOnCheckedChangeListener = new onCheckedChangeListener();
            ListenerKey listenerKey = new ListenerKey();

            /// UI Initialisieren
            lblUeberschrift = new TextViewPlus(mContext, view, R.id.lblUeberschrift, this);
            lblUeberschrift.setString(R.string.title_Buero);
            // The search field gets listenerKey, so pressing Enter in it runs Refresh(false).
            txtSuche = new EditTextPlus(mContext, view, R.id.txtSuche, listenerKey);
            btnSuche = new ImageButtonPlus(mContext, view, R.id.btnSuche, this);
            btnMarkierte = new ButtonPlus(mContext, view, R.id.btnMarkierte, this);
            btnAlle = new ButtonPlus(mContext, view, R.id.btnAlle, this);
            scrollView = (ScrollView) view.findViewById(R.id.scrollView);
            // Both containers must be found before the initial Refresh(true), which empties
            // LL_Liste and fills it with all records.
            LL_Liste = (LinearLayout) view.findViewById(R.id.LL_Liste);

            /// Liste mit Datensätzen füllen
            Refresh(true);

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes the dialog window on every resume; mContext was set in onCreateView, which runs
        // before onResume.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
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
    public void onStop() {
        // When Einst.getIsBuoVersion returns true, records not marked are deleted each time the
        // dialog stops, so any switch the user turned off results in a deletion.
        super.onStop();
        // hier sollten die nicht markierten Büros gelöscht werden
        if (Einst.getIsBuoVersion(mContext)) // nicht Büro-Version, dürfen alle Büros bearbeitet werden
            BueroList.deleteMitarbNotMarkiert(mContext);
    }

    private void Refresh(boolean isShowAll) {
        try {
            // Each refresh starts from an empty container, so switches from an earlier list never
            // remain.
            LL_Liste.removeAllViews();

            String where = "";
            // Single quotes in the search text are doubled before going into the SQL LIKE clause:
            // typing a'b gives Name like '%a''b%'. An empty search leaves where empty.
            if (af.c_len(txtSuche.getString()) > 0)
                where = AutoCode_BueroDS.Col.Name + " like '%" + txtSuche.getString().replace("'", "''") + "%'";

            BueroList list;
            if (isShowAll)
                list = BueroList.newInstance(mContext, where);
            else { // show marked
                // In "marked" mode a non-empty search takes priority and gives the filtered list
                // of all records; only an empty search loads the marked records.
                if (af.c_len(where) > 0) {
                    list = BueroList.newInstance(mContext, where);
                } else
                    list = BueroList.newInstanceMarkiert(mContext);
            }

            // The name becomes the switch text, and the marked flag, converted with af.c_bool,
            // sets the initial switch state.
            for (Buero item : list.ITEMS)
                addSwitch(LL_Liste, item.getName(), af.c_bool(item.getisMarkiert()));

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }
    private void addSwitch(LinearLayout parent, String text, boolean isChecked) {
        try {
            Switch switchView = new Switch(mContext);
            // The listener is attached before setChecked, so a switch created checked also fires
            // onCheckedChanged and calls SetMarkiert with true for that name; a switch created
            // unchecked fires nothing, because its state does not change.
            switchView.setOnCheckedChangeListener(mOnCheckedChangeListener);
            switchView.setText(text);
            switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            switchView.setTextColor(Styles.COLOR_TEXT);
            switchView.setPadding(30,15,30,15);
            // Full width and content height, so each office takes one row.
            LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switchView.setLayoutParams(llparams);
            switchView.setChecked(isChecked);
            parent.addView(switchView);

            // Divider
            ImageView imageView = new ImageView(mContext);
            // The divider is 1 pixel high and stretched across the width by FIT_XY.
            LinearLayout.LayoutParams llparams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            imageView.setLayoutParams(llparams2);
            imageView.setImageResource(R.drawable.linie_grau_px);
            imageView.setPadding(10,10,10,10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            parent.addView(imageView);

        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Both list buttons clear the search first, so "marked" really shows the marked
            // records instead of falling into the filtered branch of Refresh.
            if (v == btnMarkierte.button)
            {
                txtSuche.setString("");
                Refresh(false);
            }
            else if (v == btnAlle.button)
            {
                txtSuche.setString("");
                Refresh(true);
            }
            else if (v == btnSuche.imageButton)
            {
                // The search button keeps the text and always uses show-all mode, filtering across
                // every record.
                Refresh(true);
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    class ListenerKey implements View.OnKeyListener{
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            try {
                // The action is not checked, so Refresh runs on every Enter key event for the
                // search field, both key down and key up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    if (v == txtSuche.editText) {
                        Refresh(false);
                    }
                }
            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it as
            // well.
            return false;
        }
    }
    class onCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {

                // The switch text is the only link back to the record, so the office name passed
                // to SetMarkiert identifies which record gets marked.
                Buero.SetMarkiert(mContext, af.c_str(buttonView.getText()), isChecked);

            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
        }
    }
}
