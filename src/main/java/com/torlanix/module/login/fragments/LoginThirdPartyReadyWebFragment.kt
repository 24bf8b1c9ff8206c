/*
 * Web view screen for third-party OAuth login that watches page loads for the success redirect.
 * onCreate copies the url argument into the start URL and snapshots the held access token.
 * ReadyWebViewClient takes a token only from the success path on the start URL's host, stores it
 * in AuthTokenHolder, finishes the activity and posts ThirdPartyLoginEvent. Back presses are
 * swallowed on the success page, and inside WebViewContentActivity back navigation closes the
 * whole activity.
 */
package com.torlanix.module.login.fragments

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.torlanix.module.login.models.ThirdPartyLoginEvent
import com.torlanix.nineyirouter.routeargs.argsgen.LoginThirdPartyReadyWebFragmentArgs
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment
import cr.EventBus
import app.callbacks.WebViewUtils
import navargs.RouteArgsLazy as LazyArgs
import loginevents.AuthTokenHolder
import vd.BackNavigationListener

class LoginThirdPartyReadyWebFragment() : WebViewWithControlsFragment() {
    /**
     * Parsed lazily from the fragment arguments on first read; reading it when no arguments are
     * set throws IllegalStateException.
     */
    val args: LoginThirdPartyReadyWebFragmentArgs by LazyArgs(LoginThirdPartyReadyWebFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    public override fun createWebViewClient(): WebViewClient {
        return ReadyWebViewClient()
    }

    /**
     * Returns false when the start URL or either host is missing; hosts that differ only in letter
     * case still match, so success URLs served from any other host are rejected.
     */
    private fun isOnStartHost(url: String): Boolean {
        val start: String = startUrl ?: return false
        val startHost: String = Uri.parse(start).host ?: return false
        val host: String = Uri.parse(url).host ?: return false
        return host.equals(startHost, ignoreCase = true)
    }

    /**
     * While the success page is shown, back is reported as handled so the user cannot step back
     * out of it; otherwise the base behaviour applies.
     */
    public override fun onBackPressed(): Boolean {
        val webView: WebView? = getWebView()
        return if (webView != null) {
            val localUrl = webView.getUrl()
            if (localUrl != null && localUrl.contains("/v2/Login/ThirdpartyOAuthSuccess", false)) {
                true
            }
            else {
                super.onBackPressed()
            }
        }
        else {
            super.onBackPressed()
        }
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        WebViewUtils.configureActivity(activity, false)
        val webViewContentActivity: android.app.Activity? = getActivity()
        if (webViewContentActivity is WebViewContentActivity) {
            (webViewContentActivity as WebViewContentActivity).setBackNavigation(object : BackNavigationListener {
                public override fun onBackPress(): Boolean {
                    webViewContentActivity.finish()
                    return true
                }
            })
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startUrlArg: String? = args.url
        startUrl = startUrlArg
        // A null or whitespace-only url argument counts as no start URL, and isOnStartHost then
        // rejects every URL.
        hasStartUrl = (startUrlArg != null && !startUrlArg.isBlank())
        accessToken = AuthTokenHolder.getInstance().accessToken
    }

    public override fun onResume() {
        super.onResume()
        if (shouldFinishOnResume) {
            // Cleared before finishing so each time the flag is set the activity is finished only
            // once.
            shouldFinishOnResume = false
            val activity: android.app.Activity? = getActivity()
            if (activity != null) {
                activity.finish()
            }
        }
    }

    inner class ReadyWebViewClient : ControlsWebViewClient() {
        public override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Pick the access token out of the OAuth success redirect and hand it to the login flow
            if (url.contains("/v2/Login/ThirdpartyOAuthSuccess", false) && url.contains("access_token", false) && isOnStartHost(url)) {
                // Worked example: the URL is split on '&', and the first segment holding
                // access_token, say access_token=abc, splits on '=' into two pieces and yields
                // abc. A value that itself contains '=' gives more than two pieces, becomes empty
                // and is ignored, and so is a URL with no such segment.
                val parameters: Array<String> = url.split(Regex("&")).toTypedArray()
                val accessTokenParam: String? = parameters.firstOrNull({ it.contains("access_token", false) })
                val accessToken: String? = if (accessTokenParam != null) {
                    val items: Array<String> = accessTokenParam.split(Regex("=")).toTypedArray()
                    val accessToken: String = if (items.size == 2) {
                        items[1]
                    }
                    else {
                        ""
                    }
                    accessToken
                }
                else {
                    null
                }
                // The token is stored before the event is posted, so it is already in
                // AuthTokenHolder when subscribers receive ThirdPartyLoginEvent.
                if (accessToken != null && accessToken.length != 0) {
                    AuthTokenHolder.getInstance().accessToken = accessToken
                    val activity: FragmentActivity = this@LoginThirdPartyReadyWebFragment.getActivity()!!
                    activity.finish()
                    EventBus.getDefault().post(ThirdPartyLoginEvent())
                }
            }
            // The URL is still passed to the base client whether or not a token was taken from it.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
