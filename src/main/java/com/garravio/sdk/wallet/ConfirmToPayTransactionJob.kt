/*
 * Fetches a transaction's details by its wallet transaction id and turns the result into LiveData
 * state on the shared ConfirmToPayViewModel. run turns the loading flag on, then passes the
 * repository response to handleResult, with separate lambdas for error bodies, network failures,
 * completion and success. Because it assigns LiveData.value directly, run has to execute on the
 * main thread.
 */
package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.data.paytype.PayType
import java.text.SimpleDateFormat
import java.util.Locale
import walletcore.TransactionResultResponse

class ConfirmToPayTransactionJob(
    private val viewModel: ConfirmToPayViewModel,
    private val transactionId: String
) {
    suspend fun run() {
        viewModel.loadingLiveData.value = true
        viewModel.handleResult(
            viewModel.repo.getTransactionDetailCoroutine(
                viewModel.accessToken,
                viewModel.user.id,
                "WalletTransactionId",
                transactionId
            ),
            { response: TransactionResultResponse ->
                // 嘗試解析錯誤訊息
                val errorCode = ErrorCode2.from(response.body.code)
                // Error bodies and network failures both end in SystemFatalError, so the screen
                // shows the same fatal state for either one.
                viewModel.statusLiveData.value = StatusState.SystemFatalError
            },
            { networkErrorState ->
                viewModel.statusLiveData.value = StatusState.SystemFatalError
            },
            {},
            {
                // Clears the loading flag that run set before the request.
                viewModel.loadingLiveData.value = false
            },
            { response: TransactionDetails ->
                val currency = CurrencyParcelize.from(response.currency)
                // If no method is selected, or the methods have not loaded yet, selected is null
                // and the Success state falls back to PayType.CreditCard.
                val selected = viewModel.paymentMethodsLiveData.value?.methods?.find { it.isSelected() }

                // finishedAt becomes a yyyy/MM/dd HH:mm:ss string in the ROOT locale; a missing or
                // unparseable value leaves previousDate null.
                val previousDate = response.finishedAt?.let {
                    val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT)
                    formatter.format(parseUtcDateTime(it) ?: return@let null)
                }

                // Any status other than Success, Fail and Cancel lands in Unknown, and every
                // branch carries viewModel.lastCode.
                when (PayStatus.from(response.status)) {
                    PayStatus.Success -> {
                        viewModel.grantLiveData.value = PayScreenState.Success(
                            formatCurrency(response.amount, currency),
                            formatCurrency(response.amount, currency),
                            selected?.payType ?: PayType.CreditCard,
                            response.payTypeData,
                            previousDate,
                            viewModel.lastCode
                        )
                    }

                    PayStatus.Fail -> {
                        viewModel.grantLiveData.value = PayScreenState.Failed(viewModel.lastCode)
                    }

                    PayStatus.Cancel -> {
                        viewModel.grantLiveData.value = PayScreenState.Cancelled(viewModel.lastCode)
                    }

                    else -> {
                        viewModel.grantLiveData.value = PayScreenState.Unknown(viewModel.lastCode)
                    }
                }
            }
        )
    }
}
