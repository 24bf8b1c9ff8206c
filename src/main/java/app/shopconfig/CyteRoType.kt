/*
 * Lists coupon list kinds with the string each stands for; from matches that string ignoring case.
 */
package app.shopconfig

/**
 * 電子券列表的類型。
 */
enum class CyteRoType(val value: String) {
    /**
     * 全部類型
     */
    All("All"),

    /**
     * 優惠券
     */
    CYTERO("CyteRo"),

    /**
     * 禮物券
     */
    GIFT_COUPON("GiftCyteRo"),

    /**
     * 免運券
     */
    SHIPPING_COUPON("FreeShippingCyteRo");

    companion object {
        /**
         * Null or an unmatched string gives null; for example "giftcytero" gives GIFT_COUPON.
         */
        @JvmStatic
        fun from(value: String?): CyteRoType? = values().firstOrNull { it.value.equals(value, true) }
    }

}
