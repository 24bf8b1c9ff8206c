package app.router.routes

import com.torlanix.web.MyInvoiceDetailFragment
import navigation.NavRegistry

/**
 * Registers MyInvoiceDetailFragment by class name with the login-gated
 * MyInvoiceDetailFragmentRoute.
 */
object MyInvoiceDetailFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(MyInvoiceDetailFragment::class.java.name, MyInvoiceDetailFragmentRoute)
    }
}
