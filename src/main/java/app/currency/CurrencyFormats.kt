package app.currency

import java.util.Currency

/** How each currency's amounts are written: symbol, separators and fraction digits. */
object CurrencyFormats {

    class CurrencyFormat(
        val currencyCode: String,
        val currencySymbol: String,
        val decimalSeparator: String?,
        val groupingSeparator: String?,
        val fractionDigits: Int,
    )

    /** The shop currencies whose written form differs from the JDK's (e.g. TWD has no cents). */
    private val FORMATS = listOf(
        CurrencyFormat("TWD", "NT$", ".", ",", 0),
        CurrencyFormat("HKD", "HK$", ".", ",", 0),
        CurrencyFormat("JPY", "¥", ".", ",", 0),
        CurrencyFormat("CNY", "RMB", ".", ",", 2),
        CurrencyFormat("USD", "US$", ".", ",", 2),
        CurrencyFormat("MYR", "RM", ".", ",", 2),
        CurrencyFormat("SGD", "S$", ".", ",", 2),
    ).associateBy { it.currencyCode }

    /** The format of [currencyCode]; a code not listed uses the JDK's symbol and fraction digits. */
    @JvmStatic
    fun findFormat(currencyCode: String): CurrencyFormat =
        FORMATS[currencyCode] ?: runCatching { Currency.getInstance(currencyCode) }.getOrNull()
            ?.let { CurrencyFormat(currencyCode, it.symbol, ".", ",", it.defaultFractionDigits.coerceAtLeast(0)) }
        ?: CurrencyFormat(currencyCode, currencyCode, ".", ",", 0)
}
