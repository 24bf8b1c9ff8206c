package app.shopconfig

/** The member's login state. */
class AuthManager private constructor() {

    /** A member is logged in (the login session holds a member id). */
    val isLoggedIn: Boolean
        get() = config.AppConfig.isLoggedIn()

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance(): AuthManager = instance
    }
}
