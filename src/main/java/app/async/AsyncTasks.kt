package app.async

import app.util.ScopeCoroutineAsyncs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.CoroutineContext

/** Launches [block] as a task of the collection in the given coroutine [context]. */
fun ScopeCoroutineAsyncs.runAsyncTask(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Deferred<Unit> = launchTask(context, block)

/**
 * Runs [block]; an Exception it throws, other than cancellation, is passed to [mapper] and the mapped error is thrown
 * instead.
 */
suspend fun <T> withErrorMapping(mapper: (Exception) -> Throwable, block: suspend () -> T): T =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw mapper(e)
    }
