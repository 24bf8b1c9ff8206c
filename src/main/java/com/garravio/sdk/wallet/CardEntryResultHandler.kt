/*
 * Publishes a payment response's redirect URL into the credit-card manage view model's redirectUrl
 * holder.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardManageViewModel

class CardEntryResultHandler(private val viewModel: CreditCardManageViewModel) : Function1<PaymentResponse, Unit> {
    override fun invoke(res: PaymentResponse) {
        this.viewModel.redirectUrl.value = res.redirectUrl
    }
}
