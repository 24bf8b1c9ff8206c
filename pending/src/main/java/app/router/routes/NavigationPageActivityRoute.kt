package app.router.routes

import ea.R
import ii.RouteAnimated
import ii.RouteDefinition
import li.FragmentRouteTarget

/**
 * Activity route that also supplies its own transition animations and needs no login.
 */
object NavigationPageActivityRoute : RouteDefinition, RouteAnimated {
    override val key = "com.torlanix.base.router.args.NavigationPageActivity"

    override val routeClass = FragmentRouteTarget::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf()

    /**
     * Entering slides in from the left while the outgoing screen uses the none_anim resource.
     */
    override val enterAnimation: Int = R.anim.activity_enter_left

    override val exitAnimation: Int = R.anim.none_anim
}
