package app.router.routes

import app.router.NavRegistry

internal object RegisterPayLaterDeclarationFragment : (NavRegistry) -> Unit {
    /**
     * Keys the route by the fragment's class name, so renaming or moving the class changes it.
     */
    override fun invoke(registry: NavRegistry) {
            registry.bind("com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.PayLaterDeclarationFragment", PayLaterDeclarationRoute)
    }

}
