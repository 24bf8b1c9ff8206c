/*
 * Drives the app under Robolectric from its launcher screen to the staff board, then to one work's
 * detail, checking the texts each screen shows. Screens fill in asynchronously, so every wait
 * idles the main looper and sleeps 50 ms for up to 200 rounds. findText walks a view tree for an
 * exact text, and works rereads the board's rows until a predicate holds. The steps must run in
 * order, because the footer click yields the board's intent, a row click yields the detail's
 * intent, and the detail's menu yields the share intent.
 */
package com.torlanix.staffboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's staff board footer opens the staff board, which lists the server's works by tab, sort and filter; a work opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class StaffBoardListTest {

    /**
     * Runs AppDriver.server() once, before any test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Searches depth-first in pre-order and returns the first view whose text matches exactly, or
     * null. contentEquals compares characters, so a styled CharSequence still matches plain text.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeFooterOpensTheStaffBoardWithTheServersWorks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        View footer = null;
        // Allows at most 200 rounds of 50 ms, about 10 s of sleep, before the assertNotNull below
        // fails.
        for (int i = 0; i < 200 && footer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = main.findViewById(com.torlanix.R.id.cms_view_recycler_view);
            if (list != null) {
                // A RecyclerView only creates rows that fit its bounds. Measuring and laying it
                // out by hand at 1080 by 30000 pixels makes a footer far down the home page exist
                // as a child that findText can reach.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 30000);
                footer = findText(list, "See all staff picks");
            }
            Thread.sleep(50);
        }
        // On failure the message lists every text on the main screen, which shows how far the home
        // page loaded.
        assertNotNull(AppDriver.texts(main).toString(), footer);
        // Clearing the queue makes the next getNextStartedActivity return the footer's intent
        // rather than one started during launch.
        shadowOf(app).clearNextStartedActivities();
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the staff board footer opened nothing", opened);
        assertEquals(ContentFragmentHolderActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = new AppDriver().start(opened);
        List<String> texts = AppDriver.texts(screen);
        for (int i = 0; i < 200 && !texts.contains("Layered winter look"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = AppDriver.texts(screen);
        }
        int first = texts.indexOf("Layered winter look");
        assertTrue(texts.toString(), first >= 0);
        // The four texts from the first title on are title, staff, title, staff, in the board's
        // default order.
        assertEquals(List.of("Layered winter look", "Mika", "Weekend linen outfit", "Ren"), texts.subList(first, first + 4));

        // A tab asks the server for its works; a sort order for the works in that order; the filter keeps one staff member's.
        TabLayout tabs = (TabLayout) ((ViewGroup) ((ViewGroup) screen.findViewById(com.torlanix.R.id.content_frame)).getChildAt(0)).getChildAt(0);
        // Tab index 2 holds only the second work. The predicate waits until the first work's title
        // is gone, so a stale list doesn't pass.
        tabs.getTabAt(2).select();
        assertEquals(List.of("Weekend linen outfit", "Ren"), works(screen, w -> !w.contains("Layered winter look")));
        // Returning to tab 0 waits for the full list, so the sort below acts on both works.
        tabs.getTabAt(0).select();
        works(screen, w -> w.contains("Layered winter look"));
        findText(screen.getWindow().getDecorView(), "Sort").performClick();
        findText(screen.getWindow().getDecorView(), "Newest").performClick();
        // After "Newest" the pairs swap. The predicate waits until the first row's text starts
        // with "Weekend".
        assertEquals(List.of("Weekend linen outfit", "Ren", "Layered winter look", "Mika"), works(screen, w -> w.get(0).startsWith("Weekend")));
        findText(screen.getWindow().getDecorView(), "Filter").performClick();
        findText(screen.getWindow().getDecorView(), "Mika").performClick();
        // The filter leaves one work, and the predicate waits until exactly its two texts remain.
        assertEquals(List.of("Layered winter look", "Mika"), works(screen, w -> w.size() == 2));

        // A work opens its detail: its related works and products, and share sends its link.
        shadowOf(app).clearNextStartedActivities();
        ((View) findText(screen.getWindow().getDecorView(), "Layered winter look").getParent()).performClick();
        // The click just above went to the parent of the title view, the row itself. The cleared
        // queue then holds only the detail's intent.
        Activity detail = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        // Polls until a related product's name shows, which means the detail's data has arrived.
        for (int i = 0; i < 200 && !AppDriver.texts(detail).contains("Wool long coat"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.contains("Weekend linen outfit") && texts.contains("Cable knit sweater"));
        // The started share intent wraps another intent in EXTRA_INTENT, and the assertion reads
        // the work's link from that inner intent's EXTRA_TEXT.
        shadowOf(detail).clickMenuItem(com.torlanix.jalrirel.JalriRelFragment.MENU_SHARE);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals("https://shop.torlanix.test/staffboard/sb-101",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // A product of the work (app.callbacks.ViewClickListener's list branch) opens the product page.
        findText(detail.getWindow().getDecorView(), "Cable knit sweater").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checks only that some activity started for the product. Its class is not asserted.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    /** The board's works (title, staff) once [done] holds for them. */
    private static List<String> works(Activity screen, java.util.function.Predicate<List<String>> done) throws InterruptedException {
        // Reads the fragment's list field directly. This assumes the content frame holds a
        // StaffBoardListFragment, and the cast fails otherwise.
        LinearLayout list = ((com.torlanix.staffboard.StaffBoardListFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame)).list;
        List<String> works = new java.util.ArrayList<>();
        // Each round rebuilds the list from scratch. Every row must be a ViewGroup whose children
        // are all TextViews, or the casts throw.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            works.clear();
            for (int r = 0; r < list.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) list.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) works.add(((TextView) row.getChildAt(c)).getText().toString());
            }
            // An empty list never counts as done. If done never holds, the texts from the last
            // round are returned, so the caller's assertEquals shows the final state.
            if (!works.isEmpty() && done.test(works)) break;
            Thread.sleep(50);
        }
        return works;
    }
}
