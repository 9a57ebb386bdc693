/*
 * Robolectric tests of the jobs that exchange data with the office's REST transfer service, run
 * against a Python stub server that each test starts on a free port and stops afterwards. Most
 * tests log in through the settings screen with login, start a job from the sync screen, the
 * error-log screen or the sync test screen, and then call settle. settle waits until the AsyncTask
 * pool has stayed idle over several polls, because one finished job may start the next. Checks
 * read the app's database and settings, toasts, and the server's data through its _admin/State
 * path. otherServer starts a second HttpServer that fetches the stub's answers through standIn and
 * can rewrite, cut or chunk them, so tests can feed the app broken replies.
 */
package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import de.bradadex.pn_mobil_gemas.Anlagen.Anlagen;
import de.bradadex.pn_mobil_gemas.Anlagen.AnlagenList;
import de.bradadex.pn_mobil_gemas.Artikel.Artikel;
import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLog;
import de.bradadex.pn_mobil_gemas.ErrLog.ErrLogList;
import de.bradadex.pn_mobil_gemas.KdnObj.KdnObj;
import de.bradadex.pn_mobil_gemas.Lohnart.Lohnart;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Spool.SpoolList;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.WCF.WCF_Service;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;
import de.bradadex.pn_mobil_gemas.sync.sync;

