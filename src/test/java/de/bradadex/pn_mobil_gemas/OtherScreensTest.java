/*
 * Robolectric tests for screens that are started through their own open() helpers, and for the
 * article search, the import history, the time pickers and the boot receiver, each run against the
 * app's databases and settings. Tests that open a screen from the order list use started() to take
 * the matching intent from the list activity's queue and build the real activity from it. The
 * article test first fills material.db with materialDb so that the search has rows to match.
 * Dialog tests tap through the shown dialog and call TestApp.idle before they assert.
 */
package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.Artikel.AutoCode_ArtikelDS;
import de.bradadex.pn_mobil_gemas.DB.DBHelperMat;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/** Screens only their own open() starts, and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Application context for the databases, the Einst settings and the boot broadcast.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Takes started intents from the queue of the activity `from` until one names class c, then
     * builds and sets up that activity from it. Earlier intents are dropped, so the queue must
     * hold an intent for c.
     */
    private static <T extends Activity> T started(Activity from, Class<T> c) {
        Intent i;
        do i = shadowOf(from).getNextStartedActivity(); while (!c.getName().equals(i.getComponent().getClassName()));
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void testFormularDrawsPageAndZoomsWithinLimits() {
        AuftragList_Activity a = TestApp.startList();
        Test_Formular.open(a, "1", "2");
        Test_Formular f = started(a, Test_Formular.class);
        ViewGroup root = f.findViewById(R.id.rl_root);
        // The page starts at scale 2, so the page child is 580 * 2 = 1160 wide.
        assertEquals(580 * 2, root.getChildAt(0).getLayoutParams().width);
        // The three labels appear twice each, which gives six texts in drawing order.
        assertEquals(List.of("Test 1", "Test 2", "Test 3", "Test 1", "Test 2", "Test 3"), TestApp.texts(root));
        f.findViewById(R.id.btnPlus).performClick();
        // One plus tap raises the scale to 3: 580 * 3 = 1740.
        assertEquals(580 * 3, root.getChildAt(0).getLayoutParams().width);
        for (int i = 0; i < 3; i++) f.findViewById(R.id.btnMinus).performClick();
        assertEquals(580, root.getChildAt(0).getLayoutParams().width);  // the scale stops at 1
        // Zooming redraws the page in place and adds no second child.
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void testForm2Opens() {
        AuftragList_Activity a = TestApp.startList();
        test_form2.open(a, "1", "2");
        // Only checks that the second form shows its title text.
        assertTrue(TestApp.texts(started(a, test_form2.class).getWindow().getDecorView()).contains("Test Formular 2"));
    }

    /** material.db as the article download delivers it: table Artikel and its full-text index fts_artikel. */
    private void materialDb(String... identKurztext) {
        // Creates the Artikel table from the generated create statement.
        SQLiteDatabase db = new DBHelperMat(ctx).getWritableDatabase();
        db.execSQL(AutoCode_ArtikelDS.TblCreate);
        // The fts4 table mirrors the searchable Artikel columns, and the search reads from it.
        db.execSQL("CREATE VIRTUAL TABLE fts_artikel USING fts4(IdentNr, LfKennz, ArtikelNr, Kurztext, Langtext, EAN)");
        db.close();
        // The arguments come in pairs of IdentNr and Kurztext. An odd count makes identKurztext[i
        // + 1] throw on the last pair.
        for (int i = 0; i < identKurztext.length; i += 2) {
            Artikel art = new Artikel(ctx);
            art.setIdentNr(identKurztext[i]);
            art.setKurztext(identKurztext[i + 1]);
            art.insert();
        }
        db = new DBHelperMat(ctx).getWritableDatabase();
        // Copies the Artikel rows into the full-text index after all inserts, so the index holds
        // all of them.
        db.execSQL("INSERT INTO fts_artikel SELECT IdentNr, LfKennz, ArtikelNr, Kurztext, Langtext, EAN FROM Artikel");
        db.close();
    }

    /**
     * Taps list row `row`, then works on the latest dialog. With plus, one tap on btnPlus before
     * OK raises the quantity from 1 to 2, as the Menge checks below show.
     */
    private static void pick(RecyclerView rv, int row, boolean plus) {
        rv.getChildAt(row).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        if (plus) d.findViewById(R.id.btnPlus).performClick();
        d.findViewById(R.id.btnOK).performClick();
        TestApp.idle();
    }

    @Test
    public void artikelSucheActivityAddsPickedArticlesToItsOrder() {
        // Two of the three short texts contain "Waschtisch", so the search lists two rows.
        materialDb("GCRENO60N", "Waschtisch Renova", "GCSUBW260", "Waschtisch Subway", "GCSUBW170", "Badewanne Subway");
        ArtikelSuche_Activity a = Robolectric.buildActivity(ArtikelSuche_Activity.class).setup().get();
        TestApp.idle();
        View root = a.findViewById(R.id.artikelsuche_container);
        RecyclerView rv = root.findViewById(R.id.artikel_list);
        TestApp.setText(root, R.id.txtSuche, "Waschtisch");
        TestApp.click(root, R.id.btnSuche);
        assertEquals(2, MenuJobsTest.rows(rv).size());
        pick(rv, 0, true);
        pick(rv, 1, false);
        // Both picks land in order 201610001.
        String where = "AuftragNr = '201610001' AND ";
        // Row 0 was picked with plus, so Menge is 2. Row 1 was picked without plus, so Menge is 1.
        assertEquals(1, DBLib.GetTbl_Count(ctx, "AuftragPos", where + "IdentNr = 'GCRENO60N' AND Menge = 2"));
        assertEquals(1, DBLib.GetTbl_Count(ctx, "AuftragPos", where + "IdentNr = 'GCSUBW260' AND Menge = 1"));
        TestApp.setText(root, R.id.txtSuche, "Heizkörper");  // no article: nothing listed
        TestApp.click(root, R.id.btnSuche);
        assertEquals(0, MenuJobsTest.rows(rv).size());
    }

    @Test
    public void artikelSucheActivityStopsWithoutError() {
        ActivityController<ArtikelSuche_Activity> c = Robolectric.buildActivity(ArtikelSuche_Activity.class).setup();
        TestApp.idle();
        // Drives the lifecycle through pause and stop. Any error toast raised on the way would
        // fail the null check.
        c.pause().stop();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importHisFragmentListsReceivedImports() {
        // Each entry is listed as its type followed by its number, e.g. "Auftrag 201610001".
        ImportHis.Add(ctx, "Auftrag", "201610001");
        ImportHis.Add(ctx, "Dokument", "D1");
        AuftragList_Activity a = TestApp.startList();
        ImportHis_Fragment.newInstance(30).show(a.getSupportFragmentManager(), "ImportHis");
        RecyclerView rv = TestApp.root(TestApp.fragment(a, ImportHis_Fragment.class)).findViewById(R.id.listImportHis);
        String shown = MenuJobsTest.rows(rv).toString();
        assertTrue(shown, shown.contains("Auftrag 201610001") && shown.contains("Dokument D1"));
    }

    /**
     * Writes text into the field, then hands the fragment the field's id so it can find that field
     * in the host. It returns the TimePickerDialog that the fragment shows.
     */
    private static TimePickerDialog dlgTime(FragmentActivity host, EditText field, String text) {
        field.setText(text);
        DlgTime_Fragment f = new DlgTime_Fragment();
        Bundle b = new Bundle();
        b.putInt(DlgTime_Fragment.ARG_ID_EDITTEXT, field.getId());
        f.setArguments(b);
        f.show(host.getSupportFragmentManager(), "Time");
        // Lets the show transaction run, so that getDialog returns the dialog.
        TestApp.idle();
        return (TimePickerDialog) f.getDialog();
    }

    @Test
    public void dlgTimeFragmentWritesPickedTimeIntoHostField() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText field = new EditText(host);
        field.setId(View.generateViewId());
        host.setContentView(field);
        TimePickerDialog d = dlgTime(host, field, "07:45");
        assertEquals(7, shadowOf(d).getHourOfDay());
        assertEquals(45, shadowOf(d).getMinute());
        // The positive button writes the picked time as HH:mm, zero-padded, e.g. 6 and 5 become
        // "06:05".
        d.updateTime(16, 30);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("16:30", field.getText().toString());
        // no time in the field: the picker opens at the current hour
        d = dlgTime(host, field, "später");
        // Text that is not a time gives no preset.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), shadowOf(d).getHourOfDay());
        d.updateTime(6, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("06:05", field.getText().toString());
    }

    /** Taps a field of the working-time dialog, picks the button with the label in DlgTime25 and returns the field's text. */
    private static String time25(FragmentActivity a, View az, int field, String label) {
        // Tapping the field opens DlgTime25. After one label is tapped, the fragment is gone.
        TestApp.click(az, field);
        TestApp.tapText(TestApp.root(TestApp.fragment(a, DlgTime25.class)), label);
        assertNull(TestApp.fragment(a, DlgTime25.class));
        return ((TextView) az.findViewById(field)).getText().toString();
    }

    @Test
    public void dlgTime25PicksQuarterHoursForWorkingTime() {
        TestApp.demo();
        Einst.saveValue(ctx, "ZeitenRunden25", "-1", "");
        Intent i = new Intent(ctx, AuftragDetail_Activity.class).putExtra("AuftragNr", "A20180001");
        AuftragDetail_Activity a = Robolectric.buildActivity(AuftragDetail_Activity.class, i).setup().get();
        TestApp.idle();
        a.findViewById(R.id.btnAddArbeitszeit).performClick();
        View az = TestApp.root(TestApp.fragment(a, Arbeitszeit_Fragment.class));
        // start yesterday, so every picked time lies in the past
        TestApp.click(az, R.id.txtVonDatum);
        // Tapping the date field shows a DlgDateTime_Fragment whose dialog is a DatePickerDialog.
        DatePickerDialog dd = (DatePickerDialog) TestApp.fragment(a, DlgDateTime_Fragment.class).getDialog();
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar and DatePickerDialog both count months from 0, so the values pass straight
        // through.
        dd.updateDate(y.get(Calendar.YEAR), y.get(Calendar.MONTH), y.get(Calendar.DAY_OF_MONTH));
        dd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        // The field shows the picked day in afDate's display format.
        assertEquals(afDate.getDisplay_Date(y.getTime()), ((TextView) az.findViewById(R.id.txtVonDatum)).getText().toString());

        assertEquals("08:15", time25(a, az, R.id.txtVonZeit, "08:15"));
        assertEquals("00:30", time25(a, az, R.id.txtPause, "00:30"));
        assertEquals("08:15", time25(a, az, R.id.txtVonZeit, "Abbrechen"));  // keeps the field
    }

    @Test
    public void bootCompletedSetsSyncAlarmAgainUnlessStopped() {
        // The shadow exposes the alarms that the boot receiver schedules.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        Einst.setStopSync(ctx, true);
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestApp.idle();
        // With the stop flag set, the boot broadcast schedules nothing.
        assertEquals(0, alarms.getScheduledAlarms().size());
        Einst.setStopSync(ctx, false);
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestApp.idle();
        // With the flag cleared, the same broadcast schedules an alarm whose interval is 250.
        assertEquals(250, alarms.getNextScheduledAlarm().interval);
        // The receiver leaves the stop flag cleared.
        assertFalse(Einst.getStopSync(ctx));
    }
}
