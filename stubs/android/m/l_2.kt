// Stand-in for the obfuscated severity enum of the logging library the design-cloud SDK's
// DCLogger forwards to (m.l_2). Only the members DCLogger uses are here.
package m

/**
 * Log severities, lowest first, so `<=` compares them by rank.
 */
enum class l_2(val priority: Int) {
    Verbose(android.util.Log.VERBOSE),
    Debug(android.util.Log.DEBUG),
    Info(android.util.Log.INFO),
    Warn(android.util.Log.WARN),
    Error(android.util.Log.ERROR),
    Assert(android.util.Log.ASSERT)
}
