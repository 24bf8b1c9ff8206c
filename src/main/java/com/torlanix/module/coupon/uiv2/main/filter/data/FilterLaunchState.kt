package com.torlanix.module.coupon.uiv2.main.filter.data

/** Whether the filter sheet should be shown now. */
enum class FilterLaunchState { DoNothing, Launch }
