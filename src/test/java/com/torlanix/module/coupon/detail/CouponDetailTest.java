/*
 * Opens a coupon's detail through CouponDetailRoute and follows one flow through its screens, each
 * started by AppDriver from the intent the previous screen queued. The coupon is taken, and its
 * button changes to "Use coupon". Share produces the server's short link inside a chooser. Using
 * the coupon, once confirmed in a dialog, opens the offline use screen and then a store list.
 * Opening the detail again still offers "Use coupon", and its products filter by category before a
 * product opens the product page. Screens are read through AppDriver.texts and clicked by exact
 * text.
 */
package com.torlanix.module.coupon.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import coupondetail.CouponDetailRoute;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A coupon's detail, opened by the route the product page's coupon tap uses: it shows the stub
 * server's coupon, taking it turns its button into "use" (and stays so when opened again), and
 * its products open by category, a product opening the product page route.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailTest {

    /**
     * Starts AppDriver's server once, because the coupon, the share link, the stores and the
     * products all come from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls for up to 10 s of wall-clock time, idling the looper between 50 ms sleeps, and then
     * asserts, unlike the polling helpers in the other tests here. The failure message lists every
     * text the screen shows.
     */
    private static void waitForText(Activity screen, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !AppDriver.texts(screen).contains(text)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("no \"" + text + "\" in " + AppDriver.texts(screen), AppDriver.texts(screen).contains(text));
    }

    /**
     * Pops the next queued start from the application's shadow and starts it with a fresh
     * AppDriver, failing when nothing was queued.
     */
    private static Activity next(Application app) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        return new AppDriver().start(next);
    }

    /**
     * Navigates with the coupon id, 0L and "arg_from_other" from the application context, then
     * starts the activity that navigation queued.
     */
    private static Activity openDetail(Application app, long couponId) throws Exception {
        CouponDetailRoute.build(couponId, 0L, "arg_from_other").navigate(app, null);
        return next(app);
    }

    @Test
    public void detailShowsTheCouponTakesItAndOpensItsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taking the coupon needs a logged-in member, so member 1001 is stored before anything
        // opens.
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();

        // 3002, not 3001: the coupon centre test takes the first takeable coupon in the same run.
        Activity detail = openDetail(app, 3002L);
        waitForText(detail, "10% off shoes");
        waitForText(detail, "Take coupon");
        // The same button first takes the coupon, and the label awaited next shows that the take
        // succeeded.
        detail.findViewById(R.id.coupon_detail_button).performClick();
        waitForText(detail, "Use coupon");

        // Share: the coupon's page goes out as the server's short link.
        detail.findViewById(R.id.coupon_detail_share).performClick();
        Intent chooser = null;
        // The short link is fetched asynchronously, so the loop polls the started-activity queue
        // for up to 10 s until the chooser appears.
        for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("share opened nothing", chooser);
        // The chooser wraps the send intent in EXTRA_INTENT, and the link is that inner intent's
        // EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.torlanix.test/s/tlx7Kq2", send.getStringExtra(Intent.EXTRA_TEXT));

        // Use, once confirmed: the offline use opens, and from it the stores to use it at.
        detail.findViewById(R.id.coupon_detail_button).performClick();
        // Using the coupon asks for confirmation first; clicking the dialog's positive button and
        // idling lets the offline screen's start be queued.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity offline = next(app);
        waitForText(offline, "10% off shoes");
        clickText(offline, "Choose a store");
        Activity stores = next(app);
        // A store's row is one TextView holding its name and address joined by a newline, and it
        // is matched whole.
        waitForText(stores, "Taipei Main Store\nNo. 1, Zhongxiao E. Rd., Taipei");
        clickText(stores, "Taipei Main Store\nNo. 1, Zhongxiao E. Rd., Taipei");
        // Picking a store finishes the store list.
        assertTrue(stores.isFinishing());

        // Taken this run: the detail opened again offers it for use.
        Activity again = openDetail(app, 3002L);
        // The taken state comes from the server, so a fresh detail shows "Use coupon" and no "Take
        // coupon".
        waitForText(again, "Use coupon");
        assertFalse(AppDriver.texts(again).contains("Take coupon"));

        again.findViewById(R.id.coupon_detail_products).performClick();
        Activity products = next(app);
        // A product row reads as name, two spaces, then price, and it is matched exactly.
        waitForText(products, "Canvas Sneakers  1280");
        // Tapping the "Shoes" category must bring up its product and drop the one from the
        // previous listing.
        clickText(products, "Shoes");
        waitForText(products, "Running Shoes  2450");
        assertFalse(AppDriver.texts(products).contains("Canvas Sneakers  1280"));
        clickText(products, "Running Shoes  2450");
        // The product tap starts the product page, so the queued intent's component is checked
        // without starting it.
        Intent product = shadowOf(app).getNextStartedActivity();
        assertNotNull("the product tap opened nothing", product);
        assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), product.getComponent().getClassName());
    }

    /**
     * Fails when no view shows the text; otherwise it clicks the view and idles, so a start the
     * click triggers is queued for next.
     */
    private static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the string exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
