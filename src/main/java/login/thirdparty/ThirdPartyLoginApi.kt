/*
 * Declares the Retrofit form POST calls of a third-party login. ThirdPartyLoginRepository reads
 * the member status for an OAuth access token, then logs in with a member token and passes along
 * the optional sales-attribution fields.
 */
package login.thirdparty

import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The member calls of a third-party (OAuth) login, on the API host. */
interface ThirdPartyLoginApi {

    /**
     * The answer is declared nullable, so callers must handle a missing status.
     */
    @FormUrlEncoded
    @POST("webapi/Login/GetThirdpartyMemberRegisterStatusWithToken")
    suspend fun getThirdpartyMemberRegisterStatusWithToken(
        @Field("shopId") shopId: Int,
        @Field("token") token: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVersion") appVersion: String,
    ): LoginThirdPartyReturnCode?

    @FormUrlEncoded
    @POST("webapi/Login/LoginThirdpartyMember")
    suspend fun loginThirdpartyMember(
        @Field("token") token: String,
        @Field("shopId") shopId: Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVersion") appVersion: String,
        @Field("saType") saType: String?,
        @Field("saId") saId: String?,
        @Field("saProgramCode") saProgramCode: String?,
        @Field("saActivityNo") saActivityNo: String?,
    ): LoginReturnCode

    companion object {
        /**
         * The getter calls TorlaNixApiClient.create on every read.
         */
        val service: ThirdPartyLoginApi
            get() = TorlaNixApiClient.create(ThirdPartyLoginApi::class.java)
    }
}
