package app.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.viewmodel.ProductItem;
import app.cms.module.CmsModuleItem;
import app.cms.module.ProductListItem;
import app.recommend.model.RecommendationRequest;
import app.recommend.model.RecommendationResult;
import com.torlanix.MainActivity;
import com.torlanix.productcard.view.ProductCardGridView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import launch.AppDriver;

/**
 * The home page's recommended-products row (a product module whose products Brilaza recommends):
 * the recommended ids come from Brilaza, each id's sale page from the web API, and the row shows
 * them; they are fetched again each time the page resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendProductsModuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * The main screen, kept (as AppDriver keeps its screens) rather than destroyed after the test:
     * destroying it with the row's Compose cards under Robolectric made a later Compose screen's
     * test in the same JVM (MultiLayerNavigationTest) miss its updates.
     */
    private ActivityController<MainActivity> main;

    /** The shop's Brilaza switch, as the welcome flow stores it. */
    private static void brilazaActive(boolean active) {
        new CmsRecommendationSettings(RuntimeEnvironment.getApplication()).setBrilazaActive(active);
    }

    private static int recommendCalls() throws Exception {
        int calls = 0;
        for (String request : AppDriver.server().requests()) {
            if (request.startsWith("POST /fts/Brilaza/GetRecommendProducts/P2i")) calls++;
        }
        return calls;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(com.torlanix.R.id.cms_view_v2).findViewById(com.torlanix.R.id.cms_view_recycler_view);
    }

    private static ProductListItem recommendRow(CmsListenerHost adapter) {
        for (CmsModuleItem item : adapter.getData()) {
            if (item instanceof ProductListItem) return (ProductListItem) item;
        }
        return null;
    }

    /** Opens the home page, shows all its modules and waits until [done] holds for the row. */
    private ProductListItem openHomeUntil(java.util.function.Predicate<ProductListItem> done) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        RecyclerView list = list(main.get());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CmsListenerHost adapter = (CmsListenerHost) list.getAdapter();
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (adapter.getHasMore() || adapter.isLoading())) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return await(adapter, done);
    }

    private static ProductListItem await(CmsListenerHost adapter, java.util.function.Predicate<ProductListItem> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ProductListItem row = recommendRow(adapter);
        while (System.currentTimeMillis() < end && (row == null || !done.test(row))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            row = recommendRow(adapter);
        }
        return row;
    }

    private static List<String> titles(List<ProductItem> products) {
        List<String> titles = new ArrayList<>();
        for (ProductItem product : products) titles.add(product.getTitle());
        return titles;
    }

    /** The titles the row's product cards show. */
    private static List<String> cardTitles(View view, List<String> into) {
        if (view instanceof ProductCardGridView) {
            into.add(((TextView) view.findViewById(com.torlanix.R.id.product_card_title)).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) cardTitles(group.getChildAt(i), into);
        }
        return into;
    }

    /** The row's card that shows [title], or null. */
    private static ProductCardGridView card(View view, String title) {
        if (view instanceof ProductCardGridView
                && title.equals(((TextView) view.findViewById(com.torlanix.R.id.product_card_title)).getText().toString())) {
            return (ProductCardGridView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ProductCardGridView found = card(group.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on a recommended card opens that product's sale-page route and tracks the click. */
    @Test
    public void aTapOnARecommendedCardOpensItsSalePage() throws Exception {
        brilazaActive(true);
        ProductListItem row = openHomeUntil(r -> !r.getShowMore() && !r.getData().isEmpty());
        assertNotNull(row);
        RecyclerView list = list(main.get());
        int position = ((CmsListenerHost) list.getAdapter()).getData().indexOf(row);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ProductCardGridView card = card(list.findViewHolderForAdapterPosition(position).itemView, "Bamboo Lunch Box");
        assertNotNull(card);

        ShadowLog.clear();
        card.performClick();
        // The latest screen the app started.
        android.content.Intent product = null;
        for (android.content.Intent started; (started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) product = started;
        assertNotNull("the product tap opened nothing", product);
        assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), product.getComponent().getClassName());
        // The click is tracked for the tapped product under the recommendation's tracking code.
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            tracked |= item.msg.contains("ea=product_click") && item.msg.contains("id=880202")
                    && item.msg.contains("name=" + row.getTrackingInfo().getTrackingCode());
        }
        assertTrue(ShadowLog.getLogs().toString(), tracked);
    }

    @Test
    public void homePageShowsTheRecommendedProductsAndFetchesThemAgainOnResume() throws Exception {
        brilazaActive(true);
        int before = recommendCalls();
        ProductListItem row = openHomeUntil(r -> !r.getShowMore() && !r.getData().isEmpty());
        assertNotNull(row);
        // Brilaza's ids in its order, each made a product from its sale page.
        assertEquals(Arrays.asList("Stainless Vacuum Bottle 500ml", "Bamboo Lunch Box"), titles(row.getData()));
        assertEquals("https://img.torlanix.test/product/880201.jpg", row.getData().get(0).getPicUrl());
        assertEquals("Powered by brilaza", row.getCopyRight());
        assertEquals(before + 1, recommendCalls());
        assertTrue(AppDriver.server().requests().contains("GET /webapi/SalePage/GetSalePageByCode/" + app.shopconfig.AppConfig.getShopId()));

        // The row shows a card for each product.
        RecyclerView list = list(main.get());
        int position = ((CmsListenerHost) list.getAdapter()).getData().indexOf(row);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        assertEquals(Arrays.asList("Stainless Vacuum Bottle 500ml", "Bamboo Lunch Box"), cardTitles(holder.itemView, new ArrayList<>()));

        // Back on the page: the products are fetched again.
        main.pause().stop().restart().start().resume();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && recommendCalls() < before + 2) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(before + 2, recommendCalls());
        row = await((CmsListenerHost) list.getAdapter(), r -> !r.getShowMore() && !r.getData().isEmpty());
        assertEquals(2, row.getData().size());
    }

    /** The welcome flow stores the shop's Brilaza switch, which the row's fetch depends on. */
    @Test
    public void theWelcomeFlowStoresTheShopsBrilazaSwitch() throws Exception {
        brilazaActive(false);
        new AppDriver().run(AppDriver.launcherIntent(null), 3000, 30000);
        assertTrue(AppDriver.server().requests().contains("GET /fts/Brilaza/GetCmsRecommendationSetting/" + app.shopconfig.AppConfig.getShopId()));
        assertTrue(new CmsRecommendationSettings(RuntimeEnvironment.getApplication()).isBrilazaActive());
    }

    /** With the shop's Brilaza switch off the row asks for nothing and stays hidden. */
    @Test
    public void withBrilazaOffTheRowIsEmptyAndNothingIsAsked() throws Exception {
        brilazaActive(false);
        int before = recommendCalls();
        ProductListItem row = openHomeUntil(r -> false);
        assertNotNull(row);
        assertTrue(row.getData().isEmpty());
        assertFalse(row.getShowMore());
        assertEquals(before, recommendCalls());
    }

    /**
     * Recommended ids become products in the recommendation's order; a sold-out product (not coming
     * soon) and a hidden sale page are left out.
     */
    @Test
    public void soldOutAndHiddenSalePagesAreLeftOutAndTheOrderIsKept() throws Exception {
        app.recommend.repo.RecommendProductRepo repo = new app.recommend.repo.RecommendProductRepo(RuntimeEnvironment.getApplication());
        RecommendationRequest request = new RecommendationRequest("For you", Arrays.asList("880204", "880202", "880203", "880201"),
                "Powered by brilaza", Collections.emptyMap(), "", "");
        RecommendationResult result = (RecommendationResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.genRecommendProductWrapper(request, "Home", "brilaza_p2i_v2", false, cont));
        assertEquals(Arrays.asList("Bamboo Lunch Box", "Stainless Vacuum Bottle 500ml"), titles(result.getProducts()));
        assertEquals("Powered by brilaza", result.getCopyRight());
        assertEquals("brilaza_p2i_v2", result.getTracking().getTrackingCode());
    }
}
