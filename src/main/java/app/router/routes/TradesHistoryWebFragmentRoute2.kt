/*
 * Route definition for the TradesHistoryWebFragment key, with arguments typed as
 * TradesHistoryWebFragmentArgs.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.TradesHistoryWebFragmentArgs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object TradesHistoryWebFragmentRoute2 : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.TradesHistoryWebFragment"

    override val argsClass: KClass<out Any> get() = TradesHistoryWebFragmentArgs::class as KClass<out Any>

    /**
     * A new list holding only LoginInterceptor's class name is built on every read, so a caller
     * that changes the returned list leaves later reads unchanged.
     */
    override val interceptors: ArrayList<String> get() {
        val list = arrayListOf<String>()
        list.add(LoginInterceptor::class.java.name)
        return list
    }
}
