/*
 * Checks the coupon detail's and its products screen's smaller paths, each test opening the detail
 * through CouponDetailRoute and starting each next screen from the intent queued on the
 * application. A failed detail load shows an error dialog whose OK finishes the screen. Each
 * toolbar's back arrow finishes its own screen. The products screen shows its coupon and can take
 * it, or finds it already taken, and its Share button sends a link to the coupon's detail path.
 * Coupon 3009 stands for the failing load, and 3002 and 3003 for loads that work.
 */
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
 * (coupon.product.BackClickListener) and the detail's leaves it; the products screen shows its coupon
 * on top (coupon.product.CouponProductPresenter), and its take button takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetail2Test {

    /**
     * Starts AppDriver's server once, because every coupon and product answer comes from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Pops the next intent queued on the application and starts it, failing the test when nothing
     * was started.
     */
    private static Activity next(Application app) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        return new AppDriver().start(next);
    }

    @Test
    public void aFailedDetailLoadLeavesOnOk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This coupon's load fails, so the detail must end up showing a dialog.
        CouponDetailRoute.build(3009L, 0L, "arg_from_other").navigate(app, null);
        Activity detail = next(app);
        AlertDialog dialog = null;
        // Polls for up to 10 s, idling the looper between 50 ms sleeps, until Robolectric records
        // an alert dialog.
        for (long end = System.currentTimeMillis() + 10000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull("no dialog after the failed load", dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Something went wrong"));
        // The positive button is the dialog's OK, and it must finish the detail.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backArrowsLeaveTheDetailAndItsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CouponDetailRoute.build(3003L, 0L, "arg_from_other").navigate(app, null);
        Activity detail = next(app);
        // Idling lets the detail bind before its products button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(com.torlanix.R.id.coupon_detail_products).performClick();
        Activity products = next(app);
        // The products screen is closed first and the detail after, and each back arrow must
        // finish only its own screen.
        pressBackArrow(products);
        assertTrue(products.isFinishing());
        pressBackArrow(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void productsShowTheCouponAndTakeIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taking needs a member, so 1001 is stored before the detail opens.
        app.getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        CouponDetailRoute.build(3002L, 0L, "arg_from_other").navigate(app, null);
        Activity detail = next(app);
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(com.torlanix.R.id.coupon_detail_products).performClick();
        Activity products = next(app);
        waitFor(products, "10% off shoes");
        // Other tests of this run may have taken 3002 already (the server's lists are per run).
        if (!AppDriver.texts(products).contains("Taken")) {
            waitFor(products, "Take coupon");
            find(products.getWindow().getDecorView(), "Take coupon").performClick();
        }
        waitFor(products, "Taken");
        // A taken coupon's button shows "Taken" and is disabled, so it cannot be taken twice.
        assertTrue(!find(products.getWindow().getDecorView(), "Taken").isEnabled());
    }

    /** The products screen's share button shares the coupon's link (coupon.product.ShareCyteroCallback). */
    @Test
    public void productsShareTheCoupon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CouponDetailRoute.build(3002L, 0L, "arg_from_other").navigate(app, null);
        Activity detail = next(app);
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(com.torlanix.R.id.coupon_detail_products).performClick();
        Activity products = next(app);
        waitFor(products, "10% off shoes");
        // The share link is built asynchronously, so the loop below polls for the chooser.
        find(products.getWindow().getDecorView(), "Share").performClick();
        Intent share = null;
        for (long end = System.currentTimeMillis() + 10000; share == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent is read from the products activity's own shadow, not from the
            // application's.
            share = shadowOf(products).getNextStartedActivity();
        }
        assertNotNull("nothing was shared", share);
        // The chooser wraps the send intent in EXTRA_INTENT, and its text must carry the detail
        // path with this coupon's id.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("ecoupon/detail/3002"));
    }

    /**
     * Polls up to 10 s of wall-clock time with looper idles between 50 ms sleeps, then asserts,
     * listing every screen text on failure.
     */
    private static void waitFor(Activity screen, String text) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !AppDriver.texts(screen).contains(text); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no \"" + text + "\" in " + AppDriver.texts(screen), AppDriver.texts(screen).contains(text));
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the string exactly, or null.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void pressBackArrow(Activity screen) {
        // The screen must be a NyBaseContentFragmentActivity for this cast, and it must have a
        // toolbar view, or the assertion fails.
        androidx.appcompat.widget.Toolbar toolbar = ((com.torlanix.activity.NyBaseContentFragmentActivity) screen).getToolbarView();
        assertNotNull(toolbar);
        // The navigation button is the toolbar's only ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Idling lets the finish that the click requested take effect before callers check
        // isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
