package api.coroutines

import com.torlanix.data.model.login.CheckPhoneNumberResult
import com.torlanix.data.model.login.LineOAChannelInfo
import com.torlanix.data.model.login.LoginButtonVisibilityData
import com.torlanix.data.model.login.LoginReturnCode
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Login endpoints called from coroutines by the login main page. */
interface LoginService {
    /** Checks the phone number format for the country ([countryAliasCode], e.g. "TW"). */
    @GET("webapi/MemberV2/CheckPhoneNumber")
    suspend fun checkPhoneNumber(
        @Query("countryAliasCode") countryAliasCode: String,
        @Query("cellPhone") cellPhone: String,
    ): CheckPhoneNumberResult

    /** Whether the phone number is a member of the shop ("API3021") or not yet ("API3001"). */
    @GET("webapi/MemberV2/GetMemberRegisterStatus")
    suspend fun getMemberRegisterStatus(
        @Query("shopId") shopId: Int,
        @Query("countryCode") countryCode: String,
        @Query("cellPhone") cellPhone: String,
    ): LoginReturnCode

    /** Which social login buttons the shop turns on. */
    @GET("webapi/MemberV2/GetLoginButtonVisibility")
    suspend fun getLoginButtonVisibility(@Query("shopId") shopId: Int): LoginButtonVisibilityData

    @GET("webapi/MemberV2/GetLineOAChannelInfo")
    suspend fun getLineOAChannelInfo(@Query("shopId") shopId: Int): LineOAChannelInfo

    /** Signs in with a Facebook token; the sales attribution fields may be null. */
    @FormUrlEncoded
    @POST("webapi/MemberV2/LoginFacebookMember")
    suspend fun loginFacebookMember(
        @Field("token") token: String?,
        @Field("shopId") shopId: Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("version") version: String,
        @Field("requestType") requestType: String?,
        @Field("requestId") requestId: String?,
        @Field("requestName") requestName: String?,
        @Field("requestValue") requestValue: String?,
    ): Response<LoginReturnCode>

    /** Signs in with a LINE access token ("API3341" signed in, "API3340" refused with a message). */
    @FormUrlEncoded
    @POST("webapi/MemberV2/LoginLineMember")
    suspend fun loginLineMember(
        @Field("token") token: String,
        @Field("shopId") shopId: Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("version") version: String,
        @Field("loginSource") loginSource: String,
        @Field("requestType") requestType: String?,
        @Field("requestId") requestId: String?,
        @Field("requestName") requestName: String?,
        @Field("requestValue") requestValue: String?,
    ): LoginReturnCode

    /** Signs in with a shop-account (third-party) token ("API3251" signed in, "API3259" refused). */
    @FormUrlEncoded
    @POST("webapi/Login/LoginThirdpartyMember")
    suspend fun loginThirdpartyMember(
        @Field("token") token: String,
        @Field("shopId") shopId: Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("version") version: String,
        @Field("requestType") requestType: String?,
        @Field("requestId") requestId: String?,
        @Field("requestName") requestName: String?,
        @Field("requestValue") requestValue: String?,
    ): Response<LoginReturnCode>

    /** Sets the new password of a member who must reset it ("API3161" done; "API3162", "API3163", "API3169" refused with a message). */
    @FormUrlEncoded
    @POST("webapi/MemberV2/FinishTorlaNixMemberResetPassword")
    suspend fun finishTorlaNixMemberResetPasswordKt(
        @Field("countryCode") countryCode: String,
        @Field("countryId") countryId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("password") password: String,
        @Field("memberType") memberType: Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("version") version: String,
        @Field("requestType") requestType: String?,
        @Field("requestId") requestId: String?,
        @Field("requestName") requestName: String?,
        @Field("requestValue") requestValue: String?,
    ): Response<LoginReturnCode>?

    /** The shop's password rules: the length range and the rule lines shown with it. */
    @GET("webapi/MemberV2/GetPasswordRules")
    suspend fun getPasswordRules(@Query("shopId") shopId: Int): com.torlanix.data.model.login.PasswordRulesRoot
}
