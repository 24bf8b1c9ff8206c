/*
 * Wraps the member login API calls for one shop. Most suspend methods send appId through
 * CoroutineApiClient's service, and the social logins also send fixed client tags and versionName.
 * Some calls run their response through parse, while the Facebook and third-party logins return
 * the response's body(), and getMemberRegisterStatus2 returns the service result as is. The
 * login-button query goes through executeQuery and is wrapped in LoginButtonVisibilityFlow.
 */
package login

import api.coroutines.CoroutineApiClient
import app.auth.request.AuthRequestBuilder
import app.network.parse
import kotlinx.coroutines.flow.flowOn

class LoginMainRepository constructor(
    val appId: Int,
    val versionName: String,
    val recaptchaClient: RecaptchaClient,
) {

    /**
     * Unlike the other calls, the phone number check sends no appId, and the service takes the
     * country code first, the reverse of this method's parameter order.
     */
    suspend fun checkPhoneNumber(cellPhone: String, countryCode: String) =
        CoroutineApiClient.service()
            .checkPhoneNumber(countryCode, cellPhone)
            .parse()

    /**
     * A null builder sends null for all four request fields; if the service returns null, this
     * returns null instead of a body.
     */
    suspend fun doFacebookLogin(
        _token: String,
        _authRequestBuilder: AuthRequestBuilder?,
    ) = CoroutineApiClient.service().loginFacebookMember(
        _token,
        appId,
        "AndroidApp",
        "Mobile",
        versionName,
        _authRequestBuilder?.requestType(),
        _authRequestBuilder?.requestId(),
        _authRequestBuilder?.requestName(),
        _authRequestBuilder?.requestValue(),
    )?.body()

    /**
     * Same fields as the Facebook login plus the fixed AppLineLogin tag. Its response is run
     * through parse rather than unwrapped with a null-safe body().
     */
    suspend fun doLineLogin(
        _token: String,
        _authRequestBuilder: AuthRequestBuilder?,
    ) = CoroutineApiClient.service().loginLineMember(
        _token,
        appId,
        "AndroidApp",
        "Mobile",
        versionName,
        "AppLineLogin",
        _authRequestBuilder?.requestType(),
        _authRequestBuilder?.requestId(),
        _authRequestBuilder?.requestName(),
        _authRequestBuilder?.requestValue(),
    ).parse()

    /**
     * Same argument layout as the Facebook login, sent to the third-party member login endpoint,
     * and also returns the response's body() or null.
     */
    suspend fun doThirdPartyLogin(
        _token: String,
        _authRequestBuilder: AuthRequestBuilder?,
    ) = CoroutineApiClient.service()
        .loginThirdpartyMember(
            _token,
            appId,
            "AndroidApp",
            "Mobile",
            versionName,
            _authRequestBuilder?.requestType(),
            _authRequestBuilder?.requestId(),
            _authRequestBuilder?.requestName(),
            _authRequestBuilder?.requestValue(),
        )?.body()

    /**
     * Looks up the shop's LINE official account channel by appId and parses the response.
     */
    suspend fun getLineOAChannelInfo() = CoroutineApiClient.service().getLineOAChannelInfo(appId)
        .parse()

    /**
     * The service takes appId, then country code, then phone, while this method takes the phone
     * first.
     */
    suspend fun getMemberRegisterStatus(
        _phone: String,
        _countryCode: String,
    ) = CoroutineApiClient.service()
        .getMemberRegisterStatus(appId, _countryCode, _phone)
        .parse()

    /** Which social login buttons the shop turns on. */
    fun getLoginButtonVisibility(): kotlinx.coroutines.flow.Flow<com.torlanix.data.model.login.LoginButtonVisibilityData> = LoginButtonVisibilityFlow(kotlinx.coroutines.flow.flow<Any?> {
        // flowOn runs the query on Dispatchers.IO. Because the flow is cold, the query runs again
        // on every collection, and only the response's data is emitted.
        emit(api.coroutines.executeQuery(com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery(appId)).data)
    }.flowOn(kotlinx.coroutines.Dispatchers.IO))

    /** The shop's options check group switch; no page of this build asks for it, so off. */
    val isOptionsCheckGroupOn: Boolean get() = false

    /** The shop the login requests are for (the member API's shopId). */
    val shopId: Int get() = appId

    /** The token source of the reset-password request: the same reCAPTCHA client. */
    val tokenSource: RecaptchaClient get() = recaptchaClient

    /** A social login [token]'s member register status ([loginType]: Facebook or Line). */
    suspend fun getMemberRegisterStatus2(loginType: String, token: String) =
        CoroutineApiClient.service().getSocialMemberRegisterStatus(appId, loginType, token)
}
