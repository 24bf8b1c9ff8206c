package minevel.recommend

import app.rx.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Milliseconds to wait before the request is treated as timed out.
 */
private const val TIMEOUT = 1000L

/**
 * Handles a **timeout watchdog** for a single recommendation request.
 *
 * This class is responsible for enforcing a time limit on the async
 * recommendation fetch. If the request does not complete within the
 * allotted time, [timedOut] is set and the provided [onTimeout]
 * callback is invoked.
 */
class TimeoutWatchdog(
    private val reportErrors: Boolean,
    private val completed: Ref.BooleanRef,
    private val timedOut: Ref.BooleanRef,
    private val onTimeout: () -> Unit,
) {
    suspend operator fun invoke() {
        try {
            delay(TIMEOUT)
        } catch (e: Throwable) {
            if (reportErrors) {
                ErrorHandler.handleError(e)
            }
        } finally {
            // This runs whether the delay finishes or is cancelled, so cancelling early still
            // fires onTimeout. Only a completed response stops it.
            if (!completed.element) {
                timedOut.element = true
                onTimeout()
            }
        }
    }
}
