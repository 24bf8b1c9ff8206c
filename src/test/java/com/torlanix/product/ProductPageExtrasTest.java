/*
 * Drives the product page's first-screen rows through the running app under Robolectric and checks
 * what each row opens: the size-chart page, the delivery sheet, a brand's sale page, nearby-store
 * stock, and the pager actions of a regular-order page. Each test reaches the page with
 * ProductPages, from the home page for sale page 10231 or by route for 10781. It then finds a row
 * by the class of its model through row and taps it, idling the main looper. Next it reads the
 * activity the tap started from the shadow application and starts it with AppDriver. Server-side
 * checks look for a request or body among those the stub server recorded.
 */
package com.torlanix.product;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;
import com.torlanix.product.productplus.ProductSpecChartWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
 * The product page's first-screen extras from the app's start (home page product tap → sale page
 * 10231): the size-chart bar's chart page and the delivery row's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageExtrasTest {

    /**
     * A new driver for every test, since JUnit builds a new instance of the class for each test
     * method.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Calls AppDriver.server() once before the class's first test; the result is not kept here,
     * and the tests call it again to read recorded requests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The first-screen row whose model is of [modelClass], scrolled into view. */
    private static View row(ProductPageActivity page, Class<?> modelClass) {
        // The row is looked up in the first screen's adapter by model class; a negative position
        // means the page has no such row, and the test fails here with the model's simple name.
        ProductFirstScreenFragment first = page.getFirstScreenFragment();
        int position = first.getAdapter().getItemPosition(modelClass);
        assertTrue("no row of " + modelClass.getSimpleName(), position >= 0);
        RecyclerView list = first.getRecyclerView();
        list.scrollToPosition(position);
        // The scroll is processed by idling the looper, then the list is measured and laid out at
        // an exact 1080 by 1920 so its children are bound, because
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + modelClass.getSimpleName() + " not laid out", holder);
        // The holder's item view is returned, so callers can click the whole row or look up views
        // inside it.
        return holder.itemView;
    }

    @Test
    public void theSizeChartBarOpensTheChartPage() throws Exception {
        // Recorded starts are cleared first so that the next started activity read after the click
        // is the one the size-chart bar started, not one left from the app's start.
        ProductPageActivity page = openFromHome(driver);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        row(page, itemmodel.SpecChartOptionsBarModel.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the size-chart bar opened nothing", next);
        // AppDriver starts the recorded intent as a real activity, so the chart page builds its
        // own fragment and web view.
        Activity chart = driver.start(next);
        assertEquals(ProductSpecChartWebActivity.class, chart.getClass());
        // The web view is the root view of the fragment in content_frame; the URL it last loaded
        // must end with the chart path of sale page 10231, the page openFromHome reaches.
        android.webkit.WebView web = (android.webkit.WebView) ((androidx.fragment.app.FragmentActivity) chart)
                .getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame).requireView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.endsWith("/V2/SalePage/SpecChart/10231"));
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, into out and
     * returns that same list, so a call can sit inside an expression; duplicates are kept, and a
     * view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static java.util.List<String> texts(View view, java.util.List<String> out) {
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void theDeliveryRowShowsThePaymentAndDeliverySheet() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        row(page, itemmodel.DeliveryModel.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // (the app's own prompts, e.g. the screenshot consent, may show over it: the page's sheet is read)
        android.app.Dialog dialog = page.getFirstScreenFragment().deliveryDialog;
        // The field must hold a DeliveryDialog that is showing; a null field fails the same check,
        // since instanceof is false for null.
        assertTrue("no delivery sheet", dialog instanceof delivery.DeliveryDialog && dialog.isShowing());
        // The texts come from the dialog's own window, so text on the product page behind it
        // cannot satisfy the checks below.
        java.util.List<String> shown = texts(dialog.getWindow().getDecorView(), new java.util.ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Payment and delivery"));
        assertTrue(shown.toString(), shown.contains("Free shipping"));
        assertTrue(shown.toString(), shown.contains("Credit card") && shown.contains("Cash on delivery"));
    }

    /** The brand row shows the server's related brands; a brand opens its sale page. */
    @Test
    public void theBrandRowOpensTheBrandsSalePage() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        // The brand names are a single TextView inside the brand row, and its whole text must be
        // exactly "Torlanix Basics".
        android.widget.TextView brands = row(page, itemmodel.BrandTagModel.class).findViewById(com.torlanix.R.id.sale_page_brand_tags);
        assertEquals("Torlanix Basics", brands.getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        // The brand is opened by calling onClick on the first ClickableSpan of that text; with no
        // span, the array index throws.
        shadowOf(app).clearNextStartedActivities();
        ((android.text.Spanned) brands.getText()).getSpans(0, brands.length(), android.text.style.ClickableSpan.class)[0].onClick(brands);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Only the class name of the started component is compared at first; BrandScreens.await
        // then waits on the started brand page for the two product names, and its result must have
        // "Leather Boots" as a key.
        assertEquals(com.torlanix.productbrand.category.BrandTelreMexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(com.torlanix.productbrand.BrandScreens.await(driver.start(next), "Canvas Sneakers", "Leather Boots").containsKey("Leather Boots"));
    }

    @Test
    public void theStoreStockRowShowsTheProductsStockInNearbyStores() throws Exception {
        ProductPageActivity page = openFromHome(driver);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        row(page, itemmodel.StoreStockQueryModel.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the store-stock row opened nothing", next);
        // The started activity holds the query page as the fragment in content_frame, which
        // attaches after the start, so it is waited for before being read.
        androidx.fragment.app.FragmentActivity holder = (androidx.fragment.app.FragmentActivity) driver.start(next);
        idleUntil(() -> holder.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame) != null);
        androidx.fragment.app.Fragment query = holder.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
        assertEquals(com.torlanix.storestock.StoreStockQueryFragment.class, query.getClass());
        // The nearby-stock popup is the query fragment's first child fragment; the wait covers the
        // child being added, its view being created and the list showing "Station Square Store".
        idleUntil(() -> !query.getChildFragmentManager().getFragments().isEmpty()
                && query.getChildFragmentManager().getFragments().get(0).getView() != null
                && texts(query.getChildFragmentManager().getFragments().get(0).requireView(), new java.util.ArrayList<>()).contains("Station Square Store"));
        com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup popup =
                (com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup) query.getChildFragmentManager().getFragments().get(0);
        java.util.List<String> shown = texts(popup.requireView(), new java.util.ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Ceramic Pour-Over Coffee Set"));
        assertTrue(shown.toString(), shown.contains("Station Square Store"));
        // The popup's content must come from the server: the nearby-stock request has to be among
        // the requests the stub server recorded.
        assertTrue(AppDriver.server().requests().contains("GET /webapi/RetailStore/GetNearbyRetailStoreStocks/1"));
        // The popup is a dialog over the query page; a store tap, confirmed, switches the member's store.
        assertTrue("the popup shows no dialog", popup.getDialog() != null && popup.getDialog().isShowing());
        // findText returns the store's TextView, and the loop climbs to the view whose parent is
        // the RecyclerView (the whole store row), which is what gets clicked; a missing store text
        // makes the loop fail with a NullPointerException.
        View store = findText(popup.requireView(), "Harbour Road Store");
        while (!(store.getParent() instanceof RecyclerView)) store = (View) store.getParent();
        store.performClick();
        // The row click raises a confirmation dialog, and its positive button is pressed on the
        // latest dialog Robolectric recorded.
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        stubserver.StubServer server = AppDriver.server();
        // idleUntil never fails on timeout, so the wait covers both the switch request and the
        // popup's removal, and the assertion after it checks that the posted body contains 103.
        idleUntil(() -> server.requests().contains("POST /webapi/RetailStore/SwitchLocation/1") && !popup.isAdded());
        assertTrue(server.body("POST /webapi/RetailStore/SwitchLocation/1").contains("103"));
        // The chosen store closes the query page, as cancelling does.
        idleUntil(holder::isFinishing);
        // The wait ends as soon as the activity is finishing or when ten seconds pass; this
        // assertion is what fails in the second case.
        assertTrue("the store-stock page stays open", holder.isFinishing());
    }

    /** A regular-order sale page's pager row (10781): its video, share and regular-order instruction. */
    @Test
    public void thePagerRowOpensItsVideoShareAndRegularOrderInstruction() throws Exception {
        // openByRoute waits only for the progress view, so the first screen fragment and its
        // adapter are waited for separately before row can use them.
        ProductPageActivity page = openByRoute(driver, 10781);
        idleUntil(() -> page.getFirstScreenFragment() != null && page.getFirstScreenFragment().getAdapter() != null);
        View pager = row(page, itemmodel.ProductPagerModel.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        // The video and share starts are read right after each click without idling; the video
        // start must carry the video URL as its data.
        pager.findViewById(com.torlanix.R.id.viewholder_product_pager_video).performClick();
        assertEquals("https://www.youtube.com/watch?v=monthlybeans", shadowOf(app).getNextStartedActivity().getDataString());
        pager.findViewById(com.torlanix.R.id.viewholder_product_pager_share).performClick();
        // The share start is a chooser whose EXTRA_INTENT holds the send intent; its text must end
        // with the sale page path for 10781, and its subject is the product title.
        Intent sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("SalePage/Index/10781"));
        assertEquals("Monthly Coffee Beans Box", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The regular-order instruction button must be visible on this page; its click starts an
        // activity whose content_frame fragment must be the instruction fragment, which is waited
        // for because it attaches after the start.
        View instruction = pager.findViewById(com.torlanix.R.id.viewholder_product_pager_regular_order);
        assertEquals(View.VISIBLE, instruction.getVisibility());
        instruction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.FragmentActivity holder = (androidx.fragment.app.FragmentActivity) driver.start(shadowOf(app).getNextStartedActivity());
        idleUntil(() -> holder.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame) != null);
        assertEquals(com.torlanix.product.instruction.RegularOrderInstructionFragment.class,
                holder.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame).getClass());
    }
}
