/*
 * Route definition for the brand list key, with BrandListFragmentArg as its route class and an
 * empty interceptor list.
 */
package app.router.routes

import com.torlanix.base.router.args.brands.BrandListFragmentArg
import app.router.RouteDefinition

object BrandListFragmentRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.brands.BrandListFragment"

    override val routeClass = BrandListFragmentArg::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf()
}
