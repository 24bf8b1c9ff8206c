/*
 * Launches complex routes by reflection. It creates the class named in launcherClass, gives it the
 * route's arguments, lets it navigate, then reports the route to the callback.
 */
package app.router

import android.content.Context

import app.router.navigator.RouteNavigator

import com.torlanix.nineyirouter.RouteMeta

/**
 * 通过 [RouteDestination] 完成复杂路由的跳转。
 */
class RouteDestinationLauncher : RouteNavigator {

    override fun launch(route: RouteMeta, context: Context, callback: RouteInterceptorCallback) {
        val className = route.launcherClass
        // The named class must exist, have an accessible no-arg constructor and extend
        // RouteDestination. Otherwise forName, newInstance or the cast throws, and the callback is
        // never called.
        val clz = Class.forName(className)
        val instance = clz.newInstance()
        val destination = instance as RouteDestination
        // Set before navigate so the destination can read the route's arguments while navigating.
        destination.arguments = route.args
        destination.navigate(context)
        callback(route)
    }

}
