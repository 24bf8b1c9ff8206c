/*
 * Logs a member in by storing a member id in shared preferences, launches the app, routes to the
 * trace list, and checks the favourites and history tabs. Removing one favourite must drop it from
 * the list, and tapping a remaining row must start the product page. A second test checks that
 * back on the main screen with the trace list shows the leaving toast and keeps the page. waitFor
 * polls the screen's texts until one appears or disappears, and find locates a view by its text.
 * The @After step removes the member id.
 */
package com.torlanix.trace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torlanix.nineyirouter.Router;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites: the trace list route shows a logged-in member's favourites from the
 * FavoriteList query (trace_notify.json) beside the history tab; removing one takes it off the
 * next read; a row opens the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Removing the stored member id logs the member out again.
     */
    @After
    public void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    @Test
    public void removingAFavouriteTakesItOffTheListAndARowOpensItsPage() throws Exception {
        // A stored member id of 1001 marks the member as logged in before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        // Drains every activity queued during launch, so the activity read after routing is the
        // route's own. The empty loop ends when the queue returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Router.build("com.torlanix.base.router.args.TraceListTabFragment").routeWithCallback(main, null);
        Activity screen = driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Waits until the mug row shows, which means the favourites have loaded.
        List<String> texts = waitFor(screen, "Ceramic mug", true);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("My favourites", "Browsing history", "Linen tote bag", "NT$590")));

        // The remove button is looked up from the text's grandparent, the item view that holds
        // both the title and the button.
        View row = find(screen, "Ceramic mug");
        ((View) row.getParent().getParent()).findViewById(com.torlanix.R.id.trace_item_remove).performClick();
        // Waits for the row to disappear. The list rereads the favourites after the removal.
        texts = waitFor(screen, "Ceramic mug", false);
        assertFalse(texts.toString(), texts.contains("Ceramic mug"));
        assertTrue(texts.toString(), texts.contains("Wool scarf"));

        ((View) find(screen, "Wool scarf").getParent().getParent()).performClick();
        // Idling lets the click's startActivity reach the queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torlanix.product.ProductPageActivity", next.getComponent().getClassName());
    }

    @Test
    public void onTheMainScreenTheTraceListIsARootPage() throws Exception {
        com.torlanix.MainActivity main = (com.torlanix.MainActivity) new AppDriver()
                .start(new Intent(RuntimeEnvironment.getApplication(), com.torlanix.MainActivity.class));
        main.getSupportFragmentManager().beginTransaction()
                .replace(com.torlanix.R.id.content_frame, new com.torlanix.trace.pager.TraceListTabFragment()).commitNow();
        // On this root page, back shows the leaving message and leaves the trace list in place
        // instead of popping it.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlanix.R.string.leaving_app),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame)
                instanceof com.torlanix.trace.pager.TraceListTabFragment);
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case. get(0)
     * throws IndexOutOfBoundsException when nothing matches.
     */
    public static View find(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * Polls until the text's presence equals shown, for at most 200 rounds of 50 ms. It returns
     * the last texts either way, and callers assert on them.
     */
    public static List<String> waitFor(Activity screen, String text, boolean shown) throws InterruptedException {
        List<String> texts = AppDriver.texts(screen);
        for (int i = 0; i < 200 && texts.contains(text) != shown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = AppDriver.texts(screen);
        }
        return texts;
    }
}
