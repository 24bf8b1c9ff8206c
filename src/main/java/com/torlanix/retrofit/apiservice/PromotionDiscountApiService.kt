/*
 * Declares three suspend GETs that return their models directly rather than a Response. With
 * Retrofit, a non-2xx reply is therefore thrown as an HttpException instead of being returned.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.promotion.discount.PromotionAdditionalInfo
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The discount lists (our paths): the shop's discounts, a brand shop's discounts, the list's prompt. */
interface PromotionDiscountApiService {

    /**
     * Pages by pageIndex and pageSize, and sends the member card id as an Int query.
     */
    @GET("webapi/Promotion/GetPromotionDiscountList/{shopId}")
    suspend fun getPromotionDiscount(
        @Path("shopId") shopId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortKey") sortKey: String,
        @Query("crmMemberCardId") crmMemberCardId: Int,
    ): PromotionDiscount

    /**
     * Shares PromotionDiscount with the call above, but adds brandName and sends totalShopCount as
     * a string.
     */
    @GET("webapi/Promotion/GetShopDiscountList/{shopId}")
    suspend fun getShopDiscounts(
        @Path("shopId") shopId: Int,
        @Query("brandName") brandName: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("totalShopCount") totalShopCount: String,
    ): PromotionDiscount

    @GET("webapi/Promotion/GetAdditionalInfo/{shopId}")
    suspend fun getAdditionalInfo(@Path("shopId") shopId: Int, @Query("appId") appId: Int): PromotionAdditionalInfo
}
