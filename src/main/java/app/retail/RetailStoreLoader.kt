/*
 * Fetches the shop's retail store settings and keeps them, together with a list of sales channels,
 * as JSON text in a private preferences file that Gson reads back. load writes only the settings;
 * the channel list is read and written only through RetailStorePrefs.
 */
package app.retail

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import json.GsonProvider
import welcomepage.RetailStoreSettings
import welcomepage.WelcomePageRepoV2
import welcomepage.retailStoreSettingsFetch

/** A sales channel of the shop's retail (PX) stores. */
data class RetailStoreChannel(
    @SerializedName("ChannelId") val channelId: String = "",
    @SerializedName("ChannelName") val channelName: String = "",
    @SerializedName("IsDefault") val isDefault: Boolean = false
)

/** The retail store data kept in the "com.torlanix.retailstore" preferences. */
class RetailStorePrefs(context: Context) {
    /**
     * Using the application context keeps this holder from holding on to an Activity.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("com.torlanix.retailstore", Context.MODE_PRIVATE)

    var retailStoreChannels: List<RetailStoreChannel>
        get() = prefs.getString("channels", null)?.let {
            // The TypeToken carries the list's element type, which erasure would otherwise drop;
            // an absent key reads as an empty list.
            GsonProvider.gson.fromJson<List<RetailStoreChannel>>(it, object : TypeToken<List<RetailStoreChannel>>() {}.type)
        } ?: emptyList()
        set(value) = prefs.edit().putString("channels", GsonProvider.gson.toJson(value)).apply()

    /**
     * Setting null stores a null string, which SharedPreferences treats as removing the key, so
     * the getter then returns null.
     */
    var retailStoreSettings: RetailStoreSettings?
        get() = prefs.getString("settings", null)?.let { GsonProvider.gson.fromJson(it, RetailStoreSettings::class.java) }
        set(value) = prefs.edit().putString("settings", value?.let { GsonProvider.gson.toJson(it) }).apply()
}

/** Loads the shop's retail store settings and keeps them in [retailStorePrefs]. */
class RetailStoreLoader(private val context: Context) {

    val retailStorePrefs = RetailStorePrefs(context)

    suspend fun load() {
        // Each load replaces the stored settings with the fetched ones.
        retailStorePrefs.retailStoreSettings = WelcomePageRepoV2(context).retailStoreSettingsFetch()
    }
}
