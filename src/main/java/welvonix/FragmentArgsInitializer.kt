package welvonix

import com.torlanix.R
import app.router.args.FragmentArgsBuilder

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
        builder.tag = route
        builder.containerId = R.id.coupon_main_fl
    }
}
