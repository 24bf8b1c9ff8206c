package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.shopintroduction.ShopInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The shop's web API.
 */
interface WebApiService {

    @GET("webapi/ShopIntroduce/GetShopInformation/{shopId}")
    suspend fun getShopInformation(
        @Path("shopId") shopId: Int,
        @Query("shopCode") shopCode: String,
    ): Response<ShopInformation>
}
