/*
 * Route definition keyed by a fixed string that takes ProductSpecChartWebActivityArgs. It names no
 * interceptors, so the returned list is always empty.
 */
package app.router.routes

import com.torlanix.base.router.args.ProductSpecChartWebActivityArgs
import kotlin.reflect.KClass
import app.router.RouteDefinition

object ProductSpecChartWebActivityRoute : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.ProductSpecChartWebActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> get() = ProductSpecChartWebActivityArgs::class
}
