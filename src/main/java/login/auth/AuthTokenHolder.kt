package login.auth

/**
 * The OAuth access token of the third-party login in progress.
 */
class AuthTokenHolder private constructor() {
    var token: String? = null

    companion object {
        private val holder = AuthTokenHolder()

        @JvmStatic
        fun get(): AuthTokenHolder = holder
    }
}
