/*
 * Robolectric tests of the work on demo order A20180001 in its detail screen. setUp gives every
 * test mounted external storage, an empty FileProvider cache and demo data. open() then starts the
 * order list once, taps the order's row, and builds the detail activity from the intent the list
 * started. open() fills a and d, which dlg, rows and rowClick all use, so a test must call open()
 * before those helpers. Results are read back from the databases: positions, times, the document
 * list and table counts. materialDb writes the article database that the search, tree and material
 * tests need, with three articles in a two-level tree.
 */
package de.bradadex.pn_mobil_gemas;

import static de.bradadex.pn_mobil_gemas.TestApp.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import de.bradadex.pn_mobil_gemas.Anlagen.Anlagen;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerte;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypen;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.*;
import de.bradadex.pn_mobil_gemas.Artikel.AutoCode_ArtikelDS;
import de.bradadex.pn_mobil_gemas.ArtikelTree.ArtikelTreeDS;
import de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel.ArtikelTreeArtikelDS;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.AuftragPos.*;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.*;
import de.bradadex.pn_mobil_gemas.DB.*;
import de.bradadex.pn_mobil_gemas.DokumentDatei.*;
import de.bradadex.pn_mobil_gemas.Einst.*;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.*;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.Sachbearbeiter;
import de.bradadex.pn_mobil_gemas.Test.DemoDaten;
import de.bradadex.pn_mobil_gemas.afLibs.*;

