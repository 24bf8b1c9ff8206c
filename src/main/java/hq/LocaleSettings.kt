package hq

import android.content.Context

/** The wallet's saved locale and brand (the locale key WalletActivity reads). */
class LocaleSettings(context: Context) {
    enum class Brand { Torlanix }

    private val prefs = context.applicationContext.getSharedPreferences("garravio.spfs", Context.MODE_PRIVATE)

    fun getLocale(): String = prefs.getString("garravio.locale", "") ?: ""

    fun getBrand(): Brand = Brand.Torlanix
}
