package app.price.format

import android.content.Context
import app.currency.CurrencyRateManager
import locale.LanguagePreferences
import locale.LocaleConfig
import java.math.BigDecimal

/** The currency prices are shown in and its rate against the shop's sales currency. */
class CurrencyProvider(context: Context) {
    private val preferences = LanguagePreferences(context)
    private val localeConfig = LocaleConfig(context)
    private val rateManager = CurrencyRateManager(context)

    /** The shop's sales currency (the build's fallback when the shop has none). */
    fun salesCurrency(): String = preferences.salesCurrency.ifEmpty { localeConfig.fallbackCurrency }

    /** The user's chosen currency when switching is on, else the sales currency. */
    fun currentCurrency(): String =
        preferences.preferredCurrency.takeIf { preferences.switchCurrencyEnable && it.isNotEmpty() }
            ?: salesCurrency()

    /** A sales-currency [price] in the current currency; unchanged when no rate is stored. */
    fun convert(price: BigDecimal): BigDecimal {
        val currency = currentCurrency()
        if (currency == salesCurrency()) return price
        val rate = rateManager.rateRepository.getRate(currency) ?: return price
        return price.multiply(BigDecimal.valueOf(rate))
    }
}
