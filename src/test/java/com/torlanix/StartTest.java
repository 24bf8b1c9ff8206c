/*
 * Starts the app from its launcher intent through AppDriver against the stub server and checks
 * where the start ends. With the server reachable it reaches MainActivity showing the shop name
 * from the server. With no network in the connectivity shadow it stays on the welcome page with
 * its offline view and notice. A welcome view model run with the server stopped reports a state,
 * and run again after the server is back it delivers a result.
 */
package com.torlanix;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: from the launcher activity, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StubServer stub;

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    @Test
    public void launcherReachesMainActivityShowingTheShopNameFromTheServer() throws Exception {
        Activity reached = new AppDriver().run(AppDriver.launcherIntent(null), 3000, 30000);

        assertEquals(MainActivity.class, reached.getClass());
        // The name in stubs/server/data/main.json, which differs from the app's label.
        assertTrue(AppDriver.texts(reached).toString(), AppDriver.texts(reached).contains("Torlanix Shop Taipei"));
    }

    @Test
    public void withoutAConnectionTheWelcomePageShowsTheOfflinePage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network info and the list of networks are cleared, so the app finds no
        // connection by either query.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();

        Activity reached = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 10000);

        assertEquals(WelcomePageActivity.class, reached.getClass());
        View offline = reached.findViewById(app.callbacks.IdRes2.offline_view);
        assertNotNull(offline);
        // The offline notice shows at once, over the offline page.
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no offline notice", notice);
        assertTrue(notice.isShowing());
        assertEquals(reached.getString(app.callbacks.StringRes2.offline_network_disable_msg), shadowOf(notice).getMessage().toString());
    }

    /** A start-up that failed (the server out of reach) starts again when it is retried. */
    @Test
    public void aFailedStartRunsAgainWhenRetried() throws Exception {
        // The activity is built but never created; it only serves as a context for the view model
        // factory and the status checker.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).get();
        welcomepage.WelcomePageViewModel model = new welcomepage.WelcomePageViewModelFactory(host).create(welcomepage.WelcomePageViewModel.class);
        android.content.Intent launch = AppDriver.launcherIntent(null);

        // Stops the server so that the first start-up cannot reach it.
        AppDriver.variant().stop();
        try {
            model.onStart(new app.AppStatusChecker(host), app.feature.AccessibilityUtils.Companion.getInstance(), new deeplink.DeepLinkResolver(), launch);
            // Up to 1500 rounds of 20 ms (about 30 seconds); a state value appearing is taken as
            // the failed start.
            for (int i = 0; i < 1500 && model.getState().getValue() == null; i++) {
                Thread.sleep(20);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertNotNull("the start-up did not fail", model.getState().getValue());
        } finally {
            // In finally, so the server is up again for the retry and for later tests even when
            // the assertion above fails.
            AppDriver.server();
        }

        // The same model and launch intent are started again; this time the result value is
        // awaited, with the same 30-second limit.
        model.onStart(new app.AppStatusChecker(host), app.feature.AccessibilityUtils.Companion.getInstance(), new deeplink.DeepLinkResolver(), launch);
        for (int i = 0; i < 1500 && model.getResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull("the retried start-up never finished", model.getResult().getValue());
    }
}
