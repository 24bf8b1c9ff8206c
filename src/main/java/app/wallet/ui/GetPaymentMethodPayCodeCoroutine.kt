/*
 * Requests a pay code for a payment method and routes the outcome through handleResult into small
 * handler objects that share one offline-pay view model. The API-error and success handlers both
 * replace the session key with a fresh UUID. Both failure paths blank the pay code, barcode and QR
 * code in the shared state. A separate final handler clears the loading flag.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.PayOfflineViewModel
import com.garravio.sdk.wallet.TransactionData
import com.garravio.sdk.wallet.WalletError
import com.garravio.sdk.wallet.handleResult
import com.garravio.sdk.wallet.requestWithAccessTokenBody
import java.util.UUID
import com.garravio.sdk.wallet.ErrorCode
import kotlinx.coroutines.launch

internal class GetPaymentMethodPayCodeCoroutine(
    private val viewModel: PayOfflineViewModel,
    private val paymentMethodId: String,
    private val amountFen: String
) {
    suspend fun run() {
        val call = viewModel.repository.requestWithAccessTokenBody(
            viewModel.accessToken,
            viewModel.sessionKey,
            viewModel.user.id,
            paymentMethodId,
            amountFen
        )
        viewModel.handleResult(
            call,
            onHttpFailure = PayCodeSuccessHandler(viewModel),
            onNetworkFailure = PayCodeErrorHandler(viewModel),
            onFinally = ResetLoadingAction(viewModel),
            onSuccess = StartTimerAndLoadCoroutine(viewModel)
        )
    }

    /**
     * Passed as onFinally. It sets the loading flag back to false.
     */
    private class ResetLoadingAction(
        private val viewModel: PayOfflineViewModel
    ) : Function0<Unit> {
        override fun invoke() {
            viewModel.isLoading.value = false
        }
    }

    private class PayCodeSuccessHandler(
        private val viewModel: PayOfflineViewModel
    ) : Function1<ApiError, Unit> {
        override fun invoke(it: ApiError) {
            viewModel.sessionKey = UUID.randomUUID().toString()
            // The view model's initialState is used when the state value is null. The cast throws
            // if the value holds another type, and the !! throws if both are null.
            val state = (viewModel.stateData.value as PayCodeData? ?: viewModel.initialState)!!
            viewModel.stateLiveData.value = state.copy(payCode = "", barcode = null, qrCode = null)
            // The returned error code is matched against the known codes ignoring case
            val code = ErrorCode.values().find { value ->
                value.name.equals(it.body.errorCode, true)
            }
            // An error code with no match gives null, which falls to else. GrantIncorrect clears
            // the pending instalment and asks the user to pick a pay type again.
            when (code) {
                ErrorCode.GrantIncorrect -> {
                    viewModel.pendingInstalmentId = null
                    viewModel.selectPayTypeEvent.value = true
                }
                ErrorCode.AccountWrong -> viewModel.errorState.value = WalletError.MethodError
                else -> viewModel.errorState.value = WalletError.SystemFatalError
            }
        }
    }

    private class PayCodeErrorHandler(
        private val viewModel: PayOfflineViewModel
    ) : Function1<Exception, Unit> {
        override fun invoke(it: Exception) {
            // Uses the same state fallback as the API-error path, but leaves the session key
            // unchanged and maps every exception to SystemFatalError.
            val state = (viewModel.stateData.value as PayCodeData? ?: viewModel.initialState)!!
            viewModel.errorState.value = WalletError.SystemFatalError
            viewModel.stateLiveData.value = state.copy(payCode = "", barcode = null, qrCode = null)
        }
    }

    private class StartTimerAndLoadCoroutine(
        private val viewModel: PayOfflineViewModel
    ) : suspend (TransactionData) -> Unit {
        override suspend fun invoke(
            transactionData: TransactionData
        ) {
            viewModel.sessionKey = UUID.randomUUID().toString()
            val transactionCode = transactionData.transactionCode
            if (transactionCode != null) {
                // Loading is set before the QR generation starts. Launching it in the view model
                // scope means this handler does not wait for it.
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch {
                    GenerateQrCodeCoroutine(viewModel, transactionCode)()
                }
            }
            transactionData.expiredSeconds?.let { seconds ->
                val millis = seconds * 1_000L
                viewModel.resetState()
                viewModel.countDownTimer = ResendCountdownTimer2(millis, viewModel)
                viewModel.countDownTimer?.start()
            }
            // Status polling is resumed or started only when it is not already running
            if (viewModel.pendingJob?.isActive != true) {
                // A job that exists but has not yet started is started rather than replaced.
                val job = viewModel.pendingJob
                // A job that is not active, not completed and not cancelled has been created but
                // never started, so it is started.
                if (job != null && !job.isCompleted && !job.isCancelled) {
                    job.start()
                } else {
                    // Otherwise there is no job or it has ended, so a fresh polling coroutine is
                    // launched and stored.
                    viewModel.pendingJob = viewModel.viewModelScope.launch {
                        viewModel.pollPayOfflineStatus()
                    }
                }
            }
        }
    }
}
