package app.shopconfig

import app.callbacks.AppContextHolder
import com.torlanix.R

/**
 * The shop this build is made for. The shop id comes from the integer resource `shop_id`; hosts
 * come from [config.AppConfig].
 */
object AppConfig {

    @JvmStatic
    fun getShopId(): Int = AppContextHolder.context.resources.getInteger(R.integer.shop_id)

    @JvmStatic
    fun getShopKey(): String = AppContextHolder.context.getString(R.string.shop_key)

    @JvmStatic
    fun getApiHost(): String = config.AppConfig.getApiHost()

    /** The shop's page-load monitor settings, stored in preferences, defaulting to resources. */
    @JvmStatic
    fun getPreferences(): ShopPreferences = ShopPreferences(AppContextHolder.context)

    class ShopPreferences(private val context: android.content.Context) {
        private val prefs = context.getSharedPreferences("com.torlanix.shopconfig", android.content.Context.MODE_PRIVATE)

        val pageLoadThresholdMillis: Int
            get() = prefs.getInt("pageLoadThresholdMillis", context.resources.getInteger(R.integer.page_load_threshold_millis))

        val pageLoadIntervalMillis: Int
            get() = prefs.getInt("pageLoadIntervalMillis", context.resources.getInteger(R.integer.page_load_interval_millis))

        val pageLoadMonitorEnabled: Boolean
            get() = prefs.getBoolean("pageLoadMonitorEnabled", context.resources.getBoolean(R.bool.page_load_monitor_enabled))
    }
}
