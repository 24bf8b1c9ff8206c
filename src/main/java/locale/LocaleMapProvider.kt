package locale

import java.util.Currency
import java.util.Locale

/** Maps the shop's language and currency codes to what the app can show. */
object LocaleMapProvider {

    /** Languages the app has translations for. */
    private val SUPPORTED_LANGUAGES = listOf("zh-TW", "en-US", "zh-CN", "ja-JP", "ms-MY", "zh-HK")

    /** The language [context] shows its texts in. */
    @JvmStatic
    fun getLocale(context: android.content.Context): Locale = context.resources.configuration.locales[0]

    /** The shop's available languages that the app supports, by language tag. */
    @JvmStatic
    fun getLanguageMap(preferences: LanguagePreferences): Map<String, Locale> =
        preferences.availableLanguages
            .filter { it in SUPPORTED_LANGUAGES }
            .associateWith { Locale.forLanguageTag(it) }

    /** The display name of the language in use (e.g. "English (United States)"); empty when none is set. */
    @JvmStatic
    fun getLocaleName(preferences: LanguagePreferences): String {
        val tag = preferences.selectedLanguageCode()
        if (tag.isEmpty()) return ""
        return (getLanguageMap(preferences)[tag] ?: Locale.forLanguageTag(tag)).displayName
    }

    /** The shop's available currencies that are valid ISO 4217 codes, by code. */
    @JvmStatic
    fun getCurrencyMap(preferences: LanguagePreferences): Map<String, Currency> =
        preferences.availableCurrencies
            .mapNotNull { code -> runCatching { Currency.getInstance(code) }.getOrNull()?.let { code to it } }
            .toMap()

    /** The rates by currency code (a later rate of a code wins). */
    @JvmStatic
    fun toRateMap(rates: List<com.torlanix.data.model.currencyrate.CurrencyExchangeRate>): Map<String, Double> =
        rates.associate { it.currencyCode to it.rate }

    /** [context] showing its texts in the member's chosen language (as it is when none is chosen). */
    @JvmStatic
    fun wrap(context: android.content.Context): android.content.Context {
        val tag = LanguagePreferences(context).selectedLanguageCode()
        if (tag.isEmpty()) return context
        val configuration = android.content.res.Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(tag))
        return context.createConfigurationContext(configuration)
    }
}
