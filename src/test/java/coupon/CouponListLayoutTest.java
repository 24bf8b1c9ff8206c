/*
 * Drives the legacy coupon centre under Robolectric: each test stores a member id, turns the new
 * centre off, routes a shop link and starts the activity that route recorded. The helpers reach
 * into the centre fragment in content_frame for the selected tab, and into the tab fragment in
 * coupon_main_fl for the list layout's empty, error and progress views. The list loads against the
 * stub server in the background, so tests poll with waitUntil, idling the main looper between
 * checks, before they assert.
 */
package coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.module.coupon.ui.main.WelvoNixFragment;
import com.torlanix.module.coupon.ui.main.WelvoNixTabFragment;
import com.torlanix.nineyirouter.NyRouterEngine;

import app.shopconfig.CouponCenterDebugConfig;
import launch.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The legacy centre's tab pages in the coupon list layout: an empty My coupons page's button picks
 * the shop's coupons; a refused list shows the error view, whose button reads the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListLayoutTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Brings the stub server up once, before any test routes a link; the returned server is
        // not kept here.
        AppDriver.server();
    }

    private static Activity open(long member, String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test uses its own member id: 1040 gets an empty My coupons list and 1041 a refused
        // shop list. commit() writes the id synchronously, so it is stored before the route runs.
        app.getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, member).commit();
        // Forces the legacy centre, which is the one whose fragments centre() and page() cast to.
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(false);
        // Robolectric records the activity the route starts instead of launching it. After the
        // looper is idled, the recorded intent is taken from the application shadow and started
        // through AppDriver.
        NyRouterEngine.getInstance().determine(app, link).routeWithCallback(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        return new AppDriver().start(shadowOf(app).getNextStartedActivity());
    }

    /**
     * findFragmentById returns null when nothing is attached to content_frame, so a caller would
     * then fail with a NullPointerException; another screen would fail the cast.
     */
    private static WelvoNixFragment centre(Activity activity) {
        return (WelvoNixFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.content_frame);
    }

    /**
     * Looked up on every call, including inside waitUntil's polling, so it reflects whichever
     * fragment sits in coupon_main_fl at that moment.
     */
    private static CouponListLayout page(Activity activity) {
        WelvoNixTabFragment tab = (WelvoNixTabFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.coupon_main_fl);
        return tab.listLayout;
    }

    /**
     * Runs at most 100 rounds of idle plus a 30 ms sleep, about 3 s, and returns silently on
     * timeout, so the assertion that follows reports the failure. The real sleep lets background
     * network threads make progress.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void emptyMyCouponsButtonPicksTheShopsCoupons() throws Exception {
        Activity activity = open(1040L, "https://shop.example/ecoupon/myecoupon");
        // Tab 1 is My coupons, selected by the myecoupon link; tab 0 holds the shop's coupons.
        assertEquals(1, centre(activity).mTabLayout.getSelectedTabPosition());
        waitUntil(() -> page(activity).emptyView.getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("No coupons"));

        page(activity).emptyButton.performClick();
        // The tab switch is posted, so the looper is idled before the selected position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, centre(activity).mTabLayout.getSelectedTabPosition());
        waitUntil(() -> AppDriver.texts(activity).contains("Free shipping"));
        assertTrue(AppDriver.texts(activity).toString(), AppDriver.texts(activity).contains("Free shipping"));
    }

    @Test
    public void refusedListShowsTheErrorViewWhoseButtonReadsAgain() throws Exception {
        Activity activity = open(1041L, "https://shop.example/ecoupon/list");
        waitUntil(() -> page(activity).errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(activity).errorView.getVisibility());
        // Once the error view is shown, the loading spinner must be hidden.
        assertEquals(View.GONE, page(activity).progressBar.getVisibility());
        stubserver.StubServer server = AppDriver.server();
        // A supplier, so each call counts the server's request log again.
        java.util.function.LongSupplier reads = () -> server.requests().stream()
                .filter(r -> r.contains("GetShopCouponList")).count();
        // This baseline excludes the first, refused read, so a higher count later proves the
        // button sent a new request.
        long before = reads.getAsLong();

        page(activity).errorButton.performClick();
        // Waits for both conditions, because this member's retry is refused too and the error view
        // returns.
        waitUntil(() -> reads.getAsLong() > before && page(activity).errorView.getVisibility() == View.VISIBLE);
        assertTrue(reads.getAsLong() > before);
        assertEquals(View.VISIBLE, page(activity).errorView.getVisibility());
    }
}
