package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.BackPressHandler;
import com.torlanix.MainActivity;
import com.torlanix.shopapp.ShopMainFragmentV2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import launch.AppDriver;

/**
 * Back on the main screen: on the home page the first press shows the leaving toast and a second
 * one within 2 s leaves the app; elsewhere back pops the back stack, lets a handling fragment
 * decide, or returns to the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBackPressTest {

    private static final int CONTENT_FRAME = com.torlanix.R.id.content_frame;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static void back(Activity activity) {
        ((MainActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String leaving() {
        return RuntimeEnvironment.getApplication().getString(com.torlanix.R.string.leaving_app);
    }

    @Test
    public void fromTheStartBackTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        FragmentManager fragments = ((MainActivity) main).getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(CONTENT_FRAME) instanceof ShopMainFragmentV2);
        // The home page shows in the content frame.
        assertTrue(((MainActivity) main).getHomeView() != null);

        // The first press only warns.
        int toasts = ShadowToast.shownToastCount();
        back(main);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(leaving(), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(((MainActivity) main).backPressFlag.enabled);

        // After 2 s the warning has lapsed: the next press warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(((MainActivity) main).backPressFlag.enabled);
        back(main);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // A second press within 2 s leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        back(main);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(main.isFinishing());
    }

    /** A page that keeps the back press while it has something of its own to close. */
    public static final class ClosingPage extends Fragment implements BackPressHandler {
        boolean open = true;

        @Override
        public boolean handleBackPressed() {
            boolean handled = open;
            open = false;
            return handled;
        }
    }

    @Test
    public void offTheHomePageBackPopsAsksTheFragmentOrReturnsHome() throws Exception {
        MainActivity main = (MainActivity) new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment home = fragments.findFragmentById(CONTENT_FRAME);
        int toasts = ShadowToast.shownToastCount();

        // A page put on the back stack: back pops it.
        fragments.beginTransaction().replace(CONTENT_FRAME, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        back(main);
        assertEquals(0, fragments.getBackStackEntryCount());
        assertSame(home, fragments.findFragmentById(CONTENT_FRAME));

        // Another page in the content frame, no back stack: back returns to the home page.
        fragments.beginTransaction().replace(CONTENT_FRAME, new Fragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        back(main);
        assertTrue(fragments.findFragmentById(CONTENT_FRAME) instanceof ShopMainFragmentV2);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // A fragment that handles back gets the press first; when it declines, the default back
        // closes the screen.
        ClosingPage page = new ClosingPage();
        fragments.beginTransaction().replace(CONTENT_FRAME, page).commit();
        shadowOf(Looper.getMainLooper()).idle();
        back(main);
        assertFalse(page.open);
        assertFalse(main.isFinishing());
        back(main);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(main.isFinishing());
    }
}
