/*
 * Holds a valid-credit-card flag next to the payment method list. copyWithMethods swaps only the
 * list and keeps the flag.
 */
package app.wallet.ui

data class TransactionPaymentMethodState(
    val hasValidCreditCard: Boolean,
    val methods: List<PaymentMethod>
) {
    fun copyWithMethods(
        newMethods: List<PaymentMethod>
    ): TransactionPaymentMethodState = TransactionPaymentMethodState(
        hasValidCreditCard = hasValidCreditCard,
        methods = newMethods
    )

    override fun toString(): String =
        "TransactionPaymentMethod(hasValidCreditCard=$hasValidCreditCard, methods=$methods)"
}
