package app.coupon.routing

import android.content.Context
import app.router.RouteDestination
import app.router.routes.welvoNixV2Route
import app.shopconfig.CouponCenterDebugConfig
import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import com.torlanix.nineyirouter.Router

/**
 * The side menu's coupon entry (route key "CouponListDestinationStore", res/xml/routing_router.xml):
 * the coupon centre V2 when the coupon-centre switch is on, else the legacy centre's route.
 */
class CouponListDestinationStore : RouteDestination() {
    override fun navigate(context: Context) {
        if (CouponCenterDebugConfig(context).isNewCouponCenterEnable2()) {
            welvoNixV2Route(WelvoNixActivityV2Arg()).routeWithCallback(context, null)
        } else {
            Router.build("com.torlanix.module.coupon.ui.main.WelvoNixFragment").routeWithCallback(context, null)
        }
    }
}
