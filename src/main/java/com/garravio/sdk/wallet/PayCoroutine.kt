/*
 * Submits the current order with the selected payment method and turns the server reply into
 * view-model state. After one PaymentSubmitBlock request, handleResult gets lambdas that map error
 * codes to titles, show a fatal error, clear loading, and choose a PayState from the reply status.
 * resultMessage is sent in the request and replaced by a fresh UUID after an error or a success.
 */
package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.data.paytype.PayType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import app.wallet.ui.CreditCardTransaction
import walletkit.PaymentSubmitBlock

suspend fun PayCoroutine(viewModel: ConfirmToPayViewModel, result: String) {
    val loadingValue = viewModel.orderState.value
    val value2 = viewModel.transactionState.value
    // Both early returns happen before loading is set, so a missing selection or order leaves the
    // loading flag untouched.
    val method = value2?.methods?.firstOrNull { it.isSelected() } ?: return
    if (loadingValue == null) return
    // Only credit-card methods carry an instalment count; any other method sends null.
    val infoVar = method as? CreditCardTransaction
    val instalmentInfo = infoVar?.instalmentInfo
    val instalmentCount = instalmentInfo?.numberOfInstalment
    viewModel.loading.value = true
    val response = requestWithAccessTokenBody(
        PaymentSubmitBlock(
            viewModel.gateway,
            viewModel.resultMessage,
            viewModel.merchantCode,
            viewModel.walletInfo.uuid,
            result,
            loadingValue.tradeId,
            method.code(),
            loadingValue.amount,
            loadingValue.currency.name,
            instalmentCount
        )
    )
    viewModel.handleResult(
        response,
        { error ->
            val errorCode = PayErrorCode.values().find { it.name.equals(error.detail.code, ignoreCase=true) } ?: PayErrorCode.SystemError
            viewModel.errorState.value = when(errorCode) {
                PayErrorCode.TransactionExist -> ItemTitleKt.TransactionExist
                PayErrorCode.GrantIncorrect -> ItemTitleKt.GrantIncorrect
                PayErrorCode.InvalidNumberOfInstallments -> ItemTitleKt.InvalidNumberOfInstallments
                PayErrorCode.NumberOfInstallmentsNotSupport -> ItemTitleKt.NumberOfInstallmentsNotSupport
                else -> ItemTitleKt.SystemFatalError
            }
            if(errorCode == PayErrorCode.GrantIncorrect) {
                viewModel.onGrantIncorrect()
            }
            viewModel.resultMessage = UUID.randomUUID().toString()
        },
        {
            viewModel.errorState.value = ItemTitleKt.SystemFatalError
        },
        {},
        {
            viewModel.loading.value = false
        }
    ) {result ->
        viewModel.resultMessage = UUID.randomUUID().toString()
        // The formatter sets no time zone, so the parsed time is printed in the default zone.
        val utcZone = result.finishedAt?.let { parseUtcDateTime(it) }
        val finishedAt = utcZone?.let {
            val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT)
            formatter.format(it)
        }
        viewModel.walletTransactionId = result.walletTransactionId
        // Status matches enum names exactly, case included; a null or unknown status takes the
        // else branch and redirects.
        when(CheckRadioListener.values().firstOrNull { it.name == result.status }){
            CheckRadioListener.Success -> {
                // The first amount is the order's amount, but both amounts are formatted with the
                // reply's currency; the pay type falls back to the selected method's.
                viewModel.resultState.value = PayState.Success(
                    formatCurrency(
                        loadingValue.amount,
                        Currency.fromCode(result.currency)
                    ),
                    formatCurrency(
                        result.amount,
                        Currency.fromCode(result.currency)
                    ),
                    PayType.fromValue(result.payType) ?: method.payType(),
                    result.payTypeData,
                    finishedAt,
                    result.redirectUrl
                )
            }
            CheckRadioListener.Pending -> {
                // With a payment URL, the redirect URL is only stored for later; without one, the
                // result redirects at once.
                if(!result.paymentUrl.isNullOrEmpty()){
                    viewModel.redirectUrl = result.redirectUrl
                    viewModel.paymentUrlState.value = result.paymentUrl
                }else{
                    viewModel.resultState.value = PayState.Redirect(result.redirectUrl)
                }
            }
            CheckRadioListener.Fail -> {
                viewModel.resultState.value = PayState.Failed(result.redirectUrl)
            }
            else -> {
                viewModel.resultState.value = PayState.Redirect(result.redirectUrl)
            }
        }

    }
}
