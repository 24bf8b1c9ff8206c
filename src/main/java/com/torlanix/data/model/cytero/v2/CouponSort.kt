package com.torlanix.data.model.cytero.v2

/** The order of a coupon list. */
enum class CouponSort { UsingCloseToFar, UsingFarToClose, Newest }
