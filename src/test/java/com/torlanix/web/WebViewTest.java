/*
 * Starts WebViewContentActivity with a URL in WebActivityArgs and reads the web view of the
 * fragment placed in the content frame. The tests check that the URL is loaded, and that back
 * walks the page history before the host finishes.
 */
package com.torlanix.web;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torlanix.base.router.args.WebActivityArgs;

import config.AppConfig;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's web view host: a page of the shop's web host shown in WebViewContentActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Idling the looper after starting lets the fragment load its URL before the web view is read.
     */
    private static WebViewWithControlsFragment open(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtras(new WebActivityArgs(null, new android.os.Bundle(), url).toBundle());
        FragmentActivity activity = (FragmentActivity) new AppDriver().start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.torlanix.R.id.content_frame);
        return (WebViewWithControlsFragment) fragment;
    }

    @Test
    public void theArgsUrlIsLoadedInTheHostedWebView() throws Exception {
        String url = AppConfig.getWebHost() + "v2/activity/summer";
        WebViewWithControlsFragment fragment = open(url);

        WebView webView = fragment.getWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backWalksThePageHistoryBeforeClosingTheHost() throws Exception {
        WebViewWithControlsFragment fragment = open(AppConfig.getWebHost() + "v2/activity/summer");
        FragmentActivity host = fragment.requireActivity();
        // With page history reported, back must call goBack once and leave the host open.
        shadowOf(fragment.getWebView()).setCanGoBack(true);

        host.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(host.isFinishing());
        assertEquals(1, shadowOf(fragment.getWebView()).getGoBackInvocations());

        // Without history, the same back press must finish the host activity.
        shadowOf(fragment.getWebView()).setCanGoBack(false);
        host.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(host.isFinishing());
    }
}
