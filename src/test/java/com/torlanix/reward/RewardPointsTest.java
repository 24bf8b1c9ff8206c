/*
 * Opens the app's reward-point screens as a logged-in member and checks what they show. Each test
 * stores member id 1001 under KEY_MEMBER_ID in the settings preferences, and logOut removes it
 * after every test so the next launch starts logged out. open launches the app, clears the queue
 * of started activities, routes to the tab fragment with the wanted tab index and starts the
 * activity that route queued. waitFor then polls the screen's texts, and click taps the first view
 * whose text matches.
 */
package com.torlanix.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.AppDriver;
import rewardgift.RewardGiftListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reward points: a logged-in member's reward point route (RewardPointTabFragment)
 * shows the member's points from the stub server (member_reward.json); a gift circle opens the
 * gifts of that point value; the member tab shows the member code, and a missing cellphone. The
 * LoyaltyPoint push opens the member's loyalty points (MemberLoyaltyPointActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardPointsTest {

    /**
     * Brings up the server once for the class, before any test launches the app.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void logOut() {
        // Runs after every test, failed ones included, so a stored member id never reaches the
        // next test; commit writes synchronously, so the removal is done before the next test
        // reads the preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    @Test
    public void aGiftCircleOpensTheGiftsOfItsPointValue() throws Exception {
        AppDriver driver = new AppDriver();
        Activity screen = open(driver, 0);
        List<String> texts = waitFor(screen, "100 points");
        assertTrue(texts.toString(), texts.contains("My points: 350"));
        assertTrue(texts.toString(), texts.contains("300 points"));

        click(screen, "100 points");
        // The click only records the gift list's start on the shadow application, so the test
        // reads that intent and starts it itself through the driver.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardGiftListActivity.class.getName(), next.getComponent().getClassName());
        texts = AppDriver.texts(driver.start(next));
        assertTrue(texts.toString(), texts.contains("Gifts for 100 points"));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Tote bag", "Sticker set")));
        assertFalse(texts.toString(), texts.contains("Water bottle"));
    }

    @Test
    public void theMemberTabShowsTheMemberCodeAndNoCellphone() throws Exception {
        // Tab 1 is the member tab; waiting for the member code makes sure the tab has loaded
        // before the cellphone text is checked.
        List<String> texts = waitFor(open(new AppDriver(), 1), "M1001");
        assertTrue(texts.toString(), texts.contains("No cellphone"));
    }

    @Test
    public void theLoyaltyPointPushOpensTheMembersLoyaltyPoints() throws Exception {
        // Logs in here directly because this test launches with a deep link in the launcher intent
        // instead of going through open.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity screen = new AppDriver().run(AppDriver.launcherIntent("torlanix://LoyaltyPoint"), 2000, 30000);
        assertEquals(com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity.class, screen.getClass());
        List<String> texts = waitFor(screen, "Loyalty points: 1280");
        assertTrue(texts.toString(), texts.contains("80 points expire on 2026-12-31"));
    }

    private static Activity open(AppDriver driver, int tab) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        // Takes every activity start recorded during launch off the queue, so the
        // getNextStartedActivity call below returns the one the route starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        RouteMeta route = Router.build("com.torlanix.base.router.args.RewardPointTabFragment");
        // The tab index travels in the route's argument bundle under the fragment's TAB_KEY.
        route.getArgs().putInt(RewardPointTabFragment.TAB_KEY, tab);
        // The route's activity start is recorded by the shadow application, and the next line
        // reads it and hands it to the driver to start.
        route.routeWithCallback(main, null);
        return driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static List<String> waitFor(Activity screen, String text) throws InterruptedException {
        List<String> texts = AppDriver.texts(screen);
        // Up to 200 rounds of idling the main looper and sleeping 50 ms, about 10 s. The last
        // texts are returned either way, and callers assert on them.
        for (int i = 0; i < 200 && !texts.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = AppDriver.texts(screen);
        }
        return texts;
    }

    private static void click(Activity screen, String text) {
        List<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches TextView text by case-insensitive containment, not equality.
        // The first match in view-tree order is clicked, and get(0) throws if nothing matched.
        screen.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
