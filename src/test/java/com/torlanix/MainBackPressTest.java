package com.torlanix;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.shopapp.ShopMainFragmentV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's back press (app.callbacks.MainBackPressHandler), from the screen's entry point. */
@RunWith(RobolectricTestRunner.class)
public class MainBackPressTest {

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static void pressBack(FragmentActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(app.callbacks.IdRes.content_frame);
    }

    /** Starts the main screen and brings it to its first root page the way back does from any other page. */
    private static FragmentActivity startOnRootPage() throws Exception {
        FragmentActivity main = (FragmentActivity) new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        if (!(page(main) instanceof ShopMainFragmentV2)) {
            pressBack(main);
            assertTrue("back off a root page shows the shop's main page", page(main) instanceof ShopMainFragmentV2);
            assertFalse(main.isFinishing());
            assertNull("no leave warning off a root page", ShadowToast.getTextOfLatestToast());
        }
        return main;
    }

    @Test
    public void twoBackPressesWithinTheWindowLeaveTheApp() throws Exception {
        FragmentActivity main = startOnRootPage();

        pressBack(main);
        assertEquals(main.getString(R.string.leaving_app), ShadowToast.getTextOfLatestToast());
        assertFalse("the first press only warns", main.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondPressAfterTheWindowOnlyWarnsAgain() throws Exception {
        FragmentActivity main = startOnRootPage();

        pressBack(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        pressBack(main);

        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aBackStackEntryIsPoppedInsteadOfWarning() throws Exception {
        FragmentActivity main = startOnRootPage();
        main.getSupportFragmentManager().beginTransaction()
                .replace(app.callbacks.IdRes.content_frame, new ShopMainFragmentV2())
                .addToBackStack(null)
                .commit();
        shadowOf(Looper.getMainLooper()).idle();

        pressBack(main);

        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
