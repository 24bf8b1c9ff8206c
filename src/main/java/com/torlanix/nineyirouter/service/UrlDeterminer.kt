package com.torlanix.nineyirouter.service

import android.content.Context
import app.router.interceptor.RouteInterceptor
import com.torlanix.nineyirouter.RouteMeta
import kotlin.reflect.KClass

/**
 * A module's resolver from a URL to a route. Subclasses give either [isMatch]/[createRoute] or
 * [canHandle]/[determine].
 */
abstract class UrlDeterminer : RouteInterceptor<String>() {

    override fun targetClass(): KClass<String> = String::class

    override fun canHandle(target: String): Boolean = isMatch(target)

    override fun determine(context: Context, target: String): RouteMeta? = createRoute(context, target)

    /** True when this determiner routes the URL [target]. */
    open fun isMatch(target: Any): Boolean = false

    /** The route for the URL [target]; only called after [isMatch]. */
    open fun createRoute(context: Context, target: Any): RouteMeta? = null

    /** True when the whole URL matches [pattern]. */
    protected fun matchesUrl(url: String, pattern: Regex): Boolean = pattern.matches(url)
}
