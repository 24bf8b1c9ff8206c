package app.prefs

import android.content.Context
import app.retail.RetailStorePrefs

/**
 * The retail (PX) store state kept in the "com.torlanix.px.storeinfo" preferences: the sales
 * channel the app shops in, whether the physical-store page has been shown and the member's store.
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

    /** The member's retail store (location) id; 0 before one is chosen. */
    var locationId: Int
        get() = prefs.getInt("locationId", 0)
        set(value) { prefs.edit().putInt("locationId", value).apply() }

    /** The cart's store row shows its hint (cleared once the member opened the store choice). */
    var shouldShowStoreHint: Boolean
        get() = prefs.getBoolean("shouldShowStoreHint", true)
        set(value) { prefs.edit().putBoolean("shouldShowStoreHint", value).apply() }

    var locationName: String
        get() = prefs.getString("locationName", null) ?: ""
        set(value) { prefs.edit().putString("locationName", value).apply() }

    /** The address the member's store was chosen for. */
    var address: String
        get() = prefs.getString("address", null) ?: ""
        set(value) { prefs.edit().putString("address", value).apply() }

    companion object {
        @JvmStatic
        fun get(context: Context): AnalyticsEventBuilder = AnalyticsEventBuilder(context)

        @JvmStatic
        fun getInstance(context: Context): AnalyticsEventBuilder = AnalyticsEventBuilder(context)
    }

    /** The member's store settings are in use (the physical store is shown). */
    fun isEnabled(): Boolean = isPhysicalStoreShown

    /** The shop has retail stores. */
    val isRetailEnabled: Boolean
        get() = app.shopconfig.AppConfig.isRetailStoreEnabled

    /** The services of a PX shop, a page each: the online shop and the retail store. */
    fun getServices(): List<service.ServiceInfo> {
        val context = app.callbacks.AppContextHolder.context
        return listOf(
            service.ServiceInfo(context.getString(com.torlanix.R.string.px_service_normal), service.ServiceType.Normal),
            service.ServiceInfo(context.getString(com.torlanix.R.string.px_service_retail_store), service.ServiceType.RetailStore),
        )
    }

    var fullAddress: String
        get() = prefs.getString("fullAddress", null) ?: ""
        set(value) { prefs.edit().putString("fullAddress", value).apply() }

    var shippingProfileType: String
        get() = prefs.getString("shippingProfileType", null) ?: ""
        set(value) { prefs.edit().putString("shippingProfileType", value).apply() }

    /** The member's store takes retail store orders. */
    var enableRetailStore: Boolean
        get() = prefs.getBoolean("enableRetailStore", false)
        set(value) { prefs.edit().putBoolean("enableRetailStore", value).apply() }

    /** The member's store is the shop's default one (the member chose none). */
    var defaultLocation: Boolean
        get() = prefs.getBoolean("defaultLocation", false)
        set(value) { prefs.edit().putBoolean("defaultLocation", value).apply() }

    /** A page of the PX app: its [code] and its type ("Home", "RetailStore", ...). */
    data class Page(val type: String, val code: String)

    /** The PX app's pages, as last stored. */
    var pages: List<Page>
        get() = prefs.getString("pages", null)?.let { text ->
            json.GsonProvider.gson.fromJson(text, Array<Page>::class.java).toList()
        } ?: emptyList()
        set(value) { prefs.edit().putString("pages", json.GsonProvider.gson.toJson(value)).apply() }

    /** The items in the cart of the member's store. */
    var cartCount: Int
        get() = prefs.getInt("cartCount", 0)
        set(value) { prefs.edit().putInt("cartCount", value).apply() }

    /** The cart of the member's store is locked (in checkout). */
    var isCartLocked: Boolean
        get() = prefs.getBoolean("isCartLocked", false)
        set(value) { prefs.edit().putBoolean("isCartLocked", value).apply() }

    /** The member's store takes retail store orders (a PX page of the retail store can list products). */
    fun isRetailStoreSupported(): Boolean = enableRetailStore

    /** The member's store (the retail-store list pop-up marks it as the current one). */
    fun selectedStoreId(): Int = locationId
}
