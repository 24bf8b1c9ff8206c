/*
 * Keeps the referrer shop name in its own preferences file, which is opened when the object is
 * built; the name reads as an empty string until set.
 */
package app.shopconfig

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class ReferrerConfig(appContext: Context) {
    private var prefs = lazy { appContext.getSharedPreferences("com.torlanix.referrer.config", Context.MODE_PRIVATE) }

    /**
     * 推薦者的商店名稱，預設為空字串。
     */
    var referrerShopName by PreferenceProperty(prefs.value, "com.torlanix.shop.referrershopname", "")

    companion object {
        private var instance: ReferrerConfig? = null
    }
}
