package analytics

/**
 * The logger [AnalyticsTracker] sends its events through.
 */
class AnalyticsLogger internal constructor() {
    /** The login of [method] reached [status] after [durationSeconds] s in session [sessionId]. */
    fun trackLoginFinished(method: String, status: String, durationSeconds: Long, sessionId: String?) {
        android.util.Log.d("AnalyticsLogger", "login $method $status ${durationSeconds}s $sessionId")
    }

    fun setUserPhoneNumber(countryCode: String, phoneNumber: String) {
        android.util.Log.d("AnalyticsLogger", "user phone +$countryCode $phoneNumber")
    }

    fun setUserProfile(context: android.content.Context, email: String?, phoneNumber: String?, countryCode: String?) {
        android.util.Log.d("AnalyticsLogger", "user profile $email $phoneNumber $countryCode")
    }

    companion object {
        private val logger = AnalyticsLogger()

        @JvmStatic
        fun getInstance(): AnalyticsLogger = logger
    }
}
