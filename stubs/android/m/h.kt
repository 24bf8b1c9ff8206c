// Stand-in for the obfuscated logger class of the logging library the design-cloud SDK's DCLogger
// forwards to (m.h: `h.b` the shared logger, `a` its config whose `a()` is the minimum severity,
// `a(severity, message)` writes one line). Only the members DCLogger uses are here.
package m

import android.util.Log

/**
 * Holds the lowest severity that gets written.
 */
class LoggerConfig(private val minSeverity: l_2) {
    fun a(): l_2 = minSeverity
}

/**
 * Writes messages to logcat under the tag "QuasaTra".
 */
class h(val a: LoggerConfig) {
    fun a(severity: l_2, message: String) {
        Log.println(severity.priority, TAG, message)
    }

    companion object {
        private const val TAG = "QuasaTra"

        /** The shared logger; writes every severity. */
        @JvmField
        val b: h = h(LoggerConfig(l_2.Verbose))
    }
}
