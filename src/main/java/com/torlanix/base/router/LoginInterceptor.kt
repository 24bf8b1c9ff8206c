package com.torlanix.base.router

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.airport.RouteInterceptor
import config.AppConfig

/**
 * Routes behind this interceptor need a logged-in member: with no one logged in, the login page is
 * opened instead of the target.
 */
class LoginInterceptor : RouteInterceptor {

    override fun intercept(context: Context, route: RouteMeta): Boolean {
        if (AppConfig.isLoggedIn()) {
            return false
        }
        val onIntercept = route.argsBuilder.interceptHolders[LoginInterceptor::class]?.config?.onIntercept
        if (onIntercept != null) onIntercept(route) else Router.build(LOGIN_PAGE_KEY).routeWithCallback(context, null)
        return true
    }

    companion object {
        /** Route key of the login page (LoginMainActivity) in the login module's route table (res/xml/routing_login.xml). */
        const val LOGIN_PAGE_KEY = "routingLoginMainActivity"
    }
}
