/*
 * Shows a dialog that moves one Auftrag to a follow-up status, optionally with a sub-status, a
 * note, a resubmission date and a clerk, and then saves that choice. open builds the fragment
 * through newInstance, and onCreate reads the arguments back. onCreateView wires the widgets,
 * fills the clerk spinner and lists the follow statuses allowed from the current status. Tapping a
 * status highlights it and rebuilds the sub-status rows, and tapping a sub-status highlights that
 * row. btnOK then validates the selection, saves the Auftrag, records history, queues it in the
 * Spool and reports RESULT_OK to the target fragment. The selected views live in txtActiveStatus
 * and txtActiveStatusU, which the click listeners write and btnOK reads.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.Sachbearbeiter;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.StatusFolge.StatusFolgeList;
import de.bradadex.pn_mobil_gemas.StatusU.StatusU;
import de.bradadex.pn_mobil_gemas.StatusU.StatusUList;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.EditTextPlus;
import de.bradadex.pn_mobil_gemas.Widget.SpinnerPlus;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.Widget.ViewStatus;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;
import de.bradadex.pn_mobil_gemas.afLibs.afIcon;

import java.util.ArrayList;

/**
 * Also receives the date picker's answer through onResponseString, because DlgDate registers this
 * fragment as the picker's target.
 */
public class DlgSetStatus_Fragment extends DialogFragment implements DlgDateTime_Fragment.OnResponseStringListener {

    /**
     * Argument keys that newInstance writes into the Bundle and onCreate reads back.
     */
    public static final String ARG_AUFTRAGNR = "argAuftragNr";
    public static final String ARG_STATUS = "argStatus";
    public static final String ARG_SACHBEARBEITER = "argSachbearbeiter";
    public static final int DLG_ZEIT = 2;
    /**
     * Request code that DlgDate passes to DlgDateTime_Fragment.Open.
     */
    public static final int DLG_DATUM = 3;

    private String argAuftragNr;
    private String argStatus;
    /**
     * Clerk name saved on the Auftrag. It starts as the argument value and is overwritten whenever
     * the spinner reports a selection. When no arguments exist it stays empty, and btnOK then
     * refuses any status that needs a sub-status.
     */
    private String mSachbearberterName = "";

    private Context mContext;
    private ListenerClick_Status mListenerClick_Status;
    private ListenerClick_StatusU mListenerClick_StatusU;
    private ListenerClick_btn mListenerClick_btn;

    LinearLayout grpStatus, grpStatusU, grpWV, grpSachbearbeiter;
    TextViewPlus lblStatusU, lblBemerkungen;
    EditTextPlus txtWV, txtBemerkungen;
    /**
     * Field that onResponseString writes the picker result into. The click on txtWV sets it just
     * before the picker opens, so it is null until then.
     */
    EditTextPlus mTxtDlgReturn;
    ButtonPlus btnAbbrechen, btnOK;
    SpinnerPlus spiSachbearbeiter;

    /**
     * Follow-status view that is highlighted right now. It is null until the user taps one, and
     * btnOK reads its text as the new status.
     */
    TextView txtActiveStatus;
    /**
     * Sub-status view that is highlighted right now. It is reset to null whenever the sub-status
     * rows are rebuilt, so btnOK then saves an empty sub-status.
     */
    TextView txtActiveStatusU;

    public DlgSetStatus_Fragment() {
        // Required empty public constructor
    }

