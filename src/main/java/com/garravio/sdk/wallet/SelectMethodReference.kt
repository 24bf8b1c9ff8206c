/*
 * When invoked, marks the given method selected in the view model's list and every other method
 * unselected. If the chosen method is a credit card whose instalments are still null, the list is
 * not published here. Instead, it goes to an InstalmentsFetchCoroutine launched in the view
 * model's scope, along with the card, the amount as text and the current hasValidCreditCard flag.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.viewModelScope
import app.wallet.ui.CreditCardTransaction
import app.wallet.ui.PaymentMethod
import kotlinx.coroutines.launch

internal class SelectMethodReference(
    private val receiver: ConfirmToPayViewModel,
) : Function1<PaymentMethod, Unit> {
    override fun invoke(method: PaymentMethod) {
        var newCardSelected: PaymentMethod? = null
        // Matching uses ==, so every entry equal to method is selected. A null list value yields
        // an empty list.
        val updatedMethods = receiver.paymentMethodsLiveData.value?.methods?.map { paymentMethod ->
            if (paymentMethod == method) {
                paymentMethod.withSelected(true).also {
                    if (it is CreditCardTransaction && it.instalments == null) {
                        newCardSelected = it
                    }
                }
            } else {
                paymentMethod.withSelected(false)
            }
        } ?: emptyList()
        // If the LiveData value is null, it stays null.
        if (newCardSelected == null) {
            receiver.paymentMethodsLiveData.value =
                receiver.paymentMethodsLiveData.value?.copyWithMethods(updatedMethods)
        } else {
            // With no pending data, nothing is launched and the new selection is not published.
            receiver.pendingDataLiveData.value?.let { data ->
                val trimmedOrderId = data.amount.toString()
                val card = newCardSelected as CreditCardTransaction
                val hasValidCreditCard = receiver.paymentMethodsLiveData.value?.hasValidCreditCard == true
                receiver.viewModelScope.launch {
                    InstalmentsFetchCoroutine(
                        receiver,
                        card,
                        trimmedOrderId,
                        updatedMethods,
                        hasValidCreditCard,
                    ).run()
                }
            }
        }
    }
}
