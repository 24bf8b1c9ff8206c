/*
 * Turns one add-to-cart API answer into calls on the callback. A ReturnCode equal to
 * AddToCartApi.SUCCESS counts as success; any other code sends the server's Message as the error.
 * A thrown failure goes to ErrorHandler first, then reaches the callback the same way as a refused
 * add.
 */
package addtocart.salepage

import app.rx.ErrorHandler
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartResponse
import io.reactivex.subscribers.DisposableSubscriber
import km.AddToCartApi

/**
 * Hands the cart's answer to [callback]: success or the server's message, then the return code of
 * every finished add.
 */
internal class AddCartSubscriber(
    private val callback: PrilaVikStateHolder.AddCallback,
    private val salePageWrapper: SalePageWrapper,
) : DisposableSubscriber<AddToShoppingCartResponse>() {

    override fun onNext(response: AddToShoppingCartResponse) {
        if (response.ReturnCode == AddToCartApi.SUCCESS) {
            callback.onSuccess(salePageWrapper)
        } else {
            callback.onError(response.Message)
        }
        // Runs after onSuccess or onError on both paths, so a receiver sees the outcome before the
        // code.
        callback.onReturnCode(ReturnCode(response.ReturnCode, response.Message))
    }

    override fun onError(t: Throwable) {
        ErrorHandler.handleError(t)
        // A throwable with no message gives an empty error text, while the ReturnCode below keeps
        // a null code and the raw null message.
        callback.onError(t.message ?: "")
        callback.onReturnCode(ReturnCode(null, t.message))
    }

    override fun onComplete() {}
}
