/*
 * Gives the router the login routing XML and an interceptor list: the URL determiners first, then
 * the NotifyMessage determiner, in registry order.
 */
package com.torlanix.module.login.router

import login.bridge.LoginXmlIds
import app.router.RouteModule
import ni.RouteDeterminer

/**
 * 登入頁 (模組 / 服務)
 */
class LoginRouterImpl : RouteModule() {

    override fun getXmlResId(): Int? {
        return LoginXmlIds.routing_login
    }

    override fun getInterceptors(): List<RouteDeterminer<*>> {
        return ArrayList<RouteDeterminer<*>>().apply {
            addAll(UrlDeterminerRegistry.urlDeterminers)
            addAll(LoginDeterminerRegistry.determiners)
        }
    }
}
