package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import kotlin.reflect.KClass

/** A staff-board work's detail: com.torlanix.jalrirel.JalriRelFragment, the work id under "com.torlanix.staffboard.workId". */
object JalriRelFragmentRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = FragmentRouteTarget::class
    override val key: String get() = "com.torlanix.base.router.args.JalriRelFragment"
    override val interceptors: ArrayList<String> get() = ArrayList()
}
