package app.util

import kotlinx.coroutines.Job

/**
 * For DebounceResetCoroutine: [idle] is true while no debounce run is going; a
 * caller clears it to ask the running loop for one more [action] (cancelling [job] first).
 */
class ResettableDebounceTrigger {
    var idle: Boolean = true
    var job: Job? = null
    var action: (() -> Unit)? = null
}
