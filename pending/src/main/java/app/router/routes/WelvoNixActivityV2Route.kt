package app.router.routes

import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * This key must equal the string used in welvoNixV2Route, so both paths resolve to the same
 * activity.
 */
public object WelvoNixActivityV2Route : RouteDefinition {
    override fun getRouteClass(): KClass<*> = WelvoNixActivityV2Arg::class
    override fun getKey(): String = "com.torlanix.base.router.args.coupon.WelvoNixActivityV2"
    override fun getInterceptors(): ArrayList<String> = arrayListOf()
}
