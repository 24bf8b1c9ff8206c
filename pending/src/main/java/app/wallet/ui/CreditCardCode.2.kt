package app.wallet.ui

import com.garravio.sdk.wallet.CardBrand

/**
 * cardType may be null. Every other field is always set.
 */
data class CreditCardCode(
    val uuid: String,
    val cardType: CardBrand?,
    val bank: String,
    val isDefault: Boolean,
    val secondHalf: String,
    val hasInstalmentEntry: Boolean,
    val isExpired: Boolean
)
