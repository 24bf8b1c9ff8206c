package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineScopeInfo
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The promotion engine's promotions and their sale pages. */
interface PromotionEngineApiService {

    /** The member card a promotion applies to for the current member. */
    @GET("webapi/PromotionEngine/GetScopeInfo/{shopId}")
    suspend fun getPromotionEngineDetailScopeInfo(
        @Path("shopId") shopId: Int,
        @Query("activityId") activityId: Int,
    ): Response<PromotionEngineScopeInfo>

    /** A promotion's title, rules and time range. */
    @GET("webapi/PromotionEngine/GetDetail/{shopId}/{activityId}")
    suspend fun getPromotionEngineDetail(
        @Path("shopId") shopId: Int,
        @Path("activityId") activityId: Int,
        @Query("lang") languageCode: String,
        @Query("platform") platform: String,
        @Query("memberCardId") memberCardId: Long,
    ): Response<PromotionEngineDetail>

    /** A page of a promotion's sale pages in one category (0: all), from [startIndex]. */
    @GET("webapi/PromotionEngine/GetSalePageList/{shopId}")
    suspend fun getPromotionSalePageList(
        @Path("shopId") shopId: Int,
        @Query("promotionId") promotionId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("startIndex") startIndex: Int,
        @Query("maxCount") maxCount: Int,
        @Query("page") page: String?,
        @Query("nextPage") nextPage: String?,
    ): Response<PromotionEngineTelreMex>

    /** Promotion-engine sale pages by tag or service tag, ending before [endTime]. */
    @GET("webapi/PromotionEngine/GetSalePageListByTag/{shopId}")
    suspend fun getPromotionEngineTelreMex(
        @Path("shopId") shopId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryId") categoryId: Int,
        @Query("orderType") orderType: Int,
        @Query("tagId") tagId: String?,
        @Query("serviceTagId") serviceTagId: String?,
        @Query("endTime") endTime: String?,
    ): Response<PromotionEngineTelreMex>
}
