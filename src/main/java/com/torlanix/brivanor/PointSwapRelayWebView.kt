package com.torlanix.brivanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The point swap page, opened from the member zone through its route: the shop's
 * point swap page on its site (path `V2/PointSwap`, chosen here; no file names one) in a web view.
 */
class PointSwapRelayWebView : Fragment() {

    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.loadUrl(config.AppConfig.getWebHost() + "V2/PointSwap")
        return webView
    }
}
