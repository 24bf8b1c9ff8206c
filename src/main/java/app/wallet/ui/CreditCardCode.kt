package app.wallet.ui

import com.garravio.sdk.wallet.CardBrand

/**
 * The card number is held as two halves, and cardType may be null.
 */
data class CreditCardCode(
    val uuid: String,
    val cardType: CardBrand?,
    val bank: String,
    val isDefault: Boolean,
    val firstHalf: String,
    val secondHalf: String,
    val isExpired: Boolean,
    // From the twin CreditCardCode.2 (issue #18: one copy of the twins).
    val hasInstalmentEntry: Boolean = false
)
