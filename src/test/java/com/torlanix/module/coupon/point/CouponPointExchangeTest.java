/*
 * Runs the point-exchange link in Robolectric against a stub server that is started once for the
 * class. Each test first writes or clears the stored member id, because routing reads it from the
 * application's SharedPreferences. The exchange test taps row buttons through exchangeAndDismiss,
 * which waits for the expected alert and confirms it. After each step it checks the screen texts
 * and the held markers.
 */
package com.torlanix.module.coupon.point;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.R;
import com.torlanix.nineyirouter.NyRouterEngine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The link /ecoupon/pointexchange: the member's points and the coupons for points; a coupon that
 * costs more than the member has is refused, 3030 spends 300 of the 1000 points and becomes the
 * member's, and a second exchange of it is refused. Without a member the link asks for login.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPointExchangeTest {

    private static final String LINK = "https://shop.example/ecoupon/pointexchange";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so that posted work such as delivered
     * responses can run, then sleeps 50 ms.
     */
    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, which may have ended by timeout, so
        // `what` becomes the failure message.
        assertTrue(what, done.call());
    }

    /**
     * `row` is a 0-based child index in coupon_points_rows. `answer` must equal the whole dialog
     * message, not just part of it.
     */
    private static void exchangeAndDismiss(Activity list, int row, String answer) throws Exception {
        ViewGroup rows = list.findViewById(R.id.coupon_points_rows);
        rows.getChildAt(row).findViewById(R.id.coupon_points_exchange).performClick();
        waitFor("no dialog saying " + answer, () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // The instanceof test also rejects null, which is the case before any dialog has been
            // shown.
            return d instanceof AlertDialog && d.isShowing()
                    && answer.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText());
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the dismissal and any follow-up work run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exchangesPointsForACoupon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the member id is stored before the router reads it.
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        NyRouterEngine.getInstance().determine(app, LINK).routeWithCallback(app, null);
        // Under Robolectric the route only records the intent, and AppDriver.start launches it.
        Activity list = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        // AppDriver.texts gives a list, so contains() needs an exact element, not a substring.
        waitFor("no points or coupons", () -> AppDriver.texts(list).contains("My points: 1000")
                && AppDriver.texts(list).contains("Exchange for 2000 points"));
        assertTrue(AppDriver.texts(list).contains("NT$50 off for points"));

        // Row 1 costs 2000 points, and 2000 > 1000, so it is refused and the balance stays 1000.
        exchangeAndDismiss(list, 1, "You don't have enough points for this coupon.");
        assertTrue(AppDriver.texts(list).contains("My points: 1000"));

        // Row 0 costs 300 points: 1000 − 300 = 700.
        exchangeAndDismiss(list, 0, "300 points spent: the coupon is in your coupons.");
        waitFor("points not spent", () -> AppDriver.texts(list).contains("My points: 700"));
        ViewGroup rows = list.findViewById(R.id.coupon_points_rows);
        waitFor("3030 not held", () -> rows.getChildAt(0).findViewById(R.id.coupon_points_held).getVisibility() == View.VISIBLE);
        // Only the exchanged row shows its held marker.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.coupon_points_held).getVisibility());

        exchangeAndDismiss(list, 0, "You already have this coupon.");
    }

    @Test
    public void withoutAMemberTheLinkOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // clear() removes any stored member id, so the link meets a logged-out state.
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        NyRouterEngine.getInstance().determine(app, LINK).routeWithCallback(app, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // String.valueOf puts the intent, or "null", into the failure message. The null check
        // guards getComponent().
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Login"));
    }
}
