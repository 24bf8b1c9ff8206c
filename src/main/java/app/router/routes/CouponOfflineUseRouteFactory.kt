@file:JvmName("CouponOfflineUseRouteFactory")

package app.router.routes

import launcher.IntentLauncher
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

// Builds the offline coupon route and attaches the args as its bundle
fun IntentLauncher.createCouponOfflineUseRoute(args: CouponOfflineUseActivityArgs): RouteMeta {
    // The route is looked up by this literal path, which is not tied to the args class name.
    val meta = Router.build("com.torlanix.module.coupon.router.CouponOfflineUse")
    // The setter runs later against the builder and turns args into the bundle.
    meta.configureArgs(CouponOfflineUseBundleSetter(args))
    return meta
}
