package locale

import android.content.Context
import com.torlanix.R

/** The build's language and currency fallbacks (config_welcomevm.xml). */
class LocaleConfig(context: Context) {
    private val res = context.applicationContext.resources

    /** Used when the shop's default language is not one the app supports. */
    val fallbackLanguage: String = res.getString(R.string.fallback_language)

    /** The build always shows its default language. */
    val isLanguageFixed: Boolean = res.getBoolean(R.bool.language_fixed)

    /** Used when the shop's sales currency is not a valid currency. */
    val fallbackCurrency: String = res.getString(R.string.fallback_currency)
}
