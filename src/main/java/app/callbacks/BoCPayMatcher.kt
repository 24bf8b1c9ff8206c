/*
 * Returns true only when PaymentReturnType.from maps the target-type string to BoCPay.
 */
package app.callbacks

import payment.PaymentReturnType

object BoCPayMatcher : (String) -> Boolean {
    override fun invoke(targetType: String): Boolean {
        return PaymentReturnType.from(targetType) == PaymentReturnType.BoCPay
    }
}
