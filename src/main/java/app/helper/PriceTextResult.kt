package app.helper

/** A product's price text and its suggest (list) price text, null when none is shown. */
data class PriceTextResult(val priceText: String, val suggestPriceText: String?) {
    /** [priceText] as the cart's buy-extra card reads it. */
    val mainPriceText: String get() = priceText
}
