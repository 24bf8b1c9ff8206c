package login.thirdparty

import app.auth.request.AuthRequestBuilder
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginThirdPartyReturnCode

/**
 * Server side of a third-party login for the shop [shopId]: the member status for an OAuth access
 * token, then the login with the member token it returns.
 */
class ThirdPartyLoginRepository(
    private val shopId: Int,
    private val versionName: String,
) {
    suspend fun fetchReturnCode(authToken: String): LoginThirdPartyReturnCode? =
        ThirdPartyLoginApi.service.getThirdpartyMemberRegisterStatusWithToken(
            shopId, authToken, "AndroidApp", "Mobile", versionName,
        )

    suspend fun loginWithToken(token: String, authRequestBuilder: AuthRequestBuilder): LoginReturnCode =
        ThirdPartyLoginApi.service.loginThirdpartyMember(
            token,
            shopId,
            "AndroidApp",
            "Mobile",
            versionName,
            authRequestBuilder.saType(),
            authRequestBuilder.saId(),
            authRequestBuilder.saProgramCode(),
            authRequestBuilder.saActivityNo(),
        )
}
