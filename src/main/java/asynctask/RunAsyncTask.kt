package asynctask

import app.util.AsyncTaskScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import welcomepage.LoadingCounter

/**
 * Launches [block] as a task of the scope and counts it in [loading] while it runs, so the loading
 * state stays on until every counted task has ended (normally or not).
 */
fun AsyncTaskScope.runAsyncTask(
    loading: LoadingCounter,
    block: suspend CoroutineScope.() -> Unit
): Deferred<Unit> {
    loading.begin()
    return launch {
        try {
            block()
        } finally {
            loading.end()
        }
    }
}
