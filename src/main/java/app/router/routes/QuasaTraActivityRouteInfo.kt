/*
 * Supplies a RouteDefinition with a fixed string key, QuasaTraActivityArgs as its args class, and
 * no interceptors.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import com.torlanix.base.router.args.QuasaTraActivityArgs
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class QuasaTraActivityRouteInfo : RouteDefinition {
    override val key: String = "com.torlanix.base.router.args.QuasaTraActivity"
    override val argsClass: KClass<*> = QuasaTraActivityArgs::class

    /**
     * A new empty list is built on each read, so edits by one caller are not seen by the next.
     */
    override val interceptors: ArrayList<String>
        get() = arrayListOf()

    companion object {
        val instance = QuasaTraActivityRouteInfo()
    }
}
