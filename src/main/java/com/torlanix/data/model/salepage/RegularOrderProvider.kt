package com.torlanix.data.model.salepage

import java.io.Serializable

/** What the product page needs of a regular-order (subscription) sale page: whether it is on and its delivery intervals. */
class RegularOrderProvider(
    val isEnableRegularOrder: Boolean,
    val deliveryIntervalList: List<Int>,
) : Serializable
