/*
 * Returns true only when PaymentReturnType.from maps the target-type string to ICashPay.
 */
package app.callbacks

import payment.PaymentReturnType

object ICashPayMatcher : (String) -> Boolean {
    override fun invoke(targetType: String): Boolean {
        return PaymentReturnType.from(targetType) == PaymentReturnType.ICashPay
    }
}
