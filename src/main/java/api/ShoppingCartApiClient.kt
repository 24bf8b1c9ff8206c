package api

import api.coroutines.ReturnCodeResponse
import com.torlanix.data.model.shoppingcart.v4.CheckoutInfo
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import payment.DeliveryOptionRequest
import payment.OfflinePayDeclaration
import payment.PayProcess
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The Rx forms of the checkout's calls, on the app's one client ([TorlaNixApiClient]). */
object ShoppingCartApiClient {

    interface Service {
        /** Pay types, their display settings and channels, and delivery types of the member's cart. */
        @GET("webapi/ShoppingCartV4/GetCheckoutInfo/{shopId}")
        fun getCheckoutInfo(@Path("shopId") shopId: Int): Flowable<ReturnCodeResponse<CheckoutInfo>>

        /** Chooses the checkout's delivery type. */
        @POST("webapi/ShoppingCartV4/SetDeliveryOption/{shopId}")
        fun setDeliveryOption(@Path("shopId") shopId: Int, @Body request: DeliveryOptionRequest): Flowable<ReturnCodeResponse<Boolean>>

        /** Starts paying for the cart with its chosen pay type: the server answers how the payment goes on. */
        @POST("webapi/ShoppingCartV4/RequestPayProcess")
        fun requestPayProcess(@Body cart: ShoppingCartV4): Flowable<ReturnCodeResponse<PayProcess>>

        /** The shop's declarations for its offline pay type. */
        @GET("webapi/ShoppingCartV4/GetCustomOfflinePayDeclarations/{shopId}")
        fun getCustomOfflinePayDeclarations(@Path("shopId") shopId: Int): Flowable<ReturnCodeResponse<List<OfflinePayDeclaration>>>
    }

    /** Created per call so it follows the host setting. */
    @JvmStatic
    fun getService(): Service = TorlaNixApiClient.create(Service::class.java)
}
