package com.torlanix.retrofit

import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

/** Member / login endpoints the login main page calls through RxJava. */
interface MemberApi {
    /** The shop's third-party (shop account) login settings; [scheme] is the app's callback scheme. */
    @GET("webapi/MemberV2/GetShopThirdpartyAuthInfo")
    fun getShopThirdpartyAuthInfo(
        @Query("shopId") shopId: Int,
        @Query("source") source: String,
        @Query("scheme") scheme: String,
    ): Flowable<ThirdPartyAuthInfoRoot>

    /** The layout template blocks of one page section ([code]), e.g. the login page banner. */
    @GET("webapi/Layout/GetLayoutTemplateData")
    fun getLayoutTemplateData(
        @Query("shopId") shopId: Int,
        @Query("code") code: String,
    ): Flowable<List<LayoutTemplateData>>

    /** The countries a member's phone number can be registered in. */
    @GET("webapi/MemberV2/GetCountryProfileList")
    fun getCountryProfileList(@Query("shopId") shopId: Int): Flowable<GetCountryProfileListResponse>
}
