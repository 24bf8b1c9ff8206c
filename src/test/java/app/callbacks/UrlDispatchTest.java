/*
 * Checks how the main screen routes the URL it is opened with, under Robolectric. Two tests launch
 * the app end to end through AppDriver with a dynamic-link URL that wraps a shop page, then check
 * which screen is reached and with what arguments. Two others build MainActivity directly with a
 * link intent, either at creation or through newIntent, and inspect the next activity it started.
 * The controller field holds only a directly built activity, so the After hook can tear it down.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.cms.CustomPageFragment;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.web.WebViewContentActivity;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The URL the app is opened with, dispatched from the main screen to its screen. */
@RunWith(RobolectricTestRunner.class)
public class UrlDispatchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; the returned server is not needed here.
        AppDriver.server();
    }

    /**
     * The host is read at call time, so tests see whatever host is current; if the property is
     * unset, getProperty returns null and the URL starts with "null".
     */
    private static String shopUrl(String path) {
        return System.getProperty("torlanix.host") + path;
    }

    /**
     * Set only by tests that build MainActivity directly and null otherwise, which the After hook
     * checks before tearing down.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // Drives the directly built activity through the rest of its lifecycle so it does not
        // carry over into the next test.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The main screen as the welcome flow hands it a dynamic link. */
    private MainActivity mainWithLink(String url) {
        // setup() runs create, start and resume, so any dispatch done in those steps has already
        // happened when this returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse(url))
                .putExtra("com.torlanix.welcomepageactivity.from.fdl", true);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void anOwnDomainPageLinkEndsInTheWebView() throws Exception {
        String page = shopUrl("/info/about");
        // The page URL goes unencoded as the link parameter, and the web view is expected to
        // receive exactly that URL in its arguments.
        Activity reached = new AppDriver().run(AppDriver.launcherIntent("https://torlanix.page.link/?link=" + page), 2000, 30000);

        assertEquals(WebViewContentActivity.class, reached.getClass());
        assertEquals(page, WebActivityArgs.fromBundle(reached.getIntent().getExtras()).getUrl());
    }

    @Test
    public void aCustomPageLinkOpensThatPageInTheContentHolder() throws Exception {
        // Also with a segment before the page's.
        for (String path : new String[] {"/page/spring", "/v2/page/spring"}) {
            // For "/v2/page/spring" the test still expects hash code "spring", so the extra
            // segment before "page" must not change the result.
            Activity reached = new AppDriver().run(AppDriver.launcherIntent("https://torlanix.page.link/?link=" + shopUrl(path)), 2000, 30000);

            assertEquals(ContentFragmentHolderActivity.class, reached.getClass());
            Fragment shown = ((AppCompatActivity) reached).getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
            assertTrue(shown instanceof CustomPageFragment);
            // The path serves as the assertion message, so a failure names which of the two paths
            // broke.
            assertEquals(path, "spring", shown.getArguments().getString(CustomPageFragment.ARG_HASH_CODE));
        }
    }

    @Test
    public void aForeignLinkGoesToTheBrowser() throws Exception {
        MainActivity main = mainWithLink("https://www.example.org/sale");

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.example.org/sale", next.getDataString());
        // A null component means an implicit ACTION_VIEW intent, left for the system to resolve
        // rather than pointing at one of the app's screens.
        assertNull(next.getComponent());
    }

    @Test
    public void aNewIntentWithALinkIsDispatchedToo() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // Precondition: a plain launch without data starts nothing, so the intent checked below
        // can only come from the new intent.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // newIntent delivers this to the live activity instead of creating a fresh one, carrying
        // the same extra as mainWithLink.
        controller.newIntent(new Intent(controller.get(), MainActivity.class)
                .setData(Uri.parse("https://www.example.org/x"))
                .putExtra("com.torlanix.welcomepageactivity.from.fdl", true));

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
    }
}
