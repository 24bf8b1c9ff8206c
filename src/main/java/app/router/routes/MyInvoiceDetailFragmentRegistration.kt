package app.router.routes

import app.router.NavRegistry

/**
 * Registers MyInvoiceDetailFragment by class name with the login-gated
 * MyInvoiceDetailFragmentRoute.
 */
object MyInvoiceDetailFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.web.MyInvoiceDetailFragment", MyInvoiceDetailFragmentRoute)
    }
}
