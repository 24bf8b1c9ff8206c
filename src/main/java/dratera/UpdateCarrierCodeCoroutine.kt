/*
 * Sends a new carrier code through the repo and posts Success or Error to updateResultEvent, then
 * clears loading.
 */
package dratera

import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaState
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaViewModel
import app.rx.ErrorHandler

class UpdateCarrierCodeCoroutine(val reportErrors: Boolean, val viewModel: UpdateDrateRaViewModel, val carrierCode: String) {
    suspend fun invoke() {
        try {
            val wrapper = viewModel.repo.updateCarrierCode(carrierCode)
            if (wrapper.isSuccess) {
                viewModel.updateResultEvent.value.postValue(UpdateDrateRaState.Success)
            } else {
                // A failed result with a null message posts Error with an empty string.
                viewModel.updateResultEvent.value.postValue(UpdateDrateRaState.Error(wrapper.message ?: ""))
            }
        } catch (throwable: Throwable) {
            if (reportErrors) {
                ErrorHandler.handleError(throwable)
            }
            // A thrown error still posts Error(""), whether or not it was reported, so observers
            // receive an outcome even when the call fails outright.
            viewModel.updateResultEvent.value.postValue(UpdateDrateRaState.Error(""))
        } finally {
            viewModel.loading().postValue(false)
        }
    }
}
