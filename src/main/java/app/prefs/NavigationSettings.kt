package app.prefs

import android.content.Context

/**
 * The shop's navigation settings kept on the device. [isCartPreviewEnabled]: the shop has a cart
 * preview, i.e. a preview type was stored (key `previewType`, the cart preview's button type).
 */
class NavigationSettings private constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isCartPreviewEnabled(): Boolean = !prefs.getString(KEY_PREVIEW_TYPE, null).isNullOrBlank()

    companion object {
        const val PREFS_NAME = "com.torlanix.navigation"
        const val KEY_PREVIEW_TYPE = "previewType"

        @JvmStatic
        fun from(context: Context): NavigationSettings = NavigationSettings(context.applicationContext)
    }
}
