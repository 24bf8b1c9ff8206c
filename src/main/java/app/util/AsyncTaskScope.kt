package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Collects the tasks one start-up step launches in [scope], so the caller can wait for all of them
 * and stop at the first failure. Every launcher returns at once; a failure is kept in its task.
 */
class AsyncTaskScope(val scope: CoroutineScope) {

    /** The tasks launched so far, in launch order. */
    val tasks: MutableList<Deferred<Unit>> = mutableListOf()

    fun launch(block: suspend CoroutineScope.() -> Unit): Deferred<Unit> =
        scope.async { block() }.also { tasks += it }

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Deferred<Unit> = launch(block)

    fun launchAsync(block: suspend CoroutineScope.() -> Unit): Deferred<Unit> = launch(block)

    companion object {
        /** Runs [block] to launch tasks in [scope] and returns the tasks it launched. */
        @JvmStatic
        fun collectedAsync(scope: CoroutineScope, block: AsyncTaskScope.() -> Unit): List<Deferred<Unit>> =
            AsyncTaskScope(scope).apply(block).tasks
    
        /**
         * Like [collectedAsync], with each task's outcome kept as a [Result]: a failed task neither
         * cancels [scope] nor throws on await (the store stock result).
         */
        @JvmStatic
        fun collectedResults(scope: CoroutineScope, block: AsyncTaskScope.() -> Unit): ArrayList<Deferred<Result<Any>>> {
            val supervisor = kotlinx.coroutines.SupervisorJob(scope.coroutineContext[kotlinx.coroutines.Job])
            val own = CoroutineScope(scope.coroutineContext + supervisor)
            val launched = try { AsyncTaskScope(own).apply(block).tasks } finally { supervisor.complete() }
            return launched.mapTo(ArrayList()) { task -> scope.async { runCatching<Any> { task.await() } } }
        }
    }
}
