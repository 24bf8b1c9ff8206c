/*
 * Launches the app through AppDriver with conditions set on Robolectric's shadows and checks how
 * the welcome page reacts. Build tags of "test-keys" and the ADB setting each leave the welcome
 * page showing a dialog fragment with a set message; assertBlockedWith finds that fragment by its
 * tag and compares its "message" argument with the string resource. A dynamic link's inner link
 * reaches MainActivity as its intent data. The offline page's reconnect button starts the flow
 * again once the network is back.
 */
package com.torlanix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome page's checks and hand-over, from the launcher against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private static StubServer stub;

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    private static void assertBlockedWith(Activity reached, int message) {
        assertEquals(WelcomePageActivity.class, reached.getClass());
        // The dialog is a fragment found by this tag; its text is read from the arguments it was
        // created with, not from a view.
        Fragment dialog = ((FragmentActivity) reached).getSupportFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog");
        assertNotNull(dialog);
        assertEquals(reached.getString(message), dialog.requireArguments().getString("message"));
    }

    @Test
    public void aRootedDeviceIsStoppedByABlockingDialog() throws Exception {
        // Robolectric's build tags are set to "test-keys", which the app is expected to report as
        // a rooted device.
        ShadowBuild.setTags("test-keys");
        // The request count is taken before the launch; the same count afterwards shows the
        // blocked start sent nothing to the server.
        int before = stub.requests().size();

        Activity reached = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 10000);

        assertBlockedWith(reached, app.callbacks.StringRes2.alert_root_error_message);
        assertEquals("the welcome flow must not start", before, stub.requests().size());
    }

    @Test
    public void usbDebuggingIsStoppedByABlockingDialog() throws Exception {
        // Setting ADB_ENABLED to 1 turns USB debugging on for the app's check.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);

        Activity reached = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 10000);

        assertBlockedWith(reached, app.callbacks.StringRes2.alert_usb_debugging_error_message);
    }

    @Test
    public void aDynamicLinkIsHandedToTheMainScreen() throws Exception {
        String link = "https://shop.torlanix.test/sale/summer";
        // The dynamic link wraps the target in its link parameter; the main screen should get the
        // inner link as data and the from.fdl extra set.
        Activity reached = new AppDriver().run(AppDriver.launcherIntent("https://torlanix.page.link/?link=" + link), 3000, 30000);

        assertEquals(MainActivity.class, reached.getClass());
        Intent intent = reached.getIntent();
        assertEquals(link, intent.getDataString());
        assertTrue(intent.getBooleanExtra("com.torlanix.welcomepageactivity.from.fdl", false));
    }

    @Test
    public void theOfflinePageReconnectsOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so the same info can be restored before reconnecting.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);

        Activity reached = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 10000);
        View reconnect = reached.findViewById(R.id.offline_reconnect);
        assertNotNull("the offline page shows", reconnect);

        shadowOf(manager).setActiveNetworkInfo(online);
        // The click is expected to show the loading view at once, before any answer arrives.
        reconnect.performClick();
        assertEquals(View.VISIBLE, reached.findViewById(R.id.welcome_loading).getVisibility());
        Intent next = null;
        // Polls for up to 30 seconds in 50 ms steps, running the looper and then reading the next
        // started activity; the first start after the reconnect is expected to be MainActivity.
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the welcome flow runs again", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
