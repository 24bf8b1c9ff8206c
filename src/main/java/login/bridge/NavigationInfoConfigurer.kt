package login.bridge

import app.router.ActivityInfoBuilder

/**
 * Applies the login container setup to the fragment part of a route.
 */
internal class NavigationInfoConfigurer : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.fragment(FragmentContainerConfigurer.instance)
    }

    companion object {
        /**
         * Stateless, so one shared instance serves all callers.
         */
        val instance = NavigationInfoConfigurer()
    }
}
