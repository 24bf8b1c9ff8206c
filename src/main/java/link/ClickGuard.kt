package link

import android.os.SystemClock

/** Drops a tap that follows the last let-through tap within [INTERVAL_MS] (a repeat tap). */
class ClickGuard {
    private var lastClickTime = 0L

    /** True for a repeat tap; otherwise records this tap and lets it through. */
    fun isBlocked(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) return true
        lastClickTime = now
        return false
    }

    companion object {
        private const val INTERVAL_MS = 500L

        @JvmField
        val instance = ClickGuard()
    }
}
