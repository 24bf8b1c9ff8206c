package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.callbacks.AppContextHolder
import android.util.Log
import app.utm.UtmParams

/** Tracks campaign (UTM) parameters the app was opened with. Hits are written to the log. */
class AnalyticsTracker private constructor() {

    /** Records the query parameters of a URI that carries UTM parameters. */
    fun trackUtm(uri: Uri) {
        val params = UtmParams.parseQueryParams(uri) ?: return
        Log.i(TAG, "utm url=$uri params=$params")
    }

    /** The tracker's preferences; null before the Application has filled the app context. */
    fun getSharedPreferences(): SharedPreferences? =
        AppContextHolder.context?.getSharedPreferences("com.torlanix.analytics", Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "Analytics"
        private val tracker = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = tracker
    }
}
