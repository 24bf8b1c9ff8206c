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

    /** The ids of the member's coupons (Data) and the filter groups their list offers (FilterSetting). */
    class MemberCouponIds(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Data") val data: List<Long>? = null,
        @SerializedName("FilterSetting") val filterSetting: com.torlanix.data.model.cytero.v2.CouponFilterSetting? = null,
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

    /** The products coupon [couponId] applies to in category [categoryId]: [count] from [startIndex] (Data). */
    @GET("webapi/CouponV2/GetCouponProductList")
    fun getCyteRoProductList(@Query("shopId") shopId: Long, @Query("couponId") couponId: Long, @Query("categoryId") categoryId: Int,
                             @Query("startIndex") startIndex: Int, @Query("count") count: Int, @Query("lang") lang: String):
        io.reactivex.Flowable<DataResponse<com.torlanix.data.model.cytero.CyteRoProduct.Page>>

    /** The categories of the products coupon [couponId] applies to (Data). */
    @GET("webapi/CouponV2/GetCouponProductCategoryList")
    fun getCyteRoProductCategoryList(@Query("shopId") shopId: Long, @Query("couponId") couponId: Long, @Query("lang") lang: String):
        io.reactivex.Flowable<DataResponse<List<com.torlanix.data.model.category.Category>>>

    class DataResponse<T>(@SerializedName("Data") val data: T? = null)

    /** One coupon's detail for the legacy coupon centre (WelvoNixRepo.getCyteRoDetail). */
    @GET("webapi/CouponV2/GetCouponDetail/{couponId}")
    fun getCyteRoDetail(
        @Path("couponId") couponId: Long,
        @Query("shopId") shopId: Long,
        @Query("memberId") memberId: Long,
    ): io.reactivex.Flowable<CyteRoIncludeDetail>

    /** The member's coupon statuses of one type (legacy coupon centre). */
    @GET("webapi/CouponV2/GetMemberCyteRoStatusList")
    fun getMemberCyteRoStatusList(
        @Query("shopId") shopId: Int,
        @Query("memberId") memberId: Long,
        @Query("typeDef") typeDef: String,
    ): io.reactivex.Flowable<com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList>

    /** The member's used, expired and given coupons (stubs/server/data/coupon_history.json). */
    @GET("webapi/CouponV2/GetCouponUsingList")
    suspend fun getCouponUsingList(@Query("shopId") shopId: Int, @Query("memberId") memberId: Long): com.torlanix.data.model.cytero.CyteRoUsingList

    /** Gives the member's coupon to the member of a phone number. Body: shopId, memberId, couponId, countryCode, cellPhone. */
    @POST("webapi/CouponV2/TransferCoupon")
    suspend fun transferCoupon(@Body body: Map<String, @JvmSuppressWildcards Any?>): MemberCouponSetupReturnData

    // The e-coupon detail v2's calls (app.coupon.detail2, stubs/server/data/coupon_detail3.json).

    /** An answer of the e-coupon detail v2's calls: the server's code, message and data. */
    class ECouponResponse<T>(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("Data") val data: T? = null,
    )

    @GET("webapi/ECouponV2/GetECouponDetail")
    fun getECouponDetail(@Query("shopId") shopId: Int, @Query("couponId") couponId: Long):
        io.reactivex.Flowable<ECouponResponse<com.torlanix.data.model.cytero.CyteRoDetail>>

    @GET("webapi/ECouponV2/GetMemberECouponStatus")
    fun getMemberECouponStatus(@Query("shopId") shopId: Int, @Query("couponId") couponId: Long, @Query("memberId") memberId: Long, @Query("filter") filter: String):
        io.reactivex.Flowable<ECouponResponse<com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList>>

    @GET("webapi/ECouponV2/GetRefundExchangePointEnabled")
    fun getRefundExchangePointEnabled(@Query("shopId") shopId: Int):
        io.reactivex.Flowable<ECouponResponse<com.torlanix.data.model.newo2o.RefundCyteRoExchangePointEnabled>>

    @GET("webapi/ECouponV2/GetECouponExtraInfo")
    fun getECouponExtraInfo(@Query("shopId") shopId: Int): io.reactivex.Flowable<ECouponResponse<List<String>>>

    @GET("webapi/ECouponV2/GetLocationDetailList")
    fun getLocationDetailList(@Query("shopId") shopId: Int, @Query("locationIds") locationIds: String):
        io.reactivex.Flowable<ECouponResponse<List<com.torlanix.data.model.newo2o.LocationListDataList>>>

    @GET("webapi/ECouponV2/GetCustomDiscount")
    fun getCustomDiscount(@Query("shopId") shopId: Int, @Query("couponId") couponId: Long, @Query("memberId") memberId: Long): io.reactivex.Flowable<ECouponResponse<String>>

    /** Whether sale page [salePageId] is a gift sale page (Data true/false). */
    @GET("webapi/ECouponV2/GetIsGiftSalePage")
    fun getIsGiftSalePage(@Query("salePageId") salePageId: Int): io.reactivex.Flowable<ECouponResponse<Boolean>>

    /** Body: shopId, memberId, couponId. */
    @POST("webapi/ECouponV2/CollectECoupon")
    fun collectECoupon(@Body body: Map<String, @JvmSuppressWildcards Any?>): io.reactivex.Flowable<MemberCouponSetupReturnData>

    /** Body: shopId, memberId, memberCouponId. */
    @POST("webapi/ECouponV2/RefundECoupon")
    fun refundECoupon(@Body body: Map<String, @JvmSuppressWildcards Any?>): io.reactivex.Flowable<ECouponResponse<Any>>

    /** The coupons a member can have for loyalty points (ExchangePoint each). */
    @GET("webapi/CouponV2/GetPointExchangeCouponList")
    fun getPointExchangeCouponList(@Query("shopId") shopId: Int, @Query("memberId") memberId: Long): io.reactivex.Flowable<CyteRoListResponse>

    /** The ids of the member's coupons (Data), as a Flowable. */
    @GET("webapi/CouponV2/GetMemberCouponIdList")
    fun getMemberCouponIds(@Query("shopId") shopId: Int, @Query("memberId") memberId: Long): io.reactivex.Flowable<MemberCouponIds>

    /** The member's loyalty points (Data). */
    @GET("webapi/CouponV2/GetMemberLoyaltyPoints")
    fun getMemberLoyaltyPoints(@Query("shopId") shopId: Int, @Query("memberId") memberId: Long): io.reactivex.Single<DataResponse<java.math.BigDecimal>>

    /** Exchanges the member's points for a coupon. Body: shopId, memberId, couponId, locationId, outerLocationCode, locationName, type. */
    @POST("webapi/CouponV2/ExchangeCoupon")
    fun exchangeCoupon(@Body body: Map<String, @JvmSuppressWildcards Any?>): io.reactivex.Flowable<couponmodel.ExchangeCouponReturnData>
}
