package app.router

import gi.NyRouteBuilder

/**
 * A module's view of the route table builder: [add] registers activity routes, [addRegistration]
 * fragment routes.
 */
class RouteTableBuilder(private val builder: NyRouteBuilder) {

    fun add(registration: (NavRegistry) -> Unit) {
        builder.nyactivity(registration)
    }

    fun addRegistration(registration: (NavRegistry) -> Unit) {
        builder.nyfragment(registration)
    }
}
