/*
 * Drives the notification screen against the shared test server as a logged-in member, opening it
 * through the router from the launched main screen. Each test writes member id 1001 into the app's
 * preferences before launching, and the @After step removes it again. The first test waits for the
 * messages and the unread dots, marks everything read through the confirm dialog, then opens the
 * screen a second time to check that the server's next answer has no unread. The second test
 * long-presses the title and shares the device info the dialog shows.
 */
package com.torlanix.notify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.torlanix.nineyirouter.Router;
import com.torlanix.trace.TraceListTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications: the notification route shows the member's messages by tab with a dot
 * on tabs holding unread ones (trace_notify.json); "mark all read" confirms, clears the dots and
 * toasts, and the next read has none unread.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTabTest {

    /**
     * Starts the shared test server once for the class, before any test launches the app.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Removes the stored member id after each test, so the login does not carry over into later
     * tests that read the same preferences.
     */
    @After
    public void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    @Test
    public void markAllReadConfirmsClearsTheDotsAndTheNextReadHasNoneUnread() throws Exception {
        // commit() writes synchronously, so the member id is in the preferences before open()
        // starts the app.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        AppDriver driver = new AppDriver();
        Activity screen = open(driver);
        // Waits for a known message to show first; the tab dots can show up later than the message
        // text.
        List<String> texts = TraceListTest.waitFor(screen, "Winter sale starts Friday", true);
        // Polls for up to 200 rounds of 50 ms, about 10 seconds, until two dots are on screen.
        for (int i = 0; i < 200 && Collections.frequency(texts, "●") < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts = AppDriver.texts(screen);
        }
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Shop news", "My messages", "Announcements")));
        // Exactly two of the three tabs hold unread messages, so the dot count must be 2 and not
        // just at least 2.
        assertEquals(texts.toString(), 2, Collections.frequency(texts, "●"));

        TraceListTest.find(screen, "Mark all read").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mark all notifications as read?", shadowOf(dialog).getMessage().toString());
        // The positive button confirms; idling the main looper runs the work queued after the
        // click, so the toast and the cleared dots can be checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("All notifications marked as read", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(screen).toString(), !AppDriver.texts(screen).contains("●"));

        // A second open() reads the list from the server again; the sleep and idle give the dots
        // time to arrive, since waitFor only waits for the message text.
        Activity again = open(driver);
        texts = TraceListTest.waitFor(again, "Winter sale starts Friday", true);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        texts = AppDriver.texts(again);
        assertTrue(texts.toString(), !texts.contains("●"));
    }

    @Test
    public void aLongPressOnTheTitleShowsAndSharesTheDeviceInfo() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity screen = open(new AppDriver());
        TraceListTest.find(screen, "Notifications").performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String info = ((android.widget.TextView) dialog.findViewById(com.torlanix.R.id.text_view)).getText().toString();
        // Only the start of the text and the server's address prefix are checked; the local
        // server's port is not known in advance.
        assertTrue(info, info.startsWith("Shop Id: 1\n\nVersion Name: "));
        assertTrue(info, info.contains("GraphQL Server: http://127.0.0.1:"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share intent is wrapped in the started intent's EXTRA_INTENT, and its text must
        // equal the text the dialog showed.
        assertEquals(info, ((android.content.Intent) shared.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    private static Activity open(AppDriver driver) throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        // Takes every activity start queued during launch off the queue, so the next read returns
        // only the start the router makes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Router.build("com.torlanix.base.router.args.NotifyTabFragment").routeWithCallback(main, null);
        return driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
