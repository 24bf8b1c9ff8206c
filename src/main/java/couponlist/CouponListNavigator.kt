package couponlist

import android.content.Context
import app.coupon.routing.CouponRouteResolver
import app.coupon.routing.WelvoNixTab
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.nineyirouter.RouteMeta

/** The coupon centre's route on a tab and coupon type. */
class CouponListNavigator(private val context: Context) {
    fun withTab(tab: WelvoNixTab, type: CouponType): RouteMeta = CouponRouteResolver(context).resolveWelvoNix(tab, type)
}
