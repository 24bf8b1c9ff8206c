/*
 * Fetches card refresh data on the IO dispatcher and stores it in a holder owned by the caller,
 * logging failures only when asked to.
 */
package app.brivanor.cardmanager

import api.coroutines.fetchCardRefreshData
import app.rx.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CardRefreshLoader(
    private val logErrors: Boolean,
    private val holder: Ref.ObjectRef<Any?>
) {
    suspend fun load() {
        try {
            holder.element = withContext(Dispatchers.IO) { fetchCardRefreshData(2L.toInt()) }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (logErrors) ErrorHandler.handleError(t)
        }
    }
}
