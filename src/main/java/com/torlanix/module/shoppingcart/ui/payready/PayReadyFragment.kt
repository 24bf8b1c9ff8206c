package com.torlanix.module.shoppingcart.ui.payready

import android.os.Bundle
import app.shopconfig.AppConfig
import callback.LoadingView
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.web.WebViewWithControlsFragment

/**
 * The pay-ready page: the shop's pay page of one pay process (argument [ARG_KEY], the process's
 * key) in a web view, `<web host>/V2` + [payUrlSuffix] + key. Subclasses give the suffix, the web
 * client and what back does; the pay process's data ([savePayProcessData]) is theirs to keep.
 */
abstract class PayReadyFragment : WebViewWithControlsFragment() {

    /** The pay page's path and query up to the process key, e.g. "/GlobalPay?k=". */
    abstract val payUrlSuffix: String

    /** The page the web view shows now (set as a page starts loading). */
    var currentPageUrl: String? = null
        private set

    /** The host's loading view, hidden when a page has loaded. */
    var loadingView: LoadingView? = null

    /** The cart this payment is for (the checkout's cart, when it left one). */
    var checkoutResponse: ShoppingCartV4? = null

    /** Where the checkout leaves its cart. */
    val shoppingCartDataManager: ShoppingCartDataManager get() = ShoppingCartDataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = arguments?.getString(ARG_KEY)
        if (!hasStartUrl && key != null) {
            startUrl = AppConfig.webHost() + "/V2" + payUrlSuffix + key
            hasStartUrl = true
        }
    }

    /** A page started loading. */
    fun gotUrl(url: String?) {
        currentPageUrl = url
    }

    /** A page finished loading. */
    fun onWebPageFinished() {
        loadingView?.hideProgress()
    }

    /** Loads the current page again. */
    fun reloadCurrent() {
        getWebView()?.reload()
    }

    /** The pay process's data for [paymentType] (e.g. a pay app's link), kept by pages that use it. */
    open fun savePayProcessData(payProcessDataStr: String, paymentType: String) {
    }

    companion object {
        /** Argument: the key of the pay process ("k"). */
        const val ARG_KEY = "k"
    }
}
