package com.torlanix.data.model.php

/** The shop's coupon list; [feed] holds one entry per coupon. */
class PhpCouponList(val feed: ArrayList<PhpCouponItem>? = null)