    /**
     * Stores the three values as fragment arguments, so they reach onCreate again when the system
     * recreates the fragment.
     */
    public static DlgSetStatus_Fragment newInstance(String auftragNr, String status, String sachbearbeiter) {
        DlgSetStatus_Fragment fragment = new DlgSetStatus_Fragment();
        try {
            Bundle args = new Bundle();
            args.putString(ARG_AUFTRAGNR, auftragNr);
            args.putString(ARG_STATUS, status);
            args.putString(ARG_SACHBEARBEITER, sachbearbeiter);
            fragment.setArguments(args);
        }
        catch (Exception e) { }
        return fragment;
    }
    /**
     * Makes the calling fragment the target with requestCode, so btnOK can later call its
     * onActivityResult. The dialog is added by a transaction under the tag "Set Status".
     */
    public static void open(Context context, Fragment fragment, int requestCode, FragmentManager fragMgr, String auftragNr, String status, String sachbearbeiter) {
        try {
            DlgSetStatus_Fragment frag = DlgSetStatus_Fragment.newInstance(auftragNr, status, sachbearbeiter);
            frag.setTargetFragment(fragment, requestCode);  //to reference the parent fragment
            fragMgr.beginTransaction().add(frag, "Set Status").commit();
        } catch (Exception e) {
            af.msgErr(context, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argAuftragNr = getArguments().getString(ARG_AUFTRAGNR);
            argStatus = getArguments().getString(ARG_STATUS);
            mSachbearberterName = af.c_str(getArguments().getString(ARG_SACHBEARBEITER));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.dlg_set_status, container, false);

            //Listener
            mContext = getContext();
            // The listeners are created before the widget wrappers because the wrappers receive
            // them in their constructors.
            final ListenerItemSelected intListenerItemSelected = new ListenerItemSelected();
            mListenerClick_btn = new ListenerClick_btn();
            mListenerClick_Status = new ListenerClick_Status();
            mListenerClick_StatusU = new ListenerClick_StatusU();

            grpStatus = (LinearLayout)view.findViewById(R.id.grpStatus);
            grpStatusU = (LinearLayout)view.findViewById(R.id.grpStatusU);
            grpWV = (LinearLayout)view.findViewById(R.id.grpWV);
            grpSachbearbeiter = (LinearLayout)view.findViewById(R.id.grpSachbearbeiter);

            lblStatusU = new TextViewPlus(mContext, view, R.id.lblStatusU);
            lblBemerkungen = new TextViewPlus(mContext, view, R.id.lblBemerkungen);
            txtBemerkungen = new EditTextPlus(mContext, view, R.id.txtBemerkungen, mListenerClick_btn);
            txtWV = new EditTextPlus(mContext, view, R.id.txtWV, mListenerClick_btn);
            btnAbbrechen = new ButtonPlus(mContext, view, R.id.btnAbbrechen, mListenerClick_btn);
            btnOK = new ButtonPlus(mContext, view, R.id.btnOK, mListenerClick_btn);

            //Sachbearbeiter-Liste für den Spinner
            ArrayList<String> arrSB = new ArrayList<>();
            // When Einst.getIsBuoVersion is true, the spinner is filled from Read_ArrListMarkiert.
            // Otherwise it comes from Read_ArrList, with the current clerk name as the third
            // argument.
            if (Einst.getIsBuoVersion(mContext)) arrSB = Sachbearbeiter.Read_ArrListMarkiert(mContext);
            else arrSB = Sachbearbeiter.Read_ArrList(mContext, "", mSachbearberterName);
            spiSachbearbeiter = new SpinnerPlus(mContext, view, R.id.spiSachbearbeiter, arrSB, intListenerItemSelected);

            // The extra fields start hidden and appear only once a chosen follow status has
            // sub-statuses. The resubmission date is set to now in advance.
            ZusatzFelder_sichbar(false);
            txtWV.setDate(afDate.Now());
            // Runs last, after every widget exists, because the status views it creates use
            // mListenerClick_Status.
            grpStatus_Init();

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
        return view;
    }

    /**
     * Shows or hides the note label, the note field, the resubmission group and the clerk group
     * together. INVISIBLE keeps their layout space, so the dialog keeps its size when they switch.
     */
    private void ZusatzFelder_sichbar(boolean ja) {
        try {
            if (ja) {
                lblBemerkungen.textView.setVisibility(View.VISIBLE);
                txtBemerkungen.editText.setVisibility(View.VISIBLE);
                grpWV.setVisibility(View.VISIBLE);
                grpSachbearbeiter.setVisibility(View.VISIBLE);
            }
            else {
                lblBemerkungen.textView.setVisibility(View.INVISIBLE);
                txtBemerkungen.editText.setVisibility(View.INVISIBLE);
                grpWV.setVisibility(View.INVISIBLE);
                grpSachbearbeiter.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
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

    @Override
    public void onResume() {
        super.onResume();
        // Hands the dialog window to af.DlgFragment_setMaxSize on every resume. It relies on
        // mContext, which onCreateView assigns before the fragment resumes.
        af.DlgFragment_setMaxSize(mContext, getDialog().getWindow());
    }

    @Override
    public void onResponseString(String ret) {
        try {
            // Called by the date picker. It writes into whichever field mTxtDlgReturn held when
            // the picker opened, which the click listener sets only to txtWV.
            mTxtDlgReturn.setString(ret);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Reads the follow statuses allowed after argStatus and adds one ViewStatus per entry to
     * grpStatus, all sharing mListenerClick_Status. If no entries are found, nothing can be
     * selected and btnOK does not save.
     */
    private void grpStatus_Init() {
        try {
            StatusFolgeList oStatusFolge = new StatusFolgeList(mContext);
            oStatusFolge.readItemsByStatus(argStatus);
            for (Status oStatusItem : oStatusFolge.ITEMS) {
                String folgeStatus = oStatusItem.getFolgeStatus();
                afIcon.getIconID(oStatusItem.getIconName());
                new ViewStatus(mContext, folgeStatus, grpStatus, mListenerClick_Status);
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
    /**
     * Rebuilds the sub-status rows for the tapped follow status. Old rows and the old selection
     * are cleared first, so a sub-status picked under a previous status is never saved with the
     * new one. When Status.MitStatusU is true, the label and extra fields are shown and one row is
     * added per StatusU. Otherwise they are hidden.
     */
    private void grpStatusU_Init(String folgeStatus) {
        try {
            grpStatusU.removeAllViews();
            txtActiveStatusU = null;
            if (Status.MitStatusU(mContext, folgeStatus)) {
                lblStatusU.textView.setVisibility(View.VISIBLE);
                ZusatzFelder_sichbar(true);
                StatusUList oStatusUFolge = new StatusUList(mContext);
                oStatusUFolge.readItemsByStatus(folgeStatus);
                for (StatusU oStatusUFolgeItem : oStatusUFolge.ITEMS) {
                    grpStatusU_add(oStatusUFolgeItem.getStatusU());
                }
            }
            else {
                lblStatusU.textView.setVisibility(View.INVISIBLE);
                ZusatzFelder_sichbar(false);
                txtActiveStatusU = null;
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }
    /**
     * Builds a horizontal row with a 30dp-wide bullet image (5dp margins) and a 16sp black text
     * showing statusU. The text view itself is the click target, so ListenerClick_StatusU receives
     * it and btnOK later reads its text.
     */
    private void grpStatusU_add(String statusU) {
        try {
            LinearLayout llItemRow = new LinearLayout(mContext);
            llItemRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llItemRow.setLayoutParams(llParams);

            //Pfeil links vom Status
            ImageView ivBullet = new ImageView(mContext);
            LinearLayout.LayoutParams llParams_iv = new LinearLayout.LayoutParams(
                    af.DP2Pixel(mContext, 30),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = af.DP2Pixel(mContext, 5);
            llParams_iv.setMargins(margin, margin, margin, margin);
            ivBullet.setLayoutParams(llParams_iv);
            ivBullet.setImageResource(R.drawable.bullet_triangle_blue);
            llItemRow.addView(ivBullet);

            //Status
            TextView txtStatus = new TextView(mContext);
            txtStatus.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            txtStatus.setOnClickListener(mListenerClick_StatusU);
            txtStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = af.DP2Pixel(mContext, 5);
            txtStatus.setPadding(padding, padding, padding, padding);
            txtStatus.setText(statusU);
            txtStatus.setTextColor(Color.BLACK);
            llItemRow.addView(txtStatus);

            //Zeile ist fertig gebaut, nun an .grpStatusU anhängen
            grpStatusU.addView(llItemRow);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Validation cases. For a status without sub-statuses, saveOK becomes true at once, the clerk
     * is not checked and the resubmission date is cleared. For a status with sub-statuses but none
     * tapped, the errStatusUAngeben toast appears and nothing is saved. If a sub-status is tapped
     * but the clerk is empty, the errSachbearbeiterAngeben toast appears instead.
     */
    public void btnOK() {
        try {
            String newStatus = af.textView_getString(txtActiveStatus);
            String newStatusU = "";
            if (txtActiveStatusU != null) newStatusU = af.textView_getString(txtActiveStatusU);

            boolean saveOK = false;
            boolean mitStatusU = false;
            if (af.c_len(newStatus) > 0) {
                saveOK = true;
                mitStatusU = Status.MitStatusU(mContext, newStatus);
                if (mitStatusU) {
                    saveOK = false;
                    if (af.c_len(newStatusU) > 0) saveOK = true;
                    else af.msgToast(mContext, getString(R.string.errStatusUAngeben));

                    if (saveOK) {
                        if (af.c_len(mSachbearberterName) == 0) {
                            saveOK = false;
                            af.msgToast(mContext, getString(R.string.errSachbearbeiterAngeben));
                        }
                    }
                }
            } else af.msgToast(mContext, getString(R.string.errStatusAngeben));

            if (saveOK) {
                Auftrag or = new Auftrag(mContext);
                // If the Auftrag for argAuftragNr cannot be read, nothing is saved and the dialog
                // stays open.
                if (or.read(argAuftragNr)) {
                    or.setStatus(newStatus);
                    or.setStatusU(newStatusU);
                    or.setStatusDatumZeit(afDate.Now());
                    or.setNotiz(txtBemerkungen.getString());
                    or.setSachbearbeiter(mSachbearberterName);

                    //Weitere Schritte, nur wenn Status .mitStatusU ist
                    if (mitStatusU) {
                        //Wiedervorlage?
                        or.setWiedervorlage(txtWV.getDate());
                    } else {
                        //Zusatzfelder wieder leeren
                        or.setWiedervorlage(afDate.nullDate());
                    }

                    //Abgeschlossen?
                    if (afDate.isNullDate(or.getAbgeschlossenDat())) {
                        // The completion date is set only once. It happens when it is still the
                        // null date and the new status equals Status.getStatusAbgeschlossen,
                        // ignoring case. Later status changes keep that first date.
                        if (newStatus.equalsIgnoreCase(Status.getStatusAbgeschlossen(mContext))) {
                            or.setAbgeschlossenDat(afDate.Today());
                        }
                    }

                    // The Auftrag is saved first, then the list refresh flag is set. After that,
                    // AuftragStatusHis records the saved state and Spool queues the Auftrag number
                    // under AuftragDS.Tbl.
                    or.save();
                    Einst.setRefresh_Auftragliste(mContext, true);

                    AuftragStatusHis.Save(mContext, or);
                    Spool.Add(mContext, AuftragDS.Tbl, argAuftragNr);

                    // Reports RESULT_OK with the activity's own Intent to the target set in open,
                    // then closes the dialog. A target must exist, which is the case when the
                    // dialog was opened through open.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
                    dismiss();
                }
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Opens the date/time picker with this fragment as target and DLG_DATUM as request code,
     * passing einst and sDatum on. The answer comes back through onResponseString.
     */
    private void DlgDate(String sDatum, String einst) {
        try {
            DlgDateTime_Fragment.Open(mContext, this, DLG_DATUM, getFragmentManager(), einst, sDatum);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Keeps a single highlighted row. The previous sub-status returns to black on white, and the
     * tapped one becomes white on blue and is stored for btnOK.
     */
    class ListenerClick_StatusU implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (txtActiveStatusU != null) {
                txtActiveStatusU.setBackgroundColor(Color.WHITE);
                txtActiveStatusU.setTextColor(Color.BLACK);
            }
            txtActiveStatusU = (TextView) v;
            txtActiveStatusU.setBackgroundColor(Color.BLUE);
            txtActiveStatusU.setTextColor(Color.WHITE);
        }
    }
    /**
     * Highlights the tapped follow status in the same single-selection way, then rebuilds the
     * sub-status rows for it.
     */
    class ListenerClick_Status implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                if (txtActiveStatus != null) {
                    txtActiveStatus.setBackgroundColor(Color.WHITE);
                    txtActiveStatus.setTextColor(Color.BLACK);
                }
                txtActiveStatus = (TextView) v;
                txtActiveStatus.setBackgroundColor(Color.BLUE);
                txtActiveStatus.setTextColor(Color.WHITE);

                // The text shown on the tapped view is used both to look up sub-statuses here and
                // as the status btnOK saves.
                String folgeStatus = af.c_str(txtActiveStatus.getText().toString());
                grpStatusU_Init(folgeStatus);
            }
            catch (Exception e) {
                af.msgErr(mContext, e);
            }
        }
    }
    /**
     * Picks the action by comparing the clicked view with the wrapped Android views, so one
     * listener serves both buttons and the resubmission field.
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
            else if (v == txtWV.editText) {
                // The target field is stored before the picker opens, so onResponseString knows
                // where to write.
                mTxtDlgReturn = txtWV;
                DlgDate(txtWV.getString(), DlgDateTime_Fragment.EINST_DATE);
            }
        }
    }
    //Spinner-Events für Sachbearbeiter-Auswahl
    class ListenerItemSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Only changes from spiSachbearbeiter update the clerk name.
                if(parent == spiSachbearbeiter.spinner)  {
                    String spiValue = (String)parent.getItemAtPosition(position);
                    mSachbearberterName = spiValue;
                }

            } catch (Exception e) {
                af.msgErr(mContext, e);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }
}
