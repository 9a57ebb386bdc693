package de.bradadex.pn_mobil_gemas;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.bradadex.pn_mobil_gemas.Test.DemoDaten;

/** Shared steps of the tests: start screens as the app does, run the main looper, find dialogs and texts. */
public class TestApp {

    /** Fills pnmobil.db with the app's own demo data (what btnDemoLoad does after "Ja"). */
    public static void demo() {
        DemoDaten.create(RuntimeEnvironment.getApplication());
    }

    public static AuftragList_Activity startList() {
        AuftragList_Activity a = Robolectric.buildActivity(AuftragList_Activity.class).setup().get();
        idle();
        return a;
    }

    /** Runs what is due on the main looper (dialog commits, posted toasts). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog fragment of the given class shown by the activity or any of its fragments, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        idle();
        return find(a.getSupportFragmentManager(), c);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager(), c);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The root view of a dialog fragment's window (its content view is inside). */
    public static View root(DialogFragment d) {
        return d.getDialog().getWindow().getDecorView();
    }

    /** All visible texts below v, depth first. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        AppStartTest.collectTexts(v, out);
        return out;
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the (first) view whose text contains this text. */
    public static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text, found.isEmpty());
        found.get(0).performClick();
        idle();
    }

    /** Taps the order's row in the order list. */
    public static void clickRow(AuftragList_Activity list, String nr) {
        RecyclerView rv = list.findViewById(R.id.auftrag_list);
        layout(rv);
        ArrayList<View> found = new ArrayList<>();
        rv.findViewsWithText(found, nr, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(nr, found.isEmpty());
        rv.findContainingItemView(found.get(0)).performClick();
        idle();
    }

    /** Lays the view out on a screen tall enough for all rows of a list. */
    public static void layout(View rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }
}
