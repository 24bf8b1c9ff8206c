/*
 * Starts the app, waits until the main screen has requested its CMS header and handled the answer,
 * then checks which start-up pop-ups are attached: the pop-up ad fragment and the notification
 * permission prompt. Whether the ad shows depends on the ad preferences, which one test seeds
 * before start-up, and on the single PopupAdPrefs instance, which is cleared before and after each
 * test. A second main screen opened with driver.start checks that what the first start stored
 * keeps a pop-up from repeating.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.popupad.PopupAd;
import com.torlanix.postnotification.PostNotificationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's start-up pop-ups, from the app's start, against the stub server (mainpopups.json). */
@RunWith(RobolectricTestRunner.class)
public class MainPopupsTest {

    /**
     * Name of the preference file the ad state lives in; the keys below are written directly to
     * set up an earlier state.
     */
    private static final String AD_PREFS = "com.torlanix.popup.ad";
    /**
     * Holds the last showing as a wall-clock time in milliseconds, in the same form as
     * System.currentTimeMillis().
     */
    private static final String LAST_SHOW = "com.torlanix.shareprefs.popup.ad.last.show.time";
    private static final String CAMPAIGN = "com.torlanix.shareprefs.popup.ad.update.timestamp";
    /**
     * Holds how many showings are left for the day; 0 means the day's budget is used up.
     */
    private static final String LEFT_TODAY = "com.torlanix.shareprefs.popup.ad.popup.display.frequency.per.day";

    private static StubServer stub;
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    /** PopupAdPrefs keeps one instance per process; each test has a fresh application. */
    @Before
    @After
    public void forgetAdPrefs() throws Exception {
        // Setting the static field to null means no instance built for an earlier test's
        // application is reused.
        Field instance = app.prefs.PopupAdPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the looper until the screen has asked the server for its pop-up ad and handled the answer. */
    private static void awaitAdRequest(int before) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s for one more GetCmsHeader entry than before; a timeout is not an
        // error here, and the later assertions catch it.
        while (System.currentTimeMillis() < end && count("GRAPHQL GetCmsHeader") <= before) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int count(String request) {
        int n = 0;
        // Uses exact equality rather than a prefix, since the entry is a fixed operation name.
        for (String r : stub.requests()) if (r.equals(request)) n++;
        return n;
    }

    /**
     * The ad is found by type rather than by tag; this returns the first PopupAd fragment
     * attached, or null when none is.
     */
    private static PopupAd shownAd(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof PopupAd) return (PopupAd) f;
        }
        return null;
    }

    private Activity fromTheStart() throws Exception {
        // Taken before the start, so only this start's request can end the wait.
        int before = count("GRAPHQL GetCmsHeader");
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        awaitAdRequest(before);
        return main;
    }

    @Test
    public void thePopupAdFromTheServerShowsOnceADay() throws Exception {
        Activity main = fromTheStart();

        PopupAd ad = shownAd(main);
        assertNotNull("the ad from the CMS header is shown", ad);
        assertEquals("Winter Warm-Up Sale", ((TextView) ad.requireView().findViewById(R.id.popup_ad_title)).getText().toString());
        assertEquals("Shop the sale", ((TextView) ad.requireView().findViewById(R.id.popup_ad_button)).getText().toString());

        // The campaign's daily budget (frequency 1) is used: the main screen opened again today shows no ad.
        int before = count("GRAPHQL GetCmsHeader");
        // Opens the main screen directly in the same application, so the budget stored by the
        // first showing still applies.
        Activity again = driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        awaitAdRequest(before);
        assertNull(shownAd(again));
    }

    @Test
    public void aUsedUpBudgetFromAnotherDayShowsTheAdAgain() throws Exception {
        // Seeds a used-up budget (0 left) for a campaign whose last showing was 24 hours ago,
        // which is always on an earlier calendar day; the ad showing anyway means the budget
        // counts per day.
        RuntimeEnvironment.getApplication().getSharedPreferences(AD_PREFS, Context.MODE_PRIVATE).edit()
                .putString(CAMPAIGN, "popup-winter-sale-2026")
                .putInt(LEFT_TODAY, 0)
                .putLong(LAST_SHOW, System.currentTimeMillis() - 24L * 60 * 60 * 1000)
                .commit();

        Activity main = fromTheStart();

        assertNotNull(shownAd(main));
    }

    private static final String NOTIFICATION_ASKED = "com.torlanix.reuqest.post.notification.permission";

    private static PostNotificationDialog notificationPrompt(Activity activity) {
        return (PostNotificationDialog) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("postNotificationDialog");
    }

    /** The prompt is for Android 13 (SDK 33) and later; 35 is a release that has it. */
    @Test
    @Config(sdk = 35)
    public void onAndroid13TheFirstStartAsksForTheNotificationPermission() throws Exception {
        Activity main = fromTheStart();

        PostNotificationDialog prompt = notificationPrompt(main);
        assertNotNull(prompt);
        ((AlertDialog) prompt.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The flag is read from the default shared preferences, where the app stores it once the
        // prompt is confirmed.
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(main).getBoolean(NOTIFICATION_ASKED, false));

        // Asked once: the main screen opened again does not ask again.
        Activity again = driver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The stored flag survives into this second screen in the same application, so no prompt
        // fragment should be attached after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notificationPrompt(again));
    }
}
