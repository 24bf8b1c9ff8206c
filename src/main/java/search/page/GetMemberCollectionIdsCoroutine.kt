/*
 * Fetches member collection ids, then emits them through one emitter on the main dispatcher. Any
 * failure other than cancellation is reported in debug mode and passed to the other emitter's
 * onError.
 */
package search.page

import app.rx.ErrorHandler
import membercollection.MemberCollectionFetcher
import io.reactivex.FlowableEmitter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getMemberCollectionIdsAndEmit(
        isDebugMode: Boolean,
        flowableEmitter: FlowableEmitter<List<String>>,
        ids: FlowableEmitter<List<String>>
) {
    try {
        val memberIds = MemberCollectionFetcher().fetch()
        withContext(Dispatchers.Main) {
            emitMemberIds(flowableEmitter, memberIds)
        }
    } catch (ex: CancellationException) {
        // Rethrown so that coroutine cancellation reaches the caller and is not sent to onError.
        throw ex
    } catch (ex: Throwable) {
        if (isDebugMode) {
            ErrorHandler.handleError(ex)
        }
        ids.onError(ex)
    }
}
