package com.torlanix.brivanor.v2.virtualproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.torlanix.base.router.args.virtualproduct.VirtualProductArgs

/**
 * The member's virtual products (NFTs, e-vouchers), opened through the
 * VirtualProduct route: the shop's page `V2/VirtualProduct/{type}` (path chosen here; no file names
 * one) in a web view.
 */
class VirtualProductWebViewFragment : Fragment() {

    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.loadUrl(config.AppConfig.getWebHost() + "V2/VirtualProduct/" + arguments?.getString(VirtualProductArgs.KEY_TYPE).orEmpty())
        return webView
    }
}
