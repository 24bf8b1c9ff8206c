package login

import android.content.Context
import locale.LanguagePreferences
import java.util.Locale

/** Applies the user's language to the app's resources. */
object LoginLocaleHelper {

    /** Sets the selected language (or the default) as the app's locale; an empty code changes nothing. */
    @JvmStatic
    fun applyLocale(context: Context) {
        val tag = LanguagePreferences(context).selectedLanguageCode()
        if (tag.isEmpty()) return
        val locale = Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
