/*
 * Fetches one transaction by type and id and turns its order status into a details or dismissed
 * screen state, or into an error state on the view model. Success, Fail and Cancel hide loading
 * and reset the transaction state before setting the screen. Pending, PaymentSuccessful and
 * unmatched statuses set SystemFatalError only for wallet transaction ids, and PaymentSuccessful
 * first polls once more. A Fail or Error result sets SystemFatalError, and loading is cleared once
 * the result has been handled.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.data.paytype.PayType
import app.wallet.ui.TransactionIdType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

internal suspend fun StoredValueViewModel.getTransactionCoroutine(
    transactionType: TransactionIdType,
    transactionId: String,
    withLoading: Boolean,
    isRetry: Boolean
)
{
    if(withLoading) loading.value = true

    return when (val result = requestWithAccessTokenBody {

        gateway.fetchTransaction(
            userId = userId,
            currency = currency.code, type = transactionType.name,
            path = transactionId
        )
    }) {
        is ApiResult.Success -> {

            result.data.let {

                // finishedAt is parsed as UTC and re-rendered as yyyy/MM/dd HH:mm:ss; a missing or
                // unparseable value leaves finishTime null.
                val finishTime = if(it.finishedAt != null) parseUtcDateTime(it.finishedAt)?.let { it1 -> SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format( it1 ) } else null

                val currency = Currency.fromValue(it.currency)

                val amount = formatCurrency(it.amount, currency)

                // name is filled only when payType is an ErrorInfo, from its errorCode formatted
                // as currency; it may be null, so Details falls back to an empty string.
                val name = if (it.payType is ErrorInfo) it.payType.errorCode?.let { it1 -> formatCurrency(it1, currency) } else ""

                // Matches channel to a PayType name ignoring case; no match leaves payType null.
                val payType = PayType.values().find { type ->
                    type.name.equals(
                        it.channel,
                        ignoreCase = true
                    )
                }

                when(OrderStatus.fromValue(it.status)){

                    OrderStatus.Pending -> {
                        if (transactionType == TransactionIdType.WalletTransactionId){
                            errorState.value = PaymentErrorType.SystemFatalError
                        }
                    }

                    OrderStatus.PaymentSuccessful -> {

                        if (transactionType == TransactionIdType.WalletTransactionId){

                            if (isRetry) errorState.value = PaymentErrorType.SystemFatalError
                            else {
                                // Poll once more after a short pause; a second miss is treated as fatal
                                delay(1500)

                                // The retry runs in a new coroutine with isRetry true, so a second
                                // PaymentSuccessful result sets SystemFatalError instead of
                                // polling again; this call returns and clears loading without
                                // waiting for it.
                                viewModelScope.launch {

                                    getTransactionCoroutine(
                                        transactionType,
                                        transactionId,
                                        withLoading,
                                        true
                                    )
                                }
                            }
                        }
                    }

                    OrderStatus.Success -> {
                        hideLoading()
                        resetTransactionState()
                        screenState.value = TransactionScreenState.Details(
                            name ?: "",
                            amount,
                            payType,
                            it.transactionTypeData,
                            finishTime
                        )
                    }

                    OrderStatus.Fail -> {
                        hideLoading()
                        resetTransactionState()
                        screenState.value = TransactionScreenState.Dismissed
                    }

                    OrderStatus.Cancel -> {

                        hideLoading()
                        resetTransactionState()
                        screenState.value = TransactionScreenState.Dismissed
                    }

                    else -> {
                        if (transactionType == TransactionIdType.WalletTransactionId){
                            errorState.value = PaymentErrorType.SystemFatalError
                        }
                    }
                }
            }
        }

        is ApiResult.Fail -> {

            errorState.value = ErrorCode.fromValue(result.errorData.error.code).let {

                PaymentErrorType.SystemFatalError
            }

        }
        is ApiResult.Error -> {

            errorState.value = PaymentErrorType.SystemFatalError
        }

        else -> {}
    }.also {

        // Runs after whichever branch completes, so loading is cleared on success, failure, error
        // and unmatched results alike.
        loading.value = false
    }
}
