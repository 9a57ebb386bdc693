/*
 * Shows and edits the details of one Auftrag, identified by an Auftrag number passed as a fragment
 * argument and placed in R.id.auftrag_detail_container. onCreateView binds the header widgets,
 * reads the Auftrag, works out the edit mode and whether the delete button is visible, and fills
 * the header, the Termine text and the Arbeitszeit list. onResume then refills the position,
 * material, document and form sections. Every header widget reports clicks to one ListenerClick,
 * which opens dialogs and sub-fragments with this fragment as target. Their RESULT_OK replies come
 * back through onActivityResult, which reloads the affected section and queues the Auftrag through
 * OnUpdate2Spool, while inner RecyclerView adapters render each child list and send row clicks
 * back to the fragment's open methods.
 */
package de.bradadex.pn_mobil_gemas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import de.bradadex.pn_mobil_gemas.Anlagen.Anlagen;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitList;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.Auftrag.AutoCode_AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosList;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatList;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiList;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.Form.Form;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObj;
import de.bradadex.pn_mobil_gemas.Lohnart.Lohnart;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.Termin.Termin;
import de.bradadex.pn_mobil_gemas.Widget.ButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.ImageButtonPlus;
import de.bradadex.pn_mobil_gemas.Widget.TextViewPlus;
import de.bradadex.pn_mobil_gemas.afLibs.Pdf;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;
import de.bradadex.pn_mobil_gemas.afLibs.afGoogleMaps;

import java.util.Arrays;
import java.util.List;

/**
 * A fragment showing the details of a single Auftrag.
 */
public class AuftragDetail_Fragment extends Fragment {
    /**
     * The fragment argument representing the Auftrag number that this fragment
     * represents.
     */
    public static final String ARG_AUFTRAG_NR = "AuftragNr";
    /**
     * Argument key for whether the detail sits beside the list. btnDel_Click only calls
     * onBackPressed when this flag is false, because in two-pane mode removing the fragment is
     * enough.
     */
    public static final String ARG_TWO_PANE = "twoPane";
    /**
     * Values held in mEditMode. EDITMODE_NOTHING hides the editing buttons in onCreateView and
     * stops the text dialogs in ListenerClick. The mode is also passed to the position detail
     * fragments.
     */
    public static final int EDITMODE_NOTHING = 0;
    public static final int EDITMODE_ALL = 1;
    /**
     * Request codes handed to dialogs and sub-fragments along with this fragment as target.
     * onActivityResult switches on them to choose which section to reload, so each value must stay
     * distinct.
     */
    public static final int DLG_FRAGMENT_SETSTATUS = 1;
    public static final int DLG_FRAGMENT_TEXT = 2;
    public static final int DLG_ARBEITSZEIT = 3;
    public static final int DLG_POS = 4;
    public static final int DLG_POSMAT = 5;
    public static final int DLG_ARTIKEL_SUCHE = 6;
    public static final int DLG_PHOTO = 7;
    /**
     * Auftrag number taken from the arguments in onCreate. Every read, list query, delete, dialog
     * and spool entry in this fragment is keyed by it.
     */
    private String argAuftragNr;
    private boolean argTwoPane;
    private Context mContext;
    /**
     * Created and read in onCreateView and re-read by Refresh_Kopfdaten(true). Most click handlers
     * read fields from it, so it must be loaded before any click arrives.
     */
    private Auftrag mAuftrag;
    /**
     * Starts as EDITMODE_ALL, but onCreateView sets it from the lock flag and the worker number
     * right after reading the record, before any edit button is shown.
     */
    private int mEditMode = EDITMODE_ALL;

    /**
     * Selection callbacks handed to the list adapters. Each adapter checks for null before
     * notifying, and the Arbeitszeit, position and document rows open their detail whether or not
     * a listener is set.
     */
    private OnListFragmentArbeitszeitInteractionListener mListenerArbeitszeit;
    private OnListFragmentAuftragPosInteractionListener mListenerAuftragPos;
    private OnListFragmentAuftragPosMatInteractionListener mListenerAuftragPosMat;
    private OnListFragmentDokumentDateiInteractionListener mListenerDokument;
    private OnListFragmentFormInteractionListener mListenerForm;

    /**
     * Header widgets bound in onCreateView. Each Plus wrapper is built from the root view, a view
     * id and the shared click listener, and exposes the wrapped view through a field (textView,
     * button or imageButton) that ListenerClick compares against.
     */
    ImageView imgStatus, imgLock;
    TextViewPlus lblStatus;
    TextViewPlus lblStatusU;
    ButtonPlus btnStatusHis;
    ImageButtonPlus btnDel;
    ImageButtonPlus btnSetStatus;

    ImageView imgUntenStatus;
    TextViewPlus txtStatusBemerkungen;
    TextViewPlus txtTermine;
    TextViewPlus lblKunde;
    TextViewPlus txtKunde;
    TextViewPlus lblObjekt;
    TextViewPlus txtObjekt;
    ImageButtonPlus btnObjHinweis;
    ImageButtonPlus btnNav;
    ButtonPlus btnObjektHis;
    /**
     * Anlage group, which Refresh_Kopfdaten collapses to zero size when the Auftrag has no
     * AnlGUID.
     */
    LinearLayout LLAnlage;
    TextViewPlus lblAnlage;
    TextViewPlus txtAnlage;

    TextViewPlus txtAuftragstext;
    TextViewPlus txtDurchgefuehrt;

    /**
     * Buttons for the position list: article search, article tree and adding an empty position.
     */
    ImageButtonPlus btnArtikelSuche;
    ImageButtonPlus btnArtikelTree;
    ImageButtonPlus btnAddPos;

    /**
     * Material-list buttons, bound only when Einst.getIsBuoVersion is true. Otherwise they stay
     * null, so every use of them is guarded by the same check.
     */
    ImageButtonPlus btnArtikelSucheMat;
    ImageButtonPlus btnArtikelTreeMat;
    ImageButtonPlus btnAddPosMat;

