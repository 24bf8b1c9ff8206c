package loginrecord

/** Counts the SMS codes asked for in this process, for the checksum screen's statistics. */
class LoginStatsRecorder private constructor() {
    var smsRequests = 0

    companion object {
        private val recorder = LoginStatsRecorder()

        @JvmStatic
        fun getInstance(): LoginStatsRecorder = recorder
    }
}
