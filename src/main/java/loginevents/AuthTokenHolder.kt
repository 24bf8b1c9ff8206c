package loginevents

import od.LoginCallbacks

/**
 * Login-wide state of a third-party (OAuth) login: the access token handed back by the browser,
 * whether such a login was started, and the login callbacks of the running LoginMainActivity.
 */
class AuthTokenHolder {
    var callback: LoginCallbacks? = null
    var accessToken: String? = ""
    var isThirdPartyLoginStarted = false
    var isTokenEmpty = false
    var hasDeepLink = false

    /** The login activity's callbacks ([callback]), as the after-login step names them. */
    val loginCallbacks: LoginCallbacks? get() = callback

    companion object {
        @JvmField
        var instance: AuthTokenHolder? = null

        @JvmStatic
        fun getInstance(): AuthTokenHolder = instance ?: AuthTokenHolder().also { instance = it }

        @JvmStatic
        fun get(): AuthTokenHolder = getInstance()
    }
}
