package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.shopintroduction.ShopInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The CDN-cached part of the web API.
 */
interface WebCdnService {

    /** The shop's introduction (CDN-cached shop information). */
    @GET("webapi/ShopIntroduce/GetShopIntroduction/{shopId}")
    suspend fun getShopIntroduction(@Path("shopId") shopId: Int): Response<ShopInformation>
}
