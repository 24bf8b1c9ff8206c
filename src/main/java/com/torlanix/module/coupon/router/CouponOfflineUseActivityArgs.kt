package com.torlanix.module.coupon.router

import android.os.Bundle

/**
 * The arguments class that the offline-coupon route (app.router.routes.CouponOfflineUseRoute)
 * names for its target (routeClass); the route helpers that fill it come in with the target screen.
 */
class CouponOfflineUseActivityArgs {
    /** No fields yet, so an empty bundle; the fields come in with the screen's callers. */
    fun toBundle(): Bundle = Bundle()
}
