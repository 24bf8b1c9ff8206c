package welvonix

import app.router.AddToCartCoroutine
import com.torlanix.module.coupon.ui.main.WelvoNixFragment
import com.torlanix.nineyirouter.RouteMeta

/**
 * Clears the view model's stored destination so the fragment args' sub tab is used again.
 */
internal class WelvoNixInterceptor(
    private val fragment: WelvoNixFragment,
) : AddToCartCoroutine {
    override fun onRouteAfter(route: RouteMeta) {
        // With state null, CouponTabArgsProvider falls back to the fragment args' promotionTab.
        fragment.viewModel.state.value = null
    }
}
