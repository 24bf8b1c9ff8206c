package com.torlanix.base.router.args.coupon

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class WelvoNixActivityV2Arg {
    /** The tab as its page ("tab", which the centre reads); the other fields come in with their callers. */
    fun toBundle(): Bundle = Bundle().apply { putInt("tab", mainTab.page) }

    var mainTab: app.coupon.routing.WelvoNixTab = app.coupon.routing.WelvoNixTab.CouponList
    var couponType: com.torlanix.data.model.cytero.v2.CouponType? = com.torlanix.data.model.cytero.v2.CouponType.All
    var customId: Long? = null

    constructor(
        mainTab: app.coupon.routing.WelvoNixTab = app.coupon.routing.WelvoNixTab.CouponList,
        couponType: com.torlanix.data.model.cytero.v2.CouponType? = com.torlanix.data.model.cytero.v2.CouponType.All,
        customId: Long? = null,
    ) {
        this.mainTab = mainTab
        this.couponType = couponType
        this.customId = customId
    }
}
