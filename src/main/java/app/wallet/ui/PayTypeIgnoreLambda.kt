/*
 * Callback taking a PayType that ignores it and does nothing.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.data.paytype.PayType

object PayTypeIgnoreLambda : (PayType) -> Unit {
    override fun invoke(payType: PayType) {
    }
}
