package determiner

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import kotlin.reflect.KClass

/**
 * A resolver from a push message (of [targetClass]) to the route it opens.
 */
abstract class NotifyDeterminer {

    /** The kind of push message this determiner reads. */
    abstract fun targetClass(): KClass<*>

    /** True when this determiner routes the message [target]. */
    abstract fun isMatch(target: Any): Boolean

    /** The route for the message [target]; only called after [isMatch]. */
    abstract fun createRoute(context: Context, target: Any): RouteMeta
}
