/*
 * Route definition keyed by a fixed string that names no interceptors.
 * PayLaterDeclarationArgsInit, which takes the same args type, adds an index interceptor on each
 * call.
 */
package app.router.routes

import com.torlanix.base.router.args.PayLaterDeclarationFragmentArgs
import kotlin.reflect.KClass
import app.router.RouteDefinition

object PayLaterDeclarationRoute : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.PayLaterDeclarationFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> get() = PayLaterDeclarationFragmentArgs::class
}
