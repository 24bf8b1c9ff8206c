package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.brilaza.BrilazaCmsRecommendationSetting
import com.torlanix.data.model.brilaza.BrilazaRecommendProductResponse
import com.torlanix.data.model.brilaza.I2iRequestBody
import com.torlanix.data.model.brilaza.P2iRequestBody
import com.torlanix.data.model.brilaza.W2iRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The full-text-search and recommendation API.
 */
interface FtsApiService {

    /** A product's size chart page for a platform and locale. */
    @GET("fts/SpecChart/GetSpecChart/{shopId}")
    suspend fun getSpecChart(
        @Path("shopId") shopId: Int,
        @Query("productId") productId: Int,
        @Query("platform") platform: String,
        @Query("locale") locale: String,
    ): Response<com.torlanix.data.model.salepage.SpecChart>

    /** A CMS recommendation setting: whether Brilaza is active for it. */
    @GET("fts/Brilaza/GetCmsRecommendationSetting/{settingId}")
    suspend fun getBrilazaCmsRecommendationSetting(@Path("settingId") settingId: Int): Response<BrilazaCmsRecommendationSetting>

    /** Brilaza's products like one sale page (item to item). */
    @POST("fts/Brilaza/GetRecommendProducts/I2i")
    suspend fun getBrilazaRecommendProductsI2i(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String,
        @Query("productId") productId: String,
        @Body body: I2iRequestBody,
    ): Response<BrilazaRecommendProductResponse>

    /** Brilaza's products for one member or visitor (person to item). */
    @POST("fts/Brilaza/GetRecommendProducts/P2i")
    suspend fun getBrilazaRecommendProductsP2i(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String,
        @Query("productId") productId: String,
        @Body body: P2iRequestBody,
    ): Response<BrilazaRecommendProductResponse>

    /** Brilaza's products for search keywords or tags (word to item). */
    @POST("fts/Brilaza/GetRecommendProducts/W2i/{shopId}")
    suspend fun getBrilazaRecommendProductsW2i(
        @Path("shopId") shopId: Int,
        @Query("page") page: Int,
        @Query("accountId") accountId: String,
        @Query("locale") locale: String,
        @Body body: W2iRequestBody,
    ): Response<BrilazaRecommendProductResponse>
}
