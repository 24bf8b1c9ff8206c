package com.torlanix.module.coupon.uiv2.main.filter.data

import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType

/** The filter a coupon list is shown with. */
data class SelectedCouponFilter(
    val type: CouponType = CouponType.All,
    val channel: CouponChannel = CouponChannel.All,
    val sort: CouponSort = CouponSort.UsingCloseToFar,
    val typeId: Long = 0L,
    val amount: Long = 0L,
)
