/*
 * Base view model that turns an ApiResult into callbacks and publishes side effects through two
 * LiveData fields. The first handleResult dispatches on the result kind. Success posts a present
 * label to message and then runs onSuccess; HTTP and network failures go to their callbacks; a
 * shared failure writes its code to state. The second overload forwards to it with an empty
 * shared-failure callback. The companion form repeats the dispatch for any ViewModel but does not
 * post labels.
 */
package com.garravio.sdk.wallet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.wallet.ui.ApiError
import app.wallet.ui.ApiResponse

@StabilityInferred(parameters = 0)
open class WalletViewModel : ViewModel() {
    val state = MutableLiveData<CartViewModel>()
    val message = MutableLiveData<String>()

    suspend fun <T : ApiResponse> handleResult(
        result: ApiResult<out T>,
        onHttpFailure: Function1<ApiError, Unit> = {},
        onNetworkFailure: Function1<Exception, Unit> = {},
        onSharedFailure: Function0<Unit> = {},
        onFinally: Function0<Unit> = {},
        onSuccess: suspend (T) -> Unit,
    ) {
        when (result) {
            is ApiResult.Success -> {
                val msg = result.data.label
                if (msg != null) {
                    // LiveData.value may only be set on the main thread, so a caller whose success
                    // carries a label must run this coroutine there.
                    message.value = msg
                }
                onSuccess(result.data)
            }

            is ApiResult.Fail -> onHttpFailure(result.errorData)
            is ApiResult.Error -> onNetworkFailure(result.exception)
            is ApiResult.SharedFail -> {
                state.value = result.sharedErrorCode
                onSharedFailure()
            }
        }
        // This runs after every branch, but it is skipped if a callback above throws, since there
        // is no try/finally.
        onFinally()
    }

    /**
     * The form the wallet's request coroutines call (GetUserCoroutine,
     * GetGrantCoroutine): an API error, a failure to start or read, then always [onFinished].
     */
    open suspend fun <T : ApiResponse> handleResult(
        result: ApiResult<out T>,
        onApiError: Function1<ApiError, Unit>,
        onStartError: Function1<Exception, Unit>,
        onFinished: Function0<Unit>,
        onData: suspend (T) -> Unit,
    ) = handleResult(result, onApiError, onStartError, {}, onFinished, onData)

    companion object {
        /** The result handler under the names StoredValuePayCodeCoroutine passes. */
        suspend fun <T : ApiResponse> handleResult(
            viewModel: ViewModel,
            response: ApiResult<out T>,
            onProcessError: (ApiError) -> Unit,
            onProcessFatalException: (Exception) -> Unit,
            onDismiss: () -> Unit,
            onAuthorized: suspend (T) -> Unit,
        ) {
            // A shared failure reaches state only when viewModel is a WalletViewModel; for any
            // other ViewModel the code is dropped.
            when (response) {
                is ApiResult.Success -> onAuthorized(response.data)
                is ApiResult.Fail -> onProcessError(response.errorData)
                is ApiResult.Error -> onProcessFatalException(response.exception)
                is ApiResult.SharedFail -> (viewModel as? WalletViewModel)?.state?.value = response.sharedErrorCode
            }
            // This runs after every outcome, including a shared failure, unless a callback throws
            // first.
            onDismiss()
        }

        /** The passcode grant's request (GetGrantCoroutine calls it by this name). */
        operator fun invoke(grantType: String, clientId: String, clientSecret: String, userId: String, passcode: String) =
            PassCodeGrantRequest(grantType, clientId, clientSecret, userId, passcode)
    }
}

/** A passcode grant's request. */
data class PassCodeGrantRequest(val grantType: String, val clientId: String, val clientSecret: String, val userId: String, val passcode: String)
