package app.shopconfig

/** The member's login state. */
class AuthManager private constructor() {

    /** A member is logged in (the login session holds a member id). */
    val isLoggedIn: Boolean
        get() = config.AppConfig.isLoggedIn()

    /** The preferences the login session is kept in (those [isLoggedIn] reads). */
    val sharedPreferences: android.content.SharedPreferences
        get() = app.callbacks.AppContextHolder.context.getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE)

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance(): AuthManager = instance
    }
}
