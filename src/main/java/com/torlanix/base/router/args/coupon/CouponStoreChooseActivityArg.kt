package com.torlanix.base.router.args.coupon

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class CouponStoreChooseActivityArg() {
    /** The store and the coupon kind (ActionDispatchClickListener's coupon branch). */
    var storeId: Int = 0
    var couponType: com.torlanix.data.model.cytero.v2.CouponType? = null

    constructor(storeId: Int, couponType: com.torlanix.data.model.cytero.v2.CouponType) : this() {
        this.storeId = storeId
        this.couponType = couponType
    }

    fun toBundle(): Bundle = Bundle().apply {
        putInt("storeId", storeId)
        couponType?.let { putString("couponType", it.name) }
    }
}
