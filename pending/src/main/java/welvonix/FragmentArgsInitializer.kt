package welvonix

import couponresources.R
import routing.FragmentArgsBuilder

/**
 * Sets the route name and the container id on the fragment args.
 */
internal class FragmentArgsInitializer(
    private val route: String,
) : (FragmentArgsBuilder) -> Unit {
    /**
     * The fragment goes into the coupon_main_fl container under the given route name.
     */
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.routeName = route
        builder.tplId = R.id.coupon_main_fl
    }
}