/** The jobs that talk to the office's transfer web service, against its stand-in stubs/server/server.py. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    /**
     * The Python stub process; its first line on stdout must contain the base URL it listens on.
     */
    private Process server;
    /**
     * Full web-service URL of the stub, which login writes into the settings.
     */
    private String url;
    /**
     * Latest server made by otherServer, stopped in stopServer.
     */
    private HttpServer other;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the stub's error output is passed through to
        // the test output.
        server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--quiet")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        url = line.substring(line.indexOf("http")) + "/ws/TransferServiceREST/TransferServiceRest.svc";
        // Wi-Fi by default, so the app's network checks let jobs run.
        network(ConnectivityManager.TYPE_WIFI, 0);
    }

    @After
    public void stopServer() {
        // Kills the stub; the extra server, if one was made, stops without delay.
        server.destroy();
        if (other != null) other.stop(0);
    }

    @Test
    public void settingsOkChecksLogin() {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "falsch");
        assertEquals("Anmeldung ist nicht korrekt. Bitte prüfen Sie ihre Zugangsdaten", ShadowToast.getTextOfLatestToast());
        // A refused login clears the flag that the sync jobs check.
        assertFalse(Einst.getAnmeldungOK(a));
        login(a, "101", "sonne42");
        assertEquals("Anmeldung ist korrekt.", ShadowToast.getTextOfLatestToast());
        assertTrue(Einst.getAnmeldungOK(a));
        login(a, "102", "regen17");
        // Logging in as a second employee keeps the flag set and stores his number.
        assertTrue(Einst.getAnmeldungOK(a));
        assertEquals("102", Einst.getMitarbeiterNr(a));
    }

    @Test
    public void syncNowUploadsSpoolAndFetchesEverything() throws Exception {
        AuftragList_Activity a = TestApp.startList();
        shadowOf(a).clickMenuItem(R.id.menuSync);
        View v = TestApp.root(TestApp.fragment(a, Sync_Fragment.class));
        TestApp.click(v, R.id.btnSync);   // not logged in yet
        assertEquals("Anmeldung ist nicht korrekt. Bitte prüfen Sie ihre Zugangsdaten", ShadowToast.getTextOfLatestToast());

        login(a, "101", "sonne42");
        TestApp.click(v, R.id.btnSync);
        // settle lets the whole chain of sync tasks end; the second of looper time then lets the
        // list's poll show the new orders.
        settle();
        seconds(1);
        List<String> list = TestApp.texts(a.findViewById(R.id.auftrag_list));
        assertTrue(list.toString(), list.contains("A100") && list.contains("A101"));
        DokumentDatei plan = new DokumentDatei(a);
        plan.read("d1000000-0001-4000-8000-000000000001");
        assertTrue(new File(plan.getDateiName()).length() > 0);
        // The settings download set the sync interval to 5.
        assertEquals(5, Einst.getSyncIntervall(a));
        assertEquals("Jürgen Wolf", Mitarbeiter.getMitarbeiterText(a, "102"));
        assertEquals("Normalstunde", Lohnart.getLohnartText(a, "10"));
        assertTrue(Status.MitStatusU(a, "03 Nicht abgeschlossen"));
        ((Spinner) v.findViewById(R.id.spiFilter)).setSelection(2);   // "Empfangen": the import history
        seconds(1);
        List<String> his = rows(v.findViewById(R.id.listSpool));
        // Each history row shows the table and key as one text; entries without a key show the
        // table name followed by a space, as in "Einst ".
        for (String s : new String[]{"Auftrag A100", "Auftrag A102", "Dokumente d1000000-0001-4000-8000-000000000001",
                "Einst ", "ME ", "Mitarb ", "Status ", "StatusFolge "})
            assertTrue(s + " in " + his, his.contains(s));

        // a status change of two orders and a photo wait in the spool
        closeOrderInStatusDialog(a, "A100");
        // Each closed order adds one spool entry.
        closeOrderInStatusDialog(a, "A102");
        DokumentDatei foto = new DokumentDatei(a);
        foto.setDateiGUID("f0000000-0000-4000-8000-000000000001");
        foto.setAuftragNr("A100");
        foto.setDateiBez("Foto");
        foto.setDateiName(af.Bitmap_save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "foto.jpg"));
        foto.setDateiEndung("jpg");
        foto.setDatumZeit(afDate.Now());
        // Saving the document record with its bitmap file queues the photo for upload.
        foto.save();
        TestApp.click(v, R.id.btnSync);
        settle();
        // After a successful upload the spool holds nothing unsent.
        assertTrue(SpoolList.newInstance(a, false, false).ITEMS.isEmpty());
        ((Spinner) v.findViewById(R.id.spiFilter)).setSelection(1);   // "Gesendet"
        seconds(1);
        // Three sent entries: the two orders and the photo.
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.listSpool)).getAdapter().getItemCount());
        // The server keeps its data per firm number; login sets it to "1".
        JSONObject firma = state().getJSONObject("1");
        assertEquals("04 Abgeschlossen", firma.getJSONObject("Auftraege").getJSONObject("A102").getJSONObject("Auftrag").getString("Status"));
        assertTrue(firma.getJSONObject("Dokumente").has("f0000000-0000-4000-8000-000000000001"));
        assertFalse(Auftrag.isExist(a, "A101"));   // the office renumbered it
        list = TestApp.texts(a.findViewById(R.id.auftrag_list));
        assertTrue(list.toString(), list.contains("A151"));
    }

    @Test
    public void articleAndCustomerDatabasesDownload() {
        AuftragList_Activity a = TestApp.startList();
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);   // 3G is too slow
        demoLoad(a);
        // No download starts, only the warning toast.
        assertEquals("Für den Download der Artikel benötigen Sie eine WiFi- oder 4G- Verbindung", ShadowToast.getTextOfLatestToast());
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        // The demo load empties the settings, so in demo mode the app uses its default URL: its host is sent to the stand-in.
        ProxySelector before = ProxySelector.getDefault();
        // Requests to the default service host go through an HTTP proxy at the stub's port, so the
        // stub answers them; every other host is connected directly.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI u) {
                return List.of("ws.example".equals(u.getHost())
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", URI.create(url).getPort())) : Proxy.NO_PROXY);
            }
            public void connectFailed(URI u, SocketAddress sa, IOException e) { }
        });
        try {
            demoLoad(a);
            settle();
        } finally {
            ProxySelector.setDefault(before);
        }
        // showedToast searches all toasts, not just the latest, since more toasts follow the
        // download.
        assertTrue(ShadowToast.showedToast("Datei material.zip wurde erfolgreich entpackt und ins Databaseverzeichnis kopiert"));
        assertEquals("Thermostatkopf Standard", new Artikel(a, "100100").getKurztext());

        login(a, "101", "sonne42");
        network(ConnectivityManager.TYPE_WIFI, 0);
        shadowOf(a).clickMenuItem(R.id.menuSync);
        View v = TestApp.root(TestApp.fragment(a, Sync_Fragment.class));
        TestApp.click(v, R.id.btnGetKunden);
        // Both downloads run in the background; one settle waits for both.
        TestApp.click(v, R.id.btnGetArtikel);
        settle();
        assertTrue(ShadowToast.showedToast("Datei adressen.zip wurde erfolgreich entpackt und ins Databaseverzeichnis kopiert"));
        assertEquals("Ab 6 Uhr geöffnet", KdnObj.getObjHinweis(a, "K1001", "1"));   // no order of it here yet
        TestApp.click(v, R.id.btnSync);
        settle();
        seconds(1);

        AuftragDetail_Activity d = detail(a, "A100");
        String texts = String.join("|", TestApp.texts(d.getWindow().getDecorView()));
        for (String t : new String[]{"Familie Müller\nLindenweg 5", "Einfamilienhaus", "Gasheizung|Vaillant ecoTEC plus"})
            assertTrue(t + " in " + texts, texts.contains(t));
        d.findViewById(R.id.btnArtikelSuche).performClick();
        View s = TestApp.root(TestApp.fragment(d, ArtikelSuche_Fragment.class));
        TestApp.setText(s, R.id.txtSuche, "kupfer");
        TestApp.click(s, R.id.btnSuche);
        // The search for "kupfer" returns number and short text of both matching articles, in that
        // order.
        assertEquals(List.of("200100", "Kupferrohr 15 mm", "200110", "Kupferrohr 22 mm"), rows(s.findViewById(R.id.artikel_list)));
    }

    @Test
    public void errorLogIsSent() throws Exception {
        AuftragList_Activity a = TestApp.startList();
        // Two local error entries wait to be sent.
        ErrLog.add(a, "Kamera nicht gefunden", "Photo_Fragment");
        ErrLog.add(a, "Kalender gesperrt", "Termin.syncCalendar");
        login(a, "101", "falsch");
        shadowOf(a).clickMenuItem(R.id.menuErrLog);
        View v = TestApp.root(TestApp.fragment(a, ErrLog_Fragment.class));
        TestApp.click(v, R.id.btnSenden);
        settle();
        // The wrong login was refused, so the server received nothing.
        assertEquals(0, state().getJSONObject("1").getJSONArray("ErrLog").length());
        // The failed upload adds its own error entry, which the list shows first.
        assertEquals("ErrorLog konnte nicht zum Server hochgeladen werden. Folgender Fehler ist aufgetreten "
                + "Anmeldedaten des Mitarbeiters sind nicht korrekt", ErrLogList.newInstance(a).ITEMS.get(0).getErrString());

        login(a, "101", "sonne42");
        TestApp.click(v, R.id.btnSenden);
        settle();
        JSONArray sent = state().getJSONObject("1").getJSONArray("ErrLog");
        // Three entries arrive: the failure entry from the first attempt and the two added
        // earlier.
        assertEquals(3, sent.length());
        assertEquals("Kalender gesperrt", sent.getJSONObject(1).getString("ErrString"));
        assertEquals("Photo_Fragment", sent.getJSONObject(2).getString("StackTrace"));
    }

    @Test
    public void backgroundSyncBringsNewOrdersWithNotificationAndBadge() throws Exception {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);   // offline: no sync
        sync.AllWithoutProgress(a);
        settle();
        assertFalse(Auftrag.isExist(a, "A100"));

        network(ConnectivityManager.TYPE_WIFI, 0);
        AlarmManager am = a.getSystemService(AlarmManager.class);
        shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());   // the list set it
        TestApp.idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WCF_Service.class.getName(), service.getComponent().getClassName());
        // Runs the service the alarm started, as the system would.
        Robolectric.buildService(WCF_Service.class, service).create().startCommand(0, 1);
        waitFor(() -> Auftrag.isExist(a, "A102"), 100);   // it first waits its minute
        settle();
        assertTrue(Auftrag.isExist(a, "A100") && Auftrag.isExist(a, "A101"));

        List<Notification> ns = shadowOf(a.getSystemService(NotificationManager.class)).getAllNotifications();
        // One notification for all new orders; number holds their count, 3.
        assertEquals(1, ns.size());
        Notification n = ns.get(0);
        assertEquals("Neue Aufträge", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(3, n.number);
        // Tapping the notification opens the order list.
        n.contentIntent.send();
        TestApp.idle();
        assertEquals(AuftragList_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        List<Intent> badges = new ArrayList<>();
        // Only badge-count broadcasts are kept; the last one carries the count of new orders.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) badges.add(i);
        assertEquals(3, badges.get(badges.size() - 1).getIntExtra("badge_count", -1));
    }

    @Test
    public void syncTestScreenButtonsEachMakeTheirCall() throws Exception {
        AuftragList_Activity a = TestApp.startList();
        SyncTest_fragment.Open(a, a.getSupportFragmentManager());   // nothing in the app opens it
        View v = TestApp.root(TestApp.fragment(a, SyncTest_fragment.class));
        TestApp.click(v, R.id.btnGetAuftrag);   // no login yet
        assertEquals("Es wurde keine Firmen-Nr festgelegt \nVorgang wird abgebrochen", ShadowToast.getTextOfLatestToast());

        login(a, "101", "sonne42");
        TestApp.click(v, R.id.btnGetAuftrag);
        settle();
        assertTrue(Auftrag.isExist(a, "A100") && Auftrag.isExist(a, "A101") && Auftrag.isExist(a, "A102"));
        assertEquals(0, Einst.getEinstID(a).intValue());   // one call only, the chain does not go on
        TestApp.click(v, R.id.btnGetAuftragNr);
        settle();
        assertTrue(Auftrag.isExist(a, "A151"));
        TestApp.click(v, R.id.btnGetDokumente);
        settle();
        DokumentDatei plan = new DokumentDatei(a);
        assertTrue(plan.read("d1000000-0001-4000-8000-000000000001"));
        TestApp.click(v, R.id.btnGetEinstellungen);
        settle();
        assertEquals(5, Einst.getSyncIntervall(a));
        // Loading the settings alone brings no master data.
        assertEquals("", Lohnart.getLohnartText(a, "10"));
        TestApp.click(v, R.id.btnGetStammdaten);
        settle();
        assertEquals("Normalstunde", Lohnart.getLohnartText(a, "10"));
        // Status rows arrive only through btnGetStatus, checked next.
        assertFalse(Status.MitStatusU(a, "03 Nicht abgeschlossen"));
        TestApp.click(v, R.id.btnGetStatus);
        settle();
        assertTrue(Status.MitStatusU(a, "03 Nicht abgeschlossen"));
        TestApp.click(v, R.id.btnGetArtikel);
        settle();
        assertEquals("Kupferrohr 22 mm", new Artikel(a, "200110").getKurztext());
        // The article download fills the article database that both calls read.
        assertTrue(Artikel.isExist(a, "200110"));

        closeOrder(a, "A100");
        // The first closed order goes up through btnSenden, the second through a full sync.
        TestApp.click(v, R.id.btnSenden);
        settle();
        closeOrder(a, "A102");
        TestApp.click(v, R.id.btnSync);
        settle();
        // Both spool entries were sent, and the server holds both orders as closed.
        assertTrue(SpoolList.newInstance(a, false, false).ITEMS.isEmpty());
        JSONObject orders = state().getJSONObject("1").getJSONObject("Auftraege");
        for (String nr : new String[]{"A100", "A102"})
            assertEquals("04 Abgeschlossen", orders.getJSONObject(nr).getJSONObject("Auftrag").getString("Status"));
    }

    @Test
    public void loginCheckWithUnreadableReplyGivesNoVerdict() {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        assertEquals("Anmeldung ist korrekt.", ShadowToast.getTextOfLatestToast());
        // the next check meets a maintenance page instead of the web service's answer
        String page = otherServer(path -> "<html><body>Wartung</body></html>".getBytes(StandardCharsets.UTF_8), false);
        shadowOf(a).clickMenuItem(R.id.menuEinst);
        View v = TestApp.root(TestApp.fragment(a, Einst_Fragment.class));
        TestApp.setText(v, R.id.WSUrl, page);
        ShadowToast.reset();
        TestApp.click(v, R.id.btnOK);
        settle();
        // No toast means neither "correct" nor "not correct" was reported; the failed check is
        // logged instead.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Download - CheckMitarbCredentials fehlgeschlagen", ErrLogList.newInstance(a).ITEMS.get(0).getErrString());
    }

    @Test
    public void errorLogReplyWithoutErrorNrIsLogged() {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        ErrLog.add(a, "Kamera nicht gefunden", "Photo_Fragment");
        // The reply has an ErrorText but no ErrorNr; its text still ends up in the logged error.
        Einst.setWSUrl(a, otherServer(path -> "{\"ErrorText\":\"Wartung\"}".getBytes(StandardCharsets.UTF_8), false));
        shadowOf(a).clickMenuItem(R.id.menuErrLog);
        TestApp.click(TestApp.root(TestApp.fragment(a, ErrLog_Fragment.class)), R.id.btnSenden);
        settle();
        assertEquals("ErrorLog konnte nicht zum Server hochgeladen werden. Folgender Fehler ist aufgetreten Wartung",
                ErrLogList.newInstance(a).ITEMS.get(0).getErrString());
    }

    @Test
    public void repliesOfUnknownLengthAreRead() {
        // a server that sends the stand-in's answers chunked, without Content-Length
        String chunked = otherServer(this::standIn, true);
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42", chunked);
        assertEquals("Anmeldung ist korrekt.", ShadowToast.getTextOfLatestToast());
        // The sync test screen then sends its calls to the chunked server as well.
        View v = syncTestScreen(a, chunked);
        TestApp.click(v, R.id.btnGetEinstellungen);
        settle();
        assertEquals(5, Einst.getSyncIntervall(a));
        TestApp.click(v, R.id.btnGetAuftrag);
        settle();
        assertTrue(Auftrag.isExist(a, "A100") && Auftrag.isExist(a, "A102"));
        TestApp.click(v, R.id.btnGetStammdaten);
        settle();
        assertEquals("Normalstunde", Lohnart.getLohnartText(a, "10"));
        TestApp.click(v, R.id.btnGetStatus);
        settle();
        assertTrue(Status.MitStatusU(a, "03 Nicht abgeschlossen"));
    }

    @Test
    public void orderCutOffInTransferIsNotConfirmedAsCollected() throws Exception {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        // the answer for A102 breaks off halfway
        String cut = otherServer(path -> {
            byte[] body = standIn(path);
            // Only the fetch of A102 is cut to its first half, e.g. 800 bytes become 400; every
            // other call gets the full answer.
            return path.endsWith("/AuftragFromServerToMobil/1/101/sonne42/A102") ? Arrays.copyOf(body, body.length / 2) : body;
        }, false);
        TestApp.click(syncTestScreen(a, cut), R.id.btnGetAuftrag);
        settle();
        assertTrue(Auftrag.isExist(a, "A100") && Auftrag.isExist(a, "A101"));
        // The broken reply stores no order, and no receipt goes back to the server.
        assertFalse(Auftrag.isExist(a, "A102"));
        JSONObject staff = state().getJSONObject("1").getJSONObject("Mitarbeiter").getJSONObject("101");
        assertEquals("[\"A102\"]", staff.getJSONArray("Auftraege").toString());   // offered again next time
    }

    @Test
    public void documentWithoutItsRecordIsNotConfirmedAsCollected() throws Exception {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        String empty = otherServer(path -> path.contains("/DokumentFromServerToMobil/")
                ? "{\"DokumentFromServerToMobilResult\":{\"ErrorNr\":0,\"ErrorText\":\"\",\"Daten\":\"{}\"}}".getBytes(StandardCharsets.UTF_8) : standIn(path), false);
        TestApp.click(syncTestScreen(a, empty), R.id.btnGetDokumente);
        settle();
        JSONObject staff = state().getJSONObject("1").getJSONObject("Mitarbeiter").getJSONObject("101");
        assertEquals("[\"d1000000-0001-4000-8000-000000000001\"]", staff.getJSONArray("Dokumente").toString());   // offered again next time
    }

    @Test
    public void statusTablesThatBreakOffAreFetchedAgain() {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        // the StatusU array holds a row that is no object
        String broken = otherServer(path -> new String(standIn(path), StandardCharsets.UTF_8)
                .replace("\\\"StatusU\\\":[{", "\\\"StatusU\\\":[\\\"kaputt\\\",{").getBytes(StandardCharsets.UTF_8), false);
        TestApp.click(syncTestScreen(a, broken), R.id.btnGetStatus);
        settle();
        // The status ID stays 0, so the next run fetches the status tables again.
        assertEquals(0, Einst.getStatusID(a).intValue());
    }

    @Test
    public void installationChangeIsKeptUntilTheOfficeTookTheOrder() throws Exception {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        shadowOf(a).clickMenuItem(R.id.menuSync);
        View v = TestApp.root(TestApp.fragment(a, Sync_Fragment.class));
        TestApp.click(v, R.id.btnSync);
        settle();
        // After the first sync A100 and its customer object are stored, so the object's
        // installations can be read.
        Auftrag o = new Auftrag(a, "A100");
        AnlagenList l = new AnlagenList(a);
        l.readItemsByObjekt(o.getKdnNr(), o.getObjekt());
        Anlagen an = l.ITEMS.get(0);
        an.setAnlHinweis("Brenner getauscht");
        an.setAnlLastUpdateMobil(afDate.Now());   // as the installation screen saves a change
        an.save();
        closeOrder(a, "A100");
        // the office refuses the upload
        Einst.setWSUrl(a, otherServer(path -> path.endsWith("/AuftragFromMobilToServer")
                ? "{\"ErrorNr\":\"1\",\"ErrorText\":\"Wartung\"}".getBytes(StandardCharsets.UTF_8) : standIn(path), false));
        // The upload is refused, so the installation change must stay marked as changed on the
        // device.
        TestApp.click(v, R.id.btnSync);
        settle();
        an.read(an.getAnlGUID());
        assertFalse(an.getAnlLastUpdateMobil().before(afDate.Yesterday()));   // so a download keeps it
        Einst.setWSUrl(a, url);
        TestApp.click(v, R.id.btnSync);
        settle();
        an.read(an.getAnlGUID());
        // Once the upload is accepted, the last-update time is reset to before yesterday.
        assertTrue(an.getAnlLastUpdateMobil().before(afDate.Yesterday()));
        JSONArray sent = state().getJSONObject("1").getJSONArray("Anlagen");
        // The server received the changed note with the installation data.
        assertTrue(sent.toString(), sent.toString().contains("Brenner getauscht"));
    }

    @Test
    public void masterDataWhoseSqlFailsIsNotMarkedImported() {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        // the office sends the master data as SQL, and that SQL fails
        String sql = otherServer(path -> path.contains("/StammFromServerToMobil/")
                ? "{\"StammFromServerToMobilResult\":{\"ErrorNr\":0,\"Tabelle\":\"Lohnarten\",\"Daten\":\"INSERT INTO Lohnart VALUES (\"}}".getBytes(StandardCharsets.UTF_8)
                : new String(standIn(path), StandardCharsets.UTF_8).replace("\"False\"", "\"True\"").getBytes(StandardCharsets.UTF_8), false);
        TestApp.click(syncTestScreen(a, sql), R.id.btnGetStammdaten);
        settle();
        assertEquals("", Einst.getStammID(a, "Lohnarten"));   // fetched again next time
    }

    /** The (otherwise unreachable) sync test screen, with the web-service URL set to wsUrl. */
    private static View syncTestScreen(AuftragList_Activity a, String wsUrl) {
        // The URL is saved before the screen opens, so all of its calls go to wsUrl.
        Einst.setWSUrl(a, wsUrl);
        SyncTest_fragment.Open(a, a.getSupportFragmentManager());
        return TestApp.root(TestApp.fragment(a, SyncTest_fragment.class));
    }

    @Test
    public void syncTestScreenStopsWhenThePasswordWasCleared() {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "sonne42");
        login(a, "101", "");   // the employee empties the password field and saves
        TestApp.click(syncTestScreen(a, url), R.id.btnGetAuftrag);
        // The call stops before any request is sent, with the missing-password toast.
        assertEquals("Es wurde kein Mitarbeiter-Passwort festgelegt \nVorgang wird abgebrochen", ShadowToast.getTextOfLatestToast());
    }

    /** What the status dialog saves when an order is closed: the order, its history row and the spool entry. */
    private static void closeOrder(AuftragList_Activity a, String nr) {
        // Sets status and timestamp, saves the order, writes the history row and queues a spool
        // entry of type "Auftrag", without going through the UI.
        Auftrag o = new Auftrag(a, nr);
        o.setStatus("04 Abgeschlossen");
        o.setStatusDatumZeit(afDate.Now());
        o.save();
        AuftragStatusHis.Save(a, o);
        Spool.Add(a, "Auftrag", nr);
    }

    /** As the employee does it: the synced order's status dialog offers the statuses he may set, and he takes 04. */
    private static void closeOrderInStatusDialog(AuftragList_Activity a, String nr) {
        // Opens the order's detail screen and its status dialog.
        AuftragDetail_Activity d = detail(a, nr);
        TestApp.click(d.getWindow().getDecorView(), R.id.btnSetStatus);
        View st = TestApp.root(TestApp.fragment(d, DlgSetStatus_Fragment.class));
        List<String> offered = TestApp.texts(st);
        // The employee must be offered both 03 and 04.
        assertTrue(offered.toString(), offered.containsAll(List.of("03 Nicht abgeschlossen", "04 Abgeschlossen")));
        // Picks 04 and confirms with OK, which saves it as the dialog does.
        TestApp.tapText(st, "04 Abgeschlossen");
        TestApp.click(st, R.id.btnOK);
    }

    /** Order list: the demo bar's "Demo laden", answered with "Ja". */
    private static void demoLoad(AuftragList_Activity a) {
        // Cleared so the checks after a load see only its own toasts.
        ShadowToast.reset();
        TestApp.click(a.getWindow().getDecorView(), R.id.btnDemoLoad);
        // Confirms the load in the dialog it shows.
        TestApp.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnJa);
    }

    /** Taps the order's row in the list and starts the detail screen it asks for. */
    private static AuftragDetail_Activity detail(AuftragList_Activity a, String nr) {
        TestApp.clickRow(a, nr);
        // Builds the detail screen from the intent the row click started.
        AuftragDetail_Activity d = Robolectric.buildActivity(AuftragDetail_Activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestApp.idle();
        return d;
    }

    private static void network(int type, int subtype) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Marks the network of the given type and subtype as connected and available; the app
        // reads its speed class from these.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** What the stand-in holds now (its test-only _admin/State). */
    private JSONObject state() throws Exception {
        // Fetches _admin/State and parses the body as one JSON object.
        try (InputStream in = new URL(url + "/_admin/State").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The texts of every row of a list, also those scrolled out of sight. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter ad = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            // Each position is bound into a fresh holder of view type 0, so rows never laid out on
            // screen are included.
            RecyclerView.ViewHolder h = ad.onCreateViewHolder(list, 0);
            ad.onBindViewHolder(h, i);
            out.addAll(TestApp.texts(h.itemView));
        }
        return out;
    }

    /** Lets the screens' one-second polls run. */
    private static void seconds(int n) {
        // Each step moves the main looper clock on by one second and runs the delayed posts that
        // fall due.
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Settings (menu "Einst"): the login and the stand-in's URL, then OK, which checks the login. */
    private void login(AuftragList_Activity a, String nr, String pw) {
        // Logs in against the stub's URL.
        login(a, nr, pw, url);
    }

    private void login(AuftragList_Activity a, String nr, String pw, String url) {
        shadowOf(a).clickMenuItem(R.id.menuEinst);
        View v = TestApp.root(TestApp.fragment(a, Einst_Fragment.class));
        TestApp.setText(v, R.id.FirmaNr, "1");
        TestApp.setText(v, R.id.MitarbeiterNr, nr);
        TestApp.setText(v, R.id.MitarbeiterPasswort, pw);
        TestApp.setText(v, R.id.WSUrl, url);
        // Cleared so the wait below ends on the toast of this check.
        ShadowToast.reset();
        TestApp.click(v, R.id.btnOK);
        // The check runs in the background; the login is done once any toast shows, within 20
        // seconds.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** A web server beside the stand-in: it answers every call with status 200 and the body that reply gives for the
     *  path, chunked (no Content-Length) or not. Returns its web-service URL. */
    private String otherServer(Function<String, byte[]> reply, boolean chunked) {
        try {
            // Port 0 picks a free port; a backlog of 0 uses the system default.
            other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        other.createContext("/", x -> {
            // The request path and query are passed to reply, which picks the body.
            byte[] body = reply.apply(x.getRequestURI().toString());
            // With HttpServer a length of 0 means chunked transfer encoding; otherwise
            // Content-Length is the body size.
            x.sendResponseHeaders(200, chunked ? 0 : body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        other.start();
        // The same service path as the stub, so only host and port differ.
        return "http://127.0.0.1:" + other.getAddress().getPort() + "/ws/TransferServiceREST/TransferServiceRest.svc";
    }

    /** The stand-in's answer to a call. */
    private byte[] standIn(String path) {
        // Sends the same path to the stub, so the body matches its answer to this call; an
        // IOException fails the test.
        try (InputStream in = new URL("http://" + URI.create(url).getAuthority() + path).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until no task of the app runs or waits any more (the sync chains start one another). */
    private static void settle() {
        // AsyncTask's shared pool is a ThreadPoolExecutor, which exposes its active count and
        // queue.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] quiet = {0};
        // The array holds a counter that the lambda can change: it grows on each poll with no
        // active task and an empty queue and falls to 0 otherwise. For example idle, idle, busy,
        // idle gives 1, 2, 0, 1, and only a fifth idle poll in a row ends the wait.
        waitFor(() -> (quiet[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet[0] + 1 : 0) > 3);
    }

    private static void waitFor(BooleanSupplier done) {
        waitFor(done, 20);
    }

    private static void waitFor(BooleanSupplier done, int seconds) {
        // Deadline in milliseconds; seconds * 1000L multiplies as long.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            // Fails the test with "timed out" once the deadline has passed and the condition still
            // does not hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round idles the main looper, so results that background tasks post there are
            // handled, then sleeps 50 ms.
            TestApp.idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
