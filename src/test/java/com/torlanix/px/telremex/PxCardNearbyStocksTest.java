/*
 * Checks that a sold-out product's card on the PX Store Pickup page opens the nearby stores' stock
 * list. The test sets the Normal service, routes to category 103 as the category tests do, and
 * switches to Store Pickup through the action bar drop-down. It waits for the second pager page to
 * show a visible "Stock at nearby stores" label. Clicking that label adds the nearby stock popup
 * to the page fragment's child manager, and the test checks the sale page id the popup receives.
 * The service type is set back to Normal at the end.
 */
package com.torlanix.px.telremex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanix.R;
import com.torlanix.nineyirouter.Router;
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PX Store Pickup page: a sold-out product's card offers the nearby stores' stock (the card's merged listener). */
@RunWith(RobolectricTestRunner.class)
public class PxCardNearbyStocksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls up to 200 times, sleeping 25 ms and running 50 ms of main-looper time each round, and
     * returns quietly on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Forces a 1080 by 1920 layout pass, so the drop-down's rows and the pager's pages are
     * created.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * ViewPager2 tags its page fragments "f" plus the item id, so "f1" is the second page, Store
     * Pickup. The result is null until that page has a view.
     */
    private static Fragment storePage(FragmentActivity page) {
        for (Fragment host : page.getSupportFragmentManager().getFragments()) {
            Fragment child = host.getChildFragmentManager().findFragmentByTag("f1");
            if (child != null && child.getView() != null) return child;
        }
        return null;
    }

    /**
     * Like a text search, but any view not VISIBLE cuts off its whole subtree. A label on a hidden
     * card part is therefore never returned, although only each view's own visibility flag is
     * checked.
     */
    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aSoldOutCardOnTheStorePickupPageOpensTheNearbyStoresStock() throws Exception {
        // The service-type singleton may hold Store Pickup from another test; starting from Normal
        // makes the drop-down pick the switch to the second page.
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.Normal);
        Activity home = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        Bundle args = new Bundle();
        args.putInt("com.torlanix.extra.categoryId", 103);
        com.torlanix.nineyirouter.RouteMeta route = Router.build("com.torlanix.base.router.args.PxTelreMexMainFragment");
        route.getArgs().putAll(args);
        route.routeWithCallback(home, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the PX category route opened nothing", opened);
        FragmentActivity page = (FragmentActivity) new AppDriver().start(opened);
        View root = page.getWindow().getDecorView();

        // The service drop-down's Store Pickup: its page lists the store's three products.
        page.findViewById(R.id.px_service_action_bar_button).performClick();
        layout(root);
        RecyclerView services = page.findViewById(R.id.px_dropdown_list);
        services.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Each pass lays out again, so the second page is created and its cards bound.
        await(() -> { layout(root); Fragment f = storePage(page); return f != null && shown(f.getView(), "Stock at nearby stores") != null; });
        Fragment store = storePage(page);
        View nearby = shown(store.getView(), "Stock at nearby stores");
        assertNotNull("no sold-out card offers the nearby stores' stock", nearby);

        nearby.performClick();
        // The popup is added to the store page fragment's child manager under this tag, not to the
        // activity's.
        await(() -> store.getChildFragmentManager().findFragmentByTag("NearByRetailStoreStocksPopup") != null);
        NearbyRetailStoreStocksPopup popup = (NearbyRetailStoreStocksPopup) store.getChildFragmentManager().findFragmentByTag("NearByRetailStoreStocksPopup");
        assertNotNull("the card opened no nearby-stock list", popup);
        // The popup's arguments carry the sold-out product's sale page id, 10402 here.
        assertEquals(10402, popup.requireArguments().getInt("com.torlanix.px.nearbystocks.salePageId"));
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.Normal);
    }
}
