package app.router.routes

import com.torlanix.base.router.args.TelreMexFragmentArgs
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * No interceptors are listed, so the sale page list opens without a login check.
 */
public object TelreMexFragmentRoute : RouteDefinition {
    override fun getRouteClass(): KClass<*> = TelreMexFragmentArgs::class
    override fun getKey(): String = "com.torlanix.base.router.args.TelreMexFragment"
    override fun getInterceptors(): ArrayList<String> = arrayListOf()
}
