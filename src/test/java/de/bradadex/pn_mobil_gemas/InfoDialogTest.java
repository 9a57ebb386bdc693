package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.bradadex.pn_mobil_gemas.BelegHis.BelegHis;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/**
 * Opens the info dialog from the order list's menu, checks that its texts include the app name,
 * and checks that OK removes the dialog fragment. The private shadowOf helper wraps Robolectric's
 * Shadows.shadowOf, which this class does not import statically.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoDialogTest {

    @Test
    public void menuInfoOpensInfoDialogWithAppName() {
        AuftragList_Activity a = TestApp.startList();
        shadowOf(a).clickMenuItem(R.id.menuInfo);
        Info_Fragment info = TestApp.fragment(a, Info_Fragment.class);
        assertNotNull(info);
        List<String> texts = TestApp.texts(TestApp.root(info));
        // The texts are joined with newlines for the search, so the app name must sit inside one
        // text view; the pipe-joined list only serves as the failure message.
        assertTrue(String.join("|", texts), String.join("\n", texts).contains(a.getString(R.string.app_name)));
        TestApp.click(TestApp.root(info), R.id.btnOK);
        assertNull(TestApp.fragment(a, Info_Fragment.class));
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(android.app.Activity a) {
        return org.robolectric.Shadows.shadowOf(a);
    }
}
