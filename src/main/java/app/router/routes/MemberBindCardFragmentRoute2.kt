/*
 * Route definition for the MemberBindCardFragment key. Its arguments are typed as
 * FragmentRouteTarget.
 */
package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object MemberBindCardFragmentRoute2 : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.MemberBindCardFragment"

    override val argsClass: KClass<out Any> get() = FragmentRouteTarget::class as KClass<out Any>

    /**
     * Each read builds a new list holding only LoginInterceptor's class name, so a caller's
     * changes to it never carry over.
     */
    override val interceptors: ArrayList<String> get() {
        val list = arrayListOf<String>()
        list.add(LoginInterceptor::class.java.name)
        return list
    }
}
