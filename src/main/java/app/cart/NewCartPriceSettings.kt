package app.cart

import android.content.Context
import app.preference.PreferenceProperty

/** The new cart's add-on purchase (加價購) switch, kept on the device; off until the debug menu turns it on. */
class NewCartPriceSettings(context: Context) {

    private val prefs = context.getSharedPreferences("com.torlanix.cart.newcartprice", Context.MODE_PRIVATE)

    var newCartPriceEnabled: Boolean by PreferenceProperty(prefs, "com.torlanix.cart.newcartprice.isEnable", false)
}
