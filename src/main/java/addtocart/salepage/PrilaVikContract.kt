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
    fun showAlertDialog(eventName: Int, what: Int, where: Int)

    /** Records that the sale page [result] was looked at for an add in [shoppingCartMode]. */
    fun trackSkuEvent(shoppingCartMode: ShoppingCartMode, result: Int)

    /** Leaves the page (after a buy-now add). */
    fun closePage()

    /** An add finished with [result] (success or not). */
    fun onAddToCartResult(result: ReturnCode)

    /** Records the successful add of [salePageWrapper]. */
    fun trackAddToCart(salePageWrapper: SalePageWrapper, shoppingCartMode: ShoppingCartMode)

    /** The sale page is restricted: asks the member to confirm their age. */
    fun goToLogin()

    /** An add has started. */
    fun onProcessStart()

    /** A member-only promotion needs the member to log in first. */
    fun openSalePage()

    /** The member is outside the member collections of [promotionInfoList]. */
    fun showPromotions(promotionInfoList: List<PromotionInfo>)

    /** Shows the server's [errorMsg]. */
    fun showToast(errorMsg: String)

    /** Shows the text of string resource [resId]. */
    fun showToastById(resId: Int)
}
