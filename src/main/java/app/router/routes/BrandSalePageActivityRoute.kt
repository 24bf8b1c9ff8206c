/*
 * Route for the brand sale page with BrandSalePageArg and no interceptors; its key equals the
 * string brandSalePageRoute passes to createRouteMeta.
 */
package app.router.routes

import com.torlanix.base.router.args.brands.BrandSalePageArg
import app.router.RouteDefinition
import kotlin.reflect.KClass

public object BrandSalePageActivityRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = BrandSalePageArg::class
    override val key: String get() = "com.torlanix.base.router.args.brands.BrandSalePageActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf()
}
