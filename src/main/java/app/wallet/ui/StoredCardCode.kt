package app.wallet.ui

import com.garravio.sdk.wallet.Currency

/**
 * A stored card entry.
 */
public data class StoredCardCode(
    val uuid: String,
    val cardNumber: String,
    val imageUrl: String,
    val isDefault: Boolean,
    val amount: Int,
    val currency: Currency
)
