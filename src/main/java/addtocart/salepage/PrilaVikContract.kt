package addtocart.salepage

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import promotion.PromotionInfo
import shoppingcart.ShoppingCartMode

/** What [AddShoppingCartPresenter] asks of the view that shows an add to the cart. */
internal interface PrilaVikContract {
    /** Opens the SKU choice of [salePageWrapper]. */
    fun showSkuDialog(
        salePageRegularOrder: SalePageRegularOrder?,
        salePageWrapper: SalePageWrapper,
        shoppingCartMode: ShoppingCartMode,
        skuDataList: List<*>
    )

    /** Sends the analytics event named by three string resource ids. */
    fun showAlertDialog(eventName: Int, what: Int, where: Int) = trackAnalytics(eventName, what, where)

    /** Records that the sale page [result] was looked at for an add in [shoppingCartMode]. */
    fun trackSkuEvent(shoppingCartMode: ShoppingCartMode, result: Int) = trackShoppingCartMode(shoppingCartMode, result)

    /** Leaves the page (after a buy-now add). */
    fun closePage() {}

    /** An add finished with [result] (success or not). */
    fun onAddToCartResult(result: ReturnCode)

    /** Records the successful add of [salePageWrapper]. */
    fun trackAddToCart(salePageWrapper: SalePageWrapper, shoppingCartMode: ShoppingCartMode)

    /** The sale page is restricted: asks the member to confirm their age. */
    fun goToLogin() {}

    /** An add has started. */
    fun onProcessStart() = onShowLoading()

    /** A member-only promotion needs the member to log in first. */
    fun openSalePage() {}

    /** The member is outside the member collections of [promotionInfoList]. */
    fun showPromotions(promotionInfoList: List<PromotionInfo>) = onPromotionInfoLoaded(promotionInfoList)

    /** Shows the server's [errorMsg]. */
    fun showToast(errorMsg: String) = showMessage(errorMsg)

    /** Shows the text of string resource [resId]. */
    fun showToastById(resId: Int) = showMessageRes(resId)

    // The same calls under the names the cart's buy-extra card (prilavik.sale.PrilaVikSalePageCard)
    // gives them; the calls above reach a view that implements only these.

    fun trackAnalytics(actionRes: Int, categoryRes: Int, labelRes: Int) {}

    fun trackShoppingCartMode(mode: ShoppingCartMode, position: Int) {}

    fun showMessage(message: String) {}

    fun showMessageRes(messageRes: Int) {}

    fun onShowLoading() {}

    fun onHideLoading() {}

    fun onRefresh() {}

    fun onReset() {}

    fun onPromotionInfoLoaded(promotionInfoList: List<PromotionInfo>) {}
}
