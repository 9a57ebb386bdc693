/*
 * Opens orders from the list under Robolectric and drives the detail screen through its main
 * areas. These are the header and lists, read-only cases, the status dialog and its history, text
 * editing, the customer and object cards with their call, mail and route intents, the hint dialog
 * and the document history. Fixtures are written directly through the model classes before the
 * list starts. openDetail then clicks a row, takes the intent the list started and builds the
 * detail activity from it. The @After check fails any test that showed a toast starting with
 * "Fehler".
 */
package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import de.bradadex.pn_mobil_gemas.Arbeitszeit.Arbeitszeit;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.AuftragPos.AuftragPos;
import de.bradadex.pn_mobil_gemas.AuftragPosMat.AuftragPosMat;
import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Kdn.Kdn;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObj;
import de.bradadex.pn_mobil_gemas.Test.DemoDaten;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/** The order detail opened from the list, its dialogs and what they save. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void rowClickOpensDetailWithHeaderAndLists() throws Exception {
        TestApp.demo();
        // A work time from 08:30 to 10:00 today by Hannes; the text check below looks for "08:30"
        // and "|Hannes|".
        Arbeitszeit az = new Arbeitszeit(ctx);
        az.setArbeitszeitGUID("AZ1");
        az.setAuftragNr("A20180001");
        az.setMitarbText("Hannes");
        az.setVonDatumZeit(afDate.addTime(afDate.Today(), 8, 30));
        az.setBisDatumZeit(afDate.addTime(afDate.Today(), 10, 0));
        az.insert();
        addPos("A20180001", "Kupferrohr 15 mm");
        addPos("A20180001", "Muffe 15 mm");
        // A real 2000-byte file backs the "Bericht" document, while "Verloren" points at a file
        // that is never created.
        File pdf = new File(ctx.getFilesDir(), "bericht.pdf");
        try (FileOutputStream o = new FileOutputStream(pdf)) { o.write(new byte[2000]); }
        addDok("Bericht", pdf.getPath());
        addDok("Verloren", new File(ctx.getFilesDir(), "fehlt.jpg").getPath());

        AuftragDetail_Activity d = openDetail("A20180001");
        View v = detailView(d);
        TestApp.layout(v);
        String shown = String.join("|", TestApp.texts(d.getWindow().getDecorView()));
        // The texts are joined with "|", so an entry such as "|Hannes|" matches a whole text view
        // and not part of a longer one.
        for (String t : new String[]{"Auftrag A20180001", "|02 Beauftragt|", "08:30", "Wohni GmbH", "Hans Mahnken",
                "|Heizkörper wird nicht warm|", "|Hannes|", "|Kupferrohr 15 mm|", "|Muffe 15 mm|", "|Bericht|"})
            assertTrue(t + " in " + shown, shown.contains(t));
        // a document whose file is gone is dropped while the list is read
        assertFalse(shown.contains("Verloren"));
        // The record with the missing file is deleted from the table, leaving one of the two.
        assertEquals(1, DBLib.GetTbl_Count(ctx, "DokumentDatei", ""));
        assertEquals(View.VISIBLE, v.findViewById(R.id.btnSetStatus).getVisibility());
        // The material list is absent from the layout outside the BUO version.
        assertNull(v.findViewById(R.id.listPosMat));

        // BuO: opening needs a marked clerk; the detail then has the material list
        Einst.saveValue(ctx, "Version", "BUO", "");
        AuftragPosMat mat = new AuftragPosMat(ctx);
        mat.setAuftragNr("A20180002");
        mat.setKurztext("Dichtung");
        mat.insert();
        AuftragList_Activity list = TestApp.startList();
        // No clerk is marked yet, so the row click starts no activity and shows the
        // clerk-selection toast instead.
        TestApp.clickRow(list, "A20180002");
        assertNull(started(list, null));
        assertEquals(ctx.getString(R.string.msgSachbVWAusw), ShadowToast.getTextOfLatestToast());
        // Tapping Meyer in the clerk dialog that opened marks him, after which the row opens the
        // detail.
        TestApp.tapText(TestApp.root(TestApp.fragment(list, Sachbearbeiter_Fragment.class)), "Meyer"); // mark him
        v = detailView(openDetail("A20180002"));
        assertEquals("[Dichtung]", listTexts(v, R.id.listPosMat, R.id.kurztext).toString());
    }

    @Test
    public void orderOfOtherEmployeeOrLockedOpensReadOnly() {
        TestApp.demo();
        // Adds further demo orders, among them A20180101 and A20180102, which are used below.
        DemoDaten.createDemoAuftraegeOnly(ctx, true);
        Einst.setDefaultAuftragFilter(ctx, 1);
        // A20180003 is saved as locked, with a status time of now.
        Auftrag locked = new Auftrag(ctx, "A20180003");
        locked.setKzGesperrt(true);
        locked.setStatusDatumZeit(afDate.Now());
        locked.save();

        // A20180101 is another employee's order, as the test name states; it opens with the
        // write-protection toast and without edit buttons.
        AuftragDetail_Activity d = openDetail("A20180101");
        assertEquals(ctx.getString(R.string.errSchreibschutzMonteur2), ShadowToast.getTextOfLatestToast());
        assertReadOnly(d);

        AuftragList_Activity list = TestApp.startList();
        // The filter child tagged "Gesperrt" is clicked first, so the list shows the locked
        // order's row.
        list.findViewById(R.id.LLFilter).findViewWithTag("Gesperrt").performClick();
        TestApp.idle();
        d = openDetail(list, "A20180003");
        assertReadOnly(d);
        ImageView lock = detailView(d).findViewById(R.id.imgLock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The lock icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.lock2, shadowOf(lock.getDrawable()).getCreatedFromResId());
        // own, open order for comparison stays editable
        View v = detailView(openDetail("A20180102"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.btnSetStatus).getVisibility());
    }


    @Test
    public void setStatusSavesOrderHistoryAndSpoolAndHistoryListsIt() {
        TestApp.demo();
        AuftragDetail_Activity d = openDetail("A20180001");
        View v = detailView(d);
        TestApp.click(v, R.id.btnSetStatus);
        DlgSetStatus_Fragment dlg = TestApp.fragment(d, DlgSetStatus_Fragment.class);
        View r = TestApp.root(dlg);
        // a missing choice is told and the dialog stays
        TestApp.click(r, R.id.btnOK);
        assertEquals(ctx.getString(R.string.errStatusAngeben), ShadowToast.getTextOfLatestToast());
        // "03 Nicht abgeschlossen" needs a sub-status, so OK again only shows errStatusUAngeben.
        TestApp.tapText(r, "03 Nicht abgeschlossen");
        TestApp.click(r, R.id.btnOK);
        assertEquals(ctx.getString(R.string.errStatusUAngeben), ShadowToast.getTextOfLatestToast());
        assertTrue(dlg.isAdded());
        TestApp.tapText(r, "Mat Bestellung");
        TestApp.setText(r, R.id.txtBemerkungen, "Ventil bestellt");
        // Tapping txtWV opens the DlgDateTime_Fragment date dialog.
        TestApp.click(r, R.id.txtWV);
        DatePickerDialog dp = (DatePickerDialog) TestApp.fragment(d, DlgDateTime_Fragment.class).getDialog();
        // updateDate takes a zero-based month, so 2031, 2, 14 is stored and later shown as
        // 14.03.2031.
        dp.updateDate(2031, 2, 14);
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        Spinner sb = r.findViewById(R.id.spiSachbearbeiter);
        // The clerk is chosen by his adapter position, and idle delivers the posted selection
        // before OK.
        sb.setSelection(((ArrayAdapter<String>) sb.getAdapter()).getPosition("Meyer"));
        TestApp.idle();
        TestApp.click(r, R.id.btnOK);
        assertFalse(dlg.isAdded());

        Auftrag a = new Auftrag(ctx, "A20180001");
        assertEquals("03 Nicht abgeschlossen|Mat Bestellung|Ventil bestellt|Meyer|14.03.2031",
                a.getStatus() + "|" + a.getStatusU() + "|" + a.getNotiz() + "|" + a.getSachbearbeiter() + "|"
                        + afDate.getDisplay_Date(a.getWiedervorlage()));
        // The three history rows are the two that existed before plus this change, as the four
        // rows after the second change confirm.
        assertEquals(3, DBLib.GetTbl_Count(ctx, "AuftragStatusHis", "AuftragNr = 'A20180001'"));
        // The status change queues one spool entry for the order.
        assertEquals(1, DBLib.GetTbl_Count(ctx, "Spool", "Tabelle = 'Auftrag' and Key = 'A20180001'"));
        assertEquals("03 Nicht abgeschlossen", text(v, R.id.lblStatus));

        // a status without sub-statuses needs no clerk; "04" sets the closing date
        TestApp.click(v, R.id.btnSetStatus);
        r = TestApp.root(TestApp.fragment(d, DlgSetStatus_Fragment.class));
        TestApp.tapText(r, "04 Abgeschlossen");
        TestApp.click(r, R.id.btnOK);
        a = new Auftrag(ctx, "A20180001");
        assertEquals("04 Abgeschlossen", a.getStatus());
        // Status 04 sets the closing date to today, and the sub-status label then starts with that
        // date.
        assertEquals(afDate.getDisplay_Date(afDate.Today()), a.getDisplayAbgeschlossenDat());
        assertTrue(text(v, R.id.lblStatusU).startsWith(afDate.getDisplay_Date(afDate.Today())));

        TestApp.click(v, R.id.btnStatusHis);
        AuftragStatusHis_Fragment his = TestApp.fragment(d, AuftragStatusHis_Fragment.class);
        // 0 means the history fragment's root view is itself the RecyclerView.
        List<String> rows = listTexts(his.getView(), 0, R.id.status);
        assertEquals(4, rows.size());
        assertTrue(rows.toString(), rows.contains("03 Nicht abgeschlossen") && rows.contains("04 Abgeschlossen"));
        assertTrue(String.join("|", TestApp.texts(his.getView())).contains("Ventil bestellt"));
    }

    @Test
    public void orderTextsAreEditedInDlgTextSavedAndSpooled() {
        TestApp.demo();
        AuftragDetail_Activity d = openDetail("A20180001");
        View v = detailView(d);
        String t = "Heizkörper im Bad wird nicht warm";
        // editText taps the field, types into DlgText and confirms; the text is then saved on the
        // order and shown on the screen.
        editText(d, v, R.id.txtAuftragstext, t);
        assertEquals(t, new Auftrag(ctx, "A20180001").getAuftragText());
        assertEquals(t, text(v, R.id.txtAuftragstext));
        // "02 Beauftragt" is not spooled yet
        assertEquals(0, DBLib.GetTbl_Count(ctx, "Spool", ""));

        // Setting status 03 first makes the next text change queue a spool entry, unlike the
        // change made under 02 above.
        Auftrag a = new Auftrag(ctx, "A20180002");
        a.setStatus("03 Nicht abgeschlossen");
        a.save();
        d = openDetail("A20180002");
        v = detailView(d);
        editText(d, v, R.id.txtDurchgefuehrt, t = "Waschtisch getauscht");
        assertEquals(t, new Auftrag(ctx, "A20180002").getAuftragTextDurchgef());
        assertEquals(t, text(v, R.id.txtDurchgefuehrt));
        assertEquals(1, DBLib.GetTbl_Count(ctx, "Spool", "Tabelle = 'Auftrag' and Key = 'A20180002'"));
    }

    @Test
    public void customerAndObjectCardsCallMailAndMapAndRouteGoesToSite() {
        TestApp.demo();
        Auftrag a = new Auftrag(ctx, "A20180001");
        // Customer number, second phone, both mail addresses and the object postcode are set here;
        // the other address and phone values come from the demo data.
        a.setKdnNr("K100");
        a.setKdnTel2("0421-22");
        a.setKdnMail("info@wohni.example");
        a.setObjMail("mahnken@example.org");
        a.setObjPLZ("28195");
        a.save();
        AuftragDetail_Activity d = openDetail("A20180001");
        View v = detailView(d);
        assertTrue(text(v, R.id.lblKunde).endsWith("K100"));

        TestApp.click(v, R.id.txtKunde);
        View r = TestApp.root(TestApp.fragment(d, AuftragKdn.class));
        assertEquals("K100", text(r, R.id.KdnNr));
        // without the call permission no call goes out; the app asks for it
        assertNull(tap(d, r, R.id.KdnTel2, Intent.ACTION_CALL));
        // Once the permission is granted, the same tap sends the call intent with the tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        assertEquals("tel:0421-22", tap(d, r, R.id.KdnTel2, Intent.ACTION_CALL));
        assertEquals("mailto:info@wohni.example", tap(d, r, R.id.KdnMail, Intent.ACTION_SENDTO));
        // The card's navigation button appends the customer's address to MAP as city, postcode,
        // street.
        assertEquals(MAP + "Musterhausen, 12345, Hauptstr. 1", tap(d, r, R.id.btnNav, Intent.ACTION_VIEW));
        TestApp.click(r, R.id.btnOK);

        TestApp.click(v, R.id.txtObjekt);
        r = TestApp.root(TestApp.fragment(d, AuftragObj.class));
        assertEquals("tel:0123-123456", tap(d, r, R.id.ObjTel1, Intent.ACTION_CALL));
        assertEquals("mailto:mahnken@example.org", tap(d, r, R.id.ObjMail, Intent.ACTION_SENDTO));
        assertEquals(MAP + "Bremen, 28195, Am Wall 1", tap(d, r, R.id.btnNav, Intent.ACTION_VIEW));
        TestApp.click(r, R.id.btnOK);

        // route: the object's address, else the customer's
        assertEquals(MAP + "Bremen, 28195, Am Wall 1", tap(d, v, R.id.btnNav, Intent.ACTION_VIEW));
        // With the object address cleared on A20180002, the route falls back to the customer's
        // address.
        a = new Auftrag(ctx, "A20180002");
        a.setObjStrasse("");
        a.setObjPLZ("");
        a.setObjOrt("");
        a.save();
        d = openDetail("A20180002");
        assertEquals(MAP + "Musterhausen, 12345, Hauptstr. 1", tap(d, detailView(d), R.id.btnNav, Intent.ACTION_VIEW));
    }

    @Test
    public void routeGoesToAStreetWithTwoHouseNumbers() {
        TestApp.demo();
        Auftrag a = new Auftrag(ctx, "A20180001");
        a.setObjStrasse("Am Wall 1 & 3");
        a.save();
        AuftragDetail_Activity d = openDetail("A20180001");
        String route = tap(d, detailView(d), R.id.btnNav, Intent.ACTION_VIEW);
        // The text after the first space drops the package prefix. getQueryParameter decodes
        // daddr, so the whole street comes back only if the "&" was encoded rather than read as a
        // parameter separator.
        assertEquals("Bremen, 28195, Am Wall 1 & 3", Uri.parse(route.substring(route.indexOf(' ') + 1)).getQueryParameter("daddr"));
    }

    @Test
    public void hintButtonShowsCustomerAndObjectHint() {
        TestApp.demo();
        orderAtCustomerK100("O1");
        addObjectOfK100("O1", "Schlüssel beim Hausmeister");

        AuftragDetail_Activity d = openDetail("A20180002");
        // A20180002 has no customer or object hint, so its button is not visible.
        assertNotEquals(View.VISIBLE, detailView(d).findViewById(R.id.btnObjHinweis).getVisibility());
        d = openDetail("A20180001");
        View v = detailView(d);
        assertEquals(View.VISIBLE, v.findViewById(R.id.btnObjHinweis).getVisibility());
        TestApp.click(v, R.id.btnObjHinweis);
        View r = TestApp.root(TestApp.fragment(d, DlgText.class));
        // The customer hint comes first, then an empty line, then the object hint; the text field
        // cannot take focus, so it only displays the hints.
        assertEquals("Nur vormittags\n\nSchlüssel beim Hausmeister", text(r, R.id.txtText));
        assertFalse(r.findViewById(R.id.txtText).isFocusable());
    }

    @Test
    public void updatingOneObjectKeepsTheHintOfTheCustomersOtherObject() {
        TestApp.demo();
        // The order points to O2, while O1 is inserted and then updated; the dialog must still
        // show O2's hint.
        orderAtCustomerK100("O2");
        addObjectOfK100("O1", "Hoftor offen");
        addObjectOfK100("O2", "Schlüssel beim Hausmeister");
        addObjectOfK100("O1", "Hoftor zu");

        AuftragDetail_Activity d = openDetail("A20180001");
        TestApp.click(detailView(d), R.id.btnObjHinweis);
        View r = TestApp.root(TestApp.fragment(d, DlgText.class));
        assertEquals("Nur vormittags\n\nSchlüssel beim Hausmeister", text(r, R.id.txtText));
    }

    @Test
    public void belegHistoryListsRowsAndRowOpensDetail() {
        TestApp.demo();
        // Two records for A20180001, 40 and 10 days old, plus one for another order that must not
        // appear.
        addBeleg("A20180001", "RE", "Heizung entlüftet", afDate.addDays(afDate.Today(), -40));
        addBeleg("A20180001", "LS", "Thermostat getauscht", afDate.addDays(afDate.Today(), -10));
        addBeleg("A20180002", "RE", "anderer Auftrag", afDate.Today());
        AuftragDetail_Activity d = openDetail("A20180001");
        TestApp.click(detailView(d), R.id.btnObjektHis);
        BelegHisList_Fragment list = TestApp.fragment(d, BelegHisList_Fragment.class);
        // Newest first: the 10-day-old record comes before the 40-day-old one.
        assertEquals("[Thermostat getauscht, Heizung entlüftet]", listTexts(list.getView(), 0, R.id.txtText).toString());
        ((RecyclerView) list.getView()).getChildAt(1).performClick();
        View r = TestApp.root(TestApp.fragment(d, BelegHisDetail_Fragment.class));
        assertEquals("RE", text(r, R.id.belegartNr));
        assertEquals("Heizung entlüftet", text(r, R.id.auftragText));
        assertEquals(afDate.getDisplay_Date(afDate.addDays(afDate.Today(), -40)), text(r, R.id.datum));
    }

    // --- helpers: steps a user takes, and what the screen shows ---

    private void editText(AuftragDetail_Activity d, View v, int field, String text) {
        TestApp.click(v, field);
        DlgText dlg = TestApp.fragment(d, DlgText.class);
        TestApp.setText(TestApp.root(dlg), R.id.txtText, text);
        TestApp.click(TestApp.root(dlg), R.id.btnOK);
        // The dialog is gone after OK, so the text was accepted.
        assertFalse(dlg.isAdded());
    }

    private void addBeleg(String nr, String art, String text, java.util.Date datum) {
        BelegHis b = new BelegHis(ctx);
        b.setAuftragNr(nr);
        b.setBelegartNr(art);
        b.setAuftragText(text);
        b.setDatum(datum);
        b.insert(); // as the order import writes it
    }

    /** The next activity the screen started with this action (null: a plain screen), skipping others. */
    private static Intent started(android.app.Activity a, String action) {
        Intent i;
        // Pulls started intents until one has the wanted action; skipped intents are consumed and
        // lost to later calls. A null action matches only intents without one, such as the
        // explicit intent for the detail screen.
        do i = shadowOf(a).getNextStartedActivity();
        while (i != null && !java.util.Objects.equals(action, i.getAction()));
        return i;
    }

    private static final String MAP = "com.google.android.apps.maps http://maps.google.de/maps?daddr=";

    /** Taps the view; the data of the intent with this action the screen then sent, or null. */
    private static String tap(android.app.Activity a, View root, int id, String action) {
        TestApp.click(root, id);
        Intent i = started(a, action);
        // When the intent names a package, the result has that package and a space before the data
        // string, which MAP's prefix relies on; otherwise it is the data string alone.
        return i == null ? null : (i.getPackage() == null ? "" : i.getPackage() + " ") + i.getDataString();
    }

    private void assertReadOnly(AuftragDetail_Activity d) {
        View v = detailView(d);
        for (int id : new int[]{R.id.btnSetStatus, R.id.btnAddPos, R.id.btnArtikelSuche, R.id.btnArtikelTree,
                R.id.btnAddArbeitszeit, R.id.btnUnterschrift})
            assertNotEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        // tapping a text opens no editor
        TestApp.click(v, R.id.txtDurchgefuehrt);
        assertNull(TestApp.fragment(d, DlgText.class));
    }

    /** Order A20180001 at object objekt of customer K100, whose hint is "Nur vormittags". */
    private void orderAtCustomerK100(String objekt) {
        Auftrag a = new Auftrag(ctx, "A20180001");
        a.setKdnNr("K100");
        a.setObjekt(objekt);
        a.save();
        Kdn k = new Kdn(ctx);
        k.setKdnNr("K100");
        k.setKdnHinweis("Nur vormittags");
        k.insertFromFirma();
    }

    /** Stores object objekt of customer K100 as the office sends it: inserted, or updated if it exists. */
    private void addObjectOfK100(String objekt, String hinweis) {
        KdnObj o = new KdnObj(ctx);
        o.setObjKdnNr("K100");
        o.setObjekt(objekt);
        o.setObjHinweis(hinweis);
        o.insertFromFirma();
    }

    private void addPos(String nr, String text) {
        AuftragPos p = new AuftragPos(ctx);
        p.setAuftragNr(nr);
        p.setKurztext(text);
        p.insert();
    }

    private void addDok(String bez, String path) {
        DokumentDatei d = new DokumentDatei(ctx);
        d.setDateiGUID(bez);
        d.setAuftragNr("A20180001");
        d.setDateiBez(bez);
        d.setDateiName(path);
        d.insert();
    }

    private AuftragDetail_Activity openDetail(String nr) {
        return openDetail(TestApp.startList(), nr);
    }

    private AuftragDetail_Activity openDetail(AuftragList_Activity list, String nr) {
        TestApp.clickRow(list, nr);
        Intent i = started(list, null);
        assertEquals(AuftragDetail_Activity.class.getName(), i.getComponent().getClassName());
        // Robolectric does not launch started activities, so the intent the list sent is used to
        // build the detail activity; idle then runs posted work before the screen is read.
        AuftragDetail_Activity d = Robolectric.buildActivity(AuftragDetail_Activity.class, i).setup().get();
        TestApp.idle();
        return d;
    }

    private static View detailView(AuftragDetail_Activity d) {
        return TestApp.fragment(d, AuftragDetail_Fragment.class).getView();
    }

    private static List<String> listTexts(View v, int list, int field) {
        // list 0 means v is the RecyclerView itself.
        RecyclerView rv = list == 0 ? (RecyclerView) v : v.findViewById(list);
        TestApp.layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), field));
        return out;
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @After
    public void noErrorShown() {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The toast text is read from the shadow's text field by reflection, so any toast
            // starting with "Fehler" fails the test even when no assertion looked at toasts.
            Object text = ReflectionHelpers.getField(shadowOf(t), "text");
            assertFalse(text.toString(), text.toString().startsWith("Fehler"));
        }
    }
}
