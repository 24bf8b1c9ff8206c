package shoppingcart

import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.data.model.shoppingcart.AddToShoppingCartResponse
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The shopping-cart API on the app's client. */
object ShoppingCartApiProvider {

    interface ShoppingCartApiService {
        /** Puts a sale page's SKU in the member's cart. */
        @POST("webapi/ShoppingCartV4/InsertItem")
        suspend fun getAddToShoppingCartCoroutine(@Body request: AddToShoppingCartRequest): Response<AddToShoppingCartResponse>

        /** Sets a cart line's quantity (app.cart.viewmodel.ProductCardComponentRepo; the path of ApiService's). */
        @POST("webapi/ShoppingCartV4/ModifyItemQty/{shopId}")
        suspend fun modifyShoppingCartItemQty(
            @retrofit2.http.Path("shopId") shopId: Int,
            @Body request: com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest,
        ): Response<ModifyShoppingCartItemResponse>
    }

    /** A quantity change's answer: its code and message; with API5110 the line as the server kept it. */
    class ModifyShoppingCartItemResponse(
        @com.google.gson.annotations.SerializedName("ReturnCode") val returnCode: String? = null,
        @com.google.gson.annotations.SerializedName("Message") val message: String? = null,
        @com.google.gson.annotations.SerializedName("Data") val data: Data? = null,
    ) {
        class Data(@com.google.gson.annotations.SerializedName("ShoppingCartItem") val shoppingCartItem: Item? = null)

        class Item(
            @com.google.gson.annotations.SerializedName("SalePageId") val salePageId: Int = 0,
            @com.google.gson.annotations.SerializedName("Qty") val qty: Int = 0,
        )
    }

    /** Created per call so it follows the host setting. */
    @JvmStatic
    fun getService(): ShoppingCartApiService = TorlaNixApiClient.create(ShoppingCartApiService::class.java)
}
