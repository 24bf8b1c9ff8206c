package productcard.repo

import android.content.Context
import android.content.SharedPreferences

/**
 * The shop's price-display settings for product cards (also imported as price.PriceDisplayConfig
 * and pricedisplay.PriceDisplayConfig): whether the original and the sale price stand on two
 * lines, whether sold-out products still show their price, and whether cards offer a quantity
 * control. All are off until the shop's settings store them; [load] reads them afresh.
 */
class PriceDisplayConfig(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var separatePriceMode: Boolean = false
        private set

    var showSoldOutPrice: Boolean = false
        private set

    var isQtyControlEnabled: Boolean = false
        private set

    init {
        load()
    }

    /** Debug switch: the new product card shows its price on top (true) or at the bottom (false). */
    var forceCardPrice: Boolean
        get() = prefs.getBoolean(KEY_FORCE_CARD_PRICE, false)
        set(value) = prefs.edit().putBoolean(KEY_FORCE_CARD_PRICE, value).apply()

    /** Reads the stored settings into this config and returns it. */
    fun load(): PriceDisplayConfig {
        separatePriceMode = prefs.getBoolean(KEY_SEPARATE_PRICE, false)
        showSoldOutPrice = prefs.getBoolean(KEY_SHOW_SOLD_OUT_PRICE, false)
        isQtyControlEnabled = prefs.getBoolean(KEY_QTY_CONTROL, false)
        return this
    }

    companion object {
        const val PREFS_NAME = "com.torlanix.pricedisplay"
        const val KEY_SEPARATE_PRICE = "com.torlanix.pricedisplay.separate.price"
        const val KEY_SHOW_SOLD_OUT_PRICE = "com.torlanix.pricedisplay.show.soldout.price"
        const val KEY_QTY_CONTROL = "com.torlanix.pricedisplay.qty.control"
        const val KEY_FORCE_CARD_PRICE = "com.torlanix.pricedisplay.force.card.price"
    }
}
