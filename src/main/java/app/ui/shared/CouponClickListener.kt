/*
 * Handles a coupon click by branching on the type code. Type 0 casts the target to a View and
 * starts the coupon route with that view's context. Any other value casts it to a
 * CategoryController and opens the coupon list tab for shipping coupons. If the target has the
 * wrong class, the cast throws ClassCastException.
 */
package app.ui.shared

import android.view.View
import app.category.CategoryController
import app.coupon.routing.CouponRouteResolver as WelvoNixRouteFactory
import app.coupon.routing.WelvoNixTab
import app.routing.extras.CouponRoutes
import com.torlanix.data.model.cytero.v2.CouponType

class CouponClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val target = this.target as View
                CouponRoutes.createCouponRoute().start(target.context, null)
            }
            else -> {
                val target = this.target as CategoryController
                val welvoNixRouteFactory = WelvoNixRouteFactory(target.context)

                welvoNixRouteFactory.resolveWelvoNix(WelvoNixTab.CouponList, CouponType.Shipping).start(target.context, null)
            }
        }
    }
}
