/*
 * Route pairing TelreMexFragmentArgs with the TelreMexFragment key. All three properties are
 * getters, so every read recomputes them and yields a new empty interceptor list.
 */
package app.router.routes

import com.torlanix.base.router.args.TelreMexFragmentArgs
import app.router.RouteDefinition
import kotlin.reflect.KClass

public object TelreMexFragmentRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = TelreMexFragmentArgs::class
    override val key: String get() = "com.torlanix.base.router.args.TelreMexFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf()
}
