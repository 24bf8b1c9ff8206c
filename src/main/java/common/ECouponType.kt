package common

/** A coupon's type as the coupon calls write it ([value]); [from] gives All for an unknown one. */
enum class ECouponType(val value: String) {
    All("All"), CYTERO("ECoupon"), GIFT_COUPON("GiftECoupon"), FREE_SHIPPING("FreeShippingECoupon");

    companion object {
        @JvmStatic
        fun from(value: String?): ECouponType = entries.firstOrNull { it.value.equals(value, true) } ?: All
    }
}
