package com.torlanix.module.coupon.router

import determiner.Determiner
import resources.R
import app.route.builder.NyRouteBuilder
import app.router.routes.CouponRouteRegistrar
import routing.RouteDestination
import app.router.RouteModule

class CouponRouteModule(
    val packageName: String,
) : RouteModule() {
    override val xmlResId: Int?
        get() = R.string.routing_coupon
    /**
     * A new list is built on every read: URL determiners first, then notification, then layout
     * determiners.
     */
    override val interceptors: List<Determiner<*>>
        get() {
            return mutableListOf<Determiner<*>>().apply {
                addAll(urlDeterminers)
                addAll(determiners)
                addAll(layoutDeterminers)
            }
        }

    /**
     * Each read creates a new builder and registers all coupon destinations again under
     * packageName.
     */
    override val arguments: List<RouteDestination>
        get() {
            val routeBuilder = NyRouteBuilder(packageName)
            CouponRouteRegistrar.invoke(routeBuilder)
            return routeBuilder.destinations
        }
}
