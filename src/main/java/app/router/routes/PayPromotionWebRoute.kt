/*
 * Route definition keyed by a fixed string that takes PayPromotionWebFragmentArgs. It names no
 * interceptors, so no login check is listed for it.
 */
package app.router.routes

import com.torlanix.base.router.args.PayPromotionWebFragmentArgs
import kotlin.reflect.KClass
import app.router.RouteDefinition

object PayPromotionWebRoute : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.PayPromotionWebFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> get() = PayPromotionWebFragmentArgs::class
}
