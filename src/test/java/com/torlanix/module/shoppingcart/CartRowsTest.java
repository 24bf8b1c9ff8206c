/*
 * Opens the cart the way a member would, from the app's launch through the bottom navigation. It
 * checks the cart's extra rows, and checks that a choice made in a row is sent to the stub server
 * and shows once the cart is read again. Every choice goes through a server round trip before the
 * cart changes, so the helpers keep idling the main looper until an expected text appears. The
 * fixed name order runs the row test before the coupon test.
 */
package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.EditText;

/** The cart's extra rows from the app's start; a choice in a row is sent and the next cart read shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CartRowsTest {

    /**
     * Gets the stub server running before the first test; both tests reach it again through
     * AppDriver.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 50 ms each time, so it gives up
     * after about 10 s without failing and the caller's asserts report the problem. The last idle
     * runs even when the condition held from the start, flushing any work the check left queued.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing [text] in [root], then waits until the cart shows [expected]. */
    private static void tap(View root, String text, Activity cart, String expected) throws InterruptedException {
        withText(root, text).performClick();
        await(() -> AppDriver.texts(cart).contains(expected));
    }

    /** The app's start, then the bottom navigation's cart. */
    private static Activity openCart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stores member id 1001 before the launch, the same step CheckoutTest runs in its loggedIn
        // set-up.
        app.getSharedPreferences(settings.AppSettings.PREFS, 0).edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        // Waits until the bar has at least four items, so the item at index 3 exists to be tapped.
        await(() -> bar.getChildCount() > 3);
        // Drains every activity started during launch, so the next started activity read below is
        // the one the tap opens.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only records the intent; the driver starts it as a running activity.
        Activity cart = driver.start(shadowOf(app).getNextStartedActivity());
        // "Hong Kong" is the value of the ship-to row, so seeing it means the cart's rows have
        // loaded.
        await(() -> AppDriver.texts(cart).contains("Hong Kong"));
        return cart;
    }

    @Test
    public void cartRowsShowAndTheirChoicesRecalculateTheCart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity cart = openCart();

        List<String> texts = AppDriver.texts(cart);
        // The expected rows are compared as a run of 20 texts starting at the gift coupon line.
        // Texts before that line don't matter, but the order and count of these do.
        int coupon = texts.indexOf("Gift coupon x1");
        assertEquals(List.of("Gift coupon x1", "Drip Bag Sampler (gift coupon)", "NT$0", "This promotion can't be combined with coupons.",
                "Coupon", "Choose a coupon", "Gift", "Spend NT$1,000, get a free gift", "Choose your gift", "Delivery period", "Select a period", "Deliveries", "3 deliveries",
                "Use 200 points (-NT$20)", "Know more", "✈", "Ship to", "Hong Kong", "▲", "NT$2,580"), texts.subList(coupon, coupon + 20));

        // Regular order: the period dropdown's pick is sent and read back.
        tap(cart.getWindow().getDecorView(), "Select a period", cart, "");
        // The period dropdown shows its choices in a dialog, taken here as the latest one.
        Dialog periods = ShadowDialog.getLatestDialog();
        tap(periods.getWindow().getDecorView(), "Every 2 weeks", cart, "Every 2 weeks");
        // Loyalty points: all usable points off the total; overseas area: Macau's fee.
        tap(cart.getWindow().getDecorView(), "Use 200 points (-NT$20)", cart, "NT$2,560");
        ((View) withText(cart.getWindow().getDecorView(), "Hong Kong").getParent()).performClick();
        await(() -> AppDriver.texts(cart).contains("Macau"));
        // The totals follow the choices: 200 points take NT$20 off 2,580 to give 2,560, and moving
        // the area to Macau adds NT$80 for 2,640. Tapping the row around the area value opened the
        // area list that Macau is picked from.
        tap(cart.getWindow().getDecorView(), "Macau", cart, "NT$2,640");
        assertTrue(AppDriver.texts(cart).toString(), AppDriver.texts(cart).contains("Macau"));

        // A promotion row opens its promotion (whose gift steps open the gift catalog, GiftCatalogTest).
        ((View) withText(cart.getWindow().getDecorView(), "Spend NT$1,000, get a free gift").getParent().getParent()).performClick();
        // The promotion row's tap records a start of ContentFragmentHolderActivity, read back from
        // the application.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ContentFragmentHolderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void couponSelectorTakesACodeRemovesTheReferralCodeAndAppliesACoupon() throws Exception {
        // Under the fixed order this runs after the row test, on a fresh launch and cart.
        Activity cart = openCart();
        View root = cart.getWindow().getDecorView();
        ((View) withText(root, "Choose a coupon").getParent()).performClick();
        // The coupon list is open once a coupon's "NT$50 off" text shows.
        await(() -> AppDriver.texts(cart).contains("NT$50 off"));

        // A promo code is set on the cart and shows as the referral code in use, until removed.
        ((EditText) cart.findViewById(R.id.coupon_selector_input)).setText("FRIEND10");
        cart.findViewById(R.id.coupon_selector_use).performClick();
        // The code typed into the selector's input is sent when Use is tapped, and its referral
        // line shows once the cart reads it back.
        await(() -> AppDriver.texts(cart).contains("Referral code FRIEND10"));
        assertEquals("Referral code FRIEND10 is in use.", ShadowToast.getTextOfLatestToast());
        withText(root, "Remove").performClick();
        await(() -> !AppDriver.texts(cart).contains("Referral code FRIEND10"));
        assertEquals("Referral code removed", ShadowToast.getTextOfLatestToast());

        // The picked coupon is applied: the cart recalculates and shows its discount.
        ((View) withText(root, "NT$50 off").getParent()).performClick();
        // Tapping a coupon's row marks it Selected before Apply sends it.
        await(() -> AppDriver.texts(cart).contains("Selected"));
        cart.findViewById(R.id.coupon_selector_apply).performClick();
        await(() -> AppDriver.texts(cart).contains("NT$50 off -NT$50"));
        // The calculate request for this shop must carry the picked coupon's id.
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/Calculate/" + app.shopconfig.AppConfig.getShopId()).contains("\"SelectedCouponId\":702"));
    }
}
