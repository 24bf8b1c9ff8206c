package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.WalletWelcomeActivityArgs
import kotlin.reflect.KClass

/**
 * The key is a fixed string, so it must match the string callers use.
 */
@Suppress("UNCHECKED_CAST")
internal object WalletWelcomeActivityRoute : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.base.router.args.WalletWelcomeActivity"

    override fun getArgsClass(): KClass<out Any> = WalletWelcomeActivityArgs::class as KClass<out Any>

    /**
     * Returns a new empty list, so no interceptors run for this route.
     */
    override fun getInterceptors(): ArrayList<String> {
        return arrayListOf()
    }
}
