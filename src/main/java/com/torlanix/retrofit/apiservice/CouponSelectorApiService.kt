/*
 * Declares five suspend calls on webapi/ShoppingCartV4, all keyed by the shop id in the path. One
 * GET reads the coupon list, and four POSTs send an untyped map body. The replies differ: a typed
 * CouponList, a DispatchCodeResponse, a plain ReturnCode or a whole ShoppingCartV4.
 */
package com.torlanix.retrofit.apiservice

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.cytero.DispatchCodeResponse
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The cart's coupon selector (our paths): the member's coupons, a typed code, the referral code, the recalculation. */
interface CouponSelectorApiService {

    /**
     * Reply of getCouponList. Both fields are nullable and default to null, so an absent
     * ReturnCode or Data reads as null.
     */
    class CouponList(@SerializedName("ReturnCode") val returnCode: String? = null, @SerializedName("Data") val data: Data? = null) {
        /**
         * CouponList defaults to an empty list, so an absent list reads as empty rather than null.
         */
        class Data(
            @SerializedName("CouponList") val couponList: List<Coupon> = emptyList(),
            @SerializedName("ReferralCode") val referralCode: String? = null,
        )

        /**
         * An absent CouponId reads as 0, and absent texts read as empty strings.
         */
        class Coupon(
            @SerializedName("CouponId") val couponId: Long = 0,
            @SerializedName("Name") val name: String = "",
            @SerializedName("Description") val description: String = "",
        )
    }

    @GET("webapi/ShoppingCartV4/GetCouponList/{shopId}")
    suspend fun getCouponList(@Path("shopId") shopId: Int): CouponList

    @POST("webapi/ShoppingCartV4/DispatchCode/{shopId}")
    suspend fun dispatchCode(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): DispatchCodeResponse

    @POST("webapi/ShoppingCartV4/SetPromoCode/{shopId}")
    suspend fun setPromoCode(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): ReturnCode

    /**
     * Unlike the other POSTs here, this one answers with the full cart.
     */
    @POST("webapi/ShoppingCartV4/RemoveReferralCode/{shopId}")
    suspend fun removeReferralCode(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): ShoppingCartV4

    @POST("webapi/ShoppingCartV4/Calculate/{shopId}")
    suspend fun calculate(@Path("shopId") shopId: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): ReturnCode
}
