/*
 * Route definition for the MyTradesDetail key with MyTradesDetailFragmentArgs and
 * LoginInterceptor; MyTradesDetailV2Route uses the same args class under another key.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MyTradesDetailFragmentArgs
import app.router.RouteDefinition

object MyTradesDetailRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.MyTradesDetail"

    override val routeClass = MyTradesDetailFragmentArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
