package com.torlanix.retrofit.apiservice

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cytero.CyteRoIncludeDetail
import com.torlanix.data.model.cytero.CyteRoListResponse
import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The coupon centre's calls (our paths, answered by stubs/server/data/coupon.json): the shop's
 * coupons, the ids of the member's coupons, one coupon's detail, taking a coupon.
 */
interface CouponApiService {

    /** The ids of the member's coupons (Data). */
    class MemberCouponIds(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Data") val data: List<Long>? = null,
    )

    @GET("webapi/CouponV2/GetShopCouponList")
    suspend fun getShopCouponList(@Query("shopId") shopId: Int, @Query("memberId") memberId: Long): CyteRoListResponse

    @GET("webapi/CouponV2/GetMemberCouponIdList")
    suspend fun getMemberCouponIdList(@Query("shopId") shopId: Int, @Query("memberId") memberId: Long): MemberCouponIds

    @GET("webapi/CouponV2/GetCouponDetail/{couponId}")
    suspend fun getCouponDetail(@Path("couponId") couponId: Long): CyteRoIncludeDetail

    /** Body: shopId, memberId, couponId. */
    @POST("webapi/CouponV2/TakeCoupon")
    suspend fun takeCoupon(@Body body: Map<String, @JvmSuppressWildcards Any?>): MemberCouponSetupReturnData

    /** Redeems a coupon code. Body: shopId, memberId, code, typeDef. */
    @POST("webapi/CouponV2/RedeemCouponCode")
    fun redeemCouponCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): io.reactivex.Flowable<MemberCouponSetupReturnData>

    /** Gives the member's coupon to the member of a phone number. Body: shopId, memberId, couponId, countryCode, cellPhone. */
    @POST("webapi/CouponV2/TransferCoupon")
    suspend fun transferCoupon(@Body body: Map<String, @JvmSuppressWildcards Any?>): MemberCouponSetupReturnData
}
