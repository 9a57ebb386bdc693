/*
 * Fills the database with demo data, then reads today's appointments through AuftragTerminList
 * twice. With an empty status the test expects exactly the three demo orders, each with a
 * non-empty appointment text; with the status "05 Berechnet" it expects none of them.
 */
package de.bradadex.pn_mobil_gemas.Auftrag;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.bradadex.pn_mobil_gemas.Test.DemoDaten;
import de.bradadex.pn_mobil_gemas.afLibs.afDate;

/** The data path below the order list: DemoDaten fills pnmobil.db, AuftragTerminList reads it as the list does. */
@RunWith(RobolectricTestRunner.class)
public class DemoDatenOrderListTest {

    @Test
    public void demoOrdersAreListedWithAppointmentsAndStatusFilterNarrows() {
        Context ctx = RuntimeEnvironment.getApplication();
        DemoDaten.create(ctx);
        // Today in display form serves as both ends of the date range passed to readItems.
        String today = afDate.getDisplay_Date(afDate.Now());

        AuftragTerminList list = new AuftragTerminList(ctx);
        list.readItems("", today, today);
        List<String> nrs = new ArrayList<>();
        for (AuftragTermin t : list.ITEMS) {
            nrs.add(t.getAuftragNr());
            assertTrue(t.getTermin_DisplayStr().length() > 0);
        }
        assertTrue(nrs.containsAll(java.util.Arrays.asList("A20180001", "A20180002", "A20180003")));
        assertEquals(3, list.ITEMS.size());

        AuftragTerminList none = new AuftragTerminList(ctx);
        none.readItems("05 Berechnet", today, today);
        assertEquals(0, none.ITEMS.size());
    }
}
