package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import de.bradadex.pn_mobil_gemas.Anlagen.Anlagen;
import de.bradadex.pn_mobil_gemas.AnlagenMesswerte.AnlagenMesswerte;
import de.bradadex.pn_mobil_gemas.AnlagenTypen.AnlagenTypen;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Arbeitszeit.ArbeitszeitList;
import de.bradadex.pn_mobil_gemas.Artikel.AutoCode_ArtikelDS;
import de.bradadex.pn_mobil_gemas.ArtikelTree.ArtikelTreeDS;
import de.bradadex.pn_mobil_gemas.ArtikelTreeArtikel.ArtikelTreeArtikelDS;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPosList;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMatList;
import de.bradadex.pn_mobil_gemas.DB.DBHelperMat;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDateiList;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Einst.EinstConst;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.Sachbearbeiter;
import de.bradadex.pn_mobil_gemas.Test.DemoDaten;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

@RunWith(RobolectricTestRunner.class)
public class OrderWorkJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AuftragList_Activity list;
    private ActivityController<AuftragDetail_Activity> detail;

    @Before
    public void setUp() throws Exception {
        // a device with mounted storage that holds its public folders (new folders per test:
        // FileProvider must forget the last test's)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        TestApp.demo();
    }

    @Test
    public void installationFieldsAndTodaysReadingsAreSaved() {
        // the order import's way: type and installation into adressen.db, the order gets its AnlGUID
        AnlagenTypen t = new AnlagenTypen(app);
        t.setAnlTypeBez("Gastherme");
        t.setAnlFld01("Hersteller");
        t.setAnlFld02("Typ");
        t.setAnlFld05("Baujahr");
        t.setMesswFld01("Abgas");
        t.setMesswFld03("CO");
        t.setMesswFld41("Dicht");
        t.insertFromFirma();
        Anlagen an = new Anlagen(app);
        an.setAnlGUID("ANL-1");
        an.setAnlTypeBez("Gastherme");
        an.setAnl01("Vaillant");
        an.setAnl02("VC 20");
        an.setAnl05("2009");
        an.insertFromFirma();
        Auftrag au = new Auftrag(app);
        au.read("A20180001");
        au.setAnlGUID("ANL-1");
        au.save();

        AuftragDetail_Activity a = open("A20180001");
        View d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        assertEquals("Vaillant VC 20", ((TextView) d.findViewById(R.id.txtAnlage)).getText().toString());
        TestApp.click(d, R.id.txtAnlage);
        View r = TestApp.root(TestApp.fragment(a, Anlagen_Fragment.class));
        LinearLayout rows = r.findViewById(R.id.LL_Liste);
        assertTrue(TestApp.texts(rows).containsAll(Arrays.asList("Hersteller", "Typ", "Baujahr", "Vaillant", "2009")));
        EditText baujahr = rows.findViewWithTag(5);
        assertFalse(baujahr.isFocusable());
        TestApp.click(r, R.id.btnBearbeiten);
        assertTrue(baujahr.isFocusable());
        baujahr.setText("2010");
        TestApp.setText(r, R.id.txtAnlHinweis, "Zugang über Keller");

        TestApp.click(r, R.id.btnMesswerte);
        // no readings yet: asked whether to create today's set
        TestApp.click(TestApp.root(TestApp.fragment(a, DlgJaNein.class)), R.id.btnJa);
        View m = TestApp.root(TestApp.fragment(a, AnlagenMesswerte_Fragment.class));
        LinearLayout mrows = m.findViewById(R.id.LL_Liste);
        ((EditText) mrows.findViewWithTag(1)).setText("120");
        ((EditText) mrows.findViewWithTag(3)).setText("15");
        ((Switch) mrows.findViewWithTag(41)).setChecked(true);
        TestApp.setText(m, R.id.txtBemerkungen, "ok");
        TestApp.click(m, R.id.btnNeu);
        assertEquals("Es ist bereits für heute ein Messwert vorhanden!", ShadowToast.getTextOfLatestToast());
        TestApp.click(m, R.id.btnClose);
        assertNull(TestApp.fragment(a, AnlagenMesswerte_Fragment.class));
        TestApp.click(r, R.id.btnClose);
        assertNull(TestApp.fragment(a, Anlagen_Fragment.class));

        Anlagen saved = new Anlagen(app);
        assertTrue(saved.read("ANL-1"));
        assertEquals("2010", saved.getAnl05());
        assertEquals("Vaillant", saved.getAnl01());
        assertEquals("Zugang über Keller", saved.getAnlHinweis());
        AnlagenMesswerte mw = new AnlagenMesswerte(app);
        assertTrue(mw.readLast("ANL-1"));
        assertEquals(afDate.Today(), mw.getMesswDatum());
        assertEquals("1001", mw.getMesswMitarbeiterNr());
        assertEquals("120", mw.getMessw(1));
        assertEquals("15", mw.getMessw(3));
        assertTrue(af.c_bool(mw.getMessw(41)));
        assertEquals("ok", mw.getMesswBemerkung());
    }

    @Test
    public void positionAddEditDelete() {
        materialDb();
        AuftragDetail_Activity a = open("A20180001");
        View d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        // 1st: the article number is looked up on Enter
        TestApp.click(d, R.id.btnAddPos);
        View p = TestApp.root(TestApp.fragment(a, AuftragPosDetail_Fragment.class));
        TestApp.setText(p, R.id.txtIdentNr, "wt-60");
        enter(p.findViewById(R.id.txtIdentNr));
        assertEquals("Waschtisch 60 cm", ((TextView) p.findViewById(R.id.txtKurztext)).getText().toString());
        TestApp.click(p, R.id.btnClose);
        // 2nd: free text, quantity through the +/- dialog
        TestApp.click(d, R.id.btnAddPos);
        p = TestApp.root(TestApp.fragment(a, AuftragPosDetail_Fragment.class));
        TestApp.setText(p, R.id.txtKurztext, "Anfahrt");
        TestApp.click(p, R.id.txtMenge);
        View n = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.click(n, R.id.btnPlus);
        TestApp.click(n, R.id.btnOK);
        TestApp.click(p, R.id.btnClose);
        // 3rd: left blank, so discarded
        TestApp.click(d, R.id.btnAddPos);
        TestApp.click(TestApp.root(TestApp.fragment(a, AuftragPosDetail_Fragment.class)), R.id.btnClose);
        assertEquals(Arrays.asList("001 wt-60 Waschtisch 60 cm 1,00", "002  Anfahrt 2,00"), positions());
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.listPos)).getAdapter().getItemCount());

        // an unknown article number is told and opens the search with it
        rowClick(d, R.id.listPos, "Anfahrt");
        p = TestApp.root(TestApp.fragment(a, AuftragPosDetail_Fragment.class));
        TestApp.setText(p, R.id.txtIdentNr, "XY-1");
        enter(p.findViewById(R.id.txtIdentNr));
        assertEquals("Artikel nicht vorhanden ...", ShadowToast.getTextOfLatestToast());
        View sr = TestApp.root(TestApp.fragment(a, ArtikelSuche_Fragment.class));
        assertEquals("XY-1", ((TextView) sr.findViewById(R.id.txtSuche)).getText().toString());
        a.getSupportFragmentManager().beginTransaction().remove(TestApp.fragment(a, ArtikelSuche_Fragment.class)).commit();
        TestApp.setText(p, R.id.txtKurztext, "Anfahrt Zone 2");
        TestApp.click(p, R.id.btnClose);
        assertEquals(Arrays.asList("001 wt-60 Waschtisch 60 cm 1,00", "002 XY-1 Anfahrt Zone 2 2,00"), positions());

        // delete the first: the rest is renumbered
        rowClick(d, R.id.listPos, "wt-60");
        TestApp.click(TestApp.root(TestApp.fragment(a, AuftragPosDetail_Fragment.class)), R.id.btnDelPos);
        assertEquals(Arrays.asList("001 XY-1 Anfahrt Zone 2 2,00"), positions());
        assertEquals(1, ((RecyclerView) d.findViewById(R.id.listPos)).getAdapter().getItemCount());
    }

    @Test
    public void articleSearchAndTreeAddPickedArticles() {
        materialDb();
        AuftragDetail_Activity a = open("A20180001");
        View d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        pickBySearch(a, d, R.id.btnArtikelSuche, "kupfer", "R-22", 2);
        pickByTree(a, d, R.id.btnArtikelTree, "R-15");
        assertEquals(Arrays.asList("001 R-22 Kupferrohr 22 mm 3,00", "002 R-15 Kupferrohr 15 mm 2,00"), positions());
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.listPos)).getAdapter().getItemCount());
    }

    @Test
    public void buoMaterialButtonsFillMaterialPositions() {
        materialDb();
        Einst.saveValue(app, "Version", "BUO", "");
        Sachbearbeiter.SetMarkiert(app, "Müller", true);
        AuftragDetail_Activity a = open("A20180001");
        View d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        TestApp.click(d, R.id.btnAddPosMat);
        View p = TestApp.root(TestApp.fragment(a, AuftragPosMatDetail_Fragment.class));
        TestApp.setText(p, R.id.txtKurztext, "Dichtband");
        TestApp.click(p, R.id.btnClose);
        pickBySearch(a, d, R.id.btnArtikelSucheMat, "waschtisch", "WT-60", 0);
        pickByTree(a, d, R.id.btnArtikelTreeMat, "R-22");
        AuftragPosMatList l = new AuftragPosMatList(app);
        l.readItemsByAuftragNr("A20180001");
        List<String> mat = new ArrayList<>();
        for (AuftragPosMat m : l.ITEMS) mat.add(m.getIdentNr() + " " + m.getKurztext() + " " + m.getMengeStr());
        assertEquals(Arrays.asList(" Dichtband 1,00", "WT-60 Waschtisch 60 cm 1,00", "R-22 Kupferrohr 22 mm 2,00"), mat);
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.listPosMat)).getAdapter().getItemCount());
        assertEquals(0, positions().size());
    }

    @Test
    public void workingTimeSavedAndFutureEndRefused() {
        AuftragDetail_Activity a = open("A20180001");
        View d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        TestApp.click(d, R.id.btnAddArbeitszeit);
        View z = TestApp.root(TestApp.fragment(a, Arbeitszeit_Fragment.class));
        TestApp.click(z, R.id.txtVonDatum);
        DatePickerDialog dp = (DatePickerDialog) TestApp.fragment(a, DlgDateTime_Fragment.class).getDialog();
        dp.updateDate(y.get(Calendar.YEAR), y.get(Calendar.MONTH), y.get(Calendar.DAY_OF_MONTH));
        tap(dp.getButton(DialogInterface.BUTTON_POSITIVE));
        pickTime(a, z, R.id.txtVonZeit, 8, 0);
        pickTime(a, z, R.id.txtPause, 0, 30);
        TestApp.click(z, R.id.txtStunden);
        View n = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.setText(n, R.id.editTextMenge, "8");
        TestApp.click(n, R.id.btnOK);
        select((Spinner) z.findViewById(R.id.spiLohnart), "400 Anfahrt");
        select((Spinner) z.findViewById(R.id.spiMitarb), "Willi (1002)");
        TestApp.setText(z, R.id.txtArbeiten, "Heizung gewartet");
        TestApp.click(z, R.id.btnClose);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(y.getTime());
        assertEquals(Arrays.asList(day + " 08:00|" + day + " 16:30|00:30|8,00|400|1002|Heizung gewartet"), times());
        rowClick(d, R.id.listArbeitszeit, "Willi");
        z = TestApp.root(TestApp.fragment(a, Arbeitszeit_Fragment.class));
        TestApp.setText(z, R.id.txtArbeiten, "Heizung gewartet, Filter neu");
        TestApp.click(z, R.id.btnClose);
        assertEquals(Arrays.asList(day + " 08:00|" + day + " 16:30|00:30|8,00|400|1002|Heizung gewartet, Filter neu"), times());

        // a second entry whose hours would end 3 h from now: refused, the end stays now; then deleted
        TestApp.click(d, R.id.btnAddArbeitszeit);
        z = TestApp.root(TestApp.fragment(a, Arbeitszeit_Fragment.class));
        TestApp.click(z, R.id.txtStunden);
        n = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.setText(n, R.id.editTextMenge, "3");
        TestApp.click(n, R.id.btnOK);
        assertEquals("Das Ende darf max. 0 Min in der Zukunft liegen!", ShadowToast.getTextOfLatestToast());
        assertTrue(af.str2Dbl(((TextView) z.findViewById(R.id.txtStunden)).getText().toString()) < 0.02); // ends now
        TestApp.click(z, R.id.btnDel);
        assertEquals(1, times().size());
    }

    @Test
    public void photoTakenStoredRotatedAndDeleted() throws Exception {
        AuftragDetail_Activity a = open("A20180001");
        View d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        // without storage permission the camera is not started, the permission is asked for
        TestApp.click(d, R.id.btnAddPhoto);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View ph = TestApp.root(TestApp.fragment(a, Photo_Fragment.class));
        TestApp.click(ph, R.id.btnGetPhoto);
        ShadowActivity.IntentForResult cam;
        do cam = shadowOf(a).getNextStartedActivityForResult(); while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(cam.intent.getAction()));
        // the camera app writes its picture to the file it was given and answers OK
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", out.getScheme());
        try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        String shot = out.getLastPathSegment();
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());
        TestApp.idle();
        DokumentDateiList l = new DokumentDateiList(app);
        l.readItemsByAuftragNr("A20180001");
        DokumentDatei dd = l.ITEMS.get(0);
        assertEquals(shot + "|jpg|-1", dd.getDateiBez() + "|" + dd.getDateiEndung() + "|" + dd.getKzImage());
        assertEquals(shot, ((TextView) ph.findViewById(R.id.txtDateiBez)).getText().toString());
        File jpg = new File(dd.getDateiName());
        assertEquals("30x40", size(jpg)); // stored turned by 90 degrees
        assertEquals(1, DBLib.GetTbl_Count(app, "Spool", "Tabelle = 'DokumentDatei' AND Key = '" + dd.getDateiGUID() + "'"));
        TestApp.click(ph, R.id.btnRotate);
        assertEquals("40x30", size(jpg));
        TestApp.setText(ph, R.id.txtDateiBez, "Zählerschrank");
        TestApp.click(ph, R.id.btnClose);
        assertEquals(Arrays.asList("Zählerschrank", "jpg"), TestApp.texts(d.findViewById(R.id.listDokumente)));

        // the image row shows it again; delete removes row and file
        rowClick(d, R.id.listDokumente, "Zählerschrank");
        ph = TestApp.root(TestApp.fragment(a, Photo_Fragment.class));
        assertNotNull(((ImageView) ph.findViewById(R.id.imgPhoto)).getDrawable());
        TestApp.click(ph, R.id.btnDelete);
        assertNull(TestApp.fragment(a, Photo_Fragment.class));
        assertFalse(jpg.exists());
        assertEquals(0, DBLib.GetTbl_Count(app, "DokumentDatei", "AuftragNr = 'A20180001'"));
        assertEquals(0, ((RecyclerView) d.findViewById(R.id.listDokumente)).getAdapter().getItemCount());
    }

    @Test
    public void signaturesMakeTheReportAndPdfRowsOpenInAViewer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuftragDetail_Activity a = open("A20180001");
        View d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        // status 02 Beauftragt: no signature yet
        TestApp.click(d, R.id.btnUnterschrift);
        assertEquals("Status muss '03 Nicht abgeschlossen' oder '04 Abgeschlossen' sein!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        TestApp.click(d, R.id.btnSetStatus);
        View st = TestApp.root(TestApp.fragment(a, DlgSetStatus_Fragment.class));
        tap(withText(st, "04 Abgeschlossen"));
        TestApp.click(st, R.id.btnOK);

        TestApp.click(d, R.id.btnUnterschrift);
        Unterschrift_Activity u = Robolectric.buildActivity(Unterschrift_Activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View ur = u.getWindow().getDecorView();
        assertEquals(Arrays.asList("Mitarbeiter", "Hannes"), TestApp.texts(ur).subList(0, 2));
        ViewGroup pad = u.findViewById(R.id.LayUnterschrift);
        View sig = pad.getChildAt(pad.getChildCount() - 1); // the signature view the code adds
        stroke(sig);
        TestApp.click(ur, R.id.btnOK);
        assertEquals(Arrays.asList("Kunde", "Hans Mahnken"), TestApp.texts(ur).subList(0, 2));
        TestApp.setText(ur, R.id.txtName, "Frau Mahnken"); // the customer's wife signs
        stroke(sig);
        TestApp.click(ur, R.id.btnOK);
        assertTrue(u.isFinishing());
        Intent pi = shadowOf(u).getNextStartedActivity();
        assertEquals("Frau Mahnken", pi.getStringExtra(PdfAuftrag_Activity.ARG_TEXT_U2));
        for (String f : new String[]{PdfAuftrag_Activity.ARG_FILE_U1, PdfAuftrag_Activity.ARG_FILE_U2})
            assertTrue(new File(pi.getStringExtra(f)).length() > 0);

        ActivityController<PdfAuftrag_Activity> pc = Robolectric.buildActivity(PdfAuftrag_Activity.class, pi).setup().windowFocusChanged(true);
        for (int k = 0; k < 100 && !pc.get().isFinishing(); k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(pc.get().isFinishing());
        assertTrue(TestApp.texts(pc.get().findViewById(R.id.rootLayout)).containsAll(Arrays.asList("Arbeitsauftrag", "A20180001", "Hannes", "Frau Mahnken")));
        assertEquals(1, DBLib.GetTbl_Count(app, "DokumentDatei", "AuftragNr = 'A20180001' AND DateiBez LIKE 'Unterschrift %' AND DateiEndung = 'pdf'"));
        // PdfDocument has no native part under Robolectric, so the report file itself can't be checked here.

        // a PDF from the office (as the document download stores it) opens in a PDF viewer
        File pdf = new File(EinstConst.getDirExt_Pictures(), "doc-1.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        DokumentDatei dd = new DokumentDatei(app);
        dd.setDateiGUID("doc-1");
        dd.setAuftragNr("A20180001");
        dd.setDateiBez("Angebot");
        dd.setDateiEndung("pdf");
        dd.setDateiName(pdf.getPath());
        dd.insert();
        detail.pause().resume();
        rowClick(d, R.id.listDokumente, "Angebot");
        Intent v = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf content", v.getAction() + " " + v.getType() + " " + v.getData().getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(v.getData())) {
            assertEquals("%PDF", new String(new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()}));
        }
    }

    @Test
    public void deleteOrderRemovesItsRowsAndListEntry() {
        DemoDaten.createDemoAuftraegeOnly(app, true); // Dev screen: orders of a second employee, two weeks old
        View d = TestApp.fragment(open("A20180001"), AuftragDetail_Fragment.class).getView();
        assertEquals(View.INVISIBLE, d.findViewById(R.id.btnDel).getVisibility()); // own order with today's appointment
        AuftragDetail_Activity a = open("A20180101");
        d = TestApp.fragment(a, AuftragDetail_Fragment.class).getView();
        assertEquals(View.VISIBLE, d.findViewById(R.id.btnDel).getVisibility());
        TestApp.click(d, R.id.btnDel);
        assertTrue(a.isFinishing());
        for (String t : new String[]{"Auftrag", "Termin", "AuftragStatusHis"})
            assertEquals(t, 0, DBLib.GetTbl_Count(app, t, "AuftragNr = 'A20180101'"));
        assertEquals(1, DBLib.GetTbl_Count(app, "Auftrag", "AuftragNr = 'A20180104'"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list polls its refresh flag
        List<String> rows = TestApp.texts(laidOut(list.getWindow().getDecorView(), R.id.auftrag_list));
        assertTrue(rows.contains("A20180104"));
        assertFalse(rows.contains("A20180101"));
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static void stroke(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 20, 0));
    }

    private static String size(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        return o.outWidth + "x" + o.outHeight;
    }

    private List<String> times() {
        ArbeitszeitList l = new ArbeitszeitList(app);
        l.readItemsByAuftragNr("A20180001");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<String> out = new ArrayList<>();
        for (Arbeitszeit z : l.ITEMS)
            out.add(f.format(z.getVonDatumZeit()) + "|" + f.format(z.getBisDatumZeit()) + "|" + new SimpleDateFormat("HH:mm").format(z.getPause())
                    + "|" + af.FormatMenge(z.getStunden()) + "|" + z.getLohnartNr() + "|" + z.getMitarbNr() + "|" + z.getArbeiten());
        return out;
    }

    private static void select(Spinner sp, String item) {
        int i = 0;
        while (!String.valueOf(sp.getItemAtPosition(i)).equals(item)) i++;
        sp.setSelection(i);
        TestApp.idle();
    }

    private void pickTime(AuftragDetail_Activity a, View z, int field, int h, int m) {
        TestApp.click(z, field);
        TimePickerDialog tp = (TimePickerDialog) TestApp.fragment(a, DlgDateTime_Fragment.class).getDialog();
        tp.updateTime(h, m);
        tap(tp.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Article search: a word that finds nothing, then the word, then the article picked with 1 + plus quantity. */
    private void pickBySearch(AuftragDetail_Activity a, View d, int button, String word, String identNr, int plus) {
        TestApp.click(d, button);
        ArtikelSuche_Fragment f = TestApp.fragment(a, ArtikelSuche_Fragment.class);
        View s = TestApp.root(f);
        TestApp.setText(s, R.id.txtSuche, "gibtsnicht");
        TestApp.click(s, R.id.btnSuche);
        assertEquals(0, ((RecyclerView) s.findViewById(R.id.artikel_list)).getAdapter().getItemCount());
        TestApp.setText(s, R.id.txtSuche, word);
        enter(s.findViewById(R.id.txtSuche));
        rowClick(s, R.id.artikel_list, identNr);
        View n = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < plus; i++) TestApp.click(n, R.id.btnPlus);
        TestApp.click(n, R.id.btnOK);
        f.getDialog().onBackPressed();
        TestApp.idle();
        assertNull(TestApp.fragment(a, ArtikelSuche_Fragment.class));
    }

    /** Article tree: open it, expand the nodes, pick the article with quantity 2; back to the order. */
    private void pickByTree(AuftragDetail_Activity a, View d, int button, String identNr) {
        TestApp.click(d, button);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ArtikelTree_Activity.class.getName(), i.getComponent().getClassName());
        ActivityController<ArtikelTree_Activity> tc = Robolectric.buildActivity(ArtikelTree_Activity.class, i).setup();
        View root = tc.get().findViewById(R.id.rootLayout);
        clickText(root, "Sanitär");
        clickText(root, "Rohre");
        root.findViewWithTag(identNr).performClick();
        View n = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.click(n, R.id.btnPlus);
        TestApp.click(n, R.id.btnOK);
        tc.pause().stop().destroy();
        detail.pause().resume();
        TestApp.idle();
    }

    private static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        ((View) found.get(0).getParent()).performClick();
        TestApp.idle();
    }

    private List<String> positions() {
        AuftragPosList l = new AuftragPosList(app);
        l.readItemsByAuftragNr("A20180001");
        List<String> out = new ArrayList<>();
        for (AuftragPos p : l.ITEMS) out.add(p.getPosNr() + " " + p.getIdentNr() + " " + p.getKurztext() + " " + p.getMengeStr());
        return out;
    }

    /** Puts material.db in place as the article download would, with a few articles and a tree. */
    private void materialDb() {
        File f = app.getDatabasePath(DBHelperMat.DB_NAME);
        f.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);
        db.execSQL(AutoCode_ArtikelDS.TblCreate);
        db.execSQL(ArtikelTreeDS.TblCreate);
        db.execSQL(ArtikelTreeArtikelDS.TblCreate);
        db.execSQL("CREATE VIRTUAL TABLE fts_artikel USING fts4(IdentNr, LfKennz, ArtikelNr, Kurztext, Langtext, EAN)");
        String[][] art = {{"WT-60", "Waschtisch 60 cm", "Stck"}, {"R-15", "Kupferrohr 15 mm", "m"}, {"R-22", "Kupferrohr 22 mm", "m"}};
        for (String[] x : art) {
            db.execSQL("INSERT INTO Artikel (IdentNr, ArtikelNr, Kurztext, Langtext, ME, VK) VALUES (?,?,?,?,?,9.5)", new Object[]{x[0], x[0], x[1], x[1] + " lang", x[2]});
            db.execSQL("INSERT INTO fts_artikel (IdentNr, ArtikelNr, Kurztext, Langtext) VALUES (?,?,?,?)", new Object[]{x[0], x[0], x[1], x[1] + " lang"});
        }
        db.execSQL("INSERT INTO ArtikelTree (ID, ParentID, Text) VALUES (1, 0, 'Sanitär'), (2, 1, 'Rohre')");
        db.execSQL("INSERT INTO ArtikelTreeArtikel (ArtikelTreeID, IdentNr) VALUES (1, 'WT-60'), (2, 'R-15'), (2, 'R-22')");
        db.close();
    }

    /** The list with all its rows laid out, as on a tall screen. */
    private static RecyclerView laidOut(View root, int listId) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv;
    }

    private static void tap(View v) {
        v.performClick();
        TestApp.idle();
    }

    private static void enter(View v) {
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestApp.idle();
    }

    /** Clicks the row of a list of the detail that shows the text. */
    private static void rowClick(View root, int listId, String text) {
        RecyclerView rv = laidOut(root, listId);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (TestApp.texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                TestApp.idle();
                return;
            }
        fail("no row " + text + " in " + TestApp.texts(rv));
    }

    /** Opens the order as the user does: a click on its row in the order list. */
    private AuftragDetail_Activity open(String nr) {
        if (list == null) list = TestApp.startList();
        rowClick(list.getWindow().getDecorView(), R.id.auftrag_list, nr);
        Intent i = shadowOf(list).getNextStartedActivity();
        detail = Robolectric.buildActivity(AuftragDetail_Activity.class, i).setup();
        TestApp.idle();
        while (shadowOf(app).getNextStartedActivity() != null) ; // the list's permission requests
        return detail.get();
    }
}
