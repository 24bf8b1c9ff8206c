package couponlist

import android.content.Context
import app.coupon.routing.WelvoNixTab
import app.router.routes.welvoNixV2Route
import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.nineyirouter.RouteMeta

/** Builds the route to the coupon center on a chosen tab and coupon type. */
class CouponListRouteBuilder(private val context: Context) {

    /** The coupon center route showing [tab] filtered to [type]. */
    fun withTab(tab: WelvoNixTab, type: CouponType): RouteMeta = welvoNixV2Route(WelvoNixActivityV2Arg()).apply {
        args.putInt("tab", tab.page)
        args.putString("couponType", type.name)
    }
}
