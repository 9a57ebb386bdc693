/*
 * Robolectric tests of the launcher's order list. Each test loads data through TestApp and
 * DemoDaten, starts the list with TestApp.startList(), and then acts like a user: it taps
 * filter-bar buttons by tag, opens the search dialog, and sets dates through the date picker
 * fragment. The rows helper lays out the RecyclerView and turns each row into a string of order
 * number, appointment time and a star for the worker icon. The search and confirm helpers take
 * ShadowDialog.getLatestDialog(), so they only work when the dialog just opened is the latest one.
 * After each test, noErrorShown fails the run if any toast shown began with "Fehler".
 */
package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Test.DemoDaten;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/** The launcher's order list, its filter bar, period/number search, date pickers and the demo bar. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {
    /**
     * The application context that the database helpers and setting reads use.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void listShowsOrdersWithAppointmentsAndFilterBarFilters() {
        TestApp.demo();
        DemoDaten.createAuftrag_Mitarb2(ctx); // orders of 1002 and 1001, 12-14 days old
        Auftrag locked = new Auftrag(ctx, "A20180001");
        locked.setKzGesperrt(true);
        locked.setStatusDatumZeit(afDate.Now()); // as the order import writes it; else the start deletes it as old
        locked.save();
        closeA20180002();
        AuftragList_Activity a = TestApp.startList();

        // one row per order and appointment: A20180102's appointments for both men give one row,
        // A20180103 has none; orders of the other employee carry the worker icon (*)
        List<String> rows = rows(a);
        // Sorted so that the check does not depend on the order the adapter shows the rows in.
        java.util.Collections.sort(rows);
        // A20180103 has no appointment text, so the time regex leaves it empty and its entry ends
        // with a bare space. The locked A20180001 is not among these six rows.
        assertEquals("[A20180002 10:30, A20180003 13:00, A20180101 08:30*, A20180102 08:30, A20180103 , A20180104 08:30*]",
                rows.toString());
        filter(a, "04 Abgeschlossen");
        assertEquals("[A20180002 10:30]", rows(a).toString());
        filter(a, "02 Beauftragt");
        // The five rows are the six above minus the closed A20180002.
        assertEquals(5, rows(a).size());
        filter(a, "Gesperrt");
        // The locked order appears only under this filter.
        assertEquals("[A20180001 08:30]", rows(a).toString());
        filter(a, "Alle");
        assertEquals(6, rows(a).size());
    }

    @Test
    public void statusFilterStaysAfterTapOnPeriodLabel() {
        TestApp.demo();
        closeA20180002();
        AuftragList_Activity a = TestApp.startList();
        filter(a, "04 Abgeschlossen");
        assertEquals("[A20180002 10:30]", rows(a).toString());
        // A tap on the period label comes first, so the test can check that the status filter
        // survives both the tap and the new date.
        TestApp.click(a.getWindow().getDecorView(), R.id.lblVonDatum);
        pickDate(a, R.id.filterVonDatum, afDate.Yesterday());
        assertEquals("[A20180002 10:30]", rows(a).toString());
    }

    @Test
    public void searchDialogKeepsPeriodPresetAndFindsOrderNumber() {
        TestApp.demo();
        AuftragList_Activity a = TestApp.startList();
        assertEquals(3, rows(a).size());

        TestApp.click(search(a), R.id.btnNaechsteWoche);
        // A preset button closes the dialog by itself and stores its preset code: 5 here, and 2
        // for the today button further down.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, Einst.getDefaultAuftragFilter(ctx));
        assertEquals(afDate.getDisplay_Date(afDate.NextWeekBegin(afDate.Now())), text(a, R.id.filterVonDatum));
        // None of the demo appointments fall into next week, so the list is empty.
        assertEquals(0, rows(a).size());
        // kept: a new start of the list uses the stored preset
        a = TestApp.startList();
        assertEquals(afDate.getDisplay_Date(afDate.NextWeekEnd(afDate.Now())), text(a, R.id.filterBisDatum));
        assertEquals(0, rows(a).size());

        View dlg = search(a);
        // A part of the order number is enough: "0002" finds A20180002.
        TestApp.setText(dlg, R.id.FilterAuftragNr, "0002");
        TestApp.click(dlg, R.id.btnOK);
        assertEquals("[A20180002 10:30]", rows(a).toString());
        // an empty number falls back to the stored period
        TestApp.click(search(a), R.id.btnOK);
        assertEquals(0, rows(a).size());

        TestApp.click(search(a), R.id.btnHeute);
        assertEquals(2, Einst.getDefaultAuftragFilter(ctx));
        // The today preset brings back the three demo rows from the start of the test.
        assertEquals(3, rows(a).size());
    }

    @Test
    public void dateFieldsOpenPickerAndListFollowsPickedRange() {
        TestApp.demo();
        AuftragList_Activity a = TestApp.startList();
        // A start date of tomorrow lies after every demo appointment, so no row is left.
        pickDate(a, R.id.filterVonDatum, afDate.Tomorrow());
        assertEquals(afDate.getDisplay_Date(afDate.Tomorrow()), text(a, R.id.filterVonDatum));
        assertEquals(0, rows(a).size());

        pickDate(a, R.id.filterVonDatum, afDate.Yesterday());
        assertEquals(3, rows(a).size());
        // the end date counts in full: today as "bis" keeps today's appointments
        pickDate(a, R.id.filterBisDatum, afDate.Now());
        assertEquals(3, rows(a).size());
        // An end date of yesterday excludes today's appointments, which is the other side of the
        // full-day rule for the end date.
        pickDate(a, R.id.filterBisDatum, afDate.Yesterday());
        assertEquals(0, rows(a).size());
    }

    @Test
    public void pickedDateShowsTheSameDayInAZoneFarFromGmt() {
        // a device zone in which the current GMT time of day lies on another local day
        TimeZone old = TimeZone.getDefault();
        // The zone is chosen so that local time is on a different day than GMT. If GMT is 11:00,
        // Kiritimati (UTC+14) shows 01:00 of the next day. If GMT is 09:00, Etc/GMT+12 (UTC−12,
        // the sign is inverted in these names) shows 21:00 of the previous day.
        int gmtHour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(gmtHour >= 10 ? "Pacific/Kiritimati" : "Etc/GMT+12"));
        try {
            AuftragList_Activity a = TestApp.startList();
            // GregorianCalendar counts months from zero, so month 2 is March and the field must
            // read 14.03.2031.
            pickDate(a, R.id.filterVonDatum, new GregorianCalendar(2031, 2, 14).getTime());
            assertEquals("14.03.2031", text(a, R.id.filterVonDatum));
        } finally {
            // The JVM-wide default zone is restored so that later tests run in the usual zone.
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void demoBarLoadsAndDeletesDemoDataAfterConfirmation() {
        // No demo() call here, so the database starts empty.
        AuftragList_Activity a = TestApp.startList();
        assertEquals(0, rows(a).size());

        View dlg = confirm(a, R.id.btnDemoLoad);
        TestApp.click(dlg, R.id.btnNein);
        // Nein leaves the database untouched.
        assertEquals(0, count("Auftrag"));

        dlg = confirm(a, R.id.btnDemoLoad);
        TestApp.click(dlg, R.id.btnJa);
        // the article download needs WiFi/4G and the web service: the app says so and goes on
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(
                "Für den Download der Artikel benötigen Sie eine WiFi- oder 4G- Verbindung"));
        assertEquals("1001", Einst.getMitarbeiterNr(ctx));
        assertEquals("Demo", Einst.getFirmaNr(ctx));
        // These counts are the master data that the demo load writes.
        assertEquals(6, count("Status"));
        assertEquals(3, count("Sachbearbeiter"));
        assertEquals(3, count("Mitarbeiter"));
        assertEquals("[A20180001 08:30, A20180002 10:30, A20180003 13:00]", rows(a).toString());
        // the filter bar now has a button per list status: Alle, search, 02, 03, 04, Gesperrt
        assertEquals(6, ((ViewGroup) a.findViewById(R.id.LLFilter)).getChildCount());

        dlg = confirm(a, R.id.btnDemoDel);
        TestApp.click(dlg, R.id.btnJa);
        // The Einst table is emptied as well, so the demo login settings go with the data.
        for (String t : new String[]{"Auftrag", "Termin", "Status", "Sachbearbeiter", "Mitarbeiter", "Einst"})
            assertEquals(t, 0, count(t));
        assertEquals(0, rows(a).size());
    }

    // --- steps a user takes ---

    /** Demo order A20180002 closed today. */
    private void closeA20180002() {
        Auftrag done = new Auftrag(ctx, "A20180002");
        done.setStatus("04 Abgeschlossen");
        done.setStatusDatumZeit(afDate.Now());
        done.save();
    }

    private static List<String> rows(AuftragList_Activity a) {
        // Only rows that are laid out exist as children, so the list is laid out before it is
        // read.
        RecyclerView rv = a.findViewById(R.id.auftrag_list);
        TestApp.layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The greedy ".*" makes the regex keep the last hh:mm that follows a space. Text with
            // no such time, such as an empty appointment, passes through unchanged.
            out.add(((TextView) row.findViewById(R.id.auftragnr)).getText() + " "
                    + ((TextView) row.findViewById(R.id.termin)).getText().toString().replaceAll("^.* (\\d\\d:\\d\\d).*$", "$1")
                    + (worker(row.findViewById(R.id.imgLock)) ? "*" : ""));
        }
        return out;
    }

    private static boolean worker(View img) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) img).getDrawable();
        // The star is only set when the drawable was created from the n_worker resource. A null
        // drawable or any other icon gives no star.
        return d != null && shadowOf(d).getCreatedFromResId() == R.drawable.n_worker;
    }

    private static void filter(AuftragList_Activity a, String tag) {
        // Filter buttons are found by tag inside LLFilter. idle() lets the reload finish before
        // the rows are read.
        a.findViewById(R.id.LLFilter).findViewWithTag(tag).performClick();
        TestApp.idle();
    }

    /** Taps the magnifier; the root of the period/number dialog it shows. */
    private static View search(AuftragList_Activity a) {
        filter(a, "btnSuche");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps a demo button; the root of the Ja/Nein dialog it shows. */
    private static View confirm(AuftragList_Activity a, int button) {
        TestApp.click(a.getWindow().getDecorView(), button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void pickDate(AuftragList_Activity a, int field, java.util.Date date) {
        // The default zone is used here, so the picker gets the year, month and day of the date as
        // seen on the device. The far-zone test depends on this.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        TestApp.click(a.getWindow().getDecorView(), field);
        // The date field shows its DatePickerDialog through DlgDateTime_Fragment.
        DlgDateTime_Fragment f = TestApp.fragment(a, DlgDateTime_Fragment.class);
        DatePickerDialog d = (DatePickerDialog) f.getDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button stands for the user's OK and applies the chosen date.
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    private static String text(AuftragList_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int count(String table) {
        // An empty where clause counts every row of the table.
        return DBLib.GetTbl_Count(ctx, table, "");
    }

    @After
    public void noErrorShown() {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The toast text is read from the shadow's "text" field by reflection.
            Object text = ReflectionHelpers.getField(shadowOf(t), "text");
            assertFalse(text.toString(), text.toString().startsWith("Fehler"));
        }
    }
}
