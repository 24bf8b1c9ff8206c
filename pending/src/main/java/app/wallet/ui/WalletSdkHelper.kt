package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.WalletViewModel
import kotlinx.coroutines.launch

/**
 * View model that sends codes through the given use case.
 *
 * @param useCase Use case that does the sending.
 */
 class WalletSdkHelper<Send : StoreSelectedEvent>(
     private val useCase: TransferService<Send>) : WalletViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val sendResult = MutableLiveData<Send>()
    val resultState = MutableLiveData<ErrorState>()

    /**
     * Sends over the SMS channel in the view model scope.
     */
    fun sendViaSms() {
        // The channel value is read fresh on each call.
        val channel = GarviNorViewModel.SMS.value
        // This job lives in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = SendVerificationsAction(this, channel))
    }
}
