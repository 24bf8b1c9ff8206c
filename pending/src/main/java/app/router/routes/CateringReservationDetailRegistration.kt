package app.router.routes

import com.torlanix.web.CateringReservationDetailFragment
import navigation.NavRegistry

/**
 * Registers CateringReservationDetailFragment by class name with CateringReservationDetailRoute in
 * the registry.
 */
object CateringReservationDetailRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(CateringReservationDetailFragment::class.java.name, CateringReservationDetailRoute)
    }
}
