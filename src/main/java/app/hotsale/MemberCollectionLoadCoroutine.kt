/*
 * Runs the member collection IDs fetch inside a coroutine and bridges the result into Rx: on
 * success the IDs are emitted on the main dispatcher, and on failure the error goes to the second
 * emitter.
 */
package app.hotsale

import app.member.MemberCollectionIdsFetcher
import app.rx.ErrorHandler
import io.reactivex.FlowableEmitter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun memberCollectionLoad(
    showErrorDialog: Boolean,
    emitter: FlowableEmitter<List<String>>,
    onError: FlowableEmitter<List<String>>,
) {
    try {
        val result = MemberCollectionIdsFetcher()
            .fetch()

        withContext(Dispatchers.Main) {
            emitter.onNext(result)
        }
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates normally rather than reaching onError as a
        // load failure.
        throw error
    } catch (error: Throwable) {
        // The shared error handler is used only when the caller asks for a dialog; onError runs in
        // both cases.
        if (showErrorDialog) {
            ErrorHandler.handleError(error)
        }
        onError.onError(error)
    }
}
