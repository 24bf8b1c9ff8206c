/*
 * Opens the card manager through the same routed link as the other card tests, then opens the
 * bind-by-code fragment and taps the toolbar's navigation button twice. The first tap must only
 * remove the bind fragment and leave the activity running; the second tap must finish the
 * activity. Waits are fixed rounds of idling and sleeping, except for the wait for the card list
 * to show TLX-0002.
 */
package com.torlanix.brivanor.cardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import com.torlanix.R;
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity;
import com.torlanix.nineyirouter.NyRouterEngine;
import com.torlanix.nineyirouter.RouteMeta;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card manager's toolbar navigation (app.listeners2.ActionClickListener, onNavigationClick)
 * closes the bind-by-code screen over the card list, then the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardNavigationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in this class.
        AppDriver.server();
    }

    @Before
    public void loggedIn() {
        // Stores member id 1001 before each test. commit writes synchronously, so the id is stored
        // before the app is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Each call runs 20 rounds of idling the looper and sleeping 50 ms, about one second in all,
     * so that background results posted to the main looper get handled.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The toolbar's navigation button. */
    private static android.view.View navigation(Toolbar toolbar) {
        // Returns the first ImageButton child, which is where Toolbar places its navigation icon,
        // or null when the toolbar has none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) return toolbar.getChildAt(i);
        }
        return null;
    }

    @Test
    public void bindOpensTheBindScreenAndTheToolbarClosesItThenTheManager() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        RouteMeta meta = NyRouterEngine.getInstance().determine(main, "https://shop.torlanix.test/v2/MembershipCard");
        meta.navigate(main, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberCardManagerActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity screen = (FragmentActivity) driver.start(opened);
        // TLX-0002: MemberCardManagerTest, on the same stub server, unbinds TLX-0001.
        for (int i = 0; i < 100 && !AppDriver.texts(screen).toString().contains("TLX-0002"); i++) idle();

        screen.findViewById(R.id.member_card_bind_btn).performClick();
        idle();
        // The fragment's tag and the code field are both checked, to confirm that the bind screen
        // is now showing.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("MemberBindCardFragment"));
        assertNotNull(screen.findViewById(R.id.member_bind_card_code));

        android.view.View up = navigation(screen.findViewById(R.id.member_card_toolbar));
        // The same button is clicked twice, and what it does depends on whether the bind fragment
        // is showing.
        up.performClick();
        idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("MemberBindCardFragment"));
        // The activity not finishing proves that the first tap only closed the bind fragment.
        assertTrue(!screen.isFinishing());

        up.performClick();
        idle();
        // With the bind fragment gone, the second tap finishes the card manager itself.
        assertTrue(screen.isFinishing());
    }
}
