/*
 * Keeps the shop store info switch in its own preferences file; unlike the other switches in this
 * package it reads true until set to false.
 */
package app.shopconfig

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class StoreInfoConfig(context: Context) {

    private var prefs = lazy { context.getSharedPreferences("com.torlanix.store.setting.config", Context.MODE_PRIVATE) }

    var enableShopStoreInfo by PreferenceProperty(prefs.value, "com.torlanix.shop.store.info.enable", true)

    companion object {
        private var instance: StoreInfoConfig? = null
    }
}
