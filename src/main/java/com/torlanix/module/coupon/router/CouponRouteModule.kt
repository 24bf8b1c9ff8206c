/*
 * Plugs the coupon module into the router. It gives the router three things: an XML routing
 * resource, one combined list of determiners to use as interceptors, and route configs built by
 * running CouponRouteRegistrar on a fresh route builder.
 */
package com.torlanix.module.coupon.router

import determiner.Determiner
import com.torlanix.R
import gi.NyRouteBuilder
import app.router.MemberCardPrivacyPolicyFragmentConfig
import app.router.RouteTableBuilder
import app.router.interceptor.RouteInterceptor
import app.router.routes.CouponRouteRegistrar
import app.router.RouteModule

class CouponRouteModule(
    val packageName: String,
) : RouteModule() {
    override fun getXmlResId(): Int? = R.xml.routing_coupon
    override fun getInterceptors(): List<RouteInterceptor<*>> {
            // The combined list holds the URL determiners first, then the notification
            // determiners, then the layout determiners. It is typed as Determiner but returned as
            // a RouteInterceptor list, so Determiner must be a RouteInterceptor subtype.
            return mutableListOf<Determiner<*>>().apply {
                addAll(urlDeterminers)
                addAll(determiners)
                addAll(layoutDeterminers)
            }
        }

    override fun getArguments(): List<MemberCardPrivacyPolicyFragmentConfig> {
            val routeBuilder = NyRouteBuilder()
            CouponRouteRegistrar.invoke(RouteTableBuilder(routeBuilder))
            // Looks up every key of the built table and drops any key whose lookup returns null.
            return routeBuilder.build().let { t -> t.keys.mapNotNull { t.find(it) } }
        }
}
