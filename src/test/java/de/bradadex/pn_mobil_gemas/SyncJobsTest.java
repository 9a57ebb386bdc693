package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import de.bradadex.pn_mobil_gemas.Auftrag.Auftrag;
import de.bradadex.pn_mobil_gemas.AuftragStatusHis.AuftragStatusHis;
import de.bradadex.pn_mobil_gemas.DokumentDatei.DokumentDatei;
import de.bradadex.pn_mobil_gemas.Einst.Einst;
import de.bradadex.pn_mobil_gemas.Lohnart.Lohnart;
import de.bradadex.pn_mobil_gemas.Mitarbeiter.Mitarbeiter;
import de.bradadex.pn_mobil_gemas.Spool.Spool;
import de.bradadex.pn_mobil_gemas.Status.Status;
import de.bradadex.pn_mobil_gemas.Spool.SpoolList;
import de.bradadex.pn_mobil_gemas.afLibs.af;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/** The jobs that talk to the office's transfer web service, against its stand-in stubs/server/server.py. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    private Process server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--quiet")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        url = line.substring(line.indexOf("http")) + "/ws/TransferServiceREST/TransferServiceRest.svc";
    }

    @After
    public void stopServer() {
        server.destroy();
    }

    @Test
    public void settingsOkChecksLogin() {
        AuftragList_Activity a = TestApp.startList();
        login(a, "101", "falsch");
        assertEquals("Anmeldung ist nicht korrekt. Bitte prüfen Sie ihre Zugangsdaten", ShadowToast.getTextOfLatestToast());
        assertFalse(Einst.getAnmeldungOK(a));
        login(a, "101", "sonne42");
        assertEquals("Anmeldung ist korrekt.", ShadowToast.getTextOfLatestToast());
        assertTrue(Einst.getAnmeldungOK(a));
        login(a, "102", "regen17");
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
        settle();
        seconds(1);
        List<String> list = TestApp.texts(a.findViewById(R.id.auftrag_list));
        assertTrue(list.toString(), list.contains("A100") && list.contains("A101"));
        DokumentDatei plan = new DokumentDatei(a);
        plan.read("d1000000-0001-4000-8000-000000000001");
        assertTrue(new File(plan.getDateiName()).length() > 0);
        assertEquals(5, Einst.getSyncIntervall(a));
        assertEquals("Jürgen Wolf", Mitarbeiter.getMitarbeiterText(a, "102"));
        assertEquals("Normalstunde", Lohnart.getLohnartText(a, "10"));
        assertTrue(Status.MitStatusU(a, "03 Nicht abgeschlossen"));
        ((Spinner) v.findViewById(R.id.spiFilter)).setSelection(2);   // "Empfangen": the import history
        seconds(1);
        List<String> his = rows(v.findViewById(R.id.listSpool));
        for (String s : new String[]{"Auftrag A100", "Auftrag A102", "Dokumente d1000000-0001-4000-8000-000000000001",
                "Einst ", "ME ", "Mitarb ", "Status ", "StatusFolge "})
            assertTrue(s + " in " + his, his.contains(s));

        // a status change of two orders and a photo wait in the spool
        for (String nr : new String[]{"A100", "A102"}) {
            Auftrag o = new Auftrag(a, nr);
            o.setStatus("04 Abgeschlossen");
            o.setStatusDatumZeit(afDate.Now());
            o.save();
            AuftragStatusHis.Save(a, o);
            Spool.Add(a, "Auftrag", nr);
        }
        DokumentDatei foto = new DokumentDatei(a);
        foto.setDateiGUID("f0000000-0000-4000-8000-000000000001");
        foto.setAuftragNr("A100");
        foto.setDateiBez("Foto");
        foto.setDateiName(af.Bitmap_save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "foto.jpg"));
        foto.setDateiEndung("jpg");
        foto.setDatumZeit(afDate.Now());
        foto.save();
        TestApp.click(v, R.id.btnSync);
        settle();
        assertTrue(SpoolList.newInstance(a, false, false).ITEMS.isEmpty());
        ((Spinner) v.findViewById(R.id.spiFilter)).setSelection(1);   // "Gesendet"
        seconds(1);
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.listSpool)).getAdapter().getItemCount());
        JSONObject firma = state().getJSONObject("1");
        assertEquals("04 Abgeschlossen", firma.getJSONObject("Auftraege").getJSONObject("A102").getJSONObject("Auftrag").getString("Status"));
        assertTrue(firma.getJSONObject("Dokumente").has("f0000000-0000-4000-8000-000000000001"));
        assertFalse(Auftrag.isExist(a, "A101"));   // the office renumbered it
        list = TestApp.texts(a.findViewById(R.id.auftrag_list));
        assertTrue(list.toString(), list.contains("A151"));
    }

    /** What the stand-in holds now (its test-only _admin/State). */
    private JSONObject state() throws Exception {
        try (InputStream in = new URL(url + "/_admin/State").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The texts of every row of a list, also those scrolled out of sight. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter ad = list.getAdapter();
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.onCreateViewHolder(list, 0);
            ad.onBindViewHolder(h, i);
            out.addAll(TestApp.texts(h.itemView));
        }
        return out;
    }

    /** Lets the screens' one-second polls run. */
    private static void seconds(int n) {
        for (int i = 0; i < n; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static void dumpErr(android.content.Context c) {
        de.bradadex.pn_mobil_gemas.ErrLog.ErrLogList l = new de.bradadex.pn_mobil_gemas.ErrLog.ErrLogList(c);
        l.readItems();
        for (de.bradadex.pn_mobil_gemas.ErrLog.ErrLog e : l.ITEMS) System.out.println("ERRLOG " + e.getErrString() + " / " + e.getStackTrace());
    }

    /** Settings (menu "Einst"): the login and the stand-in's URL, then OK, which checks the login. */
    private void login(AuftragList_Activity a, String nr, String pw) {
        shadowOf(a).clickMenuItem(R.id.menuEinst);
        View v = TestApp.root(TestApp.fragment(a, Einst_Fragment.class));
        TestApp.setText(v, R.id.FirmaNr, "1");
        TestApp.setText(v, R.id.MitarbeiterNr, nr);
        TestApp.setText(v, R.id.MitarbeiterPasswort, pw);
        TestApp.setText(v, R.id.WSUrl, url);
        ShadowToast.reset();
        TestApp.click(v, R.id.btnOK);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Waits until no task of the app runs or waits any more (the sync chains start one another). */
    private static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet[0] + 1 : 0) > 3);
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
