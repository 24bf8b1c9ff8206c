/*
 * Registration step: it binds PayLaterDeclarationFragment's class name to PayLaterDeclarationRoute
 * in the NavRegistry given to invoke.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.PayLaterDeclarationFragment

internal object RegisterPayLaterDeclarationFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(PayLaterDeclarationFragment::class.java.name, PayLaterDeclarationRoute)
    }

}
