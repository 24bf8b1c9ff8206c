package app.wallet.ui

/**
 * Display data for one card in the manage list; only tag may be null.
 */
data class CreditCardManageItemData(val uuid:String,
                                    val bank:String,
                                    val tag:String?,
                                    val isDefault:Boolean,
                                    val isExpired:Boolean ,
                                    val cardNumber:List<String>,
                                    val cardBrand:String,
                                    val hasInstalmentEntry: Boolean) {
    /** The card's number groups, as the card content lays them out. */
    val features: List<String> get() = cardNumber
    /** The card network, as the card content reads it. */
    val cardType: String get() = cardBrand
    /** The default card is drawn on the darker background. */
    val isHighlighted: Boolean get() = isDefault
}
