package com.torlanix.module.coupon.uiv2.main

/** A coupon centre call the server refused: its return [code] and message. */
class CouponV2Exception(val code: String?, message: String?) : Exception(message)
