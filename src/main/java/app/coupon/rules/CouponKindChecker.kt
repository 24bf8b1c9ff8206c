package app.coupon.rules

import app.util.StringUtils

/** Which coupon kinds the detail offers a use button for. */
object CouponKindChecker {
    private val supported = setOf("appfirstdownload", "general", "shop")

    @JvmStatic
    fun isSupportedKind(kind: String?): Boolean = StringUtils.normalize(kind ?: "") in supported
}
