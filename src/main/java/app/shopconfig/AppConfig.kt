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

    /** The shop id as used in web paths. */
    @JvmStatic
    fun shopId(): Int = getShopId()

    /** The shop's web host without the trailing slash, for "${webHost()}/path". */
    @JvmStatic
    fun webHost(): String = config.AppConfig.getWebHost().trimEnd('/')

    /** The app's own link scheme (`<scheme>://Action?...`): its package name. */
    @JvmStatic
    val appScheme: String
        get() = getAppPackageName()

    /** True when [scheme] is the app's own link scheme ([appScheme]). */
    @JvmStatic
    fun isCustomScheme(scheme: String?): Boolean = appScheme.equals(scheme, ignoreCase = true)

    /** Whether the login toolbar shows the brand logo (bool resource `login_brand_logo`). */
    @JvmStatic
    fun isBrandLogo(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.login_brand_logo)

    /** This app's own package name. */
    @JvmStatic
    fun getAppPackageName(): String = AppContextHolder.context.packageName

    /** The package to update to when the server names none: this app's own. */
    @JvmStatic
    fun getDefaultPackageName(): String = getAppPackageName()

    /** The build is not sold through Google Play (stored by the welcome page). */
    @JvmStatic
    val nonGooglePlay: Boolean
        get() = AppContextHolder.context.getSharedPreferences("com.torlanix.welcome", android.content.Context.MODE_PRIVATE)
            .getBoolean("is_non_google_play", false) // WelcomePageRepoV2.KEY_NON_GOOGLE_PLAY

    /** Whether an update goes through the shop instead of the store, when the server can't say. */
    @JvmField
    val defaultRedirect: Lazy<Boolean> = lazy { nonGooglePlay }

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
