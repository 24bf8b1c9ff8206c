package app.routing.extras

import app.router.routes.welvoNixV2Route
import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import com.torlanix.nineyirouter.RouteMeta

/** The coupon centre's route on its first tab (`app.ui.shared.CouponClickListener`'s type 0). */
object CouponRoutes {
    @JvmStatic
    fun createCouponRoute(): RouteMeta = welvoNixV2Route(WelvoNixActivityV2Arg())
}
