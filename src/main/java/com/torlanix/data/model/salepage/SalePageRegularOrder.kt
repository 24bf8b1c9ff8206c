package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** A regular-order (subscription) sale page's settings. */
class SalePageRegularOrder(
    @SerializedName("IsEnableRegularOrder") val isEnableRegularOrder: Boolean = false,
    @SerializedName("DeliveryIntervalList") val deliveryIntervalList: List<Int>? = null,
) {
    /** The settings as the product page's fragments carry them. */
    val regularOrderProvider: RegularOrderProvider
        get() = RegularOrderProvider(isEnableRegularOrder, deliveryIntervalList.orEmpty())
}
