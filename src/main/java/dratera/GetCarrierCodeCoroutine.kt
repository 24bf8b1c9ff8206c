/*
 * Loads the carrier code through the view model's repo and posts it to carrierCodeEvent; a failure
 * posts nothing.
 */
package dratera

import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaViewModel
import app.rx.ErrorHandler

class GetCarrierCodeCoroutine(val reportErrors: Boolean, val viewModel: UpdateDrateRaViewModel) {
    suspend fun invoke() {
        try {
            val carrierCode = viewModel.repo.getCarrierCode()
            viewModel.carrierCodeEvent.value.postValue(carrierCode)
        } catch (throwable: Throwable) {
            if (reportErrors) {
                ErrorHandler.handleError(throwable)
            }
        } finally {
            // Runs in finally, so loading clears after both success and failure.
            viewModel.loading().postValue(false)
        }
    }
}
