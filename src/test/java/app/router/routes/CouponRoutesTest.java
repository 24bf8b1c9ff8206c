/*
 * Checks coupon routes two ways. A route made by CouponOfflineUseRouteFactory from IntentLauncher
 * and empty offline-use args must carry its key, the activity type and the screen's class name,
 * and routing it must start that class. Router.build on two other keys must resolve to their
 * activity class names.
 */
package app.router.routes;

import android.app.Application;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import launch.AppDriver;
import launcher.IntentLauncher;
import routing.RouteType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The coupon module's activity routes, registered by the Application through CouponRouteRegistrar. */
@RunWith(RobolectricTestRunner.class)
public class CouponRoutesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void offlineCouponRouteNamesItsScreenAndOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        // With empty args, the test covers the route's identity and target, not what the route
        // passes.
        RouteMeta meta = CouponOfflineUseRouteFactory.createCouponOfflineUseRoute(
                IntentLauncher.INSTANCE, new CouponOfflineUseActivityArgs());

        // Key and name differ: Router looks routes up by the key, while the name is the class that
        // gets started.
        assertEquals("com.torlanix.module.coupon.router.CouponOfflineUse", meta.getKey());
        assertEquals(RouteType.ACTIVITY, meta.getType());
        assertEquals("com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity", meta.getName());

        meta.routeWithCallback(app, null);
        // The started component matches getName(), which ties the route's name to the real target.
        assertEquals("com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeChooseAndCouponMainKeysNameTheirScreens() {
        // Only the resolved name is checked here, and nothing is routed or started.
        assertEquals("com.torlanix.module.coupon.uiv2.take.CouponStoreChooseActivity",
                Router.build("com.torlanix.base.router.args.coupon.CouponStoreChooseActivity").getName());
        assertEquals("com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2",
                Router.build("com.torlanix.base.router.args.coupon.WelvoNixActivityV2").getName());
    }
}
