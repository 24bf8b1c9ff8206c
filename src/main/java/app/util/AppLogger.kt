package app.util

import android.util.Log

/** Records handled exceptions that should not stop the app, in the log under "AppLogger". */
class AppLogger private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    /** Records an unexpected path the app took. */
    fun error(message: String) {
        Log.e(TAG, message)
    }

    /** Records a warning about a call that went wrong but was handled. */
    fun warn(tag: String, message: String) {
        Log.w(TAG, "$tag: $message")
    }

    /** Records an error a call reported (e.g. a GraphQL error list). */
    fun logError(tag: String, message: String) {
        Log.e(TAG, "$tag: $message")
    }

    /** Records an error that a call threw. */
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    /** Records a failure that ended a load. */
    fun reportError(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    companion object {
        private const val TAG = "AppLogger"
        private val logger = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = logger

        /** The logger for analytics warnings and errors (the same instance). */
        @JvmStatic
        fun getAnalyticsLogger(): AppLogger = logger
    }

    /** Records a failure under its error [code]. */
    fun error(code: String, throwable: Throwable) {
        Log.e(TAG, code, throwable)
    }
}
