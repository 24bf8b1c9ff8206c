package com.torlanix.module.coupon.detail2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import coupondetail.CouponDetailRoute;
import launch.AppDriver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coupon detail whose load fails says so in a dialog whose OK leaves the screen
 * (app.coupon.detail.DialogClickListener); the products screen's toolbar back arrow leaves it
 * (coupon.product.BackClickListener) and the detail's leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetail2Test {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static Activity next(Application app) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        return new AppDriver().start(next);
    }

    @Test
    public void aFailedDetailLoadLeavesOnOk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CouponDetailRoute.build(3005L, 0L, "arg_from_other").navigate(app, null);
        Activity detail = next(app);
        AlertDialog dialog = null;
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull("no dialog after the failed load", dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Something went wrong"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backArrowsLeaveTheDetailAndItsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CouponDetailRoute.build(3003L, 0L, "arg_from_other").navigate(app, null);
        Activity detail = next(app);
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(com.torlanix.R.id.coupon_detail_products).performClick();
        Activity products = next(app);
        pressBackArrow(products);
        assertTrue(products.isFinishing());
        pressBackArrow(detail);
        assertTrue(detail.isFinishing());
    }

    private static void pressBackArrow(Activity screen) {
        androidx.appcompat.widget.Toolbar toolbar = ((com.torlanix.activity.NyBaseContentFragmentActivity) screen).getToolbarView();
        assertNotNull(toolbar);
        // The navigation button is the toolbar's only ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
