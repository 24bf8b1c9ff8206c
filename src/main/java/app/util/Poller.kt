package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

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

    private var job: Job? = null

    /**
     * Starts polling: [execute] runs at once and then every [intervalMillis] while [active] is
     * false, each result going to [onResult]. A running poll is stopped first.
     */
    fun start() {
        stop()
        job = scope.launch { PollerStartCoroutine(scope, true, onFinal, this@Poller).run() }
    }

    /** Stops polling. */
    fun stop() {
        job?.cancel()
        job = null
    }
}
