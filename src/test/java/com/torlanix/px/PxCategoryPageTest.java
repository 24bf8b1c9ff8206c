/*
 * Drives the app's PX category route in Robolectric and checks what a user sees: the category list
 * and its chips, one pager page per service with its drop-down, the grid cards' cart control, the
 * PX Pay not-installed dialog, and the retail store helper. Each category test starts the app
 * through AppDriver, follows the route to category 103 and starts the activity it opens. It then
 * alternates forced layout passes with polling until the asynchronous lists fill. The selected
 * service type is a process-wide singleton, so each page test first sets it back to Normal.
 */
package com.torlanix.px;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torlanix.R;
import com.torlanix.nineyirouter.Router;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import px.ui.ShowPxPayDialogAction;

/** The PX shops' category page (the route PX builds' side menu opens) and the PX Pay dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PxCategoryPageTest {

    /**
     * The shared AppDriver server is started once for the class, before any test sends its
     * requests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls the condition up to 200 times, each time sleeping 25 ms of real time and running 50 ms
     * of main-looper time, so background replies and posted UI work can finish. It returns quietly
     * on timeout, and the assertion that follows reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Forces a measure and layout pass at exactly 1080 by 1920, so the lists create and bind their
     * rows; getChildAt and findViewHolderForAdapterPosition need those rows.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which is the
     * position here. The page is looked up in every top-level fragment's child manager, and null
     * comes back until that page exists and has a view.
     */
    private static RecyclerView pageList(FragmentActivity page, int position) {
        for (Fragment host : page.getSupportFragmentManager().getFragments()) {
            Fragment child = host.getChildFragmentManager().findFragmentByTag("f" + position);
            if (child != null && child.getView() != null) return child.getView().findViewById(R.id.recyclerview_telremex);
        }
        return null;
    }

    /**
     * Launches the app and routes to the PX main fragment with category id 103. The route's start
     * is only recorded, so the test takes it from the shadow application and starts it through the
     * driver.
     */
    private static FragmentActivity openCategory103() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        Bundle args = new Bundle();
        args.putInt("com.torlanix.extra.categoryId", 103);
        com.torlanix.nineyirouter.RouteMeta route = Router.build("com.torlanix.base.router.args.PxTelreMexMainFragment");
        route.getArgs().putAll(args);
        route.routeWithCallback(home, null);
        // Idling lets the posted route run, so the started intent exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the PX category route opened nothing", opened);
        return (FragmentActivity) driver.start(opened);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly.
     * contentEquals compares styled CharSequence text by content, and null is returned when no
     * view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pxCategoryListAndChipsPickThePagesCategory() throws Exception {
        // The previous test in this class may have left Store Pickup selected, which would change
        // the page shown and its counts.
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.Normal);
        FragmentActivity page = openCategory103();
        View root = page.getWindow().getDecorView();
        RecyclerView categories = page.findViewById(R.id.px_category_list);
        // Each pass lays out again, because rows and pages appear only after layout. The wait ends
        // once three categories are listed and page 0 holds 24 rows.
        await(() -> { layout(root); RecyclerView l = pageList(page, 0); return categories.getAdapter().getItemCount() == 3 && l != null && l.getAdapter().getItemCount() == 24; });
        assertEquals(3, categories.getAdapter().getItemCount());
        // The side menu's main categories; Women's Apparel has no products of its own but three chips.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        View chips = page.findViewById(R.id.px_sub_category_container);
        // Picking the second category shows its chips and empties the product list down to at most
        // one row.
        await(() -> { layout(root); return find(chips, "Tops") != null && pageList(page, 0).getAdapter().getItemCount() <= 1; });
        assertNotNull(find(chips, "Outerwear"));
        assertTrue(pageList(page, 0).getAdapter().getItemCount() <= 1);
        // Choosing the Tops chip fills the list with two rows.
        find(chips, "Tops").performClick();
        await(() -> pageList(page, 0).getAdapter().getItemCount() == 2);
        assertEquals(2, pageList(page, 0).getAdapter().getItemCount());
        // Share sends the shown category's short link.
        page.findViewById(R.id.px_category_share).performClick();
        // A one-element array lets the lambda store the intent it finds; a plain local variable
        // can't be reassigned inside a lambda.
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("share opened nothing", chooser[0]);
        // The share sheet is a chooser whose EXTRA_INTENT holds the send intent, and its text is
        // the category name, a newline, then the link.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Tops\nhttps://shop.torlanix.test/s/tlx7Kq2", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pxCategoryShowsAPagePerServiceWithTheDropDown() throws Exception {
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.Normal);
        FragmentActivity page = openCategory103();
        View root = page.getWindow().getDecorView();
        ViewPager2 pager = page.findViewById(R.id.px_service_pager);
        TabLayout tabs = page.findViewById(R.id.px_service_tabs);
        // Only page 0 is awaited here; page 1 is created after the drop-down switches to it.
        await(() -> { layout(root); RecyclerView l = pageList(page, 0); return l != null && l.getAdapter().getItemCount() > 0; });
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("Online Shop", tabs.getTabAt(0).getText().toString());
        assertEquals("Store Pickup", tabs.getTabAt(1).getText().toString());
        // Each page is the paged PX list (40 a page): category 103's 23 products and the end row, in a
        // two-column grid where the end row fills the width.
        await(() -> pageList(page, 0).getAdapter().getItemCount() == 24);
        assertEquals(24, pageList(page, 0).getAdapter().getItemCount());
        // The span lookup gives a product one of the two columns, and the end row at position 23
        // both columns.
        androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) pageList(page, 0).getLayoutManager();
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(23));
        TextView title = page.findViewById(R.id.px_service_action_bar_title);
        assertEquals("Online Shop", title.getText().toString());

        // The action bar opens the service drop-down; picking the retail store shows its page.
        View dropDown = page.findViewById(R.id.px_service_drop_down);
        // The drop-down stays hidden until the action bar button is pressed.
        assertEquals(View.GONE, dropDown.getVisibility());
        page.findViewById(R.id.px_service_action_bar_button).performClick();
        assertEquals(View.VISIBLE, dropDown.getVisibility());
        // The drop-down list needs a layout pass before its view holder at position 1 exists.
        layout(root);
        RecyclerView services = page.findViewById(R.id.px_dropdown_list);
        services.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> { layout(root); RecyclerView l = pageList(page, 1); return l != null && l.getAdapter().getItemCount() > 0; });
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Store Pickup", title.getText().toString());
        // Choosing the store in the drop-down also changes the global service type, besides the
        // pager, title and tab.
        assertEquals(retail.SelectedServiceType.INSTANCE.getCurrent(), service.ServiceType.RetailStore);
        assertEquals(1, tabs.getSelectedTabPosition());
        // The store page's query carries its service type: the store's own three products and the end row.
        await(() -> pageList(page, 1).getAdapter().getItemCount() == 4);
        assertEquals(4, pageList(page, 1).getAdapter().getItemCount());
    }

    /** The category grid's cards are the PX card: the cart button opens the quantity control, + adds one more. */
    @Test
    public void gridCardsAddToCartThroughTheQuantityControl() throws Exception {
        // The category tests share the service-type singleton, so this test sets it back to Normal
        // too.
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.Normal);
        FragmentActivity page = openCategory103();
        View root = page.getWindow().getDecorView();
        // The wait ends only when the first row is a ProductCardView with a non-empty title, so
        // the card is bound to a product before it is clicked.
        await(() -> { layout(root); RecyclerView l = pageList(page, 0); return l != null && l.getChildCount() > 0 && l.getChildAt(0) instanceof unnamed.ProductCardView
                && ((unnamed.ProductCardView) l.getChildAt(0)).getTitleView().length() > 0; });
        unnamed.ProductCardView card = (unnamed.ProductCardView) pageList(page, 0).getChildAt(0);
        com.torlanix.category.ui.ProductCartQtyControlView qty = card.findViewById(R.id.product_cart_qty_control_view);
        assertEquals(View.GONE, qty.getVisibility());
        // The quantity control is hidden until the cart button is pressed and then starts at 1.
        card.getAddToShoppingCartButton().performClick();
        await(() -> qty.getVisibility() == View.VISIBLE);
        assertEquals("1", qty.getBinding().getQtyText().getText().toString());
        qty.getBinding().getIncreaseButton().performClick();
        assertEquals("2", qty.getBinding().getQtyText().getText().toString());
        // The + button updates the card's view model as well as the shown quantity.
        assertEquals(2, card.getVm().getCurrentProduct().getProductCartQtyWrapper().getProductCartQty());
    }

    @Test
    public void pxPayNotInstalledOffersItsDownload() throws Exception {
        // A bare FragmentActivity is enough as host, because the action only needs a
        // FragmentActivity to show its dialog.
        FragmentActivity host = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowPxPayDialogAction.INSTANCE.invoke(host);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is added under its class's canonical name as tag, which is how it is found
        // here.
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(com.torlanix.px.PXPayNotInstallDialogFragment.class.getCanonicalName());
        assertNotNull("the PX Pay app is not installed: the not-installed dialog shows", dialog);
        dialog.getView().findViewById(R.id.custom_view_pxpay_not_install_go_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The download button starts an intent whose data holds the download path, and the dialog
        // is gone afterwards.
        assertTrue(String.valueOf(download), String.valueOf(download.getData()).contains("pxpay.example/download"));
        assertNull(host.getSupportFragmentManager().findFragmentByTag(com.torlanix.px.PXPayNotInstallDialogFragment.class.getCanonicalName()));
    }

    @Test
    public void memberRetailStoreIsKeptAndItsPagesDecideTheAction() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The helper loads the member's store asynchronously and calls the callback when done; the
        // flag records that call so await can stop.
        px.ui.PxRetailStoreHelper helper = new px.ui.PxRetailStoreHelper(context);
        boolean[] called = new boolean[1];
        helper.loadRetailStore(new app.rx.CompositeDisposableHelper(), () -> called[0] = true);
        await(() -> called[0]);
        assertEquals("PX Mart Xinyi", helper.getStoreInfo().getLocationName());
        assertEquals(3105, helper.getStoreInfo().getLocationId());

        // With these two pages set, P2's action is its page name, P1's Home page maps to "Back",
        // and the Home channel code is P1.
        helper.getStoreInfo().setPages(java.util.Arrays.asList(
                new app.prefs.AnalyticsEventBuilder.Page("Home", "P1"),
                new app.prefs.AnalyticsEventBuilder.Page("HybridRetailStore", "P2")));
        assertEquals("HybridRetailStore", helper.getPageActionByCode("P2"));
        assertEquals("Back", helper.getPageActionByCode("P1"));
        assertEquals("P1", helper.getChannelCode(px.ui.PxRetailStoreHelper.PageType.Home));
        // Retail store mode is off in this build: no page is switchable.
        assertTrue(!helper.isRetailStoreSwitchable("P2"));
    }
}
