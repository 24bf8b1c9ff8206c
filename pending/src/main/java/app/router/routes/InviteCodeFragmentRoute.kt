package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass

/**
 * The key is a fixed string and does not follow the imported InviteCodeFragment class name.
 */
@Suppress("UNCHECKED_CAST")
internal object InviteCodeFragmentRoute : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.base.router.args.InviteCodeFragment"

    override fun getArgsClass(): KClass<out Any> = FragmentRouteTarget::class as KClass<out Any>

    /**
     * Returns a new list with only LoginInterceptor, named by its fully qualified class name.
     */
    override fun getInterceptors(): ArrayList<String> {
        val list = arrayListOf<String>()
        list.add(LoginInterceptor::class.java.name)
        return list
    }
}
