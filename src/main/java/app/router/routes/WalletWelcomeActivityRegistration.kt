package app.router.routes

import app.router.NavRegistry

/**
 * Registers WalletWelcomeActivity under its class name with WalletWelcomeActivityRoute.
 */
object WalletWelcomeActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.wallet.WalletWelcomeActivity", WalletWelcomeActivityRoute)
    }
}
