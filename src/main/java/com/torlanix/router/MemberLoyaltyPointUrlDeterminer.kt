/*
 * Opens the loyalty point screen for loyaltypoint index URLs.
 */
package com.torlanix.router

import android.content.Context
import app.router.routes.memberLoyaltyPointRoute
import app.util.OrderUrlMatcher
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

class MemberLoyaltyPointUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = MemberLoyaltyPointUrlDeterminer()
        /**
         * This pattern is public, unlike the others. It matches /loyaltypoint/index alone, or
         * followed by a slash and more text.
         */
        val urlPattern = Regex(".*/loyaltypoint/index(/.*|)", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        return OrderUrlMatcher.isUrl(target as String) && matchesUrl(target, urlPattern)
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return memberLoyaltyPointRoute()
    }
}
