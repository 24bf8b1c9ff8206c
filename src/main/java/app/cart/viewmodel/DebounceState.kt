package app.cart.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The quantity control's settling timer: each change restarts it, and [DEBOUNCE_MS] after the last
 * change its finish listener runs.
 */
class DebounceState(private val scope: CoroutineScope) {
    var job: Job? = null

    fun triggerDebounceEvent(onFinishListener: () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(DEBOUNCE_MS)
            onFinishListener()
        }
    }

    companion object {
        const val DEBOUNCE_MS = 1000L
    }
}
