package com.torlanix.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.deeplink.UrlRouter
import callback.LoadingView
import webview.urlhandler.UrlHandlerResolver

/**
 * A fragment showing one web page (the [ARG_URL] argument, or [startUrl] set by a subclass) in a
 * [WebView]; back walks the page history first. Subclasses give their own [WebViewClient] through
 * [createWebViewClient].
 */
open class WebViewWithControlsFragment : Fragment() {

    private var webView: WebView? = null

    /** The page loaded when the view is created. */
    var startUrl: String? = null

    /** A non-blank start URL was given. */
    var hasStartUrl: Boolean = false

    /** The member's access token when the page was opened (used by login pages). */
    var accessToken: String? = null

    /** Set by a page step that wants the host closed when the user comes back. */
    var shouldFinishOnResume: Boolean = false

    /** Picks the handler of a link the page opens (the shop's own host counts as this web view's domain). */
    val urlHandlerResolver = UrlHandlerResolver().apply { domain = app.shopconfig.AppConfig.primaryHost() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(ARG_URL)?.let {
            startUrl = it
            hasStartUrl = it.isNotBlank()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = wi.BridgeWebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = createWebViewClient()
        webView = view
        view.addJavascriptInterface(jsbridge.WebPageBridge.create(view, requireActivity()), jsbridge.WebPageBridge.NAME)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = startUrl
        if (hasStartUrl && url != null) {
            webView?.let { loadStartUrl(it, url) }
        }
    }

    /** Loads the start page; a subclass may add request headers (the login cookie). */
    protected open fun loadStartUrl(view: WebView, url: String) {
        view.loadUrl(url)
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    fun getWebView(): WebView? = webView

    /** The client of the page; the default one keeps every link in this web view. */
    protected open fun createWebViewClient(): WebViewClient = ControlsWebViewClient()

    /** Goes back in the page history; false when there is none, so the host goes back. */
    open fun onBackPressed(): Boolean {
        val view = webView ?: return false
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    /** A web client that loads every link in the web view it belongs to. */
    open class DefaultWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false
    }

    /**
     * The client of this fragment's page: a link that [urlHandlerResolver] gives a handler to is
     * handled by it; any other link loads in this web view.
     */
    open inner class ControlsWebViewClient : DefaultWebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val host = activity ?: return false
            // Payment returns and error pages go through UrlRouter first; other links through urlHandlerResolver.
            val handler = UrlRouter.resolve(host as? LoadingView, url) { urlHandlerResolver.resolve(url) }
                ?: return super.shouldOverrideUrlLoading(view, url)
            handler.handle(host, this@WebViewWithControlsFragment, view, url)
            return true
        }
    }

    /** Settings of the in-app web view (whether the web-view-only link rules apply). */
    class WebViewConfig(var enabled: Boolean = false)

    /** Settings of native-page links (when on, links are handed to the native pages). */
    class NativeConfig(var enabled: Boolean = false)

    companion object {
        /** Argument: the page URL to show. */
        const val ARG_URL = "url"
    }
}
