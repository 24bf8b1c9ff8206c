package app.repository

import com.google.android.exoplayer2.RxSchedulers
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

/** The member's cart on the server: read (raw JSON), change a line's quantity, delete a line. */
object ShoppingCartRepository {

    /** The cart as the server answers it (GET webapi/ShoppingCartV4/GetShoppingCart/{shopId}), as text. */
    @JvmStatic
    fun fetchShoppingCart(
        shopId: Int,
        option: String?,
        setting: String?,
        promoCode: String?,
        promoCodePoolGroupId: String?,
        source: String?,
    ): Flowable<String> = RxSchedulers.ioToMain(
        TorlaNixApiClient.instance.apiService
            .getShoppingCart(shopId, option, setting, promoCode, promoCodePoolGroupId, source)
            .map { it.string() },
    )

    /** Sets the quantity of the line of [salePageId]/[skuId]. */
    @JvmStatic
    fun modifyItemQty(shopId: Int, salePageId: Int, skuId: Int, qty: Int): Flowable<ReturnCode> = RxSchedulers.ioToMain(
        TorlaNixApiClient.instance.apiService
            .modifyShoppingCartItemQty(shopId, ModifyShoppingCartItemRequest(shopId, salePageId, skuId, qty)),
    )

    /** Removes the line of [salePageId]/[skuId]. */
    @JvmStatic
    fun deleteItem(shopId: Int, salePageId: Int, skuId: Int): Flowable<ReturnCode> = RxSchedulers.ioToMain(
        TorlaNixApiClient.instance.apiService
            .deleteShoppingCartItem(shopId, ModifyShoppingCartItemRequest(shopId, salePageId, skuId, 0)),
    )
}
