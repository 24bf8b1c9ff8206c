/*
 * Requests a pay code for one method and account, using the view model's gateway, access token,
 * requestId and user, and routes the response through WalletViewModel.handleResult. On a
 * processing error or a fatal exception it clears the card's QR code text and both bitmaps. On an
 * error it also maps the detail code to a retry or an error type. On success it launches QR bitmap
 * generation, restarts the expiry timer and makes sure a polling job is running. The error and
 * success callbacks each replace requestId with a new UUID, but the fatal-exception callback does
 * not.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.PaymentErrorType
import com.garravio.sdk.wallet.StoredValueViewModel
import com.garravio.sdk.wallet.WalletViewModel
import com.garravio.sdk.wallet.code
import com.garravio.sdk.wallet.detail
import com.garravio.sdk.wallet.requestWithAccessTokenBody
import kotlinx.coroutines.launch
import java.util.UUID

internal class StoredValuePayCodeCoroutine(
    private val viewModel: StoredValueViewModel,
    private val methodId: String,
    private val accountId: String,
) {
    suspend fun run() {
        viewModel.run {
            val params = PayCodeRequest(
                gateway = gateway,
                accessToken = accessToken,
                requestId = requestId,
                userId = user.userId,
                methodId = methodId,
                accountId = accountId,
            )
            WalletViewModel.handleResult(
                viewModel = this,
                response = params.requestWithAccessTokenBody(),
                onProcessError = {
                    requestId = UUID.randomUUID().toString()
                    uiState.value = (uiState.value ?: defaultState)!!
                        .let { it.copy(card = it.card?.copy(qrCode = "", qrCodeBitmap = null, barCodeBitmap = null)) }
                    it.detail.code.let { code -> PayCodeError.values().firstOrNull { item -> item.name.equals(code, ignoreCase = true) } }
                        .let { error ->
                            when (error) {
                                // The code matches a PayCodeError name regardless of case, so
                                // "accountwrong" selects AccountWrong. A null code or an unknown
                                // name gives null and falls to SystemFatalError.
                                PayCodeError.GrantIncorrect -> {
                                    selectedCard = null
                                    retryAvailable.value = true
                                }
                                PayCodeError.AccountWrong -> errorType.value = PaymentErrorType.MethodError
                                else -> errorType.value = PaymentErrorType.SystemFatalError
                            }
                        }
                },
                onProcessFatalException = {
                    uiState.value = (uiState.value ?: defaultState)!!
                        .let { it.copy(card = it.card?.copy(qrCode = "", qrCodeBitmap = null, barCodeBitmap = null)) }
                },
                onDismiss = {
                    loading.value = false
                },
                onAuthorized = {
                    requestId = UUID.randomUUID().toString()
                    it.transactionCode?.also { transactionCode ->
                        loading.value = true
                        // Bitmap generation runs in its own coroutine, so this callback returns
                        // before it finishes. Loading is set to true first.
                        viewModelScope.launch { generateQrCodeBitmap(transactionCode) }
                    }
                    it.expiredSeconds?.also { expiredSeconds ->
                        // seconds to milliseconds
                        val delta = expiredSeconds.toInt() * 1000L
                        resetTimer()
                        ExpiryCountDownTimer(delta, this).also { newTimer -> timer = newTimer }.start()
                    }
                    if (pollingJob?.isActive != true) {
                        if (pollingJob != null) pollingJob?.start()
                        else {
                            pollingJob = viewModelScope.launch { pollStoredValue() }
                        }
                    }
                }
            )
        }
    }
}
