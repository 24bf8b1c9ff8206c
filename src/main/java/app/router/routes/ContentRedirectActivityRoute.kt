/*
 * Maps ContentRedirectActivityArgs to the ContentFragmentHolderActivity key, which sits in a
 * different package from the args class, with a fresh empty interceptor list on every read.
 */
package app.router.routes

import com.torlanix.base.router.args.ContentRedirectActivityArgs
import app.router.RouteDefinition
import kotlin.reflect.KClass

public object ContentRedirectActivityRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = ContentRedirectActivityArgs::class
    override val key: String get() = "com.torlanix.ContentFragmentHolderActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf()
}
