/*
 * Configures the route for one coupon tab: the tab key becomes the fragment tag, the tab's args
 * become the bundle, and LoginInterceptor intercepts show the login dialog.
 */
package welvonix

import app.router.ActivityInfoBuilder
import app.coupon.CouponTab
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.module.coupon.ui.main.WelvoNixFragment

/** Sets data on [ActivityInfoBuilder]. */
internal class RouteConfigurer(
    private val tabKey: String,
    private val tab: CouponTab,
    private val fragment: WelvoNixFragment,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.fragment(FragmentArgsInitializer(tabKey))
        // A non-Bundle result throws ClassCastException.
        builder.setBundle(CouponTabArgsProvider(tab, fragment)() as android.os.Bundle)
        builder.withInterceptInfo(LoginInterceptor::class, InterceptorSetup(tab, fragment))
    }
}
