package com.torlanix.module.shoppingcart.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.web.WebViewContentActivity;
import com.torlanix.web.WebViewWithControlsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import launch.AppDriver;
import topbar.TopBarIcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web cart as the app reaches it: a checkout page's error link back to the cart (UrlRouter's
 * ShoppingCartUrlHandler) opens ShoppingCartV2Activity on the shop's cart page; the page's JS bridge
 * sets the top bar and closes the cart; its links open the order list and the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartV2Test {

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void logOut() {
        session().edit().clear().commit();
    }

    static android.content.SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE);
    }

    static String page(String path) {
        return AppConfig.getWebHost() + path;
    }

    /** The web cart, opened from a checkout page's "back to the cart" error link. */
    static ShoppingCartV2Activity openFromCheckout(AppDriver driver) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtras(new WebActivityArgs(null, new Bundle(), page("V2/Pay/Index?k=abc")).toBundle());
        FragmentActivity checkout = (FragmentActivity) driver.start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = checkout.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
        WebView view = ((WebViewWithControlsFragment) fragment).getWebView();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(tap(view, page("V2/ShoppingCart/Index?shopId=1&err=CheckoutFailed")));
        Intent cart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the cart was not opened", cart);
        assertEquals(ShoppingCartV2Activity.class.getName(), cart.getComponent().getClassName());
        assertTrue(checkout.isFinishing());
        return (ShoppingCartV2Activity) driver.start(cart);
    }

    @SuppressWarnings("deprecation")
    static boolean tap(WebView view, String url) {
        boolean taken = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    static WebView webView(ShoppingCartV2Activity cart) {
        return cart.getWebController().webViewHolder().getWebView();
    }

    /** The member went on to a second page of the cart. */
    static void browse(WebView view) {
        shadowOf(view).pushEntryToHistory(page("V2/ShoppingCart/Index"));
        shadowOf(view).pushEntryToHistory(page("V2/ShoppingCart/Step2"));
    }

    /** A page message through the page's JS bridge. */
    static void send(ShoppingCartV2Activity cart, String entry, String json) throws Exception {
        Object bridge = shadowOf(webView(cart)).getJavascriptInterface("CartBridge");
        bridge.getClass().getMethod(entry, String.class).invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCartPageLoadsAndItsBridgeSetsTheTopBarAndClosesTheCart() throws Exception {
        ShoppingCartV2Activity cart = openFromCheckout(driver);
        WebView view = webView(cart);
        assertEquals(page("V2/ShoppingCart/Index?shopId=" + app.shopconfig.AppConfig.getShopId()),
                shadowOf(view).getLastLoadedUrl());

        // Back steps the page history first; at the first page it closes the cart.
        browse(view);
        cart.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(cart.isFinishing());

        // The page sets a close icon whose action closes the cart at once.
        send(cart, "setApp", "{\"name\":\"SetTopBarAction\",\"data\":{\"icon\":\"Close\",\"action\":\"Close\"}}");
        assertEquals(TopBarIcon.Close, cart.getTopBarIcon().getValue());
        browse(view);
        cart.onBack();
        assertTrue(cart.isFinishing());

        // A message without icon or action puts back the defaults; "Finish" closes the cart.
        ShoppingCartV2Activity again = openFromCheckout(driver);
        send(again, "setApp", "{\"name\":\"SetTopBarAction\",\"data\":{}}");
        assertEquals(TopBarIcon.Back, again.getTopBarIcon().getValue());
        send(again, "triggerApp", "{\"name\":\"Finish\",\"data\":{}}");
        assertTrue(again.isFinishing());
    }

    @Test
    public void theOrderListAndTheLoginLinksLeaveTheCartPage() throws Exception {
        ShoppingCartV2Activity cart = openFromCheckout(driver);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(tap(webView(cart), page("V2/TelriNex/TradesOrderList?shopId=1")));
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.torlanix.base.router.args.MyTelriNex", WebActivityArgs.fromBundle(orders.getExtras()).getFragmentKey());
        assertTrue(cart.isFinishing());

        // The login page sending back to the cart: a guest gets the cart screen anew...
        String login = page("V2/Login/Index?rt=" + Uri.encode(page("V2/ShoppingCart/Index?shopId=1")));
        ShoppingCartV2Activity guest = openFromCheckout(driver);
        assertTrue(tap(webView(guest), login));
        assertEquals(ShoppingCartV2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // ...a member's cart page reloads in place with no history to go back to.
        session().edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        ShoppingCartV2Activity member = openFromCheckout(driver);
        browse(webView(member));
        assertTrue(tap(webView(member), login));
        assertFalse(webView(member).canGoBack());
        assertTrue(shadowOf(webView(member)).getLastLoadedUrl().contains("/V2/ShoppingCart/Index"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);

        // Any other page of the shop stays in the cart's web view.
        assertFalse(tap(webView(member), page("V2/ShoppingCart/Index?shopId=1&step=2")));
    }
}
