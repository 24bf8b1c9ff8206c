package app.wallet.ui



/**
 * The card number is held as two halves, and cardType may be null. (Its twin CreditCardCode.2 had
 * no firstHalf and added hasInstalmentEntry.)
 */
data class CreditCardCode(
    val uuid: String,
    val cardType: CardBrand?,
    val bank: String,
    val isDefault: Boolean,
    val firstHalf: String,
    val secondHalf: String,
    val hasInstalmentEntry: Boolean,
    val isExpired: Boolean
)
