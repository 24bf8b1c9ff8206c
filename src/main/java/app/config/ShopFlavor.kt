package app.config

import app.callbacks.AppContextHolder
import com.torlanix.R

/** The shop build's flavour, from its region code (`shop_region_code`). */
object ShopFlavor {
    @JvmStatic
    fun isPxShop(): Boolean = AppContextHolder.context.getString(R.string.shop_region_code) == "PX"
}