    ImageButtonPlus btnAddArbeitszeit;
    ImageButtonPlus btnAddPhoto;
    LinearLayout LLgrpForms;
    ImageButtonPlus btnAddForm;
    ImageButtonPlus btnUnterschrift;

    /**
     * Lists filled by the Refresh_ methods. rViewPosMat is only looked up in the Buo variant
     * layout.
     */
    RecyclerView rViewZeit;
    RecyclerView rViewForm;
    RecyclerView rViewPos;
    RecyclerView rViewPosMat;
    RecyclerView rViewDok;

    /**
     * Builds the fragment with the Auftrag number and the twoPane flag as arguments, and replaces
     * whatever is in R.id.auftrag_detail_container. Returns true once the transaction is
     * committed. Because commit only schedules the change, the fragment is attached later. If
     * setup throws, the exception goes to af.msgErr and the method returns false.
     */
    public static boolean Open(Context context, FragmentManager fragmentManager, String auftragNr, boolean twoPane) {
        try {
            AuftragDetail_Fragment fragment = new AuftragDetail_Fragment();
            Bundle args = new Bundle();
            args.putString(AuftragDetail_Fragment.ARG_AUFTRAG_NR, auftragNr);
            args.putBoolean(ARG_TWO_PANE, twoPane);
            fragment.setArguments(args);
            fragmentManager.beginTransaction()
                    .replace(R.id.auftrag_detail_container, fragment)
                    .commit();
            return true;
        } catch (Exception e) {
            af.msgErr(context, e);
            return false;
        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AuftragDetail_Fragment() {
    }

    /**
     * Arguments must have been set, as Open does. getArguments() returns null otherwise and this
     * line throws. A missing AuftragNr key yields null, which then flows into every read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        argAuftragNr = getArguments().getString(ARG_AUFTRAG_NR);
        argTwoPane = getArguments().getBoolean(ARG_TWO_PANE);
    }

    /**
     * Order of work: pick the layout, bind widgets, read the Auftrag, set mEditMode and button
     * visibility, then fill the header, Termine and Arbeitszeit. The remaining lists wait for
     * onResume. Any exception after inflating goes to af.msgErr, and the partly bound view is
     * still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        mContext = getActivity();

        // The Buo variant uses its own layout, which also holds the material list and buttons that
        // only that variant binds.
        if (Einst.getIsBuoVersion(mContext)) {
            rootView = inflater.inflate(R.layout.auftrag_detail_buo, container, false);
        } else {
            rootView = inflater.inflate(R.layout.auftrag_detail, container, false);
        }

        try {
            // One listener instance is shared by every wrapper. onClick tells sources apart by
            // comparing view references, not ids.
            final AuftragDetail_Fragment.ListenerClick ListenerClick = new AuftragDetail_Fragment.ListenerClick();

            imgStatus = (ImageView) rootView.findViewById(R.id.imgStatus);
            imgLock = (ImageView) rootView.findViewById(R.id.imgLock);
            lblStatus = new TextViewPlus(mContext, rootView, R.id.lblStatus, ListenerClick);
            lblStatusU = new TextViewPlus(mContext, rootView, R.id.lblStatusU, ListenerClick);
            btnStatusHis = new ButtonPlus(mContext, rootView, R.id.btnStatusHis, ListenerClick);
            btnDel = new ImageButtonPlus(mContext, rootView, R.id.btnDel, ListenerClick);
            btnSetStatus = new ImageButtonPlus(mContext, rootView, R.id.btnSetStatus, ListenerClick);
            imgUntenStatus = (ImageView) rootView.findViewById(R.id.imgUntenStatus);
            txtStatusBemerkungen = new TextViewPlus(mContext, rootView, R.id.txtStatusBemerkungen, ListenerClick);
            txtTermine = new TextViewPlus(mContext, rootView, R.id.txtTermine, ListenerClick);

            lblKunde = new TextViewPlus(mContext, rootView, R.id.lblKunde, ListenerClick);
            txtKunde = new TextViewPlus(mContext, rootView, R.id.txtKunde, ListenerClick);

            lblObjekt = new TextViewPlus(mContext, rootView, R.id.lblObjekt, ListenerClick);
            txtObjekt = new TextViewPlus(mContext, rootView, R.id.txtObjekt, ListenerClick);
            btnObjHinweis = new ImageButtonPlus(mContext, rootView, R.id.btnObjHinweis, ListenerClick);
            btnNav = new ImageButtonPlus(mContext, rootView, R.id.btnNav, ListenerClick);
            btnObjektHis = new ButtonPlus(mContext, rootView, R.id.btnObjektHis, ListenerClick);

            LLAnlage = (LinearLayout) rootView.findViewById(R.id.grpAnlage);
            lblAnlage = new TextViewPlus(mContext, rootView, R.id.lblAnlage, ListenerClick);
            txtAnlage = new TextViewPlus(mContext, rootView, R.id.txtAnlage, ListenerClick);

            txtAuftragstext = new TextViewPlus(mContext, rootView, R.id.txtAuftragstext, ListenerClick);
            txtDurchgefuehrt = new TextViewPlus(mContext, rootView, R.id.txtDurchgefuehrt, ListenerClick);

            btnArtikelSuche = new ImageButtonPlus(mContext, rootView, R.id.btnArtikelSuche, ListenerClick);
            btnArtikelTree = new ImageButtonPlus(mContext, rootView, R.id.btnArtikelTree, ListenerClick);
            btnAddPos = new ImageButtonPlus(mContext, rootView, R.id.btnAddPos, ListenerClick);

            if (Einst.getIsBuoVersion(mContext)) {
                btnArtikelSucheMat = new ImageButtonPlus(mContext, rootView, R.id.btnArtikelSucheMat, ListenerClick);
                btnArtikelTreeMat = new ImageButtonPlus(mContext, rootView, R.id.btnArtikelTreeMat, ListenerClick);
                btnAddPosMat = new ImageButtonPlus(mContext, rootView, R.id.btnAddPosMat, ListenerClick);
            }

            btnAddArbeitszeit = new ImageButtonPlus(mContext, rootView, R.id.btnAddArbeitszeit, ListenerClick);
            btnAddPhoto = new ImageButtonPlus(mContext, rootView, R.id.btnAddPhoto, ListenerClick);
            LLgrpForms = (LinearLayout) rootView.findViewById(R.id.grpForms);
            btnAddForm = new ImageButtonPlus(mContext, rootView, R.id.btnAddForm, ListenerClick);
            btnUnterschrift = new ImageButtonPlus(mContext, rootView, R.id.btnUnterschrift, ListenerClick);

            // The record must be read before the edit mode, the delete button and the header can
            // be worked out.
            mAuftrag = new Auftrag(getActivity());
            mAuftrag.read(argAuftragNr);

            // A locked Auftrag is read-only and shows the lock icon. Otherwise the assigned worker
            // is compared case-insensitively with Einst.getMitarbeiterNr. On a mismatch the view
            // is read-only, the lock icon is swapped for R.drawable.n_worker, and a toast with
            // errSchreibschutzMonteur2 is shown.
            if (mAuftrag.getKzGesperrt()) {
                mEditMode = EDITMODE_NOTHING;
                imgLock.setVisibility(View.VISIBLE);
            } else {
                if (mAuftrag.getMitarbNr().equalsIgnoreCase(Einst.getMitarbeiterNr(mContext))) {
                    // Alles ok
                    mEditMode = EDITMODE_ALL;
                    imgLock.setVisibility(View.INVISIBLE);
                } else {
                    mEditMode = EDITMODE_NOTHING;
                    imgLock.setVisibility(View.VISIBLE);
                    imgLock.setImageResource(R.drawable.n_worker);
                    af.msgToast(mContext, R.string.errSchreibschutzMonteur2);

                }
            }


            // Delete is shown if the Auftrag is locked. It is also shown when Termin.getCount for
            // afDate.Yesterday() is 0 and the Auftrag either belongs to another worker or has the
            // Status.getStatusNichtAbg status. Example: unlocked, count 0, own worker, other
            // status gives INVISIBLE. Unlocked with count 2 stays INVISIBLE whatever the worker or
            // status.
            int delVisibility = View.INVISIBLE;
            if (mAuftrag.getKzGesperrt() || (Termin.getCount(mContext, argAuftragNr, afDate.Yesterday()) == 0 && (!mAuftrag.getMitarbNr().equalsIgnoreCase(Einst.getMitarbeiterNr(mContext)) || mAuftrag.getStatus().equalsIgnoreCase(Status.getStatusNichtAbg(mContext))))) {
                delVisibility = View.VISIBLE;
            }
            btnDel.imageButton.setVisibility(delVisibility);

            // Wenn Modus = View dann Edit-Buttons verstecken
            if (mEditMode == EDITMODE_NOTHING) {
                // Only the buttons listed here are hidden in read-only mode. btnAddPhoto, btnDel
                // and the history, hint and navigation buttons keep their own visibility.
                btnSetStatus.imageButton.setVisibility(View.INVISIBLE);
                btnAddPos.imageButton.setVisibility(View.INVISIBLE);
                btnArtikelSuche.imageButton.setVisibility(View.INVISIBLE);
                btnArtikelTree.imageButton.setVisibility(View.INVISIBLE);
                btnAddArbeitszeit.imageButton.setVisibility(View.INVISIBLE);
                btnUnterschrift.imageButton.setVisibility(View.INVISIBLE);

                // Material buttons exist only in the Buo variant, so touching them elsewhere would
                // dereference null.
                if (Einst.getIsBuoVersion(mContext)) {
                    btnAddPosMat.imageButton.setVisibility(View.INVISIBLE);
                    btnArtikelSucheMat.imageButton.setVisibility(View.INVISIBLE);
                    btnArtikelTreeMat.imageButton.setVisibility(View.INVISIBLE);
                }
            }

            // False because the record was read just above, so a second read is not needed.
            Refresh_Kopfdaten(false);

            // Termine text is built once here by Termin.readStrList. No result code in
            // onActivityResult refreshes it.
            String sTermine = (new Termin(getActivity())).readStrList(argAuftragNr);
            txtTermine.setString(sTermine);


            // The position list is looked up now but only filled in onResume, which runs after
            // onCreateView.
            rViewPos = (RecyclerView) rootView.findViewById(R.id.listPos);
            if (Einst.getIsBuoVersion(mContext)) {
                rViewPosMat = (RecyclerView) rootView.findViewById(R.id.listPosMat);
            }
            rViewZeit = (RecyclerView) rootView.findViewById(R.id.listArbeitszeit);
            // Arbeitszeit is filled here rather than in onResume. After that it is only reloaded
            // when a DLG_ARBEITSZEIT dialog returns RESULT_OK.
            Refresh_Arbeitszeit();

            // Document and form views are looked up here and filled in onResume.
            rViewDok = (RecyclerView) rootView.findViewById(R.id.listDokumente);
            rViewForm = (RecyclerView) rootView.findViewById(R.id.listForms);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

        return rootView;
    }

    /**
     * Rereads the position, material, document and form sections each time the fragment returns to
     * the front, not only after a request-code reply. Each Refresh_ method catches its own
     * exceptions, so one failing list does not stop the others.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Refresh_AuftragPos();
            if (Einst.getIsBuoVersion(mContext)) {
                Refresh_AuftragPosMat();
            }
            Refresh_DokumentDatei();
            Refresh_Form();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Only RESULT_OK reloads anything; a cancelled dialog leaves the screen as it is. Each case
     * reloads just its own section and then spools. Example: DLG_POS with RESULT_OK runs
     * Refresh_AuftragPos and then OnUpdate2Spool. DLG_PHOTO reloads documents but does not spool.
     * Unknown codes fall to default and do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Status and text dialogs change the stored Auftrag row, so the header is reloaded
            // with bReload true to reread it.
            case DLG_FRAGMENT_SETSTATUS:
                if (resultCode == Activity.RESULT_OK) {
                    Refresh_Kopfdaten(true);
                    OnUpdate2Spool();
                }
                break;
            case DLG_FRAGMENT_TEXT:
                if (resultCode == Activity.RESULT_OK) {
                    Refresh_Kopfdaten(true);
                    OnUpdate2Spool();
                }
                break;
            case DLG_ARBEITSZEIT:
                if (resultCode == Activity.RESULT_OK) {
                    Refresh_Arbeitszeit();
                    OnUpdate2Spool();
                }
                break;
            case DLG_POS:
                if (resultCode == Activity.RESULT_OK) {
                    Refresh_AuftragPos();
                    OnUpdate2Spool();
                }
                break;
            case DLG_POSMAT:
                if (resultCode == Activity.RESULT_OK) {
                    Refresh_AuftragPosMat();
                    OnUpdate2Spool();
                }
                break;
            // An article search may have added to either list, so both are refreshed.
            // Refresh_AuftragPosMat checks the variant itself, so calling it here is harmless
            // outside the Buo variant.
            case DLG_ARTIKEL_SUCHE:
                if (resultCode == Activity.RESULT_OK) {
                    Refresh_AuftragPos();
                    Refresh_AuftragPosMat();
                    OnUpdate2Spool();
                }
                break;
            case DLG_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    Refresh_DokumentDatei();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the Auftrag to Spool under AuftragDS.Tbl only when the view is editable and the status
     * differs from Status.getStatusBeauftragt. Example: an own, unlocked Auftrag that still has
     * that status creates no entry but returns true. Returns false only when an exception was
     * caught.
     */
    public boolean OnUpdate2Spool() {
        boolean bRet = true;
        try {
            if (mEditMode == EDITMODE_ALL && !mAuftrag.getStatus().equalsIgnoreCase(Status.getStatusBeauftragt(mContext))) {
                Spool.Add(mContext, AuftragDS.Tbl, argAuftragNr);
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
            bRet = false;
        }

        return bRet;
    }

    /**
     * With bReload true the record is read again before display. The initial call from
     * onCreateView passes false because the record was just read.
     */
    public void Refresh_Kopfdaten(boolean bReload) {
        try {
            if (bReload) {
                mAuftrag.read(argAuftragNr);
            }
            String sStatus = mAuftrag.getStatus();
            String sStatusU = mAuftrag.getStatusU();
            // For a closed Auftrag the sub-status line is built by af.sTrennerS from the display
            // closing date, "\n" and the stored sub-status.
            if (sStatus.equalsIgnoreCase(Status.getStatusAbgeschlossen(mContext))) {
                sStatusU = af.sTrennerS(mAuftrag.getDisplayAbgeschlossenDat(), "\n", sStatusU);
            }
            lblStatus.setString(sStatus);
            lblStatusU.setString(sStatusU);
            imgStatus.setImageResource(Status.getIconID(mContext, mAuftrag.getStatus()));
            imgUntenStatus.setImageResource(Status.getIconID(mContext, mAuftrag.getStatus()));
            txtStatusBemerkungen.setString(mAuftrag.getNotiz());
            // An empty note collapses its view by setting the text size to 0 instead of hiding it.
            // Example: af.c_len of "" is 0, so the size is 0; any note with length above 0 gets
            // size 16.
            if (af.c_len(mAuftrag.getNotiz()) == 0) {
                txtStatusBemerkungen.textView.setTextSize(0);
            } else {
                txtStatusBemerkungen.textView.setTextSize(16);
            }

            // Labels are the resource text followed by a space and the customer number or the
            // Objekt name.
            String sText = mContext.getString(R.string.lblKunde)+" " + mAuftrag.getKdnNr();
            lblKunde.setString(sText);
            txtKunde.setString(mAuftrag.getKdnAdresse());

            sText = mContext.getString(R.string.lblObjekt)+" " + mAuftrag.getObjekt();
            lblObjekt.setString(sText);
            txtObjekt.setString(mAuftrag.getObjAdresse());

            // The hint button is only ever made visible here. When the Objekt has no hint, the
            // layout's initial visibility applies.
            String sObjHinweis = KdnObj.getObjHinweis(mContext, mAuftrag.getKdnNr(), mAuftrag.getObjekt());

            if (af.c_len(sObjHinweis) > 0) {
                btnObjHinweis.imageButton.setVisibility(View.VISIBLE);
            }

            // With an AnlGUID and a successful read, the label shows AnlTypeBez and the text shows
            // Anl01 and Anl02 joined by a space. If the read fails, the views keep their layout
            // defaults. Without a GUID the group and text are shrunk to 0x0 layout params so they
            // take no space.
            if (af.c_len(mAuftrag.getAnlGUID()) > 0) {
                final Anlagen mAnlagen = new Anlagen(mContext);
                if (mAnlagen.read(mAuftrag.getAnlGUID())) {
                    lblAnlage.textView.setVisibility(View.VISIBLE);
                    txtAnlage.textView.setVisibility(View.VISIBLE);
                    lblAnlage.setString(mAnlagen.getAnlTypeBez());
                    sText = mAnlagen.getAnl01() + " " + mAnlagen.getAnl02();
                    txtAnlage.setString(sText);
                }

            } else {
                LLAnlage.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                txtAnlage.textView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            }


            // The Buo variant combines Kategorie with the text through af.sNLs. In that variant
            // ListenerClick opens no editor for this field.
            if (Einst.getIsBuoVersion(mContext)) {
                sText = af.sNLs(mAuftrag.getKategorie(), mAuftrag.getAuftragText());
                txtAuftragstext.setString(sText);
            } else {
                txtAuftragstext.setString(mAuftrag.getAuftragText());
            }
            txtDurchgefuehrt.setString(mAuftrag.getAuftragTextDurchgef());
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Each Refresh_ method builds a fresh list object, reads it by argAuftragNr and sets a new
     * adapter over its ITEMS. The old adapter is replaced rather than notified of changes.
     */
    public void Refresh_Arbeitszeit() {
        try {
            ArbeitszeitList mArbeitszeitList = new ArbeitszeitList(mContext);
            mArbeitszeitList.readItemsByAuftragNr(argAuftragNr);
            rViewZeit.setAdapter(new Arbeitszeit_RecyclerViewAdapter(mArbeitszeitList.ITEMS, mListenerArbeitszeit));
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void Refresh_AuftragPos() {
        try {
            AuftragPosList mAuftragPosList = new AuftragPosList(mContext);
            mAuftragPosList.readItemsByAuftragNr(argAuftragNr);
            rViewPos.setAdapter(new AuftragDetailPos_RecyclerViewAdapter(mAuftragPosList.ITEMS, mListenerAuftragPos));
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Guarded by the variant because rViewPosMat is null otherwise. onActivityResult calls this
     * unconditionally for DLG_ARTIKEL_SUCHE and relies on the check.
     */
    public void Refresh_AuftragPosMat() {
        try {
            if (Einst.getIsBuoVersion(mContext)) {
                AuftragPosMatList mAuftragPosMatList = new AuftragPosMatList(mContext);
                mAuftragPosMatList.readItemsByAuftragNr(argAuftragNr);
                rViewPosMat.setAdapter(new AuftragDetailPosMat_RecyclerViewAdapter(mAuftragPosMatList.ITEMS, mListenerAuftragPosMat));
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    public void Refresh_DokumentDatei() {
        try {
            DokumentDateiList mDokumentDateiList = new DokumentDateiList(mContext);
            mDokumentDateiList.readItemsByAuftragNr(argAuftragNr);
            rViewDok.setAdapter(new DokumentItemRecyclerViewAdapter(mDokumentDateiList.ITEMS, mListenerDokument));
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    /**
     * Reads no form data. It hides the form group and shrinks it to 0x0 layout params so it takes
     * no space in the surrounding layout.
     */
    public void Refresh_Form() {
        try {
            // Formulargruppe wird ausgeblendet
            LLgrpForms.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            LLgrpForms.setLayoutParams(params);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }


    // Buttons
    private void btnUnterschrift_Click(int viewID) {
        // In the Buo variant Auftrag.CheckBuO_SetSignatur decides from the displayed status text.
        // Otherwise Status.isSignaturStatus decides from the stored status. The signature screen
        // opens only when the check passes.
        try {
            boolean bOK = true;
            if (Einst.getIsBuoVersion(mContext)) {
                bOK = Auftrag.CheckBuO_SetSignatur(mContext, argAuftragNr, lblStatus.getString());
            } else {
                bOK = Status.isSignaturStatus(mContext, mAuftrag.getStatus(), true);
            }

            if (bOK) {
                // The contact name prefers the Objekt name. Example: ObjName1 "" and KdnName1 "X"
                // passes "X" to Unterschrift_Activity.
                String KontaktName = mAuftrag.getObjName1();
                if (af.c_len(KontaktName) == 0) {
                    KontaktName = mAuftrag.getKdnName1();
                }

                Unterschrift_Activity.Open(mContext, argAuftragNr, KontaktName);
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
            e.printStackTrace();
        }
    }

    private void btnSetStatus_Click() {
        try {
            // The status dialog opens only when Auftrag.CheckBuO_SetStatus passes. It gets this
            // fragment and DLG_FRAGMENT_SETSTATUS, so its OK result reloads the header and spools.
            // lblStatus holds the status last set by Refresh_Kopfdaten.
            if (Auftrag.CheckBuO_SetStatus(mContext, argAuftragNr, lblStatus.getString())) {
                DlgSetStatus_Fragment.open(mContext, this, DLG_FRAGMENT_SETSTATUS, getFragmentManager(), argAuftragNr, lblStatus.getString(), mAuftrag.getSachbearbeiter());
            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void btnDel_Click() {
        try {
            // Order matters: delete the Auftrag and its children, remove this fragment, go back in
            // single-pane mode, then flag the Auftrag list for refresh through
            // Einst.setRefresh_Auftragliste.
            Auftrag.deleteWithChilds(mContext, argAuftragNr);

            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();

            if (!argTwoPane) {
                getActivity().onBackPressed();
            }

            Einst.setRefresh_Auftragliste(mContext, true);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void openDlgText(String FieldName, String FieldValue, String FieldTitle) {
        try {
            // Opens DlgText for one field of this Auftrag with this fragment as target under
            // DLG_FRAGMENT_TEXT, so a confirmed edit reloads the header and spools. It differs
            // from dlgText only in the transaction tag.
            DlgText dlgText = DlgText.newInstance(argAuftragNr, FieldName, FieldValue, FieldTitle, false);
            dlgText.setTargetFragment(this, DLG_FRAGMENT_TEXT);
            getFragmentManager().beginTransaction().add(dlgText, "DlgText").commit();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void btnStatusHis_Click() {
        try {
            // The status history fragment gets the Auftrag number through its arguments and is
            // added with only a tag, without a container view.
            AuftragStatusHis_Fragment auftragStatusHis_fragment = new AuftragStatusHis_Fragment();

            // Supply arguments  thru a bundle
            Bundle bundle = new Bundle();
            bundle.putString(AuftragStatusHis_Fragment.ARG_AUFTRAG_NR, argAuftragNr);
            auftragStatusHis_fragment.setArguments(bundle);

            getFragmentManager().beginTransaction().add(auftragStatusHis_fragment, "Statushistorie").commit();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void btnNav_Click() {
        try {
            // Navigation prefers the Objekt map address and falls back to the customer map address
            // when af.c_len of the Objekt address is 0. The chosen string goes to
            // afGoogleMaps.openMap.
            String sObjAdr = mAuftrag.getObjAdresseMap();
            if (af.c_len(sObjAdr) == 0) {
                sObjAdr = mAuftrag.getKdnAdresseMap();
            }
            afGoogleMaps.openMap(mContext, sObjAdr);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void btnObjektHis_Click() {
        try {
            // The Beleg history is opened the same way as the status history: number in arguments,
            // added by tag only.
            BelegHisList_Fragment BelegHisListFragment = new BelegHisList_Fragment();

            // Supply arguments  thru a bundle
            Bundle bundle = new Bundle();
            bundle.putString(BelegHisList_Fragment.ARG_AUFTRAG_NR, argAuftragNr);
            BelegHisListFragment.setArguments(bundle);

            getFragmentManager().beginTransaction().add(BelegHisListFragment, "Beleghistorie").commit();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void openArbeitszeit(String arbeitszeitGuid) {
        try {
            // The add button passes an empty GUID and row clicks pass an existing one.
            // DLG_ARBEITSZEIT makes the result reload the Arbeitszeit list.
            Arbeitszeit_Fragment.Open(mContext, getFragmentManager(), this, argAuftragNr, arbeitszeitGuid, DLG_ARBEITSZEIT);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void openAuftragPos(int posID) {
        try {
            // The current mEditMode is passed along with the position ID. DLG_POS makes an OK
            // result reload the position list and spool.
            AuftragPosDetail_Fragment.Open(mContext, getFragmentManager(), this, mAuftrag.getAuftragNr(), posID, mEditMode, DLG_POS);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void openAuftragPosMat(int posID) {
        try {
            // Same as openAuftragPos, but for the material list and DLG_POSMAT.
            AuftragPosMatDetail_Fragment.Open(mContext, getFragmentManager(), this, mAuftrag.getAuftragNr(), posID, mEditMode, DLG_POSMAT);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void openArtikelSuche(boolean bForMat) {
        try {
            // bForMat true searches for the material list and false for the position list. Both
            // kinds of result reload both lists.
            ArtikelSuche_Fragment.Open(mContext, getFragmentManager(), this, DLG_ARTIKEL_SUCHE, argAuftragNr, 0, bForMat);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }

    private void openImage(String dateiGuid) {
        try {
            // Photo_Fragment.ARG_DATEIGUID_VALUENEW requests a new photo. A document row passes
            // its own DateiGUID instead.
            Photo_Fragment.Open(mContext, getFragmentManager(), this, argAuftragNr, dateiGuid, DLG_PHOTO);
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }


    /**
     * Geocodes one address with android.location.Geocoder, asking for at most one match, and
     * returns its coordinates. It returns null when the result list is null, empty, or an
     * exception is thrown, and each case is written to ErrLog with the address.
     * getFromLocationName blocks the calling thread while it looks up the address.
     */
    public LatLng LatLongFromGivenAddress(String sAdrMap) {
        Geocoder coder = new Geocoder(mContext);
        List<Address> address;
        LatLng LL = null;

        try {
            address = coder.getFromLocationName(sAdrMap, 1);
            if (address == null) {
                ErrLog.add(mContext, sAdrMap + " konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");
                return null;
            }

            // Example: one match gives a LatLng of that match's latitude and longitude. Zero
            // matches is logged, and LL stays null.
            if (address.size() > 0) {

                Address location = address.get(0);

                LL = new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                ErrLog.add(mContext, sAdrMap + " konnte von Google nicht ermittelt werden", "getLatLongFromGivenAddress");

            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrLog.add(mContext, sAdrMap+" "+e.getMessage(), Arrays.toString(e.getStackTrace()));
        }
        return LL;
    }

    /**
     * Works in two stages. The Buo material buttons are checked first, then one else-if chain
     * covers all other views. A material button never equals a view in the second chain, so only
     * one action runs per click. Apart from the text fields, edit gating comes only from button
     * visibility set in onCreateView.
     */
    class ListenerClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            try {
                // BüO nur Materialbuttons
                if (Einst.getIsBuoVersion(mContext)) {
                    if (view == btnArtikelTreeMat.imageButton) {
                        ArtikelTree_Activity.open(mContext, argAuftragNr, mAuftrag.getArtikelTreeID(), true);
                    } else if (view == btnAddPosMat.imageButton) {
                        // The new material position is inserted at once with quantity 1.0 and ME
                        // "Stck" and then opened by the returned ID. The row already exists even
                        // if the detail is left without saving.
                        AuftragPosMat aAuftragPosMat = new AuftragPosMat(mContext);
                        aAuftragPosMat.setAuftragNr(argAuftragNr);
                        aAuftragPosMat.setMenge(1.0);
                        aAuftragPosMat.setME("Stck");
                        // insert -> gib ID aus zurück
                        int iPosID = (int) aAuftragPosMat.insert();
                        openAuftragPosMat(iPosID);
                    } else if (view == btnArtikelSucheMat.imageButton) {
                        openArtikelSuche(true);
                    }
                }

                if (view == btnUnterschrift.imageButton) {
                    btnUnterschrift_Click(view.getId());
                } else if (view == txtKunde.textView) {
                    // Customer and Objekt details are added as tagged fragments built from the
                    // Auftrag number.
                    AuftragKdn fragmentAuftragKdn = AuftragKdn.newInstance(argAuftragNr);
                    getFragmentManager().beginTransaction().add(fragmentAuftragKdn, "AuftragKdn").commit();
                } else if ((view == txtObjekt.textView) || (view == lblObjekt.textView)) {
                    AuftragObj fragmentAuftragObj = AuftragObj.newInstance(argAuftragNr);
                    getFragmentManager().beginTransaction().add(fragmentAuftragObj, "AuftragKdn").commit();
                } else if ((view == txtAnlage.textView) || (view == lblAnlage.textView)) {

                    Anlagen_Fragment.Open(mContext, getFragmentManager(), mAuftrag.getAnlGUID());
                } else if (view == txtAuftragstext.textView) {
                    String sFieldName = getString(R.string.lblAuftragstext);
                    // Auftragstext is editable only outside the Buo variant and only with
                    // EDITMODE_ALL. Durchgefuehrt below needs only EDITMODE_ALL.
                    if (!Einst.getIsBuoVersion(mContext) && (mEditMode == EDITMODE_ALL)) {
                        dlgText(argAuftragNr, AutoCode_AuftragDS.Col.AuftragText, txtAuftragstext.getString(), sFieldName);
                    }
                } else if (view == txtDurchgefuehrt.textView) {
                    String sFieldName = getString(R.string.lblDurchgefuehrt);

                    if (mEditMode == EDITMODE_ALL) {
                        dlgText(argAuftragNr, AutoCode_AuftragDS.Col.AuftragTextDurchgef, txtDurchgefuehrt.getString(), sFieldName);
                    }
                } else if (view == btnStatusHis.button) {
                    btnStatusHis_Click();
                } else if (view == btnObjHinweis.imageButton) {
                    Auftrag.HinweisMsg_OK(mContext, argAuftragNr, getFragmentManager());
                } else if (view == btnNav.imageButton) {
                    btnNav_Click();
                } else if (view == btnObjektHis.button) {
                    btnObjektHis_Click();
                } else if (view == btnArtikelSuche.imageButton) {
                    openArtikelSuche(false);
                } else if (view == btnArtikelTree.imageButton) {
                    ArtikelTree_Activity.open(mContext, argAuftragNr, mAuftrag.getArtikelTreeID(), false);
                } else if (view == btnSetStatus.imageButton) {
                    btnSetStatus_Click();
                } else if (view == btnDel.imageButton) {
                    btnDel_Click();
                } else if (view == btnAddPos.imageButton) {
                    // Same pattern as the material button: insert a position with 1.0 "Stck", then
                    // open it by ID with DLG_POS.
                    AuftragPos aAuftragPos = new AuftragPos(mContext);
                    aAuftragPos.setAuftragNr(argAuftragNr);
                    aAuftragPos.setMenge(1.0);
                    aAuftragPos.setME("Stck");
                    // insert -> gib ID aus zurück
                    int iPosId = (int) aAuftragPos.insert();
                    openAuftragPos(iPosId);
                } else if (view == btnAddArbeitszeit.imageButton) {
                    // An empty GUID opens the Arbeitszeit screen for a new entry.
                    openArbeitszeit("");
                } else if (view == btnAddPhoto.imageButton) {
                    openImage(Photo_Fragment.ARG_DATEIGUID_VALUENEW);
                } else if (view == btnAddForm.imageButton) {
                    // Formulare: keine Aktion
                }
            } catch (Exception e) {
                af.msgErr(mContext, e);
            }
        }
    }

    private void dlgText(String auftragNr, String FieldName, String FieldValue, String FieldTitle) {
        try {
            // The field name is a column constant from AutoCode_AuftragDS.Col. DLG_FRAGMENT_TEXT
            // routes the OK result to a header reload and spool.
            DlgText dlgText = DlgText.newInstance(auftragNr, FieldName, FieldValue, FieldTitle, false);
            dlgText.setTargetFragment(this, DLG_FRAGMENT_TEXT);
            getFragmentManager().beginTransaction().add(dlgText, "dlgText").commit();
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Row-selection callbacks, one per list type, each receiving the clicked item.
     */
    public interface OnListFragmentArbeitszeitInteractionListener {
        void onListFragmentInteraction(Arbeitszeit item);
    }

    public interface OnListFragmentAuftragPosMatInteractionListener {
        void onListFragmentInteraction(AuftragPosMat item);
    }

    public interface OnListFragmentAuftragPosInteractionListener {
        void onListFragmentInteraction(AuftragPos item);
    }

    public interface OnListFragmentDokumentDateiInteractionListener {
        void onListFragmentInteraction(DokumentDatei item);
    }

    public interface OnListFragmentFormInteractionListener {
        void onListFragmentInteraction(Form item);
    }

    /**
     * Shows one row per Arbeitszeit: time range, worker text, Lohnart display string and hours.
     * mValues refers to the ITEMS list passed in by Refresh_Arbeitszeit.
     */
    class Arbeitszeit_RecyclerViewAdapter extends RecyclerView.Adapter<Arbeitszeit_RecyclerViewAdapter.ViewHolder> {

        private final List<Arbeitszeit> mValues;
        private final AuftragDetail_Fragment.OnListFragmentArbeitszeitInteractionListener mListener;

        public Arbeitszeit_RecyclerViewAdapter(List<Arbeitszeit> items, AuftragDetail_Fragment.OnListFragmentArbeitszeitInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.arbeitszeit_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            holder.mVonBisStrView.setText(mValues.get(position).getVonBisStr());
            holder.mMitarbTextView.setText(mValues.get(position).getMitarbText());

            String sLohnart = mValues.get(position).getLohnartNr();
            // The stored Lohnart number is turned into a display string through
            // Lohnart.getDisplayString before it is shown.
            sLohnart = Lohnart.getDisplayString(mContext, sLohnart);
            holder.mLohnartNrView.setText(sLohnart);

            holder.mStunden.setText(mValues.get(position).getStundenStr());

            // The click listener is set again on every bind and reads holder.mItem when clicked,
            // so a recycled row opens the item it currently shows.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }

                    // Opens the Arbeitszeit screen for the row's GUID whether or not a listener
                    // was set.
                    openArbeitszeit(holder.mItem.getArbeitszeitGUID());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Looks up each row's text views once when the row is inflated, so binding only sets text.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mVonBisStrView;
            public final TextView mMitarbTextView;
            public final TextView mLohnartNrView;
            public final TextView mStunden;
            public Arbeitszeit mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mVonBisStrView = (TextView) view.findViewById(R.id.VonBisStr);
                mMitarbTextView = (TextView) view.findViewById(R.id.MitarbText);
                mLohnartNrView = (TextView) view.findViewById(R.id.LohnartNr);
                mStunden = (TextView) view.findViewById(R.id.Stunden);
            }

            @Override
            public String toString() {
                // Appends the row's time range text in quotes to the default description.
                return super.toString() + " '" + mVonBisStrView.getText() + "'";
            }
        }
    }

    /**
     * Material list adapter. It reuses the auftragpos_list_item layout and opens rows through
     * openAuftragPosMat.
     */
    class AuftragDetailPosMat_RecyclerViewAdapter extends RecyclerView.Adapter<AuftragDetailPosMat_RecyclerViewAdapter.ViewHolder> {

        private final List<AuftragPosMat> mValues;
        private final AuftragDetail_Fragment.OnListFragmentAuftragPosMatInteractionListener mListener;

        public AuftragDetailPosMat_RecyclerViewAdapter(List<AuftragPosMat> items, AuftragDetail_Fragment.OnListFragmentAuftragPosMatInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.auftragpos_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            // The position ID is copied into the holder so the click handler can open it without
            // rereading the list.
            holder.mPosID = mValues.get(position).getPosID();
            holder.mIdentnrView.setText(mValues.get(position).getIdentNr());
            holder.mMengeView.setText(mValues.get(position).getMengeStr());
            holder.mMeView.setText(mValues.get(position).getME());
            String sKurzText = mValues.get(position).getKurztext();
            holder.mKurztextView.setText(sKurzText);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }

                    int posID = holder.mPosID;
                    openAuftragPosMat(posID);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mIdentnrView;
            public final TextView mMengeView;
            public final TextView mMeView;
            public final TextView mKurztextView;
            public AuftragPosMat mItem;
            public int mPosID;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mIdentnrView = (TextView) view.findViewById(R.id.identnr);
                mMengeView = (TextView) view.findViewById(R.id.menge);
                mMeView = (TextView) view.findViewById(R.id.me);
                mKurztextView = (TextView) view.findViewById(R.id.kurztext);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mIdentnrView.getText() + "'";
            }
        }
    }

    /**
     * Position list adapter with the same row layout and binding as the material adapter. Clicks
     * open openAuftragPos.
     */
    class AuftragDetailPos_RecyclerViewAdapter extends RecyclerView.Adapter<AuftragDetailPos_RecyclerViewAdapter.ViewHolder> {

        private final List<AuftragPos> mValues;
        private final AuftragDetail_Fragment.OnListFragmentAuftragPosInteractionListener mListener;

        public AuftragDetailPos_RecyclerViewAdapter(List<AuftragPos> items, AuftragDetail_Fragment.OnListFragmentAuftragPosInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.auftragpos_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            holder.mPosID = mValues.get(position).getPosID();
            holder.mIdentnrView.setText(mValues.get(position).getIdentNr());
            holder.mMengeView.setText(mValues.get(position).getMengeStr());
            holder.mMeView.setText(mValues.get(position).getME());
            String sKurzText = mValues.get(position).getKurztext();
            holder.mKurztextView.setText(sKurzText);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }

                    int posID = holder.mPosID;
                    openAuftragPos(posID);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mIdentnrView;
            public final TextView mMengeView;
            public final TextView mMeView;
            public final TextView mKurztextView;
            public AuftragPos mItem;
            public int mPosID;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mIdentnrView = (TextView) view.findViewById(R.id.identnr);
                mMengeView = (TextView) view.findViewById(R.id.menge);
                mMeView = (TextView) view.findViewById(R.id.me);
                mKurztextView = (TextView) view.findViewById(R.id.kurztext);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mIdentnrView.getText() + "'";
            }
        }
    }

    /**
     * Document list adapter showing the file description and ending. Clicks open the file by type.
     */
    class DokumentItemRecyclerViewAdapter extends RecyclerView.Adapter<DokumentItemRecyclerViewAdapter.ViewHolder> {

        private final List<DokumentDatei> mValues;
        private final AuftragDetail_Fragment.OnListFragmentDokumentDateiInteractionListener mListener;

        public DokumentItemRecyclerViewAdapter(List<DokumentDatei> items, AuftragDetail_Fragment.OnListFragmentDokumentDateiInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dokument_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            try {
                holder.mItem = mValues.get(position);
                holder.mTvDateiBez.setText(mValues.get(position).getDateiBez());
                holder.mTvDateiEndung.setText(mValues.get(position).getDateiEndung());
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();

                        if (null != mListener) {
                            // Notify the active callbacks interface (the activity, if the
                            // fragment is attached to one) that an item has been selected.
                            mListener.onListFragmentInteraction(holder.mItem);
                        }

                        // Choice of viewer: KzImage -1 opens the photo screen. Otherwise an ending
                        // accepted by af.isImage opens the photo screen, and "pdf" in any case
                        // opens Pdf.Open with the file name. Example: KzImage 0, ending "PDF",
                        // af.isImage false calls Pdf.Open. Other endings only notify the listener.
                        if (holder.mItem.getKzImage() == -1) {
                            openImage(holder.mItem.getDateiGUID());
                        } else if (af.isImage(holder.mItem.getDateiEndung())) {
                            openImage(holder.mItem.getDateiGUID());
                        } else if (holder.mItem.getDateiEndung().equalsIgnoreCase("pdf")) {
                            Pdf.Open(context, holder.mItem.getDateiName());
                        }
                    }
                });
            } catch (Exception e) {
                // Bind errors go to af.msgErr without a context.
                af.msgErr(null, e);
            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mTvDateiBez;
            public final TextView mTvDateiEndung;

            public DokumentDatei mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mTvDateiBez = (TextView) view.findViewById(R.id.tvDateiBez);
                mTvDateiEndung = (TextView) view.findViewById(R.id.tvDateiendung);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mTvDateiBez.getText();
            }
        }
    }

    /**
     * Form list adapter showing the form name and display date. Row clicks only notify the
     * listener and open nothing.
     */
    class FormItemRecyclerViewAdapter extends RecyclerView.Adapter<FormItemRecyclerViewAdapter.ViewHolder> {

        private final List<Form> mValues;
        private final AuftragDetail_Fragment.OnListFragmentFormInteractionListener mListener;

        public FormItemRecyclerViewAdapter(List<Form> items, AuftragDetail_Fragment.OnListFragmentFormInteractionListener listener) {
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.form_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            try {
                holder.mItem = mValues.get(position);
                holder.mFormName.setText(mValues.get(position).getFormName());
                holder.mDatum.setText(mValues.get(position).getDisplayDatum());
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            // Notify the active callbacks interface (the activity, if the
                            // fragment is attached to one) that an item has been selected.
                            mListener.onListFragmentInteraction(holder.mItem);
                        }
                    }
                });
            } catch (Exception e) {
                af.msgErr(null, e);
            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mFormName;
            public final TextView mDatum;

            public Form mItem;

            /**
             * Looks up the name and date views once per inflated row.
             */
            public ViewHolder(View view) {
                super(view);
                mView = view;
                mFormName = (TextView) view.findViewById(R.id.FormName);
                mDatum = (TextView) view.findViewById(R.id.Datum);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mFormName.getText();
            }
        }
    }

}
