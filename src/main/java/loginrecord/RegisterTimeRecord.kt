package loginrecord

import android.os.SystemClock

/** The registration's timer: [durationTimer] is set when a registration starts. */
class RegisterTimeRecord private constructor() {
    var durationTimer: Timer? = null

    class Timer(private val start: Long = SystemClock.elapsedRealtime()) {
        fun getElapsedMillis(): Long = SystemClock.elapsedRealtime() - start
    }

    companion object {
        private val record = RegisterTimeRecord()

        @JvmStatic
        fun getInstance(): RegisterTimeRecord = record
    }
}
