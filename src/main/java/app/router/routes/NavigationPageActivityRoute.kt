/*
 * Route definition with enter and exit animations that, when invoked, also registers itself with a
 * NavRegistry under NavigationPageActivity's fully qualified class name.
 */
package app.router.routes

import app.router.NavRegistry
import ea.R
import app.router.RouteAnimated
import app.router.RouteDefinition
import app.router.FragmentRouteTarget
import com.torlanix.navigationpage.NavigationPageActivity

object NavigationPageActivityRoute : RouteDefinition, RouteAnimated, Function1<NavRegistry, Unit> {
    override val key = "com.torlanix.base.router.args.NavigationPageActivity"

    override val routeClass = FragmentRouteTarget::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf()

    /**
     * Animation resource ids exposed through RouteAnimated; the exit side uses none_anim.
     */
    override val enterAnimation: Int = R.anim.activity_enter_left

    override val exitAnimation: Int = R.anim.none_anim

    /**
     * Passes this object itself, so the registry gets this route with its key, empty interceptor
     * list and both animations.
     */
    override fun invoke(registry: NavRegistry) {
        registry.register(NavigationPageActivity::class.java.name, this)
    }
}
