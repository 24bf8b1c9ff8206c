/*
 * Checks the recommended-product cards on the first screen of sale page 10231, reached with
 * openFromHome. recommendedCard finds a card by title inside the first screen's recommendation
 * row, scrolling the list so that the row is bound. The tests then tap the card, its heart and its
 * cart button. They check the started page, the favourite state, the stub server's recorded
 * requests and bodies, and the app's cart count.
 */
package com.torlanix.product;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cms.CmsListenerHost;
import app.productcard.SmallProductCardView;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.torlanix.product.ProductPages.findText;
import static com.torlanix.product.ProductPages.idleUntil;
import static com.torlanix.product.ProductPages.openByRoute;
import static com.torlanix.product.ProductPages.openFromHome;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page's recommended products from the app's start: the page of sale page 10231
 * (product.json) asks Brilaza for its recommendations A/B (welcome.json's product-page placement,
 * api2.json's I2i answer, product_reco.json's sale pages) and shows them as product cards.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductRecommendTest {

    /**
     * A new driver for every test, since JUnit builds a new instance for each test method.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Calls AppDriver.server() before the first test; its result is not kept.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Adds every SmallProductCardView under view, depth first; the search keeps descending below a
     * card, so a card nested in another card is added too.
     */
    private static void collectCards(View view, List<SmallProductCardView> found) {
        if (view instanceof SmallProductCardView) found.add((SmallProductCardView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectCards(group.getChildAt(i), found);
        }
    }

    /** The card of [title] in the first screen's recommendation row, once the row (scrolled to) shows it. */
    private static SmallProductCardView recommendedCard(ProductPageActivity page, String title) throws Exception {
        // A one-element array lets the lambda hand the card out, since a lambda cannot assign a
        // local variable.
        SmallProductCardView[] found = new SmallProductCardView[1];
        // Each poll walks the adapter positions, scrolling to each and idling so its holder is
        // bound; it stops at the first RecommendProductViewHolder, so only that row is searched,
        // and the poll succeeds only if the row already shows the title.
        idleUntil(() -> {
            RecyclerView list = page.getFirstScreenFragment().getRecyclerView();
            if (list == null || list.getAdapter() == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder instanceof itemviewholder.RecommendProductViewHolder) {
                    List<SmallProductCardView> cards = new ArrayList<>();
                    collectCards(holder.itemView, cards);
                    // When several cards match, the last one found is kept.
                    for (SmallProductCardView card : cards) if (title.contentEquals(card.getTitleView().getText())) found[0] = card;
                    return found[0] != null;
                }
            }
            return false;
        });
        // Null if no card matched within the ten-second wait; callers assert on it.
        return found[0];
    }

    @Test
    public void theFirstScreenShowsTheRecommendedProductsAsCardsAndATapOpensThatProduct() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        SmallProductCardView sweater = recommendedCard(page, "Torlanix Merino Crew Sweater");
        assertNotNull("no card of the recommended sweater", sweater);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        sweater.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the card's tap opened nothing", next);
        ProductPageActivity other = (ProductPageActivity) driver.start(next);
        // The tapped card must open the product page of sale page 880101.
        assertEquals(880101, other.getSalePageId());
    }

    /** The page's applicable activities (its gift) still show once the recommendations are in. */
    @Test
    public void theGiftRowStillShowsOnceTheRecommendationsAreIn() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        assertNotNull("no recommendations", recommendedCard(page, "Torlanix Merino Crew Sweater"));
        // The applicable-activity row is found by its item class after the recommendations are in,
        // then scrolled into view; its gift text must then appear on the page.
        int row = page.getFirstScreenFragment().getAdapter().getItemPosition(product2.ApplicableActivityItem.class);
        assertTrue("no applicable-activity row", row >= 0);
        page.getFirstScreenFragment().getRecyclerView().scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppDriver.texts(page).toString(), findText(page.getWindow().getDecorView(), "Paper filters (40 pcs)"));
    }

    /**
     * Counts the recorded requests that equal request exactly.
     */
    private static long count(String request) throws Exception {
        return AppDriver.server().requests().stream().filter(request::equals).count();
    }

    /** The heart of a recommended card puts the product in the favourites and takes it out again. */
    @Test
    public void aRecommendedCardsHeartTurnsTheFavouriteOnAndOff() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        SmallProductCardView card = recommendedCard(page, "Gentle Wool Wash 500ml");
        assertNotNull("no card of the recommended wool wash", card);
        com.torlanix.base.views.custom.FavoriteButton fav = card.getAddToFavButton();
        assertFalse(fav.isFavorite());

        // A baseline is taken before each tap: the first click must add one insert request and
        // turn the heart on, and the second must add one delete request and turn it off.
        long inserts = count("POST /webapi/TraceSalePage/InsertItem/1");
        fav.performClick();
        idleUntil(fav::isFavorite);
        assertTrue(fav.isFavorite());
        assertEquals(inserts + 1, count("POST /webapi/TraceSalePage/InsertItem/1"));

        long deletes = count("POST /webapi/TraceSalePage/DeleteItem/1");
        fav.performClick();
        idleUntil(() -> !fav.isFavorite());
        assertFalse(fav.isFavorite());
        assertEquals(deletes + 1, count("POST /webapi/TraceSalePage/DeleteItem/1"));
    }

    /** The cart button of a recommended card puts that product in the server's cart; the app's cart count follows. */
    @Test
    public void aRecommendedCardsCartButtonPutsTheProductInTheCart() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        SmallProductCardView card = recommendedCard(page, "Gentle Wool Wash 500ml");
        assertNotNull("no card of the recommended wool wash", card);
        stubserver.StubServer server = AppDriver.server();
        int added = server.cartAdded();
        // The wool wash card adds without a dialog: the server's added count must rise by one, and
        // the last insert body must contain 880102.
        card.getAddToShoppingCartButton().performClick();
        idleUntil(() -> server.cartAdded() > added);
        assertEquals(added + 1, server.cartAdded());
        assertTrue(server.body("POST /webapi/ShoppingCartV4/InsertItem").contains("880102"));
        // The app's cart count must reach 3 more than the server's added count.
        idleUntil(() -> app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue() != null
                && app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue() == 3 + server.cartAdded());
        assertEquals(3 + server.cartAdded(), (int) app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue());
    }

    /** A recommended product with two SKUs: the card's cart button asks for one in the SKU dialog and adds that SKU. */
    @Test
    public void aRecommendedCardWithSkusAsksForOneInTheSkuDialog() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        SmallProductCardView card = recommendedCard(page, "Torlanix Merino Crew Sweater");
        assertNotNull("no card of the recommended sweater", card);
        stubserver.StubServer server = AppDriver.server();
        int added = server.cartAdded();
        card.getAddToShoppingCartButton().performClick();
        // The wait needs the tagged SKU dialog, its view, and the "Navy" option to be shown, since
        // the options may fill in after the dialog attaches.
        idleUntil(() -> {
            androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("TagSKU");
            return d != null && d.getView() != null && findText(d.getView(), "Navy") != null;
        });
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("TagSKU");
        assertNotNull("no SKU dialog", dialog);
        View content = dialog.requireView();
        findText(content, "Navy").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(content, "Add to cart").performClick();
        idleUntil(() -> server.cartAdded() > added);
        assertEquals(added + 1, server.cartAdded());
        // Choosing Navy and then adding must insert exactly once, with a body containing 88010112.
        assertTrue(server.body("POST /webapi/ShoppingCartV4/InsertItem").contains("88010112"));
    }
}

