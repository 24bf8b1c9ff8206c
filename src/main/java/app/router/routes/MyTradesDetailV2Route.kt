/*
 * Route definition that differs from MyTradesDetailRoute only in its key, so both keys take
 * MyTradesDetailFragmentArgs and LoginInterceptor.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MyTradesDetailFragmentArgs
import app.router.RouteDefinition

object MyTradesDetailV2Route : RouteDefinition {
    override val key = "com.torlanix.base.router.args.MyTradesDetailV2"

    override val routeClass = MyTradesDetailFragmentArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
