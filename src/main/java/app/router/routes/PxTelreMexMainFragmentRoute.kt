/*
 * Route definition that, when invoked, registers itself with a NavRegistry under a hard-coded
 * class name string.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.base.router.args.PxTelreMexMainFragmentArgs
import app.router.RouteDefinition

object PxTelreMexMainFragmentRoute : RouteDefinition, Function1<NavRegistry, Unit> {
    override val key = "com.torlanix.base.router.args.PxTelreMexMainFragment"

    override val routeClass = PxTelreMexMainFragmentArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf()

    override fun invoke(registry: NavRegistry) {
        // This is a literal, not ::class.java.name, so renaming or moving that class leaves the
        // key unchanged.
        registry.register("com.torlanix.px.telremex.PxTelreMexMainFragment", this)
    }
}
