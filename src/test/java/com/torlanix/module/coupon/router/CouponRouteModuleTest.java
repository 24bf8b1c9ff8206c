/*
 * Checks the keys and arguments that the router's determine returns for coupon URLs and for a push
 * message, without starting any activity. The coupon-centre switch is written through
 * CouponCenterDebugConfig before the links whose key depends on it, so the same router answers
 * differently according to the stored value.
 */
package com.torlanix.module.coupon.router;

import android.app.Application;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.nineyirouter.NyRouterEngine;
import com.torlanix.nineyirouter.RouteMeta;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shopconfig.CouponCenterDebugConfig;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;

/**
 * Coupon links and pushes as the router resolves them once the Application has loaded
 * CouponRouteModule: the coupon centre (new or legacy by its switch) and a coupon's products.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRouteModuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void linksAndPushesOpenTheirCouponScreens() {
        Application app = RuntimeEnvironment.getApplication();
        NyRouterEngine router = NyRouterEngine.getInstance();

        // With the switch on, the v2 list link resolves to the V2 activity key.
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(true);
        assertEquals("com.torlanix.base.router.args.coupon.WelvoNixActivityV2",
                router.determine(app, "https://shop.example/v2/ecoupon/list?typedef=Gift").getKey());

        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(false);
        // With the switch off, the legacy link's last two path segments come back as the "tab" and
        // "typedef" arguments.
        RouteMeta legacy = router.determine(app, "https://shop.example/ecoupon/myecoupon/giftecoupon");
        assertEquals("routingWelvoNixActivity", legacy.getKey());
        assertEquals("myecoupon", legacy.getArgs().getString("tab"));
        assertEquals("giftecoupon", legacy.getArgs().getString("typedef"));

        // Only TargetType is set on the push, and "CouponList" maps to typedef "Coupon".
        NotifyMessage push = new NotifyMessage();
        push.TargetType = "CouponList";
        assertEquals("Coupon", router.determine(app, push).getArgs().getString("typedef"));

        // The numeric last segment is read back with getLong as couponId 3001.
        RouteMeta products = router.determine(app, "https://shop.example/ecoupon/product/3001");
        assertEquals(CouponRouteKeys.COUPON_PRODUCT, products.getKey());
        assertEquals(3001L, products.getArgs().getLong("couponId"));
    }
}
