/*
 * Wallet view model that starts loading its initial data as soon as it is built and exposes
 * LiveData for the screen, loading flag, cards, tools, payment result and theme. executeRequest
 * hands a request to the inherited handleResult together with handler objects built from this view
 * model and the caller's callbacks.
 */
package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.InitialDataLoader
import com.garravio.sdk.wallet.PasscodeEnterViewModel
import com.garravio.sdk.wallet.PaymentResult
import com.garravio.sdk.wallet.WalletViewModel
import kotlinx.coroutines.launch

class WalletViewModel2(val repo: WalletServiceGateway, val accessToken: String, val user: PasscodeEnterViewModel) : WalletViewModel() {
    val screenState = MutableLiveData<PayOfflineTheme>()
    val loadingState = MutableLiveData<Boolean>()
    var pendingToken: String? = null
    var started = false
    val paymentResult = MutableLiveData<PaymentResult>()
    val cardList = MutableLiveData<List<CreditCardManageItem>>()
    val toolList = MutableLiveData<List<AddCardEntry>>()
    val message4 = MutableLiveData<String>()
    val theme = MutableLiveData<ThemeInfo>()

    /**
     * The init block must stay below the LiveData fields, because property initializers run in
     * order and loadingState would still be null here otherwise.
     */
    init {
        loadInitialData()
    }

    suspend fun <T : ApiResponse> executeRequest(
        request: ApiResult<out T>,
        onSuccess: (String) -> PaymentResult,
        onDone: () -> Unit,
        callback: (T) -> Unit
    ) {
        handleResult(
            request,
            LiveDataMapper(this, onSuccess),
            FatalErrorHandler(this),
            null,
            ResetLoadingAction(this, onDone),
            CreditCardResultHandler(callback, null)
        )
    }

    fun loadInitialData() {
        loadingState.value = true
        // The loader runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = InitialDataLoader(this, null))
    }
}
