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
    }

    /** Created per call so it follows the host setting. */
    @JvmStatic
    fun getService(): ShoppingCartApiService = TorlaNixApiClient.create(ShoppingCartApiService::class.java)
}
