/*
 * Mixes two call styles. The VIP profile read, the binding save and the four MemberV2 phone calls
 * return RxJava Flowables, while the present check is a suspend function returning its model
 * directly. The VipMember paths carry the shop id in the path, and the MemberV2 paths carry it as
 * a query. The four MemberV2 calls all answer with LoginReturnCode and send a token. The two POSTs
 * among them put every argument in the query string and send no body.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The member's VIP profile (member binding) and the present check after it. */
interface MemberBindingApiService {
    /**
     * isIgnoreGender goes out as the query text true or false, and the reply is the whole
     * VipMemberDataRoot.
     */
    @GET("webapi/VipMember/GetVipInfo/{shopId}")
    fun getVipInfo(@Path("shopId") shopId: Int, @Query("isIgnoreGender") isIgnoreGender: Boolean): Flowable<VipMemberDataRoot>

    /** Saves the member's profile fields ("FullName", "Birthday", "Email"). */
    @POST("webapi/VipMember/UpdateMemberBinding/{shopId}")
    fun updateMemberBinding(@Path("shopId") shopId: Int, @Body fields: Map<String, String>): Flowable<ReturnCode>

    /** The after-login step's present check (login.afterlogin.AfterLoginApi), asked for the member [memberId]. */
    @GET("webapi/VipMember/GetMemberPresentValidation/{shopId}")
    suspend fun getMemberPresentValidation(
        @Path("shopId") shopId: Int,
        @Query("presentType") presentType: String,
        @Query("memberId") memberId: Long,
    ): MemberPresentValidation

    /** The phone check of the login page's country change, with its reCAPTCHA [token]. */
    @GET("webapi/MemberV2/GetMemberRegisterStatus")
    fun getTorlaNixMemberRegisterStatusWithToken(
        @Query("shopId") shopId: Int,
        @Query("countryCode") countryCode: String,
        @Query("countryProfileId") countryProfileId: String,
        @Query("cellPhone") cellPhone: String,
        @Query("token") token: String,
    ): Flowable<com.torlanix.data.model.login.LoginReturnCode>

    /**
     * The Kotlin parameter areaId is sent as countryProfileId and is an Int here, while the status
     * check with token sends that key as a String. shopId comes fourth, so positional callers must
     * keep this order.
     */
    @POST("webapi/MemberV2/CreateTorlaNixMemberRegisterRequest")
    fun createTorlaNixMemberRegisterRequest(
        @Query("countryCode") countryCode: String,
        @Query("countryProfileId") areaId: Int,
        @Query("cellPhone") cellPhone: String,
        @Query("shopId") shopId: Int,
        @Query("token") token: String,
    ): Flowable<com.torlanix.data.model.login.LoginReturnCode>

    /**
     * Unlike the status check with token, this call takes no countryProfileId but adds tokenName,
     * source and device.
     */
    @GET("webapi/MemberV2/GetTorlaNixMemberRegisterStatus")
    fun getTorlaNixMemberRegisterStatus(
        @Query("shopId") shopId: Int,
        @Query("countryCode") countryCode: String,
        @Query("cellPhone") cellPhone: String,
        @Query("tokenName") tokenName: String,
        @Query("source") source: String,
        @Query("device") device: String,
        @Query("token") token: String,
    ): Flowable<com.torlanix.data.model.login.LoginReturnCode>

    /**
     * Takes the same arguments as the register request, plus source and device before the token.
     * areaId again goes out as countryProfileId.
     */
    @POST("webapi/MemberV2/CreateTorlaNixMemberResetPasswordRequest")
    fun createTorlaNixMemberResetPasswordRequest(
        @Query("countryCode") countryCode: String,
        @Query("countryProfileId") areaId: Int,
        @Query("cellPhone") cellPhone: String,
        @Query("shopId") shopId: Int,
        @Query("source") source: String,
        @Query("device") device: String,
        @Query("token") token: String,
    ): Flowable<com.torlanix.data.model.login.LoginReturnCode>
}
