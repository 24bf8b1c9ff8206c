package app.router.routes

import app.router.NavRegistry

/**
 * Registers CateringReservationDetailFragment by class name with CateringReservationDetailRoute in
 * the registry.
 */
object CateringReservationDetailRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.web.CateringReservationDetailFragment", CateringReservationDetailRoute)
    }
}
