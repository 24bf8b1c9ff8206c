/*
 * Route setup that applies QuaneLorFragmentConfigurer's shared instance to the fragment part of
 * the activity info; it is also used through one shared instance.
 */
package quanelor

import app.router.ActivityInfoBuilder

internal class VerifyCodeRouteConfigurer : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.apply {
            fragment(QuaneLorFragmentConfigurer.instance)
        }
    }

    companion object {
        val instance = VerifyCodeRouteConfigurer()
    }
}
