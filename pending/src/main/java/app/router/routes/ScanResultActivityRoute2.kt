package app.router.routes

import com.torlanix.base.router.args.ScanResultActivityArgs
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * No interceptors are listed, so scan results open without a login check.
 */
public object ScanResultActivityRoute : RouteDefinition {
    override fun getRouteClass(): KClass<*> = ScanResultActivityArgs::class
    override fun getKey(): String = "com.torlanix.base.router.args.ScanResultActivity"
    override fun getInterceptors(): ArrayList<String> = arrayListOf()
}
