/*
 * Renders a work order as A4-sized views, splits them into pages and saves the pages as a PDF that
 * is stored as a document of the order. onCreate builds the same sequence of tagged row groups
 * twice. On the first window focus, one copy goes into a temporary column so it gets measured, and
 * global layout listeners assign each group a page from its measured position. When the highest
 * tag reports, that column is dropped and the second copy is spread over newly created page
 * layouts. A later layout callback writes those pages to the PDF, stores a DokumentDatei record,
 * queues the order in the spool and finishes. mPhase and the tag-indexed LLGrpPage array carry the
 * state between these callbacks.
 */
package de.bradadex.pn_mobil_gemas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitList;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Auftrag.AuftragDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosList;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.afLibs.Pdf;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

import java.util.ArrayList;
import java.util.List;

public class PdfAuftrag_Activity extends AppCompatActivity {

    /**
     * Base context, used to create most views and for error messages.
     */
    Context mContext;
    /**
     * Measuring copy of the row groups, added to mTempLayout in phase 1 and only read for
     * positions.
     */
    List<LinearLayout> mTempLayoutGrps = new ArrayList<LinearLayout>();
    /**
     * Output copy of the row groups, with the same tags as mTempLayoutGrps, distributed onto pages
     * in phase 2.
     */
    List<LinearLayout> mLayoutGrps     = new ArrayList<LinearLayout>();
    /**
     * Page layouts created in phase 2, in page order; P3_save renders each one as a PDF page.
     */
    List<LinearLayout> mLayoutPages    = new ArrayList<LinearLayout>();

    LinearLayout mRootLayout;
    LinearLayout mTempLayout;
    LinearLayout mPageLayout;
    /**
     * Usable page height in pixels: template page height minus its bottom padding, set on first
     * focus.
     */
    int mPageHeight  = 0;
    /**
     * 0 before start, 1 while measuring, 2 after pages are built, 3 after saving; onLayoutListener
     * acts on this value.
     */
    int mPhase       = 0;

    /**
     * Highest page number found in phase 1, so P2_addPages creates pages 1..mPageCount.
     */
    int mPageCount   = 0;
    /**
     * Running tag counter; reset to 0 by createLayout so both group copies get tags 1..n.
     */
    int mLLGrp_Count = 0;
    /**
     * Page number per group, indexed by the 1-based tag; index 0 is unused and 0 means no page
     * assigned.
     */
    int LLGrpPage[];

    /**
     * Guards onWindowFocusChanged so measuring starts only on the first focus gain.
     */
    boolean mGestartet = false;

    /**
     * Intent extra keys; open() and onCreate must use the same constants for the arguments to
     * arrive.
     */
    public final static String ARG_AUFTRAG_NR = "ARG_HIS_ID";   // String
    public final static String ARG_TEXT_U1    = "ARG_TEXT_U1";  // String
    public final static String ARG_TEXT_U2    = "ARG_TEXT_U2";  // String
    public final static String ARG_FILE_U1    = "ARG_FILE_U1";  // String
    public final static String ARG_FILE_U2    = "ARG_FILE_U2";  // String

    private String argAuftragNr;
    private String argTextU1;
    private String argTextU2;
    private String argFileU1;
    private String argFileU2;

