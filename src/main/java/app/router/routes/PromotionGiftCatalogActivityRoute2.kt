/*
 * Route definition keyed by a fixed string that uses PromotionGiftCatalogArg as its argument
 * class. It declares no interceptors and returns an empty list each read.
 */
package app.router.routes

import com.torlanix.base.router.args.PromotionGiftCatalogArg
import kotlin.reflect.KClass
import app.router.RouteDefinition

object PromotionGiftCatalogActivityRoute2 : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.PromotionGiftCatalogActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> get() = PromotionGiftCatalogArg::class
}
