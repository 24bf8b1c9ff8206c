/*
 * Robolectric tests that open a product page by route against the shared stub server, find and tap
 * its smart tag chip, start the activity the chip launches, and wait until both recommendation
 * slots have rendered. Texts are read from the classic View tree through ProductPages and from the
 * Compose semantics tree through composeTexts, because slot A's carousel is Compose and the other
 * rows are Views. Server-side effects are checked by counting logged request lines with count and
 * by reading request bodies. The third test swaps the static web API service and the stub server
 * for a variant, then restores both in its finally block so later tests run against the default
 * server again.
 */
package com.torlanix.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A product page's smart tag chip opens the tag category page: the tagged products, recommendation
 * slot A (Insider stand-in) and slot B (QuantumGraph stand-in), fed from the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class TagCategoryPageTest {

    /**
     * Runs once before any test so every AppDriver built in the tests talks to a running server;
     * the refused-drop test calls AppDriver.server() again after stopping its variant.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void smartTagChipOpensTagCategoryWithRecommendationSlots() throws Exception {
        AppDriver driver = new AppDriver();
        Activity tagPage = openTagPage(driver);
        View root = tagPage.getWindow().getDecorView();
        // The joined screen texts serve only as assertion messages, so a failure shows what was on
        // screen.
        String texts = AppDriver.texts(tagPage).toString();
        assertNotNull(texts, ProductPages.findText(root, "Pour-Over Paper Filters"));
        assertNotNull("slot A (Insider): " + texts, ProductPages.findText(root, "Stainless Vacuum Bottle 500ml"));
        // Slot A's carousel title is drawn by Compose, so it is searched in the semantics texts,
        // not through findText on the View tree.
        assertTrue("slot A's carousel title: " + composeTexts(root), composeTexts(root).contains("Insider picks"));
        assertNotNull("slot B (QuantumGraph): " + texts, ProductPages.findText(root, "Torlanix Merino Crew Sweater"));

        ProductPages.findText(root, "Pour-Over Paper Filters").performClick();
        // Idling the main looper lets the click's work run and record the started activity before
        // getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the product opened nothing", product);
        // The check is on the string form of the extras, so it passes if any extra holds 10232.
        assertTrue(String.valueOf(product.getExtras()), String.valueOf(product.getExtras()).contains("10232"));
    }

    /**
     * Slot B's products are recommendation cards of the card view model (recommend.ui.RecommendProductCardView):
     * price, the heart on and off on the server's trace list, the cart button adds the product (the
     * cart count follows), a product with SKUs asks in the SKU dialog, a tap opens the product.
     */
    @Test
    public void slotBCardsTurnTheFavouriteOnAndOffAndAddToTheCart() throws Exception {
        AppDriver driver = new AppDriver();
        Activity tagPage = openTagPage(driver);
        View root = tagPage.getWindow().getDecorView();
        // The card is reached as the grandparent of its title text, so this depends on the title
        // sitting two levels below the card view.
        recommend.ui.RecommendProductCardView wash = (recommend.ui.RecommendProductCardView) ProductPages.findText(root, "Gentle Wool Wash 500ml").getParent().getParent();
        String price = ((android.widget.TextView) wash.findViewById(com.torlanix.R.id.product_card_price)).getText().toString();
        // Only the prefix is checked, so anything after the amount does not fail the test.
        assertTrue(price, price.startsWith("NT$350"));

        stubserver.StubServer server = AppDriver.server();
        com.torlanix.productcard.view.component.ProductCardFavButton heart = wash.getFavoriteButton();
        assertTrue(!heart.isChecked() && heart.getVisibility() == View.VISIBLE);
        // Taking the count before the tap lets the wait detect a new request even if earlier tests
        // already sent the same line.
        long inserts = count(server, "POST /webapi/TraceSalePage/InsertItem/1");
        heart.performClick();
        ProductPages.idleUntil(() -> count(server, "POST /webapi/TraceSalePage/InsertItem/1") > inserts);
        // Waiting for a toast as well means the response handling has finished before the checked
        // state is read.
        ProductPages.idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertTrue(heart.isChecked());
        // The refused-drop test waits the same one second before its second tap, so both tests
        // reach the removal with the same timing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long deletes = count(server, "POST /webapi/TraceSalePage/DeleteItem/1");
        heart.performClick();
        ProductPages.idleUntil(() -> count(server, "POST /webapi/TraceSalePage/DeleteItem/1") > deletes);
        ProductPages.idleUntil(() -> !heart.isChecked());
        assertTrue(!heart.isChecked());

        // The baseline makes the wait below look for at least one more cart insert than before
        // this tap.
        int added = server.cartAdded();
        wash.getAddShoppingCartButton().performClick();
        ProductPages.idleUntil(() -> server.cartAdded() > added);
        assertTrue(server.body("POST /webapi/ShoppingCartV4/InsertItem").contains("880102"));
        // The badge count must equal 3 plus the server's add count; for example, with cartAdded()
        // returning 1 the notifier must show 4.
        ProductPages.idleUntil(() -> Integer.valueOf(3 + server.cartAdded()).equals(app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue()));
        assertEquals(Integer.valueOf(3 + server.cartAdded()), app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue());

        recommend.ui.RecommendProductCardView sweater = (recommend.ui.RecommendProductCardView) ProductPages.findText(root, "Torlanix Merino Crew Sweater").getParent().getParent();
        sweater.getAddShoppingCartButton().performClick();
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) tagPage).getSupportFragmentManager();
        // This product has SKUs, so its cart button shows a dialog fragment tagged "TagSKU"; the
        // wait lasts until it is attached.
        ProductPages.idleUntil(() -> fragments.findFragmentByTag("TagSKU") != null);
        assertNotNull("no SKU dialog", fragments.findFragmentByTag("TagSKU"));
        ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("TagSKU")).dismissAllowingStateLoss();
        // Idling after the dismiss removes the dialog before the card itself is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // Clearing earlier recorded starts means the next-started check sees only what the card
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        sweater.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the card opened nothing", product);
        assertTrue(String.valueOf(product.getExtras()), String.valueOf(product.getExtras()).contains("880101"));
    }

    /** A favourite that the server refuses to drop is not reported as removed: the card says the data failed. */
    @Test
    public void aFavouriteTheServerRefusesToDropIsNotReportedAsRemoved() throws Exception {
        // The variant server swaps the delete route for the refused one, so removal requests get
        // the refused answer.
        stubserver.StubServer shop = AppDriver.variant("\"POST /webapi/TraceSalePage/DeleteItem/{shopId}\"", "\"POST /webapi/TraceSalePage/DeleteItem/refused\"");
        // The current service is kept so the finally block can put it back.
        com.torlanix.retrofit.apiservice.WebApiService served = api.coroutines.PromotionApi.webApiService;
        // The Application built the web API for the first server; this one answers the cards now.
        api.coroutines.PromotionApi.webApiService = com.torlanix.retrofit.TorlaNixApiClient.INSTANCE.create(com.torlanix.retrofit.apiservice.WebApiService.class);
        try {
            Activity tagPage = openTagPage(new AppDriver());
            recommend.ui.RecommendProductCardView wash = (recommend.ui.RecommendProductCardView) ProductPages.findText(tagPage.getWindow().getDecorView(), "Gentle Wool Wash 500ml").getParent().getParent();
            com.torlanix.productcard.view.component.ProductCardFavButton heart = wash.getFavoriteButton();
            heart.performClick();
            // Waiting for both the insert request and a toast makes added hold the add's message
            // before the heart is tapped again.
            ProductPages.idleUntil(() -> count(shop, "POST /webapi/TraceSalePage/InsertItem/1") > 0 && ShadowToast.getTextOfLatestToast() != null);
            String added = ShadowToast.getTextOfLatestToast();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            heart.performClick();
            // The removal's answer is recognised by a toast whose text differs from the add's
            // toast.
            ProductPages.idleUntil(() -> !added.equals(ShadowToast.getTextOfLatestToast()));
            // The refused removal must show the generic data error text, not a removal message.
            assertEquals(tagPage.getString(com.torlanix.R.string.data_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the service first, then stops the variant, then calls AppDriver.server()
            // again so later tests see the default server.
            api.coroutines.PromotionApi.webApiService = served;
            shop.stop();
            AppDriver.server();
        }
    }

    /**
     * Counts exact matches of a "METHOD path" line in the server's request log; 0 when the request
     * never came.
     */
    private static long count(stubserver.StubServer server, String request) {
        return server.requests().stream().filter(request::equals).count();
    }

    /** The app's start, a product page's smart tag chip, then the tag category page once its slots have come. */
    private static Activity openTagPage(AppDriver driver) throws Exception {
        // Product 10231's page carries the smart tag chip labelled "Pour-over".
        ProductPageActivity page = ProductPages.openByRoute(driver, 10231);
        // A one-element array lets the lambda below store the chip it finds.
        View[] chip = new View[1];
        ProductPages.idleUntil(() -> {
            for (RecyclerView r : recyclers(page.getWindow().getDecorView())) {
                // Each position is scrolled to and laid out at 1080x1920 so the RecyclerView binds
                // that row before it is searched; the loop stops at the first chip found.
                for (int i = 0; r.getAdapter() != null && i < r.getAdapter().getItemCount() && chip[0] == null; i++) {
                    r.scrollToPosition(i);
                    r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    r.layout(0, 0, 1080, 1920);
                    chip[0] = ProductPages.findText(r, "Pour-over");
                }
            }
            // idleUntil repeats the lambda until it returns true.
            return chip[0] != null;
        });
        assertNotNull("no smart tag chip", chip[0]);
        chip[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the chip opened nothing", opened);
        // driver.start builds and shows the activity from the intent the chip started.
        Activity tagPage = driver.start(opened);
        // Slot A is a Compose carousel row of the list (app/category WrapperItem), slot B's title a text row.
        View root = tagPage.getWindow().getDecorView();
        // Up to 300 rounds of 50 ms, about 15 s, until slot B's title, slot A's Compose title and
        // a slot A product all show; on timeout the page is returned anyway and the callers'
        // asserts report what is missing.
        for (int i = 0; i < 300 && !(ProductPages.findText(root, "QuantumGraph picks") != null
                && composeTexts(root).contains("Insider picks") && ProductPages.findText(root, "Stainless Vacuum Bottle 500ml") != null); i++) {
            // The real sleep gives background network threads time, while idleFor moves the main
            // looper clock by the same 50 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Re-measuring and laying out the whole window lets rows that arrived since the last
            // round be found.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return tagPage;
    }

    /** The texts of every Compose root under [view]. */
    private static java.util.List<String> composeTexts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Sending pending snapshot apply notifications makes recent state changes reach the
        // semantics tree before it is read.
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            androidx.compose.ui.node.RootForTest root = (androidx.compose.ui.node.RootForTest) view;
            // Measuring and laying out first keeps the semantics tree in step with the latest
            // composition.
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof android.view.ViewGroup) {
            // Recursion goes depth first through every child, so nested Compose roots add their
            // texts in tree order.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(composeTexts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Reads the unmerged tree, so each text node's entries are added separately; every node is
     * added, with no skipping of deactivated rows.
     */
    private static void collect(androidx.compose.ui.semantics.SemanticsNode node, java.util.List<String> out) {
        androidx.compose.ui.semantics.SemanticsPropertyKey<java.util.List<androidx.compose.ui.text.AnnotatedString>> key = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText();
        if (node.getConfig().contains(key)) node.getConfig().get(key).forEach(t -> out.add(t.getText()));
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * Depth-first search that also returns RecyclerViews nested inside other RecyclerViews.
     */
    private static java.util.List<RecyclerView> recyclers(View view) {
        java.util.List<RecyclerView> found = new java.util.ArrayList<>();
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) found.addAll(recyclers(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return found;
    }
}
