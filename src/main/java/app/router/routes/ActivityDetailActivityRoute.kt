package app.router.routes

import app.router.FragmentRouteTarget
import app.router.NavRegistry
import app.router.RouteDefinition
import com.torlanix.activity.ActivityDetailActivity

/** The activity (promotion) detail screen, keyed by its class name; its extras go to the screen as they are. */
object ActivityDetailActivityRoute : RouteDefinition, (NavRegistry) -> Unit {
    override val key: String get() = ActivityDetailActivity::class.java.name
    override val routeClass = FragmentRouteTarget::class
    override val interceptors: ArrayList<String> get() = arrayListOf()

    override fun invoke(registry: NavRegistry) {
        registry.register(ActivityDetailActivity::class.java.name, this)
    }
}
