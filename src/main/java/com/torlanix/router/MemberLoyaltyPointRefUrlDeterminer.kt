/*
 * Opens the loyalty point screen for ref URLs that carry this app's refId, with or without the
 * /v2/official prefix.
 */
package com.torlanix.router

import android.content.Context
import app.router.routes.memberLoyaltyPointRoute
import app.util.OrderUrlMatcher
import config.AppConfig
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

class MemberLoyaltyPointRefUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = MemberLoyaltyPointRefUrlDeterminer()
        /**
         * refId is read once, when the companion is initialised, and inserted into the pattern, so
         * matching later uses that value. The empty alternative lets /ref/<id>/loyaltypoint match
         * as well as /v2/official/ref/<id>/loyaltypoint.
         */
        private val urlPattern = Regex(".*(?:/v2/official|)/ref/" + AppConfig.refId() + "/loyaltypoint", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        return OrderUrlMatcher.isUrl(target as String) && matchesUrl(target, urlPattern)
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return memberLoyaltyPointRoute()
    }
}
