package login

import api.coroutines.CoroutineApiClient
import app.auth.request.AuthRequestBuilder
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import tracking.LoginEventModel

/**
 * The login main page's server calls for shop [mode] (the shop id), sent as app version
 * [versionName].
 */
class LoginRepository(
    val mode: Int,
    val versionName: String,
    val eventModel: LoginEventModel,
) {
    suspend fun checkPhoneNumber(countryAliasCode: String, phoneNumber: String) =
        CoroutineApiClient.service().checkPhoneNumber(countryAliasCode, phoneNumber)

    suspend fun getMemberRegisterStatus(countryCode: String, phoneNumber: String) =
        CoroutineApiClient.service().getMemberRegisterStatus(mode, countryCode, phoneNumber)

    suspend fun getLoginButtonVisibility() = CoroutineApiClient.service().getLoginButtonVisibility(mode)

    suspend fun getLineOAChannelInfo() = CoroutineApiClient.service().getLineOAChannelInfo(mode)

    /** A null builder sends the four attribution fields as null. */
    suspend fun facebookLogin(token: String?, request: AuthRequestBuilder?): LoginReturnCode? =
        CoroutineApiClient.service().loginFacebookMember(
            token, mode, "AndroidApp", "Mobile", versionName,
            request?.requestType(), request?.requestId(), request?.requestName(), request?.requestValue(),
        ).body()

    fun getShopThirdpartyAuthInfo(scheme: String) =
        TorlaNixApiClient.memberApi.getShopThirdpartyAuthInfo(mode, "Mobile", scheme)

    fun getLoginBanner() =
        TorlaNixApiClient.memberApi.getLayoutTemplateData(mode, "MobileHome_SpLoginAdMobile__")

    suspend fun lineLogin(token: String, request: AuthRequestBuilder?): LoginReturnCode =
        CoroutineApiClient.service().loginLineMember(
            token, mode, "AndroidApp", "Mobile", versionName,
            request?.requestType(), request?.requestId(), request?.requestName(), request?.requestValue(),
        )
}
