/*
 * Robolectric tests of the supervisor screen, opened from the order list's menu, and of the
 * developer screen it opens after a password. Most tests load demo data with TestApp.demo, open
 * the screen through openBetreuer and press buttons through click, which idles the main looper
 * afterwards so work posted by the click has finished. They then check table counts through n,
 * toasts, shown dialogs or the activity that was started. A nested content provider, registered
 * under the calendar authority, backs the calendar sync test with an in-memory SQLite database. It
 * throws while the calendar permissions are missing, so the test can check both the refused and
 * the granted path.
 */
package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;

import de.bradadex.pn_mobil_gemas.DB.DBLib;
import de.bradadex.pn_mobil_gemas.DB.DBLibAdr;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Kdn.Kdn;

/** The supervisor screen (menu Betreuer) and the developer screen behind it. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorJobsTest {

    /**
     * Application context that the counts and settings calls use; the activities built by
     * Robolectric share the same application.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Takes the next intent the given activity started, asserts that it targets class c, then
     * builds and fully sets up that activity from the intent so its extras reach it. A
     * NullPointerException on getComponent means nothing was started.
     */
    private static <T extends Activity> T started(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T t = Robolectric.buildActivity(c, i).setup().get();
        TestApp.idle();
        return t;
    }

    /**
     * Starts the order list, clicks its Betreuer menu item and returns the activity that this
     * click started.
     */
    private static Betreuer_Activity openBetreuer() {
        AuftragList_Activity a = TestApp.startList();
        shadowOf(a).clickMenuItem(R.id.menuBetreuer);
        return started(a, Betreuer_Activity.class);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestApp.idle();
    }

    /**
     * Row count of a table in the main database via DBLib; the tests pass an empty where when they
     * count every row.
     */
    private int n(String table, String where) {
        return DBLib.GetTbl_Count(ctx, table, where);
    }

    /**
     * Clicks a table button and returns the text of the DlgText fragment it shows. It then removes
     * that fragment with commitNow, so the next call finds the newly shown dialog and not this
     * one.
     */
    private static String shownTable(Betreuer_Activity b, int button) {
        click(b, button);
        DlgText d = TestApp.fragment(b, DlgText.class);
        String s = ((TextView) TestApp.root(d).findViewById(R.id.txtText)).getText().toString();
        b.getSupportFragmentManager().beginTransaction().remove(d).commitNow();
        return s;
    }

    @Test
    public void tableButtonsShowRowsFilteredByPickedOrder() {
        TestApp.demo();
        Betreuer_Activity b = openBetreuer();
        Spinner spi = b.findViewById(R.id.spiAuftragNr);
        // The demo data leaves order A20180003 picked in the spinner.
        assertEquals("A20180003", spi.getSelectedItem());
        // With one order picked, the Auftrag table shows only that order's rows.
        String s = shownTable(b, R.id.btnTableAuftrag);
        assertTrue(s, s.contains("AuftragNr: A20180003") && !s.contains("A20180001"));
        spi.setSelection(spi.getCount() - 1);    // the empty entry: all orders
        s = shownTable(b, R.id.btnTableAuftrag);
        assertTrue(s, s.contains("AuftragNr: A20180001") && s.contains("AuftragNr: A20180002") && s.contains("AuftragNr: A20180003"));
        s = shownTable(b, R.id.btnTableSachbearbeiter);
        // Clerks come out sorted by name: Hansen, then Meyer, then Müller.
        assertTrue(s, s.indexOf("Name: Hansen") < s.indexOf("Name: Meyer") && s.indexOf("Name: Meyer") < s.indexOf("Name: Müller"));
        assertEquals("", shownTable(b, R.id.btnTableKdn));  // adressen.db, empty
    }

    /** Plays the device calendar (tables calendars and events), with its permission checks. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * In-memory database from SQLiteDatabase.create(null); it lives as long as this provider
         * object.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Besides _id the columns have no declared type, so SQLite stores whatever value the
            // app writes into them.
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name, account_type, name, calendar_displayName,"
                    + " calendar_color, calendar_access_level, ownerAccount, visible, sync_events, calendar_timezone, canPartiallyUpdate)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, title, description, eventLocation, dtstart, dtend, calendar_id, eventTimezone, _sync_id)");
            return true;
        }
        private String table(Uri u, String permission) {
            if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) throw new SecurityException(permission);
            return u.getPathSegments().get(0);
        }
        /**
         * A URI with an id segment, e.g. .../events/5, turns the selection into "_id=5" and
         * ignores sel. Long.parseLong rejects an id that is not a number.
         */
        private static String where(Uri u, String sel) {
            return u.getPathSegments().size() > 1 ? "_id=" + Long.parseLong(u.getLastPathSegment()) : sel;
        }
        @Override public Cursor query(Uri u, String[] p, String sel, String[] args, String order) {
            return db.query(table(u, Manifest.permission.READ_CALENDAR), p, where(u, sel), args, null, null, order);
        }
        @Override public Uri insert(Uri u, ContentValues v) {
            // The new row id is appended to the URI, e.g. .../events becomes .../events/4, so the
            // app can read the event id from the last segment.
            return Uri.withAppendedPath(u, "" + db.insert(table(u, Manifest.permission.WRITE_CALENDAR), null, v));
        }
        @Override public int delete(Uri u, String sel, String[] args) {
            return db.delete(table(u, Manifest.permission.WRITE_CALENDAR), where(u, sel), args);
        }
        @Override public int update(Uri u, ContentValues v, String sel, String[] args) {
            return db.update(table(u, Manifest.permission.WRITE_CALENDAR), v, where(u, sel), args);
        }
        @Override public String getType(Uri u) { return null; }

        /**
         * Number of rows a raw query returns; try-with-resources closes the cursor.
         */
        int count(String sql) {
            try (Cursor c = db.rawQuery(sql, null)) { return c.getCount(); }
        }
    }

    @Test
    public void calendarSyncRebuildsEventsOfOwnAppointments() {
        TestApp.demo();
        // Registering under CalendarContract.AUTHORITY routes the app's calendar calls through the
        // ContentResolver to this provider.
        CalendarProvider cal = Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        assertEquals(3, n("Termin", "MitarbNr = '1001'"));
        Betreuer_Activity b = openBetreuer();
        click(b, R.id.btnSync);    // without the calendar permissions nothing is written
        // Neither table got a row: the first denied permission check stopped the sync.
        assertEquals(0, cal.count("SELECT * FROM events") + cal.count("SELECT * FROM calendars"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        click(b, R.id.btnSync);
        assertEquals(1, cal.count("SELECT * FROM calendars WHERE calendar_displayName = 'PN Mobil'"));
        // "_" matches one character, so the pattern counts events titled with one of the demo
        // order numbers followed by a space.
        assertEquals(3, cal.count("SELECT * FROM events WHERE title LIKE 'A2018000_ %'"));
        // Each of the three appointments stores the id of its new event.
        assertEquals(3, n("Termin", "MitarbNr = '1001' AND EventID > 0"));
        click(b, R.id.btnSync);
        // A second sync first deletes the three events it wrote before and then writes them again,
        // so both counts stay at 3.
        assertEquals("Es wurden 3 Termine aus dem Kalender PN Mobil gelöscht.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, cal.count("SELECT * FROM events"));
        assertEquals(3, n("Termin", "EventID > 0"));
    }

    @Test
    public void checkDbsCreatesMissingTablesAndColumns() {
        TestApp.demo();
        Betreuer_Activity b = openBetreuer();
        DBLib.execSQL(ctx, "DROP TABLE Spool");
        DBLib.execSQL(ctx, "ALTER TABLE Termin DROP COLUMN Farbe");
        // A count on the dropped table shows SQLite's error as a toast instead of throwing.
        n("Spool", "");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no such table"));
        click(b, R.id.btnCheckDBs);
        // Cleared after the repair, so the final assertNull proves the counts below raised no
        // error.
        ShadowToast.reset();
        assertEquals(0, n("Spool", ""));
        // The re-added column exists and is empty in all three demo appointments.
        assertEquals(3, n("Termin", "Farbe IS NULL"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a button that opens the password dialog, types pwd and presses OK. The dialog must
     * close for a wrong password as well as a right one.
     */
    private static void password(Betreuer_Activity b, int button, String pwd) {
        click(b, button);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtPasswort)).setText(pwd);
        d.findViewById(R.id.btnOK).performClick();
        TestApp.idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void backupAndRestoreAfterPassword() {
        TestApp.demo();
        Betreuer_Activity b = openBetreuer();
        click(b, R.id.btnBackup);
        assertEquals("pnmobil.db nach Download kopiert!", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pnmobil.db").length() > 0);
        Einst.setFirmaNr(ctx, "4711");
        // The password check is case-sensitive: "Restore" is refused and the settings stay
        // unchanged.
        password(b, R.id.btnRestore, "Restore");
        assertEquals("Falsche Passwort!", ShadowToast.getTextOfLatestToast());
        assertEquals("4711", Einst.getFirmaNr(ctx));
        // The restore copies back the backup made before FirmaNr was changed, so it returns to
        // "Demo".
        password(b, R.id.btnRestore, "restore");
        assertEquals("erledigt", ShadowToast.getTextOfLatestToast());
        assertEquals("Demo", Einst.getFirmaNr(ctx));
    }

    @Test
    public void developerScreenOpensAfterItsPassword() {
        Betreuer_Activity b = openBetreuer();
        while (shadowOf(b).getNextStartedActivity() != null) ;
        // The loop before this line empties the queue of started activities, so assertNull below
        // sees only what the wrong password started.
        password(b, R.id.btnDev, "dev");
        assertEquals("Falsche Passwort!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).getNextStartedActivity());
        password(b, R.id.btnDev, "DEV_PASSWORD_PLACEHOLDER");
        assertNotNull(started(b, Dev_Activity.class).findViewById(R.id.btnDelBewDaten));
    }

    /**
     * Builds the developer screen directly, without the password, clicks one button and checks the
     * latest toast.
     */
    private Dev_Activity dev(int button, String toast) {
        Dev_Activity d = Robolectric.buildActivity(Dev_Activity.class).setup().get();
        click(d, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return d;
    }

    @Test
    public void devDeletesOrderData() {
        TestApp.demo();
        dev(R.id.btnDelBewDaten, "Bewegungsdaten gelöscht");
        // Orders, appointments and status history are gone, while the three clerks survive.
        assertEquals("0 0 0 3", n("Auftrag", "") + " " + n("Termin", "") + " " + n("AuftragStatusHis", "") + " " + n("Sachbearbeiter", ""));
    }

    @Test
    public void devDeletesSettingsAndMasterData() {
        TestApp.demo();
        dev(R.id.btnDelEinstellungen, "Einstellungen gelöscht");
        // Settings, statuses, clerks and employees are gone, while the three orders survive.
        assertEquals("0 0 0 0 3", n("Einst", "") + " " + n("Status", "") + " " + n("Sachbearbeiter", "") + " " + n("Mitarbeiter", "") + " " + n("Auftrag", ""));
    }

    @Test
    public void devDeletesAddresses() {
        // Customers live in the separate address database (DBLibAdr), so this test needs no demo
        // data.
        for (String nr : new String[]{"100", "200"}) {
            Kdn k = new Kdn(ctx);
            k.setKdnNr(nr);
            k.insert();
        }
        assertEquals(2, DBLibAdr.GetTbl_Count(ctx, "Kdn", ""));
        dev(R.id.btnDelAdressen, "Kundendaten gelöscht");
        assertEquals(0, DBLibAdr.GetTbl_Count(ctx, "Kdn", ""));
    }

    @Test
    public void devDeletesStammIDs() {
        TestApp.demo();
        Einst.saveValue(ctx, "StammID_Buero", "7", "");
        Einst.saveValue(ctx, "StammID_Mitarb", "9", "");
        dev(R.id.btnDelStammIDs, "StammIDs gelöscht");
        // Only the StammID entries are removed; the firm number "Demo" stays.
        assertEquals(0, n("Einst", "Name LIKE 'StammID%'"));
        assertEquals("Demo", Einst.getFirmaNr(ctx));
    }

    @Test
    public void devCreatesDemoOrdersForTwoEmployees() {
        TestApp.demo();
        dev(R.id.btnDelBewDaten, "Bewegungsdaten gelöscht");
        dev(R.id.btnCreateDemoAuftraege, "Demoaufträge angelegt");
        // After the order data was cleared, the demo job creates 5 orders for employee 1001 and 2
        // orders plus 2 appointments for 1002.
        assertEquals("5 2 2", n("Auftrag", "MitarbNr = '1001'") + " " + n("Auftrag", "MitarbNr = '1002'") + " " + n("Termin", "MitarbNr = '1002'"));
    }

    /** Clicks the first row of the order list and returns the detail screen it opens, if any. */
    private static View clickFirstOrder(AuftragList_Activity a, boolean opens) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // The order list must be laid out before its rows exist as child views to click.
        ViewGroup rv = a.findViewById(R.id.auftrag_list);
        TestApp.layout(rv);
        rv.getChildAt(0).performClick();
        TestApp.idle();
        // When opens is false, no detail screen is expected and null is returned.
        return opens ? started(a, AuftragDetail_Activity.class).getWindow().getDecorView() : null;
    }

    @Test
    public void devSwitchesVersionAndListAndDetailFollow() {
        TestApp.demo();
        Dev_Activity d = Robolectric.buildActivity(Dev_Activity.class).setup().get();
        // Switches the settings to the BuO version, which the list and detail screens read.
        click(d, R.id.btnVerBuo);
        assertTrue(Einst.getIsBuoVersion(ctx));
        // BuO: with no clerk marked the list asks for one instead of opening the order
        AuftragList_Activity a = TestApp.startList();
        clickFirstOrder(a, false);
        assertEquals(ctx.getString(R.string.msgSachbVWAusw), ShadowToast.getTextOfLatestToast());
        ViewGroup clerks = TestApp.root(TestApp.fragment(a, Sachbearbeiter_Fragment.class)).findViewById(R.id.LL_Liste);
        // Clicking the first clerk marks him, so the next click on an order opens its detail
        // screen.
        clerks.getChildAt(0).performClick();
        assertNotNull(clickFirstOrder(a, true).findViewById(R.id.btnArtikelTreeMat));

        // Back to the HW version: the detail screen then shows btnArtikelTree and not the material
        // tree button.
        click(d, R.id.btnVerHW);
        assertFalse(Einst.getIsBuoVersion(ctx));
        View detail = clickFirstOrder(TestApp.startList(), true);
        assertNull(detail.findViewById(R.id.btnArtikelTreeMat));
        assertNotNull(detail.findViewById(R.id.btnArtikelTree));
    }
}
