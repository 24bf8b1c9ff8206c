package adapter

import android.content.DialogInterface
import app.cms.CmsListenerHost
import cms.ProductItem

/**
 * The restricted-product dialog's confirm button of a buy-again product: once the buyer confirms
 * the age limit, the product goes into the cart.
 */
class BuyAgainCallback(
    private val host: CmsListenerHost,
    private val product: ProductItem
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        host.addBuyAgainItem(product)
    }
}
