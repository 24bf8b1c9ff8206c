package logging

import android.util.Log

/**
 * Debug logging for app code that traces event delivery (e.g. which screen handled an event).
 */
object Logger {
    private const val TAG = "Torlanix"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
    /** Notes at info level that a path kept only for old pages was taken (e.g. the URL it got). */
    @JvmStatic
    fun deprecateInfo(message: String) {
        Log.i(TAG, "deprecated: $message")
    }
}
