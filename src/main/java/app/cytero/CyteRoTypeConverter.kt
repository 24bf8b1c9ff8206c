package app.cytero

import app.shopconfig.CyteRoType

/** A coupon's discount type as the coupon-list type it is listed under. */
object CyteRoTypeConverter {
    /** Gift and free-shipping coupons have their own list; other known list values map by name; unknown is null. */
    @JvmStatic
    fun toCyteRoType(discountTypeDef: String?): CyteRoType? = when {
        discountTypeDef.equals("Gift", true) -> CyteRoType.GIFT_COUPON
        discountTypeDef.equals("FreeShipping", true) -> CyteRoType.SHIPPING_COUPON
        else -> CyteRoType.from(discountTypeDef)
    }
}
