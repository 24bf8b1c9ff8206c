package tracking

import android.content.Intent
import android.util.Log

/**
 * Records screen entries. Entries are written to the log under the given tag.
 */
class AnalyticsTracker private constructor() {

    /** Logs how a screen was entered: the intent's action, data and extra keys. */
    fun logEntry(tag: String, intent: Intent?) {
        val extras = intent?.extras?.keySet()?.sorted()?.joinToString(",") ?: ""
        Log.i(tag, "entry action=${intent?.action} data=${intent?.dataString} extras=[$extras]")
    }

    companion object {
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }
}
