package decoration

import android.os.SystemClock

/**
 * Keeps when a CMS page's modules were last loaded, so the page can tell on resume whether they
 * are old enough to load again.
 */
class CmsTypeTimer(private val maxAgeMillis: Long = DEFAULT_MAX_AGE_MILLIS) {

    private var loadedAt: Long? = null

    /** The page's modules were loaded just now. */
    fun markLoaded() {
        loadedAt = SystemClock.elapsedRealtime()
    }

    /** The modules were loaded and are older than the maximum age. */
    fun isExpired(): Boolean {
        val loaded = loadedAt ?: return false
        return SystemClock.elapsedRealtime() - loaded > maxAgeMillis
    }

    companion object {
        /** A page shown for longer than half an hour loads again when it comes back. */
        const val DEFAULT_MAX_AGE_MILLIS = 30 * 60 * 1000L
    }
}
