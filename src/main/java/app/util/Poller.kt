package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class Poller<T>(
    val execute: suspend () -> T,
    val onResult: ((result: T) -> Unit)? = null,
) {

    val onFinal: (CoroutineScope) -> Unit = {}
    val intervalMillis: Long = 60000L
    var active: Boolean = true
    /**
     * SupervisorJob stops a failed child from cancelling the scope. Main.immediate runs without
     * redispatch when already on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
