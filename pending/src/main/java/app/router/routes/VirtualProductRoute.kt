package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.virtualproduct.VirtualProductArgs
import kotlin.reflect.KClass

/**
 * The key sits in the virtualproduct package, unlike the other route keys here.
 */
@Suppress("UNCHECKED_CAST")
internal object VirtualProductRoute : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.base.router.args.virtualproduct.VirtualProduct"

    override fun getArgsClass(): KClass<out Any> = VirtualProductArgs::class as KClass<out Any>

    /**
     * A fresh list holds only LoginInterceptor, named by its fully qualified class name.
     */
    override fun getInterceptors(): ArrayList<String> {
        val list = arrayListOf<String>()
        list.add(LoginInterceptor::class.java.name)
        return list
    }
}
