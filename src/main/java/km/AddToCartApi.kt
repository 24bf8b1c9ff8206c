package km

import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.data.model.shoppingcart.AddToShoppingCartResponse
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import shoppingcart.ShoppingCartApiProvider

/** Puts a SKU in the member's cart through the cart API ([ShoppingCartApiProvider]). */
object AddToCartApi {

    /** Adds [qty] of SKU [skuId] of sale page [salePageId]; an empty answer counts as a failed add. */
    suspend fun insert(
        shopId: Int,
        salePageId: Int,
        skuId: Int,
        qty: Int,
        notifyId: String,
        promotionId: Int,
        isPreOrder: Boolean,
    ): AddToShoppingCartResponse {
        val request = AddToShoppingCartRequest(shopId, salePageId, skuId, qty, notifyId, promotionId, isPreOrder, null)
        return ShoppingCartApiProvider.getService().getAddToShoppingCartCoroutine(request).body()
            ?: AddToShoppingCartResponse()
    }

    /** [insert] as a stream of its one answer, delivered on the main thread. */
    @JvmStatic
    fun addToCart(
        shopId: Int,
        salePageId: Int,
        skuId: Int,
        qty: Int,
        notifyId: String,
        promotionId: Int,
        isPreOrder: Boolean,
    ): Flowable<AddToShoppingCartResponse> =
        rxSingle(Dispatchers.IO) { insert(shopId, salePageId, skuId, qty, notifyId, promotionId, isPreOrder) }
            .toFlowable()
            .observeOn(AndroidSchedulers.mainThread())

    /** The cart's answer code for a SKU put in the cart. */
    const val SUCCESS = "API5101"
}
