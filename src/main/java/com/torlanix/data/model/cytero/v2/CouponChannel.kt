package com.torlanix.data.model.cytero.v2

/** Where a coupon can be used; All stands for every channel in a list filter. */
enum class CouponChannel { All, Online, Offline }
