package app.price.format

import android.content.Context
import app.callbacks.AppContextHolder
import app.currency.CurrencyFormats
import java.math.BigDecimal

/**
 * Formats prices of the shop's sales currency for display in the current currency (see
 * [CurrencyProvider]). Set up by [init]; the static helpers set it up from the application
 * context on first use.
 */
class PriceFormatHelper private constructor(val currencyProvider: CurrencyProvider) {

    /** A sales-currency [price] converted and formatted; null counts as zero. */
    fun formatPrice(price: BigDecimal?): FormattedPrice =
        FormattedPrice(currencyProvider.convert(price ?: BigDecimal.ZERO), currentFormat())

    fun currentFormat(): CurrencyFormats.CurrencyFormat = CurrencyFormats.findFormat(currencyProvider.currentCurrency())

    companion object {
        @JvmStatic
        var instance: PriceFormatHelper? = null
            private set

        @JvmStatic
        fun init(context: Context): PriceFormatHelper =
            PriceFormatHelper(CurrencyProvider(context.applicationContext)).also { instance = it }

        private fun helper(): PriceFormatHelper = instance ?: init(AppContextHolder.context)

        @JvmStatic
        fun toDisplay(price: BigDecimal?): FormattedPrice = helper().formatPrice(price)

        @JvmStatic
        fun format(price: BigDecimal?): FormattedPrice = helper().formatPrice(price)

        /** The current currency's symbol (e.g. "NT$"). */
        @JvmStatic
        fun getCurrencySymbol2(): String = helper().currentFormat().currencySymbol

        /**
         * Drops zero fraction digits that [text] writes after amounts (e.g. "NT$100.00" becomes
         * "NT$100") when the current currency has no fraction digits.
         */
        @JvmStatic
        fun priceFilter(text: String): String {
            val format = helper().currentFormat()
            if (format.fractionDigits > 0) return text
            val separator = Regex.escape(format.decimalSeparator ?: ".")
            return text.replace(Regex("(\\d)${separator}0+(?!\\d)"), "$1")
        }
    }

    /** The same helpers for callers that reach them through this holder. */
    object PriceFormatHelperUtil {
        @JvmStatic
        fun toDisplay(price: BigDecimal?): FormattedPrice = PriceFormatHelper.toDisplay(price)

        @JvmStatic
        fun getCurrencySymbol(): String = getCurrencySymbol2()

        /** The smallest amount the sales market's currency writes (1 for NT$, 0.01 for US$). */
        @JvmStatic
        fun getMinPriceByCountry(): BigDecimal {
            val provider = helper().currencyProvider
            return BigDecimal.ONE.movePointLeft(CurrencyFormats.findFormat(provider.salesCurrency()).fractionDigits)
        }
    }
}
