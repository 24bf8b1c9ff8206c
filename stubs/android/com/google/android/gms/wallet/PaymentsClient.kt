// Stand-in for Google Pay's PaymentsClient (play-services-wallet, not on the class path): a payment
// SDK is not rebuilt, so isReadyToPay always answers "not ready" (no Google Pay account here).
package com.google.android.gms.wallet

import android.content.Context

class PaymentsClient internal constructor() {
    /** Calls back with false: Google Pay can't pay here. */
    fun isReadyToPay(callback: (Boolean) -> Unit) = callback(false)
}

object Wallet {
    @JvmStatic
    fun getPaymentsClient(context: Context): PaymentsClient = PaymentsClient()
}
