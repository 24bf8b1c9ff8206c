/*
 * Registers CateringReservationDetailRoute in the NavRegistry, keyed by the fragment's fully
 * qualified JVM class name, so moving or renaming that class changes the key.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.CateringReservationDetailFragment

object CateringReservationDetailRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(CateringReservationDetailFragment::class.java.name, CateringReservationDetailRoute)
    }
}
