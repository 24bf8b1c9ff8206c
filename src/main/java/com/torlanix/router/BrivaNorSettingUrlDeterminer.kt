/*
 * Sends URLs for the vipmember profile path to the member zone route, whatever follows the profile
 * segment.
 */
package com.torlanix.router

import android.content.Context
import routing.MemberZoneRoutes
import app.util.OrderUrlMatcher
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

class BrivaNorSettingUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = BrivaNorSettingUrlDeterminer()
        /**
         * The (/.*|) group allows either nothing after profile, or a slash followed by any text,
         * as in /v2/vipmember/profile/edit.
         */
        private val urlPattern = Regex(".*/v2/vipmember/profile(/.*|)", RegexOption.IGNORE_CASE)
    }

    override fun isMatch(target: Any): Boolean {
        return OrderUrlMatcher.isUrl(target as String) && matchesUrl(target, urlPattern)
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        return MemberZoneRoutes.createRoute()
    }
}
