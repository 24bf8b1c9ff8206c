package com.torlanix.module.shoppingcart.v2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import com.torlanix.base.router.args.WebActivityArgs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;

import static com.torlanix.module.shoppingcart.v2.ShoppingCartV2Test.openFromCheckout;
import static com.torlanix.module.shoppingcart.v2.ShoppingCartV2Test.page;
import static com.torlanix.module.shoppingcart.v2.ShoppingCartV2Test.send;
import static com.torlanix.module.shoppingcart.v2.ShoppingCartV2Test.tap;
import static com.torlanix.module.shoppingcart.v2.ShoppingCartV2Test.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web cart's link rules hand a pay channel's page to its pay app (the build's channels:
 * res/values/payment_pay.xml): the pay app gets a VIEW intent of the link.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAppHandOverTest {

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertPayApp(String link) {
        Intent app = next();
        assertEquals(link, Intent.ACTION_VIEW, app.getAction());
        assertEquals(link, Uri.parse(link), app.getData());
    }

    @Test
    public void payLinksStartTheirPayAppsAndOtherLinksFollowTheChainsRules() throws Exception {
        // Wallets paid outside the app: the order list waits under the pay app, the cart closes.
        for (String link : new String[]{"https://jkopay.example/checkout?o=1", "https://icashpay.example/pay?o=1",
                "https://pxplus.example/pay?o=1", "https://poyapay.example/pay?o=1",
                "https://openwallet.example/pay?o=1", "familymart://pay?o=1"}) {
            ShoppingCartV2Activity cart = openFromCheckout(driver);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            assertTrue(link, tap(webView(cart), link));
            List<Intent> started = new ArrayList<>();
            for (Intent i = next(); i != null; i = next()) started.add(i);
            assertEquals(link + started, 2, started.size());
            assertTrue(link, started.stream().anyMatch(i -> "com.torlanix.base.router.args.MyTelriNex".equals(
                    WebActivityArgs.fromBundle(i.getExtras()).getFragmentKey())));
            assertTrue(link, started.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction()) && Uri.parse(link).equals(i.getData())));
            assertTrue(link, cart.isFinishing());
        }

        // LINE Pay, PayMe's QR and WeChat Pay HK: the pay app only; the cart stays.
        ShoppingCartV2Activity cart = openFromCheckout(driver);
        WebView view = webView(cart);
        for (String link : new String[]{"https://linepay.example/confirm", "https://qr.payme.hsbc.com.hk/2/abc",
                "weixin://wap/pay?prepayid=1"}) {
            assertTrue(link, tap(view, link));
            assertPayApp(link);
        }
        assertFalse(cart.isFinishing());

        // AlipayHK's link is handed over only after the page reported its result.
        String alipay = "alipayhk://platformapi/pay?o=1";
        assertFalse(tap(view, alipay));
        send(cart, "payment", "{\"name\":\"AlipayHKResult\",\"data\":{}}");
        assertTrue(tap(view, alipay));
        assertPayApp(alipay);

        // The app's pay-confirm link loads its web page in place, with no way back; a page of no
        // channel stays in the web view, and nothing is started.
        String finish = page("V2/Pay/Finish?o=1");
        assertTrue(tap(view, "torlanix://thirdpartypayconfirm?url=" + Uri.encode(finish)));
        assertEquals(finish, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).wasClearHistoryCalled());
        assertFalse(tap(view, "https://bank.example/3ds?o=1"));
        assertNull(next());
        assertFalse(cart.isFinishing());
    }

    @Test
    public void thePageAsksWhetherAPayAppIsInstalledAndOpensIt() throws Exception {
        ShoppingCartV2Activity cart = openFromCheckout(driver);
        Object bridge = shadowOf(webView(cart)).getJavascriptInterface("CartBridge");
        java.lang.reflect.Method ask = bridge.getClass().getMethod("getAppInfo", String.class);
        String question = "{\"name\":\"Check3rdPartyAppStatus\",\"data\":{\"channelType\":\"Line\"}}";
        assertEquals("{\"isInstalled\":false}", ask.invoke(bridge, question));

        // LINE installed: the answer turns, and the page's "open the pay app" starts it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("jp.naver.line.android");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "jp.naver.line.android";
        info.activityInfo.name = "jp.naver.line.android.MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, info);
        assertEquals("{\"isInstalled\":true}", ask.invoke(bridge, question));
        send(cart, "triggerApp", "{\"name\":\"LaunchApp\",\"data\":{\"channelName\":\"Line\"}}");
        assertEquals("jp.naver.line.android", next().getComponent().getPackageName());
    }
}
