package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import cartres.CartIds;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cart from the app's start: the bottom navigation's Cart opens the member's cart from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Before
    public void loggedIn() throws Exception {
        AppDriver.server().resetCart();
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's start, the Cart tab of the bottom navigation, the cart screen it opens. */
    Activity openCart() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        await(() -> bar.getChildCount() > 3);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        Activity cart = driver.start(next);
        await(() -> AppDriver.texts(cart).contains("Ceramic Pour-Over Coffee Set"));
        return cart;
    }

    static void tap(Activity cart, int row, int id) throws InterruptedException {
        RecyclerView list = cart.findViewById(CartIds.shoppingcart_salepage_list);
        View button = list.getChildAt(row).findViewById(id);
        String before = AppDriver.texts(cart).toString();
        button.performClick();
        await(() -> !AppDriver.texts(cart).toString().equals(before));
    }

    @Test
    public void bottomNavigationCartShowsTheServersLinesAndTotal() throws Exception {
        List<String> texts = AppDriver.texts(openCart());
        int first = texts.indexOf("Ceramic Pour-Over Coffee Set");
        assertEquals(List.of("Ceramic Pour-Over Coffee Set", "NT$1,280", "-", "1", "+", "Delete",
                "Linen Apron, Charcoal", "Charcoal", "NT$1,180", "-", "2", "+", "Delete", "Total NT$2,460"), texts.subList(first, first + 14));
    }

    @Test
    public void aQuantityChangeAndADeleteUpdateTheLinesAndTotal() throws Exception {
        Activity cart = openCart();
        tap(cart, 0, CartIds.shoppingcart_item_plus);
        List<String> texts = AppDriver.texts(cart);
        assertEquals(List.of("NT$2,560", "-", "2"), texts.subList(texts.indexOf("Ceramic Pour-Over Coffee Set") + 1, texts.indexOf("Ceramic Pour-Over Coffee Set") + 4));
        assertTrue(texts.toString(), texts.contains("Total NT$3,740"));
        tap(cart, 1, CartIds.shoppingcart_item_delete);
        texts = AppDriver.texts(cart);
        assertTrue(texts.toString(), !texts.contains("Linen Apron, Charcoal") && texts.contains("Total NT$2,560"));
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/DeleteItem/" + app.shopconfig.AppConfig.getShopId()).contains("\"SaleProductSKUId\":102321"));
    }

    @Test
    public void deletingEveryLineShowsTheEmptyCart() throws Exception {
        Activity cart = openCart();
        tap(cart, 1, CartIds.shoppingcart_item_delete);
        tap(cart, 0, CartIds.shoppingcart_item_delete);
        List<String> texts = AppDriver.texts(cart);
        assertTrue(texts.toString(), texts.contains("Your cart is empty") && !texts.contains("Ceramic Pour-Over Coffee Set"));
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("Total")));
    }
}
