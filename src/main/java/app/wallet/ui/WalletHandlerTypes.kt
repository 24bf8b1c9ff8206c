package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorBody

// State and callback types the wallet's small handlers name
// (ErrorHandler, DismissLoadingAction, ResultToStateHandler,
// LiveDataMapper, ActivityCallbackLambda, DefaultHandler, StateCallbackInvoker). Their view model is
// WalletViewModel (WalletViewModel.kt).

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
