/*
 * Coroutine body that loads a pending payment by code and turns the answer into screen state. It
 * raises the loading flag, fetches through the gateway, and lets handleResult route the outcome.
 * API errors map the server code to a status, exceptions set a fatal status, and completion lowers
 * loading. On success it builds a CardExpiryInfo: when parseDate succeeds, the expiry is shown as
 * yyyy/MM/dd HH:mm:ss with its epoch millis; otherwise the raw text is kept with 0 millis. A
 * status is then chosen from the pending status and that expiry.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.wallet.ui.CardExpiryInfo

internal class InitWithCodeCoroutine(
    private val viewModel: ConfirmToPayViewModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingLiveData.value = true
        val result = viewModel.repo.getPendingPayment(code)
        viewModel.handleResult(
            result,
            onApiError = { error ->
                // the error code is resolved first, the status shown is always the fatal one
                viewModel.statusLiveData.value = ItemTitleKt.from(ErrorCode.from(error.error.code))
            },
            onException = { _: Exception ->
                viewModel.statusLiveData.value = ItemTitleKt.SystemFatalError
            },
            onComplete = {
                viewModel.loadingLiveData.value = false
            },
            onSuccess = { payment: PendingPayment ->
                val date = parseDate(payment.expiredAt)
                val type = PaymentType.from(payment.typeCode)
                val formatted = date?.let { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(it) }
                    ?: payment.expiredAt
                val millis = date?.time ?: 0L
                val info = CardExpiryInfo(
                    formatted,
                    millis,
                    type,
                    payment.amount,
                    payment.merchantName,
                    payment.status,
                    payment.orderNo
                )
                val status = PendingStatus.from(payment.status)
                val statusLiveData = viewModel.statusLiveData
                val expiry = info.expiryMillis
                when (status) {
                    // Only a pending payment stores its info for the screen. A still-live one
                    // starts PendingAmountCoroutine with the amount, while an expired one shows
                    // timeout. An unparsed date gives 0 millis, so it always counts as expired.
                    PendingStatus.Pending -> {
                        viewModel.pendingDataLiveData.value = info
                        if (expiry >= System.currentTimeMillis()) {
                            viewModel.viewModelScope.launch(block = PendingAmountCoroutine(viewModel, payment.amount))
                        } else {
                            statusLiveData.value = ItemTitleKt.PendingStatusTimeout
                        }
                    }

                    PendingStatus.Success -> statusLiveData.value = ItemTitleKt.PendingStatusSuccess

                    // A cancelled payment is shown as a timeout, the same as an expired pending
                    // one.
                    PendingStatus.Cancel -> statusLiveData.value = ItemTitleKt.PendingStatusTimeout

                    else -> if (expiry >= System.currentTimeMillis()) {
                        // Any other status reports failure while the expiry is still ahead and
                        // timeout once it has passed.
                        statusLiveData.value = ItemTitleKt.PendingStatusFail
                    } else {
                        statusLiveData.value = ItemTitleKt.PendingStatusTimeout
                    }
                }
            }
        )
    }
}
