/*
 * Route definition for the MainActivity key, with arguments typed as MainActivityArgs.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.MainActivityArgs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object MainActivityRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.MainActivity"

    override val argsClass: KClass<out Any> get() = MainActivityArgs::class as KClass<out Any>

    /**
     * A new empty list is returned on each read, so no interceptors are declared.
     */
    override val interceptors: ArrayList<String> get() {
        return arrayListOf()
    }
}
