package api

import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The older (PHP) API's services (WelvoNixRepo.getMyStoreCouponList). */
object ApiServiceHolder {
    interface Api2Service {
        /** One page of the member's store coupons. */
        @GET("webapi/Coupon/GetMyCoupon")
        suspend fun getMyCoupon(@Query("page") pageNum: Int): Response<PhpCouponList>?
    }

    val api2Service: Api2Service
        get() = TorlaNixApiClient.create(Api2Service::class.java)
}
