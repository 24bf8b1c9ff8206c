package app.router.routes

import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import app.router.RouteDefinition
import kotlin.reflect.KClass

/**
 * This key must equal the string used in welvoNixV2Route, so both paths resolve to the same
 * activity.
 */
public object WelvoNixActivityV2Route : RouteDefinition {
    override val routeClass: KClass<*> get() = WelvoNixActivityV2Arg::class
    override val key: String get() = "com.torlanix.base.router.args.coupon.WelvoNixActivityV2"
    override val interceptors: ArrayList<String> get() = arrayListOf()
}
