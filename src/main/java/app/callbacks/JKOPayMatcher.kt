/*
 * Returns true only when PaymentReturnType.from maps the target-type string to JKOPay.
 */
package app.callbacks

import payment.PaymentReturnType

object JKOPayMatcher : (String) -> Boolean {
    override fun invoke(targetType: String): Boolean {
        return PaymentReturnType.from(targetType) == PaymentReturnType.JKOPay
    }
}
