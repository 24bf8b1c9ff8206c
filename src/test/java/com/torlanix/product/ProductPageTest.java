/*
 * Checks the product page itself through the running app: opening it from the home page, adding to
 * the cart through the SKU dialog, routing by code and by id, refused and restricted sale pages,
 * toolbar sharing, back-in-stock alerts and a hot-sale page's price. Pages are reached with
 * ProductPages.openFromHome (sale page 10231) or openByRoute with a sale page id. Results are read
 * from the page's views, its view model, the cart count in CartUpdateNotifier and the requests the
 * stub server recorded. Request counts are taken before an action and compared after it, so no
 * test depends on fixed totals.
 */
package com.torlanix.product;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.cms.CmsListenerHost;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.torlanix.product.ProductPages.findText;
import static com.torlanix.product.ProductPages.idleUntil;
import static com.torlanix.product.ProductPages.openByRoute;
import static com.torlanix.product.ProductPages.openFromHome;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page from the app's start: a product tap on the home page opens the page of its sale
 * page from the stub server (product.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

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

    @Test
    public void aProductTapOnTheHomePageShowsItsSalePage() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        // The page opened by the home page tap must be sale page 10231, with its title among the
        // page's texts and its progress view gone.
        assertEquals(10231, page.getSalePageId());
        List<String> texts = AppDriver.texts(page);
        assertTrue(texts.toString(), texts.contains("Ceramic Pour-Over Coffee Set"));
        assertEquals(View.GONE, page.getProgressView().getVisibility());
    }

    @Test
    public void theAddToCartButtonAsksForASkuAndPutsItInTheCart() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        stubserver.StubServer server = AppDriver.server();
        // Baselines are taken before any tap (the cart insert requests recorded so far and the
        // server's added count), so the later checks measure only what this test did.
        int inserts = (int) AppDriver.server().requests().stream().filter("POST /webapi/ShoppingCartV4/InsertItem"::equals).count();
        int added = AppDriver.server().cartAdded();

        // The page has two SKUs: the button opens the SKU dialog.
        page.findViewById(com.torlanix.R.id.add_shopping_cart_btn).performClick();
        // The SKU dialog is found by its fragment tag and may attach after the click, so it is
        // waited for.
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("TagSKU") != null);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("TagSKU");
        assertNotNull("no SKU dialog", dialog);
        View content = dialog.requireView();

        // Adding before a SKU is chosen asks for one.
        findText(content, "Add to cart").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on Add to cart with no SKU chosen must leave the insert count where it was; the
        // int baseline widens to compare with the long count.
        assertEquals(inserts, AppDriver.server().requests().stream().filter("POST /webapi/ShoppingCartV4/InsertItem"::equals).count());

        // Charcoal chosen and added: the server's cart grows and the app's count follows.
        findText(content, "Charcoal").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findText(content, "Add to cart").performClick();
        // The wait needs the server's added count to rise and the app's cart count to equal 3 plus
        // that count; for example, if the server's count reaches 1, the app must show 4.
        idleUntil(() -> server.cartAdded() > added
                && app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue() != null
                && app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue() == 3 + server.cartAdded());
        assertEquals(added + 1, AppDriver.server().cartAdded());
        // The count must rise by exactly one, and the last insert body must contain 92312.
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/InsertItem").contains("92312"));
        assertEquals(3 + AppDriver.server().cartAdded(), (int) app.helper.CartUpdateNotifier.INSTANCE.getShoppingCartItemCount().getValue());
    }

    /** A Hidden sale page's route by its code (a CMS card's) reads the page by that code. */
    @Test
    public void aHiddenSalePageOpensByItsCode() throws Exception {
        // The app is started without a product tap, and recorded starts are cleared so that the
        // next started activity is the one the route by code launches from the main activity.
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).clearNextStartedActivities();
        app.routing.extras.SalePageRouterKt.productPageRouteByCode(launcher.IntentLauncher.INSTANCE, "10231", false).routeWithCallback(main, null);
        ProductPageActivity page = (ProductPageActivity) driver.start(shadowOf(application).getNextStartedActivity());
        idleUntil(() -> page.getProgressView().getVisibility() == View.GONE);
        // The route takes the code as a string, yet once loading is done the opened page must
        // report the numeric id 10231.
        assertEquals(10231, page.getSalePageId());
    }

    @Test
    public void aRefusedSalePageShowsTheServersMessageAndReloadAsksAgain() throws Exception {
        // For 10403 the server refuses the page: the bottom error view shows the server's message,
        // and no first screen fragment is created.
        ProductPageActivity page = openByRoute(driver, 10403);
        View error = page.findViewById(com.torlanix.R.id.product_bottom_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("This product is no longer on sale.",
                ((android.widget.TextView) page.findViewById(com.torlanix.R.id.product_error_message)).getText().toString());
        assertEquals(null, page.getFirstScreenFragment());

        stubserver.StubServer server = AppDriver.server();
        // Info requests for this page are counted by suffix before the reload tap; the wait needs
        // one more request and the progress view gone, then the count must be exactly one higher
        // with the error view still shown.
        long asked = server.requests().stream().filter(r -> r.endsWith("/GetSalePageV2Info/1/10403")).count();
        page.findViewById(com.torlanix.R.id.product_error_reload).performClick();
        idleUntil(() -> server.requests().stream().filter(r -> r.endsWith("/GetSalePageV2Info/1/10403")).count() > asked
                && page.getProgressView().getVisibility() == View.GONE);
        assertEquals(asked + 1, server.requests().stream().filter(r -> r.endsWith("/GetSalePageV2Info/1/10403")).count());
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void aRestrictedSalePageIsCoveredUntilTheMemberConfirms() throws Exception {
        // For 10402 the first screen is built but covered; the cover must hide only after the
        // positive button of the latest dialog is pressed, and the product title must then appear.
        ProductPageActivity page = openByRoute(driver, 10402);
        idleUntil(() -> page.getFirstScreenFragment() != null);
        View cover = page.findViewById(com.torlanix.R.id.product_restricted_view);
        assertEquals(View.VISIBLE, cover.getVisibility());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cover.getVisibility());
        assertTrue(AppDriver.texts(page).contains("Glass Storage Jar 1L"));
    }

    /**
     * Returns the first view, depth first with the root before its children, whose content
     * description equals description, or null; a view without a description is compared as an
     * empty string.
     */
    private static View findDescribed(View view, String description) {
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findDescribed(group.getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theToolbarSharesThePagesShortLink() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        stubserver.StubServer server = AppDriver.server();
        // Short-link create requests are counted by prefix before the tap, so the check after it
        // sees a new one.
        long links = server.requests().stream().filter(r -> r.startsWith("POST /webapi/ShortLink/Create/")).count();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).clearNextStartedActivities();
        // The share button is found in the toolbar by a content description equal to the
        // menu_share string.
        View share = findDescribed(page.findViewById(com.torlanix.R.id.product_toolbar), page.getString(com.torlanix.R.string.menu_share));
        assertNotNull("no share button in the toolbar", share);
        share.performClick();
        // peekNextStartedActivity checks for a start without taking it, so getNextStartedActivity
        // below still returns it; that start must be a chooser, and the page's share flag must be
        // set.
        idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
        assertTrue(server.requests().stream().filter(r -> r.startsWith("POST /webapi/ShortLink/Create/")).count() > links);
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertNotNull("the share opened nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(page.getShareSalePageFbTriggered());
    }

    @Test
    public void aSoldOutSkuOfABackInStockPageTakesTheMembersAlert() throws Exception {
        ProductPageActivity page = openByRoute(driver, 10232);
        // The back-in-stock list is null until loaded and is waited for; for 10232 it must be
        // empty before subscribing.
        idleUntil(() -> page.getViewModel().getBackInStockLiveData().getValue() != null);
        assertTrue(page.getViewModel().getBackInStockLiveData().getValue().isEmpty());

        // The SKU bar (below the pictures) opens the SKU dialog; the sold-out M can be chosen for its alert.
        ((RecyclerView) page.findViewById(com.torlanix.R.id.fragment_product_first_screen_recyclerview)).scrollToPosition(1);
        // Scrolling the first screen to position 1 brings the SKU bar into view, so its "Choose
        // spec" text can be found and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        findText(page.getWindow().getDecorView(), "Choose spec").performClick();
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("TagSKU") != null);
        View content = ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("TagSKU")).requireView();
        findText(content, "M").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the sold-out M is chosen, Add to cart must open the dialog tagged
        // BackInStockAlert, which is waited for by tag.
        findText(content, "Add to cart").performClick();
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("BackInStockAlert") != null);
        androidx.fragment.app.DialogFragment alert = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BackInStockAlert");
        assertNotNull("no back-in-stock dialog", alert);

        // Subscribing: the server keeps the alert, and the page reads it back.
        ((androidx.appcompat.app.AlertDialog) alert.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the wait ends once the list contains 92322, and the list must
        // then be exactly that one id.
        idleUntil(() -> page.getViewModel().getBackInStockLiveData().getValue().contains(92322));
        assertEquals(java.util.Collections.singletonList(92322), page.getViewModel().getBackInStockLiveData().getValue());
    }

    /** A hot-sale product's page (10587) shows the title and price the list shows. */
    @Test
    public void aHotSaleProductsPageShowsItsTitleAndPrice() throws Exception {
        ProductPageActivity page = openByRoute(driver, 10587);
        // The wait is on the title; the price check accepts any text containing 690, so
        // surrounding currency text or formatting still matches.
        idleUntil(() -> AppDriver.texts(page).contains("Everyday Canvas Tote Bag"));
        assertTrue(AppDriver.texts(page).toString(), AppDriver.texts(page).stream().anyMatch(t -> t.contains("690")));
    }
}
