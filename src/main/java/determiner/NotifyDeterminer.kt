package determiner

import android.content.Context
import app.router.interceptor.RouteInterceptor
import com.torlanix.nineyirouter.RouteMeta
import kotlin.reflect.KClass

/**
 * A resolver from a push message (of [targetClass]) to the route it opens.
 */
abstract class NotifyDeterminer : RouteInterceptor<Any>() {

    /** The kind of push message this determiner reads. */
    abstract override fun targetClass(): KClass<*>

    override fun canHandle(target: Any): Boolean = isMatch(target)

    override fun determine(context: Context, target: Any): RouteMeta? = createRoute(context, target)

    /** True when this determiner routes the message [target]. */
    abstract fun isMatch(target: Any): Boolean

    /** The route for the message [target]; only called after [isMatch]. */
    abstract fun createRoute(context: Context, target: Any): RouteMeta
}
