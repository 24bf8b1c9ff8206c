package login.thirdparty

import app.auth.request.AuthRequestBuilder
import login.model.LoginType

/** A successful third-party login: whether it registered a new member, and its sales attribution. */
data class ThirdPartyLoginResult(
    val type: LoginType,
    val authRequestBuilder: AuthRequestBuilder,
)
