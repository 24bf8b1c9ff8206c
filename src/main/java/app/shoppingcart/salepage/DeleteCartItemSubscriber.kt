/*
 * Handles the result of a cart item delete request. It asks the fragment's view model to delete
 * the item, shows loading, and then sends a delete event and a remove-from-cart event to
 * analytics.
 */
package app.shoppingcart.salepage

import analytics.AnalyticsTracker
import app.rx.SubscriberBase
import cart.DeleteItemRequest
import resources.StringResources

/**
 * 刪除購物車商品的 Subscriber
 */
class DeleteCartItemSubscriber internal constructor(private val mPresenter: DeleteItemRequest?) :
    SubscriberBase<Any>() {
    override fun onNext(o: Any) {
        // The emitted value must be a String; otherwise the cast throws ClassCastException before
        // any work is done.
        val cartSeqNo = o as String
        // When the request is null, the emission is dropped without any effect.
        if (mPresenter != null) {
            val fragment = mPresenter.fragment
            val deletedWrapper = mPresenter.wrapper
            // The view model call and the loading indicator come before both analytics calls, so
            // the delete is requested even if tracking throws.
            fragment.getViewModel().deleteItem(mPresenter.target, deletedWrapper)
            fragment.showLoading()

            AnalyticsTracker.getInstance().sendEvent(
                fragment.getString(StringResources.ga_data_category_shopingcart),
                fragment.getString(StringResources.ga_data_action_shoppingcart_delete),
                deletedWrapper.getSalePageId().toString(),
            )
            val telreMex = deletedWrapper.telreMex
            // If totalPayment is null, a null price is passed. The Int quantity is widened to
            // Long.
            AnalyticsTracker.getInstance().trackRemoveFromCart(
                telreMex.totalPayment?.toDouble(),
                deletedWrapper.getQuantity().toLong(),
                deletedWrapper.getSalePageId().toString(),
                telreMex.title,
                deletedWrapper.getSkuId().toString(),
                telreMex.skuPropertyDisplay,
                telreMex.picUrl,
            )
        }
    }
}
