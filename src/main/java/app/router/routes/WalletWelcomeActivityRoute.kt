/*
 * Route definition for the WalletWelcomeActivity key, with arguments typed as
 * WalletWelcomeActivityArgs.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.WalletWelcomeActivityArgs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object WalletWelcomeActivityRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.WalletWelcomeActivity"

    override val argsClass: KClass<out Any> get() = WalletWelcomeActivityArgs::class as KClass<out Any>

    /**
     * A new empty list is returned on each read, so the route declares no interceptors and shares
     * no list state between reads.
     */
    override val interceptors: ArrayList<String> get() {
        return arrayListOf()
    }
}
