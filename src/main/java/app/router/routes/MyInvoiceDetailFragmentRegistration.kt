/*
 * Registers MyInvoiceDetailFragmentRoute in the NavRegistry, keyed by the fragment's fully
 * qualified JVM class name.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.MyInvoiceDetailFragment

object MyInvoiceDetailFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(MyInvoiceDetailFragment::class.java.name, MyInvoiceDetailFragmentRoute)
    }
}
