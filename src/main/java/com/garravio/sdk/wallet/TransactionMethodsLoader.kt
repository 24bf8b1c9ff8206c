/*
 * Fetches the payment methods usable for a transaction and publishes them on the given
 * ConfirmToPayViewModel. load marks the view model as loading, sends one verification request and
 * turns each returned method into a UI item. Credit cards whose payload is CreditCardData and
 * every stored-value method are kept, and other types are dropped. Either error lambda sets a
 * fatal error, and the onFinally lambda clears loading. With no default credit card the list is
 * published at once; otherwise publishing is left to an instalments fetch.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.viewModelScope
import app.wallet.ui.CreditCardTransaction
import app.wallet.ui.PaymentMethod as UiPaymentMethod
import app.wallet.ui.StoredValueTransaction
import app.wallet.ui.TransactionPaymentMethodState
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch

class TransactionMethodsLoader(
    private val viewModel: ConfirmToPayViewModel,
    private val transactionId: Int?
) {
    suspend fun load() {
        viewModel.loading.value = true

        // Falls back to the view model's cardExpiry d value when transactionId is null, and is
        // null when both are null.
        val result = viewModel.gateway.submitVerification(
            viewModel.domain,
            viewModel.session.token,
            referenceType = "transaction",
            referenceId = transactionId?.toString() ?: viewModel.cardExpiry.value?.d?.toString()
        )

        viewModel.handleResult(result, {
            viewModel.errorState.value = ItemTitleKt.SystemFatalError
        }, {
            viewModel.errorState.value = ItemTitleKt.SystemFatalError
        }, onSharedFailure = {}, onFinally = { viewModel.loading.value = false }) { response ->
            val methods = mutableListOf<UiPaymentMethod>()

            response.methods.forEach {
                val payTypeEnum = PayType.find(it.payType)

                val item = when (payTypeEnum) {
                    PayType.CreditCard -> {
                        val data = it.payTypeData as? CreditCardData
                        if (data != null) {
                            // Both parts are padded with '*' to eight characters and shown in groups of four
                            val maskedNumber = data.c.padStart(8, '*').chunked(4)
                            val maskedName = data.d.padEnd(8, '*').chunked(4)
                            CreditCardTransaction(
                                it.uuid,
                                it.isDefault,
                                payTypeEnum,
                                it.isExpired,
                                data.a,
                                data.f,
                                (maskedName + maskedNumber).joinToString(" "),
                                null,
                                data.i?.a,
                                null
                            )
                        } else {
                            null
                        }
                    }
                    PayType.StoredValue -> {
                        val data = it.payTypeData as? StoredValueData
                        // Built even when the payload is not StoredValueData, with amount 0 and
                        // empty text in place of the missing fields.
                        StoredValueTransaction(
                            it.uuid,
                            it.isDefault,
                            payTypeEnum,
                            data?.d ?: 0,
                            Currency.fromCode(data?.e),
                            data?.c ?: "",
                            data?.b
                        )
                    }
                    else -> null
                }

                item?.let { methods.add(it) }
            }

            // Looks only at credit cards, and the flag is passed on with the list in both branches
            // below.
            val hasValid5DSCreditCards = (methods.filterIsInstance<CreditCardTransaction>()).any { it.isExpired == false }
            val defaultMethod = methods.filterIsInstance<CreditCardTransaction>()
                .firstOrNull { it.isDefault }

            if (defaultMethod == null) {
                viewModel.transactionMethods.value = TransactionPaymentMethodState(hasValid5DSCreditCards, methods)
            } else {
                val expiry = viewModel.cardExpiry.value?.d?.toString()
                // If cardExpiry has no d value, transactionMethods is left unchanged.
                if (expiry != null) {
                    // launch returns at once, so load does not wait for the instalments fetch,
                    // which receives the default card, the expiry and the full list.
                    viewModel.viewModelScope.launch {
                        InstalmentsFetchCoroutine(
                            viewModel,
                            defaultMethod,
                            expiry,
                            methods,
                            hasValid5DSCreditCards
                        ).run()
                    }
                }
            }
        }
    }
}
