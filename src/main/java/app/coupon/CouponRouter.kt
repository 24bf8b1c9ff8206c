package app.coupon

import android.content.Context
import app.coupon.routing.CouponRouteResolver
import app.coupon.routing.WelvoNixTab
import app.routing.IntentLauncher
import com.torlanix.data.model.cytero.v2.CouponType

/** The coupon centre's tab as a launcher (the member zone's coupon link). */
class CouponRouter(private val context: Context) {
    fun asLauncher(tab: WelvoNixTab, couponType: CouponType): IntentLauncher =
        IntentLauncher(CouponRouteResolver(context).resolveWelvoNix(tab, couponType))
}
