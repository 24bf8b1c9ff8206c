package welvonix

import app.coupon.CouponTab
import com.torlanix.module.coupon.ui.main.WelvoNixFragment
import route.interceptor.RouteInterceptorHolder

/**
 * Sets the login-required dialog as the action of the intercept info.
 */
internal class InterceptorSetup(
    private val tab: CouponTab,
    private val fragment: WelvoNixFragment,
) : (RouteInterceptorHolder) -> Unit {
    override fun invoke(holder: RouteInterceptorHolder) {
        // Replaces any earlier onIntercept handler, so an intercepted route shows this tab's login
        // dialog.
        holder.config.onIntercept = LoginRequiredDialogAction(tab, fragment)
    }
}
