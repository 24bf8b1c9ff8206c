/*
 * Drives the app from its launcher intent to the side menu and checks the frequently-used row
 * against what the stub server sends. openSideMenu clicks the main toolbar's image buttons, starts
 * the activity that click requested, then polls the main looper until the row has children. titles
 * reads each entry's label from the entry's second child, and entry finds an entry by that label.
 * Each test then clicks entries and reads the next started activity from the Robolectric
 * application shadow, so a click that starts nothing leaves that queue empty.
 */
package app.sidebar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.navigationpage.NavigationPageActivity;
import com.torlanix.sidebar.newsidebar.FrequentlyUsedView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu's frequently-used pages (the side bar's FrequentlyUsed custom UI page from the stub
 * server, frequentlyused.json): shown above the menu, a tap opens what the page's action names.
 */
@RunWith(RobolectricTestRunner.class)
public class FrequentlyUsedTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * Used with shadowOf to read, in order, the activities the app asked to start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static and run once before the first test, so both tests share one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** From the app's start, the main screen's menu icon opens the side menu; waits for its pages. */
    private FrequentlyUsedView openSideMenu() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // The toolbar lookup below only makes sense on the main screen, so a different first
        // screen fails here.
        assertEquals(MainActivity.class, main.getClass());
        Toolbar toolbar = main.findViewById(com.torlanix.R.id.main_toolbar);
        // Every ImageButton child is clicked, the navigation icon among them; if more than one
        // starts something, only the first started intent is read below.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // getNextStartedActivity removes the head of the queue and gives null when nothing was
        // started, so a click that opened nothing fails on getComponent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationPageActivity.class.getName(), opened.getComponent().getClassName());
        Activity side = driver.start(opened);
        FrequentlyUsedView row = side.findViewById(com.torlanix.R.id.sidebar_frequently_used);
        // At most 200 rounds, each with 25 ms of real sleep and 50 ms of looper time: about 5 s of
        // wall time and 10 s of clock. The loop stops at the first child. If the row is still
        // empty, it comes back empty and the caller's assertions fail.
        for (int i = 0; i < 200 && row.getChildCount() == 0; i++) {
            Thread.sleep(25); // the server answers on its own thread, in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return row;
    }

    /**
     * Each entry must be a ViewGroup whose child at index 1 is a TextView; any other layout throws
     * ClassCastException.
     */
    private static List<String> titles(FrequentlyUsedView row) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private static View entry(FrequentlyUsedView row, String title) {
        // An unknown title gives index -1; getChildAt then returns null and the caller's click
        // fails.
        return row.getChildAt(titles(row).indexOf(title));
    }

    @Test
    public void theSideMenuShowsTheServersFrequentlyUsedPagesAndATapOpensOne() throws Exception {
        FrequentlyUsedView row = openSideMenu();
        assertEquals(View.VISIBLE, row.getVisibility());
        // A list comparison, so the server's order is checked as well as the titles.
        assertEquals(Arrays.asList("Events", "Top Sellers", "What's New"), titles(row));

        entry(row, "Top Sellers").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the page opened nothing", next);
        assertEquals(ContentFragmentHolderActivity.class.getName(), next.getComponent().getClassName());
        // Searches the extras' printed form, so the test does not depend on which key holds the
        // value.
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("HotSaleRanking"));
    }

    @Test
    public void aLinkOpensWhereTheAppPlacesItAndAnActionTheAppDoesNotKnowOpensNothing() throws Exception {
        FrequentlyUsedView row = openSideMenu();

        entry(row, "Events").performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opened nothing", web);
        // The page is compared by its class name as a string, not as a class literal.
        assertEquals("com.torlanix.web.WebViewContentActivity", web.getComponent().getClassName());
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("https://shop.torlanix.test/fsevent/42/"));

        entry(row, "What's New").performClick();
        // The Events intent was already taken off the queue above, so anything here could only
        // come from this click.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
