/*
 * Runs one member card fetch: it posts a loading event, calls the repository, logs any failure
 * when logErrors is set, and in finally always posts the result event, so the bar code is rendered
 * even after a failure.
 */
package app.brivanor.barcode

import app.util.AppLogger
import app.livedata.LiveEvents

class UpdateBarCodeCoroutine(
    private val logErrors: Boolean,
    private val viewModel: MemberBarCodeViewModel
) {
    suspend fun update() {
        try {
            viewModel.loadingLiveData.value.postValue(LoadingState())
            viewModel.repo.fetchBarCodeValue()
        } catch (e: Throwable) {
            if (logErrors) {
                AppLogger.getInstance().logError(e)
            }
        } finally {
            LiveEvents.post(viewModel.barCodeResult.value)
        }
    }
}
