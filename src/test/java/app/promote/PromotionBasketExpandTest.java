/*
 * Opens promotion 501 in Robolectric against the stub server, adds the first product to the cart,
 * then checks that tapping the basket's count shows and hides the basket's product list. Screen
 * content arrives asynchronously, so the test waits on texts and toasts through a polling helper
 * that runs the main looper. The order of steps matters: the list is scrolled to its top and idled
 * before the first row's add button is looked up. The basket is checked only after the cart toast
 * confirms the add.
 */
package app.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.tracking.TrackingManager;
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The promotion page's basket: a tap on its count opens the added products' rows, another closes them (ObjectClickDispatcher 2). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h640dp")
public class PromotionBasketExpandTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server must be up before any screen starts, because the promotion page loads its
        // products from it.
        AppDriver.server();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 10 seconds (10000 ms). On timeout it returns without failing, so an
        // unmet condition shows up as a later assertion failure.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            // Idling the main looper runs posted UI work and callbacks, and the 50 ms sleep gives
            // background loading time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle finishes work queued by whatever made the condition true, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countTapOpensAndClosesTheBasketsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackingManager.openPromotionEngine(app, 501);
        // In Robolectric the route only records the Intent, so the activity is started by hand
        // from it below.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the promotion route started nothing", next);
        Activity screen = new AppDriver().start(next);
        waitFor(() -> AppDriver.texts(screen).contains("Merino Wool Scarf"));
        RecyclerView list = screen.findViewById(com.torlanix.R.id.promote_detail_list);
        // Adapter position 0 must be laid out for findViewHolderForAdapterPosition to return a
        // holder, and idling after the scroll gets that layout done.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.torlanix.R.id.promote_sale_page_add).performClick();
        // String.valueOf turns a missing toast into "null", so the check stays false instead of
        // throwing.
        waitFor(() -> "Added to cart".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        PromotionBasketLayout basket = screen.findViewById(com.torlanix.R.id.promote_detail_basket);
        TextView count = basket.findViewById(com.torlanix.R.id.promote_basket_count);
        assertEquals(1, basket.getBasketItemList().size());
        assertEquals(View.GONE, basket.getBasketList().getVisibility());
        count.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, basket.getBasketList().getVisibility());
        assertEquals(1, basket.getBasketList().getAdapter().getItemCount());
        count.performClick();
        // No idle comes before this check, so the second tap hides the list within the click
        // itself.
        assertEquals(View.GONE, basket.getBasketList().getVisibility());
    }
}
