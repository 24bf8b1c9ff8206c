package com.torlanix.data.model.cytero.v2

/** A coupon's type as the server writes it (TypeDef); All stands for every type in a list filter. */
enum class CouponType {
    All, Code, PointExchange, DrawOut, OtherOldType, OfferBySystem,
    // The coupon centre's type filters (links, pushes).
    Discount, Gift, Shipping, Store, CyteRoCustom;

    companion object {
        /** The type written as [value] (any case), or null. */
        @JvmStatic
        fun from(value: String?): CouponType? = entries.firstOrNull { it.name.equals(value, true) }
    }
}
