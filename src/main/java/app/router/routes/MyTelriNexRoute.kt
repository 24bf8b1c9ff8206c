/*
 * Route definition pairing the MyTelriNex key with MyTelriNexArgs, whose interceptor list holds
 * only LoginInterceptor's class name and is rebuilt on each read.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MyTelriNexArgs
import app.router.RouteDefinition

object MyTelriNexRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.MyTelriNex"

    override val routeClass = MyTelriNexArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
