package com.torlanix.retrofit.apiservice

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
}
