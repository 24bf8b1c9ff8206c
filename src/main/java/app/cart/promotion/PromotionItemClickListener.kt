/*
 * Opens the fixed URL through the handler's presenter on every click, ignoring which view was
 * clicked.
 */
package app.cart.promotion

import android.view.View
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.promotionpayment.PromotionPaymentHandler

class PromotionItemClickListener(private val handler: PromotionPaymentHandler, private val url: String) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        handler.presenter.openUrl(url)
    }
}
