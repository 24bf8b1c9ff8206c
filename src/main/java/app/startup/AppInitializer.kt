package app.startup

import app.router.RouteModule
import app.router.RouteModuleProvider

/**
 * A feature module that hands the router its [RouteModule] and names its entry fragment.
 */
interface AppInitializer : RouteModuleProvider {
    fun getRouteModule(): RouteModule

    fun getFragmentClassName(): String

    override fun createRouter(): RouteModule = getRouteModule()
}
