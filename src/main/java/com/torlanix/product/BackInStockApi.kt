package com.torlanix.product

import api.coroutines.ReturnCodeResponse
import app.shopconfig.AppConfig
import com.google.gson.annotations.SerializedName
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The web API of back-in-stock alerts: which SKUs of a sale page the member is alerted of, and (un)subscribing one. */
interface BackInStockService {
    @GET("webapi/BackInStock/GetSkuAlertList/{shopId}")
    suspend fun getSkuAlertList(
        @Path("shopId") shopId: Int,
        @Query("salePageId") salePageId: String,
        @Query("skuKey") skuKey: String,
    ): Response<ReturnCodeResponse<List<BackInStockSku?>>>

    @POST("webapi/BackInStock/Subscribe/{shopId}")
    suspend fun subscribe(@Path("shopId") shopId: Int, @Body request: BackInStockAlertRequest): Response<ReturnCodeResponse<Boolean>>

    @POST("webapi/BackInStock/Unsubscribe/{shopId}")
    suspend fun unsubscribe(@Path("shopId") shopId: Int, @Body request: BackInStockAlertRequest): Response<ReturnCodeResponse<Boolean>>
}

/** A SKU of a sale page and whether its back-in-stock alert is on. */
class BackInStockSku(
    @SerializedName("SaleProductSKUId") val id: Int? = null,
    @SerializedName("IsSubscribed") val isSubscribed: Boolean = false,
)

/** The SKU whose back-in-stock alert is turned on or off. */
class BackInStockAlertRequest(
    @SerializedName("SalePageId") val salePageId: Int,
    @SerializedName("SaleProductSKUId") val skuId: Int,
)

private fun backInStockService(): BackInStockService = TorlaNixApiClient.create(BackInStockService::class.java)

/**
 * The SKUs of sale page [salePageId] whose back-in-stock alert is on, asked with [skuKey] (sent as
 * the `skuKey` query value); an API failure throws.
 */
suspend fun fetchBackInStockSkus(salePageId: String, skuKey: String): List<BackInStockSku> = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(backInStockService().getSkuAlertList(AppConfig.getShopId(), salePageId, skuKey))
        .data.orEmpty().filterNotNull().filter { it.isSubscribed }
}

/** Turns on the back-in-stock alert of SKU [skuId]; true when the server took it. */
suspend fun subscribeBackInStockAlert(salePageId: Int, skuId: Int): Boolean = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(backInStockService().subscribe(AppConfig.getShopId(), BackInStockAlertRequest(salePageId, skuId)))
        .returnCode == "API0001"
}

/** Turns off the back-in-stock alert of SKU [skuId]; true when the server took it. */
suspend fun unsubscribeBackInStockAlert(salePageId: Int, skuId: Int): Boolean = withContext(Dispatchers.IO) {
    ApiResponseHandler.handle(backInStockService().unsubscribe(AppConfig.getShopId(), BackInStockAlertRequest(salePageId, skuId)))
        .returnCode == "API0001"
}
