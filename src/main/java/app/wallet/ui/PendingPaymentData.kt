/*
 * Pending payment record. formattedAmount is computed once at construction and, because it is
 * declared in the body, is left out of equals, hashCode and toString.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.Currency
import com.garravio.sdk.wallet.formatCurrency

data class PendingPaymentData(
    val expiryDisplayDate: String,
    val expiryMillis: Long,
    val currency: Currency,
    val amount: Int,
    val tradeId: String,
    val status: String,
    val redirectUrl: String?
) {
    val formattedAmount = formatCurrency(amount, currency)
}
