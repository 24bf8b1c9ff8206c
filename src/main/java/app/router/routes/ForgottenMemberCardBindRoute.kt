/*
 * Route definition for the ForgottenMemberCardBindFragment key. Its arguments are typed as
 * FragmentRouteTarget, and it lists LoginInterceptor by class name as its only interceptor.
 */
package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object ForgottenMemberCardBindRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.ForgottenMemberCardBindFragment"

    override val argsClass: KClass<out Any> get() = FragmentRouteTarget::class as KClass<out Any>

    /**
     * A new list is built on every read, so a caller that changes the returned list does not
     * affect later reads.
     */
    override val interceptors: ArrayList<String> get() {
        val list = arrayListOf<String>()
        list.add(LoginInterceptor::class.java.name)
        return list
    }
}
