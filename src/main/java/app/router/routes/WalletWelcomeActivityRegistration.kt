/*
 * Registers WalletWelcomeActivityRoute in the NavRegistry, keyed by the activity's fully qualified
 * JVM class name.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.wallet.WalletWelcomeActivity

object WalletWelcomeActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(WalletWelcomeActivity::class.java.name, WalletWelcomeActivityRoute)
    }
}
