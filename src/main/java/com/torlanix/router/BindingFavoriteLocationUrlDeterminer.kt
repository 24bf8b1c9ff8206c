/*
 * Turns a string URL containing the binding favorite location path into a web route, and passes
 * the whole URL as the fragment argument. Both methods cast the target to String, so any other
 * target type throws ClassCastException.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.WebRoutes
import com.torlanix.base.router.args.BindingFavoriteLocationFragmentArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer
import app.util.OrderUrlMatcher

class BindingFavoriteLocationUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = BindingFavoriteLocationUrlDeterminer()
        /**
         * The leading and trailing .* allow any text before and after the path, and the match
         * ignores case.
         */
        private val urlPattern = Regex(".*/v2/location/bindingfavoritelocation.*", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        // The target must first pass the URL check before the pattern is tried.
        return OrderUrlMatcher.isUrl(target as String) && matchesUrl(target, urlPattern)
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return WebRoutes.createWebRoute(
            BindingFavoriteLocationFragmentArgs(target as String).toBundle(),
            "com.torlanix.base.router.args.BindingFavoriteLocationFragment"
        )
    }
}
