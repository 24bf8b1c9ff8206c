package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.MainActivityArgs
import kotlin.reflect.KClass

/**
 * Unchecked cast so MainActivityArgs fits the KClass<out Any> return type.
 */
@Suppress("UNCHECKED_CAST")
internal object MainActivityRoute : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.base.router.args.MainActivity"

    override fun getArgsClass(): KClass<out Any> = MainActivityArgs::class as KClass<out Any>

    /**
     * A fresh empty list per call, so MainActivity has no interceptors.
     */
    override fun getInterceptors(): ArrayList<String> {
        return arrayListOf()
    }
}
