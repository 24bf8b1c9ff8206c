/*
 * Holds shared helpers for the product-page tests: a wait that drives the main looper, two ways to
 * start the app and land on a ProductPageActivity, and a text search over a view tree. Both
 * openers follow the same steps. They start the app through AppDriver, clear the shadow
 * application's recorded starts, trigger the navigation, start the recorded intent, and wait with
 * idleUntil until the page has loaded.
 */
package com.torlanix.product;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.cms.CmsListenerHost;
import launch.AppDriver;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** How the product-page tests reach the page from the app's start, and find its views. */
final class ProductPages {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ProductPages() {
    }

    /** Runs the main looper until [done] holds (10 s at most). */
    static void idleUntil(BooleanSupplier done) throws Exception {
        // The deadline is wall-clock time, ten seconds ahead; between checks the looper is idled
        // and the thread sleeps 50 ms, giving work off the main thread time to post back.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the loop, whether done held or time ran out; nothing is thrown on
        // timeout, so callers assert afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start, then a tap on the home page's first product (Ceramic Pour-Over Coffee Set). */
    static ProductPageActivity openFromHome(AppDriver driver) throws Exception {
        MainActivity main = (MainActivity) driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        RecyclerView list = main.findViewById(com.torlanix.R.id.cms_view_v2).findViewById(com.torlanix.R.id.cms_view_recycler_view);
        CmsListenerHost adapter = (CmsListenerHost) list.getAdapter();
        idleUntil(() -> adapter.getItemCount() > 5);
        int position = -1;
        // The first adapter item with view type 6 is taken; with none, position stays -1 and the
        // holder lookup below fails.
        for (int i = 0; i < adapter.getItemCount() && position < 0; i++) if (adapter.getItemViewType(i) == 6) position = i;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).clearNextStartedActivities();
        ((cms.views.ProductCardItemView) list.findViewHolderForAdapterPosition(position).itemView).getProductCardGridView().performClick();
        // The card's grid view is clicked, and a start must have been recorded after the clear.
        Intent next = shadowOf(application).getNextStartedActivity();
        assertNotNull("the product tap opened nothing", next);
        ProductPageActivity page = (ProductPageActivity) driver.start(next);
        // The page counts as open once its first screen fragment has both a view and an adapter.
        idleUntil(() -> page.getFirstScreenFragment() != null && page.getFirstScreenFragment().getView() != null
                && page.getFirstScreenFragment().getAdapter() != null);
        return page;
    }

    /** The app's start, then the product page of [salePageId] by the route a product tap takes. */
    static ProductPageActivity openByRoute(AppDriver driver, int salePageId) throws Exception {
        android.app.Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).clearNextStartedActivities();
        app.routing.extras.SalePageRouterKt.productPageRouteById(launcher.IntentLauncher.INSTANCE, salePageId, false).routeWithCallback(main, null);
        ProductPageActivity page = (ProductPageActivity) driver.start(shadowOf(application).getNextStartedActivity());
        // Only the progress view is waited for here; callers that need the first screen wait for
        // it themselves.
        idleUntil(() -> page.getProgressView().getVisibility() == View.GONE);
        return page;
    }

    /** The first text view under [view] that shows [text]. */
    static View findText(View view, String text) {
        // Depth first with the root before its children, returns the first TextView whose text
        // equals text exactly, or null when there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
