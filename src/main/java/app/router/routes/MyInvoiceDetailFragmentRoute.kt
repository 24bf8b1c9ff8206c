/*
 * Route definition keyed by a fixed string that is guarded by the login interceptor and takes
 * MyInvoiceDetailFragmentArgs. Its interceptor list is a new ArrayList on each read.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MyInvoiceDetailFragmentArgs
import kotlin.reflect.KClass
import app.router.RouteDefinition

object MyInvoiceDetailFragmentRoute : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.MyInvoiceDetailFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    override val argsClass: KClass<*> get() = MyInvoiceDetailFragmentArgs::class
}
