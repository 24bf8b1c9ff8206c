package app.price.format

import app.currency.CurrencyFormats
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * A price ready to be shown in [format]'s currency; [toString] writes it, with the currency symbol
 * only when [showCurrencySymbol] is set (e.g. "NT$1,980" or "1,980").
 */
class FormattedPrice(private val amount: BigDecimal, private val format: CurrencyFormats.CurrencyFormat) {

    @JvmField
    var showCurrencySymbol: Boolean = false

    /** The first letter of the text is written in lower case (e.g. "rm12.00" for "RM12.00"). */
    @JvmField
    var isShowFirstLetterLowerCase: Boolean = false

    // Callers name the symbol flag in several ways; all set the same flag.
    var showSymbol: Boolean
        get() = showCurrencySymbol
        set(value) { showCurrencySymbol = value }
    var withSymbol: Boolean
        get() = showCurrencySymbol
        set(value) { showCurrencySymbol = value }
    var withCurrencySymbol: Boolean
        get() = showCurrencySymbol
        set(value) { showCurrencySymbol = value }
    var includeSymbol: Boolean
        get() = showCurrencySymbol
        set(value) { showCurrencySymbol = value }
    var symbol: Boolean
        get() = showCurrencySymbol
        set(value) { showCurrencySymbol = value }

    override fun toString(): String {
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = format.decimalSeparator?.firstOrNull() ?: '.'
            groupingSeparator = format.groupingSeparator?.firstOrNull() ?: ','
        }
        val digits = format.fractionDigits
        val pattern = if (digits > 0) "#,##0." + "0".repeat(digits) else "#,##0"
        val number = DecimalFormat(pattern, symbols).format(amount.setScale(digits, RoundingMode.HALF_UP))
        val text = if (showCurrencySymbol) format.currencySymbol + number else number
        return if (isShowFirstLetterLowerCase) text.replaceFirstChar { it.lowercaseChar() } else text
    }

    /** Set by callers that show the amount without trailing zeros. */
    var stripTrailingZeros: Boolean = false

    /** The symbol flag as the e-coupon detail v2 names it. */
    var withAppCurrencySymbol: Boolean
        get() = showCurrencySymbol
        set(value) { showCurrencySymbol = value }
}
