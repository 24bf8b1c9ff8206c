package app.price.format

/**
 * Rewrites a price written in the sales currency ("NT$ 1,200": symbol, then amount) in the current
 * currency through [PriceFormatHelper]; an amount that does not read as a number stays as written.
 */
object ReplacePriceFunction : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val amount = match.groupValues.getOrNull(2)?.trim()?.replace(",", "")?.toBigDecimalOrNull()
            ?: return match.value
        return PriceFormatHelper.toDisplay(amount).apply { showCurrencySymbol = true }.toString()
    }

    /** Rewrites every sales-currency price in [text] ("NT$ 1,200") the same way; null or empty gives "". */
    operator fun invoke(text: String?): String =
        if (text.isNullOrEmpty()) "" else lu.RegexReplacer("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])").replace(text, this)
}
