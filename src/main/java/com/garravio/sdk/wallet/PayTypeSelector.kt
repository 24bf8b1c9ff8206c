/*
 * Callable that forwards each chosen PayType to the view model's selectPayType.
 */
package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.data.paytype.PayType

class PayTypeSelector(private val receiver: PayOfflineViewModel) :
    (PayType) -> Unit {
    override fun invoke(payType: PayType) {
        receiver.selectPayType(payType)
    }
}
