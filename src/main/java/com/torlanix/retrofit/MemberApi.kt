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

    /** Whether a shop-account (third-party) token belongs to a member (API3241), with the member's token. */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("webapi/Login/GetThirdpartyMemberRegisterStatusWithToken")
    fun getThirdpartyMemberRegisterStatusWithToken(
        @retrofit2.http.Field("shopId") shopId: Int,
        @retrofit2.http.Field("token") token: String,
        @retrofit2.http.Field("source") source: String,
        @retrofit2.http.Field("device") device: String,
        @retrofit2.http.Field("appVersion") appVersion: String,
    ): Flowable<com.torlanix.data.model.login.LoginThirdPartyReturnCode>

    /** Whether the phone number is registered (API3600 with isRegistered) or must define its group first (API3601). */
    @GET("webapi/MemberV2/GetPhoneNumberRegisterStatus")
    fun getPhoneNumberRegisterStatus(
        @Query("shopId") shopId: Int,
        @Query("countryCode") countryCode: String,
        @Query("cellPhone") cellPhone: String,
    ): Flowable<login.ShopMembershipResponse<login.PhoneNumberRegisterStatus>>

    /** Takes a coupon for the member (legacy coupon centre, WelvoNixRepo.collectCyteRo). */
    @retrofit2.http.POST("webapi/MemberV2/SetMemberCyteRoByCyteRoId")
    fun setMemberCyteRoByCyteRoId(
        @Query("cyteRoId") cyteRoId: Long,
        @Query("guid") guid: String,
        @Query("memberId") memberId: Long,
        @Query("typeDef") typeDef: String,
    ): Flowable<com.torlanix.data.model.cytero.MemberCouponSetupReturnData>

    /** Takes a first-download coupon for the device. */
    @retrofit2.http.POST("webapi/MemberV2/SetMemberFirstDownloadCyteRoByCyteRoId")
    fun setMemberFirstDownloadCyteRoByCyteRoId(
        @Query("cyteRoId") cyteRoId: Long,
        @Query("guid") guid: String,
    ): Flowable<com.torlanix.data.model.cytero.MemberCouponSetupReturnData>

    /** A shop account and password: API3201 a member (logged in), API3202 a new one (its token for the phone), API3203 refused. */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("webapi/Login/GetThirdpartyMemberRegisterStatus")
    fun getThirdpartyMemberRegisterStatus(
        @retrofit2.http.Field("shopId") shopId: Int,
        @retrofit2.http.Field("account") account: String,
        @retrofit2.http.Field("password") password: String,
    ): Flowable<com.torlanix.data.model.login.LoginThirdPartyReturnCode>
}
