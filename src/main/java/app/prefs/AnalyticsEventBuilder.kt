package app.prefs

import android.content.Context
import app.retail.RetailStorePrefs

/**
 * The retail (PX) store state kept in the "com.torlanix.px.storeinfo" preferences: the sales
 * channel the app shops in and whether the physical-store page has been shown.
 */
class AnalyticsEventBuilder private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.px.storeinfo", Context.MODE_PRIVATE)
    private val retailStorePrefs = RetailStorePrefs(context)

    /** The chosen sales channel, else the shop's default channel; null when the shop has none. */
    val channelId: String?
        get() = prefs.getString("channelId", null)
            ?: retailStorePrefs.retailStoreChannels.firstOrNull { it.isDefault }?.channelId

    val isPhysicalStoreShown: Boolean
        get() = prefs.getBoolean("isPhysicalStoreShown", false)

    companion object {
        @JvmStatic
        fun get(context: Context): AnalyticsEventBuilder = AnalyticsEventBuilder(context)
    }
}
