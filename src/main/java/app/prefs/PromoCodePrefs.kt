/*
 * Reads the stored promo code and its pool group id from a private preferences file, exposing them
 * only through read-only getters.
 */
package app.prefs

import android.content.Context
import app.preference.PreferenceProperty

/**
 * To store promo code data.
 */
class PromoCodePrefs(val context: Context) {
    private val prefs = lazy {
        context.getSharedPreferences("com.torlanix.module.shoppingcart.promocodeprefs", Context.MODE_PRIVATE)
    }

    /**
     * Both values default to an empty string when absent, and being private they can't be written
     * from outside this class.
     */
    private var promoCode: String by PreferenceProperty(prefs.value, "com.torlanix.module.shoppingcart.promocode", "")

    private var promoCodePoolGroupId: String by PreferenceProperty(prefs.value, "com.torlanix.module.shoppingcart.promocode.poolgroupid", "")

    fun getPromoCode2() = promoCode

    fun getPromoCodePoolGroupId2() = promoCodePoolGroupId
}
