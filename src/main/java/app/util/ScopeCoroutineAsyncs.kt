package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A collection of coroutine tasks started in [scope]; the caller awaits [tasks] to know when the
 * whole collection has finished.
 */
class ScopeCoroutineAsyncs(val scope: CoroutineScope) {

    val tasks: MutableList<Deferred<Unit>> = mutableListOf()

    /** Starts [block] as a task of this collection, in [context] added to the scope's own. */
    fun launchTask(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Deferred<Unit> = scope.async(context) { block() }.also { tasks += it }

    companion object {
        @JvmStatic
        fun collectedAsync(scope: CoroutineScope, block: ScopeCoroutineAsyncs.() -> Unit): List<Deferred<Unit>> =
            ScopeCoroutineAsyncs(scope).apply(block).tasks
    }
}
