/*
 * Returns true when the target-type string maps to either LinePayConfirm or LinePayCancel, so both
 * Line Pay return types match.
 */
package app.callbacks

import payment.PaymentReturnType

object LinePayMatcher : (String) -> Boolean {
    override fun invoke(targetType: String): Boolean {
        return PaymentReturnType.from(targetType) == PaymentReturnType.LinePayConfirm || PaymentReturnType.from(
            targetType
        ) == PaymentReturnType.LinePayCancel
    }
}
