/*
 * Route definition for the VirtualProduct key in the virtualproduct args package. Its arguments
 * are typed as VirtualProductArgs.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.virtualproduct.VirtualProductArgs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object VirtualProductRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.virtualproduct.VirtualProduct"

    override val argsClass: KClass<out Any> get() = VirtualProductArgs::class as KClass<out Any>

    /**
     * Every access builds a fresh list with LoginInterceptor's class name as its only entry, so
     * changes a caller makes to it are never seen by later reads.
     */
    override val interceptors: ArrayList<String> get() {
        val list = arrayListOf<String>()
        list.add(LoginInterceptor::class.java.name)
        return list
    }
}
