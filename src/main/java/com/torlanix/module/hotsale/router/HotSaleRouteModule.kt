package com.torlanix.module.hotsale.router

import app.router.RouteModule
import com.torlanix.module.hotsale.R

/**
 * The hot-sale module's routes (res/xml/routing_hotsale.xml): the ranking screen under the
 * hot-sale ranking route key. [packageName] is the app's package.
 */
class HotSaleRouteModule(val packageName: String) : RouteModule() {

    override fun getXmlResId(): Int? = R.xml.routing_hotsale
}
