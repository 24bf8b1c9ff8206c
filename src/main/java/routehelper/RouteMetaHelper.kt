package routehelper

import android.content.Intent
import com.torlanix.nineyirouter.RouteMeta

/**
 * Readies routes that are opened when another flow (e.g. login) ends.
 */
object RouteMetaHelper {
    /**
     * Makes [meta] bring an open instance of its target activity back to the front (closing the
     * screens above it) instead of stacking a second copy.
     */
    @JvmStatic
    fun prepare(meta: RouteMeta) {
        meta.extraFlags = (meta.extraFlags ?: 0) or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
