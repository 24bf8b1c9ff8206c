/*
 * Robolectric tests that open the pay-ready fragment through the web-content route with a key and
 * check how it handles links, pay returns and back. The open helper starts a new host activity
 * each time. The tests call the fragment's WebViewClient callbacks directly or press back through
 * the activity's dispatcher. They then check the last loaded URL, the next started activity,
 * reload counts and whether the host is finishing. Every expected URL is built from the configured
 * web host, so the checks follow that setting.
 */
package com.torlanix.module.shoppingcart.ui.globalpayready;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment;
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import config.AppConfig;
import e8.PaymentType;
import launch.AppDriver;

import static app.router.routes.WebViewContentRouteKt.webViewContentRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay-ready page (GlobalPayReadyFragment in the app's web host, opened by its route with the
 * pay process's key): its links go through UrlRouter, pay returns close it, and back asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalPayReadyTest {

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static String page(String path) {
        // Builds URLs from the same web host setting the fragment reads, so expected and loaded
        // URLs match.
        return AppConfig.getWebHost() + path;
    }

    /**
     * The key goes into the fragment arguments under ARG_KEY. The route's start is only recorded
     * by the shadow, so driver.start creates the host from the recorded intent, and the fragment
     * is then found in content_frame.
     */
    private GlobalPayReadyFragment open(String key) throws Exception {
        Bundle args = new Bundle();
        args.putString(PayReadyFragment.ARG_KEY, key);
        webViewContentRoute(new WebActivityArgs(GlobalPayReadyFragment.class.getName(), args, null))
                .start(RuntimeEnvironment.getApplication(), null);
        FragmentActivity host = (FragmentActivity) driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return (GlobalPayReadyFragment) host.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
    }

    /**
     * Takes the client that the fragment installed on its web view, so the test can call its
     * callbacks without real network loads.
     */
    private static WebViewClient client(GlobalPayReadyFragment page) {
        return shadowOf(page.getWebView()).getWebViewClient();
    }

    /**
     * A minimal main-frame GET with no gesture, no redirect and no headers. It is used both for
     * the request interception and for the load-error callback.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @SuppressWarnings("deprecation")
    @Test
    public void thePayPageOfTheKeyLoadsAndItsLinksAndReturnsLeaveIt() throws Exception {
        GlobalPayReadyFragment page = open("abc");
        WebView view = page.getWebView();
        // The key is passed to the pay page as its k query value.
        assertEquals(page("V2/GlobalPay?k=abc"), shadowOf(view).getLastLoadedUrl());

        // An error page back to the cart goes through UrlRouter: the web cart opens, the page closes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A true result means the web view does not load the URL itself and the router handles it.
        assertTrue(client(page).shouldOverrideUrlLoading(view, page("V2/ShoppingCart/Index?err=CheckoutFailed")));
        assertEquals(ShoppingCartV2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.requireActivity().isFinishing());

        // A UnionPay return (the app's scheme) closes the page.
        GlobalPayReadyFragment unionPay = open("def");
        // The return value is ignored; only the effect on the host activity is checked. The inner
        // URL is encoded so it survives as a single query value.
        client(unionPay).shouldInterceptRequest(unionPay.getWebView(),
                request(app.shopconfig.AppConfig.getAppScheme() + "://unionpay?url=" + Uri.encode(page("V2/TelriNex/TelriNexList"))));
        assertTrue(unionPay.requireActivity().isFinishing());

        // An EFT Pay page that failed to load reloads when the page comes back.
        GlobalPayReadyFragment eft = open("ghi");
        String eftPage = page("V2/PayChannel/AlipayHK/EftPay/Index");
        // The start and the failure are reported in the order a web view reports them for the same
        // page.
        client(eft).onPageStarted(eft.getWebView(), eftPage, null);
        client(eft).onReceivedError(eft.getWebView(), request(eftPage), new android.webkit.WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "offline"; }
        });
        eft.onPause();
        eft.onResume();
        // A pause followed by a resume after the failed load must trigger exactly one reload.
        assertEquals(1, shadowOf(eft.getWebView()).getReloadInvocations());
    }

    @Test
    public void backAsksBeforeLeavingAPaymentOrTheFinishPage() throws Exception {
        // The finish page asks whether to go back home.
        GlobalPayReadyFragment page = open("abc");
        page.getWebView().loadUrl(page("V2/Pay/Finish?o=1"));
        page.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // Idling commits the dialog fragment that the back press posted, so the lookup by tag can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment home = (DialogFragment) page.getParentFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog");
        assertTrue(home != null && home.getDialog().isShowing());
        assertFalse(page.requireActivity().isFinishing());

        // A pay channel's page asks whether to leave; OK closes the page.
        page.getWebView().loadUrl(page("V2/PayChannel/AlipayHK/EftPay/Index"));
        page.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // This dialog is a plain AlertDialog taken from ShadowDialog rather than the tagged
        // fragment. No idle is needed first, because it is shown during the back call.
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.requireActivity().isFinishing());

        // With WeChat Pay HK's data, back on the pay channel's page loads that data's page instead.
        GlobalPayReadyFragment weChat = open("def");
        // Saves a pay URL together with the WeChat Pay HK EFT payment type as the pay process's
        // data for this page.
        weChat.savePayProcessData(page("V2/PayChannel/WechatPayHK/Pay?o=1"), PaymentType.WechatPayHKEftPay.toString());
        weChat.getWebView().loadUrl(page("V2/PayChannel/WechatPayHK/EftPay/Index"));
        weChat.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // Back loads the saved pay URL in the same view and keeps the host open.
        assertEquals(page("V2/PayChannel/WechatPayHK/Pay?o=1"), shadowOf(weChat.getWebView()).getLastLoadedUrl());
        assertFalse(weChat.requireActivity().isFinishing());
    }
}
