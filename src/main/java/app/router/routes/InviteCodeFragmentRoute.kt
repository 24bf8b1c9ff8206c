/*
 * Route definition for the InviteCodeFragment key. Its arguments are typed as FragmentRouteTarget,
 * and it names LoginInterceptor as its only interceptor.
 */
package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object InviteCodeFragmentRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.InviteCodeFragment"

    override val argsClass: KClass<out Any> get() = FragmentRouteTarget::class as KClass<out Any>

    /**
     * A fresh list is made on every access, so changes a caller makes to it are never seen by
     * later reads.
     */
    override val interceptors: ArrayList<String> get() {
        val list = arrayListOf<String>()
        list.add(LoginInterceptor::class.java.name)
        return list
    }
}
