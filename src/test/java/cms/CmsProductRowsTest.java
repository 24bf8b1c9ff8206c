package cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.cart.viewmodel.CartItem;
import app.cart.viewmodel.ProductItem;
import app.cms.CmsListenerHost;
import app.cms.module.RecommendProductItem;
import cms.viewholder.CmsProductHolder;
import cms.views.ProductCardItemView;
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo;
import com.torlanix.data.model.cms.model.data.CmsTitle;
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.productcard.view.ProductCardItems;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import launch.AppDriver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binding rules of a CMS product cell (the product module's two-column cells): the card follows
 * its product from the screen's card store while the cell is on screen, a tap is tracked under the
 * module's name before the product opens, a hidden sale page is named by its display id, and a
 * cell without a product keeps its place but shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsProductRowsTest {

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private final List<ActivityController<ComponentActivity>> screens = new ArrayList<>();
    private final List<String> trackedNames = new ArrayList<>();
    private final List<ProductItem> tracked = new ArrayList<>();
    private final List<ProductItem> opened = new ArrayList<>();

    private final CmsListenerHost.ProductTrackingListener listener = new CmsListenerHost.ProductTrackingListener() {
        @Override
        public void trackProduct(CartItem item, String pageName, RecommendProductTrackingInfo trackInfo) {
        }

        @Override
        public void onProductClick(ProductItem product, String pageName, RecommendProductTrackingInfo trackInfo) {
            tracked.add(product);
            trackedNames.add(pageName);
        }

        @Override
        public void openProduct(ProductItem product) {
            // the tap is tracked before the product opens
            assertEquals(opened.size() + 1, tracked.size());
            opened.add(product);
        }
    };

    /** A screen that owns the cards' store and lifecycle; destroyed after the test. */
    private ComponentActivity screen() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * The card is made on the application: the image loader keeps the first context it is given
     * for the whole JVM, and a screen of this test must not outlive it into later tests.
     */
    private static ProductCardItemView card() {
        return new ProductCardItemView(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeScreens() {
        for (ActivityController<ComponentActivity> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    private static ProductItem product(int id, String title, SalePageKindDef kind, String displayId) {
        return new ProductItem(id, title, Collections.<String>emptyList(), System.getProperty("torlanix.host") + "/cms-images/" + id + ".png", new BigDecimal("120"), kind, displayId);
    }

    private static RecommendProductItem cell(ProductItem product) {
        return new RecommendProductItem(product, "products", 2, 0,
                new CmsSpaceInfo("#FFFFFF", null, null, "default", null, null, null, null),
                new CmsTitle("", false, false, false), new RecommendProductTrackingInfo(), false);
    }

    private static String shownTitle(ProductCardItemView card) {
        return ((TextView) card.getProductCardGridView().findViewById(app.R.id.product_card_title)).getText().toString();
    }

    @Test
    public void productCellFollowsItsProductWhileOnScreenAndATapIsTrackedBeforeItOpens() {
        ComponentActivity screen = screen();
        ProductCardItems store = new ViewModelProvider(screen).get(ProductCardItems.class);
        ProductItem tea = product(7, "Oolong tea", SalePageKindDef.Normal, null);
        store.submit(Collections.singletonList(tea));
        ProductCardItemView card = card();
        CmsProductHolder holder = new CmsProductHolder(card, listener, screen, screen);

        holder.bind(cell(tea));
        // the adapter hides a cell when it comes on screen: the card then follows its product
        holder.hide();
        assertEquals("Oolong tea", shownTitle(card));
        assertEquals("7", card.getTag());

        store.submit(Collections.singletonList(product(7, "Oolong tea 2", SalePageKindDef.Normal, null)));
        assertEquals("Oolong tea 2", shownTitle(card));
        // off screen it stops following
        holder.show();
        store.submit(Collections.singletonList(product(7, "Oolong tea 3", SalePageKindDef.Normal, null)));
        assertEquals("Oolong tea 2", shownTitle(card));

        // the card frame hands its tap to the inner card
        card.getProductCardGridView().performClick();
        assertEquals(1, opened.size());
        assertSame(tea, opened.get(0));
        assertEquals("Product", trackedNames.get(0));
    }

    @Test
    public void hiddenSalePageIsNamedByItsDisplayIdAndAnEmptyCellKeepsItsPlace() {
        ComponentActivity screen = screen();
        ProductCardItemView card = card();
        CmsProductHolder holder = new CmsProductHolder(card, listener, screen, screen);

        holder.bind(cell(product(9, "Hidden set", SalePageKindDef.Hidden, "H-0009")));
        assertEquals("H-0009", card.getTag());
        assertEquals(android.view.View.VISIBLE, card.getProductCardGridView().getVisibility());

        holder.bind(cell(null));
        assertEquals(android.view.View.INVISIBLE, card.getProductCardGridView().getVisibility());
        card.getProductCardGridView().performClick();
        assertTrue(tracked.isEmpty());
        assertTrue(opened.isEmpty());
    }
}
