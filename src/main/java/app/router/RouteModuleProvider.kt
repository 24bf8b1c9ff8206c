package app.router

/**
 * A feature module (found through ServiceLoader) that has routes; the Application hands its
 * [RouteModule] to the router.
 */
interface RouteModuleProvider {
    fun createRouter(): RouteModule
}
