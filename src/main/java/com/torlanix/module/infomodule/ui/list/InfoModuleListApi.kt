/*
 * Fetches one shop's info-module list over Retrofit and turns each returned record into a list
 * row. Each of the three GET endpoints puts the shop id in its path and returns the raw Response
 * around a return-code envelope. The companion's load creates a client, reads the shop id from
 * AppConfig and picks the endpoint from the type. It passes the response through
 * ApiResponseHandler.handle, then wraps each record in the item class that matches the type.
 */
package com.torlanix.module.infomodule.ui.list

import api.coroutines.ReturnCodeResponse
import app.infomodule.AlbumModuleItem
import app.infomodule.ArticleModuleItem
import app.infomodule.InfoModuleRecommend
import app.infomodule.VideoModuleItem
import app.shopconfig.AppConfig
import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList
import com.torlanix.data.model.infomodule.articlelist.ArticleModuleDataList
import com.torlanix.data.model.infomodule.videolist.VideoModuleDataList
import com.torlanix.retrofit.TorlaNixApiClient
import network.ApiResponseHandler
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The shop's info-module lists (articles, albums, videos) from the web API. */
interface InfoModuleListApi {
    /**
     * The shop id fills the {shopId} path segment; the raw Response is returned so that load can
     * hand it to ApiResponseHandler.
     */
    @GET("webapi/InfoModule/GetArticleList/{shopId}")
    suspend fun getArticleList(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<ArticleModuleDataList>>>

    @GET("webapi/InfoModule/GetAlbumList/{shopId}")
    suspend fun getAlbumList(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<AlbumModuleDataList>>>

    @GET("webapi/InfoModule/GetVideoList/{shopId}")
    suspend fun getVideoList(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<VideoModuleDataList>>>

    companion object {
        /**
         * The list of [type] ("Article", "Album" or "Video", any case) as list rows; an unknown
         * type gives an empty list, an API failure throws.
         */
        suspend fun load(type: String?): List<InfoModuleRecommend> {
            val api = TorlaNixApiClient.create(InfoModuleListApi::class.java)
            val shopId = AppConfig.getShopId()
            // Lowercasing makes "ARTICLE" and "Article" choose the same branch; a null type stays
            // null and falls to the else branch, so no endpoint is called. A null data field in
            // the handled envelope becomes an empty list through orEmpty.
            return when (type?.lowercase()) {
                "article" -> ApiResponseHandler.handle(api.getArticleList(shopId)).data.orEmpty()
                    .map { ArticleModuleItem().apply { articleData = it } }
                "album" -> ApiResponseHandler.handle(api.getAlbumList(shopId)).data.orEmpty()
                    .map { AlbumModuleItem().apply { albumData = it } }
                "video" -> ApiResponseHandler.handle(api.getVideoList(shopId)).data.orEmpty()
                    .map { VideoModuleItem().apply { videoData = it } }
                else -> emptyList()
            }
        }
    }
}
