package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.torlanix.R;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prilavik.sale.PrilaVikSalePageCard;

/**
 * The cart's buy-extra row (issue #12, PrilaVikSalePageCard): the shop's extra sale page shows on a
 * card under the cart's lines; its "Add to cart" fetches the sale page, adds it, and the cart is
 * read again with the new line.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyExtraCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void theBuyExtraCardAddsItsSalePageToTheCart() throws Exception {
        AppDriver.server().resetCart();
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        ShoppingCartTest.await(() -> bar.getChildCount() > 3);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        Activity cart = driver.start(next);
        ShoppingCartTest.await(() -> card(cart.getWindow().getDecorView()) != null);
        PrilaVikSalePageCard card = card(cart.getWindow().getDecorView());
        assertTrue(AppDriver.texts(cart).toString(), AppDriver.texts(cart).contains("Monthly Coffee Beans Box"));

        card.findViewById(R.id.product_card_add_to_shopping_cart).performClick();
        ShoppingCartTest.await(() -> AppDriver.texts(cart).contains("Total NT$2,910"));
        assertTrue(AppDriver.texts(cart).toString(), AppDriver.texts(cart).contains("Total NT$2,910"));
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/InsertItem").contains("\"SalePageId\":10781"));
    }

    private static PrilaVikSalePageCard card(View view) {
        if (view instanceof PrilaVikSalePageCard) return (PrilaVikSalePageCard) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            PrilaVikSalePageCard found = card(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
