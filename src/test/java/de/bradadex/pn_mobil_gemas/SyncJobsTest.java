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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import de.bradadex.pn_mobil_gemas.Einst.Einst;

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

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
