/*
 * Tests that open the e-coupon detail screen, act on its buttons and dialogs, and check what it
 * shows. open and next are the entry points: a route or a link starts an intent, next idles the
 * main looper, takes the started intent and starts that screen with AppDriver. waitFor and
 * waitForDialog poll the looper for up to 10 seconds until a text appears. tap clicks the first
 * visible TextView whose text matches exactly and idles the looper again so that the click's work
 * runs. Each coupon id selects one case from the stub server's data.
 */
package app.coupon.detail2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.nineyirouter.NyRouterEngine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-coupon detail v2 (ECouponDetailActivity: CouponDetailView, CouponDetailPresenter), data in
 * stubs/server/data/coupon_detail3.json: the /ecoupon/detail link opens it and Take takes the coupon;
 * a points coupon's state (its notice) and exchange (success dialog, its "My coupons", a refusal); the shipping renderer's
 * cap line; an in-store coupon's state (no valid dates); a collected e-code's code; a gift coupon's Use
 * (GiftCouponDialog, then the detail loads again); a refused detail's dialog closes the screen; a
 * collected transferable coupon's Give. Data in coupon_detail4.json: an app coupon's Use asks with the
 * in-store message first; a points coupon redeemed for its points (its picture opens large), then
 * given back; none left says all redeemed; a refused give-back says why.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetail3Test {

    /**
     * Runs once before any test, so whatever AppDriver.server() sets up is in place before the
     * first screen is routed.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void theLinkOpensTheDetailAndTakeTakesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The web link goes through the router, not the activity's own route, and is routed with a
        // null callback.
        NyRouterEngine.getInstance().determine(app, "https://shop.example/ecoupon/detail/3020").routeWithCallback(app, null);
        Activity detail = next(app);
        waitFor(detail, "NT$80 off over NT$800");
        tap(detail, "Take");
        Dialog dialog = waitForDialog("Coupon taken");
        // tap searches the dialog's own decor view, because the dialog's buttons are not part of
        // the activity's view tree.
        tap(dialog.getWindow().getDecorView(), "OK");
        waitFor(detail, "Taken");
        waitFor(detail, "Use");
    }

    @Test
    public void exchangeShowsItsDialogWhoseMyCouponsOpensTheCentre() throws Exception {
        Activity detail = open(3021L);
        waitFor(detail, "Exchange");
        // The list's toString() is searched for a substring, so the notice only has to appear
        // inside some longer text, unlike contains on the list, which needs an exact element.
        assertTrue(AppDriver.texts(detail).toString().contains("not given back"));
        tap(detail, "Exchange");
        Dialog dialog = waitForDialog("500 points spent.");
        tap(dialog.getWindow().getDecorView(), "My coupons");
        // The assertion only checks that some activity was started; it does not check which one.
        assertNotNull("the coupon centre was not opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRefusedExchangeSaysWhy() throws Exception {
        Activity detail = open(3022L);
        waitFor(detail, "Exchange");
        tap(detail, "Exchange");
        waitForDialog("You don't have enough points for this coupon.");
    }

    @Test
    public void aShippingCouponShowsItsCap() throws Exception {
        Activity detail = open(3023L);
        waitFor(detail, "Home delivery");
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).toString().contains("Up to"));
    }

    @Test
    public void aRefusedDetailClosesOnOkAndAMissingOneSaysSo() throws Exception {
        Activity detail = open(3028L);
        Dialog dialog = waitForDialog("This coupon has been withdrawn.");
        tap(dialog.getWindow().getDecorView(), "OK");
        // After OK on a refusal the screen is finishing, and a new screen for the next id is
        // opened independently.
        assertTrue(detail.isFinishing());
        waitFor(open(3029L), "No such coupon");
    }

    @Test
    public void anInStoreCouponShowsNoValidDates() throws Exception {
        Activity detail = open(3025L);
        waitFor(detail, "Show it at the counter.");
        // Both checks match exact elements, so "Use" must be a whole text and no text may be
        // exactly "Valid".
        assertTrue(AppDriver.texts(detail).contains("Use") && !AppDriver.texts(detail).contains("Valid"));
    }

    @Test
    public void aCollectedECodeShowsItsCode() throws Exception {
        waitFor(open(3026L), "ECODE-3026-XYZ");
    }

    @Test
    public void aGiftCouponsUseAsksAndReloads() throws Exception {
        Activity detail = open(3027L);
        waitFor(detail, "Use");
        tap(detail, "Use");
        Dialog dialog = waitForDialog("Free tote bag");
        tap(dialog.getWindow().getDecorView(), "See details");
        waitFor(detail, "Use");
    }

    @Test
    public void giveOpensTheTransferDialog() throws Exception {
        // The cast gives access to the support fragment manager; Give passes only if a fragment
        // with that tag was added.
        FragmentActivity detail = (FragmentActivity) open(3024L);
        waitFor(detail, "Give");
        tap(detail, "Give");
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("CouponTransferFragment"));
    }

    @Test
    public void anAppCouponsUseAsksWithTheInStoreMessageFirst() throws Exception {
        Activity detail = open(4040L);
        waitFor(detail, "Use");
        tap(detail, "Use");
        // waitForDialog looks only at the latest dialog, so the second wait can succeed only once
        // the first dialog has been answered and the confirmation has replaced it.
        tap(waitForDialog("Show \"App-only NT$20 off\" to the staff once used.").getWindow().getDecorView(), "OK");
        tap(waitForDialog("Use this coupon now?").getWindow().getDecorView(), "OK");
        waitFor(detail, "Use");
    }

    @Test
    public void aPointsCouponIsRedeemedForItsPointsThenGivenBack() throws Exception {
        // Opened first with no member id stored, then reopened after 1001 is stored (mode 0 is
        // MODE_PRIVATE), which turns the prompt into "All redeemed".
        waitFor(open(4042L), "Log in to redeem");
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        waitFor(open(4042L), "All redeemed");
        Activity detail = open(4041L);
        waitFor(detail, "Redeem for 300 points");
        ArrayList<View> pictures = new ArrayList<>();
        // Views are found by content description; get(0) throws if the screen has none.
        detail.getWindow().getDecorView().findViewsWithText(pictures, "Coupon picture", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        pictures.get(0).performClick();
        Intent large = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is resolved through the package manager, and only the end of the
        // resolved class name is checked.
        assertTrue(detail.getPackageManager().resolveActivity(large, 0).activityInfo.name.endsWith("LargePictureActivity"));
        tap(detail, "Redeem for 300 points");
        waitForDialog("300 points spent on the coupon.");
        // A fresh screen is opened after redeeming, and that screen offers "Give back".
        detail = open(4041L);
        waitFor(detail, "Give back");
        tap(detail, "Give back");
        // Up to 200 passes of 50 ms, about 10 seconds, idling the looper until giving back closes
        // the screen.
        for (int i = 0; i < 200 && !detail.isFinishing(); i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        waitFor(open(4041L), "Redeem for 300 points");
    }

    @Test
    public void aRefusedGiveBackSaysWhy() throws Exception {
        Activity detail = open(4043L);
        waitFor(detail, "Give back");
        tap(detail, "Give back");
        waitForDialog("A used coupon cannot be given back.");
        // After the refusal dialog the same screen still offers "Give back".
        waitFor(detail, "Give back");
    }

    private static Activity open(long couponId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ECouponDetailActivity.route(couponId, 1L, "test").navigate(app, null);
        return next(app);
    }

    /**
     * Idling first delivers the start that the route posted; getNextStartedActivity takes that
     * intent from the queue, so each call consumes one started screen.
     */
    private static Activity next(Application app) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        return new AppDriver().start(next);
    }

    private static void waitFor(Activity screen, String text) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !AppDriver.texts(screen).contains(text); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message lists every text the screen holds, to show what was there instead.
        assertTrue("no \"" + text + "\" in " + AppDriver.texts(screen), AppDriver.texts(screen).contains(text));
    }

    /**
     * Only ShadowDialog.getLatestDialog() is checked, and it must be showing and hold a TextView
     * whose text matches exactly; after 10 seconds an AssertionError is thrown.
     */
    private static Dialog waitForDialog(String text) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) return dialog;
        }
        throw new AssertionError("no dialog saying \"" + text + "\"");
    }

    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\"", view);
        view.performClick();
        // Idling after the click runs the handlers and requests it posted before the caller's next
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects TextView texts depth-first with no visibility check, so hidden views are included,
     * unlike in find.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text still matches its plain
        // string; only the view's own visibility flag is checked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
