package appconfig

import android.content.Context

/** The app's language setting as the coupon product calls send it. */
class AppConfig(private val context: Context) {
    fun getLanguageType(): String = context.resources.configuration.locales[0].toLanguageTag()

    companion object {
        @JvmStatic
        fun from(context: Context) = AppConfig(context)
    }
}
