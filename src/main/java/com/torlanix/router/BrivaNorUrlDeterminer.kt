/*
 * Opens the vipmember fragment entry for the vipmember root or index URL, and accepts the target
 * when either of two case-insensitive patterns matches.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.Router
import app.util.OrderUrlMatcher
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

class BrivaNorUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = BrivaNorUrlDeterminer()
        private val vipMemberIndexPattern = Regex(".*/v2/vipmember/index(/|)", RegexOption.IGNORE_CASE)
        /**
         * The (/|) group makes a single trailing slash optional, so /v2/vipmember and
         * /v2/vipmember/ both qualify; the index pattern treats /index the same way.
         */
        private val vipMemberPattern = Regex(".*/v2/vipmember(/|)", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        // Either pattern is enough, because both lead to the same fragment entry.
        return OrderUrlMatcher.isUrl(target as String) && (matchesUrl(target, vipMemberPattern) ||
                matchesUrl(target, vipMemberIndexPattern))
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return Router.route("com.torlanix.base.router.args.BrivaNorFragmentEntryV3")
    }
}
