/*
 * Collects RouteDestinations. Each register call creates a NavRegistry of the matching
 * DestinationType with the shared packageName, runs the caller's block on it, builds it and
 * appends the result. If build throws, nothing is appended.
 */
package app.route.builder

import app.destination.DestinationType
import app.router.RouteDestination

internal class RouteBuilder(private val packageName: String) {
    val destinations = mutableListOf<RouteDestination>()

    fun registerActivity(action: NavRegistry.() -> Unit) {
        destinations.add(
            NavRegistry(packageName, DestinationType.ACTIVITY)
                .apply(action)
                .build()
        )
    }

    fun registerFragment(action: NavRegistry.() -> Unit) {
        destinations.add(
            NavRegistry(packageName, DestinationType.FRAGMENT)
                .apply(action)
                .build()
        )
    }
}
