package com.torlanix.fanpage

import api.coroutines.ReturnCodeResponse
import app.shopconfig.AppConfig
import com.google.gson.annotations.SerializedName
import com.torlanix.base.facebook.model.FBData
import com.torlanix.retrofit.TorlaNixApiClient
import network.ApiResponseHandler
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The posts of the shop's Facebook page, as the shop's web API hands them on: the posts in the
 * Graph API's form and the page access token that their pictures are fetched with.
 */
class FanPageFeed(
    @SerializedName("AccessToken") val accessToken: String? = null,
    @SerializedName("Posts") val posts: List<FBData>? = null
)

/** The fan page's posts from the web API. */
interface FanPageApi {
    @GET("webapi/FanPage/GetPosts/{shopId}")
    suspend fun getPosts(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<FanPageFeed>>

    companion object {
        /** The shop's fan-page posts and token; an API failure throws. */
        suspend fun load(): FanPageFeed =
            ApiResponseHandler.handle(TorlaNixApiClient.create(FanPageApi::class.java).getPosts(AppConfig.getShopId())).data
                ?: FanPageFeed()
    }
}
