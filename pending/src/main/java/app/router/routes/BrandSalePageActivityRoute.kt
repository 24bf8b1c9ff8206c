package app.router.routes

import com.torlanix.base.router.args.brands.BrandSalePageArg
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * The route class is the argument type, which ties the key to BrandSalePageArg.
 */
public object BrandSalePageActivityRoute : RouteDefinition {
    override fun getRouteClass(): KClass<*> = BrandSalePageArg::class
    override fun getKey(): String = "com.torlanix.base.router.args.brands.BrandSalePageActivity"
    /**
     * This list is empty, so the route opens without any login check.
     */
    override fun getInterceptors(): ArrayList<String> = arrayListOf()
}
