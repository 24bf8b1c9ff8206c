package loginevents

import od.LoginCallbacks

/**
 * Login-wide state of a third-party (OAuth) login: the access token handed back by the browser,
 * whether such a login was started, and the login callbacks of the running LoginMainActivity.
 */
class AuthTokenHolder {
    var callback: LoginCallbacks? = null
    var accessToken: String? = null
    var isThirdPartyLoginStarted = false
    var isTokenEmpty = false
    var hasDeepLink = false

    companion object {
        @JvmField
        var instance: AuthTokenHolder? = null

        @JvmStatic
        fun getInstance(): AuthTokenHolder = instance ?: AuthTokenHolder().also { instance = it }
    }
}
