package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.salepage.SalePageRegularResponse
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.shopintroduction.ShopInformation
import com.torlanix.data.model.storestock.StoreStockData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The CDN-cached part of the web API.
 */
interface WebCdnService {

    /** The shop's introduction (CDN-cached shop information). */
    @GET("webapi/ShopIntroduce/GetShopIntroduction/{shopId}")
    suspend fun getShopIntroduction(@Path("shopId") shopId: Int): Response<ShopInformation>

    /** The stores' stock of a product within a store area setting. */
    @GET("webapi/StoreStock/GetStoreStockByArea/{storeId}")
    suspend fun getStoreStockByArea(
        @Path("storeId") storeId: Int,
        @Query("storeAreaSettingId") storeAreaSettingId: Long,
        @Query("marketingId") marketingId: Int,
    ): Response<StoreStockData>

    /** The overseas stores' stock of a sale page. */
    @GET("webapi/StoreStock/GetOverseaStoreStock/{shopId}")
    suspend fun getOverseaStoreStock(
        @Path("shopId") shopId: Int,
        @Query("salePageId") salePageId: Long,
    ): Response<StoreStockData>

    /** A sale page's regular-order (subscription) settings. */
    @GET("webapi/SalePage/GetRegularSalePageSetting/{salePageId}")
    suspend fun getRegularSalePageSetting(
        @Path("salePageId") salePageId: Int,
        @Query("salePageCode") salePageCode: String,
    ): Response<SalePageRegularResponse>

    /** A sale page (v2) in a language for a platform. */
    @GET("webapi/SalePageV2/GetSalePageV2Info/{shopId}/{salePageId}")
    suspend fun getSalePageV2Info(
        @Path("shopId") shopId: Int,
        @Path("salePageId") salePageId: String,
        @Query("lang") lang: String,
        @Query("source") source: String,
        @Query("isEnableSkuProperty") isEnableSkuProperty: Boolean,
        @Query("referrer") referrer: String?,
    ): Response<SalePageV2Info>

    /** The shop's custom links of the member zone. */
    @GET("webapi/VipMember/GetVipMemberCustomLinkSettings/{shopId}")
    suspend fun getVipMemberCustomLinkSettings(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.VipMemberDisplayLink>

    /** One store's stock of a product (the store stock result). */
    @GET("webapi/StoreStock/GetStoreStock/{storeId}")
    suspend fun getStoreStock(
        @Path("storeId") storeId: Int,
        @Query("skuId") skuId: Long,
        @Query("retailStoreId") retailStoreId: Int,
    ): Response<StoreStockData>

    /** The store stock result's description text. */
    @GET("webapi/StoreStock/GetStoreStockDescription/{storeId}")
    suspend fun getStoreStockDescription(@Path("storeId") storeId: Int): Response<com.torlanix.data.model.storestock.StoreStockDescription>

    /** A promotion's sale pages by keyword (api.coroutines.promotionEngineTelreMexContinuation; our path). */
    @GET("webapi/PromotionEngine/GetSalePageListByKeyword/{shopId}")
    suspend fun getPromotionEngineTelreMex(
        @Path("shopId") shopid: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("subCategoryId") subCategoryId: Int,
        @Query("sort") sort: Int,
        @Query("word") word: String,
        @Query("promotionIds") promotionIds: String,
        @Query("templateIds") templateIds: String,
    ): Response<com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex>
}
