package app.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cms.helper.AspectRatioCalculator;
import app.cms.module.CmsModuleItem;
import com.torlanix.MainActivity;
import com.torlanix.cms.views.CmsImageView;
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import launch.AppDriver;

/**
 * The home page (the CMS main page in the main screen) against the stub server's page: its modules
 * as rows, loaded a batch at a time as the list nears its end; a banner tap opens the banner's link
 * and a product tap its sale page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Starts the main screen and waits until the home page shows its first rows. */
    private static Activity openHome() throws Exception {
        Activity main = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && list(main).getAdapter().getItemCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return main;
    }

    private static RecyclerView list(Activity main) {
        return main.findViewById(com.torlanix.R.id.cms_view_v2).findViewById(com.torlanix.R.id.cms_view_recycler_view);
    }

    /** Scrolls to the end until the page has shown all its modules. */
    private static CmsListenerHost scrollToEnd(Activity main) throws Exception {
        RecyclerView list = list(main);
        CmsListenerHost adapter = (CmsListenerHost) list.getAdapter();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (adapter.getHasMore() || adapter.isLoading())) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return adapter;
    }

    /** The first bound row of view type [type], scrolled into view. */
    private static View row(Activity main, int type) {
        RecyclerView list = list(main);
        CmsListenerHost adapter = (CmsListenerHost) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull("row " + i + " is not bound", holder);
                return holder.itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static CmsImageView firstImage(View view) {
        if (view instanceof CmsImageView) return (CmsImageView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CmsImageView found = firstImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homePageShowsTheServersModulesAndTapsReachTheirTargets() throws Exception {
        Activity main = openHome();
        CmsListenerHost adapter = (CmsListenerHost) list(main).getAdapter();
        // The first batch: the server's first five modules, header first.
        assertEquals(1, adapter.getItemViewType(0));
        assertTrue(adapter.getHasMore());

        scrollToEnd(main);
        Set<Integer> types = new LinkedHashSet<>();
        for (CmsModuleItem item : adapter.getData()) types.add(item.getType());
        // Rows of every module of the page, in the server's order of first appearance: header A,
        // title, banner A, banner columns, quick entry, product A, banner center, product B,
        // countdown, banner grid, product C, banner carousel, slider, header B, blog, text,
        // activity B, staff board and its footer, product group, catering reservation, catering
        // orders, member card, search, recommended products.
        assertEquals(java.util.Arrays.asList(1, 7, 3, 23, 16, 6, 4, 13, 10, 2, 22, 12, 0, 5, 8, 9, 11, 14, 15, 18, 19, 20, 21, 17, 24),
                new ArrayList<>(types));

        // A banner tap opens the banner's link (a link outside the shop opens in the browser).
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        CmsImageView banner = firstImage(row(main, 3));
        assertNotNull(banner);
        banner.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the banner tap opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.torlanix.test/v2/promotion/3001", opened.getDataString());

        // A product tap opens its sale page.
        ShadowLog.clear();
        // (a product row passes taps on to its card)
        ((cms.views.ProductCardItemView) row(main, 6)).getProductCardGridView().performClick();
        // The latest screen the app started.
        android.content.Intent product = null;
        for (android.content.Intent started; (started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) product = started;
        assertNotNull("the product tap opened nothing", product);
        assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), product.getComponent().getClassName());

        // A tap on the toolbar takes the page back to its top.
        RecyclerView list = list(main);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        main.findViewById(com.torlanix.R.id.main_toolbar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** A banner link with a bare "%" (not an escape) opens as it is. */
    @Test
    public void aBannerLinkWithABarePercentOpensAsItIs() throws Exception {
        String link = "https://shop.torlanix.test/v2/promotion/3001?off=50%";
        stubserver.StubServer shop = AppDriver.variant("https://shop.torlanix.test/v2/promotion/3001", link);
        try {
            Activity main = openHome();
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).clearNextStartedActivities();
            firstImage(row(main, 3)).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull("the banner tap opened nothing", opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link, opened.getDataString());
        } finally {
            shop.stop();
            AppDriver.server();
        }
    }

    /** A restricted buy-again product asks for the age confirmation first; confirming opens it. */
    @Test
    public void aRestrictedBuyAgainProductAsksForConfirmationFirst() throws Exception {
        String last = "\"statusDef\": \"Normal\"\n                }\n              ],\n              \"moduleKey\": \"product-group-1\"";
        stubserver.StubServer shop = AppDriver.variant(last, last.replace("\"Normal\"", "\"Normal\", \"isRestricted\": true"));
        try {
            Activity main = openHome();
            scrollToEnd(main);
            RecyclerView products = row(main, 18).findViewById(com.torlanix.R.id.cms_buy_again_list);
            products.scrollToPosition(1);
            shadowOf(Looper.getMainLooper()).idle();
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).clearNextStartedActivities();
            products.findViewHolderForAdapterPosition(1).itemView.findViewById(com.torlanix.R.id.cms_buy_again_product_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("the restricted product opened without asking", shadowOf(app).getNextStartedActivity());

            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertNotNull("confirming opened nothing", opened);
            assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            shop.stop();
            AppDriver.server();
        }
    }

    @Test
    public void cardRatioIsHeightOverWidthOfTheCmsRatioText() {
        assertEquals(0.75, AspectRatioCalculator.calculateRatio(new CardEdgeScale("4:3")), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("1:1")), 1e-9);
    }

    @Test
    public void malformedOrMissingRatioFallsBackToSquare() {
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(null), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale(null)), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("0:3")), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("1:2:3")), 1e-9);
        assertEquals(1.0, AspectRatioCalculator.calculateRatio(new CardEdgeScale("wide")), 1e-9);
    }
}
