package com.torlanix.data.model.salepagev2info

/** Tells a regular-order (subscription) sale page from its products' shipping type. */
object RegularSalePageChecker {
    /** Shipping type of a regular-order product. */
    private const val REGULAR_ORDER_SHIPPING_TYPE = 7

    /** True when the page's first product ships as a regular order. */
    @JvmStatic
    fun isRegularOrderSalePage(majorList: List<SalePageV2Info.Major>): Boolean =
        majorList.firstOrNull()?.ShippingTypeDef == REGULAR_ORDER_SHIPPING_TYPE
}
