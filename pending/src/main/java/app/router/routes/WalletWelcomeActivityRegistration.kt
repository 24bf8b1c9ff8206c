package app.router.routes

import com.torlanix.wallet.WalletWelcomeActivity
import navigation.NavRegistry

/**
 * Registers WalletWelcomeActivity under its class name with WalletWelcomeActivityRoute.
 */
object WalletWelcomeActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(WalletWelcomeActivity::class.java.name, WalletWelcomeActivityRoute)
    }
}
