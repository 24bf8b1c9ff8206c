package login.password.ui

import com.torlanix.data.model.login.LoginByPwdReturnCode
import com.torlanix.data.model.login.LoginReturnCode
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The password page's calls (our paths: no file names them). */
interface PasswordLoginApi {
    /** "API3051" logged in; any other code is refused with its message. */
    @FormUrlEncoded
    @POST("webapi/MemberV2/LoginByPassword")
    suspend fun loginByPassword(
        @Field("shopId") shopId: Int,
        @Field("countryCode") countryCode: String,
        @Field("cellPhone") cellPhone: String,
        @Field("password") password: String,
        @Field("sessionId") sessionId: String,
        @Field("source") source: String,
        @Field("requestType") requestType: String?,
        @Field("requestId") requestId: String?,
    ): LoginByPwdReturnCode

    /** [loginByPassword] as a Flowable (the login sent again from the retry dialog). */
    @FormUrlEncoded
    @POST("webapi/MemberV2/LoginByPassword")
    fun loginByPasswordRx(
        @Field("shopId") shopId: Int,
        @Field("countryCode") countryCode: String,
        @Field("cellPhone") cellPhone: String,
        @Field("password") password: String,
        @Field("sessionId") sessionId: String,
        @Field("source") source: String,
        @Field("requestType") requestType: String?,
        @Field("requestId") requestId: String?,
    ): Flowable<LoginByPwdReturnCode>

    @FormUrlEncoded
    @POST("webapi/MemberV2/CheckResetPasswordMultiFactorAuth")
    suspend fun checkResetPasswordMultiFactorAuth(
        @Field("shopId") shopId: Int,
        @Field("countryCode") countryCode: String,
        @Field("cellPhone") cellPhone: String,
    ): LoginByPwdReturnCode

    /** [fields] is the JSON list of the entered account fields. */
    @FormUrlEncoded
    @POST("webapi/MemberV2/ConfirmResetPasswordMultiFactorAuth")
    suspend fun confirmResetPasswordMultiFactorAuth(
        @Field("shopId") shopId: Int,
        @Field("countryCode") countryCode: String,
        @Field("cellPhone") cellPhone: String,
        @Field("fields") fields: String,
    ): LoginByPwdReturnCode

    /** The phone verification status for [verifyType] ("ResetPassword"): API3041/API3042 go on, API3049 refused. */
    @FormUrlEncoded
    @POST("webapi/MemberV2/GetPhoneDialVerifyStatus")
    fun getPhoneDialVerifyStatus(
        @Field("shopId") shopId: Int,
        @Field("countryCode") countryCode: String,
        @Field("cellPhone") cellPhone: String,
        @Field("verifyType") verifyType: String,
    ): Flowable<LoginReturnCode>
}
