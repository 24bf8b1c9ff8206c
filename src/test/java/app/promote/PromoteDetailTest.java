package app.promote;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.tracking.TrackingManager;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promotion-engine promotion page (PromoteDetailFragment): opened by its route as the app
 * opens a promotion (TrackingManager.openPromotionEngine), it shows the stub server's promotion
 * and its sale pages; each sale page's add button runs the promotion's add-to-cart checks.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h640dp") // room for two sale pages below the gift steps
public class PromoteDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Opens promotion {@code promotionId} by its route and waits until the screen shows {@code firstText}. */
    private static Activity openPromotion(int promotionId, String firstText) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackingManager.openPromotionEngine(app, promotionId);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the promotion route started nothing", next);
        Activity screen = new AppDriver().start(next);
        waitFor(() -> AppDriver.texts(screen).contains(firstText));
        return screen;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add button of the list's row {@code row}. */
    private static void tapAdd(Activity screen, int row) {
        RecyclerView list = screen.findViewById(com.torlanix.R.id.promote_detail_list);
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(com.torlanix.R.id.promote_sale_page_add).performClick();
    }

    private static String message(Dialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    private static int requests(String prefix) throws Exception {
        int count = 0;
        for (String request : AppDriver.server().requests()) {
            if (request.startsWith(prefix)) count++;
        }
        return count;
    }

    @Test
    public void promotionRouteShowsTheServersPromotionAndSalePages() throws Exception {
        int listRequests = requests("GET /webapi/PromotionEngine/GetSalePageList/");
        Activity screen = openPromotion(501, "Merino Wool Scarf");
        assertEquals(ContentFragmentHolderActivity.class, screen.getClass());
        assertEquals("Promotion", screen.getTitle().toString());
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.contains("Winter Warmers: Spend More, Get a Gift"));
        // The description, then each gift rule: its reach price in the shop's currency and the gifts.
        assertTrue(texts.toString(), texts.contains("Valid on the products below while stocks last.\nSpend NT$1,000 Get 1 gift(s)"));
        int first = texts.indexOf("Merino Wool Scarf");
        // Titles with their promotion price (the price when there is none), in the server's order.
        assertEquals(java.util.Arrays.asList(
                "Merino Wool Scarf", "NT$1,080", "Add",
                "Leather Card Holder", "NT$890", "Add"), texts.subList(first, first + 6));
        RecyclerView list = screen.findViewById(com.torlanix.R.id.promote_detail_list);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(listRequests + 1, requests("GET /webapi/PromotionEngine/GetSalePageList/"));
        // Not logged in: the basket bar asks the member to log in.
        assertTrue(texts.toString(), texts.contains("Log in to see your promotion basket"));

        // The category tab loads its own sale pages; going back to "All" shows the loaded ones again.
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(com.torlanix.R.id.promote_detail_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Accessories", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        waitFor(() -> { try { return requests("GET /webapi/PromotionEngine/GetSalePageList/") == listRequests + 2; } catch (Exception e) { return false; } });
        assertEquals(listRequests + 2, requests("GET /webapi/PromotionEngine/GetSalePageList/"));
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listRequests + 2, requests("GET /webapi/PromotionEngine/GetSalePageList/"));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /** Share hands the promotion's name and link to the system's share sheet. */
    @Test
    public void shareSendsThePromotionsNameAndLink() throws Exception {
        Activity screen = openPromotion(501, "Merino Wool Scarf");
        screen.findViewById(com.torlanix.R.id.promote_detail_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Winter Warmers: Spend More, Get a Gift", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Winter Warmers: Spend More, Get a Gift\nhttps://shop.example/promotion/detail/501",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A plain sale page goes to the cart; a restricted one asks for the age confirmation first. */
    @Test
    public void addPlainPageAddsToCartAndRestrictedPageAsksFirst() throws Exception {
        Activity screen = openPromotion(501, "Merino Wool Scarf");
        int inserts = requests("POST /webapi/ShoppingCartV4/InsertItem");
        tapAdd(screen, 0);
        waitFor(() -> "Added to cart".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals(inserts + 1, requests("POST /webapi/ShoppingCartV4/InsertItem"));

        int pageInfos = requests("GET /webapi/SalePageV2/");
        tapAdd(screen, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog restricted = ShadowDialog.getLatestDialog();
        assertNotNull(restricted);
        assertTrue(message(restricted), message(restricted).length() > 0);
        // The check stops at the dialog: the sale page is not asked for.
        assertEquals(pageInfos, requests("GET /webapi/SalePageV2/"));
    }

    /** The sale page's status and SKUs decide: not started shows its status, several SKUs open the choice. */
    @Test
    public void saleStatusAndSkusDecideWhatAddDoes() throws Exception {
        Activity screen = openPromotion(501, "Merino Wool Scarf");
        tapAdd(screen, 2);
        waitFor(() -> "This product is not on sale yet".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("This product is not on sale yet", ShadowToast.getTextOfLatestToast());

        int inserts = requests("POST /webapi/ShoppingCartV4/InsertItem");
        tapAdd(screen, 3);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog skus = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(skus);
        assertEquals(2, skus.getListView().getCount());
        assertEquals("White", skus.getListView().getAdapter().getItem(0).toString());
        assertEquals(inserts, requests("POST /webapi/ShoppingCartV4/InsertItem"));
    }

    /** A promotion limited to a member collection needs a login; a sold-out page without alerts does nothing. */
    @Test
    public void memberLimitedPromotionAsksForLoginAndSoldOutPageStops() throws Exception {
        Activity screen = openPromotion(501, "Merino Wool Scarf");
        tapAdd(screen, 4);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && "Please log in to check whether you can buy this product.".equals(message(ShadowDialog.getLatestDialog())));
        assertEquals("Please log in to check whether you can buy this product.", message(ShadowDialog.getLatestDialog()));

        int pageInfos = requests("GET /webapi/SalePageV2/");
        int inserts = requests("POST /webapi/ShoppingCartV4/InsertItem");
        tapAdd(screen, 5);
        waitFor(() -> screen.findViewById(com.torlanix.R.id.promote_detail_loading).getVisibility() != android.view.View.VISIBLE);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pageInfos, requests("GET /webapi/SalePageV2/"));
        assertEquals(inserts, requests("POST /webapi/ShoppingCartV4/InsertItem"));
    }

    /** An ended promotion: the refresh timer shows the discount-ended dialog, whose OK closes the page. */
    @Test
    public void endedPromotionShowsDiscountEndedDialogThatClosesThePage() throws Exception {
        Activity screen = openPromotion(502, "Flash Sale: Last Hour");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && "Tap OK to go back to the previous page.".equals(message(ShadowDialog.getLatestDialog())));
        androidx.appcompat.app.AlertDialog ended = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tap OK to go back to the previous page.", message(ended));
        assertFalse(screen.isFinishing());
        ended.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
