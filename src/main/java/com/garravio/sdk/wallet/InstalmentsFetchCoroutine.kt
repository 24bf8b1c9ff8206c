/*
 * Loads instalment options for one card BIN and writes the outcome into the view model's state.
 * run sets loading, sends the request with the view model's service, token and user id, then lets
 * handleResult route the result. HTTP errors become a status, network failures become a fatal
 * status, and success rebuilds the payment method list. The finally step clears loading.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardTransaction
import walletui.FetchInstalmentsRequest
import app.wallet.ui.PaymentMethod
import app.wallet.ui.TransactionPaymentMethodState

/**
 * Fetches the instalment options for the given card, then replaces that card in the
 * payment method list with a copy holding the fetched instalments and the first one selected.
 */
class InstalmentsFetchCoroutine(
    private val viewModel: ConfirmToPayViewModel,
    private val request: CreditCardTransaction,
    private val bin: String,
    private val installmentCards: List<PaymentMethod>,
    private val expanded: Boolean,
) {

    /**
     * Must be called from a coroutine. loading is set here and cleared only through the onFinally
     * callback passed to handleResult.
     */
    suspend fun run() {
        val vm = this@InstalmentsFetchCoroutine.viewModel
        vm.loading.value = true
        requestWithAccessTokenBody<FetchInstalmentsResult>(
            FetchInstalmentsRequest(
                apiService = this@InstalmentsFetchCoroutine.viewModel.walletService,
                accessToken = this@InstalmentsFetchCoroutine.viewModel.accessToken,
                userId = this@InstalmentsFetchCoroutine.viewModel.user.userId,
                domain = request.domain,
                bin = bin,
            ),
        ).also { result ->
            this@InstalmentsFetchCoroutine.viewModel.handleResult(
                result = result,
                onHttpFailure = { errorResult ->
                    val code = ErrorCode
                        .entries
                        .firstOrNull { it.name.equals(errorResult.error.code, ignoreCase = true) }
                        ?: ErrorCode.SystemError
                    when (code) {
                        // The error code string is matched to ErrorCode names ignoring case, so
                        // "notfound" picks NotFound. Any unknown code becomes SystemError and so
                        // ends in SystemFatalError.
                        ErrorCode.NotFound ->
                            this@InstalmentsFetchCoroutine.viewModel.status.value = ApiErrorKind.MethodNotFound
                        else -> {
                            this@InstalmentsFetchCoroutine.viewModel.status.value = ApiErrorKind.SystemFatalError
                        }
                    }
                },
                onNetworkFailure = { exception ->
                    this@InstalmentsFetchCoroutine.viewModel.status.value = ApiErrorKind.SystemFatalError
                },
                onFinally = {
                    this@InstalmentsFetchCoroutine.viewModel.loading.value = false
                },
            ) { data ->
                val instalments = data.detail.instalments
                // Only the element equal to request that is also a CreditCardTransaction is
                // replaced, and order is kept: [A, request, B] becomes [A, updated copy, B]. If
                // nothing matches, the list is published unchanged.
                val updatedList = installmentCards.map { card ->
                    if (card == request && card is CreditCardTransaction) {
                        // selectedInstalment is null when instalments is null or empty. expanded
                        // is forced to false so the card shows collapsed.
                        card.copy(
                            instalments = instalments,
                            selectedInstalment = instalments?.firstOrNull(),
                            expanded = false,
                        )
                    } else {
                        card
                    }
                }
                // A new state object replaces the whole list. hasValidCreditCard takes the
                // constructor's expanded flag as given.
                this@InstalmentsFetchCoroutine.viewModel.paymentState.value = TransactionPaymentMethodState(
                    hasValidCreditCard = expanded,
                    methods = updatedList,
                )
            }
        }
    }
}
