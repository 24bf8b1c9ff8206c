/*
 * Opens a custom CMS page through the router and checks its promotion pager. The route for
 * CustomPageFragment, keyed by the hash code "cmspromo", is handed to the application. The
 * activity it asks for is read from Robolectric's record of started activities and started by
 * AppDriver. The test then runs the main looper until the pager has pages, checks the first page's
 * texts and the adapter's real item count, and taps that page to check that the holder activity is
 * started with the promotion's id.
 */
package cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.cms.CustomPageFragment;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;
import pager.PagerItemHost;

/**
 * The CMS promotion (activity) module pages its promotions (cms.views.CmsPromotionPagerAdapter)
 * and a tap on one opens its promotion page (CmsPromotionClickListener). The custom page
 * "cmspromo" of stubs/server/data/cms_promotion_page.json holds the module.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsPromotionModuleTest {

    /**
     * Runs once before the class's test, so the stub server is up before the page asks it for
     * data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Each round sleeps 30 ms so work on other threads can post its results, then runs everything
     * queued on the main looper; five rounds wait about 150 ms plus the time the tasks take.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void promotionModulePagesItsPromotionsAndATapOpensThePromotion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteMeta route = Router.build(CustomPageFragment.class.getName());
        route.getArgs().putString(CustomPageFragment.ARG_HASH_CODE, "cmspromo");
        // With no callback the route only asks the application to start an activity; Robolectric
        // records that intent without launching it, so it is read back next and started by hand.
        route.routeWithCallback(app, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity screen = new AppDriver().start(next);
        ViewPager pager = null;
        // Polls for up to 10 seconds; the pager is looked up again each round because it exists
        // only once the page's data is shown, and a pager with no children has not made its pages
        // yet.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (pager == null || pager.getChildCount() == 0)) {
            idle(1);
            pager = screen.findViewById(com.torlanix.R.id.cms_promotion_pager);
        }
        assertNotNull("no promotion pager", pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Two promotions: the pages wrap around (30000 virtual pages), and page 0 is the first.
        assertEquals(2, ((PagerItemHost) pager.getAdapter()).getRealCount());
        View first = pager.getChildAt(0);
        assertEquals("Spring tea: buy 2, get 10% off", ((TextView) first.findViewById(com.torlanix.R.id.cmsPromotionTitle)).getText().toString());
        assertEquals("Members", ((TextView) first.findViewById(com.torlanix.R.id.cmsPromotionTag)).getText().toString());
        assertTrue(((TextView) first.findViewById(com.torlanix.R.id.cmsPromotionDate)).getText().toString().endsWith(" while stocks last"));

        // Drops the starts recorded so far, so the intent read after the tap is the one the tap
        // started.
        shadowOf(app).clearNextStartedActivities();
        first.performClick();
        idle(5);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opened nothing", opened);
        assertEquals(ContentFragmentHolderActivity.class.getName(), opened.getComponent().getClassName());
        // The route travels as a parcelable extra of the holder activity, and the promotion id is
        // read from its arguments.
        RouteMeta meta = opened.getParcelableExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META);
        assertEquals(20261, meta.getArgs().getInt("promotionId"));
    }
}
