package analytics

import android.util.Log

/**
 * App analytics: app opens and push opens. Hits go through [reporter]'s client, which writes them
 * to the log.
 */
class AnalyticsTracker private constructor() {

    /** Sends raw hits; `send(params, screenName)`. */
    val reporter: Reporter? = Reporter(HitClient())

    fun trackOpen(eventName: String, notificationsEnabled: Boolean) {
        reporter?.client?.send(hashMapOf("ea" to eventName, "notify" to notificationsEnabled.toString()), "")
    }

    fun trackPushOpen(title: String?, content: String?, source: String, targetTypeCode: String?, query: Map<String, String?>?) {
        val params = hashMapOf(
            "ea" to "push_open",
            "title" to (title ?: ""),
            "content" to (content ?: ""),
            "source" to source,
            "target" to (targetTypeCode ?: "")
        )
        query?.forEach { (key, value) -> if (value != null) params["cd_$key"] = value }
        reporter?.client?.send(params, "")
    }

    class Reporter(val client: HitClient)

    class HitClient {
        fun send(params: Map<String, String>, screenName: String) {
            Log.i(TAG, "hit screen=$screenName params=$params")
        }
    }

    companion object {
        private const val TAG = "Analytics"
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }
}
