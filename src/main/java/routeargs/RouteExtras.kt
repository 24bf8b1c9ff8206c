package routeargs

import android.os.Bundle
import app.router.ActivityInfoBuilder

/**
 * Route arguments given to RouteMeta.configureArgs: each puts its values into the route's extras
 * under the target's keys ("com.torlanix.nineyirouter.args.<Target>.<name>"), keeping extras
 * already set.
 */
abstract class RouteExtras : (ActivityInfoBuilder) -> Unit {

    protected abstract fun fill(bundle: Bundle)

    override fun invoke(builder: ActivityInfoBuilder) {
        val bundle = builder.bundle ?: Bundle()
        fill(bundle)
        builder.bundle = bundle
    }

    protected companion object {
        const val PREFIX = "com.torlanix.nineyirouter.args."
    }
}
