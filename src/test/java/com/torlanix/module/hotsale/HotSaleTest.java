package com.torlanix.module.hotsale;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.router.routes.ActivityRoutesKt;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot-sale module (app.hotsale.HotSaleRouterProvider, found through ServiceLoader): its route
 * opens the ranking screen with the stub server's ranked products; a tap opens the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSaleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Opens the hot-sale route and waits until the ranking shows the server's first product. */
    private static Activity openRanking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityRoutesKt.hotSaleRankingRoute().routeWithCallback(app, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the hot-sale route started nothing", next);
        Activity screen = new AppDriver().start(next);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !AppDriver.texts(screen).contains("Torlanix Merino Crew Sweater")) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return screen;
    }

    @Test
    public void routeShowsRankedProductsAndTapOpensProductPage() throws Exception {
        Activity screen = openRanking();
        assertEquals(ContentFragmentHolderActivity.class, screen.getClass());
        List<String> texts = AppDriver.texts(screen);
        // Ranks and names in the server's order (rank numbers are 1-based).
        assertEquals(java.util.Arrays.asList(
                "1", "Torlanix Merino Crew Sweater", "NT$1980",
                "2", "Everyday Canvas Tote Bag", "NT$690",
                "3", "Stainless Steel Insulated Bottle 500ml", "NT$850",
                "4", "Linen Blend Wide-Leg Trousers", "NT$1580"), texts.subList(0, 12));

        RecyclerView list = screen.findViewById(com.torlanix.R.id.hot_sale_ranking_list);
        // Only the first rank shows the rank image.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(com.torlanix.R.id.hot_sale_rank_img).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(com.torlanix.R.id.hot_sale_rank_img).getVisibility());

        ShadowLog.clear();
        list.getChildAt(0).performClick();
        // The latest screen the app started.
        android.content.Intent product = null;
        for (android.content.Intent started; (started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) product = started;
        assertNotNull("the product tap opened nothing", product);
        assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), product.getComponent().getClassName());
        // The product page is the ranked product's, title and price alike.
        Activity page = new AppDriver().start(product);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !AppDriver.texts(page).contains("Torlanix Merino Crew Sweater")) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(AppDriver.texts(page).toString(), AppDriver.texts(page).contains("Torlanix Merino Crew Sweater") && AppDriver.texts(page).contains("1,980"));
    }
}
