/*
 * Applies a chosen instalment option to the selected credit-card method and republishes the
 * payment methods list.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardTransaction

class SelectInstalmentFunction(private val receiver: InstalmentViewModel) : Function1<AllowInstalmentInfo, Unit> {
    override fun invoke(instalmentInfo: AllowInstalmentInfo) {
        val currentState = receiver.paymentMethodsLiveData.value
        // Only selected credit-card methods get the instalment, and other methods pass through
        // unchanged. A null state maps to an empty list, and the value stays null after the write.
        val methods = (currentState?.methods ?: emptyList()).map { method ->
            if (method is CreditCardTransaction && method.isSelected()) {
                method.copy(selectedInstalment = instalmentInfo)
            } else {
                method
            }
        }
        receiver.paymentMethodsLiveData.value = receiver.paymentMethodsLiveData.value?.copyWithMethods(methods)
    }
}
