package app.prefs

import android.content.Context

/**
 * The shop's navigation settings kept on the device. [isCartPreviewEnabled]: the shop has a cart
 * preview, i.e. a preview type was stored (key `previewType`, the cart preview's button type).
 */
class NavigationSettings private constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isCartPreviewEnabled(): Boolean = !prefs.getString(KEY_PREVIEW_TYPE, null).isNullOrBlank()

    /** The shopping cart's P0 switch (the debug menu's 購物車 P0 開關); off until it is turned on. */
    var shoppingCartP0: Boolean
        get() = prefs.getBoolean(KEY_SHOPPING_CART_P0, false)
        set(value) = prefs.edit().putBoolean(KEY_SHOPPING_CART_P0, value).apply()

    /** The setting the cart request sends: the cart P0 switch ("P0" when on, else ""). */
    fun getCurrentSetting(): String = if (shoppingCartP0) "P0" else ""

    companion object {
        const val PREFS_NAME = "com.torlanix.navigation"
        const val KEY_PREVIEW_TYPE = "previewType"
        const val KEY_SHOPPING_CART_P0 = "shoppingCartP0"

        @JvmStatic
        fun from(context: Context): NavigationSettings = NavigationSettings(context.applicationContext)

        /** The settings as the cart request reads them. */
        fun getInstance(context: Context): NavigationSettings = from(context)
    }

    /** The cart preview's button type the shop uses (stored when the preview opens; null before). */
    var previewType: String?
        get() = prefs.getString(KEY_PREVIEW_TYPE, null)
        set(value) = prefs.edit().putString(KEY_PREVIEW_TYPE, value).apply()
}
