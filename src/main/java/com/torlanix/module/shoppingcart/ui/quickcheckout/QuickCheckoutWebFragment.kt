package com.torlanix.module.shoppingcart.ui.quickcheckout

import android.os.Bundle
import app.shopconfig.AppConfig
import com.torlanix.web.WebViewWithControlsFragment

/**
 * Quick checkout: the shop's quick-checkout page in a web view (the route's login interceptor has
 * made sure a member is logged in). A page URL in the arguments wins over the shop's page.
 */
class QuickCheckoutWebFragment : WebViewWithControlsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasStartUrl) {
            startUrl = pageUrl()
            hasStartUrl = true
        }
    }

    companion object {
        /** The shop's quick-checkout page. */
        @JvmStatic
        fun pageUrl(): String = AppConfig.webHost() + "/V2/QuickCheckout/Index?shopId=" + AppConfig.getShopId()
    }
}
