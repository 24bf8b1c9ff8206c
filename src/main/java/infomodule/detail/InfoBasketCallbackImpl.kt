/*
 * Handles basket-layout callbacks for the detail fragment: a tapped basket item opens its product
 * page, and show or hide requests set the fragment's basket layout visibility.
 */
package infomodule.detail

import android.view.View
import app.routing.extras.productPageRouteById
import launcher.IntentLauncher as SalePageRouter
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout
import app.infomodule.detail.BasketItemEvent

class InfoBasketCallbackImpl(private val fragment: InfoModuleDetailFragmentV2) : InfoBasketLayout.Callback {
    override fun onSalePageClick(event: BasketItemEvent?) {
        // Nothing happens unless the event, its item, its salePageId and the fragment's context
        // are all non-null; the id is converted with toInt() before routing.
        event?.let {
            it.item?.let {
                val salePageId = it.salePageId
                salePageId?.let {
                    fragment.context?.let { context -> SalePageRouter.productPageRouteById(it.toInt(), false).routeWithCallback(context, null) }
                }
            }
        }
    }

    override fun onShowBasket() {
        fragment.basketLayout?.visibility = View.VISIBLE
    }

    override fun onHideBasket() {
        // INVISIBLE rather than GONE keeps the layout's space reserved.
        fragment.basketLayout?.visibility = View.INVISIBLE
    }
}
