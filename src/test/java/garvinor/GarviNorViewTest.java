/*
 * Starts the shopping cart activity for member 1001 against a freshly reset stub cart, adds a
 * GarviNorView by hand to its content view and sets the service type to Normal. The bar stays
 * hidden until its price loads, so the test advances the main looper until the bar turns visible
 * or 10 s of wall time pass. It then reads the price text and taps the bar.
 */
package garvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import java.time.Duration;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.ServiceType;

/** The cart-price hint bar on the cart screen: the stub cart's total, and a tap opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class GarviNorViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void showsTheCartTotalAndOpensTheCart() throws Exception {
        // Restores the stub cart's known contents, so the total is the same whatever earlier tests
        // added.
        AppDriver.server().resetCart();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity cart = new AppDriver().start(new Intent(app, ShoppingCartActivity.class));
        GarviNorView bar = new GarviNorView((FragmentActivity) cart);
        ((ViewGroup) cart.findViewById(android.R.id.content)).addView(bar);
        GarviNorView.setServiceType(bar, ServiceType.Normal);
        long end = System.currentTimeMillis() + 10000;
        // On timeout the loop just ends, and the price assertion below reports the failure.
        while (System.currentTimeMillis() < end && bar.getVisibility() != View.VISIBLE) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        String price = ((TextView) bar.findViewById(com.torlanix.R.id.service_shopping_price)).getText().toString();
        // Accepts the total with or without a thousands separator, since the formatting may
        // differ.
        assertTrue(price, price.contains("2,460") || price.contains("2460"));
        // Each call pops one recorded intent, including the cart activity's own, so afterwards the
        // queue holds only what the tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        bar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opens ShoppingCartActivity again, even though the bar already sits on the cart
        // screen.
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
