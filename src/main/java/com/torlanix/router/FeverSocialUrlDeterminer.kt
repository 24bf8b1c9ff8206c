/*
 * Maps fsevent URLs to a web route that receives the full URL as its fragment argument.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.WebRoutes
import app.util.OrderUrlMatcher
import com.torlanix.base.router.args.FeverSocialWebFragmentArgs
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

class FeverSocialUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = FeverSocialUrlDeterminer()
        /**
         * A slash must follow the digits, so /fsevent/123/ and /fsevent/123/share match but
         * /fsevent/123 does not, and neither does a non-numeric id.
         */
        private val urlPattern = Regex(".*/fsevent/\\d+/(.*|)", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        return OrderUrlMatcher.isUrl(target as String) && matchesUrl(target, urlPattern)
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return WebRoutes.createWebRoute(
            FeverSocialWebFragmentArgs(target as String).toBundle(),
            "com.torlanix.base.router.args.FeverSocialWebFragment"
        )
    }
}
