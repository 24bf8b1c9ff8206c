package determiner

import android.content.Context
import app.router.interceptor.RouteInterceptor
import com.torlanix.nineyirouter.RouteMeta
import kotlin.reflect.KClass

/**
 * A module's resolver from a target of class [T] (a URL, a push message, a layout template) to the
 * route it opens.
 */
abstract class Determiner<T : Any> : RouteInterceptor<T>() {

    abstract fun getTargetClass(): KClass<T>

    override fun targetClass(): KClass<*> = getTargetClass()

    override fun canHandle(target: T): Boolean = matchesTarget(target)

    override fun determine(context: Context, target: T): RouteMeta? = createRouteMeta(context, target)

    abstract fun matchesTarget(target: T): Boolean

    protected abstract fun createRouteMeta(context: Context, target: T): RouteMeta
}
