/*
 * Drives the app under Robolectric from launch to a category page opened from the side menu, then
 * checks one product card's cart quantity control. Adding the first product to the cart shows the
 * control at 1, and one decrease takes both the label and the product's cart quantity to 0 and
 * then hides the control. The two static helpers do the work between taps: one finds a view by its
 * exact text, and the other polls the paused main looper until a condition holds.
 */
package com.torlanix.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanix.category.ui.ProductCartQtyControlView;
import com.torlanix.navigationpage.NavigationPageActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The card's quantity control taps through the dispatchers (app.productcard, branch 0). */
@RunWith(RobolectricTestRunner.class)
public class ProductCardQtyControlTest {

    /**
     * Starts AppDriver's server once before any test of the class, because every page the test
     * opens loads from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose text equals the
     * given string exactly, or null when none does, so callers poll or check it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs at most 200 rounds, each sleeping 25 ms of real time and then advancing the main looper
     * by 50 ms, so background loads and posted UI work both get to finish. It gives up silently
     * after the last round, so callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Reads the number the control's binding shows, as a string.
     */
    private static String text(ProductCartQtyControlView qty) {
        return qty.getBinding().getQtyText().getText().toString();
    }

    /** From the side menu's category: − back to nothing takes the product out of the cart and closes the control. */
    @Test
    public void minusToNothingTakesTheProductOutOfTheCart() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // The app is launched first and its start-up is let run, then the side menu page is
        // started directly rather than through a navigation tap.
        Activity side = driver.start(new Intent(RuntimeEnvironment.getApplication(), NavigationPageActivity.class));
        // A one-element array lets the polling lambda hand back the view it found, since a lambda
        // can only capture effectively final locals.
        View[] entry = new View[1];
        await(() -> (entry[0] = find(side.getWindow().getDecorView(), "Home & Kitchen")) != null);
        ((View) entry[0].getParent()).performClick();
        // The click lands on the entry's parent row; idling runs the category page's start so
        // getNextStartedActivity returns its intent.
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = page.findViewById(com.torlanix.R.id.category_product_list);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        await(() -> {
            // Each poll measures and lays the list out at an exact 1080×1920, because its rows are
            // not bound without a layout pass, and until they are findViewHolderForAdapterPosition
            // returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return (row[0] = list.findViewHolderForAdapterPosition(0)) != null;
        });
        app.productcard.ListProductCardView card = (app.productcard.ListProductCardView) row[0].itemView;
        ProductCartQtyControlView qty = card.findViewById(com.torlanix.R.id.product_cart_qty_control_view);
        // Adding to the cart is asynchronous, so the control's appearance is awaited before the
        // label and the product's quantity are both checked at 1.
        card.getAddToShoppingCartButton().performClick();
        await(() -> qty.getVisibility() == View.VISIBLE);
        assertEquals("1", text(qty));
        assertEquals(1, card.getVm().getCurrentProduct().getProductCartQtyWrapper().getProductCartQty());

        // A decrease from 1 updates the label and the product's quantity to 0 before the click
        // returns, while the control is hidden only later, so only its visibility is awaited.
        qty.getBinding().getDecreaseButton().performClick();
        assertEquals("0", text(qty));
        assertEquals(0, card.getVm().getCurrentProduct().getProductCartQtyWrapper().getProductCartQty());
        await(() -> qty.getVisibility() == View.GONE);
        // Re-asserted because await never fails on its own.
        assertEquals(View.GONE, qty.getVisibility());
    }
}
