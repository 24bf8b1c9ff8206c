package com.torlanix.data.model.cytero

/** How a shipping coupon discounts, as the server writes it. */
enum class ShippingCouponDiscountType {
    FreeShipping, FreeShippingByPercent;

    companion object {
        @JvmStatic
        fun from(value: String?): ShippingCouponDiscountType? = entries.firstOrNull { it.name.equals(value, true) }
    }
}
