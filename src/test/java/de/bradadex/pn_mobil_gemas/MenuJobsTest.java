/*
 * Drives the order list's menu under Robolectric: the settings dialog and its sync switch, the BUO
 * office and clerk lists, the error log and the sync screen. Each test opens a dialog fragment
 * through open(), types or clicks through the TestApp helpers, then checks both what the dialog
 * shows and what reached the settings, the database or the alarm manager. rows() and switches()
 * turn lists into strings that can be compared.
 */
package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import de.bradadex.pn_mobil_gemas.Buero.Buero;
import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ImportHis.ImportHis;
import de.bradadex.pn_mobil_gemas.Sachbearbeiter.Sachbearbeiter;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Spool.SpoolList;
import de.bradadex.pn_mobil_gemas.WCF.BackgroundReceiver;

/** The order list's menu: settings, sync switch, offices and clerks, error log, sync screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static View open(AuftragList_Activity a, int menuId, Class<? extends DialogFragment> c) {
        shadowOf(a).clickMenuItem(menuId);
        return TestApp.root(TestApp.fragment(a, c));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows a RecyclerView shows, each as its texts joined. */
    static List<String> rows(RecyclerView rv) {
        TestApp.layout(rv);
        List<String> out = new ArrayList<>();
        // Only the child views the RecyclerView has attached after layout are read, so each entry
        // is one shown row with its texts joined by " | ".
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join(" | ", TestApp.texts(rv.getChildAt(i))));
        return out;
    }

    @Test
    public void settingsAreSavedWithoutNetworkAndShownAgain() {
        TestApp.demo();
        AuftragList_Activity a = TestApp.startList();
        // The network is removed after the list has started, so it is the save below that sees no
        // connection and shows the no-internet toast.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View root = open(a, R.id.menuEinst, Einst_Fragment.class);
        assertEquals("Demo", text(root, R.id.FirmaNr));
        assertEquals("1001", text(root, R.id.MitarbeiterNr));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.btnBuero).getVisibility());  // HW version
        String[] typed = {"4711", "1002", "geheim", "http://127.0.0.1:1/ws"};
        int[] ids = {R.id.FirmaNr, R.id.MitarbeiterNr, R.id.MitarbeiterPasswort, R.id.WSUrl};
        // Firm number, employee number, password and service URL are typed in the order of typed,
        // so both arrays line up index by index for the later checks.
        for (int i = 0; i < 4; i++) TestApp.setText(root, ids[i], typed[i]);
        TestApp.click(root, R.id.btnOK);
        assertEquals("Kein Internet verf\u00fcgbar", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.fragment(a, Einst_Fragment.class));
        // All four values are stored even though no network was available.
        assertArrayEquals(typed, new String[]{Einst.getFirmaNr(ctx), Einst.getMitarbeiterNr(ctx), Einst.getMitarbeiterPasswort(ctx), Einst.getWSUrl(ctx)});

        root = open(a, R.id.menuEinst, Einst_Fragment.class);
        for (int i = 0; i < 4; i++) assertEquals(typed[i], text(root, ids[i]));
        TestApp.setText(root, R.id.FirmaNr, "9999");
        TestApp.click(root, R.id.btnAbbrechen);
        // Cancel drops the edit to 9999, so the stored firm number stays 4711.
        assertEquals("4711", Einst.getFirmaNr(ctx));
    }

    @Test
    public void syncSwitchCancelsAndSetsTheAlarm() {
        AuftragList_Activity a = TestApp.startList();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        // Starting the list has already scheduled one alarm, with sync on by default.
        assertEquals(1, alarms.getScheduledAlarms().size());
        View root = open(a, R.id.menuEinst, Einst_Fragment.class);
        CompoundButton sw = root.findViewById(R.id.swSync);
        assertTrue(sw.isChecked());
        // Flipping the switch acts at once, without OK: the alarm is cancelled, StopSync is stored
        // as true and the label turns to the inactive text.
        TestApp.click(root, R.id.swSync);
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertTrue(Einst.getStopSync(ctx));
        assertEquals(ctx.getString(R.string.lblSyncInActive), sw.getText().toString());
        // Cancel does not undo the switch, as the unchecked switch on reopening shows.
        TestApp.click(root, R.id.btnAbbrechen);

        root = open(a, R.id.menuEinst, Einst_Fragment.class);
        assertFalse(((CompoundButton) root.findViewById(R.id.swSync)).isChecked());
        TestApp.click(root, R.id.swSync);
        assertFalse(Einst.getStopSync(ctx));
        // Switching back on stores StopSync as false and schedules the alarm again, with interval
        // 250 and a pending intent that targets BackgroundReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(250, alarm.interval);
        assertEquals(BackgroundReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /** Texts of the switches of Bueros_Fragment / Sachbearbeiter_Fragment; click(i) flips switch i first. */
    private static List<String> switches(View root, int... click) {
        ViewGroup ll = root.findViewById(R.id.LL_Liste);
        List<CompoundButton> sw = new ArrayList<>();
        for (int i = 0; i < ll.getChildCount(); i++)
            if (ll.getChildAt(i) instanceof CompoundButton) sw.add((CompoundButton) ll.getChildAt(i));
        // Clicks run in the given order, so an index given twice flips that switch back: clicks 0,
        // 1, 1 leave switch 1 as it was.
        for (int i : click) sw.get(i).performClick();
        List<String> out = new ArrayList<>();
        for (CompoundButton b : sw) out.add(b.getText().toString());
        return out;
    }

    @Test
    public void buoSettingsMarkOfficesAndClerks() {
        TestApp.demo();
        // The BUO version is stored before the list starts; the office button, which the settings
        // test found invisible, is clicked below.
        Einst.saveValue(ctx, "Version", "BUO", "");
        for (String b : new String[]{"Büro Nord", "Büro Süd", "Zentrale"}) Buero.Save(ctx, b);
        AuftragList_Activity a = TestApp.startList();
        View einst = open(a, R.id.menuEinst, Einst_Fragment.class);
        TestApp.click(einst, R.id.btnBuero);
        View root = TestApp.root(TestApp.fragment(a, Bueros_Fragment.class));
        assertEquals(ctx.getString(R.string.title_Buero), text(root, R.id.lblUeberschrift));
        // Switches 0 and 2 are flipped, marking Büro Nord and Zentrale; the returned texts keep
        // the list order.
        assertEquals(List.of("Büro Nord", "Büro Süd", "Zentrale"), switches(root, 0, 2));
        Buero b = new Buero(ctx);
        b.read("Büro Nord");
        // A marked entry is stored as -1, an unmarked one as 0.
        assertEquals(-1, b.getisMarkiert());
        b.read("Büro Süd");
        assertEquals(0, b.getisMarkiert());
        TestApp.click(root, R.id.btnMarkierte);
        // The marked button narrows the list to the two marked offices.
        assertEquals(List.of("Büro Nord", "Zentrale"), switches(root));
        TestApp.setText(root, R.id.txtSuche, "Ost");  // no match: nothing listed
        TestApp.click(root, R.id.btnSuche);
        assertEquals(List.of(), switches(root));

        TestApp.click(einst, R.id.btnSachbearbeiter);
        root = TestApp.root(TestApp.fragment(a, Sachbearbeiter_Fragment.class));
        // Hansen is flipped once and Meyer twice, so only Hansen ends up marked.
        assertEquals(List.of("Hansen", "Meyer", "Müller"), switches(root, 0, 1, 1));
        Sachbearbeiter s = new Sachbearbeiter(ctx);
        s.read("Hansen");
        assertEquals(-1, s.getisMarkiert());
        s.read("Meyer");
        assertEquals(0, s.getisMarkiert());
        TestApp.click(root, R.id.btnMarkierte);
        assertEquals(List.of("Hansen"), switches(root));
    }

    @Test
    public void errorLogListsFailuresAndDeletesThem() {
        // One error is logged from an exception and one from two texts.
        ErrLog.add(ctx, new IllegalStateException("Datei fehlt"));
        ErrLog.add(ctx, "Anmeldung fehlgeschlagen", "ErrorNr 99");
        View root = open(TestApp.startList(), R.id.menuErrLog, ErrLog_Fragment.class);
        RecyclerView list = root.findViewById(R.id.listErrLog);
        List<String> shown = rows(list);
        assertEquals(2, shown.size());
        // The exception appears in its toString form, class name then message.
        assertTrue(shown.toString(), shown.toString().contains("java.lang.IllegalStateException: Datei fehlt"));
        assertTrue(shown.toString(), shown.toString().contains("Anmeldung fehlgeschlagen | ErrorNr 99"));
        TestApp.click(root, R.id.btnDel);
        assertEquals(0, rows(list).size());
        // Delete empties the ErrLog table itself, not just the shown list.
        assertEquals(0, DBLib.GetTbl_Count(ctx, "ErrLog", ""));
    }

    @Test
    public void syncScreenShowsAndDeletesEachGroup() {
        for (String nr : new String[]{"A1", "A2", "A3"}) Spool.Add(ctx, "Auftrag", nr);
        // The anonymous SpoolList reads the unsent entries in its initializer; the third of them,
        // A3 as the later checks show, is then marked as sent.
        Spool.setGesendet(ctx, new SpoolList(ctx) {{ readItems(false); }}.ITEMS.get(2).getID());
        ImportHis.Add(ctx, "Auftrag", "201610001");
        ImportHis.Add(ctx, "Dokument", "D1");
        View root = open(TestApp.startList(), R.id.menuSync, Sync_Fragment.class);
        Spinner filter = root.findViewById(R.id.spiFilter);
        RecyclerView list = root.findViewById(R.id.listSpool);
        // Filter position 0 shows unsent spool entries (A1, A2), position 1 sent ones (A3) and
        // position 2 the import history.
        assertEquals("Zu senden", filter.getSelectedItem());
        String shown = rows(list).toString();
        assertTrue(shown, rows(list).size() == 2 && shown.contains("Auftrag A1") && shown.contains("Auftrag A2"));
        filter.setSelection(1);
        // Idle runs the spinner's posted selection callback, so the list is refilled before it is
        // read.
        TestApp.idle();
        assertTrue(rows(list).toString(), rows(list).size() == 1 && rows(list).get(0).contains("Auftrag A3"));
        filter.setSelection(2);
        TestApp.idle();
        shown = rows(list).toString();
        assertTrue(shown, rows(list).size() == 2 && shown.contains("Auftrag 201610001") && shown.contains("Dokument D1"));

        // Delete under the import-history filter clears only ImportHis; all three spool rows
        // remain.
        TestApp.click(root, R.id.btnDel);
        assertEquals(0, rows(list).size());
        assertEquals(0, DBLib.GetTbl_Count(ctx, "ImportHis", ""));
        assertEquals(3, DBLib.GetTbl_Count(ctx, "Spool", ""));
        filter.setSelection(0);
        TestApp.idle();
        TestApp.click(root, R.id.btnDel);
        assertEquals(0, rows(list).size());
        // Delete under the unsent filter leaves only the sent entry, whose Gesendet value compares
        // above '2000'.
        assertEquals(1, DBLib.GetTbl_Count(ctx, "Spool", "Gesendet > '2000'"));
    }
}
