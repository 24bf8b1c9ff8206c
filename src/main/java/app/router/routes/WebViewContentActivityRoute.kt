/*
 * Route definition whose key is the WebViewContentActivity class name, with arguments typed as
 * WebActivityArgs.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.WebActivityArgs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object WebViewContentActivityRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.web.WebViewContentActivity"

    override val argsClass: KClass<out Any> get() = WebActivityArgs::class as KClass<out Any>

    /**
     * Each read yields a new empty list, so no interceptors are declared.
     */
    override val interceptors: ArrayList<String> get() {
        return arrayListOf()
    }
}
