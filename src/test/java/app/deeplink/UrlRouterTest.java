/*
 * Checks which handler UrlRouter picks for page addresses, both end to end through a web page's
 * client and directly through UrlRouter.resolve. The end-to-end test opens a
 * WebViewContentActivity on a shop page, hands a link to its WebViewClient, and inspects the next
 * started activity and whether the page finishes. The direct tests compare handler types: the err
 * query value comes first, then shop-module and navigation preferences, then a home return, a
 * supplied fallback or null. Preferences a test writes are cleared after each test, so the next
 * one starts from defaults.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.web.WebViewContentActivity;
import com.torlanix.web.WebViewWithControlsFragment;

import app.orderresult.OrderFailureHandler;
import app.orderresult.OrderPendingHandler;
import app.urlhandler.HomeUrlHandler;
import config.AppConfig;
import launch.AppDriver;
import webview.UrlHandler;
import webview.urlhandler.EmptyUrlHandler;
import webview.urlhandler.OrderListViewUrlHandler;
import webview.urlhandler.PaymentUrlHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment returns and error pages a web page opens, sent by UrlRouter to the screen they call for. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The web pages opened in these tests need the stub server running before any test starts.
        AppDriver.server();
    }

    @After
    public void clearSwitches() {
        // commit writes synchronously, so the cleared values are in place before the next test
        // reads them.
        prefs("com.torlanix.shopmodules").edit().clear().commit();
        prefs("com.torlanix.navigation").edit().clear().commit();
    }

    private static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String page(String path) {
        // Builds addresses on the app's configured web host; the other-site case in the last
        // resolve test shows the router only matches error pages on this host.
        return AppConfig.getWebHost() + path;
    }

    /** The shop page at [url] in WebViewContentActivity, as the app opens it. */
    private static WebViewWithControlsFragment open(String url) throws Exception {
        // The URL travels inside WebActivityArgs in the intent's extras, where the activity reads
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtras(new WebActivityArgs(null, new android.os.Bundle(), url).toBundle());
        FragmentActivity activity = (FragmentActivity) new AppDriver().start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // The page's fragment is the one hosted in content_frame.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
        // Forgets activities started while opening, so getNextStartedActivity afterwards sees only
        // what the tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return (WebViewWithControlsFragment) fragment;
    }

    /** The page's web client told that the page goes to [url]; true when the app took the link. */
    @SuppressWarnings("deprecation")
    private static boolean tap(WebViewWithControlsFragment fragment, String url) {
        WebView view = fragment.getWebView();
        // This calls the deprecated String overload, hence the suppression; true means the app
        // took the URL instead of the web view loading it.
        boolean taken = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    private static UrlHandler resolve(String url) {
        // Null context and null fallback supplier: with no fallback, an unmatched URL resolves to
        // null, as asserted in the last test.
        return UrlRouter.resolve(null, url, null);
    }

    @Test
    public void aPaymentReturnOpensTheOrderListAndAnErrorPageTheCart() throws Exception {
        WebViewWithControlsFragment payment = open(page("V2/Pay/Index?k=abc"));
        // A payment-waiting error on the order list page opens a web screen keyed MyTelriNex, and
        // the payment page finishes.
        assertTrue(tap(payment, page("V2/TelriNex/TelriNexList?shopId=1&err=PaymentWaitingToPay")));
        Intent orders = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("com.torlanix.base.router.args.MyTelriNex", WebActivityArgs.fromBundle(orders.getExtras()).getFragmentKey());
        assertTrue(payment.requireActivity().isFinishing());

        WebViewWithControlsFragment checkout = open(page("V2/Pay/Index?k=def"));
        // The log is cleared so only the routing lines written by this tap are searched.
        ShadowLog.clear();
        assertTrue(tap(checkout, page("V2/ShoppingCart/Index?shopId=1&err=CheckoutFailed")));
        Intent cart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Passes if an activity with a component was started, or if the NyRouterEngine tag logged
        // a route to ShoppingCartV2; the full log is the failure message.
        assertTrue(ShadowLog.getLogs().toString(), cart != null && cart.getComponent() != null
                || ShadowLog.getLogsForTag("NyRouterEngine").stream()
                        .anyMatch(item -> item.msg.startsWith("route com.torlanix.base.router.args.ShoppingCartV2:")));
        assertTrue(checkout.requireActivity().isFinishing());
    }

    @Test
    public void anErrorValueWinsOverThePageAndOnlyKnownValuesGetTheirOwnHandler() {
        // The handler follows the err value, not the page: NoSpace on the cart page gives
        // StockListState, while an unlisted value such as CardDeclined, or an errMsg on a trade
        // page, gives PaymentUrlHandler.
        assertTrue(resolve(page("V2/ShoppingCart/Index?err=NoSpace")) instanceof StockListState);
        assertTrue(resolve(page("V2/TelriNex/TelriNexList?err=LinePaymentConfirmFailure")) instanceof VerifyCodeFragmentConfig);
        assertTrue(resolve(page("V2/TelriNex/TelriNexList?err=OrderFailure")) instanceof OrderFailureHandler);
        assertTrue(resolve(page("V2/TelriNex/TelriNexList?err=DuplicateRequest")) instanceof OrderPendingHandler);
        assertTrue(resolve(page("V2/TelriNex/TelriNexList?err=CardDeclined")) instanceof PaymentUrlHandler);
        assertTrue(resolve(page("V2/Trades/Detail/1?errMsg=Failed")) instanceof PaymentUrlHandler);
    }

    @Test
    public void theCartPageGoesToTheStoreCartOrThePreviewOnlyWhenTheShopHasThem() {
        String storeCart = page("V2/ShoppingCart/Index?err=X&locationId=7");
        // With LocationCart unset, a link carrying locationId stays with ShoppingCartUrlHandler;
        // once the flag is set, the same URL goes to LocationCartUrlHandler.
        assertTrue(resolve(storeCart) instanceof ShoppingCartUrlHandler);
        prefs("com.torlanix.shopmodules").edit().putBoolean("LocationCart", true).commit();
        assertTrue(resolve(storeCart) instanceof LocationCartUrlHandler);

        String preview = page("V2/ShoppingCart/Index?err=X&from=CartPreview");
        assertTrue(resolve(preview) instanceof ShoppingCartUrlHandler);
        // Only after previewType is RetailStore does the CartPreview link get
        // CartPreviewUrlHandler.
        prefs("com.torlanix.navigation").edit().putString("previewType", "RetailStore").commit();
        assertTrue(resolve(preview) instanceof CartPreviewUrlHandler);
    }

    @Test
    public void withoutAnErrorAHomeReturnGoesHomeAndOtherPagesFallBack() {
        assertTrue(resolve(page("V2/Pay/Finish?ref=home")) instanceof HomeUrlHandler);
        UrlHandler fallback = new EmptyUrlHandler();
        // When nothing matches, the supplier's handler is returned as it is, which assertSame
        // checks by identity.
        assertSame(fallback, UrlRouter.resolve(null, page("V2/Pay/Finish?ref=mail"), () -> fallback));
        // The same error query on another site is not the shop's error page.
        assertNull(resolve("https://www.example.org/V2/TelriNex/TelriNexList?err=OrderFailure"));
        // A shop path with neither an error value nor a home return resolves to null when no
        // fallback is given.
        assertNull(resolve(page("v2/activity/summer")));
    }

    @Test
    public void aPxPayPlusPageOutsideThePxRegionOpensTheOrderList() {
        // Both forms resolve to OrderListViewUrlHandler, and the second one carries a leading
        // space, so surrounding whitespace does not stop the match.
        assertTrue(resolve("https://service.pxpayplus.com/pay?token=1") instanceof OrderListViewUrlHandler);
        // A scheme-relative link is matched in its https form.
        assertTrue(resolve(" //uat.pxpayplus.com/pay") instanceof OrderListViewUrlHandler);
    }
}
