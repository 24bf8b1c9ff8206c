/*
 * View model that exposes the wallet screen's state as LiveData fields for UI state, loading,
 * results, cards, a message and error events. _result and _isLoading are getters that return the
 * same objects as result and isLoading, so a value set through either name is seen through the
 * other.
 */
package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import com.garravio.sdk.wallet.BaseViewModel
import com.garravio.sdk.wallet.ErrorEvent
import com.garravio.sdk.wallet.PasscodeEnterViewModel
import com.garravio.sdk.wallet.WalletResult

class WalletViewModel(
    val repo: WalletRepo,
    val accessToken: String,
    val user: PasscodeEnterViewModel
) : BaseViewModel() {
    val uiState = MutableLiveData<PayOfflineTheme>()
    val isLoading = MutableLiveData<Boolean>()
    val result = MutableLiveData<WalletResult>()
    val cards = MutableLiveData<List<AddCardEntry>>()
    val message3 = MutableLiveData<String>()

    // The members the wallet's small handlers read (ErrorHandler,
    // DismissLoadingAction, LiveDataMapper).
    val _result: MutableLiveData<WalletResult> get() = result
    val _isLoading: MutableLiveData<Boolean> get() = isLoading
    /**
     * The type is nullable, so observers can be handed null as well as an event.
     */
    val errorEvent = MutableLiveData<ErrorEvent?>()

}