/** The work on a demo order inside its detail screen: installation, positions, material, times, photos, signatures, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrderWorkJobsTest {
    /**
     * The demo order that most tests work on. The delete test also opens A20180101.
     */
    private static final String NR = "A20180001";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started lazily by open() and then reused, so a second open() clicks in the same list.
     */
    private AuftragList_Activity list;
    /**
     * The detail controller is kept so that a test can call pause().resume() and make the detail
     * reload its lists.
     */
    private ActivityController<AuftragDetail_Activity> detail;
    private AuftragDetail_Activity a;
    private View d; // the detail fragment's view

    @Before
    public void setUp() throws Exception {
        // a device with mounted storage that holds its public folders (new folders per test,
        // so FileProvider must forget the last test's)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is pointed at the parent of the public Pictures folder, so the photo
        // and PDF paths fall inside it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // sCache is a private static field, so it is read with a null receiver once accessible is
        // set.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        demo();
    }

    @Test
    public void installationFieldsAndTodaysReadingsAreSaved() {
        // as the order import does: type and installation into adressen.db, the order gets the AnlGUID
        AnlagenTypen t = new AnlagenTypen(app);
        t.setAnlTypeBez("Gastherme");
        t.setAnlFld01("Hersteller"); t.setAnlFld02("Typ"); t.setAnlFld05("Baujahr");
        t.setMesswFld01("Abgas"); t.setMesswFld03("CO"); t.setMesswFld41("Dicht");
        // The installation type defines the field labels 01, 02 and 05, plus reading fields 01, 03
        // and 41, which the dialogs show below.
        t.insertFromFirma();
        Anlagen an = new Anlagen(app);
        an.setAnlGUID("ANL-1");
        an.setAnlTypeBez("Gastherme");
        an.setAnl01("Vaillant"); an.setAnl02("VC 20"); an.setAnl05("2009");
        an.insertFromFirma();
        Auftrag au = new Auftrag(app);
        au.read(NR);
        // The order refers to its installation only by the AnlGUID.
        au.setAnlGUID("ANL-1");
        au.save();

        open(NR);
        // The detail line joins Anl01 and Anl02: "Vaillant" and "VC 20".
        assertEquals("Vaillant VC 20", text(d, R.id.txtAnlage));
        click(d, R.id.txtAnlage);
        View r = dlg(Anlagen_Fragment.class);
        LinearLayout rows = r.findViewById(R.id.LL_Liste);
        assertTrue(texts(rows).containsAll(asList("Hersteller", "Typ", "Baujahr", "Vaillant", "2009")));
        // The rows are tagged with their field number, so tag 5 is the Baujahr field, stored as
        // Anl05.
        EditText baujahr = rows.findViewWithTag(5);
        // The fields stay read-only until Bearbeiten is tapped.
        assertFalse(baujahr.isFocusable());
        click(r, R.id.btnBearbeiten);
        assertTrue(baujahr.isFocusable());
        baujahr.setText("2010");
        setText(r, R.id.txtAnlHinweis, "Zugang über Keller");

        click(r, R.id.btnMesswerte);
        click(dlg(DlgJaNein.class), R.id.btnJa); // no readings yet: create today's set?
        View m = dlg(AnlagenMesswerte_Fragment.class);
        LinearLayout mrows = m.findViewById(R.id.LL_Liste);
        ((EditText) mrows.findViewWithTag(1)).setText("120");
        ((EditText) mrows.findViewWithTag(3)).setText("15");
        ((Switch) mrows.findViewWithTag(41)).setChecked(true);
        setText(m, R.id.txtBemerkungen, "ok");
        click(m, R.id.btnNeu);
        // The Ja above already created today's set, so a second new set for the same day is
        // refused.
        assertEquals("Es ist bereits für heute ein Messwert vorhanden!", toast());
        click(m, R.id.btnClose);
        click(r, R.id.btnClose);
        // Closing the installation dialog removes its fragment.
        assertNull(fragment(a, Anlagen_Fragment.class));

        Anlagen saved = new Anlagen(app);
        saved.read("ANL-1");
        assertEquals("Vaillant 2010 Zugang über Keller", saved.getAnl01() + " " + saved.getAnl05() + " " + saved.getAnlHinweis());
        AnlagenMesswerte mw = new AnlagenMesswerte(app);
        assertTrue(mw.readLast("ANL-1"));
        // The reading is dated today and carries the logged-in employee 1001.
        assertEquals(afDate.Today(), mw.getMesswDatum());
        assertEquals("1001 120 15 true ok", mw.getMesswMitarbeiterNr() + " " + mw.getMessw(1) + " " + mw.getMessw(3) + " "
                + af.c_bool(mw.getMessw(41)) + " " + mw.getMesswBemerkung());
    }

    @Test
    public void positionAddEditDelete() {
        materialDb();
        open(NR);
        // 1st: the article number is looked up on Enter
        click(d, R.id.btnAddPos);
        View p = dlg(AuftragPosDetail_Fragment.class);
        setText(p, R.id.txtIdentNr, "wt-60");
        // The lookup ignores case: "wt-60" finds WT-60, while the position keeps the number as
        // typed.
        enter(p.findViewById(R.id.txtIdentNr));
        assertEquals("Waschtisch 60 cm", text(p, R.id.txtKurztext));
        click(p, R.id.btnClose);
        // 2nd: free text, quantity through the +/- dialog
        click(d, R.id.btnAddPos);
        p = dlg(AuftragPosDetail_Fragment.class);
        setText(p, R.id.txtKurztext, "Anfahrt");
        click(p, R.id.txtMenge);
        // The quantity dialog starts at 1, so one plus saves 2,00.
        quantity(1);
        click(p, R.id.btnClose);
        // 3rd: left blank, so discarded
        click(d, R.id.btnAddPos);
        click(dlg(AuftragPosDetail_Fragment.class), R.id.btnClose);
        // The blank third position is not saved, so only 001 and 002 exist.
        assertEquals(asList("001 wt-60 Waschtisch 60 cm 1,00", "002  Anfahrt 2,00"), positions());
        assertEquals(2, rows(R.id.listPos));

        // an unknown article number is told and opens the search with it
        rowClick(d, R.id.listPos, "Anfahrt");
        p = dlg(AuftragPosDetail_Fragment.class);
        setText(p, R.id.txtIdentNr, "XY-1");
        enter(p.findViewById(R.id.txtIdentNr));
        assertEquals("Artikel nicht vorhanden ...", toast());
        // The article search opens with the unknown number already in its search field.
        assertEquals("XY-1", text(dlg(ArtikelSuche_Fragment.class), R.id.txtSuche));
        // Back closes only the search. The position dialog stays open for the text change.
        fragment(a, ArtikelSuche_Fragment.class).getDialog().onBackPressed();
        setText(p, R.id.txtKurztext, "Anfahrt Zone 2");
        click(p, R.id.btnClose);
        // The unknown number XY-1 is kept on the position anyway.
        assertEquals(asList("001 wt-60 Waschtisch 60 cm 1,00", "002 XY-1 Anfahrt Zone 2 2,00"), positions());

        // delete the first: the rest is renumbered
        rowClick(d, R.id.listPos, "wt-60");
        click(dlg(AuftragPosDetail_Fragment.class), R.id.btnDelPos);
        // After the delete, position 002 moves up to 001.
        assertEquals(asList("001 XY-1 Anfahrt Zone 2 2,00"), positions());
        assertEquals(1, rows(R.id.listPos));
    }

    @Test
    public void articleSearchAndTreeAddPickedArticles() {
        materialDb();
        open(NR);
        // With two taps on plus the quantity becomes 1 + 2 = 3,00. The tree pick gives 1 + 1 =
        // 2,00.
        pickBySearch(R.id.btnArtikelSuche, "kupfer", "R-22", 2);
        pickByTree(R.id.btnArtikelTree, "R-15");
        assertEquals(asList("001 R-22 Kupferrohr 22 mm 3,00", "002 R-15 Kupferrohr 15 mm 2,00"), positions());
        assertEquals(2, rows(R.id.listPos));
    }

    @Test
    public void buoMaterialButtonsFillMaterialPositions() {
        materialDb();
        // With the BUO version setting and a marked Sachbearbeiter, the material buttons are used
        // for the rest of this test.
        Einst.saveValue(app, "Version", "BUO", "");
        Sachbearbeiter.SetMarkiert(app, "Müller", true);
        open(NR);
        click(d, R.id.btnAddPosMat);
        View p = dlg(AuftragPosMatDetail_Fragment.class);
        setText(p, R.id.txtKurztext, "Dichtband");
        enter(p.findViewById(R.id.txtIdentNr)); // Enter on the unchanged (empty) number looks nothing up
        assertNull(fragment(a, ArtikelSuche_Fragment.class));
        click(p, R.id.btnClose);
        // Zero taps on plus keep the starting quantity of 1,00.
        pickBySearch(R.id.btnArtikelSucheMat, "waschtisch", "WT-60", 0);
        pickByTree(R.id.btnArtikelTreeMat, "R-22");
        AuftragPosMatList l = new AuftragPosMatList(app);
        l.readItemsByAuftragNr(NR);
        List<String> mat = new ArrayList<>();
        for (AuftragPosMat m : l.ITEMS) mat.add(m.getIdentNr() + " " + m.getKurztext() + " " + m.getMengeStr());
        // The free-text material has no article number, hence the leading space.
        assertEquals(asList(" Dichtband 1,00", "WT-60 Waschtisch 60 cm 1,00", "R-22 Kupferrohr 22 mm 2,00"), mat);
        assertEquals(3, rows(R.id.listPosMat));
        // Material goes to its own table, so no order position is created.
        assertEquals(0, positions().size());
    }

    @Test
    public void workingTimeSavedAndFutureEndRefused() {
        open(NR);
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        click(d, R.id.btnAddArbeitszeit);
        View z = dlg(Arbeitszeit_Fragment.class);
        click(z, R.id.txtVonDatum);
        DatePickerDialog dp = (DatePickerDialog) fragment(a, DlgDateTime_Fragment.class).getDialog();
        dp.updateDate(y.get(Calendar.YEAR), y.get(Calendar.MONTH), y.get(Calendar.DAY_OF_MONTH));
        tap(dp.getButton(DialogInterface.BUTTON_POSITIVE));
        // The start is 08:00 with a 0:30 pause. 8 hours then give an end of 08:00 + 8:00 + 0:30 =
        // 16:30.
        pickTime(z, R.id.txtVonZeit, 8, 0);
        pickTime(z, R.id.txtPause, 0, 30);
        click(z, R.id.txtStunden);
        setText(num(), R.id.editTextMenge, "8");
        click(num(), R.id.btnOK);
        select(z, R.id.spiLohnart, "400 Anfahrt");
        select(z, R.id.spiMitarb, "Willi (1002)");
        setText(z, R.id.txtArbeiten, "Heizung gewartet");
        click(z, R.id.btnClose);
        // The expected row in the format of times(): start, end, pause, hours, wage type,
        // employee, text.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(y.getTime()), saved = day + " 08:00|" + day + " 16:30|00:30|8,00|400|1002|Heizung gewartet";
        assertEquals(asList(saved), times());
        // the row opens it again; hours typed + Enter move the end
        rowClick(d, R.id.listArbeitszeit, "Willi");
        z = dlg(Arbeitszeit_Fragment.class);
        setText(z, R.id.txtStunden, "7,5");
        enter(z.findViewById(R.id.txtStunden));
        // 7,5 hours plus Enter move the end to 08:00 + 7:30 + 0:30 = 16:00.
        assertEquals("16:00", text(z, R.id.txtBisZeit));
        click(z, R.id.btnClose);
        assertEquals(asList(saved.replace("16:30|00:30|8,00", "16:00|00:30|7,50")), times());

        // a second entry whose hours would end 3 h from now: refused, it ends now; then deleted
        click(d, R.id.btnAddArbeitszeit);
        z = dlg(Arbeitszeit_Fragment.class);
        click(z, R.id.txtStunden);
        setText(num(), R.id.editTextMenge, "3");
        click(num(), R.id.btnOK);
        // The end is capped at now, and the message shows an allowance of 0 minutes.
        assertEquals("Das Ende darf max. 0 Min in der Zukunft liegen!", toast());
        // Below 0.05 h means less than 3 minutes between the start and now.
        assertTrue(text(z, R.id.txtStunden), af.str2Dbl(text(z, R.id.txtStunden)) < 0.05); // from the start minute to now
        click(z, R.id.btnDel);
        // Only the second entry is deleted, so the first one remains.
        assertEquals(1, times().size());
    }

    @Test
    public void newWorkingTimeIsForTheLoggedInEmployee() {
        open(NR);
        Einst.setMitarbeiterNr(app, "1005");   // his own record has not come with the master data yet
        click(d, R.id.btnAddArbeitszeit);
        String employee = (String) ((Spinner) dlg(Arbeitszeit_Fragment.class).findViewById(R.id.spiMitarb)).getSelectedItem();
        // The spinner shows the logged-in number 1005 even though no Mitarbeiter row exists for
        // him yet.
        assertTrue(employee, employee.endsWith("(1005)"));
        // saved again by number and name, an employee keeps his office
        Mitarbeiter m = new Mitarbeiter(app);
        m.setMitarbNr("1005");
        m.setBuero("Nord");
        m.save();
        Mitarbeiter.Save(app, "1005", "Jens");
        m.read("1005");
        // Saving by number and name leaves the Buero "Nord" from the earlier save in place.
        assertEquals("Jens Nord", m.getMitarbText() + " " + m.getBuero());
    }

    @Test
    public void articleAddedAgainRaisesItsTotalByTheQuantity() {
        materialDb();
        new AuftragPos(app).InsertFromArtikel(NR, "R-22", 2);
        new AuftragPos(app).InsertFromArtikel(NR, "R-22", 3);
        new AuftragPos(app).AddFromArtikel(NR, "R-22", 1);
        // Each InsertFromArtikel makes its own position, 2 and 3. AddFromArtikel then raises the
        // first one from 2 to 3.
        assertEquals(asList("001 R-22 Kupferrohr 22 mm 3,00", "002 R-22 Kupferrohr 22 mm 3,00"), positions());
        new AuftragPosMat(app).InsertFromArtikel(NR, "R-22", 2);
        new AuftragPosMat(app).InsertFromArtikel(NR, "R-22", 3);
        new AuftragPosMat(app).AddFromArtikel(NR, "R-22", 1.5);
        // The total over all material rows of R-22 is 2 + 3 + 1.5 = 6.5.
        assertEquals(6.5, new AuftragPosMat(app).getIdentNrMenge(NR, "R-22"), 0.001);
    }

    @Test
    public void photoTakenStoredRotatedAndDeleted() throws Exception {
        open(NR);
        // without storage permission the camera is not started, the permission is asked for
        click(d, R.id.btnAddPhoto);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted after the request, as the user would do in the system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View ph = dlg(Photo_Fragment.class);
        click(ph, R.id.btnGetPhoto);
        ShadowActivity.IntentForResult cam;
        // Earlier started activities are skipped until the camera intent comes up.
        do cam = shadowOf(a).getNextStartedActivityForResult(); while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(cam.intent.getAction()));
        // the camera app writes its picture to the Uri it was given and answers OK
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a content Uri, not a file path.
        assertEquals("content", out.getScheme());
        try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
            // A 40 by 30 picture is written as JPEG to the Uri, as a camera app would.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());
        idle();
        DokumentDateiList l = new DokumentDateiList(app);
        l.readItemsByAuftragNr(NR);
        DokumentDatei dd = l.ITEMS.get(0);
        String shot = out.getLastPathSegment();
        // The description defaults to the file name of the shot, and the image flag is -1.
        assertEquals(shot + "|jpg|-1|" + shot, dd.getDateiBez() + "|" + dd.getDateiEndung() + "|" + dd.getKzImage() + "|" + text(ph, R.id.txtDateiBez));
        File jpg = new File(dd.getDateiName());
        // 30x40 instead of 40x30 shows the stored file was turned by 90 degrees.
        assertEquals("30x40", size(jpg)); // stored turned by 90 degrees
        // The new document row is also queued in the Spool table under its GUID.
        assertEquals(1, count("Spool", "Tabelle = 'DokumentDatei' AND Key = '" + dd.getDateiGUID() + "'"));
        click(ph, R.id.btnRotate);
        // Rotate turns the stored file back to 40x30.
        assertEquals("40x30", size(jpg));
        setText(ph, R.id.txtDateiBez, "Zählerschrank");
        click(ph, R.id.btnClose);
        assertEquals(asList("Zählerschrank", "jpg"), texts(d.findViewById(R.id.listDokumente)));

        // the image row shows it again; delete removes row and file
        rowClick(d, R.id.listDokumente, "Zählerschrank");
        ph = dlg(Photo_Fragment.class);
        assertNotNull(((ImageView) ph.findViewById(R.id.imgPhoto)).getDrawable());
        click(ph, R.id.btnDelete);
        // Delete also closes the photo dialog.
        assertNull(fragment(a, Photo_Fragment.class));
        assertFalse(jpg.exists());
        assertEquals(0, count("DokumentDatei", "AuftragNr = 'A20180001'"));
        assertEquals(0, rows(R.id.listDokumente));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signaturesMakeTheReportAndPdfRowsOpenInAViewer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(NR);
        // status 02 Beauftragt: no signature yet
        click(d, R.id.btnUnterschrift);
        assertEquals("Status muss '03 Nicht abgeschlossen' oder '04 Abgeschlossen' sein!", toast());
        // While the status is 02, the signature button starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(d, R.id.btnSetStatus);
        View st = dlg(DlgSetStatus_Fragment.class);
        tapText(st, "04 Abgeschlossen");
        // Setting status 04 through the status dialog makes the signature allowed.
        click(st, R.id.btnOK);

        click(d, R.id.btnUnterschrift);
        // The signature screen is built from the intent the detail started.
        Unterschrift_Activity u = Robolectric.buildActivity(Unterschrift_Activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View ur = u.getWindow().getDecorView();
        // The first step is the employee, Hannes. The second is the customer, whose name can be
        // changed before signing.
        assertEquals(asList("Mitarbeiter", "Hannes"), texts(ur).subList(0, 2));
        ViewGroup pad = u.findViewById(R.id.LayUnterschrift);
        View sig = pad.getChildAt(pad.getChildCount() - 1); // the signature view the code adds
        stroke(sig);
        click(ur, R.id.btnOK);
        assertEquals(asList("Kunde", "Hans Mahnken"), texts(ur).subList(0, 2));
        setText(ur, R.id.txtName, "Frau Mahnken"); // the customer's wife signs
        stroke(sig);
        click(ur, R.id.btnOK);
        // After the second OK the screen finishes and starts the PDF activity with both signature
        // files and names.
        assertTrue(u.isFinishing());
        Intent pi = shadowOf(u).getNextStartedActivity();
        assertEquals("Frau Mahnken", pi.getStringExtra(PdfAuftrag_Activity.ARG_TEXT_U2));
        for (String f : new String[]{PdfAuftrag_Activity.ARG_FILE_U1, PdfAuftrag_Activity.ARG_FILE_U2})
            assertTrue(new File(pi.getStringExtra(f)).length() > 0);

        ActivityController<PdfAuftrag_Activity> pc = Robolectric.buildActivity(PdfAuftrag_Activity.class, pi).setup().windowFocusChanged(true);
        // Up to 100 times 50 ms of looper time, about 5 s, for the PDF activity to lay out, write
        // and finish.
        for (int k = 0; k < 100 && !pc.get().isFinishing(); k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(pc.get().isFinishing());
        assertTrue(texts(pc.get().findViewById(R.id.rootLayout)).containsAll(asList("Arbeitsauftrag", NR, "Hannes", "Frau Mahnken")));
        // The report is stored as one pdf document row whose description starts with
        // "Unterschrift".
        assertEquals(1, count("DokumentDatei", "AuftragNr = '" + NR + "' AND DateiBez LIKE 'Unterschrift %' AND DateiEndung = 'pdf'"));
        // the report PDF holds a page for each laid-out page, and its row stays when the order detail shows again
        detail.pause().resume();
        DokumentDateiList docs = new DokumentDateiList(app);
        docs.readItemsByAuftragNr(NR);
        assertEquals(1, docs.ITEMS.size());
        // ISO-8859-1 maps each byte to one char, so the binary PDF survives as a searchable
        // string.
        String report = new String(Files.readAllBytes(new File(docs.ITEMS.get(0).getDateiName()).toPath()), "ISO-8859-1");
        assertTrue(report.startsWith("%PDF"));
        // The "[^s]" keeps the "/Type /Pages" tree node out of the count. split with -1 keeps a
        // trailing piece, so 3 pages give 4 pieces and 3 matches.
        assertEquals(pc.get().mLayoutPages.size(), report.split("/Type /Page[^s]", -1).length - 1);

        // a PDF from the office (stored as the document download does) opens in a PDF viewer
        File pdf = new File(EinstConst.getDirExt_Pictures(), "doc-1.pdf");
        pdf.getParentFile().mkdirs();
        // The smallest file that starts with the PDF header.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        DokumentDatei dd = new DokumentDatei(app);
        dd.setDateiGUID("doc-1");
        dd.setAuftragNr(NR);
        dd.setDateiBez("Angebot");
        dd.setDateiEndung("pdf");
        dd.setDateiName(pdf.getPath());
        dd.insert();
        // The resume makes the detail reload its document list with the new row.
        detail.pause().resume();
        rowClick(d, R.id.listDokumente, "Angebot");
        Intent v = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf content", v.getAction() + " " + v.getType() + " " + v.getData().getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(v.getData())) {
            // The viewer gets the file's own bytes through the content Uri.
            assertEquals("%PDF", new String(new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()}));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longReportFitsEachPageIntoThePageHeight() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 60 positions make the report long enough for several pages.
        for (int i = 1; i <= 60; i++) {
            AuftragPos p = new AuftragPos(app);
            p.setAuftragNr(NR);
            p.setPosNr(String.valueOf(i));
            p.setKurztext("Position " + i);
            p.setMenge(1);
            p.insert();
        }
        Intent pi = new Intent(app, PdfAuftrag_Activity.class).putExtra(PdfAuftrag_Activity.ARG_AUFTRAG_NR, NR);
        ActivityController<PdfAuftrag_Activity> pc = Robolectric.buildActivity(PdfAuftrag_Activity.class, pi).setup().windowFocusChanged(true);
        for (int k = 0; k < 100 && !pc.get().isFinishing(); k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(pc.get().isFinishing());
        assertTrue(pc.get().mLayoutPages.size() > 2);
        // the groups of each page, at their full height, fit between the page's paddings
        for (LinearLayout page : pc.get().mLayoutPages) {
            // The used height starts at the page's top padding, and each group adds its height.
            int used = page.getPaddingTop();
            for (int i = 0; i < page.getChildCount(); i++) {
                View g = page.getChildAt(i);
                // Each group is measured at its laid-out width with unlimited height, which gives
                // its full natural height.
                g.measure(View.MeasureSpec.makeMeasureSpec(g.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                used += g.getMeasuredHeight();
            }
            assertTrue(used + " > " + (page.getHeight() - page.getPaddingBottom()), used <= page.getHeight() - page.getPaddingBottom());
        }
    }

    @Test
    public void deleteOrderRemovesItsRowsAndListEntry() {
        // The orders of the second employee include A20180101 and A20180104.
        DemoDaten.createDemoAuftraegeOnly(app, true); // Dev screen: orders of a second employee, two weeks old
        open(NR);
        assertEquals(View.INVISIBLE, d.findViewById(R.id.btnDel).getVisibility()); // own order with today's appointment
        open("A20180101");
        // A20180101 belongs to the other employee, so the delete button is shown.
        assertEquals(View.VISIBLE, d.findViewById(R.id.btnDel).getVisibility());
        click(d, R.id.btnDel);
        assertTrue(a.isFinishing());
        for (String t : new String[]{"Auftrag", "Termin", "AuftragStatusHis"})
            assertEquals(t, 0, count(t, "AuftragNr = 'A20180101'"));
        // The other order of the same import is left alone.
        assertEquals(1, count("Auftrag", "AuftragNr = 'A20180104'"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list polls its refresh flag
        // The list is laid out again so that the rows read reflect the refresh.
        List<String> rows = texts(laidOut(list.getWindow().getDecorView(), R.id.auftrag_list));
        assertTrue(rows.contains("A20180104"));
        assertFalse(rows.contains("A20180101"));
    }

    /** Article search: a word that finds nothing, then the word; the article picked with 1 + plus; closed with Back. */
    private void pickBySearch(int button, String word, String identNr, int plus) {
        click(d, button);
        View s = dlg(ArtikelSuche_Fragment.class);
        setText(s, R.id.txtSuche, "gibtsnicht");
        click(s, R.id.btnSuche);
        // A word with no match leaves the result list empty.
        assertEquals(0, ((RecyclerView) s.findViewById(R.id.artikel_list)).getAdapter().getItemCount());
        setText(s, R.id.txtSuche, word);
        // Enter in the search field runs the search.
        enter(s.findViewById(R.id.txtSuche));
        rowClick(s, R.id.artikel_list, identNr);
        // The quantity saved is 1 plus the number of plus taps.
        quantity(plus);
        fragment(a, ArtikelSuche_Fragment.class).getDialog().onBackPressed();
        assertNull(fragment(a, ArtikelSuche_Fragment.class));
    }

    /** Article tree: expand the nodes, pick the article with quantity 2; back to the order. */
    private void pickByTree(int button, String identNr) {
        click(d, button);
        // The tree opens as its own activity from the detail's intent.
        Intent i = shadowOf(a).getNextStartedActivity();
        ActivityController<ArtikelTree_Activity> tc = Robolectric.buildActivity(ArtikelTree_Activity.class, i).setup();
        View root = tc.get().findViewById(R.id.rootLayout);
        for (String node : new String[]{"Sanitär", "Rohre"}) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, node, View.FIND_VIEWS_WITH_TEXT);
            // The tap goes to the parent of the text view, the node's row, which expands the node.
            tap((View) found.get(0).getParent());
        }
        // Article rows in the tree carry their article number as tag.
        tap(root.findViewWithTag(identNr));
        quantity(1);
        tc.pause().stop().destroy();
        // The tree is destroyed and the detail resumed so that it reloads its positions, as on a
        // real return.
        detail.pause().resume();
        idle();
    }

    /** The quantity dialog: plus n times, OK. */
    private static void quantity(int plus) {
        for (int i = 0; i < plus; i++) click(num(), R.id.btnPlus);
        click(num(), R.id.btnOK);
    }

    private static View num() {
        // The quantity dialog is the latest dialog shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void pickTime(View z, int field, int h, int m) {
        click(z, field);
        // The time field opens a TimePickerDialog through the same DlgDateTime_Fragment.
        TimePickerDialog tp = (TimePickerDialog) fragment(a, DlgDateTime_Fragment.class).getDialog();
        tp.updateTime(h, m);
        tap(tp.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void select(View root, int id, String item) {
        Spinner sp = root.findViewById(id);
        int i = 0;
        while (!String.valueOf(sp.getItemAtPosition(i)).equals(item)) i++;
        sp.setSelection(i);
        idle();
    }

    private static void stroke(View v) {
        // A stroke of down, two moves and up, 10 ms apart. The last point repeats so that the up
        // lands on the last move.
        float[][] xy = {{10, 10}, {60, 40}, {120, 20}, {120, 20}};
        int[] act = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, act[i], xy[i][0], xy[i][1], 0));
    }

    private static String size(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the size is decoded. No bitmap is built.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        return o.outWidth + "x" + o.outHeight;
    }

    private List<String> times() {
        ArbeitszeitList l = new ArbeitszeitList(app);
        l.readItemsByAuftragNr(NR);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<String> out = new ArrayList<>();
        for (Arbeitszeit z : l.ITEMS)
            out.add(f.format(z.getVonDatumZeit()) + "|" + f.format(z.getBisDatumZeit()) + "|" + new SimpleDateFormat("HH:mm").format(z.getPause())
                    + "|" + af.FormatMenge(z.getStunden()) + "|" + z.getLohnartNr() + "|" + z.getMitarbNr() + "|" + z.getArbeiten());
        return out;
    }

    private List<String> positions() {
        AuftragPosList l = new AuftragPosList(app);
        l.readItemsByAuftragNr(NR);
        List<String> out = new ArrayList<>();
        for (AuftragPos p : l.ITEMS) out.add(p.getPosNr() + " " + p.getIdentNr() + " " + p.getKurztext() + " " + p.getMengeStr());
        return out;
    }

    /** Puts material.db in place as the article download would, with three articles in a two-level tree. */
    private void materialDb() {
        // The file goes where the app opens material.db.
        File f = app.getDatabasePath(DBHelperMat.DB_NAME);
        f.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
        db.execSQL(AutoCode_ArtikelDS.TblCreate);
        db.execSQL(ArtikelTreeDS.TblCreate);
        db.execSQL(ArtikelTreeArtikelDS.TblCreate);
        // An FTS4 table that the article search queries. It gets the same number and texts as
        // Artikel.
        db.execSQL("CREATE VIRTUAL TABLE fts_artikel USING fts4(IdentNr, LfKennz, ArtikelNr, Kurztext, Langtext, EAN)");
        String[][] art = {{"WT-60", "Waschtisch 60 cm", "Stck"}, {"R-15", "Kupferrohr 15 mm", "m"}, {"R-22", "Kupferrohr 22 mm", "m"}};
        for (String[] x : art) {
            // The price is fixed at 9.5 for all three articles.
            db.execSQL("INSERT INTO Artikel (IdentNr, ArtikelNr, Kurztext, Langtext, ME, VK) VALUES (?,?,?,?,?,9.5)", new Object[]{x[0], x[0], x[1], x[1] + " lang", x[2]});
            db.execSQL("INSERT INTO fts_artikel (IdentNr, ArtikelNr, Kurztext, Langtext) VALUES (?,?,?,?)", new Object[]{x[0], x[0], x[1], x[1] + " lang"});
        }
        // Sanitär is the root (parent 0) and Rohre is its child. WT-60 hangs under Sanitär, R-15
        // and R-22 under Rohre.
        db.execSQL("INSERT INTO ArtikelTree (ID, ParentID, Text) VALUES (1, 0, 'Sanitär'), (2, 1, 'Rohre')");
        db.execSQL("INSERT INTO ArtikelTreeArtikel (ArtikelTreeID, IdentNr) VALUES (1, 'WT-60'), (2, 'R-15'), (2, 'R-22')");
        db.close();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private int count(String table, String where) {
        // The where clause is passed as it stands, and an empty one counts all rows.
        return DBLib.GetTbl_Count(app, table, where);
    }

    private View dlg(Class<? extends DialogFragment> c) {
        return root(fragment(a, c));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int rows(int listId) {
        // Counts the adapter's items, not the laid-out children, so it does not depend on the
        // screen height.
        return ((RecyclerView) d.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The list with all its rows laid out, as on a tall screen. */
    private static RecyclerView laidOut(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        layout(rv);
        return rv;
    }

    private static void rowClick(View root, int listId, String text) {
        RecyclerView rv = laidOut(root, listId);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(text)) {
                tap(rv.getChildAt(i));
                return;
            }
        // Fails with every text of the list when no row shows the text.
        fail("no row " + text + " in " + texts(rv));
    }

    private static void tap(View v) {
        v.performClick();
        idle();
    }

    private static void enter(View v) {
        // Down and up together make a full Enter press, which is what the key listeners act on.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Opens the order as the user does: a click on its row in the order list. */
    private void open(String nr) {
        // The list is started only on the first call and reused for later orders.
        if (list == null) list = startList();
        rowClick(list.getWindow().getDecorView(), R.id.auftrag_list, nr);
        // The detail is built from the intent the row tap started.
        detail = Robolectric.buildActivity(AuftragDetail_Activity.class, shadowOf(list).getNextStartedActivity()).setup();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) ; // the list's permission requests
        a = detail.get();
        // d is the detail fragment's view, the root for the field and list lookups.
        d = fragment(a, AuftragDetail_Fragment.class).getView();
    }
}