    /**
     * Starts this activity with the order number, the two texts under the signatures and the two
     * signature image file paths. Any failure while starting is reported through af.msgErr instead
     * of being thrown.
     */
    public static void open(Context mContext, String pAuftragNr, String pTextU1, String pTextU2, String pFileU1, String pFileU2) {
        try {
            Intent outIntent = new Intent(mContext, PdfAuftrag_Activity.class);
            outIntent.putExtra(ARG_AUFTRAG_NR, pAuftragNr);
            outIntent.putExtra(ARG_TEXT_U1   , pTextU1);
            outIntent.putExtra(ARG_TEXT_U2   , pTextU2);
            outIntent.putExtra(ARG_FILE_U1   , pFileU1);
            outIntent.putExtra(ARG_FILE_U2   , pFileU2);
            mContext.startActivity(outIntent);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are read before createLayout because the group builders use argAuftragNr and the
        // signature arguments.
        mContext  = getBaseContext();

        Intent intent = getIntent();
        argAuftragNr = intent.getStringExtra(ARG_AUFTRAG_NR);
        argFileU1    = intent.getStringExtra(ARG_FILE_U1);
        argFileU2    = intent.getStringExtra(ARG_FILE_U2);
        argTextU1    = intent.getStringExtra(ARG_TEXT_U1);
        argTextU2    = intent.getStringExtra(ARG_TEXT_U2);

        // The A4 base layout supplies the root, the temporary measuring column and the template
        // page, whose size and padding define every page.
        setContentView(R.layout.pdf_basis_a4);

        mRootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        mTempLayout = (LinearLayout) findViewById(R.id.tempLayout);
        mPageLayout = (LinearLayout) findViewById(R.id.pageLayout);

        // The same groups are built twice: the temporary copy is measured and then discarded, and
        // the second copy is moved onto the pages, because a view can only have one parent at a
        // time.
        createLayout(mTempLayoutGrps);
        createLayout(mLayoutGrps);

        // Schreibberechtigung
        boolean pb = af.Permission_WriteExtStorage(this);
        // Without write permission the activity ends before any measuring; the groups are already
        // built at this point.
        if (!pb) {
            finish();
        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have no size in onCreate, so measuring starts here once the window has focus;
        // mGestartet stops later focus changes from adding the groups again.
        if (hasFocus && !mGestartet) {
            mPhase = 1;
            mGestartet  = true;
            // Example: a template page 1200 px high with 40 px bottom padding gives mPageHeight =
            // 1160.
            mPageHeight = mPageLayout.getHeight() - mPageLayout.getPaddingBottom();
            // Adding the groups triggers a layout pass, which calls each group's listener in phase
            // 1.
            P1_FillTempLayout(mTempLayoutGrps);

        }

    }

    /**
     * The listener is never removed here, so every later layout pass calls onLayoutListener again
     * for this group; mPhase decides what such a call does.
     */
    private void addLayoutListener(final LinearLayout pTargetLL) {
        ViewTreeObserver vto = pTargetLL.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    onLayoutListener(pTargetLL);

                } catch (Exception e) {
                    af.msgErr(mContext, e);
                }
            }
        });
    }

    /**
     * Drives the phase changes from layout callbacks. In phase 1, each tag below the group count
     * gets its page; a callback for a tag at or above the count ends measuring and builds the
     * pages. In phase 2, such a callback triggers saving. Phase 3 ignores callbacks.
     */
    public void onLayoutListener(LinearLayout pV) {
        try {
            if (mPhase == 1) {
                // Phase 1: Das Layout wird Elementweise auf temp angezeigt
                // Seite wird ermittelt.
                int lTag  = (af.c_int(pV.getTag())); // 1 Based
                // The last-created group has tag == mLayoutGrps.size(), so its callback is the one
                // that ends phase 1 rather than receiving a page.
                if (lTag < mLayoutGrps.size()) {
                    // The page of a group comes from its bottom edge in the temp column, measured
                    // from the start of its page. A group that does not fit starts the next page.
                    int lPage = pageOfGrp(lTag);
                    LLGrpPage[lTag] = lPage;
                    // Overwritten on each callback; pages only grow in list order, so with
                    // callbacks arriving in order this ends as the highest page number.
                    mPageCount      = lPage; // 1 Based

                } else {
                    // Ringangeln des Layout-Events in Phase 1
                    mPhase = 2;
                    P2_addPages();
                }

            } else if (mPhase == 2) {
                // Any callback for the highest tag in phase 2 starts saving, which happens after
                // the page layouts were added and laid out.
                if ((af.c_int(pV.getTag())) >= mLayoutGrps.size()) {
                    mPhase = 3;
                    P3_save();
                }

            }
        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Walks the measured temp groups in list order and tracks where the current page starts
     * (vStart, in temp-column coordinates minus top padding). Returns the page of the group with
     * tag pTag, or the last page if the tag is not found. Each call rescans from the first group.
     */
    private int pageOfGrp(int pTag) {
        int vPage  = 1;
        int vStart = 0;
        int vPadTop = mPageLayout.getPaddingTop();
        for (LinearLayout l : mTempLayoutGrps) {
            // A new page starts when the group's bottom lies more than a page height past the
            // current page start, unless the group already begins at that start. This keeps a
            // group taller than a page from opening an empty page. Example: mPageHeight 1000,
            // padding top 40, a group with top 900 and bottom 1300 on page 1 (vStart 0): 1300 >
            // 1000 and 860 > 0, so it goes to page 2 with vStart 860.
            if (l.getBottom() - vStart > mPageHeight && l.getTop() - vPadTop > vStart) {
                vPage++;
                // The overflowing group becomes the first group on the new page, so later groups
                // are measured from its top.
                vStart = l.getTop() - vPadTop;
            }
            if (af.c_int(l.getTag()) == pTag) {
                return vPage;
            }
        }
        return vPage;
    }

    /**
     * Adding the groups to the visible temporary column is what gets them measured and starts
     * their phase 1 callbacks.
     */
    private void P1_FillTempLayout(List<LinearLayout> pLayoutGrps) {
        try {
            for(LinearLayout llg_View : pLayoutGrps) {
                mTempLayout.addView(llg_View);
            }

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    private void P2_addPages() {
        try {
            // Am Template sich nicht mehr beteiligen
            mTempLayout.removeAllViews();
            mRootLayout.removeView(mTempLayout);
            mTempLayout.invalidate();

            // für jede Seite muss ein Layout vorbereitet werden, dann
            // werden die Gruppen hingebracht
            for (int i = 1; i <= mPageCount; i++) {
                P2_addPage(i);

            }

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Builds one page layout with the template page's pixel size and padding, appends it to the
     * root, and moves in every output group whose assigned page is pLPage, keeping list order.
     */
    private void P2_addPage(int pLPage) {
        try {
            // Neues Page_Layout erzeugen
            LinearLayout llpop = new LinearLayout(mContext);
            llpop.setOrientation(LinearLayout.VERTICAL);
            // A fixed width and height make every page the same size as the template, whatever its
            // content, so each PDF page has the A4 proportions.
            llpop.setLayoutParams(new LinearLayout.LayoutParams(
                    mPageLayout.getWidth(),
                    mPageLayout.getHeight()));
            llpop.setPadding(
                    mPageLayout.getPaddingLeft(),
                    mPageLayout.getPaddingTop(),
                    mPageLayout.getPaddingRight(),
                    mPageLayout.getPaddingBottom());
            mRootLayout.addView(llpop);

            // Gruppen auf die neue Seite legen
            for (LinearLayout l: mLayoutGrps) {
                int i = af.c_int(l.getTag());
                // The tag indexes LLGrpPage; groups with page 0, or a page above mPageCount, are
                // never placed.
                if (LLGrpPage[i] == pLPage) {
                    llpop.addView(l);
                }
            }

            // die neue Page merken
            mLayoutPages.add(llpop);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Renders the page layouts to a PDF, saves it under a new GUID, records it as a document of
     * the order, queues the order table entry in the spool and closes the activity. Exceptions are
     * reported and the activity stays open.
     */
    private void P3_save() {
        try {
            // Am Template sich nicht mehr beteiligen
            mPageLayout.removeAllViews();
            mRootLayout.removeView(mPageLayout);

            Pdf vPdf = new Pdf(this);

            for (LinearLayout l: mLayoutPages) {
                // Each page is rendered with the template page's width and height.
                vPdf.addPage(l, 1, mPageLayout.getWidth(), mPageLayout.getHeight());
            }
            // The same GUID names the saved PDF and identifies the DokumentDatei record, which
            // links the two.
            String vGUID    = af.GUID_Create();
            String zFileName = vPdf.save(vGUID, true);
            String zeitstempel = afDate.getDisplay_DateTime();
            String vFileBez = "Unterschrift " + zeitstempel;
            String vFileExt = "pdf";

            DokumentDatei dd = new DokumentDatei(mContext);
            dd.setDateiGUID(vGUID);
            dd.setAuftragNr(argAuftragNr);
            dd.setDateiBez(vFileBez);
            dd.setDateiName(zFileName);
            dd.setDateiEndung(vFileExt);
            dd.setDatumZeit(afDate.Now());
            // 0 marks the document as not an image.
            dd.setKzImage(0);
            dd.save();
            // Queues the order row of AuftragDS.Tbl after the document record is saved.
            Spool.Add(mContext, AuftragDS.Tbl, argAuftragNr);


            finish();

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Creates one pageable row group: the tag is the next 1-based counter value, width fills the
     * parent and height follows content. The registered layout listener is what reports the
     * group's measured position in phase 1.
     */
    public LinearLayout newLayoutGrp(int Orientation) {
        LinearLayout lll = new LinearLayout(mContext);
        mLLGrp_Count++;
        lll.setTag(mLLGrp_Count);
        lll.setOrientation(Orientation);
        lll.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every group gets its own listener, so the tag read in onLayoutListener identifies which
        // group reported.
        addLayoutListener(lll);
        return lll;
    }

    // ******************************************************************************************
    // *****************                                                *****************
    // *****************       Konkretes Layout Bild aufbauen           *****************
    // *****************                                                *****************
    // ******************************************************************************************

    private void createLayout(List<LinearLayout> pLayoutGrps) {
        try {
            // Erforderliche Objekte instanzieren
            Auftrag vAuftrag = new Auftrag(mContext);
            // The order is read again on each call, so both copies are built from the data
            // available at that moment.
            vAuftrag.read(argAuftragNr);
            // Resetting the counter gives the temp and output copies the same tags 1..n, so a page
            // computed for a temp group applies to the output group with that tag.
            mLLGrp_Count = 0;

            // Bild aufbauen
            // Die einzelnen Blöcke / Gruppen werden als disjunkte helper-Funktionen
            // dargestellt
            // Eine aufgebaute Gruppe muss für jedes Attribut "height" haben.
            // Deshalb Werte und Grafiken von der Decke holen.

            createLayout_1Head(pLayoutGrps, vAuftrag);

            createLayout_2AdresseIdent(pLayoutGrps, vAuftrag);

            createLayout_3AuftragText(pLayoutGrps, vAuftrag);

            createLayout_4Durchgef(pLayoutGrps, vAuftrag);

            createLayout_5PosHead(pLayoutGrps, vAuftrag);

            createLayout_6Pos(pLayoutGrps);

            createLayout_7ZeitLabel(pLayoutGrps);

            createLayout_8Zeit(pLayoutGrps);

            createLayout_9Unterschrift(pLayoutGrps);

            LayoutGrps_AddPos(pLayoutGrps);

            // Sized one past the highest tag so tags can index it directly; the second call
            // replaces the array from the first with one of the same size.
            LLGrpPage = new int[mLLGrp_Count+1];

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Header row: title (weight 8) and the report head text (weight 5, bottom-aligned) share the
     * width left beside a fixed 210 x 120 dp logo. Head text and logo come from the settings for
     * the order's report number.
     */
    private void createLayout_1Head(List<LinearLayout> pLayoutGrps, Auftrag pAuftrag) {
        try {
            LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

            LinearLayout llUeberschrift = newLLVert(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    8, Gravity.TOP);
            LL_addTextView(llUeberschrift, "Arbeitsauftrag", ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 18);
            llgrp.addView(llUeberschrift);

            LinearLayout llTextBlock = newLLVert(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    5, Gravity.BOTTOM);

            String vTextBlock = Einst.getRptKopfText(mContext, pAuftrag.getRptNr());
            LL_addTextView(llTextBlock, vTextBlock, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10);
            llgrp.addView(llTextBlock);

            LinearLayout llLogo = newLLVert(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    0, Gravity.TOP);

            Bitmap img = Einst.getRptLogo(mContext, pAuftrag.getRptNr());
            ImageView logoImage = new ImageView(mContext);
            logoImage.setImageBitmap(img);
            int vLogoWidth  = af.DP2Pixel(mContext, 210);
            int vLogoHeight = af.DP2Pixel(mContext, 120);
            logoImage.setLayoutParams(new LinearLayout.LayoutParams(vLogoWidth, vLogoHeight));
            logoImage.setPadding(0, 0, 0, 8);
            // FIT_END scales the logo to fit the fixed box and aligns it to the end, so it sits at
            // the right edge of the header.
            logoImage.setScaleType(ImageView.ScaleType.FIT_END);
            llgrp.addView(logoImage);

            pLayoutGrps.add(llgrp);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Address row with three equal columns (weight 6 each): customer number and address, object
     * and object address, and the order identification lines.
     */
    private void createLayout_2AdresseIdent(List<LinearLayout> pLayoutGrps, Auftrag pAuftrag) {
        try {
            // Adresse / Objekt
            LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

            LinearLayout llKdnAdr = newLLVert(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    6, Gravity.TOP);
            addTxt_AdrLabel(llKdnAdr, "Kunde " + af.c_str(pAuftrag.getKdnNr()));
            addTxt_AdrBlock(llKdnAdr, pAuftrag.getKdnAdresse());
            llgrp.addView(llKdnAdr);

            LinearLayout llObjAdr = newLLVert(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    6, Gravity.TOP);
            addTxt_AdrLabel(llObjAdr, "Objekt " + pAuftrag.getObjekt());
            addTxt_AdrBlock(llObjAdr, pAuftrag.getObjAdresse());
            llgrp.addView(llObjAdr);

            // Ident
            LinearLayout llIdent = newLLVert(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    6, Gravity.TOP);
            createLayout_2AdresseIdentZeile(llIdent, "Auftrag-Nr", argAuftragNr);
            createLayout_2AdresseIdentZeile(llIdent, "Angelegt", afDate.getDisplay_Date(pAuftrag.getDatum()));
            createLayout_2AdresseIdentZeile(llIdent, "Sachbearb", pAuftrag.getSachbearbeiter());
            createLayout_2AdresseIdentZeile(llIdent, "Erteilt durch", pAuftrag.getAuftragErteiltdurch());
            llgrp.addView(llIdent);

            pLayoutGrps.add(llgrp);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * One identification line: label on the left and value on the right, with equal weights (3 and
     * 3), so each takes half the column width.
     */
    private void createLayout_2AdresseIdentZeile(LinearLayout pLL, String pLabel, String pValue) {
        try {
            LinearLayout vLLIdentZeile = newLLHor(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    0);
            addTxt_Ident(vLLIdentZeile, pLabel, 3, Gravity.LEFT);
            addTxt_Ident(vLLIdentZeile, pValue, 3, Gravity.RIGHT);
            pLL.addView(vLLIdentZeile);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Vertical group with a highlighted caption and the planned order text, which may wrap over
     * several lines inside one group.
     */
    private void createLayout_3AuftragText(List<LinearLayout> pLayoutGrps, Auftrag pAuftrag) {
        try {
            // Tätigkeitsbeschreibung vom Auftrag
            LinearLayout llgrp = newLayoutGrp(LinearLayout.VERTICAL);

            addTxt_AuftragTextLabel(llgrp, "Auftragstext");
            addTxt_AuftragText(llgrp, pAuftrag.getAuftragText());

            pLayoutGrps.add(llgrp);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Same structure as the order text group, filled with the text of the work actually done.
     */
    private void createLayout_4Durchgef(List<LinearLayout> pLayoutGrps, Auftrag pAuftrag) {
        try {
            // Tätigkeitsbeschreibung Ist
            LinearLayout llgrp = newLayoutGrp(LinearLayout.VERTICAL);

            addTxt_AuftragTextLabel(llgrp, "Durchgeführte Arbeiten");
            addTxt_AuftragText(llgrp, pAuftrag.getAuftragTextDurchgef());

            pLayoutGrps.add(llgrp);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Column headings for positions. The weights 2, 4, 8, 2, 2 (total 18) match the position rows,
     * so the headings line up with the values; the description gets 8/18 of the width.
     */
    private void createLayout_5PosHead(List<LinearLayout> pLayoutGrps, Auftrag pAuftrag) {
        try {
            // Position Label
            LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

            addTxt_ZeileLabel(llgrp, "Pos-Nr",        2, Gravity.LEFT);
            addTxt_ZeileLabel(llgrp, "Artikel-Nr",    4, Gravity.LEFT);
            addTxt_ZeileLabel(llgrp, "Beschreibung",  8, Gravity.LEFT);
            addTxt_ZeileLabel(llgrp, "Menge",         2, Gravity.RIGHT);
            addTxt_ZeileLabel(llgrp, "",              2, Gravity.LEFT);

            pLayoutGrps.add(llgrp);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * One group per position followed by a separate divider group. Because they are separate
     * groups, a page break can fall between a row and its line.
     */
    private void createLayout_6Pos(List<LinearLayout> pLayoutGrps) {
        try {
            // Positionen
            AuftragPosList AuftragPosList = new AuftragPosList(mContext);
            AuftragPosList.readItemsByAuftragNr(argAuftragNr);
            for (AuftragPos ap: AuftragPosList.ITEMS) {
                // Position
                LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

                addTxt_Pos(llgrp, ap.getPosNr(),         2, Gravity.LEFT);
                addTxt_Pos(llgrp, ap.getIdentNr(),       4, Gravity.LEFT);

                // The long text is used only when the setting enables it; if it is then empty by
                // af.c_len, the short text is used instead.
                String vTxt = "";
                if (Einst.getRptLangtext(mContext)) {
                    vTxt = ap.getLangtext();
                }
                if (af.c_len(vTxt)== 0) {
                    vTxt = ap.getKurztext();
                }
                addTxt_Pos(llgrp, vTxt,                  8, Gravity.LEFT);
                addTxt_Pos(llgrp, ap.getMengeStr(),      2, Gravity.RIGHT);
                addTxt_Pos(llgrp, ap.getME(),            2, Gravity.LEFT);
                pLayoutGrps.add(llgrp);

                // Linie
                LinearLayout llgrpl = newLayoutGrp(LinearLayout.HORIZONTAL);
                // The divider has 10 px vertical padding above and below its image.
                LL_addLinie(llgrpl, 0, 10, 0, 10);
                pLayoutGrps.add(llgrpl);
            }

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }


    /**
     * Column headings for working times. The weights 6, 5, 2, 5 match the rows built in
     * createLayout_8Zeit.
     */
    private void createLayout_7ZeitLabel(List<LinearLayout> pLayoutGrps) {
        try {
            // Arbeitszeit Label
            LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

            addTxt_ZeileLabel(llgrp, "Arbeitszeiten",  6, Gravity.LEFT);
            addTxt_ZeileLabel(llgrp, "Mitarbeiter",    5, Gravity.LEFT);
            addTxt_ZeileLabel(llgrp, "Stunden",        2, Gravity.RIGHT);
            addTxt_ZeileLabel(llgrp, "Lohnart",        5, Gravity.LEFT);

            pLayoutGrps.add(llgrp);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * One row per working time record (period, employee, hours formatted by af.FormatMenge, wage
     * type), each followed by its own divider group like the position rows.
     */
    private void createLayout_8Zeit(List<LinearLayout> pLayoutGrps) {
        try {
            // Arbeitszeit-Liste
            ArbeitszeitList azl = new ArbeitszeitList(mContext);
            azl.readItemsByAuftragNr(argAuftragNr);

            for (Arbeitszeit az: azl.ITEMS) {

                // Zeit
                LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

                addTxt_Pos(llgrp, az.getVonBisStr(),    6, Gravity.LEFT);
                addTxt_Pos(llgrp, az.getMitarbText(),   5, Gravity.LEFT);
                addTxt_Pos(llgrp, af.FormatMenge(az.getStunden()),  2, Gravity.RIGHT);
                addTxt_Pos(llgrp, az.getLohnartText(),  5, Gravity.LEFT);
                pLayoutGrps.add(llgrp);

                // Linie
                LinearLayout llgrpl = newLayoutGrp(LinearLayout.HORIZONTAL);
                LL_addLinie(llgrpl, 0, 10, 0, 10);
                pLayoutGrps.add(llgrpl);
            }

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Signature row: a spacer of weight 2 and two signature columns of weight 8 each. Each column
     * shows a caption, the signature image from its file path, a line and the text passed in for
     * that signature.
     */
    private void createLayout_9Unterschrift(List<LinearLayout> pLayoutGrps) {
        try {
            LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

            // Abstand links
            LinearLayout llAbstand = newLLVert(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    2, Gravity.TOP);
            llgrp.addView(llAbstand);

            {
                LinearLayout llUnterschr1 = newLLVert(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        8, Gravity.TOP);

                addTxt_AuftragText(llUnterschr1, "Unterschrift Mitarbeiter");
                LL_addImgUnterschrift(llUnterschr1, argFileU1);
                // The right padding of 30 px shortens the signature line so it does not run into
                // the other column.
                LL_addLinie(llUnterschr1, 0, 10, 30, 10);
                addTxt_AuftragText(llUnterschr1, argTextU1);
                llgrp.addView(llUnterschr1);
            }

            {
                LinearLayout llUnterschr2 = newLLVert(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        8, Gravity.TOP);

                addTxt_AuftragText(llUnterschr2, "Leistungen anerkannt");
                LL_addImgUnterschrift(llUnterschr2, argFileU2);
                LL_addLinie(llUnterschr2, 0, 10, 30, 10);
                addTxt_AuftragText(llUnterschr2, argTextU2);
                llgrp.addView(llUnterschr2);
            }

            pLayoutGrps.add(llgrp);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }
    }


    // ******************************************************************************************
    // *****************                                                *****************
    // *****************                    Helper                      *****************
    // *****************                                                *****************
    // ******************************************************************************************

    private void addTxt_AdrLabel(LinearLayout pll, String pTxt) {
        // Bold 12 dp caption on a white background that fills the column width.
        try {
            int vBackColor = Color.rgb(255, 255, 255);

            TextView vv = new TextView(this);
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            vv.setBackgroundColor(vBackColor);
            vv.setText(pTxt);
            vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            vv.setTypeface(null, Typeface.BOLD);
            vv.setPadding(0,0,0,0);

            pll.addView(vv);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Address text in 12 dp; the bottom padding of 10 px separates it from whatever follows in the
     * column.
     */
    private void addTxt_AdrBlock(LinearLayout pll, String pTxt) {
        try {
            int vBackColor = Color.rgb(255, 255, 255);

            TextView vv = new TextView(this);
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            vv.setBackgroundColor(vBackColor);
            vv.setText(pTxt);
            vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            vv.setPadding(0, 0, 0, 10);

            pll.addView(vv);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Highlighted heading cell with width 0 and weight pWeight, so the share of row width is the
     * weight divided by the row's weight total.
     */
    private void addTxt_ZeileLabel(LinearLayout vll, String pTxt, float pWeight, int pGravity) {
        try {
            int vBackColor = Color.rgb(196, 223, 255);
            TextView vv = new TextView(this);
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                            0, // width
                            ViewGroup.LayoutParams.WRAP_CONTENT, // height
                            pWeight)); // Weight

            vv.setBackgroundColor(vBackColor);
            vv.setText(pTxt);
            vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            vv.setGravity(pGravity);
            // Right-aligned cells get 10 px right padding so their text does not touch the next
            // cell.
            vv.setPadding(0, 0, (pGravity == Gravity.RIGHT ? 10 : 0), 0);

            vll.addView(vv);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Value cell for position and time rows. The weight is applied as in the heading cells, so
     * values align under headings that use the same weights; there is 10 px padding above and
     * below each row.
     */
    private void addTxt_Pos(LinearLayout vll, String pTxt, float pWeight, int pGravity) {
        try {
            TextView vv = new TextView(this);
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                            0, // width
                            ViewGroup.LayoutParams.WRAP_CONTENT, // height
                            pWeight)); // Weight

            vv.setText(pTxt);
            vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            vv.setGravity(pGravity);
            vv.setPadding(0, 10, (pGravity == Gravity.RIGHT ? 10 : 0), 10);

            vll.addView(vv);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Full-width 12 dp text with 10 px vertical padding; also used for the captions and texts of
     * the signature columns.
     */
    private void addTxt_AuftragText(LinearLayout pll, String pTxt) {
        try {
            TextView vv = new TextView(this);
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            vv.setText(pTxt);
            vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            vv.setPadding(0, 10, 0, 10);

            pll.addView(vv);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Highlighted full-width caption without padding, placed above the order text blocks.
     */
    private void addTxt_AuftragTextLabel(LinearLayout pll, String pTxt) {
        try {
            int vBackColor = Color.rgb(196, 223, 255);

            TextView vv = new TextView(this);
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            vv.setBackgroundColor(vBackColor);
            vv.setText(pTxt);
            vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            vv.setPadding(0,0,0,0);

            pll.addView(vv);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    /**
     * Weighted cell used for the label and value of an identification line; right-aligned cells
     * get 10 px right padding.
     */
    private void addTxt_Ident(LinearLayout vll, String pTxt, float pWeight, int pGravity) {
        try {
            TextView vv = new TextView(this);
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                            0, // width
                            ViewGroup.LayoutParams.WRAP_CONTENT, // height
                            pWeight)); // Weight

            vv.setText(pTxt);
            vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            vv.setGravity(pGravity);
            vv.setPadding(0, 0, (pGravity == Gravity.RIGHT ? 10 : 0), 0);

            vll.addView(vv);

        } catch (Exception e) {
            af.msgErr(mContext, e);
        }

    }

    // ******************************************************************************************
    // *****************                                                *****************
    // *****************             Generische Funktionen              *****************
    // *****************                                                *****************
    // ******************************************************************************************

    public LinearLayout newLLVert (int width, int height, float weight, int Gravity)  {
        // Within this method, Gravity refers to the int parameter, not the android Gravity class;
        // it aligns the children of the new column. Returns null if creation fails.
        try {
            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setGravity(Gravity);
            ll.setLayoutParams(new LinearLayout.LayoutParams(
                    width,
                    height,
                    weight));

            return ll;

        } catch (Exception e) {
            af.msgErr(mContext, e);
            return null;
        }

    }

    /**
     * Horizontal container; a weight of 0 gives plain width and height parameters, and any other
     * value is passed through as the layout weight.
     */
    public LinearLayout newLLHor (int width, int height, float weight)  {
        try {
            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            if (weight != 0) {
                ll.setLayoutParams(new LinearLayout.LayoutParams(
                        width,
                        height,
                        weight));
            } else {
                ll.setLayoutParams(new LinearLayout.LayoutParams(
                        width,
                        height));
            }

            return ll;

        } catch (Exception e) {
            af.msgErr(mContext, e);
            return null;
        }

    }

    // ***************************************************************************
    // **********                                                       **********
    // **********             Testmethoden für GUI                      **********
    // **********                                                       **********
    // ***************************************************************************

    private void LayoutGrps_AddPos(List<LinearLayout> pLayoutGrps) {
        // Position
        LinearLayout llgrp = newLayoutGrp(LinearLayout.HORIZONTAL);

        // Sample row with fixed texts and weights 10/70/10/10. Being created last, it has the
        // highest tag, whose callback ends phase 1.
        LL_addTextView(llgrp, "001", 10);
        LL_addTextView(llgrp, "Waschtisch Renova 60 weiss mit Hahnloch \nlödkklökdlaksdlsakdlakdla", 70);
        LL_addTextView(llgrp, "10,00", 10);
        LL_addTextView(llgrp, "Stck", 10);
        pLayoutGrps.add(llgrp);

    }

    /**
     * Divider line: the drawable is stretched (FIT_XY) across the full width, and the padding in
     * pixels sets the space around it.
     */
    public void LL_addLinie(LinearLayout vll, int pLeft, int pTop, int pRight, int pBot) {
        ImageView v = new ImageView(this);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setImageResource(R.drawable.linie_hellgrau);
        v.setPadding(pLeft, pTop, pRight, pBot);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        vll.addView(v);

    }

    /**
     * Divider without padding, the same drawable and stretching as the padded overload.
     */
    public void LL_addLinie(LinearLayout vll) {
        ImageView v = new ImageView(this);
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setImageResource(R.drawable.linie_hellgrau);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        vll.addView(v);

    }

    /**
     * Signature image in a fixed 250 x 50 dp box, loaded from the given file path by
     * af.Bitmap_getFromFile.
     */
    public void LL_addImgUnterschrift(LinearLayout vll, String pUnterschriftBlank) {
        ImageView v = new ImageView(this);
        int vWidth = af.DP2Pixel(mContext, 250);
        int vHeight = af.DP2Pixel(mContext, 50);
        v.setLayoutParams(new LinearLayout.LayoutParams(vWidth, vHeight));
        // With adjustViewBounds set, the ImageView may change its bounds to keep the bitmap's
        // aspect ratio.
        v.setImageBitmap(af.Bitmap_getFromFile(pUnterschriftBlank));
        v.setAdjustViewBounds(true);
        vll.addView(v);

    }

    /**
     * A weight of 0 makes the text fill the row width; any other weight gives width 0 and a share
     * of the row by weight.
     */
    public void LL_addTextView(LinearLayout vll, String pText, float pWeight) {
        TextView vv = new TextView(this);
        if (pWeight == 0) {
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            vv.setLayoutParams(new LinearLayout.LayoutParams(
                    0, // width
                    ViewGroup.LayoutParams.WRAP_CONTENT, // height
                    pWeight)); // Weight
        }
        vv.setText(pText);
        // The unitless setTextSize uses scaled pixels, unlike the dp sizes in the other overloads.
        vv.setTextSize(10);

        vll.addView(vv);
    }

    /**
     * Text view with explicit width, height and a text size in dp, without weight.
     */
    public void LL_addTextView(LinearLayout vll, String pText, int pwidth, int pheight, int pTextSize) {
        TextView vv = new TextView(this);
        vv.setLayoutParams(new LinearLayout.LayoutParams(pwidth, pheight));
        vv.setText(pText);
        vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pTextSize);

        vll.addView(vv);

    }

    /**
     * Like the overload above, plus a layout weight.
     */
    public void LL_addTextView(LinearLayout vll, String pText, int pwidth, int pheight, int pTextSize, float weight) {
        TextView vv = new TextView(this);
        vv.setLayoutParams(new LinearLayout.LayoutParams(
                pwidth,
                pheight,
                weight));
        vv.setText(pText);
        vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pTextSize);

        vll.addView(vv);

    }

    public void LL_addTextView(LinearLayout vll, String pText, int pwidth, int pheight, int pTextSize, float weight, int pBackColor, int pTextColor, int pGravity) {
        TextView vv = new TextView(this);
        vv.setLayoutParams(new LinearLayout.LayoutParams(
                pwidth,
                pheight,
                weight));
        // A background color of 0 means the default background is kept.
        if (pBackColor != 0) {vv.setBackgroundColor(pBackColor);}
        vv.setText(pText);
        vv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pTextSize);

        vll.addView(vv);

    }



}
