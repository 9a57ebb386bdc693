/*
 * A dialog fragment for viewing and editing one work-time entry of an order: start and end date
 * and time, break, hours, work text, employee and wage type. Open or newInstance pass the order
 * number and entry GUID as arguments, onCreate reads them, and onCreateView loads the entry into
 * mArbeitszeit and fills the widgets. Picker results arrive in onResponseString or
 * onActivityResult and are written into the widget held in mTxtDlgReturn; PlausCheck then clamps
 * the times and recomputes hours, and Stunden_Round snaps to 15 minutes when that setting is on.
 * Spinner choices go straight into mArbeitszeit, while the text fields are copied into it only by
 * save, which onStop calls before reporting to the target fragment.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Einst.EinstConst;
import de.bradadex.pn_mobil_gemas.Lohnart.Lohnart;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.MitarbeiterDS;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.SpinnerPlus;
import de.bradadex.pn_mobil_gemas.Widget.addViewTextListe;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.ArrayList;
import java.util.Date;

/**
 * Use the {@link Arbeitszeit_Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Arbeitszeit_Fragment extends DialogFragment implements DlgDateTime_Fragment.OnResponseStringListener {

    /**
     * Argument keys shared by newInstance, Open and onCreate; the GUID decides which stored entry
     * mArbeitszeit.read loads.
     */
    public static final String ARG_AUFTRAGNR = "AuftragNr";
    public static final String ARG_ARBEITSZEITGUID = "ArbeitszeitGUID";

    /**
     * Request codes for the pickers: DLG_ZEIT25 is the only one onActivityResult reacts to, while
     * DLG_ZEIT and DLG_DATUM are only handed to DlgDateTime_Fragment.Open.
     */
    public static final int DLG_ZEIT25 = 1;
    public static final int DLG_ZEIT = 2;
    public static final int DLG_DATUM = 3;

    private String mAuftragNr;
    private String mArbeitszeitGUID;
    /**
     * True once the entry reports it was sent (getAnFirmaGesendet); it disables every field, hides
     * delete and search, and is passed to both spinners.
     */
    private boolean mGesperrt;
    /**
     * Set only by the delete button so that onStop does not save the entry it just deleted.
     */
    private boolean mDoDelete = false;
    private Context mContext;
    private Arbeitszeit mArbeitszeit;
    private EditTextPlus txtVonDatum;
    private EditTextPlus txtVonZeit;
    private EditTextPlus txtBisDatum;
    private EditTextPlus txtBisZeit;
    private EditTextPlus txtPause;
    private EditTextPlus txtStunden;
    private EditTextPlus txtArbeiten;
    private SpinnerPlus spiMitarb;
    private SpinnerPlus spiLohnart;
    /**
     * One listener serves both spinners, so it must exist before refresh_SpiMitarb or the Lohnart
     * spinner is built.
     */
    ListenerSpi mListenerSpi;
    private ImageButtonPlus btnClose;
    private ImageButtonPlus btnZurueck;
    private ImageButtonPlus btnDel;
    private ImageButtonPlus btnVor;
    private ImageButtonPlus btnSucheMitarb;
    /**
     * Holds the employee search dialog so DLG_ListenerClick can dismiss it after a row is picked.
     */
    private Dialog mDlg;
    /**
     * The field that the next picker result is written into; ListenerClick sets it before opening
     * a picker, and the result callbacks rely on that.
     */
    private EditTextPlus mTxtDlgReturn;


    View mRootView;
    ArrayList<String> mMitarbItems;

    /**
     * Set only when the host context implements the interface, and cleared again in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public Arbeitszeit_Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param aAuftragNr Parameter 1.
     * @return A new instance of fragment Arbeitszeit_Fragment.
     */
    public static Arbeitszeit_Fragment newInstance(String aAuftragNr, String aArbeitszeitGuid) {
        // Packs both strings into the argument bundle that onCreate unpacks; it does not set a
        // target fragment, which the result report in onStop needs.
        Arbeitszeit_Fragment fragment = new Arbeitszeit_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_AUFTRAGNR, aAuftragNr);
        args.putString(ARG_ARBEITSZEITGUID, aArbeitszeitGuid);
        fragment.setArguments(args);
        return fragment;
    }

    public static boolean Open(Context aContext,
                               FragmentManager aFM,
                               Fragment aTargetFragment,
                               String aAuftragNr,
                               String aArbeitszeitGuid,
                               int aReqCode) {
        // RequestCode für Ergebnis, wofür Dialog
        FragmentTransaction ft = null;
        // Builds the same arguments as newInstance, then also sets a target fragment and request
        // code so onStop can report back.
        Arbeitszeit_Fragment fragment = new Arbeitszeit_Fragment();
        try {
            Bundle args = new Bundle();
            args.putString(ARG_AUFTRAGNR, aAuftragNr);
            args.putString(ARG_ARBEITSZEITGUID, aArbeitszeitGuid);
            fragment.setArguments(args);
            // Übergebenes Fragment als Ziel für das Ergebnis setzen
            fragment.setTargetFragment(aTargetFragment, aReqCode);
            // The fragment is added without a container, under the tag "DatumsDialog", so it
            // appears as a dialog; any failure here is shown and reported as false.
            ft = aFM.beginTransaction();
            ft.add(fragment, "DatumsDialog");
            ft.commit();

            return true;
        } catch (Exception e) {
            af.msgErr(aContext, e);
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAuftragNr = getArguments().getString(ARG_AUFTRAGNR);
            mArbeitszeitGUID = getArguments().getString(ARG_ARBEITSZEITGUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext is captured here and used by every helper, so none of them may run before the
        // view is created.
        mContext = getContext();
        mRootView = inflater.inflate(R.layout.arbeitszeit, container, false);
        mArbeitszeit = new Arbeitszeit(mContext);

        try {
            // Initialisieren ...
            mArbeitszeit.read(mArbeitszeitGUID);
            if (af.c_bool(mArbeitszeit.getAnFirmaGesendet())) mGesperrt = true;

            ListenerClick mListenerClick = new ListenerClick();
            ListenerKey mListenerKey = new ListenerKey();
            mListenerSpi = new ListenerSpi();

            // Controls füllen
            btnClose = new ImageButtonPlus(mContext, mRootView, R.id.btnClose, mListenerClick);
            btnZurueck = new ImageButtonPlus(mContext, mRootView, R.id.btnZurueck, mListenerClick);
            btnDel = new ImageButtonPlus(mContext, mRootView, R.id.btnDel, mListenerClick);
            btnVor = new ImageButtonPlus(mContext, mRootView, R.id.btnVor, mListenerClick);
            // The search button must exist before refresh_SpiMitarb, which hides it outside the
            // Buo version.
            btnSucheMitarb = new ImageButtonPlus(mContext, mRootView, R.id.btnSucheMitarb, mListenerClick);
            txtVonDatum = new EditTextPlus(mContext, mRootView, R.id.txtVonDatum, mListenerClick);
            txtVonZeit = new EditTextPlus(mContext, mRootView, R.id.txtVonZeit, mListenerClick);
            txtPause = new EditTextPlus(mContext, mRootView, R.id.txtPause, mListenerClick);
            txtBisDatum = new EditTextPlus(mContext, mRootView, R.id.txtBisDatum, mListenerClick);
            txtBisZeit = new EditTextPlus(mContext, mRootView, R.id.txtBisZeit, mListenerClick);
            txtStunden = new EditTextPlus(mContext, mRootView, R.id.txtStunden, mListenerClick);
            // Enter in the hours field recomputes the end time from start, hours and break through
            // txtStunden_Update.
            txtStunden.setOnKeyListener(mListenerKey);
            // Built without the click listener, so the work text is typed directly instead of
            // through a picker.
            txtArbeiten = new EditTextPlus(mContext, mRootView, R.id.txtArbeiten);

            // wenn es die Buo-Version nicht ist, dann Button für Mitarbeiter-Suche verstecken
            // Nur bei Büro-Version Mitarbeiter auswählbar.
            if (Einst.getIsBuoVersion(mContext) == false) {
                btnSucheMitarb.imageButton.setVisibility(View.INVISIBLE);
            }

            // Mitarbeiter Spinner
            refresh_SpiMitarb();
            // Lohnarten Spinner
            ArrayList<String> spiLohnartListe = Lohnart.read_ArrList(mContext, mArbeitszeit.getLohnartNr(), mArbeitszeit.getLohnartText());
            // The list is built from the entry's current wage type number and text; ListenerSpi
            // writes the chosen string back into mArbeitszeit.
            spiLohnart = new SpinnerPlus(mContext, mRootView, R.id.spiLohnart, spiLohnartListe, mListenerSpi, mGesperrt);

            // Anzeigen und füllen ...
            if (af.c_len(mArbeitszeit.getArbeitszeitGUID()) > 0) {
                // An entry with a GUID after reading is shown as stored; otherwise the else branch
                // sets up a new one.
                txtVonDatum.setDate(mArbeitszeit.getVonDatumZeit());
                txtVonZeit.setTime(mArbeitszeit.getVonDatumZeit());
                txtBisDatum.setDate(mArbeitszeit.getBisDatumZeit());
                txtBisZeit.setTime(mArbeitszeit.getBisDatumZeit());
                txtPause.setTime(mArbeitszeit.getPause());
                txtStunden.setHours(mArbeitszeit.getStunden());
                txtArbeiten.setString(mArbeitszeit.getArbeiten());
            } else {
                // Neuer Eintrag, optimale Zeiten ermitteln
                mArbeitszeitGUID = af.GUID_Create();
                // For a new entry the GUID lives only in mArbeitszeitGUID until save() copies it
                // into mArbeitszeit. The employee starts with the configured default, which the
                // spinner, filled above without it, then shows first.
                mArbeitszeit.setMitarbNr(EinstConst.defaultMitarbNr(mContext));
                mArbeitszeit.setMitarbText(EinstConst.defaultMitarbText(mContext));
                refresh_SpiMitarb();
                // All four date and time fields start at the current moment, so hours start at
                // zero before any rounding.
                txtVonDatum.setDate(afDate.Now());
                txtVonZeit.setTime(afDate.Now());
                // Anfangs von und bis Datum/Zeit gleich
                txtBisDatum.setDate(afDate.Now());
                txtBisZeit.setTime(afDate.Now());
                txtStunden.setHours(0d);
                // With rounding on, start and end are snapped to the 15-minute grid right away,
                // and hours are recomputed from the snapped times.
                Stunden_Round();
            }
            if (mGesperrt) {
                // Und nun einmal alles grau machen, nicht zu ändern
                txtVonDatum.setEnabled(false);
                txtVonZeit.setEnabled(false);
                txtBisDatum.setEnabled(false);
                txtBisZeit.setEnabled(false);
                txtPause.setEnabled(false);
                txtStunden.setEnabled(false);
                txtArbeiten.setEnabled(false);
                btnDel.imageButton.setVisibility(View.INVISIBLE);
                btnSucheMitarb.imageButton.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

        return mRootView;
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
        mListener = null;
    }

    @Override
    public void onStop() {
        // Runs whenever the fragment stops, after closeFragment and also when the host goes into
        // the background, so edits are saved then too.
        super.onStop();
        try {
            // TODO Hier noch testen, ob Inhalt verändert ist. nur dann speichern
            if (mDoDelete == false) save();
            // Leere AZ löschen lassen
            Arbeitszeit.delNullItemsByAuftragNr(mContext, mAuftragNr);

            // Ziel-Fragment über das Ergebnis informieren
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Validates and rounds the widget values first so only clamped values reach the entry;
     * employee and wage type are already in mArbeitszeit from the spinner and search listeners.
     */
    private void save() {
        try {
            // Erst den Plausi-Check, bevor was passiert
            PlausCheck(getActivity(), txtVonDatum, txtVonZeit, txtBisDatum, txtBisZeit, txtPause, txtStunden);
            // Ggfs. noch runden
            Stunden_Round();
            // Alle Felder wieder zurück in die Arbeitszeit schreiben
            mArbeitszeit.setArbeitszeitGUID(mArbeitszeitGUID);
            mArbeitszeit.setAuftragNr(mAuftragNr);
            mArbeitszeit.setVonDatumZeit(txtVonDatum.getString(), txtVonZeit.getString());
            mArbeitszeit.setBisDatumZeit(txtBisDatum.getString(), txtBisZeit.getString());
            mArbeitszeit.setPause(txtPause.getTime());
            mArbeitszeit.setStunden(txtStunden.getDouble());
            mArbeitszeit.setArbeiten(txtArbeiten.getString());
            mArbeitszeit.save();
        } catch (Exception e) {
            // Errors are shown but not rethrown, so onStop carries on with cleanup and the result
            // report even if saving failed.
            af.msgErr(mContext, e);
        }
    }

    /**
     * The fragment is removed, and this leads to onStop, where saving
     * happens.
     */
    private void closeFragment() {
        try {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Maximale Größe für Dialog
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs once the dialog window exists, which getDialog().getWindow() needs.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override
    public void onResponseString(String strResponse) {
        try {
            // mTxtDlgReturn was chosen in ListenerClick when the picker opened; the instance
            // PlausCheck then clamps and rounds the new value.
            mTxtDlgReturn.setString(strResponse);
            PlausCheck();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultStr;
        // Ergebnis des 15-Minuten-Zeitdialogs übernehmen
        if (requestCode == DLG_ZEIT25) {
            try {
                // A missing result intent throws inside the try and is shown as an error.
                resultStr = data.getStringExtra(DlgTime25.RESULT_ZEIT_STR);
                if (af.c_len(resultStr) > 0) mTxtDlgReturn.setString(resultStr);
                PlausCheck();
            } catch (Exception e) {
                af.msgErr(mContext, e);
            }
        }
    }

    /**
     * Builds a plain dialog with a search box and a list filled by addViewTextListe from
     * MitarbeiterDS.Tbl with an empty filter; each row click goes to DLG_ListenerClick.
     */
    public void Dlg_MitarbeiterNr() {
        DLG_ListenerClick mDLG_ListenerClick = new DLG_ListenerClick();
        mDlg = new Dialog(mContext);

        try {
            mDlg.setTitle("Mitarbeiter suchen ...");
            mDlg.setContentView(R.layout.dlg_id_text_liste);
            ((TextView) mDlg.findViewById(R.id.lblUeberschrift)).setText("Mitarbeiter suchen ...");
            final EditText txtLocSuche = (EditText) mDlg.findViewById(R.id.txtSuche);
            LinearLayout mLayout = (LinearLayout) mDlg.findViewById(R.id.LL_Liste);
            final addViewTextListe mAddViewTextLoc = new addViewTextListe(mContext, mLayout, MitarbeiterDS.Tbl, "", mDLG_ListenerClick);

            ImageButton btnSuche = (ImageButton) mDlg.findViewById(R.id.btnSuche);
            // The search button reloads the list with the typed text as filter.
            btnSuche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddViewTextLoc.Load_mitarbeiter(af.c_str(txtLocSuche.getText()));
                }
            });
            mDlg.show();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void refresh_SpiMitarb() {
        try {
            // Mitarbeiter Spinner
            if (Einst.getIsBuoVersion(mContext)) {
                // In the Buo version the choices come from the order's appointments; otherwise the
                // list is built around the entry's current employee and the search button is
                // hidden.
                mMitarbItems = Termin.read_MitarbArrStrList(mContext, mAuftragNr);
            } else {
                mMitarbItems = Mitarbeiter.read_ArrStrList(mContext, mArbeitszeit.getMitarbNr(), mArbeitszeit.getMitarbText());
                btnSucheMitarb.imageButton.setVisibility(View.INVISIBLE);
            }
            // Anzeige richtig setzen ...
            if (af.c_len(mArbeitszeit.getDisplayMitarb()) > 0) {
                // The entry's current display string is inserted at index 0 so the spinner starts
                // on it, even when a search picked someone outside the list.
                af.ArrListStr_Add(mMitarbItems, 0, mArbeitszeit.getDisplayMitarb());
            }
            // The spinner object is rebuilt on each call, so ListenerSpi compares against the
            // current spiMitarb.spinner.
            spiMitarb = new SpinnerPlus(mContext, mRootView, R.id.spiMitarb, mMitarbItems, mListenerSpi, mGesperrt);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Validates the given widgets in fixed order: start not in the future, end no more than the
     * configured minutes ahead, at most one day after start, not before start, then a break that
     * fits, and finally writes back end, hours and break.
     */
    public static void PlausCheck(Activity aActivity, EditTextPlus aTxtVonDatum, EditTextPlus aTxtVonZeit, EditTextPlus aTxtBisDatum, EditTextPlus aTxtBisZeit, EditTextPlus aTxtPause, EditTextPlus aTxtStund) {
        Date mVon;
        Date mBis;
        Date mPause;
        Date mNextDay;
        Date mMaxEnde;
        boolean bolDiffMachen = false;
        double dblStunden = 0d;
        int mIntMaxMin = 0;
        try {
            // The allowed number of minutes the end may lie ahead of now, read from the settings.
            mIntMaxMin = Einst.getbisArbeitszeitMaxMinuten(aActivity);
            if (aTxtPause != null) bolDiffMachen = true;
            // Zu Variabeln zusammen
            mVon = af.textViews_getDateTime(aTxtVonDatum.editText, aTxtVonZeit.editText);
            mBis = af.textViews_getDateTime(aTxtBisDatum.editText, aTxtBisZeit.editText);
            mPause = aTxtPause.getTime();
            dblStunden = aTxtStund.getDouble();

            // Start darf nicht in der Zukunft liegen
            if (mVon.after(afDate.Now())) {
                af.msgToast(aActivity, R.string.errMaxMin);
                mVon = afDate.Now();
                aTxtVonZeit.setTime(mVon);
                aTxtVonDatum.setDate(mVon);
            }

            // With rounding on, the cap is 15 minutes tighter so rounding up cannot pass it; for
            // example, with 30 allowed minutes, now 10:00 and end 11:00, the end becomes 10:15, or
            // 10:30 without rounding.
            if (mBis.after(afDate.addMin(afDate.Now(), mIntMaxMin))) {
                af.msgToast(aActivity, "Das Ende darf max. " + mIntMaxMin + " Min in der Zukunft liegen!");
                mMaxEnde = afDate.addMin(afDate.Now(), mIntMaxMin);
                if (Einst.ZeitenRunden25(aActivity) && mIntMaxMin >= 15)
                    mMaxEnde = afDate.addMin(afDate.Now(), mIntMaxMin - 15); // Es darf immer auf die nächste 15 Min zugerundet werden; 15 Min müssen noch drin sein
                mBis = mMaxEnde;
                aTxtBisZeit.setTime(mBis);
                aTxtBisDatum.setDate(mBis);
            }

            // The end is limited to the same clock time on the next day after start.
            mNextDay = afDate.addDays(mVon, 1);
            if (mBis.after(mNextDay)) {
                // setTime copies the millisecond value, so mBis does not share the Date object
                // with mNextDay.
                mBis.setTime(mNextDay.getTime());
                af.msgToast(aActivity, "Pro Eintrag sind max. 24 Stunden erlaubt!");
            }

            // Ende darf nicht vor Anfang sein ...
            if (mBis.before(mVon)) {
                mBis.setTime(mVon.getTime());
                af.msgToast(aActivity, "Der Beginn muss vor dem Ende sein!");
            }

            // Wenn Start+Pause > Ende, dann Pause auf 00:00 setzen
            if (mBis.before(afDate.addTime(mVon, mPause))) {
                mPause = afDate.c_Time("00:00");
            }

            // Stunden ermitteln
            dblStunden = afDate.DiffInStd(mVon, mBis);
            if (bolDiffMachen) dblStunden = dblStunden - afDate.Date2Std(mPause);

            // Start fields are only rewritten when clamped above; end, hours and break are always
            // written back.
            aTxtBisDatum.setDate(mBis);
            aTxtBisZeit.setTime(mBis);
            aTxtStund.setHours(dblStunden);
            aTxtPause.setTime(mPause);

        } catch (Exception e) {
            af.msgErr(aActivity, e);
            e.printStackTrace();
        }

    }

    /**
     * The instance form runs the static check on this fragment's widgets and then applies
     * rounding, matching the order save uses.
     */
    public void PlausCheck() {
        try {
            PlausCheck(getActivity(), txtVonDatum, txtVonZeit, txtBisDatum, txtBisZeit, txtPause, txtStunden);
            Stunden_Round();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Only acts when 15-minute rounding is set; otherwise all fields stay as the check left them.
     */
    private void Stunden_Round() {
        Date mVon;
        Date mBis;
        double dblStunden;

        try {
            // Wenn Einstellung es gewollt
            if (Einst.ZeitenRunden25(mContext)) {
                // Von Zeit um Zeit ab 15 Minutengenau
                txtVonZeit.setTime(afDate.TimeRound15MinAb(txtVonZeit.getTime()));
                // Ende Zeit 15 Min genau
                txtBisZeit.setTime(afDate.TimeRound15Min(txtBisZeit.getTime()));
                // Nun Stunden wieder richtig setzen
                mVon = af.textViews_getDateTime(txtVonDatum.editText, txtVonZeit.editText);
                mBis = af.textViews_getDateTime(txtBisDatum.editText, txtBisZeit.editText);
                dblStunden = afDate.DiffInStd(mVon, mBis);
                // The break is subtracted only from a non-zero span, so equal start and end give 0
                // hours rather than a negative value.
                if (dblStunden != 0d) dblStunden = dblStunden - afDate.Date2Std(txtPause.getTime());

                txtBisDatum.setDate(mBis);
                txtBisZeit.setTime(mBis);
                txtStunden.setHours(dblStunden);
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Keeps start and break and moves the end: start 08:00 with 7.5 hours and a 00:30 break gives
     * an end of 16:00.
     */
    private void txtStunden_Update() {
        // Wenn die Stunden geändert wurden, dann den Wert anpassen
        // Beginn bleibt, Pause bleibt -> Entsprechend nun das Ende auf richtig setzen ;-)
        Date mNewTime;
        try {
            mNewTime = afDate.addHours(af.textViews_getDateTime(txtVonDatum.editText, txtVonZeit.editText), txtStunden.getDouble());
            // NUn noch Pause Draufrechnen ...
            mNewTime = afDate.addTime(mNewTime, txtPause.getTime());
            txtBisDatum.setDate(mNewTime);
            txtBisZeit.setTime(mNewTime);

            // The check may clamp the new end, for example to the future limit, and recompute
            // hours, so the typed hours can change.
            PlausCheck();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void DlgDate(String aDate, String aDlgName, boolean bolPause) {
        // Start Dialog
        try {
            // Time pickers open DlgTime25 when rounding is on, whose result comes back through
            // onActivityResult; other time pickers and all date pickers use DlgDateTime_Fragment
            // with their own request code.
            if (aDlgName.equalsIgnoreCase(DlgDateTime_Fragment.EINST_TIME) && Einst.ZeitenRunden25(mContext)) {
                final FragmentManager fm = getFragmentManager();
                // bolPause reaches only DlgTime25; without rounding, the break uses the ordinary
                // time picker.
                DlgTime25.open(mContext, this, DLG_ZEIT25, fm, aDate, bolPause);
            } else if (aDlgName.equalsIgnoreCase(DlgDateTime_Fragment.EINST_TIME)) {
                // Zeit Dialog
                DlgDateTime_Fragment.Open(mContext, this, DLG_ZEIT, getFragmentManager(), aDlgName, aDate);
            } else {
                // Datum Dialog
                DlgDateTime_Fragment.Open(mContext, this, DLG_DATUM, getFragmentManager(), aDlgName, aDate);
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void OnClick_txtStunden() {
        // This local dialog shadows the mDlg field, so the employee search dialog reference is
        // left alone.
        final Dialog mDlg = new Dialog(mContext);

        try {
            mDlg.setTitle("Stunden eingeben");
            mDlg.setContentView(R.layout.dlg_num);
            final EditText editTextMenge = (EditText) mDlg.findViewById(R.id.editTextMenge);
            editTextMenge.setText(af.FormatMenge(txtStunden.getDouble()));
            ((TextView) mDlg.findViewById(R.id.tvUeberschrift)).setText("Stunden eingeben");

            Button buttonOK = (Button) mDlg.findViewById(R.id.btnOK);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strNeu = String.valueOf(editTextMenge.getText());
                    // The typed text goes into the hours field, and txtStunden_Update then derives
                    // the end from it; Cancel leaves the hours unchanged.
                    txtStunden.setString(strNeu);
                    txtStunden_Update();
                    mDlg.dismiss();
                }
            });

            Button buttonCancel = (Button) mDlg.findViewById(R.id.btnAbbrechen);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDlg.dismiss();
                }
            });

            Button btnPlus = (Button) mDlg.findViewById(R.id.btnPlus);
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strNeu = editTextMenge.getText().toString();
                    // Plus and minus parse the current text and step it by one hour, then reformat
                    // it; nothing reaches the entry until OK is pressed.
                    double dblMenge = af.str2Dbl(strNeu);
                    dblMenge = dblMenge + 1d;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });

            Button btnMinus = (Button) mDlg.findViewById(R.id.btnMinus);
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strNeu = editTextMenge.getText().toString();
                    double dblMenge = af.str2Dbl(strNeu);
                    dblMenge = dblMenge - 1d;
                    editTextMenge.setText(af.FormatMenge(dblMenge));
                }
            });

            mDlg.show();

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Handles a row tap in the employee search list: the row's tag is turned into a display
     * string, stored in the entry, and the spinner is rebuilt so it shows that employee first.
     */
    class DLG_ListenerClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                String strWas = v.getTag().toString();
                String strDisp = Mitarbeiter.DisplayString(mContext, strWas);
                mArbeitszeit.setDisplayMitarb(strDisp);
                refresh_SpiMitarb();
                // Dismisses the dialog stored by Dlg_MitarbeiterNr, which must have run before any
                // row can be tapped.
                mDlg.dismiss();
            } catch (Exception e) {
                af.msgErr(mContext, e);
            }
        }
    }

    class ListenerClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // The search button reacts only in the Buo version, matching where it is visible.
            if (Einst.getIsBuoVersion(mContext)) {
                if (v == btnSucheMitarb.imageButton) Dlg_MitarbeiterNr();
            }

            if (v == txtVonDatum.editText) {
                // Each picker branch records its target field before opening, so the result
                // callbacks know where to write.
                mTxtDlgReturn = txtVonDatum;
                DlgDate(mTxtDlgReturn.getString(), DlgDateTime_Fragment.EINST_DATE, false);
            } else if (v == txtBisDatum.editText) {
                mTxtDlgReturn = txtBisDatum;
                DlgDate(mTxtDlgReturn.getString(), DlgDateTime_Fragment.EINST_DATE, false);
            } else if (v == txtVonZeit.editText) {
                mTxtDlgReturn = txtVonZeit;
                DlgDate(mTxtDlgReturn.getString(), DlgDateTime_Fragment.EINST_TIME, false);
            } else if (v == txtBisZeit.editText) {
                mTxtDlgReturn = txtBisZeit;
                DlgDate(mTxtDlgReturn.getString(), DlgDateTime_Fragment.EINST_TIME, false);
            } else if (v == txtPause.editText) {
                mTxtDlgReturn = txtPause;
                DlgDate(mTxtDlgReturn.getString(), DlgDateTime_Fragment.EINST_TIME, true);
            } else if (v == btnClose.imageButton) {
                closeFragment();
            } else if (v == btnZurueck.imageButton) {
            } else if (v == btnDel.imageButton) {
                // Eintrag löschen !!!!
                Arbeitszeit.delete(mContext, mArbeitszeit.getArbeitszeitGUID());
                mDoDelete = true;
                closeFragment();
            } else if (v == btnVor.imageButton) {
            } else {
                // Wenn das Stunden-Feld geklickt wurde, Dialog Stunden Eingeben
                if (v == txtStunden.editText) {
                    OnClick_txtStunden();
                }

            }
        }
    }

    class ListenerKey implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only Enter is handled, and returning false lets the key event continue to default
            // handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter
                if (v == txtStunden.editText) {
                    txtStunden_Update();
                }

            }
            return false;
        }
    }

    class ListenerSpi implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Both spinners share this listener and are told apart by comparing the parent with
            // each wrapped spinner; the selected string is stored as display text.
            if (parent == spiLohnart.spinner) {
                String resultString = (String) parent.getItemAtPosition(position);
                mArbeitszeit.setDisplayLohnart(resultString);
            } else if (parent == spiMitarb.spinner) {
                String resultString = (String) parent.getItemAtPosition(position);
                mArbeitszeit.setDisplayMitarb(resultString);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Optional callback interface for activities hosting this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
