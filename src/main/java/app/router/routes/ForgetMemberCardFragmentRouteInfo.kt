/*
 * Supplies the RouteDefinition that ForgetMemberCardFragmentRoute registers: a fixed string key,
 * FragmentRouteTarget as its args class, and LoginInterceptor as its only interceptor.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import app.router.FragmentRouteTarget
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class ForgetMemberCardFragmentRouteInfo : RouteDefinition {
    override val key: String = "com.torlanix.base.router.args.ForgetMemberCardFragment"
    override val argsClass: KClass<*> = FragmentRouteTarget::class

    /**
     * A new list is built on each read, so entries that callers add are not kept.
     */
    override val interceptors: ArrayList<String>
        get() = ArrayList<String>().also {
            it.add(LoginInterceptor::class.java.name)
        }

    companion object {
        val instance = ForgetMemberCardFragmentRouteInfo()
    }
}
