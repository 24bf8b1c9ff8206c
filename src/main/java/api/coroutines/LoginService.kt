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

    /**
     * Whether a Facebook token belongs to a member ("API3101"), must bind a member's phone
     * ("API3102") or register one ("API3103"); "API3109" refuses with a message.
     */
    @FormUrlEncoded
    @POST("webapi/MemberV2/GetFacebookMemberRegisterStatus")
    suspend fun getFacebookMemberRegisterStatus(
        @Field("token") token: String?,
        @Field("shopId") shopId: Int,
    ): LoginReturnCode

    /** Binds the phone number to the social sign-in of [token] (SocialSignInRegisterViewModel's codes). */
    @FormUrlEncoded
    @POST("webapi/MemberV2/BindSocialMemberCellPhone")
    suspend fun bindSocialMemberCellPhone(
        @Field("token") token: String?,
        @Field("shopId") shopId: Int,
        @Field("registerType") registerType: String,
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
    ): LoginReturnCode

    /**
     * Binds the phone number to the shop-account (third-party) login of [token]: "API3211",
     * "API3214", "API3001" go on to the SMS code, "API3212" refuses the number, "API3213" starts
     * over, "API3219" refuses with a message.
     */
    @FormUrlEncoded
    @POST("webapi/Login/BindThirdpartyMemberCellPhone")
    suspend fun bindThirdpartyMemberCellPhone(
        @Field("token") token: String,
        @Field("shopId") shopId: Int,
        @Field("countryCode") countryCode: String,
        @Field("cellPhone") cellPhone: String,
    ): com.torlanix.data.model.apiresponse.ReturnCode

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

    /** The countries a member's phone number can belong to (coupon transfer). */
    @GET("webapi/MemberV2/GetCountryProfileList")
    suspend fun getCountryProfileList(@Query("shopId") shopId: Int): com.torlanix.data.model.login.GetCountryProfileListResponse

    /** The shop's LINE channel of the given type (the member zone's LINE binding asks for its login channel). */
    @GET("webapi/MemberV2/GetLineOAChannelInfo")
    suspend fun getLineOAChannelInfo(@Query("shopId") shopId: Int, @Query("channelType") channelType: String): LineOAChannelInfo

    /** A social login token's member register status (API3501 refused, API3502 member, API3503 new). */
    @GET("webapi/MemberV2/GetSocialMemberRegisterStatus")
    suspend fun getSocialMemberRegisterStatus(
        @Query("shopId") shopId: Int,
        @Query("loginType") loginType: String,
        @Query("token") token: String,
    ): CheckPhoneNumberResult
}
