package com.torlanix.retrofit.apiservice

import app.cart.viewmodel.ProductItem
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The shop's hot-sale ranking: its best-selling products, best first.
 */
interface HotSaleApiService {

    @GET("webapi/HotSale/GetRankingList/{shopId}")
    suspend fun getHotSaleRanking(@Path("shopId") shopId: Int): HotSaleRankingResponse
}

/** The ranking response; [Data] holds the ranked products. */
data class HotSaleRankingResponse(
    val ReturnCode: String?,
    val Message: String?,
    val Data: HotSaleRankingData?,
)

data class HotSaleRankingData(val List: List<ProductItem>?)
