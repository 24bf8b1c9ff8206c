package locale

import android.content.Context
import android.content.SharedPreferences

/**
 * The shop's language and currency settings as fetched at start-up, plus the user's selection,
 * kept in the "com.torlanix.language" preferences.
 */
class LanguagePreferences(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    var salesMarket: String
        get() = prefs.getString(KEY_SALES_MARKET, "") ?: ""
        set(value) = prefs.edit().putString(KEY_SALES_MARKET, value).apply()

    var availableLanguages: Set<String>
        get() = prefs.getStringSet(KEY_AVAILABLE_LANGUAGES, emptySet()) ?: emptySet()
        set(value) = prefs.edit().putStringSet(KEY_AVAILABLE_LANGUAGES, HashSet(value)).apply()

    var defaultLanguage: String
        get() = prefs.getString(KEY_DEFAULT_LANGUAGE, "") ?: ""
        set(value) = prefs.edit().putString(KEY_DEFAULT_LANGUAGE, value).apply()

    /** The shop lets users switch the language. */
    var enableLanguage: Boolean
        get() = prefs.getBoolean(KEY_ENABLE_LANGUAGE, false)
        set(value) = prefs.edit().putBoolean(KEY_ENABLE_LANGUAGE, value).apply()

    /** Language switching is on and the shop offers more than one language. */
    val isLanguageEnabled: Boolean
        get() = enableLanguage && availableLanguages.size > 1

    /** The language tag in use; empty until one is chosen. */
    var selectedLanguage: String
        get() = prefs.getString(KEY_SELECTED_LANGUAGE, "") ?: ""
        set(value) = prefs.edit().putString(KEY_SELECTED_LANGUAGE, value).apply()

    var switchCurrencyEnable: Boolean
        get() = prefs.getBoolean(KEY_SWITCH_CURRENCY, false)
        set(value) = prefs.edit().putBoolean(KEY_SWITCH_CURRENCY, value).apply()

    var availableCurrencies: Set<String>
        get() = prefs.getStringSet(KEY_AVAILABLE_CURRENCIES, emptySet()) ?: emptySet()
        set(value) = prefs.edit().putStringSet(KEY_AVAILABLE_CURRENCIES, HashSet(value)).apply()

    /** The currency the shop sells in; it is also the default currency. */
    var salesCurrency: String
        get() = prefs.getString(KEY_SALES_CURRENCY, "") ?: ""
        set(value) = prefs.edit().putString(KEY_SALES_CURRENCY, value).apply()

    /** The currency shown to the user; empty means the sales currency. */
    var preferredCurrency: String
        get() = prefs.getString(KEY_PREFERRED_CURRENCY, "") ?: ""
        set(value) = prefs.edit().putString(KEY_PREFERRED_CURRENCY, value).apply()

    fun defaultLanguageCode(): String = defaultLanguage

    /** The selected language, or the default when none is selected. */
    fun selectedLanguageCode(): String = selectedLanguage.ifEmpty { defaultLanguageCode() }

    /** The language in use: the selected one, or the default when none is selected. */
    fun getLanguage(): String = selectedLanguageCode()

    /**
     * Stores the language the user chose and marks it as chosen by hand, so start-up keeps it
     * (see "com.torlanix.app.switch.lang").
     */
    fun setLanguage(tag: String) {
        selectedLanguage = tag
        addSwitch(SWITCH_LANG)
    }

    fun defaultCurrencyCode(): String = salesCurrency

    /** The settings the user has changed by hand (e.g. "com.torlanix.app.switch.lang"). */
    fun appSwitches(): AppSwitches = AppSwitches(prefs.getStringSet(KEY_SWITCHES, emptySet()) ?: emptySet())

    /** Marks a setting as changed by the user, so start-up no longer picks it automatically. */
    fun addSwitch(switch: String) {
        prefs.edit().putStringSet(KEY_SWITCHES, HashSet(appSwitches().switches + switch)).apply()
    }

    class AppSwitches(val switches: Set<String>)

    private companion object {
        const val PREFS = "com.torlanix.language"
        const val KEY_SALES_MARKET = "sales_market"
        const val KEY_AVAILABLE_LANGUAGES = "available_languages"
        const val KEY_DEFAULT_LANGUAGE = "default_language"
        const val KEY_ENABLE_LANGUAGE = "enable_language"
        const val KEY_SELECTED_LANGUAGE = "selected_language"
        const val KEY_SWITCH_CURRENCY = "switch_currency_enable"
        const val KEY_AVAILABLE_CURRENCIES = "available_currencies"
        const val KEY_SALES_CURRENCY = "sales_currency"
        const val KEY_PREFERRED_CURRENCY = "preferred_currency"
        const val KEY_SWITCHES = "app_switches"
        const val SWITCH_LANG = "com.torlanix.app.switch.lang"
    }

    /** The currency rates a shop page last sent (currency code to rate); empty before any. */
    var currencyRates: Map<String, Double>
        get() = prefs.getString("currencyRates", null)?.let {
            com.google.gson.Gson().fromJson<Map<String, Double>>(it, object : com.google.gson.reflect.TypeToken<Map<String, Double>>() {}.type)
        } ?: emptyMap()
        set(value) = prefs.edit().putString("currencyRates", com.google.gson.Gson().toJson(value)).apply()

    /** The name of the shop's currency (its code). */
    fun currencyName(): String = defaultCurrencyCode()
}
