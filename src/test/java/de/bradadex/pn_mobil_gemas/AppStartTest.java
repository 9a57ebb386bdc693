/*
 * Starts the order-list activity under Robolectric with native graphics and draws its window's
 * decor view into a bitmap, which it saves as target/screen.png. It prints that path and every
 * visible text, then checks the list view and the filter bar. collectTexts finds those texts by a
 * depth-first walk of the view tree, and the test uses them to assert that "Alle" is on screen
 * before it counts the filter bar's children.
 */
package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Starts the launcher as its host does, saves a PNG of the screen and prints the texts on it (README's start command). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsOrderListWithFilterBar() throws Exception {
        AuftragList_Activity a = Robolectric.buildActivity(AuftragList_Activity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // setup() has taken the activity through resume, so the decor view has a measured size;
        // createBitmap rejects a zero width or height.
        Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bm));
        File png = new File("target/screen.png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("Texts on screen: " + texts);

        assertNotNull(a.findViewById(R.id.auftrag_list));
        LinearLayout filter = a.findViewById(R.id.LLFilter);
        // "Alle", the search button and "Gesperrt"; no statuses yet
        assertTrue(texts.contains("Alle"));
        assertEquals(3, filter.getChildCount());
    }

    static void collectTexts(View v, List<String> out) {
        // A hidden view ends the walk for its whole subtree, so texts inside an invisible group
        // are never collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }
}
