/*
 * Opens the promotion list route with arguments that make it host the discount data fragment with
 * a maximum count of 30, then starts the resulting Intent. It waits until both the last expected
 * discount title and a dialog are present, then checks three titles at alternating positions and
 * the dialog's message. Finally it dismisses the dialog and taps a row, expecting another
 * ContentFragmentHolderActivity to start. The stub server started before the class supplies the
 * discounts and the prompt.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;
import java.util.List;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The discount list page by its route, with the arguments its opener (the member zone's discount card) gives. */
@RunWith(RobolectricTestRunner.class)
public class DiscountListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void discountListShowsTheServersDiscountsPageByPageAndItsPrompt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The route key names a fragment, and the assertion below shows it is hosted in
        // ContentFragmentHolderActivity.
        RouteMeta route = Router.build("com.torlanix.module.promotion.ui.list.PromotionListFragment");
        Bundle args = new Bundle();
        // Each argument key is a fragment class name plus a field name, and the child fragment
        // name picks the content the list fragment shows.
        args.putString("com.torlanix.module.promotion.ui.list.PromotionListFragment.childFragmentName",
                "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment");
        args.putInt("com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.maxCount", 30);
        route.getArgs().putAll(args);
        route.routeWithCallback(app, null);
        Activity screen = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        assertEquals(ContentFragmentHolderActivity.class, screen.getClass());
        // Runs up to 200 rounds of 50 ms, about ten seconds. It stops early only when the last
        // title and a dialog are both present, and it fails nothing on timeout.
        for (int i = 0; i < 200 && (!AppDriver.texts(screen).contains("Members' Coffee Week") || ShadowDialog.getLatestDialog() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        List<String> texts = AppDriver.texts(screen);
        int first = texts.indexOf("Winter Warmers: Spend More, Get a Gift");
        // Titles are read at first, first + 2 and first + 4, so each row has exactly one other
        // text between its title and the next title. Any change in a row's text count breaks these
        // offsets.
        assertEquals(List.of("Winter Warmers: Spend More, Get a Gift", "Buy 2 Aprons, Save 10%", "Members' Coffee Week"),
                List.of(texts.get(first), texts.get(first + 2), texts.get(first + 4)));
        // The cast needs the prompt to be shown as an AndroidX AlertDialog.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Discounts apply to orders shipped within Taiwan.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // A discount opens its promotion.
        prompt.dismiss();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.torlanix.R.id.promotion_discount_list);
        // getChildAt counts views currently attached, so index 1 is the second laid-out row, not a
        // fixed adapter position.
        list.getChildAt(1).performClick();
        // Opening a discount starts a fresh host activity of the same class as the list's own
        // screen.
        assertEquals(ContentFragmentHolderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
