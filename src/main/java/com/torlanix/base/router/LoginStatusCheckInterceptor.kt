package com.torlanix.base.router

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.airport.RouteInterceptor
import config.AppConfig

/**
 * Checks the login before a route: with no one logged in the login page is opened instead; with a
 * member logged in, the route's `onLoggedIn` hook (set through withInterceptInfo) runs in place of
 * the route, and without a hook the route goes on.
 */
class LoginStatusCheckInterceptor : RouteInterceptor {

    override fun intercept(context: Context, route: RouteMeta): Boolean {
        if (!AppConfig.isLoggedIn()) {
            Router.build(LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(context, null)
            return true
        }
        val onLoggedIn = route.argsBuilder.interceptHolders[LoginStatusCheckInterceptor::class]?.config?.onLoggedIn
            ?: return false
        onLoggedIn(route)
        return true
    }
}
