package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garravio.sdk.wallet.ErrorBody
import com.garravio.sdk.wallet.ErrorEvent
import com.garravio.sdk.wallet.ErrorType2

// State and callback types the wallet's small handlers name that no first-commit file declares
// (issue #18 gaps, e21 round 26: ErrorHandler, DismissLoadingAction, ResultToStateHandler,
// LiveDataMapper, ActivityCallbackLambda, DefaultHandler, StateCallbackInvoker).

/** A wallet page's loading flag, its error result and its error event. */
open class WalletViewModel : ViewModel() {
    val _result = MutableLiveData<ErrorType2?>()
    val result: MutableLiveData<ErrorType2?> get() = _result
    val _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> get() = _isLoading
    val errorEvent = MutableLiveData<ErrorEvent?>()
}

/** An API error's body under LiveDataMapper's name. */
internal val ApiError.error: ErrorBody get() = body

/** A page told the activity's result came back. */
interface ResultCode {
    fun onResult(activity: FragmentActivity)
}

/** A handler with no behaviour of its own ([DefaultHandler]). */
interface Handler

/** A selection's binder and the holder that keeps the selected one. */
class SelectedBinder

interface SelectedBinderHolder {
    val selectedBinder: SelectedBinder
}
