/*
 * Exercises the legacy coupon centre with the coupon-centre switch turned off in every test. Each
 * test stores a member id through member(), enters through a navigate call, a link or a push, and
 * launches the recorded intent with opened(). The centre's WelvoNixFragment is fetched from
 * content_frame so its tab layout and code box can be driven directly. This file's waitFor only
 * bounds the wait and never asserts, so each call is followed by an explicit check.
 */
package com.torlanix.module.coupon.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.nineyirouter.NyRouterEngine;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.coupon.routing.CouponListDestinationStore;
import app.shopconfig.CouponCenterDebugConfig;
import coupon.redeem.CouponKeyinLayout;
import launch.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The legacy coupon centre (coupon-centre switch off): the side menu's coupon entry and a coupon
 * link open it; its tabs show the shop's and the member's coupons, its box redeems a code, and a
 * member tab asks a logged-out visitor to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class WelvoNixFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Mode 0 is MODE_PRIVATE, and commit() stores the id synchronously before any route reads it.
     */
    private static void member(long id) {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, id).commit();
    }

    /**
     * Gives up after 100 rounds of idling and 30 ms sleeps, about 3 s, without failing. The
     * callers assert afterwards.
     */
    private static void waitFor(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !AppDriver.texts(screen).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** The activity the last route asked for, started. */
    private static Activity opened(AppDriver driver) throws Exception {
        // Idling first lets a route posted to the main looper record its intent before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return driver.start(intent);
    }

    @Test
    public void sideMenuEntryOpensTheCentreWhereACodeIsRedeemedAndMyCouponsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        member(1001L);
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(false);
        new CouponListDestinationStore().navigate(app);
        Activity centre = opened(new AppDriver());
        waitFor(centre, "10% off shoes");
        List<String> texts = AppDriver.texts(centre);
        assertTrue(texts.toString(), texts.containsAll(List.of("Shop coupons", "My coupons", "History", "NT$100 off over NT$1,000", "10% off shoes")));

        // The fragment's fields keyinLayout and mTabLayout are reached directly, since the test
        // shares its package.
        WelvoNixFragment fragment = (WelvoNixFragment) ((androidx.fragment.app.FragmentActivity) centre).getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.content_frame);
        CouponKeyinLayout keyin = fragment.keyinLayout;
        keyin.inputEditText.setText("LEGACY2026");
        keyin.getButton.performClick();
        // Waits up to 50 rounds of 20 ms for the success toast.
        for (int i = 0; i < 50 && !"Coupon collected".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Coupon collected", ShadowToast.getTextOfLatestToast());
        // Reads member 1001's coupon id list straight from the server at the torlanix.host
        // property, so the check covers the server state and not only the screen.
        try (InputStream in = new URL(System.getProperty("torlanix.host") + "/webapi/CouponV2/GetMemberCouponIdList?shopId=1&memberId=1001").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("3005"));
        }

        // Tab 1 is My coupons.
        fragment.mTabLayout.getTabAt(1).select();
        // The shop page's Take/Taken buttons go: My coupons lists names only.
        for (int i = 0; i < 100 && AppDriver.texts(centre).contains("Taken"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        waitFor(centre, "Free shipping");
        assertTrue(AppDriver.texts(centre).toString(), AppDriver.texts(centre).contains("Free shipping"));
        assertTrue(AppDriver.texts(centre).toString(), !AppDriver.texts(centre).contains("Taken"));
    }

    @Test
    public void myCouponsLinkAsksALoggedOutVisitorToLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Id 0 is the logged-out case in this test.
        member(0L);
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(false);
        NyRouterEngine.getInstance().determine(app, "https://shop.example/ecoupon/myecoupon").routeWithCallback(app, null);
        Activity centre = opened(new AppDriver());
        WelvoNixFragment fragment = (WelvoNixFragment) ((androidx.fragment.app.FragmentActivity) centre).getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.content_frame);
        // The myecoupon link opens the centre on tab 1, and the login dialog is shown there.
        assertEquals(1, fragment.mTabLayout.getSelectedTabPosition());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please log in to see your coupons", shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains("Login"));
        // Confirming the dialog starts login and switches the centre back to tab 0, whose shop
        // coupons then load.
        assertEquals(0, fragment.mTabLayout.getSelectedTabPosition());
        waitFor(centre, "10% off shoes");
        assertTrue(AppDriver.texts(centre).toString(), AppDriver.texts(centre).contains("10% off shoes"));
    }

    @Test
    public void takeShowsTheServersRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        member(1002L);
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(false);
        new CouponListDestinationStore().navigate(app);
        Activity centre = opened(new AppDriver());
        waitFor(centre, "Free shipping");
        // Member 1002 has no coupons (stub): every row offers Take, and the server refuses it.
        android.widget.LinearLayout row = (android.widget.LinearLayout) find(centre.getWindow().getDecorView(), "Free shipping").getParent();
        android.widget.Button take = (android.widget.Button) row.getChildAt(1);
        assertEquals("Take", take.getText().toString());
        assertTrue(take.isEnabled());
        take.performClick();
        // Waits up to 50 rounds of 20 ms for the server's refusal toast.
        for (int i = 0; i < 50 && !"This member can't take coupons.".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("This member can't take coupons.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeCouponPushOpensMyStoreCouponsAndATakenStoreCouponJoinsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        member(1001L);
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(false);
        com.torlanix.data.model.NotifyMessage push = new com.torlanix.data.model.NotifyMessage();
        // A "MyCouponList" push opens My coupons, which is empty for this member until a store
        // coupon is taken.
        push.TargetType = "MyCouponList";
        NyRouterEngine.getInstance().determine(app, push).routeWithCallback(app, null);
        Activity centre = opened(new AppDriver());
        // None taken yet: the empty page's button goes to the shop's store coupons.
        waitFor(centre, "See store coupons");
        find(centre.getWindow().getDecorView(), "See store coupons").performClick();
        waitFor(centre, "In-store NT$30 off");
        WelvoNixFragment fragment = (WelvoNixFragment) ((androidx.fragment.app.FragmentActivity) centre).getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.content_frame);
        // The empty page's button switches the centre to tab 0.
        assertEquals(0, fragment.mTabLayout.getSelectedTabPosition());

        find(centre.getWindow().getDecorView(), "In-store NT$30 off").performClick();
        Activity detail = opened(new AppDriver());
        waitFor(detail, "Take coupon");
        assertTrue(detail.getClass() + " " + AppDriver.texts(detail), AppDriver.texts(detail).contains("Take coupon"));
        // Taking the coupon turns the same button's text into "Use coupon".
        detail.findViewById(com.torlanix.R.id.coupon_detail_button).performClick();
        waitFor(detail, "Use coupon");
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).contains("Use coupon"));

        fragment.mTabLayout.getTabAt(1).select();
        // The shop-only "In-store gift bag" must disappear first, so the check below reads the My
        // coupons page and not the stale shop page.
        for (int i = 0; i < 100 && AppDriver.texts(centre).contains("In-store gift bag"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        waitFor(centre, "In-store NT$30 off");
        List<String> mine = AppDriver.texts(centre);
        // My coupons now lists the coupon just taken and not the one left untaken.
        assertTrue(mine.toString(), mine.contains("In-store NT$30 off") && !mine.contains("In-store gift bag"));
    }

    @Test
    public void claimAllConfirmsThenTakesEveryCouponNotHeld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        member(1043L);
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(false);
        new CouponListDestinationStore().navigate(app);
        Activity centre = opened(new AppDriver());
        waitFor(centre, "Claim all");
        find(centre.getWindow().getDecorView(), "Claim all").performClick();
        // The latest alert is the confirmation raised by Claim all.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The loop runs while any row text is exactly "Take", up to 100 rounds of 30 ms.
        for (int i = 0; i < 100 && AppDriver.texts(centre).contains("Take"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        List<String> texts = AppDriver.texts(centre);
        // Once every coupon is held, no Take button remains and Claim all is gone.
        assertTrue(texts.toString(), texts.contains("NT$25 off hats") && !texts.contains("Take") && !texts.contains("Claim all"));
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals `text`, or null
     * if there is none.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
