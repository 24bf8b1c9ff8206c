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

    companion object {
        private const val TAG = "AppLogger"
        private val logger = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = logger
    }
}
