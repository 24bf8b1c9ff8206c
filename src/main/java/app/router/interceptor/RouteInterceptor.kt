package app.router.interceptor

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import kotlin.reflect.KClass

/**
 * A module's resolver from an outside target (a URL, a push message, ...) to a route. The engine
 * asks every module's resolvers, in order, for the first one that handles the target.
 */
abstract class RouteInterceptor<T : Any> {

    /** The kind of target this resolver reads (the engine only hands it targets of this class). */
    abstract fun targetClass(): KClass<*>

    abstract fun canHandle(target: T): Boolean

    /** The route for the target, or null when it cannot be routed after all. */
    abstract fun determine(context: Context, target: T): RouteMeta?
}
