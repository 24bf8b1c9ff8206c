package login.afterlogin

import android.os.Handler
import android.os.Looper

/** A main-thread countdown of [countdownTime] ms: [counter] is the seconds left. */
class ElapsedTimeTracker(val countdownTime: Long) : Handler(Looper.getMainLooper()) {
    var counter: Long = countdownTime / 1000
}
