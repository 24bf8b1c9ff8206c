package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.promotionpayment

import android.content.Context
import android.os.Bundle
import app.router.routes.PayPromotionWebRoute
import app.routing.extras.Router
import com.torlanix.web.WebViewWithControlsFragment

/** The pay promotion images' click target: its presenter opens a promotion's link. */
class PromotionPaymentHandler(val presenter: Presenter) {

    /** Opens a pay promotion's page in the app's web view (PayPromotionWebRoute). */
    class Presenter(private val context: Context) {
        fun openUrl(url: String) {
            val args = Bundle()
            args.putString(WebViewWithControlsFragment.ARG_URL, url)
            Router.route(PayPromotionWebRoute.key, args).start(context, null)
        }
    }
}
