/*
 * Debounces an action held by a shared trigger. The idle flag is cleared on entry and restored in
 * finally, so only one run proceeds at a time. After each 500 ms wait, a still-cleared flag
 * cancels the job, invokes the action and ends the run.
 */
package app.util

import app.rx.ErrorHandler
import kotlinx.coroutines.delay

internal class DebounceResetCoroutine(private val rethrow: Boolean, private val trigger: ResettableDebounceTrigger) {

    suspend fun run() {
        try {
            if (!trigger.idle) return else trigger.idle = false
            delay(500)
            do {
                if (!trigger.idle) {
                    trigger.job?.cancel()
                    trigger.action?.invoke()
                }
                if (!trigger.idle) return else trigger.idle = false
                delay(500)
            } while (true)
        } catch (cancellationException: Throwable) {
            if (rethrow) ErrorHandler.handleError(cancellationException)
        } finally {
            trigger.idle = true
        }
    }
}
