/*
 * Route definition keyed by a fixed string that has no interceptors and takes
 * ProductPageActivityArgs. ProductPageArgsInit turns those args into the builder's bundle.
 */
package app.router.routes

import com.torlanix.base.router.args.ProductPageActivityArgs
import kotlin.reflect.KClass
import resources.Anim
import app.router.RouteAnimated
import app.router.RouteDefinition

object ProductPageActivityRoute : RouteDefinition, RouteAnimated {
    override val key: String get() = "com.torlanix.base.router.args.ProductPageActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> get() = ProductPageActivityArgs::class
    /**
     * These animation ids are plain stored values, read through RouteAnimated, and are set once at
     * object initialization.
     */
    override val enterAnimation: Int = Anim.none_anim
    override val exitAnimation: Int = Anim.enter_bottom
}
