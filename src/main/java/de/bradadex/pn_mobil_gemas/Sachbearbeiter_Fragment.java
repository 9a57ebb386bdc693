/*
 * Shows a dialog listing Sachbearbeiter records as switches, each followed by its remarks and a
 * divider line. Every switch toggle is written straight back through Sachbearbeiter.SetMarkiert.
 * Open adds the fragment to a FragmentManager, and onCreateView wires the header, search field and
 * three buttons, then fills the list via Refresh(true). Refresh rebuilds LL_Liste from scratch on
 * each call, choosing between a search filter, all records or only the marked ones. After that,
 * only button clicks and the Enter key in the search field call Refresh again.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Sachbearbeiter.AutoCode_SachbearbeiterDS;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.Sachbearbeiter;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.SachbearbeiterList;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.Styles;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.af;

public class Sachbearbeiter_Fragment extends DialogFragment implements View.OnClickListener {

    private Context mContext;

    TextViewPlus lblUeberschrift;
    EditTextPlus txtSuche;

    ImageButtonPlus btnSuche;
    ButtonPlus btnMarkierte;
    ButtonPlus btnAlle;

    ScrollView scrollView;
    LinearLayout LL_Liste;

    /**
     * A single listener instance is shared by every switch made in addSwitch. It is created in
     * onCreateView before Refresh runs, which needs it.
     */
    onCheckedChangeListener mOnCheckedChangeListener;

    public Sachbearbeiter_Fragment() {
    }


    /**
     * Adds the fragment under the tag "Sachbearbeiter" without a container, so the DialogFragment
     * appears as a dialog. commit only schedules the transaction, so true means it was queued, not
     * that it is already shown. Any exception is reported through af.msgErr and yields false.
     */
    static public boolean Open(Context context, FragmentManager fragmentManager) {
        try{
            Sachbearbeiter_Fragment f = new Sachbearbeiter_Fragment();
            fragmentManager
                    .beginTransaction()
                    .add(f, "Sachbearbeiter")
                    .commit();
            return true;
        } catch (Exception ex) {
            af.msgErr(context, ex);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v    = inflater.inflate(R.layout.texte_markieren, container, false);
        try {
            // mContext is taken from the inflated view and must be set first, because the widgets
            // below and every helper use it.
            mContext = v.getContext();
            mOnCheckedChangeListener  = new onCheckedChangeListener();

            ListenerKey listenerKey = new ListenerKey();
            // Zeile 1
            lblUeberschrift = new TextViewPlus     (mContext, v, R.id.lblUeberschrift       , this);
            lblUeberschrift.setString(R.string.title_Sachbearbeiter);
            // Zeile 2
            txtSuche        = new EditTextPlus(mContext, v, R.id.txtSuche              , listenerKey);
            btnSuche        = new ImageButtonPlus  (mContext, v, R.id.btnSuche              , this);

            btnMarkierte = new ButtonPlus(mContext, v, R.id.btnMarkierte, this);
            btnAlle = new ButtonPlus(mContext, v, R.id.btnAlle, this);

            scrollView = v.findViewById(R.id.scrollView);
            LL_Liste = v.findViewById(R.id.LL_Liste);

            // Refresh needs txtSuche and LL_Liste, so it runs only after all views are bound; the
            // search text is empty at this point, so all records are shown.
            Refresh(true);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
        return v;
    }


    /**
     * Rebuilds the list. With alle true it loads every record matching the search filter, or all
     * records when the filter is empty. With alle false it loads the marked records, unless a
     * search text exists, in which case the filter wins. Example: an empty search with alle false
     * calls newInstanceMarkiert, while the search "Mü" with either value queries Name or
     * Bemerkungen like '%Mü%'.
     */
    private void Refresh(boolean alle) {
        try {
            // Clearing first keeps repeated refreshes from stacking old rows under the new ones.
            LL_Liste.removeAllViews();

            String filter = "";
            if (af.c_len(txtSuche.getString()) > 0) {
                // Hochkommas verdoppeln, damit der Suchtext die SQL-Bedingung nicht aufbricht
                String suche = txtSuche.getString().replace("'", "''");
                filter =  AutoCode_SachbearbeiterDS.Col.Name + " like '%" + suche + "%' or " +
                          AutoCode_SachbearbeiterDS.Col.Bemerkungen + " like '%" + suche + "%'";
            }

            SachbearbeiterList list;
            if (alle) {
                list = SachbearbeiterList.newInstance(mContext, filter);
            } else {
                if (af.c_len(filter) > 0) {
                    list = SachbearbeiterList.newInstance(mContext, filter);
                } else {
                    list = SachbearbeiterList.newInstanceMarkiert(mContext);
                }
            }

            // The warning is added when more than 100 records came back, and the loop below stops
            // after 100 rows. So with 101 records the user sees the note followed by the first
            // 100.
            if (list.ITEMS.size()>100) {
                addText(LL_Liste, "Es werden max. 100 Datens\u00e4tze angezeigt, bitte bei Bedarf oben ein Filterkriterium eingeben!", Styles.COLOR_TEXTRED, 14, 30);
            }
            int z=0;
            for(Sachbearbeiter item : list.ITEMS) {
                af.sTrennerS(item.getName(), "\n- ", item.getBemerkungen());

                // Each record adds three views in order: a switch with the name, the remarks text
                // and a one-pixel divider.
                addSwitch(LL_Liste, item.getName(), af.c_bool(item.getisMarkiert()), 0 );
                addText(LL_Liste, item.getBemerkungen(), Styles.COLOR_TEXT, 14, 0);
                addLine(LL_Liste);

                z++;
                if (z>=100) break;

            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }

    }

    private void addSwitch(LinearLayout linearLayout, String s, boolean isChecked, int padBottom) {
        try {
            // The listener is attached before setChecked, so building a switch for a marked record
            // fires onCheckedChanged and calls SetMarkiert with the value it already has.
            SwitchCompat switchCompat = new SwitchCompat(mContext);
            switchCompat.setOnCheckedChangeListener(mOnCheckedChangeListener);
            switchCompat.setText(s);
            switchCompat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            switchCompat.setTextColor(Styles.COLOR_TEXT);
            switchCompat.setPadding(30, 15, 30,  padBottom);
            switchCompat.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            switchCompat.setChecked(isChecked);
            linearLayout.addView(switchCompat);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    /**
     * padTop lets the caller set the limit warning (30) apart from ordinary remarks (0); left and
     * right padding of 30 match the switches so names and remarks line up.
     */
    private void addText(LinearLayout linearLayout, String s, int color, int textSize, int padTop) {
        try {
            TextView textView = new TextView(mContext);
            textView.setText(s);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTextColor(color);
            textView.setPadding(30, padTop, 30,  15);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(textView);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    private void addLine(LinearLayout linearLayout) {
        try {
            ImageView imageView = new ImageView(mContext);
            // A height of 1 px with FIT_XY stretches the grey drawable into a full-width
            // horizontal rule.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            imageView.setImageResource(R.drawable.linie_grau_px);
            imageView.setPadding(10,10, 10, 10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(imageView);
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }
    }

    @Override public void onResume() {
        super.onResume();
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    /**
     * Markierte and Alle clear the search text first, so Refresh falls back to the marked list or
     * the full list. The search button keeps the text and uses alle true, so an empty search shows
     * everything.
     */
    @Override public void onClick(View v) {
        try {
            if (v == btnMarkierte.button) {
                txtSuche.setString("");
                Refresh(false);
            } else if (v == btnAlle.button) {
                txtSuche.setString("");
                Refresh(true);
            } else if (v == btnSuche.imageButton ) {
                Refresh(true);
            }
        } catch (Exception ex) {
            af.msgErr(mContext, ex);
        }

    }

    /**
     * On Enter in the search field, Refresh(false) shows filtered results when text exists and the
     * marked list when it is empty; the search button shows all records in that case. Returning
     * false leaves the key event to the view's normal handling.
     */
    class ListenerKey implements View.OnKeyListener {
        @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
            try{
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (v == txtSuche.editText) {
                        Refresh(false);
                    }
                }
            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
            return false;
        }
    }

    /**
     * Identifies the record by the switch text, which addSwitch set to the item's name, and stores
     * the new state at once.
     */
    class onCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                Sachbearbeiter.SetMarkiert(mContext, af.c_str(buttonView.getText()), isChecked);
            } catch (Exception ex) {
                af.msgErr(mContext, ex);
            }
        }
    }
}
