package provider

import app.shopconfig.AppConfig as ShopConfig
import config.AppConfig

/** The shop's web host and id, for URLs built from push messages. */
class GsonProvider private constructor() {

    /** The web host (host[:port], no scheme), from the one backend host setting. */
    fun host(): String = AppConfig.domain().substringAfter("://")

    fun shopId(): Int = ShopConfig.getShopId()

    companion object {
        @JvmStatic
        val instance = GsonProvider()

        /** The shipping-weight page for [weight] in [weightUnit] on [webHost] (MultiActionClickListener's weight branch; the path is ours). */
        @JvmStatic
        fun getShippingWeightUrl(webHost: String, weight: java.math.BigDecimal?, weightUnit: String?): String =
            "${webHost}V2/ShippingWeight?weight=${weight ?: ""}&unit=${weightUnit.orEmpty()}"
    }
}
