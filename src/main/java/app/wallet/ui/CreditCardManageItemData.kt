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
    /** The card's number groups, as the card content lays them out (issue #18 gap, w18 round 28). */
    val features: List<String> get() = cardNumber
    /** The card network, as the card content reads it (issue #18 gap, w18 round 28). */
    val cardType: String get() = cardBrand
    /** The default card is drawn on the darker background (issue #18 gap, w18 round 28). */
    val isHighlighted: Boolean get() = isDefault
}
