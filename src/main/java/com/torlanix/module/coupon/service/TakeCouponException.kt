package com.torlanix.module.coupon.service

/** A take/redeem call the server refused: its return [code] and [message]. */
class TakeCouponException(val code: String?, message: String?) : RuntimeException(message)
