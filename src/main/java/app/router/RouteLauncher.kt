/*
 * Single-method contract for starting navigation to a RouteMeta.
 */
package app.router

import com.torlanix.nineyirouter.RouteMeta

/**
 * 路由跳转接口。
 */
interface RouteLauncher {
    fun launch(routeMeta: RouteMeta)
}
