/*
 * Fills an ActivityInfoBuilder with a new Bundle that merges the parent route's bundle and this
 * route's arguments.
 */
package app.router

import android.os.Bundle

import com.torlanix.nineyirouter.RouteMeta

/**
 * 传参构建类。
 */
class RouteInfoBuilder(val routeMeta: RouteMeta) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.bundle = Bundle().also { bundle ->
            routeMeta.parentTransInfo?.let { bundle.putAll(it.bundle) }
            // Put after the parent bundle, so route arguments win on shared keys. With a parent
            // "id"=1 and an arg "id"=2, the result is 2.
            bundle.putAll(routeMeta.args)
        }
    }
}
