package loginevents

import od.ElapsedTimeTracker

/**
 * Login-wide holder of the login/register timer of the running LoginMainActivity, plus the login
 * method and status last reported to analytics.
 */
class LoginNavEvents {
    var callback: ElapsedTimeTracker? = null
    var loginMethod: String? = null
    var loginStatus: String? = null

    fun clearLoginMethod() {
        loginMethod = null
    }

    fun clearLoginStatus() {
        loginStatus = null
    }

    companion object {
        @JvmField
        var instance: LoginNavEvents? = null

        @JvmStatic
        fun getInstance(): LoginNavEvents = instance ?: LoginNavEvents().also { instance = it }
    }

    /** A sign-in starts: its status is "start". */
    fun trackLoginStart() {
        loginStatus = "start"
        startedAt = System.currentTimeMillis()
    }

    /** When the sign-in under way started (trackLoginStart); 0 when none did. */
    private var startedAt = 0L

    fun getTimestamp(): Long = startedAt

    /** The sign-in under way is a Facebook one. */
    fun trackFacebookLogin() {
        loginMethod = "facebook"
    }
}
